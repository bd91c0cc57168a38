// Backend replacement (stubs/backend): the "me" area. Follow and fan lists (from Anchors), private letters between accounts (send, each
// user's conversation list with unread counts, the letters themselves, deleting a conversation for one
// side), blacklists, image uploads (kept and served at the URL answered), third-party game records (areas
// add them with GameRecords.add), and the server's customer-service entries, system notices, activities
// and the profile's area, emotion and job lists.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MineRoutes implements Routes {
    static final int PAGE_SIZE = 20;

    /** A private letter; each side may delete it from its own view. */
    static final class Letter {
        final long id;
        final long from;
        final long to;
        final String content;
        final long time;
        boolean read;
        final Set<Long> deletedBy = new LinkedHashSet<>();

        Letter(long id, long from, long to, String content, long time) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.content = content;
            this.time = time;
        }

        long other(long uid) {
            return from == uid ? to : from;
        }

        boolean seenBy(long uid) {
            return (from == uid || to == uid) && !deletedBy.contains(uid);
        }
    }

    /** The letters and blacklists the server keeps. */
    public static final class State {
        final List<Letter> letters = new ArrayList<>();
        final Map<Long, Set<Long>> blacklists = new HashMap<>();
        final Map<Long, Integer> uploads = new HashMap<>();
        /** Uploaded files by path ("/upload/10001-1.jpg"). */
        final Map<String, byte[]> files = new HashMap<>();
        long nextLetterId = 1;

        /** Puts uid on owner's blacklist, or takes it off. */
        public synchronized void black(long owner, long uid, boolean black) {
            Set<Long> list = blacklists.computeIfAbsent(owner, k -> new LinkedHashSet<>());
            if (black) list.add(uid); else list.remove(uid);
        }

        /** Files a letter from one account to another; its id. */
        public synchronized long send(long from, long to, String content) {
            Letter letter = new Letter(nextLetterId++, from, to, content, System.currentTimeMillis());
            letters.add(letter);
            return letter.id;
        }

        synchronized List<Long> blacklist(long owner) {
            return new ArrayList<>(blacklists.getOrDefault(owner, new LinkedHashSet<>()));
        }
    }

    /** Third-party game bets, per user: areas that settle such games add them here. */
    public static final class GameRecords {
        static final class Record {
            final long uid;
            final String platform;
            final String logo;
            final String game;
            final double bet;
            final double profit;
            final long time;

            Record(long uid, String platform, String logo, String game, double bet, double profit, long time) {
                this.uid = uid;
                this.platform = platform;
                this.logo = logo;
                this.game = game;
                this.bet = bet;
                this.profit = profit;
                this.time = time;
            }
        }

        final List<Record> records = new ArrayList<>();

        public synchronized void add(long uid, String platform, String logo, String game, double bet, double profit, long time) {
            records.add(new Record(uid, platform, logo, game, bet, profit, time));
        }

        /**
         * The user's bets in the period (a month "2024-05" or a day "2024-5-3", padded or not; empty =
         * any time), of one platform (null = all).
         */
        synchronized List<Record> of(long uid, String period, String platform) {
            List<Record> list = new ArrayList<>();
            String[] asked = period == null || period.trim().isEmpty() ? new String[0] : period.trim().split("-");
            for (Record r : records) {
                if (r.uid != uid || (platform != null && !platform.equals(r.platform))) continue;
                String[] when = new SimpleDateFormat("yyyy-MM-dd").format(new Date(r.time)).split("-");
                boolean inPeriod = true;
                for (int i = 0; i < asked.length && i < 3; i++) {
                    inPeriod &= Integer.parseInt(asked[i]) == Integer.parseInt(when[i]);
                }
                if (inPeriod) list.add(r);
            }
            return list;
        }
    }

    @Override
    public void register(BackendServer server) {
        State state = server.state(State.class, State::new);
        GameRecords games = server.state(GameRecords.class, GameRecords::new);

        server.post("/member/app/live/userLetter/send", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            long to = call.longParam("otherUid", 0);
            String content = call.param("content");
            if (server.accounts.byUid(to) == null) return Reply.error(404, "no user " + to);
            if (content == null || content.trim().isEmpty()) return Reply.error(400, "empty letter");
            return state.send(account.uid, to, content);
        });
        server.post("/member/app/live/userLetter/chatList", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            return conversations(server, state, account.uid);
        });
        server.post("/member/app/live/userLetter/list", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            long after = call.longParam("localId", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (state) {
                for (Letter letter : state.letters) {
                    if (!letter.seenBy(account.uid) || letter.id <= after) continue;
                    list.add(letterJson(server, letter));
                    // Fetched letters count as read.
                    if (letter.to == account.uid) letter.read = true;
                }
            }
            return list;
        });
        server.post("/member/app/live/userLetter/delete", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            long other = call.longParam("otherUid", 0);
            int deleted = 0;
            synchronized (state) {
                for (Letter letter : state.letters) {
                    if (letter.seenBy(account.uid) && letter.other(account.uid) == other) {
                        letter.deletedBy.add(account.uid);
                        deleted++;
                    }
                }
            }
            return deleted;
        });

        server.post("/member/app/follow/list", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            Anchors anchors = Anchors.of(server);
            // type 1 lists the caller's fans, any other type the users the caller follows.
            List<Long> uids = call.longParam("type", 0) == 1 ? anchors.fansOf(account.uid) : anchors.followingOf(account.uid);
            List<Map<String, Object>> page = new ArrayList<>();
            for (long uid : page(uids, (int) call.longParam("page", 0))) {
                Accounts.Account user = server.accounts.byUid(uid);
                if (user == null) continue;
                Anchors.Anchor anchor = anchors.byUid(uid);
                Map<String, Object> follow = new LinkedHashMap<>();
                follow.put("uid", uid);
                follow.put("nickname", user.nickname);
                follow.put("avatar", user.avatar);
                follow.put("signature", user.signature);
                follow.put("sex", user.sex);
                follow.put("userLevel", user.userLevel);
                follow.put("liveId", anchor != null && anchor.living ? anchor.liveId : 0);
                follow.put("follow", anchors.follows(account.uid, uid));
                page.add(follow);
            }
            return page;
        });
        server.post("/live/app/family/anchor/list", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            Anchors anchors = Anchors.of(server);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Anchors.Anchor anchor : anchors.family(call.longParam("uid", account.uid))) list.add(anchors.toJson(anchor, account.uid));
            return list;
        });
        server.post("/member/app/black/list", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            List<Map<String, Object>> page = new ArrayList<>();
            for (long uid : page(state.blacklist(account.uid), (int) call.longParam("page", 0))) {
                Accounts.Account user = server.accounts.byUid(uid);
                Map<String, Object> black = new LinkedHashMap<>();
                black.put("uid", uid);
                black.put("nickname", user == null ? "" : user.nickname);
                black.put("avatar", user == null ? "" : user.avatar);
                page.add(black);
            }
            return page;
        });
        server.post("/member/app/black/set", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            long uid = call.longParam("blackUid", 0);
            if (server.accounts.byUid(uid) == null) return Reply.error(404, "no user " + uid);
            state.black(account.uid, uid, Boolean.parseBoolean(call.param("black")));
            return "";
        });

        server.post("/member/app/upload/image", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            byte[] file = call.file("file");
            if (file == null || file.length == 0) return Reply.error(400, "no file");
            String name = call.fileName("file");
            String path;
            synchronized (state) {
                int n = state.uploads.merge(account.uid, 1, Integer::sum);
                path = "/upload/" + account.uid + "-" + n + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
                state.files.put(path, file);
            }
            return java.util.Collections.singletonMap("filePath", server.url() + path);
        });
        server.prefix("GET", "/upload/", call -> {
            byte[] file;
            synchronized (state) {
                file = state.files.get(call.path);
            }
            return file == null ? Reply.notFound("no file " + call.path) : Reply.file(file, java.net.URLConnection.guessContentTypeFromName(call.path));
        });

        server.post("/game/app/user/game/records", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            // A proxy may ask for a member's records by uid; empty asks for the caller's own.
            long uid = call.longParam("account", account.uid);
            Map<String, Map<String, Object>> byPlatform = new LinkedHashMap<>();
            for (GameRecords.Record r : games.of(uid, call.param("date"), null)) {
                Map<String, Object> row = byPlatform.computeIfAbsent(r.platform, p -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("gamePlatform", p);
                    m.put("log", r.logo);
                    m.put("betNum", 0.0);
                    m.put("bet", 0.0);
                    m.put("profit", 0.0);
                    return m;
                });
                row.put("betNum", (double) row.get("betNum") + 1);
                row.put("bet", (double) row.get("bet") + r.bet);
                row.put("profit", (double) row.get("profit") + r.profit);
            }
            return new ArrayList<>(byPlatform.values());
        });
        server.post("/game/app/user/game/orders", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (GameRecords.Record r : page(games.of(account.uid, call.param("date"), call.param("gamePlatform")),
                    (int) call.longParam("page", 0))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("gamePlatform", r.platform);
                m.put("gameName", r.game);
                m.put("bet", r.bet);
                m.put("profit", r.profit);
                rows.add(m);
            }
            return rows;
        });

        server.get("/config/app/config/cserver", call -> Arrays.asList(
                service("Online service", 2, server.url() + "/service/chat", ""),
                service("QQ service", 1, "", "800123456")));
        server.get("/config/app/config/system/notice", call -> Arrays.asList(
                notice("Welcome", "Recharge and withdraw around the clock."),
                notice("Maintenance", "Games are serviced every Monday at 03:00.")));
        server.get("/config/app/base/userActivity", call -> Arrays.asList(
                activity(server, "1", "First deposit bonus", 1),
                activity(server, "2", "Weekly rebate", 2)));
        server.get("/config/app/config/area", call -> Arrays.asList(
                area("Hanoi", "Ba Dinh", "Hoan Kiem"),
                area("Ho Chi Minh City", "District 1", "District 3"),
                area("Da Nang")));
        server.get("/config/app/config/emotion", call -> profileItems("emotion", "Single", "In love", "Married"));
        server.get("/config/app/config/job", call -> profileItems("job", "Student", "Engineer", "Designer"));
    }

    /** The page'th slice of PAGE_SIZE items (page 0 first). */
    static <T> List<T> page(List<T> items, int page) {
        return WalletRoutes.page(items, Math.max(0, page), PAGE_SIZE);
    }

    /** One row per other user the account exchanged letters with, newest conversation first. */
    private static List<Map<String, Object>> conversations(BackendServer server, State state, long uid) {
        Map<Long, Map<String, Object>> rows = new LinkedHashMap<>();
        synchronized (state) {
            for (int i = state.letters.size() - 1; i >= 0; i--) {
                Letter letter = state.letters.get(i);
                if (!letter.seenBy(uid)) continue;
                long other = letter.other(uid);
                Map<String, Object> row = rows.get(other);
                if (row == null) {
                    Accounts.Account user = server.accounts.byUid(other);
                    row = new LinkedHashMap<>();
                    row.put("uid", other);
                    row.put("nickname", user == null ? "" : user.nickname);
                    row.put("avatar", user == null ? "" : user.avatar);
                    row.put("sex", user == null ? 0 : user.sex);
                    row.put("userLevel", user == null ? 0 : user.userLevel);
                    row.put("letterId", letter.id);
                    row.put("content", letter.content);
                    row.put("timestamp", letter.time);
                    row.put("unReadCount", 0);
                    rows.put(other, row);
                }
                if (letter.to == uid && !letter.read) row.put("unReadCount", (int) row.get("unReadCount") + 1);
            }
        }
        return new ArrayList<>(rows.values());
    }

    /** A letter as the app's Letter: sendUid is the sender, otherUid the receiver, nickname and avatar the sender's. */
    private static Map<String, Object> letterJson(BackendServer server, Letter letter) {
        Accounts.Account sender = server.accounts.byUid(letter.from);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("letterId", letter.id);
        m.put("sendUid", letter.from);
        m.put("otherUid", letter.to);
        m.put("nickname", sender == null ? "" : sender.nickname);
        m.put("avatar", sender == null ? "" : sender.avatar);
        m.put("sex", sender == null ? 0 : sender.sex);
        m.put("userLevel", sender == null ? 0 : sender.userLevel);
        m.put("content", letter.content);
        m.put("timestamp", letter.time);
        m.put("read", letter.read ? 1 : 0);
        return m;
    }

    /** An area (the app's AreaBean) with its cities as children. */
    private static Map<String, Object> area(String name, String... cities) {
        List<Map<String, Object>> children = new ArrayList<>();
        for (String city : cities) children.add(java.util.Collections.singletonMap("name", city));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("children", children);
        return m;
    }

    /** The emotion or job entries (the app's JobItemBaen); the picked info is what the profile keeps. */
    private static List<Map<String, Object>> profileItems(String type, String... infos) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < infos.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", i + 1);
            m.put("sideCode", "1");
            m.put("type", type);
            m.put("info", infos[i]);
            items.add(m);
        }
        return items;
    }

    private static Map<String, Object> service(String nickname, int type, String url, String customId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nickname", nickname);
        m.put("icon", "");
        m.put("type", type);
        m.put("url", url);
        m.put("customId", customId);
        return m;
    }

    private static Map<String, Object> notice(String title, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("content", content);
        m.put("createTime", System.currentTimeMillis());
        return m;
    }

    private static Map<String, Object> activity(BackendServer server, String id, String name, int type) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("type", type);
        m.put("isOpen", 1);
        m.put("imgUrl", "");
        m.put("jumpUrl", server.url() + "/activity/" + id + "?id=" + id);
        return m;
    }
}
