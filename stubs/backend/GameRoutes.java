// Backend replacement (stubs/backend): the game tab's third-party platforms and the app's own games
// (platform 0: dice, red packet, the lotteries and the card games, with their bet boards). Their games (gameTypesNew),
// a game's page URL for a logged-in player (forwardGame; the games themselves are outside pages, not
// served here), and each account's credit on each platform: moved out of the main balance into a
// platform and back, read for one platform or all, recalled all at once.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GameRoutes implements Routes {
    /** A platform: the id the app sends (gameType, gamePlatformId), its client path and its verbs. */
    static final class Platform {
        final int id;
        final String name;
        final String path;
        final String balance;
        final String out;
        final String in;

        Platform(int id, String name, String path, String balance, String out, String in) {
            this.id = id;
            this.name = name;
            this.path = path;
            this.balance = balance;
            this.out = out;
            this.in = in;
        }
    }

    /** Out moves money from the main balance into the platform, in moves it back (as the wallet screens use them). */
    static final List<Platform> PLATFORMS = Arrays.asList(
            new Platform(1, "KY", "/kygame-client/user/", "balance", "balanceDown", "balanceUp"),
            new Platform(34, "FW", "/fwgame-client/user/", "balance", "balanceDown", "balanceUp"),
            new Platform(7, "SB", "/sbgame-client/user/sbGame/", "getbalance", "creditOut", "creditIn"),
            new Platform(14, "CMD", "/cmdgame-client/user/cmdGame/", "getbalance", "creditOut", "creditIn"),
            new Platform(20, "JDB", "/jdbgame-client/user/jdbGame/", "getbalance", "creditOut", "creditIn"),
            new Platform(21, "JILI", "/jiligame-client/user/jiliGame/", "getbalance", "creditOut", "creditIn"),
            new Platform(22, "JOKER", "/jokergame-client/user/jokerGame/", "getbalance", "creditOut", "creditIn"),
            new Platform(23, "SA", "/sagame-client/user/saGame/", "getbalance", "creditOut", "creditIn"),
            new Platform(24, "SBO", "/sbogame-client/user/sboGame/", "getbalance", "creditOut", "creditIn"),
            new Platform(30, "PG", "/pggame-client/user/pgGame/", "getbalance", "creditOut", "creditIn"),
            new Platform(31, "BG", "/bggame-client/user/bGame/", "getbalance", "creditOut", "creditIn"),
            new Platform(32, "AE", "/aegame-client/user/aeGame/", "getbalance", "creditOut", "creditIn"),
            new Platform(33, "DJ", "/djgame-client/user/djGame/", "getbalance", "creditOut", "creditIn"));

    /** Each account's credit on each platform. */
    public static final class Credits {
        private final Map<Long, Map<Integer, Double>> byUid = new HashMap<>();

        public synchronized double get(long uid, int platform) {
            return byUid.getOrDefault(uid, Collections.emptyMap()).getOrDefault(platform, 0.0);
        }

        /** Moves money between the main balance and the platform; false when the source lacks it. */
        synchronized boolean move(Accounts accounts, Accounts.Account account, int platform, double money, boolean intoGame) {
            double credit = get(account.uid, platform);
            if (money <= 0 || (!intoGame && credit < money) || !accounts.credit(account, intoGame ? -money : money)) {
                return false;
            }
            byUid.computeIfAbsent(account.uid, k -> new HashMap<>()).put(platform, credit + (intoGame ? money : -money));
            return true;
        }
    }

    @Override
    public void register(BackendServer server) {
        Credits credits = server.state(Credits.class, Credits::new);
        DiceGame.register(server);
        RedPacketGame.register(server);
        // The lottery area (registered before this one) answers the game list and the bets; the
        // dice and red-packet games join its list, and a red-packet bet is a grab here.
        BackendServer.Handler lotteryBet = server.handler("POST", "/lottery/app/lottery/lotteryBet");
        server.post("/lottery/app/lottery/lotteryBet", call -> "hbjl".equals(call.param("lotteryName"))
                ? RedPacketGame.grab(server, call) : lotteryBet.handle(call));
        for (String method : new String[]{"GET", "POST"}) {
            BackendServer.Handler lotteries = server.handler(method, "/lottery/app/cp/listNew");
            BackendServer.Handler withOwnGames = call -> {
                List<Object> list = new ArrayList<>((List<?>) lotteries.handle(call));
                list.add(ownGame("szyx", "Dice Ladder", "Bet that the next roll is above or below the shown die, "
                        + "or odd or even; a win rides on to the next level, up to five, until you collect it."));
                list.add(ownGame("hbjl", "Red Packet Relay", "Grab a share of the round's red packet for the room's stake; "
                        + "the smallest share sends the next round's packet with its stake."));
                return list;
            };
            if (method.equals("GET")) server.get("/lottery/app/cp/listNew", withOwnGames);
            else server.post("/lottery/app/cp/listNew", withOwnGames);
        }
        // Their bet boards join the lottery area's, so their screens find them by game name.
        BackendServer.Handler boards = server.handler("POST", "/lottery/app/lottery/getLotteryPowerNew");
        server.post("/lottery/app/lottery/getLotteryPowerNew", call -> {
            List<Object> list = new ArrayList<>((List<?>) boards.handle(call));
            list.add(board("szyx", "D", "X", "单", "双"));
            list.add(board("hbjl", "hb"));
            return list;
        });
        server.get("/game/app/user/game/gameTypesNew", call -> catalogue(server));
        server.post("/game/app/user/game/forwardGame", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            Map<String, Object> game = findGame(catalogue(server), call.longParam("gameType", -1), call.param("gameId"));
            if (game == null) return Reply.error(404, "no game " + call.param("gameId"));
            return gameUrl(server, account, game.get("type"), call.param("gameId"));
        });
        for (Platform platform : PLATFORMS) {
            server.post(platform.path + platform.balance, call -> withAccount(call, account ->
                    money(credits.get(account.uid, platform.id))));
            server.post(platform.path + platform.out, call -> withAccount(call, account ->
                    transfer(server, credits, account, platform.id, call.longParam("money", 0), true)));
            server.post(platform.path + platform.in, call -> withAccount(call, account ->
                    transfer(server, credits, account, platform.id, call.longParam("money", 0), false)));
        }
        server.post("/cmdgame-client/user/cmdGame/forwardGame", call -> withAccount(call, account ->
                new com.google.gson.Gson().toJson(Collections.singletonMap("url",
                        gameUrl(server, account, 14, call.param("gameType"))))));
        server.post("/game/app/user/game/creditOut", call -> withAccount(call, account ->
                transfer(server, credits, account, (int) call.longParam("gamePlatformId", -1), call.longParam("money", 0), true)));
        server.post("/game/app/user/game/creditIn", call -> withAccount(call, account ->
                transfer(server, credits, account, (int) call.longParam("gamePlatformId", -1), call.longParam("money", 0), false)));
        BackendServer.Handler balances = call -> withAccount(call, account -> balances(credits, account));
        server.get("/game/app/user/game/getAllBalance", balances);
        server.post("/game/app/user/game/balance", balances);
        server.post("/game/app/user/game/recallAll", call -> withAccount(call, account -> {
            for (Platform platform : PLATFORMS) {
                double credit = credits.get(account.uid, platform.id);
                if (credit > 0) credits.move(server.accounts, account, platform.id, credit, false);
            }
            return balances(credits, account);
        }));
    }

    private static Map<String, Object> ownGame(String code, String name, String rules) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("name", code);
        g.put("chinese", name);
        g.put("icon", "");
        g.put("iconType", 1);
        g.put("type", 1);
        g.put("playMethod", rules);
        return g;
    }

    private static Map<String, Object> board(String code, String... methods) {
        List<Object> thirds = new ArrayList<>();
        for (String method : methods) {
            Map<String, Object> third = new LinkedHashMap<>();
            third.put("lotteryBetMethodShow", method);
            third.put("lotteryType", method);
            third.put("playName", method);
            third.put("type", code);
            third.put("lottery", code);
            third.put("method", method);
            third.put("status", "1");
            thirds.add(third);
        }
        Map<String, Object> child = new LinkedHashMap<>();
        child.put("gameChildName", code);
        child.put("thridItemList", thirds);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("gameName", code);
        item.put("childList", Collections.singletonList(child));
        return item;
    }

    private interface AccountHandler {
        Object handle(Accounts.Account account);
    }

    private static Object withAccount(Call call, AccountHandler handler) {
        Accounts.Account account = call.account();
        return account == null ? Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in") : handler.handle(account);
    }

    private static Object transfer(BackendServer server, Credits credits, Accounts.Account account, int platform, long money, boolean intoGame) {
        if (PLATFORMS.stream().noneMatch(p -> p.id == platform)) return Reply.error(404, "no platform " + platform);
        if (money <= 0) return Reply.error(400, "The amount must be above zero");
        if (!credits.move(server.accounts, account, platform, money, intoGame)) return Reply.error(400, "Insufficient balance");
        return money(credits.get(account.uid, platform));
    }

    /** The per-platform answers are a JSON text {"money": credit} that the wallet screens parse. */
    private static String money(double credit) {
        return "{\"money\":" + (long) credit + "}";
    }

    private static List<Map<String, Object>> balances(Credits credits, Accounts.Account account) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Platform platform : PLATFORMS) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("gamePlatformId", String.valueOf(platform.id));
            b.put("gamePlatformName", platform.name);
            b.put("rate", "1");
            b.put("balance", credits.get(account.uid, platform.id));
            b.put("resultStatus", true);
            b.put("uid", account.uid);
            list.add(b);
        }
        return list;
    }

    private static String gameUrl(BackendServer server, Accounts.Account account, Object platform, String gameId) {
        return server.url() + "/game/play/" + platform + "/" + gameId + "?uid=" + account.uid;
    }

    /** The game list: platforms with their games; a category 1 game is a group whose games are its children. */
    static List<Map<String, Object>> catalogue(BackendServer server) {
        return Arrays.asList(
                platform(server, 1, "KY", Arrays.asList(
                        game(server, 101, "Texas Hold'em", 3, 1, "620", 0, null),
                        game(server, 102, "Blackjack", 3, 1, "600", 0, null),
                        game(server, 103, "Baccarat", 3, 1, "910", 0, null))),
                platform(server, 20, "JDB", Arrays.asList(
                        game(server, 201, "Slots", 1, 20, "slots", 1, Arrays.asList(
                                game(server, 211, "Lucky Seven", 2, 20, "14001", 0, null),
                                game(server, 212, "Fortune Tree", 2, 20, "14002", 0, null))),
                        game(server, 202, "Fishing", 2, 20, "7001", 0, null),
                        game(server, 203, "Dragon Fishing", 2, 20, "7002", 0, null))),
                platform(server, 14, "CMD", Collections.singletonList(
                        game(server, 301, "Sports", 1, 14, "sports", 0, null))),
                // The app's own games (platform 0) open their own screens.
                platform(server, 0, "LIVE", Arrays.asList(
                        game(server, 401, "Dice Ladder", 2, 0, "szyx", 0, null),
                        game(server, 402, "Red Packet Relay", 2, 0, "hbjl", 0, null),
                        game(server, 403, "Fish Prawn Crab", 2, 0, "yuxx", 0, null),
                        game(server, 404, "Fast 3", 2, 0, "jsks", 0, null),
                        game(server, 405, "Color Dice", 2, 0, "sd", 0, null),
                        game(server, 406, "Dragon Tiger", 2, 0, "nhnn", 0, null),
                        game(server, 407, "Bull Bull", 2, 0, "brnn", 0, null))));
    }

    private static Map<String, Object> platform(BackendServer server, int id, String name, List<Map<String, Object>> games) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", id);
        p.put("name", name);
        p.put("icon", server.url() + "/game/icon/platform" + id + ".png");
        p.put("list", games);
        return p;
    }

    private static Map<String, Object> game(BackendServer server, long id, String name, int iconType, int platform,
                                            String gameId, int category, List<Map<String, Object>> children) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("id", id);
        g.put("name", name);
        g.put("icon", server.url() + "/game/icon/" + id + ".png");
        g.put("iconType", iconType);
        g.put("type", platform);
        g.put("gameId", gameId);
        g.put("category", category);
        g.put("children", children);
        return g;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> findGame(List<Map<String, Object>> games, long platform, String gameId) {
        for (Map<String, Object> game : games) {
            List<Map<String, Object>> inner = (List<Map<String, Object>>) (game.containsKey("list") ? game.get("list") : game.get("children"));
            if (!game.containsKey("list") && ((Number) game.get("type")).longValue() == platform
                    && game.get("gameId").equals(gameId) && !Integer.valueOf(1).equals(game.get("category"))) {
                return game;
            }
            Map<String, Object> found = inner == null ? null : findGame(inner, platform, gameId);
            if (found != null) return found;
        }
        return null;
    }
}
