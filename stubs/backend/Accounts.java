// Backend replacement (stubs/backend): the accounts every area shares. An account is created by its
// first register call with a phone and password; each later call with the same pair logs in and gets a
// fresh token. Balances change only through credit(), which areas call as their rules require.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class Accounts {
    public static final class Account {
        public final long uid;
        public String phone;
        String password;
        public String token;
        public String sideCode = "1";
        public String nickname;
        public String avatar = "";
        public int sex;
        public String signature = "";
        /** The profile's birthday ("1990-05-03"), city, emotion and job, as the app sends them. */
        public String birthday = "";
        public String city = "";
        public String emotion = "";
        public String job = "";
        public int userLevel = 1;
        public double goldCoin;
        public double diamondCoin;
        /** An anchor's income from the gifts received (Anchors.gift), not yet exchanged or withdrawn. */
        public double anchorCoin;
        public int showLock;
        /** The noble level bought (NobleRoutes) and when it ends (epoch ms). */
        public int nobleLevel;
        public long nobleEnd;
        /** Whether the account runs a family of anchors (the mine tab then lists them). */
        public boolean familyManager;

        Account(long uid, String phone, String password) {
            this.uid = uid;
            this.phone = phone;
            this.password = password;
        }

        /** The account as the app's User JSON. */
        public Map<String, Object> toUser() {
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("uid", uid);
            user.put("nickname", nickname);
            user.put("avatar", avatar);
            user.put("sex", sex);
            user.put("signature", signature);
            user.put("birthday", birthday);
            user.put("city", city);
            user.put("emotion", emotion);
            user.put("job", job);
            user.put("phone", phone);
            user.put("goldCoin", goldCoin);
            user.put("diamondCoin", diamondCoin);
            user.put("anchorCoin", anchorCoin);
            user.put("userLevel", userLevel);
            user.put("liveGroup", "hbjl-public");
            user.put("levelId", nobleLevel);
            user.put("vip", nobleEnd > System.currentTimeMillis());
            user.put("agentOpen", true);
            user.put("familyManager", familyManager);
            return user;
        }
    }

    private final Map<Long, Account> byUid = new LinkedHashMap<>();
    private long nextUid = 10001;

    /** A new account, or null when the phone is taken. */
    public synchronized Account create(String phone, String password, String nickname) {
        if (byPhone(phone) != null) return null;
        Account account = new Account(nextUid++, phone, password);
        account.nickname = nickname == null || nickname.isEmpty() ? "user" + account.uid : nickname;
        byUid.put(account.uid, account);
        return account;
    }

    /** An account the server has from the start (the seeded anchors and fans): no phone or password to log in with. */
    public synchronized Account seed(long uid, String nickname) {
        Account account = new Account(uid, "", UUID.randomUUID().toString());
        account.nickname = nickname;
        byUid.put(uid, account);
        return account;
    }

    /** The account with a new token, or null when phone and password do not match. */
    public synchronized Account login(String phone, String password) {
        Account account = byPhone(phone);
        if (account == null || !account.password.equals(password)) return null;
        account.token = UUID.randomUUID().toString();
        return account;
    }

    public synchronized Account byPhone(String phone) {
        for (Account account : byUid.values()) {
            if (account.phone.equals(phone)) return account;
        }
        return null;
    }

    public synchronized Account byUid(long uid) {
        return byUid.get(uid);
    }

    public synchronized Account byToken(String token) {
        for (Account account : byUid.values()) {
            if (token.equals(account.token)) return account;
        }
        return null;
    }

    /** Adds amount (negative to debit) unless the balance would go below zero; returns whether it did. */
    public synchronized boolean credit(Account account, double amount) {
        if (account.goldCoin + amount < 0) return false;
        account.goldCoin += amount;
        return true;
    }
}
