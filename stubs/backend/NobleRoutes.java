// Backend replacement (stubs/backend): nobles, the shop and the promotion (agent) centre. Five noble
// levels are bought with the balance (a purchase lasts its days; the user's own level is renewed, a
// lower one refused while a higher one is active); nobles set hide flags and claim a daily reward. The
// shop's items (type 1 props) are bought once and then owned. Every account is an agent: its
// invitation code is its uid; binding puts an existing account under the code's owner (the agent or
// one of its members), and the code's owner sees those it invited; an agent's deposit to a member moves balance between them and is recorded; the
// centre's figures are summed from the members and those deposits.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NobleRoutes implements Routes {
    static final long DAY = 24L * 60 * 60 * 1000;
    /** id, name, price, days of each noble level. */
    private static final Object[][] LEVELS = {
            {1, "Knight", 1000, 30}, {2, "Baron", 3000, 30}, {3, "Earl", 10000, 30}, {4, "Duke", 30000, 30},
            {5, "King", 100000, 30}};
    /** id, name, price of each shop item (mounts). */
    private static final Object[][] SHOP = {{101, "Motorbike", 200}, {102, "Sports car", 800}, {103, "Dragon", 3000}};

    static final class Membership {
        int levelId;
        long endTime;
        int rankHide;
        int roomHide;
        int chatHide;
        String rewardDay = "";

        boolean active() {
            return endTime > System.currentTimeMillis();
        }
    }

    static final class Deposit {
        final long from;
        final long to;
        final double money;
        final long time;

        Deposit(long from, long to, double money, long time) {
            this.from = from;
            this.to = to;
            this.money = money;
            this.time = time;
        }
    }

    /** Memberships, owned shop items, inviters, agents' rates and deposits. */
    public static final class State {
        final Map<Long, Membership> nobles = new HashMap<>();
        final Map<Long, Set<Integer>> owned = new HashMap<>();
        final Map<Long, Long> inviter = new HashMap<>();
        final Map<Long, double[]> rates = new HashMap<>();
        final List<Deposit> deposits = new ArrayList<>();
        /** Promotion income not yet exchanged or withdrawn, and where it came from. */
        final Map<Long, Double> income = new HashMap<>();
        final List<Deposit> commissions = new ArrayList<>();
        final Map<Long, Map<String, Object>> cards = new HashMap<>();

        /** The user's level while active, else 0. */
        public synchronized int level(long uid) {
            Membership m = nobles.get(uid);
            return m != null && m.active() ? m.levelId : 0;
        }

        /** Puts the member under the agent (what a binding does). */
        public synchronized void bind(long member, long agent) {
            inviter.put(member, agent);
        }

        public synchronized Long inviterOf(long uid) {
            return inviter.get(uid);
        }

        synchronized List<Long> members(long agent) {
            List<Long> list = new ArrayList<>();
            inviter.forEach((member, by) -> {
                if (by == agent) list.add(member);
            });
            return list;
        }

        public synchronized double[] rates(long agent) {
            return rates.computeIfAbsent(agent, k -> new double[]{10, 5});
        }
    }

    /** The shop's items as the prop list shows them (type 1, shown). */
    static List<Map<String, Object>> shopItems() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] item : SHOP) list.add(shopItem(item));
        return list;
    }

    private static Map<String, Object> shopItem(Object[] item) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("gid", item[0]);
        map.put("gname", item[1]);
        map.put("goldCoin", item[2]);
        map.put("sort", item[0]);
        map.put("type", 1);
        map.put("isShow", 1);
        map.put("cover", "");
        map.put("descript", item[1] + ", shown as you enter a room");
        return map;
    }

    @Override
    public void register(BackendServer server) {
        State state = server.state(State.class, State::new);
        server.get("/member/app/config/vip", call -> {
            List<Object> list = new ArrayList<>();
            for (Object[] level : LEVELS) {
                Map<String, Object> vip = new LinkedHashMap<>();
                vip.put("levelId", level[0]);
                vip.put("name", level[1]);
                vip.put("goldCoin", level[2]);
                vip.put("days", level[3]);
                vip.put("logoUrl", "");
                list.add(vip);
            }
            return list;
        });
        server.post("/member/app/noble/info", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            synchronized (state) {
                Membership m = state.nobles.get(account.uid);
                if (m == null) return null;
                Map<String, Object> noble = new LinkedHashMap<>();
                noble.put("levelId", m.levelId);
                noble.put("name", LEVELS[m.levelId - 1][1]);
                noble.put("vipLevelLogo", "");
                noble.put("endTime", m.endTime);
                noble.put("vipUid", 0);
                noble.put("status", m.active() ? 0 : 1);
                noble.put("rankHide", m.rankHide);
                noble.put("roomHide", m.roomHide);
                noble.put("chatHide", m.chatHide);
                return noble;
            }
        });
        server.post("/member/app/noble/buy", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            int levelId = (int) call.longParam("levelId", 0);
            if (levelId < 1 || levelId > LEVELS.length) return Reply.error(400, "No such noble level");
            Object[] level = LEVELS[levelId - 1];
            synchronized (state) {
                Membership m = state.nobles.computeIfAbsent(account.uid, k -> new Membership());
                if (m.active() && m.levelId > levelId) return Reply.error(400, "A higher noble level is active");
                if (!server.accounts.credit(account, -((Integer) level[2]))) {
                    return Reply.error(RoomRoutes.NOT_ENOUGH_COINS, "Not enough coins");
                }
                long from = m.active() && m.levelId == levelId ? m.endTime : System.currentTimeMillis();
                m.levelId = levelId;
                m.endTime = from + (Integer) level[3] * DAY;
                account.nobleLevel = levelId;
                account.nobleEnd = m.endTime;
            }
            return "You are now " + level[1];
        });
        server.post("/member/app/noble/hide", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            synchronized (state) {
                int level = state.level(account.uid);
                int rank = (int) call.longParam("rankHide", 0);
                int room = (int) call.longParam("roomHide", 0);
                int chat = (int) call.longParam("chatHide", 0);
                if (((rank | chat) == 1 && level < 5) || (room == 1 && level < 4)) {
                    return Reply.error(14006, "Your noble level does not have this privilege");
                }
                Membership m = state.nobles.get(account.uid);
                m.rankHide = rank;
                m.roomHide = room;
                m.chatHide = chat;
            }
            return "Saved";
        });
        server.post("/member/app/noble/reward", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            synchronized (state) {
                int level = state.level(account.uid);
                if (level < 2) return Reply.error(14006, "Your noble level has no daily reward");
                Membership m = state.nobles.get(account.uid);
                if (today.equals(m.rewardDay)) return Reply.error(400, "Today's reward is already claimed");
                m.rewardDay = today;
                server.accounts.credit(account, level * 10);
                return "You got " + level * 10 + " coins";
            }
        });

        server.post("/member/app/prop/buy", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            long gid = call.longParam("gid", -1);
            for (Object[] item : SHOP) {
                if ((Integer) item[0] != gid) continue;
                synchronized (state) {
                    Set<Integer> mine = state.owned.computeIfAbsent(account.uid, k -> new LinkedHashSet<>());
                    if (mine.contains((Integer) item[0])) return Reply.error(400, "You already own it");
                    if (!server.accounts.credit(account, -((Integer) item[2]))) {
                        return Reply.error(RoomRoutes.NOT_ENOUGH_COINS, "Not enough coins");
                    }
                    mine.add((Integer) item[0]);
                }
                return "Bought " + item[1];
            }
            return Reply.error(400, "No such item");
        });
        server.post("/member/app/prop/list", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            List<Object> list = new ArrayList<>();
            synchronized (state) {
                Set<Integer> mine = state.owned.getOrDefault(account.uid, new LinkedHashSet<>());
                for (Object[] item : SHOP) {
                    if (mine.contains((Integer) item[0])) list.add(shopItem(item));
                }
            }
            return list;
        });

        server.post("/promotion/app/user/promotion", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            double[] rates = state.rates(account.uid);
            Map<String, Object> promotion = new LinkedHashMap<>();
            promotion.put("code", String.valueOf(account.uid));
            promotion.put("liveRate", rates[0]);
            promotion.put("gameRate", rates[1]);
            return promotion;
        });
        server.post("/promotion/app/proxy/center", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            long[] period = monthOf("2".equals(call.param("period")) ? -1 : 0);
            List<Long> members = state.members(account.uid);
            double recharge = depositsTo(state, account.uid, members, period);
            double bonus = recharge * state.rates(account.uid)[0] / 100;
            double membersBonus = 0;
            double diamonds = 0;
            for (long member : members) {
                membersBonus += depositsTo(state, member, state.members(member), period) * state.rates(member)[0] / 100;
                Accounts.Account m = server.accounts.byUid(member);
                if (m != null) diamonds += m.diamondCoin;
            }
            Map<String, Object> center = new LinkedHashMap<>();
            center.put("agents", members.size());
            center.put("bonus", bonus);
            center.put("agentRecharge", recharge);
            center.put("agentDiamond", diamonds);
            center.put("agentBet", 0);
            center.put("agentBonus", membersBonus);
            return center;
        });
        server.post("/promotion/app/proxy/bind", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            long subId = call.longParam("subId", -1);
            long agent = call.longParam("invitationCode", -1);
            if (server.accounts.byUid(subId) == null) return Reply.error(404, "No user with id " + subId);
            if (server.accounts.byUid(agent) == null) return Reply.error(404, "No agent with this binding code");
            synchronized (state) {
                Long agentsInviter = state.inviter.get(agent);
                if (agent != account.uid && (agentsInviter == null || agentsInviter != account.uid)) {
                    return Reply.error(403, "The binding code is not yours or your member's");
                }
                if (subId == agent || subId == account.uid) return Reply.error(400, "A user cannot be bound under itself");
                if (state.inviter.containsKey(subId)) return Reply.error(400, "This user already has an inviter");
                state.inviter.put(subId, agent);
            }
            return "Bound";
        });
        server.post("/promotion/app/proxy/deposit", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            Accounts.Account member = server.accounts.byUid(call.longParam("uid", -1));
            double money;
            try {
                money = Double.parseDouble(call.param("money"));
            } catch (RuntimeException e) {
                return Reply.error(400, "Enter an amount");
            }
            if (member == null) return Reply.error(404, "No user with this id");
            if (money <= 0) return Reply.error(400, "Enter an amount above 0");
            synchronized (state) {
                Long by = state.inviter.get(member.uid);
                if (by == null || by != account.uid) return Reply.error(403, "This user is not your member");
                if (!server.accounts.credit(account, -money)) return Reply.error(RoomRoutes.NOT_ENOUGH_COINS, "Not enough coins");
                server.accounts.credit(member, money);
                state.deposits.add(new Deposit(account.uid, member.uid, money, System.currentTimeMillis()));
                double commission = money * state.rates(account.uid)[0] / 100;
                state.income.merge(account.uid, commission, Double::sum);
                state.commissions.add(new Deposit(member.uid, account.uid, commission, System.currentTimeMillis()));
            }
            return "Deposited " + money + " to " + member.nickname;
        });
        server.post("/promotion/app/proxy/deposit/list", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            long from = dayStart(call.param("startTime"), 0);
            long to = dayStart(call.param("endTime"), Long.MAX_VALUE - DAY) + DAY;
            String uid = call.param("uid");
            List<Object> list = new ArrayList<>();
            synchronized (state) {
                for (int i = state.deposits.size() - 1; i >= 0; i--) {
                    Deposit d = state.deposits.get(i);
                    if (d.from != account.uid || d.time < from || d.time >= to) continue;
                    if (uid != null && !uid.isEmpty() && !uid.equals(String.valueOf(d.to))) continue;
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("subid", String.valueOf(d.to));
                    row.put("username", server.accounts.byUid(d.to).nickname);
                    row.put("money", d.money);
                    row.put("createTime", d.time);
                    list.add(row);
                }
            }
            return list;
        });
        server.post("/promotion/app/proxy/members", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            String keyword = call.param("keyword") == null ? "" : call.param("keyword").trim();
            long[] month = monthOf(0);
            List<Object> list = new ArrayList<>();
            for (long uid : state.members(account.uid)) {
                Accounts.Account m = server.accounts.byUid(uid);
                if (!keyword.isEmpty() && !m.nickname.contains(keyword) && !keyword.equals(String.valueOf(uid))) continue;
                double[] rates = state.rates(uid);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", uid);
                row.put("uid", String.valueOf(uid));
                row.put("nickName", m.nickname);
                row.put("liveRate", rates[0]);
                row.put("gameRate", rates[1]);
                row.put("balance", m.goldCoin);
                row.put("pbonus", depositsTo(state, account.uid, List.of(uid), month) * state.rates(account.uid)[0] / 100);
                list.add(row);
            }
            return list;
        });
        server.post("/promotion/app/proxy/member/info", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            long uid = call.longParam("uid", -1);
            Long by = state.inviterOf(uid);
            if (by == null || by != account.uid) return Reply.error(403, "This user is not your member");
            long[] period = monthOf("2".equals(call.param("monthType")) ? -1 : 0);
            List<Long> team = state.members(uid);
            double recharge = depositsTo(state, uid, team, period);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("team", team.size());
            info.put("teamRecharge", recharge);
            info.put("lowerBonus", recharge * state.rates(uid)[0] / 100);
            return info;
        });
        server.post("/promotion/app/proxy/member/rate", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            long uid = call.longParam("uid", -1);
            Long by = state.inviterOf(uid);
            if (by == null || by != account.uid) return Reply.error(403, "This user is not your member");
            return setRates(state, uid, state.rates(account.uid), call);
        });
        server.post("/promotion/app/proxy/info", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            double[] rates = state.rates(account.uid);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("niceName", account.nickname);
            info.put("avatar", account.avatar);
            info.put("uid", String.valueOf(account.uid));
            info.put("code", String.valueOf(account.uid));
            info.put("liveRate", String.valueOf(rates[0]));
            info.put("gameRate", String.valueOf(rates[1]));
            Long by = state.inviterOf(account.uid);
            Accounts.Account parent = by == null ? null : server.accounts.byUid(by);
            if (parent != null) {
                info.put("puid", String.valueOf(parent.uid));
                info.put("pNiceName", parent.nickname);
                info.put("pAvatar", parent.avatar);
            }
            return info;
        });
        server.post("/promotion/app/proxy/rates", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            Long by = state.inviterOf(account.uid);
            return setRates(state, account.uid, by == null ? new double[]{100, 100} : state.rates(by), call);
        });
        server.post("/promotion/app/proxy/commission/plan", call -> {
            Map<String, Object> plan = new LinkedHashMap<>();
            for (String kind : new String[]{"live", "game"}) {
                List<Object> bands = new ArrayList<>();
                double[][] table = {{0, 10000, 5}, {10000, 100000, 8}, {100000, 1000000, 10}};
                for (int i = 0; i < table.length; i++) {
                    Map<String, Object> band = new LinkedHashMap<>();
                    band.put("subName", "Level " + (i + 1));
                    band.put("money", table[i][0]);
                    band.put("high", table[i][1]);
                    band.put("rate", "game".equals(kind) ? table[i][2] / 2 : table[i][2]);
                    bands.add(band);
                }
                plan.put(kind, bands);
            }
            return plan;
        });
        server.post("/promotion/app/proxy/commission/report", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            long from = dayStart(call.param("startTime"), 0);
            long to = dayStart(call.param("endTime"), Long.MAX_VALUE - DAY) + DAY;
            String uid = call.param("uid");
            Map<String, double[]> sums = new LinkedHashMap<>();
            synchronized (state) {
                for (Deposit c : state.commissions) {
                    if (c.to != account.uid || c.time < from || c.time >= to) continue;
                    if (uid != null && !uid.isEmpty() && !uid.equals(String.valueOf(c.from))) continue;
                    String key = c.from + "|" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(c.time));
                    sums.computeIfAbsent(key, k -> new double[1])[0] += c.money;
                }
            }
            List<Object> list = new ArrayList<>();
            sums.forEach((key, sum) -> {
                String[] parts = key.split("\\|");
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", parts[0]);
                row.put("nickname", server.accounts.byUid(Long.parseLong(parts[0])).nickname);
                row.put("date", parts[1]);
                row.put("live", sum[0]);
                row.put("game", 0);
                list.add(row);
            });
            return list;
        });
        server.post("/promotion/app/user/index", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            long[] month = monthOf(0);
            double all = 0;
            double thisMonth = 0;
            synchronized (state) {
                for (Deposit c : state.commissions) {
                    if (c.to != account.uid) continue;
                    all += c.money;
                    if (c.time >= month[0] && c.time < month[1]) thisMonth += c.money;
                }
            }
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("balance", state.income.getOrDefault(account.uid, 0.0));
            share.put("allProfit", all);
            share.put("monthProfit", thisMonth);
            share.put("shareProfit", state.rates(account.uid)[0]);
            share.put("shareFee", 0);
            share.put("promotionTopupMin", 1);
            share.put("promotionWithdrawMin", 100);
            share.put("promotionWithdrawFee", 0);
            return share;
        });
        server.get("/promotion/app/user/getInvitationUrl", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            return server.url() + "/h5/share?code=" + account.uid;
        });
        server.post("/promotion/app/user/share/log", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            List<Long> invited = state.members(account.uid);
            invited.sort(null);
            int page = (int) call.longParam("page", 0);
            List<Object> list = new ArrayList<>();
            for (long uid : WalletRoutes.page(invited, page, 10)) {
                Accounts.Account user = server.accounts.byUid(uid);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", uid);
                row.put("nickname", user.nickname);
                row.put("avatar", user.avatar);
                list.add(row);
            }
            return list;
        });
        server.post("/promotion/app/user/exchange", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            double amount = call.longParam("amount", 0);
            synchronized (state) {
                double income = state.income.getOrDefault(account.uid, 0.0);
                if (amount <= 0 || amount > income) return Reply.error(RoomRoutes.NOT_ENOUGH_COINS, "Not enough promotion income");
                state.income.put(account.uid, income - amount);
                server.accounts.credit(account, amount);
            }
            // kept with the withdrawals as type 0, the exchange records' type
            WalletRoutes.Wallet wallet = server.state(WalletRoutes.Wallet.class, WalletRoutes.Wallet::new);
            wallet.add(wallet.withdrawals, account.uid, "amount", amount, "goldCoin", amount, "status", 1, "type", 0L,
                    "updateTime", System.currentTimeMillis());
            return "Exchanged " + amount;
        });
        server.get("/promotion/app/log/list", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            String month = call.param("time");
            List<Object> list = new ArrayList<>();
            double total = 0;
            synchronized (state) {
                for (int i = state.commissions.size() - 1; i >= 0; i--) {
                    Deposit c = state.commissions.get(i);
                    String when = new SimpleDateFormat("yyyy-MM").format(new Date(c.time));
                    if (c.to != account.uid || (month != null && !month.isEmpty() && !month.startsWith(when))) continue;
                    Accounts.Account from = server.accounts.byUid(c.from);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("amount", c.money);
                    row.put("type", 1);
                    row.put("nickName", from.nickname);
                    row.put("avatar", from.avatar);
                    row.put("createTime", c.time);
                    list.add(row);
                    total += c.money;
                }
            }
            int page = (int) call.longParam("page", 0);
            Map<String, Object> log = new LinkedHashMap<>();
            log.put("list", WalletRoutes.page(list, page, 20));
            log.put("total", total);
            return log;
        });

        server.post("/member/app/anchor/card/get", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            synchronized (state) {
                return state.cards.get(account.uid);
            }
        });
        server.post("/member/app/anchor/card/save", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("id", String.valueOf(account.uid));
            card.put("uid", String.valueOf(account.uid));
            card.put("cardNo", call.param("cardNo"));
            card.put("goldCoin", call.longParam("goldCoin", 0));
            card.put("nickName", account.nickname);
            card.put("avatar", account.avatar);
            synchronized (state) {
                state.cards.put(account.uid, card);
            }
            return "Saved";
        });
        server.post("/live/app/profit/rule", call -> {
            Map<String, Object> rule = new LinkedHashMap<>();
            rule.put("content", "1".equals(call.param("type"))
                    ? "Anchor income is withdrawn to a bank card or USDT address; each withdrawal is reviewed."
                    : "Anchor income turns into coins one to one.");
            return rule;
        });
        server.post("/live/app/profit/list", call -> call.account() == null
                ? Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in") : new ArrayList<>());
    }

    /** Saves rates (percent) for an agent, none above the given ceiling or below 0. */
    private static Object setRates(State state, long uid, double[] ceiling, Call call) {
        double live;
        double game;
        try {
            live = Double.parseDouble(call.param("liveRate"));
            game = Double.parseDouble(call.param("gameRate"));
        } catch (RuntimeException e) {
            return Reply.error(400, "Enter both rates");
        }
        if (live < 0 || game < 0 || live > ceiling[0] || game > ceiling[1]) {
            return Reply.error(400, "Rates must be between 0 and " + ceiling[0] + "% / " + ceiling[1] + "%");
        }
        synchronized (state) {
            state.rates.put(uid, new double[]{live, game});
        }
        return "Saved";
    }

    /** What the agent deposited to these members in the period. */
    private static double depositsTo(State state, long agent, List<Long> members, long[] period) {
        double sum = 0;
        synchronized (state) {
            for (Deposit d : state.deposits) {
                if (d.from == agent && members.contains(d.to) && d.time >= period[0] && d.time < period[1]) sum += d.money;
            }
        }
        return sum;
    }

    /** Start and end of this month (0) or the one before (-1). */
    private static long[] monthOf(int offset) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        c.add(java.util.Calendar.MONTH, offset);
        long start = c.getTimeInMillis();
        c.add(java.util.Calendar.MONTH, 1);
        return new long[]{start, c.getTimeInMillis()};
    }

    /** Midnight of a "yyyy-M-d" day, padded or not (a time after it is left out), or the fallback. */
    private static long dayStart(String day, long fallback) {
        try {
            return new SimpleDateFormat("yyyy-M-d").parse(day.trim().split(" ")[0]).getTime();
        } catch (Exception e) {
            return fallback;
        }
    }
}
