// Backend replacement (stubs/backend): accounts. Register with a phone and password creates the account
// on first use, once the phone's SMS code was checked (LoginRoutes), and logs in (new token) on every
// call with the same pair; user info answers the account
// of the token, or the user asked for by uid (with whether the asker follows them). Without a valid token the answer is 2008 (not logged in).
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AccountRoutes implements Routes {
    public static final String REGISTER = "/member/app/register";
    public static final String USER_INFO = "/member/app/get/info";
    public static final int NOT_LOGGED_IN = 2008;

    @Override
    public void register(BackendServer server) {
        server.post(REGISTER, call -> {
            String phone = call.param("phone");
            String password = call.param("password");
            if (phone == null || phone.isEmpty() || password == null || password.isEmpty()) {
                return Reply.error(400, "phone and password are required");
            }
            if (server.accounts.byPhone(phone) == null) {
                if (!server.state(LoginRoutes.Sms.class, LoginRoutes.Sms::new).useVerified(phone)) {
                    return Reply.error(LoginRoutes.WRONG_CODE, "Verify the phone with its SMS code first");
                }
                Accounts.Account created = server.accounts.create(phone, password, call.param("nickname"));
                if (created != null) created.sex = (int) call.longParam("sex", 0);
            }
            Accounts.Account account = server.accounts.login(phone, password);
            if (account == null) {
                return Reply.error(401, "Wrong password");
            }
            String avatar = call.param("avatar");
            if (avatar != null && !avatar.isEmpty()) account.avatar = avatar;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", account.token);
            data.put("sideCode", account.sideCode);
            data.put("uid", account.uid);
            return data;
        });
        BackendServer.Handler userInfo = call -> {
            Accounts.Account account = call.account();
            if (account == null) {
                return Reply.error(NOT_LOGGED_IN, "not logged in");
            }
            long uid = call.longParam("uid", -1);
            Accounts.Account asked = uid >= 0 ? server.accounts.byUid(uid) : account;
            if (asked == null) return Reply.error(404, "no user " + uid);
            Map<String, Object> user = asked.toUser();
            user.put("follow", Anchors.of(server).follows(account.uid, asked.uid));
            user.put("follows", Anchors.of(server).followingOf(asked.uid).size());
            user.put("fans", Anchors.of(server).fansOf(asked.uid).size());
            return user;
        };
        server.post(USER_INFO, userInfo);
        server.get(USER_INFO, userInfo);
    }
}
