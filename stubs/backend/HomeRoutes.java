// Backend replacement (stubs/backend): the home tab. Live lists (all, by tag, the home sections),
// follow and unfollow, the followed anchors, search by name or id, the rank config, rank lists of
// anchors and rich users per period and an anchor's contributors, all from Anchors' state.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HomeRoutes implements Routes {
    /** Rank list types of the rank config: anchors by gifts received, users by gifts sent. */
    static final int RANK_ANCHORS = 1;
    static final int RANK_RICH = 2;

    @Override
    public void register(BackendServer server) {
        Anchors anchors = Anchors.of(server);
        server.post("/live/app/anchor/live/list", call -> {
            // "All", the first live tag (ConfigRoutes), lists every live anchor
            String tag = "All".equals(call.param("tag")) ? "" : call.param("tag");
            return list(anchors, anchors.living(tag), viewer(call));
        });
        server.post("/live/app/anchor/follow/list", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            List<Anchors.Anchor> followed = new ArrayList<>();
            for (Anchors.Anchor anchor : anchors.followed(account.uid)) {
                // type 2 asks for every followed anchor, any other type only those live now
                if (call.longParam("type", 2) == 2 || anchor.living) followed.add(anchor);
            }
            return list(anchors, followed, account.uid);
        });
        server.post("/member/app/follow", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            long uid = call.longParam("followUid", 0);
            if (server.accounts.byUid(uid) == null || uid == account.uid) return Reply.error(404, "no user " + uid);
            boolean follow = Boolean.parseBoolean(call.param("follow"));
            anchors.follow(account.uid, uid, follow);
            return follow;
        });
        server.post("/live/app/anchor/search", call -> list(anchors, anchors.search(call.param("keyword")), viewer(call)));
        server.get("/config/app/home/info", call -> homeSections(anchors, viewer(call)));
        server.get("/config/app/config/rank", call -> Arrays.asList(
                rankConfig(RANK_ANCHORS, "Anchors"), rankConfig(RANK_RICH, "Rich")));
        server.post("/fuse/app/rank/rank/detail", call -> {
            boolean anchorsList = call.longParam("type", RANK_ANCHORS) == RANK_ANCHORS;
            return ranks(server, anchors, anchors.totals((int) call.longParam("rankType", 1), anchorsList, 0), viewer(call));
        });
        BackendServer.Handler contributors = call -> {
            long anchorId = call.longParam("anchorId", 0);
            long viewer = viewer(call);
            Map<String, Object> lists = new LinkedHashMap<>();
            lists.put("dayList", ranks(server, anchors, anchors.totals(1, false, anchorId), viewer));
            lists.put("weekList", ranks(server, anchors, anchors.totals(2, false, anchorId), viewer));
            lists.put("moonList", ranks(server, anchors, anchors.totals(3, false, anchorId), viewer));
            lists.put("allList", ranks(server, anchors, anchors.totals(0, false, anchorId), viewer));
            lists.put("guardList", new ArrayList<>());
            return lists;
        };
        server.post("/fuse/app/rank/anchor/list", contributors);
        server.post("/fuse/app/rank/anchorPK/list", contributors);
    }

    private static long viewer(Call call) {
        Accounts.Account account = call.account();
        return account == null ? 0 : account.uid;
    }

    private static List<Map<String, Object>> list(Anchors anchors, List<Anchors.Anchor> list, long viewer) {
        List<Map<String, Object>> json = new ArrayList<>();
        for (Anchors.Anchor anchor : list) json.add(anchors.toJson(anchor, viewer));
        return json;
    }

    /** "Hot": every live anchor in a grid (type 1); then one section a tag, Games as a row (type 3). */
    private static List<Map<String, Object>> homeSections(Anchors anchors, long viewer) {
        List<Map<String, Object>> sections = new ArrayList<>();
        sections.add(section(1, "Hot", 1, list(anchors, anchors.living(""), viewer)));
        sections.add(section(2, "Music", 1, list(anchors, anchors.living("Music"), viewer)));
        sections.add(section(3, "Games", 3, list(anchors, anchors.living("Games"), viewer)));
        return sections;
    }

    private static Map<String, Object> section(int id, String name, int type, List<Map<String, Object>> live) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("id", id);
        s.put("name", name);
        s.put("type", type);
        s.put("sort", id);
        s.put("more", 1);
        s.put("liveList", live);
        return s;
    }

    private static Map<String, Object> rankConfig(int rankType, String name) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("rankType", rankType);
        c.put("cnName", name);
        c.put("children", Arrays.asList(period(rankType * 10 + 1, "Day", "day", "1"),
                period(rankType * 10 + 2, "Week", "week", "2"), period(rankType * 10 + 3, "Month", "month", "3"),
                period(rankType * 10 + 4, "Yesterday", "bday", "4")));
        return c;
    }

    private static Map<String, Object> period(int id, String name, String nickname, String code) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("configRankId", id);
        p.put("cnName", name);
        p.put("nickname", nickname);
        p.put("rankPeriodCode", code);
        return p;
    }

    /** Users with their totals as the app's Rank JSON; behindValue is the gap to the one above. */
    private static List<Map<String, Object>> ranks(BackendServer server, Anchors anchors, Map<Long, Long> totals, long viewer) {
        List<Map<String, Object>> list = new ArrayList<>();
        long above = -1;
        for (Map.Entry<Long, Long> e : totals.entrySet()) {
            Accounts.Account account = server.accounts.byUid(e.getKey());
            if (account == null) continue;
            Anchors.Anchor anchor = anchors.byUid(account.uid);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("uid", account.uid);
            r.put("anchorId", anchor == null ? 0 : account.uid);
            r.put("liveId", anchor != null && anchor.living ? anchor.liveId : 0);
            r.put("nickname", account.nickname);
            r.put("avatar", account.avatar);
            r.put("signature", account.signature);
            r.put("sex", account.sex);
            r.put("userLevel", account.userLevel);
            r.put("rankObjectLevel", account.userLevel);
            r.put("rq", anchor == null ? 0 : anchor.viewers);
            r.put("rankValue", e.getValue());
            r.put("behindValue", above < 0 ? 0 : above - e.getValue());
            r.put("follow", anchors.follows(viewer, account.uid));
            list.add(r);
            above = e.getValue();
        }
        return list;
    }
}
