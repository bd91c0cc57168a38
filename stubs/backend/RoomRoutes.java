// Backend replacement (stubs/backend): live rooms, over the anchors that Anchors keeps (their live
// id, kind and price). Entering needs a signed-in user (2008 otherwise) and adds them to the room's
// audience, after the room's password or price; gifts are paid from the sender's balance and
// recorded in Anchors (the rank and contribution lists sum them); reports are kept as sent.
package backend;

import java.util.ArrayList;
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

    /** Who is in each room (by live id), the password rooms' passwords and the reports sent. */
    public static final class Rooms {
        public final Map<Long, Set<Long>> audience = new HashMap<>();
        public final Map<Long, String> passwords = new HashMap<>();
        public final List<Report> reports = new ArrayList<>();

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
            if ((anchor.type == 1 || anchor.type == 2) && !inRoom) {
                if (!Boolean.parseBoolean(call.param("pay"))) return Reply.error(PAY_REQUIRED, "This room is paid");
                if (!server.accounts.credit(account, -anchor.price)) return Reply.error(NOT_ENOUGH_COINS, "Not enough coins");
                anchors.gift(account.uid, anchor.account.uid, anchor.price, System.currentTimeMillis());
            }
            synchronized (rooms) {
                if (rooms.audience.computeIfAbsent(anchor.liveId, k -> new LinkedHashSet<>()).add(account.uid)) anchor.viewers++;
            }
            Map<String, Object> room = anchors.toJson(anchor, account.uid);
            room.put("pullStreamUrl", server.url() + "/live/stream/" + anchor.liveId + ".flv");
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
    }

    public static Rooms rooms(BackendServer server) {
        return server.state(Rooms.class, Rooms::new);
    }

    private static Anchors.Anchor living(Anchors anchors, long liveId) {
        for (Anchors.Anchor anchor : anchors.living("")) {
            if (anchor.liveId == liveId) return anchor;
        }
        return null;
    }
}
