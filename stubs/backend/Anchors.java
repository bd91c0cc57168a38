// Backend replacement (stubs/backend): the anchors the server keeps, who follows whom, and the gifts
// sent (the rank lists are summed from them). A few anchors and fans are there from the start, as a
// real server has its data; areas add gifts with gift() and read the anchors' rooms from here. A
// gift earns its anchor SHARE of its value as income (Accounts.Account.anchorCoin).
package backend;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Anchors {
    private static final long DAY = 24L * 3600 * 1000;
    /** The part of a gift's value that is its anchor's income. */
    public static final double SHARE = 0.5;

    public static final class Anchor {
        public final Accounts.Account account;
        public final String tag;
        public long liveId;
        public boolean living;
        /** When the current live began (epoch ms). */
        public long liveStart;
        /** Viewers in the room now. */
        public long viewers;
        /** 0 public, 1 paid by the minute, 2 paid per show, 3 password. */
        public int type;
        public int price;
        /** The uid of the family manager the anchor belongs to (0: none). */
        public long family;

        Anchor(Accounts.Account account, String tag, long liveId, boolean living, long viewers) {
            this.account = account;
            this.tag = tag;
            this.liveId = liveId;
            this.living = living;
            this.viewers = viewers;
        }
    }

    private static final class Gift {
        final long from;
        final long to;
        final long value;
        final long time;

        Gift(long from, long to, long value, long time) {
            this.from = from;
            this.to = to;
            this.value = value;
            this.time = time;
        }
    }

    private final Accounts accounts;
    private final List<Anchor> anchors = new ArrayList<>();
    private final Map<Long, Set<Long>> following = new HashMap<>();
    private final List<Gift> gifts = new ArrayList<>();
    private long nextLiveId = 80001;

    Anchors(Accounts accounts) {
        this.accounts = accounts;
        long now = System.currentTimeMillis();
        Anchor linh = add(20001, "Linh", "Music", 70001, true, 1280);
        Anchor mai = add(20002, "Mai", "Games", 70002, true, 860);
        Anchor tuan = add(20003, "Tuan", "Music", 70003, true, 455);
        Anchor hoa = add(20004, "Hoa", "Games", 0, false, 0);
        // the seeded lives began an hour ago
        for (Anchor anchor : anchors) anchor.liveStart = now - DAY / 24;
        mai.type = 1;
        mai.price = 10;
        long bao = accounts.seed(30001, "Bao").uid;
        long chi = accounts.seed(30002, "Chi").uid;
        gift(bao, linh.account.uid, 500, now);
        gift(chi, mai.account.uid, 300, now);
        gift(chi, mai.account.uid, 900, now - 3 * DAY);
        gift(bao, tuan.account.uid, 200, now - 3 * DAY);
        gift(bao, hoa.account.uid, 1000, now - 20 * DAY);
    }

    public static Anchors of(BackendServer server) {
        return server.state(Anchors.class, () -> new Anchors(server.accounts));
    }

    private Anchor add(long uid, String nickname, String tag, long liveId, boolean living, long viewers) {
        Accounts.Account account = accounts.seed(uid, nickname);
        account.signature = "Hello from " + nickname;
        account.userLevel = 10;
        Anchor anchor = new Anchor(account, tag, liveId, living, viewers);
        anchors.add(anchor);
        return anchor;
    }

    /** The account goes live with the tag as the pusher would (the app has none): an anchor from now on, in a new live. */
    public synchronized Anchor goLive(Accounts.Account account, String tag) {
        Anchor anchor = byUid(account.uid);
        if (anchor == null) anchors.add(anchor = new Anchor(account, tag, 0, false, 0));
        anchor.liveId = nextLiveId++;
        anchor.living = true;
        anchor.liveStart = System.currentTimeMillis();
        return anchor;
    }

    public synchronized Anchor byUid(long uid) {
        for (Anchor anchor : anchors) {
            if (anchor.account.uid == uid) return anchor;
        }
        return null;
    }

    /** The anchors of the family the manager runs, in the order they were added. */
    public synchronized List<Anchor> family(long manager) {
        List<Anchor> list = new ArrayList<>();
        for (Anchor anchor : anchors) {
            if (anchor.family == manager) list.add(anchor);
        }
        return list;
    }

    /** Living anchors with the tag (any tag when empty), most viewers first. */
    public synchronized List<Anchor> living(String tag) {
        List<Anchor> list = new ArrayList<>();
        for (Anchor anchor : anchors) {
            if (anchor.living && (tag == null || tag.isEmpty() || tag.equalsIgnoreCase(anchor.tag))) list.add(anchor);
        }
        list.sort(Comparator.comparingLong((Anchor a) -> a.viewers).reversed());
        return list;
    }

    /** Anchors whose name contains the keyword, ignoring case, or whose id is the keyword. */
    public synchronized List<Anchor> search(String keyword) {
        List<Anchor> list = new ArrayList<>();
        String key = keyword == null ? "" : keyword.trim().toLowerCase();
        if (key.isEmpty()) return list;
        for (Anchor anchor : anchors) {
            if (anchor.account.nickname.toLowerCase().contains(key) || String.valueOf(anchor.account.uid).equals(key)) {
                list.add(anchor);
            }
        }
        return list;
    }

    public synchronized void follow(long fan, long uid, boolean follow) {
        Set<Long> set = following.computeIfAbsent(fan, k -> new LinkedHashSet<>());
        if (follow) set.add(uid); else set.remove(uid);
    }

    public synchronized boolean follows(long fan, long uid) {
        return following.getOrDefault(fan, new LinkedHashSet<>()).contains(uid);
    }

    /** The anchors the fan follows, in the order followed. */
    public synchronized List<Anchor> followed(long fan) {
        List<Anchor> list = new ArrayList<>();
        for (long uid : following.getOrDefault(fan, new LinkedHashSet<>())) {
            Anchor anchor = byUid(uid);
            if (anchor != null) list.add(anchor);
        }
        return list;
    }

    /** Everyone the fan follows, anchors or not, in the order followed. */
    public synchronized List<Long> followingOf(long fan) {
        return new ArrayList<>(following.getOrDefault(fan, new LinkedHashSet<>()));
    }

    /** The users who follow uid, lowest uid first. */
    public synchronized List<Long> fansOf(long uid) {
        List<Long> fans = new ArrayList<>();
        for (Map.Entry<Long, Set<Long>> e : following.entrySet()) {
            if (e.getValue().contains(uid)) fans.add(e.getKey());
        }
        fans.sort(null);
        return fans;
    }

    /** A gift of the given value from one user to an anchor, now or at the given time. */
    public synchronized void gift(long from, long to, long value, long time) {
        gifts.add(new Gift(from, to, value, time));
        Accounts.Account anchor = accounts.byUid(to);
        synchronized (accounts) {
            if (anchor != null) anchor.anchorCoin += value * SHARE;
        }
    }

    /** The value of the gifts an anchor received from..to (milliseconds). */
    public synchronized long received(long uid, long from, long to) {
        long sum = 0;
        for (Gift gift : gifts) {
            if (gift.to == uid && gift.time >= from && gift.time < to) sum += gift.value;
        }
        return sum;
    }

    /**
     * Gift values summed per user over a period: period 1 today, 2 the last 7 days, 3 the last 30
     * days, 4 yesterday, anything else all time. byReceiver sums what anchors received, else what
     * users sent; toAnchor (when not 0) counts only gifts to that anchor. Highest first.
     */
    public synchronized LinkedHashMap<Long, Long> totals(int period, boolean byReceiver, long toAnchor) {
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long now = System.currentTimeMillis();
        long from = period == 1 ? midnight : period == 2 ? now - 7 * DAY : period == 3 ? now - 30 * DAY
                : period == 4 ? midnight - DAY : Long.MIN_VALUE;
        long to = period == 4 ? midnight : Long.MAX_VALUE;
        Map<Long, Long> sums = new HashMap<>();
        for (Gift gift : gifts) {
            if (gift.time < from || gift.time >= to || (toAnchor != 0 && gift.to != toAnchor)) continue;
            sums.merge(byReceiver ? gift.to : gift.from, gift.value, Long::sum);
        }
        LinkedHashMap<Long, Long> sorted = new LinkedHashMap<>();
        sums.entrySet().stream().sorted(Map.Entry.<Long, Long>comparingByValue().reversed())
                .forEach(e -> sorted.put(e.getKey(), e.getValue()));
        return sorted;
    }

    /** The anchor as the app's Anchor JSON, with whether the viewer (0: nobody) follows it. */
    public synchronized Map<String, Object> toJson(Anchor anchor, long viewer) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("anchorId", anchor.account.uid);
        a.put("uid", anchor.account.uid);
        a.put("liveId", anchor.living ? anchor.liveId : 0);
        a.put("nickname", anchor.account.nickname);
        a.put("avatar", anchor.account.avatar);
        a.put("signature", anchor.account.signature);
        a.put("type", anchor.type);
        a.put("price", anchor.price);
        a.put("rq", anchor.viewers);
        a.put("living", anchor.living);
        a.put("follow", follows(viewer, anchor.account.uid));
        a.put("isAd", 0);
        return a;
    }
}
