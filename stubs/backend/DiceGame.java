// Backend replacement (stubs/backend): the dice ladder (szyx) of the dice screens, part of GameRoutes.
// A player sets a stake (preparation), the server shows a die; each bet says the next roll is above
// (D) or below (X) the shown face, odd or even; the server rolls it. A win multiplies the stake by
// the odds and the winnings ride on the next bet, up to five levels; collecting them (withdrawCoin)
// pays them to the balance, a loss ends the ladder. Only the first bet of a ladder takes the stake
// from the balance.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class DiceGame {
    static final int MAX_LEVEL = 5;

    /** One ladder: its issue, the face shown, the stake and the bets, oldest first. */
    public static final class Ladder {
        public final String issue;
        final long uid;
        final String lotteryName;
        int dice;
        String stake;
        public final List<Map<String, Object>> records = new ArrayList<>();

        Ladder(String issue, long uid, String lotteryName, int dice) {
            this.issue = issue;
            this.uid = uid;
            this.lotteryName = lotteryName;
            this.dice = dice;
        }

        Map<String, Object> last() {
            return records.isEmpty() ? null : records.get(records.size() - 1);
        }

        /** The last bet won and its winnings are not collected yet. */
        boolean riding() {
            Map<String, Object> last = last();
            return last != null && Integer.valueOf(2).equals(last.get("awardStatus")) && last.get("trnAward") == null;
        }
    }

    /** Every player's ladders, the current one last. */
    public static final class State {
        public final Map<String, List<Ladder>> ladders = new HashMap<>();
        final Random random = new Random();
        long nextId = 1;

        synchronized Ladder current(long uid, String lotteryName) {
            List<Ladder> list = ladders.computeIfAbsent(uid + "/" + lotteryName, k -> new ArrayList<>());
            if (list.isEmpty()) list.add(new Ladder(lotteryName + "-" + uid + "-" + nextId++, uid, lotteryName, roll()));
            return list.get(list.size() - 1);
        }

        synchronized Ladder start(long uid, String lotteryName, String stake) {
            Ladder ladder = new Ladder(lotteryName + "-" + uid + "-" + nextId++, uid, lotteryName, roll());
            ladder.stake = stake;
            ladders.computeIfAbsent(uid + "/" + lotteryName, k -> new ArrayList<>()).add(ladder);
            return ladder;
        }

        int roll() {
            return 1 + random.nextInt(6);
        }
    }

    /** The odds of a play against the shown face; 0 when it cannot win. */
    static double odds(String play, int face) {
        switch (play) {
            case "D":
                return face >= 6 ? 0 : Math.round(0.95 * 6 / (6 - face) * 100) / 100.0;
            case "X":
                return face <= 1 ? 0 : Math.round(0.95 * 6 / (face - 1) * 100) / 100.0;
            case "单":
            case "双":
                return 1.9;
            default:
                return 0;
        }
    }

    static boolean wins(String play, int face, int roll) {
        switch (play) {
            case "D":
                return roll > face;
            case "X":
                return roll < face;
            case "单":
                return roll % 2 == 1;
            default:
                return roll % 2 == 0;
        }
    }

    static void register(BackendServer server) {
        State state = server.state(State.class, State::new);
        server.post("/lottery/app/lottery/getSZYXInitData", call -> withPlayer(call, account ->
                data(state.current(account.uid, call.param("lotteryName")))));
        server.post("/lottery/app/lottery/preparation", call -> withPlayer(call, account -> {
            double stake = parse(call.param("betAmount"));
            if (stake <= 0) return Reply.error(400, "The stake must be above zero");
            if (account.goldCoin < stake) return Reply.error(LotteryRoutes.INSUFFICIENT_BALANCE, "Insufficient balance");
            Ladder current = state.current(account.uid, call.param("lotteryName"));
            if (current.riding()) return Reply.error(400, "Collect the winnings first");
            return data(state.start(account.uid, call.param("lotteryName"), call.param("betAmount")));
        }));
        server.post("/lottery/app/lottery/lotteryszyxBet", call -> withPlayer(call, account -> bet(server, state, call, account)));
        server.post("/lottery/app/lottery/withdrawCoin", call -> withPlayer(call, account -> {
            Ladder ladder = state.current(account.uid, call.param("lotteryName"));
            synchronized (state) {
                if (!ladder.riding()) return Reply.error(400, "Nothing to collect");
                double won = (Double) ladder.last().get("realProfitAmount");
                ladder.last().put("trnAward", String.valueOf(won));
                server.accounts.credit(account, won);
                return java.util.Collections.singletonMap("money", won);
            }
        }));
        server.post("/lottery/app/lottery/getszyxDetailsHistory/v2", call -> withPlayer(call, account ->
                history(state, account, call.param("lotteryName"), (int) call.longParam("type", 1), call.longParam("page", 0))));
    }

    private static Object bet(BackendServer server, State state, Call call, Accounts.Account account) {
        String lotteryName = call.param("lotteryName");
        JsonArray lines = call.body.has("playNum") ? call.body.getAsJsonArray("playNum") : new JsonArray();
        if (lines.size() == 0) return Reply.error(400, "no play");
        String play = lines.get(0).getAsJsonObject().get("num").getAsString();
        synchronized (state) {
            Ladder ladder = state.current(account.uid, lotteryName);
            if (ladder.stake == null) return Reply.error(400, "Set a stake first");
            Map<String, Object> last = ladder.last();
            if (last != null && !ladder.riding()) return Reply.error(400, "This round is over, start a new one");
            if (ladder.records.size() >= MAX_LEVEL) return Reply.error(400, "The last level was played");
            double lines1 = odds(play, ladder.dice);
            if (lines1 <= 0) return Reply.error(400, "This play cannot win against " + ladder.dice);
            double stake = last == null ? parse(ladder.stake) : (Double) last.get("realProfitAmount");
            if (last == null && !server.accounts.credit(account, -stake)) {
                return Reply.error(LotteryRoutes.INSUFFICIENT_BALANCE, "Insufficient balance");
            }
            if (last != null) last.put("trnAward", "0");
            int roll = state.roll();
            boolean won = wins(play, ladder.dice, roll);
            ladder.dice = roll;
            double profit = won ? Math.round(stake * lines1 * 100) / 100.0 : 0;
            Map<String, Object> playNum = new LinkedHashMap<>();
            playNum.put("num", play);
            playNum.put("money", stake);
            playNum.put("rebate", lines1);
            playNum.put("resultList", java.util.Collections.singletonList(roll));
            playNum.put("type_text", String.valueOf(ladder.records.size() + 1));
            playNum.put("lotteryName", lotteryName);
            playNum.put("winLost", won ? "win" : "lose");
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("id", String.valueOf(state.nextId++));
            record.put("uid", String.valueOf(account.uid));
            record.put("lotteryName", lotteryName);
            record.put("expect", ladder.issue);
            record.put("betAmount", String.valueOf(stake));
            record.put("awardStatus", won ? 2 : 1);
            record.put("betStatus", 1);
            record.put("times", 1);
            record.put("createTime", System.currentTimeMillis());
            record.put("liveId", (int) call.longParam("liveId", 0));
            record.put("playNum", new Gson().toJson(playNum));
            record.put("profitAmount", profit);
            record.put("realProfitAmount", profit);
            record.put("trnAward", won ? null : "0");
            record.put("winningNumbers", String.valueOf(roll));
            record.put("type_text", String.valueOf(ladder.records.size() + 1));
            ladder.records.add(record);
            return record;
        }
    }

    private static Map<String, Object> data(Ladder ladder) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dice", ladder.dice);
        data.put("initiGoldcoin", ladder.stake);
        data.put("issue", ladder.issue);
        data.put("lotteryRecord", new ArrayList<>(ladder.records));
        Map<String, Object> power = new LinkedHashMap<>();
        for (int level = 1; level <= MAX_LEVEL; level++) {
            List<Map<String, Object>> rules = new ArrayList<>();
            for (int face = 1; face <= 6; face++) {
                rules.add(rule(ladder.lotteryName, "D_" + face, odds("D", face)));
                rules.add(rule(ladder.lotteryName, "X_" + face, odds("X", face)));
            }
            rules.add(rule(ladder.lotteryName, "单", odds("单", 0)));
            rules.add(rule(ladder.lotteryName, "双", odds("双", 0)));
            power.put(String.valueOf(level), rules);
        }
        data.put("powerRes", power);
        return data;
    }

    private static Map<String, Object> rule(String lotteryName, String method, double lines) {
        Map<String, Object> rule = new LinkedHashMap<>();
        rule.put("lotteryName", lotteryName);
        rule.put("lotteryBetMethod", method);
        rule.put("lotteryBetMethodShow", method);
        rule.put("lines", lines);
        return rule;
    }

    /** The player's ladders of the period (type 1 today, 2 yesterday, 3/4/5 the last 3/7/30 days), newest first. */
    private static Object history(State state, Accounts.Account account, String lotteryName, int type, long page) {
        long day = 86_400_000L;
        long today = System.currentTimeMillis() / day * day;
        long from = type == 1 ? today : type == 2 ? today - day : today - day * new int[]{0, 0, 0, 3, 7, 30}[Math.min(type, 5)];
        long to = type == 2 ? today : Long.MAX_VALUE;
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (state) {
            List<Ladder> ladders = state.ladders.getOrDefault(account.uid + "/" + lotteryName, new ArrayList<>());
            for (int i = ladders.size() - 1; i >= 0 && page == 0; i--) {
                Ladder ladder = ladders.get(i);
                if (ladder.records.isEmpty()) continue;
                long time = (Long) ladder.records.get(0).get("createTime");
                if (time < from || time >= to) continue;
                List<Map<String, Object>> details = new ArrayList<>();
                for (Map<String, Object> r : ladder.records) {
                    Map<String, Object> d = new LinkedHashMap<>(r);
                    d.put("num", new Gson().fromJson((String) r.get("playNum"), Map.class).get("num"));
                    details.add(d);
                }
                Map<String, Object> last = ladder.last();
                double stake = parse(ladder.stake);
                double collected = last.get("trnAward") == null ? 0 : parse((String) last.get("trnAward"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("issue", ladder.issue);
                row.put("uid", String.valueOf(account.uid));
                row.put("Details", details);
                row.put("totalProfit", collected - stake);
                row.put("winORLose", collected > stake ? "win" : "lose");
                rows.add(row);
            }
        }
        return rows;
    }

    private interface PlayerHandler {
        Object handle(Accounts.Account account);
    }

    private static Object withPlayer(Call call, PlayerHandler handler) {
        Accounts.Account account = call.account();
        if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
        if (call.param("lotteryName") == null || call.param("lotteryName").isEmpty()) return Reply.error(400, "lotteryName is required");
        return handler.handle(account);
    }

    private static double parse(String money) {
        try {
            return money == null ? 0 : Double.parseDouble(money);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
