// Backend replacement (stubs/backend): the wallet. Recharge types, channels and amounts; recharge
// orders (third-party page, bank transfer, USDT) are recorded unpaid: payment happens outside, so
// nothing here marks an order paid; only a test's own call to Wallet.markPaid does, which credits the
// balance. Withdraw bank cards and USDT addresses per user; withdrawals checked against the channel's
// limits, the payment password (the login password) and the balance, which goes down; the statement,
// rule, account changes, withdraw records, and diamonds bought with coins. Anchor income
// (Account.anchorCoin) turns into coins one to one, and its withdrawals (type 2) take from it.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WalletRoutes implements Routes {
    static final int PAGE = 20;
    private static final double[] DIAMONDS = {10, 10, 100, 105, 500, 550};

    /** What the server keeps about money, per user; ids count up across all users. */
    public static final class Wallet {
        final List<Map<String, Object>> orders = new ArrayList<>();
        final List<Map<String, Object>> cards = new ArrayList<>();
        final List<Map<String, Object>> usdt = new ArrayList<>();
        final List<Map<String, Object>> withdrawals = new ArrayList<>();
        final List<Map<String, Object>> changes = new ArrayList<>();
        final List<Map<String, Object>> diamondRecords = new ArrayList<>();
        final List<Map<String, Object>> exchanges = new ArrayList<>();
        private long nextId = 1;

        synchronized long id() {
            return nextId++;
        }

        /** The user's recharge orders, oldest first. */
        public synchronized List<Map<String, Object>> orders(long uid) {
            return of(orders, uid);
        }

        /** The payment stand-in's only way to settle an order: the test's own call. Credits the balance once. */
        public synchronized void markPaid(Accounts accounts, long orderId) {
            for (Map<String, Object> order : orders) {
                if (((Number) order.get("id")).longValue() == orderId && !(Boolean) order.get("paid")) {
                    order.put("paid", true);
                    accounts.credit(accounts.byUid((Long) order.get("uid")), ((Number) order.get("gold")).doubleValue());
                }
            }
        }

        synchronized Map<String, Object> add(List<Map<String, Object>> list, long uid, Object... keyValues) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", id());
            row.put("uid", uid);
            row.put("time", System.currentTimeMillis());
            for (int i = 0; i + 1 < keyValues.length; i += 2) row.put((String) keyValues[i], keyValues[i + 1]);
            list.add(row);
            return row;
        }

        static List<Map<String, Object>> of(List<Map<String, Object>> list, long uid) {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> row : list) if ((Long) row.get("uid") == uid) mine.add(row);
            return mine;
        }
    }

    interface AccountHandler {
        Object handle(Call call, Accounts.Account account, Wallet wallet) throws Exception;
    }

    private static BackendServer.Handler signedIn(BackendServer server, AccountHandler handler) {
        return call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            return handler.handle(call, account, server.state(Wallet.class, Wallet::new));
        };
    }

    @Override
    public void register(BackendServer server) {
        server.get("/pay/app/payList", call -> Arrays.asList(type(1, "Online payment"), type(2, "Bank transfer"), type(3, "USDT")));
        server.get("/pay/app/payListInfo", call -> channels(server, call.longParam("id", 0)));
        server.post("/pay/app/thirdOrder", signedIn(server, (call, account, wallet) -> {
            Map<String, Object> order = order(call, account, wallet, "Online payment");
            return "{\"payUrl\":\"" + server.url() + "/pay/page/" + order.get("id") + "\",\"thirdType\":1}";
        }));
        server.post("/pay/app/bankOrder", signedIn(server, (call, account, wallet) -> {
            order(call, account, wallet, "Bank transfer").putAll(fields(call, "bankName", "name", "orderBankNo", "createBank"));
            return "ok";
        }));
        server.post("/pay/app/usdtOrder", signedIn(server, (call, account, wallet) -> order(call, account, wallet, "USDT").get("id")));
        server.post("/pay/app/usdt/submit", signedIn(server, (call, account, wallet) -> {
            Map<String, Object> order = wallet.add(wallet.orders, account.uid, "kind", "USDT " + call.param("bank"),
                    "money", call.longParam("money", 0), "gold", Double.parseDouble(call.param("prate")), "paid", false);
            return "{\"payHtml\":\"" + server.url() + "/pay/page/" + order.get("id") + "\"}";
        }));
        server.post("/order/pay/bank/history", signedIn(server, (call, account, wallet) -> {
            List<Map<String, Object>> payers = new ArrayList<>();
            for (Map<String, Object> order : wallet.orders(account.uid)) {
                if (order.containsKey("orderBankNo")) payers.add(fields(order, "bankName", "name", "orderBankNo", "createBank"));
            }
            return payers;
        }));
        server.post("/pay/app/bank/list", call -> Arrays.asList(bank("City Bank"), bank("Union Bank"), bank("Harbor Bank")));
        server.post("/pay/app/bank/cards", signedIn(server, (call, account, wallet) -> Wallet.of(wallet.cards, account.uid)));
        server.post("/pay/app/bank/add", signedIn(server, (call, account, wallet) -> saveCard(call, account, wallet, null)));
        server.post("/pay/app/bank/edit", signedIn(server, (call, account, wallet) -> {
            for (Map<String, Object> card : Wallet.of(wallet.cards, account.uid)) {
                if ((Long) card.get("id") == call.longParam("id", -1)) return saveCard(call, account, wallet, card);
            }
            return Reply.error(404, "No such card");
        }));
        server.post("/pay/app/usdt/nets", call -> Arrays.asList(Collections.singletonMap("name", "TRC20"), Collections.singletonMap("name", "ERC20")));
        server.post("/pay/app/usdt/list", signedIn(server, (call, account, wallet) -> Wallet.of(wallet.usdt, account.uid)));
        server.post("/pay/app/usdt/add", signedIn(server, (call, account, wallet) -> {
            if (!account.password.equals(call.param("cashPassword"))) return Reply.error(400, "Wrong payment password");
            if (blank(call.param("name")) || blank(call.param("address")) || blank(call.param("net"))) return Reply.error(400, "Name, address and network are required");
            Map<String, Object> address = wallet.add(wallet.usdt, account.uid, "bankName", call.param("name"), "cardNo", call.param("address"), "bankSub", call.param("net"));
            address.put("cardId", String.valueOf(address.get("id")));
            return "ok";
        }));
        server.post("/pay/app/withdraw/statement", signedIn(server, (call, account, wallet) -> {
            Map<String, Object> statement = new LinkedHashMap<>();
            statement.put("goinCoin", account.goldCoin);
            statement.put("withdraw", true);
            statement.put("withDrawContent", "Withdrawals are reviewed within a day.");
            return statement;
        }));
        server.post("/pay/app/withdraw/rule", call -> Collections.singletonMap("content",
                "Bank card withdrawals: 100 to 50000 each; USDT: 100 to 50000 each. The amount leaves the balance when requested."));
        server.post("/pay/app/withdraw/channel", call -> Arrays.asList(
                withdrawChannel(1, 1, "0", "0"), withdrawChannel(2, 2, "1", "0.14")));
        server.post("/pay/app/withdraw", signedIn(server, (call, account, wallet) -> withdraw(server, call, account, wallet)));
        server.post("/promotion/app/user/withdraw/log", signedIn(server, (call, account, wallet) -> {
            long type = call.longParam("type", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> w : Wallet.of(wallet.withdrawals, account.uid)) {
                if (((Number) w.get("type")).longValue() == type) rows.add(0, w);
            }
            return page(rows, call.longParam("page", 0), 10);
        }));
        server.post("/pay/app/assets/list", signedIn(server, (call, account, wallet) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            boolean rechargeOnly = call.longParam("type", 0) == 1;
            synchronized (wallet) {
                for (Map<String, Object> order : wallet.orders(account.uid)) {
                    boolean paid = (Boolean) order.get("paid");
                    rows.add(change(order, "Recharge " + order.get("money") + (paid ? ", paid" : ", unpaid"), order.get("gold"), 1, paid ? 2 : 1));
                }
                if (!rechargeOnly) {
                    for (Map<String, Object> c : Wallet.of(wallet.changes, account.uid)) {
                        rows.add(change(c, (String) c.get("name"), c.get("goldCoin"), (Integer) c.get("isIncrease"), 0));
                    }
                }
            }
            rows.sort((a, b) -> Long.compare((Long) b.get("id"), (Long) a.get("id")));
            return Collections.singletonMap("centerUserAssetsPlusVOS", page(rows, call.longParam("page", 0), PAGE));
        }));
        server.post("/member/app/anchor/exchange", signedIn(server, (call, account, wallet) -> {
            long amount = call.longParam("amount", 0);
            if (!takeIncome(server.accounts, account, amount)) return Reply.error(RoomRoutes.NOT_ENOUGH_COINS, "Not enough anchor income");
            server.accounts.credit(account, amount);
            wallet.add(wallet.exchanges, account.uid, "anchorCoin", amount, "resultCoin", amount, "createTime", System.currentTimeMillis());
            wallet.add(wallet.changes, account.uid, "name", "Anchor income exchanged", "goldCoin", amount, "isIncrease", 1);
            return account.toUser();
        }));
        server.post("/pay/app/exchange/list", signedIn(server, (call, account, wallet) -> {
            List<Map<String, Object>> rows = Wallet.of(wallet.exchanges, account.uid);
            Collections.reverse(rows);
            return page(rows, call.longParam("page", 0), 10);
        }));
        server.post("/pay/app/diamond/list", call -> diamondList());
        server.post("/pay/app/diamond/exchange", signedIn(server, (call, account, wallet) -> {
            double coins = Double.parseDouble(call.param("goldCoin"));
            for (int i = 0; i < DIAMONDS.length; i += 2) {
                if (DIAMONDS[i] != coins) continue;
                if (!server.accounts.credit(account, -coins)) return Reply.error(400, "Insufficient balance");
                account.diamondCoin += DIAMONDS[i + 1];
                wallet.add(wallet.changes, account.uid, "name", "Diamonds", "goldCoin", coins, "isIncrease", 0);
                wallet.add(wallet.diamondRecords, account.uid, "diamondCoin", (int) DIAMONDS[i + 1], "gmtCreate", System.currentTimeMillis(),
                        "type", 1, "typeTitle", "Bought with coins");
                return diamondList();
            }
            return Reply.error(400, "No such exchange");
        }));
        server.post("/pay/app/diamond/details", signedIn(server, (call, account, wallet) -> {
            List<Map<String, Object>> rows = Wallet.of(wallet.diamondRecords, account.uid);
            // "date" is the month asked for, yyyy-MM
            String month = call.param("date");
            if (!blank(month)) rows.removeIf(r -> !month.equals(new java.text.SimpleDateFormat("yyyy-MM").format(r.get("gmtCreate"))));
            Collections.reverse(rows);
            return page(rows, call.longParam("page", 0), PAGE);
        }));
    }

    private static Object withdraw(BackendServer server, Call call, Accounts.Account account, Wallet wallet) {
        double amount;
        try {
            amount = Double.parseDouble(call.param("name"));
        } catch (RuntimeException e) {
            return Reply.error(400, "Enter an amount");
        }
        Map<String, Object> channel = withdrawChannel(call.longParam("channelId", 0), call.longParam("channelId", 0), "0", "0");
        if (amount < Double.parseDouble((String) channel.get("minMoney"))) return Reply.error(400, "Below the minimum withdrawal");
        if (amount > Double.parseDouble((String) channel.get("maxMoney"))) return Reply.error(400, "Above the maximum withdrawal");
        if (!account.password.equals(call.param("selectCard"))) return Reply.error(400, "Wrong payment password");
        if (blank(call.param("cardNo"))) return Reply.error(400, "Choose a card or address");
        synchronized (wallet) {
            boolean income = call.longParam("type", 1) == 2;
            if (!(income ? takeIncome(server.accounts, account, amount) : server.accounts.credit(account, -amount))) {
                return Reply.error(400, "Insufficient balance");
            }
            wallet.add(wallet.withdrawals, account.uid, "amount", amount, "goldCoin", amount, "cardNo", call.param("cardNo"),
                    "status", 0, "type", call.longParam("type", 1), "updateTime", System.currentTimeMillis());
            if (!income) wallet.add(wallet.changes, account.uid, "name", "Withdrawal", "goldCoin", amount, "isIncrease", 0);
        }
        return "Your withdrawal is being reviewed";
    }

    /** Takes amount from the anchor's income unless it has less; returns whether it did. */
    private static boolean takeIncome(Accounts accounts, Accounts.Account account, double amount) {
        synchronized (accounts) {
            if (amount <= 0 || amount > account.anchorCoin) return false;
            account.anchorCoin -= amount;
            return true;
        }
    }

    private static Map<String, Object> order(Call call, Accounts.Account account, Wallet wallet, String kind) {
        String gold = call.param("sectionGold");
        return wallet.add(wallet.orders, account.uid, "kind", kind, "channel", call.longParam("id", 0),
                "money", call.longParam("trueRmb", call.longParam("rechargeMoneyUsdt", 0)),
                "gold", gold == null ? 0 : Double.parseDouble(gold.replace(",", "")), "paid", false);
    }

    private static Object saveCard(Call call, Accounts.Account account, Wallet wallet, Map<String, Object> card) {
        String cardNo = call.param("cardNo");
        if (blank(call.param("bankName")) || blank(call.param("trueName")) || cardNo == null || !cardNo.matches("\\d{8,24}")) {
            return Reply.error(400, "Enter the bank, the holder and a card number of 8 to 24 digits");
        }
        if (card == null) card = wallet.add(wallet.cards, account.uid);
        card.putAll(fields(call, "bankName", "trueName", "cardNo"));
        return "ok";
    }

    private static Map<String, Object> type(int id, String name) {
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("id", id);
        type.put("name", name);
        return type;
    }

    /** The channels of a recharge type: 1 a third-party page, 2 a bank transfer (payType 1), 3 USDT (payType 2). */
    private static List<Map<String, Object>> channels(BackendServer server, long typeId) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", typeId * 10 + 1);
        c.put("type", typeId == 1 ? 3 : typeId == 2 ? 1 : 2);
        c.put("payType", typeId == 1 ? 3 : typeId == 2 ? 1 : 2);
        c.put("payFlag", typeId == 1 ? "online" : typeId == 2 ? "bank" : "usdt");
        c.put("channelCnName", typeId == 1 ? "Quick pay" : typeId == 2 ? "City Bank" : "TRC20");
        c.put("channelVtName", "Fox Payee");
        c.put("trueName", "Fox Payee");
        c.put("bankSub", "Main branch");
        c.put("supportBank", typeId == 3 ? "TQ7f3wallet0address0for0deposits" : typeId == 2 ? "6222000011112222" : "");
        c.put("rate", typeId == 3 ? 7 : 1);
        c.put("reward", 0);
        c.put("lowest", typeId == 3 ? 10 : 100);
        c.put("highest", 50000);
        c.put("sizeStatus", 1);
        c.put("appWebViewPay", true);
        c.put("submitUrl", server.url() + "/pay/app/usdt/submit");
        List<Map<String, Object>> products = new ArrayList<>();
        for (long rmb : new long[]{100, 200, 500, 1000}) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("code", "P" + rmb);
            p.put("userRmb", rmb);
            p.put("goldCoin", rmb * ((Number) c.get("rate")).doubleValue());
            p.put("reward", 0);
            products.add(p);
        }
        c.put("payProducts", products);
        return typeId >= 1 && typeId <= 3 ? Collections.singletonList(c) : new ArrayList<>();
    }

    static Map<String, Object> withdrawChannel(long id, long type, String charge, String rate) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", id);
        c.put("type", type);
        c.put("charge", charge);
        c.put("minMoney", "100");
        c.put("maxMoney", "50000");
        c.put("rate", rate);
        c.put("logs", "");
        if (type == 2) c.put("nets", Arrays.asList(Collections.singletonMap("name", "TRC20"), Collections.singletonMap("name", "ERC20")));
        return c;
    }

    private static List<Map<String, Object>> diamondList() {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < DIAMONDS.length; i += 2) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(i / 2 + 1));
            item.put("coinVal", DIAMONDS[i]);
            item.put("diamondVal", (int) DIAMONDS[i + 1]);
            items.add(item);
        }
        return items;
    }

    private static Map<String, Object> bank(String name) {
        Map<String, Object> bank = new LinkedHashMap<>();
        bank.put("bankName", name);
        bank.put("img", "");
        return bank;
    }

    private static Map<String, Object> change(Map<String, Object> row, String name, Object gold, int increase, int status) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", row.get("id"));
        c.put("gmtCreate", row.get("time"));
        c.put("name", name);
        c.put("goldCoin", gold);
        c.put("isIncrease", increase);
        c.put("status", status);
        return c;
    }

    /** The page'th slice of size rows (page 0 first); empty past the end or before the start. */
    static <T> List<T> page(List<T> rows, long page, int size) {
        int from = (int) Math.max(0, Math.min(rows.size(), page * size));
        return new ArrayList<>(rows.subList(from, (int) Math.max(from, Math.min(rows.size(), page * size + size))));
    }

    private static Map<String, Object> fields(Call call, String... names) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String name : names) out.put(name, call.param(name));
        return out;
    }

    private static Map<String, Object> fields(Map<String, Object> row, String... names) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String name : names) out.put(name, row.get(name));
        return out;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
