// Backend replacement (stubs/backend): live rooms, over the anchors that Anchors keeps (their live
// id, kind and price). Entering needs a signed-in user (2008 otherwise) and adds them to the room's
// audience, after the room's password or price (a per-minute room, type 1, takes it at each paid
// entry, which the app repeats each minute the user stays; a type-2 room once); gifts are paid
// from the sender's balance and recorded in Anchors (the rank and contribution lists sum them);
// reports are kept as sent. Anchors keep up to three wishes (gifts they hope for), counted from the
// gifts of the day; the red packet rain has rounds a user can each receive once, after binding a
// phone; live records list an anchor's sessions, past and the live going on, with what they earned
// (a family manager's list those of the family's anchors).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RoomRoutes implements Routes {
    public static final int LIVE_ENDED = 3001;
    public static final int PAY_REQUIRED = 3002;
    public static final int WRONG_PASSWORD = 3003;
    public static final int NOT_ENOUGH_COINS = 3004;
    public static final int RED_BAG_OTHER = 15204;
    public static final int RED_BAG_OVER = 15205;
    public static final int RED_BAG_BIND_PHONE = 15206;
    public static final int RED_BAG_NOT_STARTED = 15207;
    private static final long HOUR = 3600_000L;

    public static final class Report {
        public final long fromUid;
        public final long reportUid;
        public final long reasonId;
        public final String content;

        Report(long fromUid, long reportUid, long reasonId, String content) {
            this.fromUid = fromUid;
            this.reportUid = reportUid;
            this.reasonId = reasonId;
            this.content = content;
        }
    }

    /** A gift sent in a room: who, to whom, which gift, how many, when. */
    public static final class GiftSent {
        final long from;
        final long to;
        final long gid;
        final long count;
        final long time;

        GiftSent(long from, long to, long gid, long count, long time) {
            this.from = from;
            this.to = to;
            this.gid = gid;
            this.count = count;
            this.time = time;
        }
    }

    /**
     * Who is in each room (by live id), the password rooms' passwords, the reports, the gifts sent,
     * the anchors' wishes with their open and switch states, the red packet rounds with who
     * received each, and the anchors' past live sessions.
     */
    public static final class Rooms {
        public final Map<Long, Set<Long>> audience = new HashMap<>();
        public final Map<Long, String> passwords = new HashMap<>();
        public final List<Report> reports = new ArrayList<>();
        final List<GiftSent> gifts = new ArrayList<>();
        public final Map<Long, List<Map<String, Object>>> wishes = new HashMap<>();
        final Map<Long, Integer> wishOpen = new HashMap<>();
        final Map<Long, Integer> wishSwitch = new HashMap<>();
        /** Red packet rounds: id, start and end (ms), and the coins given out. */
        public final List<long[]> redBagRounds = new ArrayList<>();
        public final Map<Long, Set<Long>> redBagReceived = new HashMap<>();
        /** Past sessions: anchor uid, start, end. */
        final List<long[]> sessions = new ArrayList<>();

        public synchronized Set<Long> audience(long liveId) {
            return new LinkedHashSet<>(audience.getOrDefault(liveId, new LinkedHashSet<>()));
        }
    }

    /** id, name, price of each gift. */
    private static final Object[][] GIFTS = {
            {1, "Rose", 1}, {2, "Heart", 5}, {3, "Cake", 20}, {4, "Car", 100}, {5, "Rocket", 500}};
    private static final String[][] REASONS = {
            {"1", "色情", "Sexual content"}, {"2", "暴力", "Violence"}, {"3", "诈骗", "Fraud"}, {"4", "其他", "Other"}};

    @Override
    public void register(BackendServer server) {
        Anchors anchors = Anchors.of(server);
        Rooms rooms = rooms(server);
        server.post("/live/app/room/enter", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            Anchors.Anchor anchor = anchors.byUid(call.longParam("anchorId", -1));
            if (anchor == null || !anchor.living) return Reply.error(LIVE_ENDED, "The live has ended");
            boolean inRoom;
            synchronized (rooms) {
                inRoom = rooms.audience(anchor.liveId).contains(account.uid);
                if (anchor.type == 3 && !rooms.passwords.getOrDefault(anchor.liveId, "").equals(call.param("password"))) {
                    return Reply.error(WRONG_PASSWORD, "Wrong room password");
                }
            }
            if (anchor.type == 1 || (anchor.type == 2 && !inRoom)) {
                if (!Boolean.parseBoolean(call.param("pay"))) return Reply.error(PAY_REQUIRED, "This room is paid");
                if (!server.accounts.credit(account, -anchor.price)) return Reply.error(NOT_ENOUGH_COINS, "Not enough coins");
                anchors.gift(account.uid, anchor.account.uid, anchor.price, System.currentTimeMillis());
            }
            synchronized (rooms) {
                if (rooms.audience.computeIfAbsent(anchor.liveId, k -> new LinkedHashSet<>()).add(account.uid)) anchor.viewers++;
            }
            Map<String, Object> room = anchors.toJson(anchor, account.uid);
            room.put("pullStreamUrl", server.url() + "/live/stream/" + anchor.liveId + ".flv");
            synchronized (rooms) {
                room.put("wishStatu", rooms.wishOpen.getOrDefault(anchor.account.uid, 0));
            }
            return room;
        });
        server.post("/live/app/room/leave", call -> {
            Accounts.Account account = call.account();
            long liveId = call.longParam("liveId", -1);
            synchronized (rooms) {
                Set<Long> audience = rooms.audience.get(liveId);
                if (account == null || audience == null || !audience.remove(account.uid)) {
                    return Reply.error(404, "not in this room");
                }
                Map<String, Object> figures = new LinkedHashMap<>();
                figures.put("liveId", liveId);
                figures.put("audience", audience.size());
                return figures;
            }
        });
        server.post("/live/app/room/audience", call -> {
            long liveId = call.longParam("liveId", -1);
            if (living(anchors, liveId) == null) return Reply.error(LIVE_ENDED, "The live has ended");
            List<Object> list = new ArrayList<>();
            for (long uid : rooms.audience(liveId)) {
                Accounts.Account viewer = server.accounts.byUid(uid);
                Map<String, Object> audience = new LinkedHashMap<>();
                audience.put("uid", viewer.uid);
                audience.put("nickname", viewer.nickname);
                audience.put("avatar", viewer.avatar);
                audience.put("level", viewer.userLevel);
                audience.put("userExp", viewer.userLevel * 100);
                list.add(audience);
            }
            return list;
        });
        server.post("/live/app/anchor/info", call -> {
            Anchors.Anchor anchor = anchors.byUid(call.longParam("anchorId", -1));
            if (anchor == null) return Reply.error(404, "no such anchor");
            Accounts.Account asker = call.account();
            Map<String, Object> json = anchors.toJson(anchor, asker == null ? 0 : asker.uid);
            long received = anchors.totals(0, true, anchor.account.uid).getOrDefault(anchor.account.uid, 0L);
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("uid", String.valueOf(anchor.account.uid));
            card.put("nickName", anchor.account.nickname);
            card.put("avatar", anchor.account.avatar);
            card.put("sign", anchor.account.signature);
            card.put("goldCoin", 10000);
            card.put("goldCoinNow", String.valueOf(Math.min(10000, received)));
            card.put("percentage", (int) Math.min(100, received / 100));
            card.put("cardNo", "anchor" + anchor.account.uid);
            json.put("liveCard", card);
            return json;
        });
        server.get("/config/app/config/prop", call -> {
            List<Object> list = new ArrayList<>();
            for (Object[] gift : GIFTS) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("gid", gift[0]);
                item.put("gname", gift[1]);
                item.put("goldCoin", gift[2]);
                item.put("sort", gift[0]);
                item.put("cover", "");
                item.put("descript", gift[1] + " for the anchor");
                list.add(item);
            }
            list.addAll(NobleRoutes.shopItems());
            return list;
        });
        server.post("/live/app/gift/send", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            Anchors.Anchor anchor = anchors.byUid(call.longParam("anchorId", -1));
            if (anchor == null || !anchor.living) return Reply.error(LIVE_ENDED, "The live has ended");
            Object[] gift = null;
            for (Object[] g : GIFTS) {
                if ((int) g[0] == call.longParam("gid", -1)) gift = g;
            }
            long count = call.longParam("count", 0);
            if (gift == null || count <= 0) return Reply.error(400, "no such gift");
            long cost = (int) gift[2] * count;
            if (!server.accounts.credit(account, -cost)) return Reply.error(NOT_ENOUGH_COINS, "Not enough coins");
            anchors.gift(account.uid, anchor.account.uid, cost, System.currentTimeMillis());
            synchronized (rooms) {
                rooms.gifts.add(new GiftSent(account.uid, anchor.account.uid, (int) gift[0], count, System.currentTimeMillis()));
            }
            return account.toUser();
        });
        server.get("/config/app/config/report/reason", call -> {
            List<Object> list = new ArrayList<>();
            for (String[] reason : REASONS) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", Integer.parseInt(reason[0]));
                item.put("cnName", reason[1]);
                item.put("nickName", reason[2]);
                list.add(item);
            }
            return list;
        });
        server.post("/member/app/report", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            long reported = call.longParam("reportUid", -1);
            if (server.accounts.byUid(reported) == null) return Reply.error(404, "no such user");
            synchronized (rooms) {
                rooms.reports.add(new Report(account.uid, reported, call.longParam("reasonId", -1), call.param("content")));
            }
            return Reply.error(200, "Thanks, your report was sent");
        });
        registerWishes(server, rooms);
        registerRedBags(server, rooms);
        registerRecords(server, anchors, rooms);
        server.post("/live/app/pk/contributors", call -> {
            long anchorId = call.longParam("anchorId", -1);
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Long, Long> sent : anchors.totals(1, false, anchorId).entrySet()) {
                Accounts.Account user = server.accounts.byUid(sent.getKey());
                Map<String, Object> json = user.toUser();
                json.put("rankValue", sent.getValue());
                json.put("rankObjectLevel", user.userLevel);
                list.add(json);
            }
            return list;
        });
    }

    private static void registerWishes(BackendServer server, Rooms rooms) {
        server.post("/live/app/wish/submit", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            List<Map<String, Object>> wishes = new ArrayList<>();
            for (JsonElement item : JsonParser.parseString(call.param("wishes")).getAsJsonArray()) {
                JsonObject w = item.getAsJsonObject();
                if (wishes.size() == 3) break;
                Map<String, Object> wish = new LinkedHashMap<>();
                for (String key : new String[]{"gid", "gname", "cover", "gold_coin", "wishTotal", "details"}) {
                    if (w.has(key) && !w.get(key).isJsonNull()) wish.put(key, w.get(key).getAsString());
                }
                if (!wish.containsKey("gid") || Integer.parseInt(String.valueOf(wish.getOrDefault("wishTotal", "0"))) <= 0) {
                    return Reply.error(400, "Each wish needs a gift and a number");
                }
                wishes.add(wish);
            }
            synchronized (rooms) {
                rooms.wishes.put(account.uid, wishes);
            }
            return "ok";
        });
        server.post("/live/app/wish/switch", call -> wishState(call, rooms, rooms.wishSwitch));
        server.post("/live/app/wish/open", call -> wishState(call, rooms, rooms.wishOpen));
        server.post("/live/app/wish/detail", call -> {
            long anchorId = call.longParam("anchorId", -1);
            java.time.LocalDate day = LocalDate.parse(call.param("date"), DateTimeFormatter.BASIC_ISO_DATE);
            long from = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            long to = from + 24 * HOUR;
            Map<String, Object> detail = new LinkedHashMap<>();
            List<Object> listWish = new ArrayList<>();
            Map<Long, Long> supporters = new LinkedHashMap<>();
            synchronized (rooms) {
                for (Map<String, Object> wish : rooms.wishes.getOrDefault(anchorId, new ArrayList<>())) {
                    long gid = Long.parseLong(String.valueOf(wish.get("gid")));
                    long number = 0;
                    for (GiftSent sent : rooms.gifts) {
                        if (sent.to == anchorId && sent.gid == gid && sent.time >= from && sent.time < to) {
                            number += sent.count;
                            supporters.merge(sent.from, sent.count, Long::sum);
                        }
                    }
                    Map<String, Object> json = new LinkedHashMap<>(wish);
                    json.put("number", number);
                    listWish.add(json);
                }
            }
            List<Object> users = new ArrayList<>();
            for (long uid : supporters.keySet()) users.add(server.accounts.byUid(uid).toUser());
            detail.put("list", users);
            detail.put("listWish", listWish);
            return detail;
        });
    }

    /** type 1 sets the signed-in anchor's state to status; any other type only reads it. */
    private static Object wishState(Call call, Rooms rooms, Map<Long, Integer> states) {
        Accounts.Account account = call.account();
        if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
        synchronized (rooms) {
            if (call.longParam("type", 0) == 1) states.put(account.uid, (int) call.longParam("status", 0));
            return states.getOrDefault(account.uid, 0);
        }
    }

    private static void registerRedBags(BackendServer server, Rooms rooms) {
        server.get("/config/app/config/activityDetail/getOpenRedPacket", call -> {
            List<Object> rounds = new ArrayList<>();
            synchronized (rooms) {
                for (long[] round : rooms.redBagRounds) {
                    Map<String, Object> json = new LinkedHashMap<>();
                    json.put("id", round[0]);
                    json.put("startTimeMillis", round[1]);
                    json.put("endTimeMillis", round[2]);
                    json.put("startCoin", 1);
                    json.put("endCoin", round[3]);
                    rounds.add(json);
                }
            }
            Map<String, Object> activity = new LinkedHashMap<>();
            activity.put("id", 1);
            activity.put("name", "Red packet rain");
            activity.put("isOpen", 1);
            activity.put("list", rounds);
            return activity;
        });
        server.post("/config/app/config/activityDetail/redPacket/receive", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            long id = call.longParam("id", -1);
            long now = System.currentTimeMillis();
            synchronized (rooms) {
                long[] round = rooms.redBagRounds.stream().filter(r -> r[0] == id).findFirst().orElse(null);
                if (round == null) return Reply.error(RED_BAG_OTHER, "There is no such red packet");
                if (now < round[1]) return Reply.error(RED_BAG_NOT_STARTED, "Not started yet");
                if (now >= round[2]) return Reply.error(RED_BAG_OVER, "This round is over");
                if (account.phone == null || account.phone.isEmpty()) return Reply.error(RED_BAG_BIND_PHONE, "Bind a phone first");
                if (!rooms.redBagReceived.computeIfAbsent(id, k -> new LinkedHashSet<>()).add(account.uid)) {
                    return Reply.error(RED_BAG_OTHER, "You already received this red packet");
                }
                // each receiver gets 1..max coins, the same for the same user and round
                long coins = 1 + Math.floorMod(account.uid * 31 + id, round[3]);
                server.accounts.credit(account, coins);
                return coins;
            }
        });
    }

    private static void registerRecords(BackendServer server, Anchors anchors, Rooms rooms) {
        server.post("/live/app/record/list", call -> {
            Accounts.Account account = call.account();
            long uid = call.longParam("uid", account == null ? -1 : account.uid);
            Anchors.Anchor own = anchors.byUid(uid);
            List<Anchors.Anchor> owners = own != null ? Arrays.asList(own) : anchors.family(uid);
            if (owners.isEmpty()) return Reply.error(404, "no such anchor");
            long from = call.longParam("startTime", 0);
            long to = call.longParam("endTime", Long.MAX_VALUE);
            int page = (int) call.longParam("page", 0);
            long now = System.currentTimeMillis();
            List<long[]> all = new ArrayList<>();
            synchronized (rooms) {
                all.addAll(rooms.sessions);
            }
            for (Anchors.Anchor anchor : owners) {
                if (anchor.living) all.add(new long[]{anchor.account.uid, anchor.liveStart, now + 1});
            }
            List<long[]> sessions = new ArrayList<>();
            for (long[] session : all) {
                boolean owned = owners.stream().anyMatch(a -> a.account.uid == session[0]);
                if (owned && session[1] < to && session[2] > from) sessions.add(session);
            }
            sessions.sort((a, b) -> Long.compare(b[1], a[1]));
            long totalTime = 0;
            double totalGifts = 0;
            List<Object> jsons = new ArrayList<>();
            for (int i = 0; i < sessions.size(); i++) {
                long[] session = sessions.get(i);
                long gifts = anchors.received(session[0], session[1], session[2]);
                totalTime += session[2] - session[1];
                totalGifts += gifts;
                if (i < page * 10 || i >= page * 10 + 10) continue;
                Accounts.Account anchor = server.accounts.byUid(session[0]);
                Map<String, Object> json = new LinkedHashMap<>();
                json.put("uid", anchor.uid);
                json.put("nickname", anchor.nickname);
                json.put("avatar", anchor.avatar);
                json.put("totalstartTime", duration(session[2] - session[1]));
                json.put("ml", gifts);
                json.put("ffml", gifts * Anchors.SHARE);
                json.put("cp_statement", 0);
                json.put("start_time", session[1]);
                json.put("end_time", session[2]);
                jsons.add(json);
            }
            Map<String, Object> records = new LinkedHashMap<>();
            records.put("heartTime", duration(totalTime));
            records.put("toTalMl", totalGifts);
            records.put("toTalffml", totalGifts * Anchors.SHARE);
            records.put("toTalcpStatement", 0);
            records.put("jsons", jsons);
            return records;
        });
    }

    private static Map<String, Object> wish(Object[] gift, int total) {
        Map<String, Object> wish = new LinkedHashMap<>();
        wish.put("gid", String.valueOf(gift[0]));
        wish.put("gname", gift[1]);
        wish.put("gold_coin", String.valueOf(gift[2]));
        wish.put("wishTotal", String.valueOf(total));
        return wish;
    }

    private static String duration(long millis) {
        return millis / HOUR + "h " + millis % HOUR / 60_000 + "m";
    }

    public static Rooms rooms(BackendServer server) {
        return server.state(Rooms.class, () -> {
            Rooms rooms = new Rooms();
            long now = System.currentTimeMillis();
            // one round of the rain running now, the next one later today
            rooms.redBagRounds.add(new long[]{1, now - 60_000, now + HOUR, 20});
            rooms.redBagRounds.add(new long[]{2, now + 2 * HOUR, now + 3 * HOUR, 50});
            List<Anchors.Anchor> living = Anchors.of(server).living("");
            // the most watched anchor has her wishes open: 99 roses and 20 hearts
            long first = living.get(0).account.uid;
            rooms.wishOpen.put(first, 1);
            rooms.wishes.put(first, new ArrayList<>(Arrays.asList(wish(GIFTS[0], 99), wish(GIFTS[1], 20))));
            for (Anchors.Anchor anchor : living) {
                // two past sessions each, the last one ended this morning
                rooms.sessions.add(new long[]{anchor.account.uid, now - 30 * HOUR, now - 27 * HOUR});
                rooms.sessions.add(new long[]{anchor.account.uid, now - 6 * HOUR, now - 4 * HOUR});
            }
            return rooms;
        });
    }

    private static Anchors.Anchor living(Anchors anchors, long liveId) {
        for (Anchors.Anchor anchor : anchors.living("")) {
            if (anchor.liveId == liveId) return anchor;
        }
        return null;
    }
}
