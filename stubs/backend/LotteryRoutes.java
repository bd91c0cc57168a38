// Backend replacement (stubs/backend): the lotteries and card games played in a room. Every game draws
// once a minute: the current issue and its seconds to the draw follow the server's clock, a bet is
// placed on the open issue (its cost, stakes times the multiple, taken from the balance), and when an
// issue closes the server draws it by the game's rules, pays the winning lines back and keeps the
// draw and the bets for the history and record lists. Tests move the clock with Draws.advance.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class LotteryRoutes implements Routes {
    public static final int INSUFFICIENT_BALANCE = 1004;
    public static final int ISSUE_CLOSED = 1005;
    static final long PERIOD_MS = 60_000L;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd").withZone(ZoneOffset.UTC);

    /** One option of a game's bet board: its tab, the code a bet sends (num) and the odds. */
    static final class Option {
        final String tab, num, label;
        final double odds;

        Option(String tab, String num, String label, double odds) {
            this.tab = tab;
            this.num = num;
            this.label = label;
            this.odds = odds;
        }
    }

    /** A game: its code, its shown name, its rules text and its bet options. */
    static final class Game {
        final String code, name, rules;
        final List<Option> options = new ArrayList<>();

        Game(String code, String name, String rules) {
            this.code = code;
            this.name = name;
            this.rules = rules;
        }

        Game option(String tab, String num, String label, double odds) {
            options.add(new Option(tab, num, label, odds));
            return this;
        }

        Option find(String tab, String num) {
            for (Option o : options) if (o.num.equals(num) && (tab == null || o.tab.equals(tab))) return o;
            return null;
        }
    }

    /** A drawn issue: the numbers as the app shows them and their description ("a:b:c"). */
    public static final class Draw {
        public final String expect;
        public final List<Integer> numbers;
        public final String description;
        final Set<String> winning;

        Draw(String expect, List<Integer> numbers, String description, Set<String> winning) {
            this.expect = expect;
            this.numbers = numbers;
            this.description = description;
            this.winning = winning;
        }
    }

    /** A bet line: one option with its stake, on one issue. awardStatus 0 open, 1 lost, 2 won. */
    public static final class Bet {
        public long id;
        public long uid;
        public String lotteryName;
        public String expect;
        long index;
        public String num, tab, numShoW, tabShow;
        public double money, odds, cost, payout;
        public int times;
        public long liveId;
        public long createTime;
        public int awardStatus;
    }

    /** The draws and the bets, and the clock tests may move forward. */
    public static final class Draws {
        private long offsetMillis;
        private long nextBetId = 1;
        private final Random random = new Random();
        final Map<String, List<Draw>> draws = new HashMap<>();
        final Map<String, Long> drawnUpTo = new HashMap<>();
        public final List<Bet> bets = new ArrayList<>();
        final Map<String, Set<Long>> players = new HashMap<>();

        /** Moves the server's clock forward, as if that many seconds had passed. */
        public synchronized void advance(long seconds) {
            offsetMillis += seconds * 1000L;
        }

        public long now() {
            return System.currentTimeMillis() + offsetMillis;
        }

        /** The draws of a game, newest first. */
        public synchronized List<Draw> drawsOf(String code) {
            return new ArrayList<>(draws.getOrDefault(code, Collections.emptyList()));
        }
    }

    private final Map<String, Game> games = new LinkedHashMap<>();

    public LotteryRoutes() {
        String[] faces = {"1", "2", "3", "4", "5", "6"};
        Game yuxx = new Game("yuxx", "Fish Prawn Crab", "Three dice with fish, prawn, crab, coin, gourd and rooster. "
                + "Single: the face shows on a die. Triple: all three dice show the face.");
        for (String f : faces) yuxx.option("Single", f, f, 1.96);
        for (String f : faces) yuxx.option("Triple", f, f, 31.5);
        games.put(yuxx.code, yuxx);
        Game jsks = new Game("jsks", "Fast 3", "Three dice. Big: sum 11 to 17, small: 4 to 10, odd or even sum.");
        for (String p : new String[]{"大", "小", "单", "双"}) jsks.option("Sum", p, p, 1.96);
        games.put(jsks.code, jsks);
        Game sd = new Game("sd", "Color Dice", "Four coins, red or white. Bet on the count of reds.");
        for (String p : new String[]{"大", "小", "单", "双"}) sd.option(p, p, p, 1.96);
        sd.option("四白", "四白", "四白", 14.5).option("三白一红", "三白一红", "三白一红", 3.5).option("两红两白", "两红两白", "两红两白", 2.5)
                .option("四红", "四红", "四红", 14.5).option("三红一白", "三红一白", "三红一白", 3.5).option("四白或四红", "四白或四红", "四白或四红", 7.0);
        games.put(sd.code, sd);
        Game brnn = new Game("brnn", "Bull Bull", "The banker and four areas get five cards each; an area beating the banker's hand wins.");
        for (String area : AREAS) brnn.option(area, area, area, 1.95);
        games.put(brnn.code, brnn);
        Game nhnn = new Game("nhnn", "Dragon Tiger", "Dragon and tiger get one card each; the higher rank wins (ace is low), equal ranks are a tie.");
        nhnn.option("Dragon Tiger", "long", "Dragon", 1.97).option("Dragon Tiger", "hu", "Tiger", 1.97).option("Dragon Tiger", "he", "Tie", 8.0);
        games.put(nhnn.code, nhnn);
    }

    static final String[] AREAS = {"天", "地", "玄", "黄"};

    @Override
    public void register(BackendServer server) {
        BackendServer.Handler list = call -> gameList();
        server.get("/lottery/app/cp/listNew", list);
        server.post("/lottery/app/cp/listNew", list);
        server.post("/lottery/app/lottery/getLotteryPowerNew", call -> powers());
        server.post("/lottery/app/lottery/getissue/newList", call -> {
            Draws s = state(server);
            settle(server, s);
            List<Object> issues = new ArrayList<>();
            String names = call.param("name");
            for (String code : names == null ? games.keySet() : Arrays.asList(names.split(","))) {
                Game g = games.get(code.trim());
                if (g != null) issues.add(issue(s, g));
            }
            return issues;
        });
        server.post("/lottery/app/lottery/getissue/new", call -> {
            Game g = games.get(call.param("name"));
            return g == null ? Reply.error(404, "no lottery " + call.param("name")) : issue(state(server), g);
        });
        server.post("/lottery/app/lottery/lotteryBet", call -> bet(server, call));
        server.post("/lottery/app/lottery/getLotteryResultHistoryByName", call -> {
            Draws s = state(server);
            settle(server, s);
            String code = call.param("lotteryName");
            int page = (int) call.longParam("page", 0);
            List<Draw> all = s.drawsOf(code);
            List<Object> rows = new ArrayList<>();
            for (int i = page * 10; i < Math.min(all.size(), page * 10 + 10); i++) rows.add(result(code, all.get(i)));
            return rows;
        });
        server.post("/lottery/app/lottery/getAllLotteryLatestResultNew", call -> {
            Draws s = state(server);
            settle(server, s);
            List<Object> rows = new ArrayList<>();
            for (String code : games.keySet()) {
                List<Draw> d = s.drawsOf(code);
                if (!d.isEmpty()) rows.add(result(code, d.get(0)));
            }
            return rows;
        });
        server.post("/lottery/app/lottery/getLotteryDetailsHistory/v2", call -> records(server, call));
        server.post("/live/app/joinGame", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            Draws s = state(server);
            synchronized (s) {
                Set<Long> in = s.players.computeIfAbsent(call.param("liveId") + "/" + call.param("lotteryName"), k -> new LinkedHashSet<>());
                if (call.longParam("status", 1) == 1) in.add(account.uid); else in.remove(account.uid);
            }
            return "";
        });
        server.post("/live/app/onlinePlayers", call -> {
            Draws s = state(server);
            List<Object> users = new ArrayList<>();
            synchronized (s) {
                for (long uid : s.players.getOrDefault(call.param("liveId") + "/" + call.param("lotteryName"), Collections.emptySet())) {
                    Accounts.Account a = server.accounts.byUid(uid);
                    if (a == null) continue;
                    Map<String, Object> u = new LinkedHashMap<>();
                    u.put("uid", a.uid);
                    u.put("nickName", a.nickname);
                    u.put("avatar", a.avatar);
                    u.put("goldCoin", a.goldCoin);
                    users.add(u);
                }
            }
            return users;
        });
        server.post("/order/pay/agent/list", call -> Arrays.asList(agent("Agent A", "10001", "agent_a"), agent("Agent B", "10002", "agent_b")));
    }

    private static Map<String, Object> agent(String name, String qq, String wechat) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("agentName", name);
        a.put("balance", 100000);
        a.put("qq", qq);
        a.put("wechat", wechat);
        return a;
    }

    private static Draws state(BackendServer server) {
        return server.state(Draws.class, Draws::new);
    }

    static String expectOf(long index) {
        long start = index * PERIOD_MS;
        long ofDay = (start % 86_400_000L) / PERIOD_MS + 1;
        return DAY.format(Instant.ofEpochMilli(start)) + String.format("%04d", ofDay);
    }

    private List<Object> gameList() {
        List<Object> list = new ArrayList<>();
        for (Game g : games.values()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", g.code);
            m.put("chinese", g.name);
            m.put("icon", "");
            m.put("iconType", 1);
            m.put("type", 1);
            m.put("playMethod", g.rules);
            list.add(m);
        }
        return list;
    }

    /** The bet boards as LotteryPowerNewItem: a child per tab, a third item per option. */
    private List<Object> powers() {
        List<Object> items = new ArrayList<>();
        int id = 1;
        for (Game g : games.values()) {
            Map<String, List<Object>> tabs = new LinkedHashMap<>();
            for (Option o : g.options) {
                Map<String, Object> third = new LinkedHashMap<>();
                third.put("id", id++);
                third.put("lotteryBetTypeShow", o.tab);
                third.put("lotteryBetMethodShow", o.label);
                third.put("lotteryType", "sd".equals(g.code) ? o.num : o.tab);
                third.put("playName", o.tab);
                third.put("lines", o.odds);
                third.put("type", g.code);
                third.put("lottery", g.code);
                third.put("method", o.num);
                third.put("status", "1");
                tabs.computeIfAbsent(o.tab, k -> new ArrayList<>()).add(third);
            }
            List<Object> children = new ArrayList<>();
            tabs.forEach((tab, thirds) -> {
                Map<String, Object> child = new LinkedHashMap<>();
                child.put("gameChildName", tab);
                child.put("thridItemList", thirds);
                children.add(child);
            });
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("gameName", g.code);
            item.put("childList", children);
            items.add(item);
        }
        return items;
    }

    private static Map<String, Object> issue(Draws s, Game g) {
        long now = s.now();
        long index = now / PERIOD_MS;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", g.code);
        m.put("nickName", g.name);
        m.put("expect", expectOf(index));
        m.put("down_time", ((index + 1) * PERIOD_MS - now + 999) / 1000);
        m.put("timelong", PERIOD_MS / 1000);
        return m;
    }

    private static Map<String, Object> result(String code, Draw d) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lotteryName", code);
        m.put("expect", d.expect);
        m.put("lotteryResult", d.numbers);
        m.put("description", d.description);
        return m;
    }

    private Object bet(BackendServer server, Call call) {
        Accounts.Account account = call.account();
        if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
        Game game = games.get(call.param("lotteryName"));
        if (game == null) return Reply.error(404, "no lottery " + call.param("lotteryName"));
        Draws s = state(server);
        settle(server, s);
        long index = s.now() / PERIOD_MS;
        String open = expectOf(index);
        JsonElement expects = call.body.get("expect");
        if (expects != null && expects.isJsonArray() && expects.getAsJsonArray().size() > 0) {
            JsonElement asked = expects.getAsJsonArray().get(0).getAsJsonObject().get("expect");
            if (asked != null && !asked.isJsonNull() && !asked.getAsString().isEmpty() && !open.equals(asked.getAsString())) {
                return Reply.error(ISSUE_CLOSED, "Issue " + asked.getAsString() + " is closed");
            }
        }
        int times = (int) Math.max(1, call.longParam("times", 1));
        JsonArray lines = call.body.has("playNum") && call.body.get("playNum").isJsonArray() ? call.body.getAsJsonArray("playNum") : new JsonArray();
        if (lines.size() == 0) return Reply.error(400, "no bet lines");
        List<Bet> placed = new ArrayList<>();
        double cost = 0;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            String num = line.has("num") && !line.get("num").isJsonNull() ? line.get("num").getAsString() : "";
            String tab = line.has("type_text") && !line.get("type_text").isJsonNull() ? line.get("type_text").getAsString() : null;
            Option option = game.find("sd".equals(game.code) ? null : tab, num);
            if (option == null) return Reply.error(400, "no option " + num + " in " + game.code);
            double money = line.has("money") ? line.get("money").getAsDouble() : 0;
            int notes = line.has("notes") ? Math.max(1, line.get("notes").getAsInt()) : 1;
            if (money <= 0) return Reply.error(400, "stake must be above zero");
            Bet b = new Bet();
            b.uid = account.uid;
            b.lotteryName = game.code;
            b.index = index;
            b.expect = open;
            b.num = num;
            b.tab = option.tab;
            b.numShoW = option.label;
            b.tabShow = option.tab;
            b.odds = option.odds;
            b.money = money;
            b.times = times;
            b.cost = money * notes * times;
            b.liveId = call.longParam("liveId", 0);
            b.createTime = s.now();
            cost += b.cost;
            placed.add(b);
        }
        if (!server.accounts.credit(account, -cost)) {
            return Reply.error(INSUFFICIENT_BALANCE, "Insufficient balance");
        }
        synchronized (s) {
            for (Bet b : placed) {
                b.id = s.nextBetId++;
                s.bets.add(b);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("betAmount", cost);
        data.put("pumpRebate", 0);
        return data;
    }

    /** Draws every issue that has closed since the last call and settles its bets. */
    private void settle(BackendServer server, Draws s) {
        synchronized (s) {
            long current = s.now() / PERIOD_MS;
            for (Game g : games.values()) {
                long from = Math.max(s.drawnUpTo.getOrDefault(g.code, current - 11) + 1, current - 30);
                List<Draw> list = s.draws.computeIfAbsent(g.code, k -> new ArrayList<>());
                for (long i = from; i < current; i++) {
                    Draw d = draw(g, expectOf(i), s.random);
                    list.add(0, d);
                    for (Bet b : s.bets) {
                        if (b.index != i || !b.lotteryName.equals(g.code) || b.awardStatus != 0) continue;
                        boolean won = d.winning.contains(b.tab + "/" + b.num);
                        b.awardStatus = won ? 2 : 1;
                        b.payout = won ? b.cost * b.odds : 0;
                        Accounts.Account a = server.accounts.byUid(b.uid);
                        if (won && a != null) server.accounts.credit(a, b.payout);
                    }
                }
                s.drawnUpTo.put(g.code, current - 1);
            }
        }
    }

    private static Draw draw(Game g, String expect, Random r) {
        Set<String> win = new LinkedHashSet<>();
        switch (g.code) {
            case "yuxx": {
                List<Integer> dice = Arrays.asList(1 + r.nextInt(6), 1 + r.nextInt(6), 1 + r.nextInt(6));
                for (int d : dice) win.add("Single/" + d);
                if (dice.get(0).equals(dice.get(1)) && dice.get(1).equals(dice.get(2))) win.add("Triple/" + dice.get(0));
                return new Draw(expect, dice, sumDescription(dice, win, "Sum"), win);
            }
            case "jsks": {
                List<Integer> dice = Arrays.asList(1 + r.nextInt(6), 1 + r.nextInt(6), 1 + r.nextInt(6));
                return new Draw(expect, dice, sumDescription(dice, win, "Sum"), win);
            }
            case "sd": {
                List<Integer> coins = new ArrayList<>();
                int reds = 0;
                for (int i = 0; i < 4; i++) {
                    int c = r.nextInt(2);
                    coins.add(c);
                    reds += c;
                }
                String[] byReds = {"四白", "三白一红", "两红两白", "三红一白", "四红"};
                String pattern = byReds[reds];
                win.add(pattern + "/" + pattern);
                if (reds == 0 || reds == 4) win.add("四白或四红/四白或四红");
                String size = reds >= 3 ? "大" : reds <= 1 ? "小" : null;
                if (size != null) win.add(size + "/" + size);
                String parity = reds % 2 == 0 ? "双" : "单";
                win.add(parity + "/" + parity);
                return new Draw(expect, coins, pattern + ":" + (reds % 2 == 0 ? "caipiao_shuang" : "caipiao_dan"), win);
            }
            case "nhnn":
                return dragonTiger(expect, r, win);
            default:
                return cattle(expect, r, win);
        }
    }

    /** Dice: the sum, big (11 and up) or small, odd or even; the sum bets of tab win with them. */
    private static String sumDescription(List<Integer> dice, Set<String> win, String tab) {
        int sum = 0;
        for (int d : dice) sum += d;
        boolean big = sum >= 11;
        win.add(tab + "/" + (big ? "大" : "小"));
        win.add(tab + "/" + (sum % 2 == 0 ? "双" : "单"));
        return sum + ":" + (big ? "caipiao_da" : "caipiao_xiao") + ":" + (sum % 2 == 0 ? "caipiao_shuang" : "caipiao_dan");
    }

    /**
     * Bull bull: 25 cards from one deck, five each for the banker and the four areas. A hand's bull is
     * found when three cards sum to a multiple of ten (tens and faces count 10); the other two give
     * the points (0 is bull-bull). Five face cards are five flowers. The numbers are the 25 ranks then
     * the 25 suits; the description is the five hand types, then win or lost for each area.
     */
    private static Draw cattle(String expect, Random r, Set<String> win) {
        List<Integer> deck = new ArrayList<>();
        for (int i = 0; i < 52; i++) deck.add(i);
        Collections.shuffle(deck, r);
        List<Integer> ranks = new ArrayList<>(), suits = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            ranks.add(deck.get(i) % 13 + 1);
            suits.add(deck.get(i) / 13 + 1);
        }
        int[] score = new int[5];
        String[] type = new String[5];
        for (int h = 0; h < 5; h++) {
            List<Integer> hand = ranks.subList(h * 5, h * 5 + 5);
            score[h] = handScore(hand);
            type[h] = score[h] == 12 ? "4" : score[h] == 11 ? "3" : score[h] == 0 ? "1" : "2-" + score[h];
        }
        StringBuilder description = new StringBuilder(String.join(":", type));
        for (int a = 0; a < 4; a++) {
            int area = a + 1;
            boolean won = score[area] > score[0] || (score[area] == score[0] && Collections.max(ranks.subList(area * 5, area * 5 + 5)) > Collections.max(ranks.subList(0, 5)));
            if (won) win.add(AREAS[a] + "/" + AREAS[a]);
            description.append(':').append(won ? "win" : "lost");
        }
        List<Integer> numbers = new ArrayList<>(ranks);
        numbers.addAll(suits);
        return new Draw(expect, numbers, description.toString(), win);
    }

    /**
     * Dragon tiger: two cards from one deck, the dragon's and the tiger's; the higher rank (ace low)
     * wins, equal ranks are a tie. The numbers are the two ranks then the two suits; the description
     * is the winning area ("long", "hu" or "he") and the two ranks.
     */
    static Draw dragonTiger(String expect, Random r, Set<String> win) {
        int dragon = r.nextInt(52), tiger = r.nextInt(51);
        if (tiger >= dragon) tiger++;
        int dragonRank = dragon % 13 + 1, tigerRank = tiger % 13 + 1;
        String winner = dragonRank > tigerRank ? "long" : dragonRank < tigerRank ? "hu" : "he";
        win.add("Dragon Tiger/" + winner);
        return new Draw(expect, Arrays.asList(dragonRank, tigerRank, dragon / 13 + 1, tiger / 13 + 1),
                winner + ":" + dragonRank + ":" + tigerRank, win);
    }

    /** 0 no bull, 1..9 bull N, 11 bull-bull, 12 five flowers. */
    static int handScore(List<Integer> ranks) {
        boolean flowers = true;
        int total = 0;
        for (int rank : ranks) {
            if (rank <= 10) flowers = false;
            total += Math.min(rank, 10);
        }
        if (flowers) return 12;
        for (int i = 0; i < 5; i++)
            for (int j = i + 1; j < 5; j++)
                for (int k = j + 1; k < 5; k++) {
                    int three = Math.min(ranks.get(i), 10) + Math.min(ranks.get(j), 10) + Math.min(ranks.get(k), 10);
                    if (three % 10 == 0) {
                        int rest = (total - three) % 10;
                        return rest == 0 ? 11 : rest;
                    }
                }
        return 0;
    }

    private Object records(BackendServer server, Call call) {
        Accounts.Account account = call.account();
        if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
        Draws s = state(server);
        settle(server, s);
        String code = call.param("lotteryName");
        String status = call.param("queryType");
        int page = (int) call.longParam("page", 0);
        // "type" is the period of the records: 1 today, 2 yesterday, 3 three days, 4 seven days, 5 this month.
        int period = (int) call.longParam("type", 1);
        List<Map<String, Object>> rows = new ArrayList<>();
        double staked = 0, profit = 0;
        synchronized (s) {
            for (int i = s.bets.size() - 1; i >= 0; i--) {
                Bet b = s.bets.get(i);
                if (b.uid != account.uid || (code != null && !code.isEmpty() && !code.equals(b.lotteryName))) continue;
                if (status != null && !status.isEmpty() && !status.equals(String.valueOf(b.awardStatus))) continue;
                if (!RedPacketGame.inPeriod(period, b.createTime, s.now())) continue;
                staked += b.cost;
                profit += b.awardStatus == 0 ? 0 : b.payout - b.cost;
                Map<String, Object> req = new LinkedHashMap<>();
                req.put("num", b.num);
                req.put("numShoW", b.numShoW);
                req.put("type", b.lotteryName);
                req.put("type_text", b.tab);
                req.put("type_textShow", b.tabShow);
                req.put("money", b.money);
                req.put("notes", 1);
                req.put("rebate", b.odds);
                req.put("awardMount", b.payout);
                req.put("pumpMoney", 0.0);
                req.put("lotteryName", b.lotteryName);
                req.put("resultList", new ArrayList<>());
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", b.id);
                row.put("expect", b.expect);
                row.put("lotteryName", b.lotteryName);
                row.put("nickName", games.get(b.lotteryName).name);
                row.put("betAmount", b.cost);
                row.put("awardStatus", b.awardStatus);
                row.put("realProfitAmount", b.awardStatus == 0 ? 0 : b.payout - b.cost);
                row.put("times", b.times);
                row.put("createTime", b.createTime);
                row.put("playNumReq", req);
                rows.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("resultList", WalletRoutes.page(rows, page, 10));
        data.put("totalProfit", String.valueOf(staked));
        data.put("totalRealProfit", String.valueOf(profit));
        return data;
    }
}
