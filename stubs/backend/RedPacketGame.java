// Backend replacement (stubs/backend): the red-packet relay (hbjl) of the red-packet screens, part of
// GameRoutes. Each room plays rounds of a pot: the first pot of a cycle comes from the house, later
// ones from the previous round's sender. A grab (lotteryBet) costs the room's stake and takes a random
// share of what is left of the pot (ten shares at most). When the betting time ends, or the shares run
// out, the round settles: every grabber gets the share, and the stake back except the one with the
// smallest share, whose stake is the next round's pot (that grabber is its sender). A round bets while
// more than the close window is left, then shows the settlement for it; tests may shorten the times.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class RedPacketGame {
    static final int SHARES = 10;
    static final int ROUNDS = 5;
    static final int[] STAKES = {10, 50, 100};

    /** Round timing; tests may shorten it. */
    public static final class Settings {
        public int betSeconds = 30;
        public int closeSeconds = 5;
    }

    /** A grab or the round's sender, as GameRedUser/Receive. */
    static final class Grab {
        final Accounts.Account account;
        double money;
        int type = 1;

        Grab(Accounts.Account account, double money) {
            this.account = account;
            this.money = money;
        }
    }

    static final class Round {
        String expect;
        int number;
        long createTime;
        long betEnd;
        double pot;
        Accounts.Account sender;
        final List<Grab> grabs = new ArrayList<>();
        boolean settled;
    }

    static final class Room {
        final String id;
        final String lotteryName;
        final int stake;
        Round round;
        final List<Round> played = new ArrayList<>();

        Room(String id, String lotteryName, int stake) {
            this.id = id;
            this.lotteryName = lotteryName;
            this.stake = stake;
        }
    }

    public static final class State {
        final Map<String, Room> rooms = new LinkedHashMap<>();
        final Random random = new Random();
        long nextExpect = 1;
    }

    static void register(BackendServer server) {
        State state = server.state(State.class, State::new);
        Settings settings = server.state(Settings.class, Settings::new);
        server.post("/lottery/app/lottery/open", call -> {
            List<Object> list = new ArrayList<>();
            synchronized (state) {
                for (int i = 0; i < STAKES.length; i++) {
                    Room room = room(state, String.valueOf(i + 1), call.param("lotteryName"));
                    Round round = current(server, state, settings, room);
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("id", room.id);
                    r.put("lotteryName", room.lotteryName);
                    r.put("roomMoney", room.stake);
                    r.put("roomNo", i + 1);
                    r.put("roomRound", round.number);
                    r.put("roomTime", settings.betSeconds);
                    r.put("roomExpireTime", remaining(settings, round));
                    r.put("userCount", round.grabs.size());
                    r.put("status", round.settled ? 2 : 1);
                    r.put("createTime", String.valueOf(round.createTime));
                    list.add(r);
                }
            }
            return list;
        });
        server.post("/lottery/app/lottery/start", call -> inRoom(call, state, room -> {
            synchronized (state) {
                return roundInfo(settings, room, current(server, state, settings, room));
            }
        }));
        server.post("/lottery/app/lottery/roomUserList", call -> inRoom(call, state, room -> {
            synchronized (state) {
                Round round = current(server, state, settings, room);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("userCount", String.valueOf(round.grabs.size()));
                info.put("list", users(room, round));
                return info;
            }
        }));
        server.post("/lottery/app/lottery/close", call -> "");
        server.get("/lottery/app/room/record/list", call -> inRoom(call, state, room -> {
            List<Object> rows = new ArrayList<>();
            synchronized (state) {
                current(server, state, settings, room);
                for (int i = room.played.size() - 1; i >= 0; i--) rows.add(result(room, room.played.get(i)));
            }
            return rows;
        }));
        server.get("/lottery/app/room/record/detail", call -> {
            synchronized (state) {
                for (Room room : state.rooms.values())
                    for (Round round : room.played)
                        if (round.expect.equals(call.param("expect")) && String.valueOf(round.number).equals(call.param("roomRound")))
                            return result(room, round);
            }
            return Reply.error(404, "no round " + call.param("expect"));
        });
        server.get("/lottery/app/room/record/userList", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            List<Object> rows = new ArrayList<>();
            synchronized (state) {
                Room room = state.rooms.get(call.param("roomId"));
                for (Room r : state.rooms.values()) {
                    if (room != null && r != room) continue;
                    current(server, state, settings, r);
                    for (int i = r.played.size() - 1; i >= 0; i--)
                        for (Grab g : r.played.get(i).grabs)
                            if (g.account == account && inPeriod((int) call.longParam("timeType", 1), r.played.get(i).createTime))
                                rows.add(receive(r, r.played.get(i), g));
                }
            }
            return rows;
        });
        server.post("/lottery/app/room/record/userExpectList", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            long uid = call.longParam("uid", account.uid);
            String lotteryName = call.param("lotteryName"), subType = call.param("subType");
            int timeType = (int) call.longParam("timeType", 1);
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (state) {
                for (Room room : state.rooms.values()) {
                    if (lotteryName != null && !lotteryName.isEmpty() && !lotteryName.equals(room.lotteryName)) continue;
                    current(server, state, settings, room);
                    for (Round round : room.played) {
                        if (!inPeriod(timeType, round.createTime)) continue;
                        Grab mine = null;
                        for (Grab g : round.grabs) if (g.account.uid == uid) mine = g;
                        boolean sent = round.sender != null && round.sender.uid == uid;
                        // subType 1: the rounds whose packet the user sent; 2: those the user grabbed in.
                        if (!sent && mine == null || "1".equals(subType) && !sent || "2".equals(subType) && mine == null) continue;
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("expect", round.expect + "-" + round.number);
                        row.put("sendAmount", String.valueOf(sent ? round.pot : 0.0));
                        row.put("receiveAmount", mine == null ? 0.0 : mine.money);
                        row.put("receiveCount", String.valueOf(round.grabs.size()));
                        row.put("lotteryName", room.lotteryName);
                        row.put("createTime", round.createTime);
                        rows.add(row);
                    }
                }
            }
            rows.sort((a, b) -> Long.compare((Long) b.get("createTime"), (Long) a.get("createTime")));
            return WalletRoutes.page(rows, call.longParam("pageNum", 1) - 1, (int) call.longParam("pageSize", 20));
        });
    }

    /** timeType of the records: 1 today, 2 yesterday, 3 the last three days, 4 the last seven, 5 this month. */
    static boolean inPeriod(int timeType, long time) {
        return inPeriod(timeType, time, System.currentTimeMillis());
    }

    /** The same, with today taken from a given clock (the lottery server's own). */
    static boolean inPeriod(int timeType, long time, long now) {
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        java.time.LocalDate today = java.time.Instant.ofEpochMilli(now).atZone(zone).toLocalDate(),
                day = java.time.Instant.ofEpochMilli(time).atZone(zone).toLocalDate();
        switch (timeType) {
            case 2: return day.equals(today.minusDays(1));
            case 3: return !day.isBefore(today.minusDays(2));
            case 4: return !day.isBefore(today.minusDays(6));
            case 5: return !day.isBefore(today.withDayOfMonth(1));
            default: return day.equals(today);
        }
    }

    /** lotteryBet for the red-packet game: a grab in the room's current round. */
    static Object grab(BackendServer server, Call call) {
        State state = server.state(State.class, State::new);
        Settings settings = server.state(Settings.class, Settings::new);
        Accounts.Account account = call.account();
        if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
        return inRoom(call, state, room -> {
            synchronized (state) {
                Round round = current(server, state, settings, room);
                if (round.settled || System.currentTimeMillis() >= round.betEnd) return Reply.error(LotteryRoutes.ISSUE_CLOSED, "This round is closed");
                for (Grab g : round.grabs) if (g.account == account) return Reply.error(400, "Already grabbed in this round");
                if (!server.accounts.credit(account, -room.stake)) return Reply.error(LotteryRoutes.INSUFFICIENT_BALANCE, "Insufficient balance");
                double left = round.pot;
                for (Grab g : round.grabs) left -= g.money;
                int sharesLeft = SHARES - round.grabs.size();
                double money = sharesLeft == 1 ? left : Math.max(0.01, Math.floor(state.random.nextDouble() * 2 * left / sharesLeft * 100) / 100);
                money = Math.round(Math.min(money, left) * 100) / 100.0;
                round.grabs.add(new Grab(account, money));
                if (round.grabs.size() == SHARES) round.betEnd = System.currentTimeMillis();
                return Collections.singletonMap("hbMoney", money);
            }
        });
    }

    private interface RoomHandler {
        Object handle(Room room);
    }

    private static Object inRoom(Call call, State state, RoomHandler handler) {
        Room room;
        synchronized (state) {
            room = state.rooms.get(call.param("roomId"));
        }
        return room == null ? Reply.error(404, "no room " + call.param("roomId")) : handler.handle(room);
    }

    private static Room room(State state, String id, String lotteryName) {
        return state.rooms.computeIfAbsent(id, k -> new Room(id, lotteryName == null ? "hbjl" : lotteryName, STAKES[Integer.parseInt(id) - 1]));
    }

    /** The room's round now: settles the one whose betting ended and starts the next once its settlement showed. */
    private static Round current(BackendServer server, State state, Settings settings, Room room) {
        long now = System.currentTimeMillis();
        if (room.round == null) room.round = newRound(state, settings, room, 1, room.stake, null, now);
        Round round = room.round;
        if (!round.settled && now >= round.betEnd) settle(server, room, round);
        if (round.settled && now >= round.betEnd + 1000L * settings.closeSeconds) {
            Grab smallest = null;
            for (Grab g : round.grabs) if (g.type == 0) smallest = g;
            boolean cycleOver = round.number >= ROUNDS;
            room.round = newRound(state, settings, room, cycleOver ? 1 : round.number + 1, room.stake,
                    smallest == null ? null : smallest.account, now);
            if (!cycleOver) room.round.expect = round.expect;
        }
        return room.round;
    }

    private static Round newRound(State state, Settings settings, Room room, int number, double pot, Accounts.Account sender, long start) {
        Round round = new Round();
        round.expect = room.lotteryName + String.format("%06d", state.nextExpect++);
        round.number = number;
        round.createTime = start;
        round.betEnd = start + 1000L * settings.betSeconds;
        round.pot = pot;
        round.sender = sender;
        return round;
    }

    private static void settle(BackendServer server, Room room, Round round) {
        round.settled = true;
        Grab smallest = null, largest = null;
        for (Grab g : round.grabs) {
            if (smallest == null || g.money < smallest.money) smallest = g;
            if (largest == null || g.money > largest.money) largest = g;
        }
        for (Grab g : round.grabs) {
            g.type = g == smallest ? 0 : g == largest ? 2 : 1;
            server.accounts.credit(g.account, g.money + (g == smallest ? 0 : room.stake));
        }
        room.played.add(round);
    }

    private static int remaining(Settings settings, Round round) {
        long end = round.betEnd + 1000L * settings.closeSeconds;
        return (int) Math.max(0, (end - System.currentTimeMillis() + 999) / 1000);
    }

    private static Map<String, Object> roundInfo(Settings settings, Room room, Round round) {
        Map<String, Object> info = new LinkedHashMap<>();
        int remaining = remaining(settings, round);
        info.put("countdownTime", remaining);
        info.put("roomExpireTime", remaining);
        info.put("roomRoundCloseTime", settings.closeSeconds);
        info.put("expect", round.expect);
        info.put("list", users(room, round));
        info.put("lotteryName", room.lotteryName);
        info.put("roomId", room.id);
        info.put("roomMoney", room.stake);
        info.put("roomMoneyFirst", room.stake);
        info.put("roomNo", Integer.parseInt(room.id));
        info.put("roomRound", round.number);
        info.put("roomRoundTotal", ROUNDS);
        info.put("roomRoundNext", round.number >= ROUNDS ? 1 : round.number + 1);
        info.put("roomTime", round.createTime);
        info.put("userCount", (long) round.grabs.size());
        info.put("status", round.settled ? 2 : 1);
        info.put("createTime", round.createTime);
        return info;
    }

    private static List<Map<String, Object>> users(Room room, Round round) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (round.sender != null) list.add(user(room, round, round.sender, 0, 3));
        for (Grab g : round.grabs) list.add(user(room, round, g.account, g.money, round.settled ? g.type : 1));
        return list;
    }

    private static Map<String, Object> user(Room room, Round round, Accounts.Account account, double money, int type) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("uid", String.valueOf(account.uid));
        u.put("nickName", account.nickname);
        u.put("avatar", account.avatar);
        u.put("hbMoney", String.valueOf(money));
        u.put("hbType", type);
        u.put("lotteryName", room.lotteryName);
        u.put("roomId", room.id);
        u.put("roomMoney", room.stake);
        u.put("roomRound", round.number);
        u.put("expect", round.expect);
        u.put("status", round.settled ? 2 : 1);
        return u;
    }

    private static Map<String, Object> result(Room room, Round round) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("expect", round.expect);
        r.put("roomRound", round.number);
        List<Object> receives = new ArrayList<>();
        for (Grab g : round.grabs) receives.add(receive(room, round, g));
        r.put("receiveList", receives);
        Grab sender = new Grab(round.sender, 0);
        sender.type = 3;
        r.put("sender", round.sender == null ? null : receive(room, round, sender));
        return r;
    }

    private static Map<String, Object> receive(Room room, Round round, Grab g) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("uid", String.valueOf(g.account.uid));
        r.put("nickname", g.account.nickname);
        r.put("hbMoney", g.money);
        r.put("hbType", g.type);
        r.put("expect", round.expect);
        r.put("roomRound", round.number);
        r.put("roomId", Integer.parseInt(room.id));
        r.put("roomMoney", room.stake);
        r.put("lotteryName", room.lotteryName);
        r.put("createTime", round.createTime);
        return r;
    }
}
