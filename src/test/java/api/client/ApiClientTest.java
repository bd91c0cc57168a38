/*
 * Checks ApiClient against the backend replacement. User info requested with a logged-in account's
 * token comes back parsed, and the same request with an empty token gets an error code and no
 * data. It also checks the headers ApiBase builds: an X-Sign made from device id, sign key and the
 * header's own timestamp, and a Bearer Authorization header.
 */
package api.client;

import static org.junit.Assert.assertEquals;

import com.live.fox.common.CommonApp;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.User;
import com.live.fox.testsupport.BackendTest;
import com.live.fox.utils.CryptoUtils;
import com.live.fox.utils.DeviceIdUtils;
import com.lzy.okgo.model.HttpHeaders;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.user.EventTracker;
import backend.Accounts;

public class ApiClientTest extends BackendTest {

    @Test
    public void userInfoIsAskedWithTheTokenAndParsed() {
        Accounts.Account account = server.accounts.create("0912000001", "secret1", "Mai");
        server.accounts.login("0912000001", "secret1");
        List<Object> got = new ArrayList<>();
        HttpCallback<User> callback = new HttpCallback<User>() {
            @Override
            public void onResult(int code, String msg, User data) {
                got.add(code);
                got.add(data == null ? null : data.getUid() + " " + data.getNickname());
            }
        };
        EventTracker.setToken(account.token);
        ApiClient.getInstance().getUserInfo("test", -1L, callback);
        // The callback runs on the main looper; waitFor keeps idling it until both entries of the
        // first answer are in.
        waitFor(() -> got.size() == 2);
        // With an empty token the server answers 2008 and no data, which the callback records as
        // 2008 and null.
        EventTracker.setToken("");
        ApiClient.getInstance().getUserInfo("test", -1L, callback);
        waitFor(() -> got.size() == 4);
        assertEquals(Arrays.asList(200, account.uid + " Mai", 2008, null), got);
    }

    @Test
    public void requestsAreSignedWithTheServersSignKey() {
        EventTracker.setSignKey("k3y");
        HttpHeaders headers = ApiBase.createHeaders();
        String udid = DeviceIdUtils.getDeviceId(CommonApp.getInstance());
        // The expected sign is md5 of the device id, then "k3y", then the same X-Timestamp value
        // the headers carry.
        assertEquals(CryptoUtils.md5Hex(udid + "k3y" + headers.headersMap.get("X-Timestamp")), headers.headersMap.get("X-Sign"));
        EventTracker.setToken("t0k");
        assertEquals("Bearer t0k", ApiBase.createHeaders().headersMap.get("Authorization"));
    }
}
