// Backend replacement (stubs/backend): SMS codes, passwords, phone binding and profile changes. A code
// is made per phone on request, kept here and "sent" by printing it (Sms.lastCode reads the inbox);
// checking it marks the phone verified, which registering a new account requires (AccountRoutes).
package backend;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class LoginRoutes implements Routes {
    static final int WRONG_CODE = 1001;
    static final int PHONE_TAKEN = 1002;
    static final int NO_ACCOUNT = 1003;

    /** The codes sent and the phones whose code was checked. */
    public static final class Sms {
        private final SecureRandom random = new SecureRandom();
        private final Map<String, String> sent = new HashMap<>();
        private final Set<String> verified = new HashSet<>();

        synchronized String send(String phone) {
            String code = String.format("%06d", random.nextInt(1_000_000));
            sent.put(phone, code);
            System.out.println("SMS to " + phone + ": your code is " + code);
            return code;
        }

        /** Whether code is the one last sent to phone; a right code is used up. */
        synchronized boolean check(String phone, String code) {
            if (code == null || !code.equals(sent.get(phone))) return false;
            sent.remove(phone);
            return true;
        }

        synchronized void markVerified(String phone) {
            verified.add(phone);
        }

        /** Whether phone was verified since its last use; the mark is used up. */
        synchronized boolean useVerified(String phone) {
            return verified.remove(phone);
        }

        /** The code last sent to phone and not yet used, as the phone's owner reads it. */
        public synchronized String lastCode(String phone) {
            return sent.get(phone);
        }
    }

    @Override
    public void register(BackendServer server) {
        Sms sms = server.state(Sms.class, Sms::new);
        server.post("/member/app/sms/send", call -> {
            String phone = call.param("name");
            if (phone == null || !phone.matches("\\d{6,15}")) return Reply.error(400, "Enter a valid phone number");
            if ("3".equals(call.param("type")) && server.accounts.byPhone(phone) == null) {
                return Reply.error(NO_ACCOUNT, "No account uses this phone");
            }
            sms.send(phone);
            return "";
        });
        server.post("/member/app/sms/check", call -> {
            String phone = call.param("phone");
            if (!sms.check(phone, call.param("code"))) return Reply.error(WRONG_CODE, "Wrong verification code");
            sms.markVerified(phone);
            return "1";
        });
        server.post("/member/app/password/reset", call -> {
            Accounts.Account account = server.accounts.byPhone(call.param("phone"));
            if (account == null) return Reply.error(NO_ACCOUNT, "No account uses this phone");
            Reply invalid = checkPassword(call.param("password"));
            if (invalid != null) return invalid;
            if (!sms.check(account.phone, call.param("code"))) return Reply.error(WRONG_CODE, "Wrong verification code");
            account.password = call.param("password");
            return "";
        });
        server.post("/member/app/phone/bind", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            String phone = call.param("phone");
            Accounts.Account owner = server.accounts.byPhone(phone);
            if (owner != null && owner != account) return Reply.error(PHONE_TAKEN, "This phone is already bound to another account");
            Reply invalid = checkPassword(call.param("password"));
            if (invalid != null) return invalid;
            if (!sms.check(phone, call.param("code"))) return Reply.error(WRONG_CODE, "Wrong verification code");
            account.phone = phone;
            account.password = call.param("password");
            return "";
        });
        server.post("/member/app/password/state", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            return account.password == null || account.password.isEmpty() ? "succ" : "err";
        });
        server.post("/member/app/user/modify", call -> {
            Accounts.Account account = call.account();
            if (account == null) return Reply.error(AccountRoutes.NOT_LOGGED_IN, "not logged in");
            String nickname = call.param("nickname");
            if (nickname != null && !nickname.isEmpty()) account.nickname = nickname;
            String avatar = call.param("avatar");
            if (avatar != null) account.avatar = avatar;
            String signature = call.param("signature");
            if (signature != null) account.signature = signature;
            String birthday = call.param("birthday");
            if (birthday != null) account.birthday = birthday;
            String city = call.param("city");
            if (city != null) account.city = city;
            String emotion = call.param("emotion");
            if (emotion != null) account.emotion = emotion;
            String job = call.param("job");
            if (job != null) account.job = job;
            account.sex = (int) call.longParam("sex", account.sex);
            return account.toUser();
        });
    }

    private static Reply checkPassword(String password) {
        return password == null || password.length() < 6 ? Reply.error(400, "The password needs at least 6 characters") : null;
    }
}
