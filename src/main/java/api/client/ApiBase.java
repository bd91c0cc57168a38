/*
 * Builds the shared request pieces for every game and live API client: createParams makes the JSON
 * body fields, createHeaders makes the signed headers, and getBaseUrl supplies the host prefix.
 * Subclasses append a path to getBaseUrl, add their own fields to a fresh createParams map,
 * serialize it with Gson and post it through OkGoHelper with one of the two header sets. Both
 * builders read the device id, token, salt and user from app-wide state on every call, so each
 * request carries a new timestamp, a new sign and the current login.
 */
package api.client;

import android.text.TextUtils;

import app.config.AppConfig;
import com.live.fox.utils.DensityUtils;
import app.state.AppConstants;
import app.state.AppStateHolder;
import app.user.EventTracker;
import app.user.UserManager;
import com.google.gson.Gson;
import com.live.fox.common.HttpCallback;
import com.live.fox.utils.okgo.OkGoHelper;
import com.live.fox.common.CommonApp;
import com.live.fox.data.entity.User;
import com.live.fox.utils.AppInfoUtils;
import com.live.fox.utils.DeviceIdUtils;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.CryptoUtils;
import com.live.fox.utils.StringUtils;
import app.locale.LocaleHelper;
import com.lzy.okgo.model.HttpHeaders;

import java.util.HashMap;

public class ApiBase {

    /** POST path with the common params and the given key/value pairs (null values left out). */
    protected <T> void post(String tag, String path, HttpCallback<T> callback, Object... keyValues) {
        // Common fields go in first, so a caller pair with the same key, such as token, replaces
        // the common value.
        HashMap<String, Object> params = createParams();
        // Reads keyValues as key, value pairs, and the i + 1 bound drops a trailing unpaired key:
        // ("a", 1, "b", null, "c") puts only a=1, because b has a null value and c has no value.
        // Each key must be a String or the cast throws ClassCastException.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                params.put((String) keyValues[i], keyValues[i + 1]);
            }
        }
        // The callback is tagged with the path, while the tag argument is what goes to OkGoHelper
        // as the request tag.
        callback.setTag(path);
        OkGoHelper.getInstance()
                .postRequest(tag, getBaseUrl() + path, createHeaders(), new Gson().toJson(params))
                .execute(callback);
    }

    public static HttpHeaders createHeaders() {
        // One timestamp serves both X-Timestamp and the sign, so the server can rebuild
        // md5Hex(deviceId + salt + timestamp) from the headers alone; with timestamp 1000 the
        // hashed text is the device id, then the salt, then "1000".
        String timestamp = String.valueOf(System.currentTimeMillis());
        HttpHeaders headers = new HttpHeaders();
        headers.put("Content-Type", "application/json");
        headers.put("appId", "YOUR_APP_ID");
        headers.put("os", AppConstants.playerType + "");
        headers.put("X-UDID", DeviceIdUtils.getDeviceId(CommonApp.getInstance()));
        headers.put("X-Timestamp", timestamp);
        headers.put("versionTag", "Y");
        headers.put("X-Language", LocaleHelper.getCurrentLanguage());
        headers.put("Accept-Language", LocaleHelper.getCurrentLanguage());
        String signSalt = EventTracker.getSignSalt();
        //未配置时使用默认盐值
        if (TextUtils.isEmpty(signSalt)) {
            signSalt = "YOUR_SIGN_SALT";
        }
        String sign = CryptoUtils.md5Hex(
                DeviceIdUtils.getDeviceId(CommonApp.getInstance()) + signSalt + timestamp);
        headers.put("X-Sign", sign);
        headers.put("X-AppVersion", AppInfoUtils.getVersionName());
        // X-U is sent only when a user is loaded and its uid is positive, so a guest or a uid of 0
        // gets no X-U header.
        User userInfo = UserManager.getInstance().getUser();
        if (userInfo != null) {
            if (userInfo.getUid() > 0) {
                headers.put("X-U", String.valueOf(userInfo.getUid()));
            }
        }

        // Authorization is added only for a non-blank token, as "Bearer " followed by the token.
        String mToken = EventTracker.getToken();
        if (!StringUtils.isBlank(mToken)) {
            headers.put("Authorization", "Bearer " + mToken);
        }
        headers.put("side_code", EventTracker.getSideCode());
        // P-G is always present: G when AppConfig.appType is 3, N for any other type.
        if (AppConfig.appType == 3) {
            headers.put("P-G", "G");
        } else {
            headers.put("P-G", "N");
        }
        // P-AE is added only while gifts are enabled; otherwise the header is absent rather than
        // set to 0.
        if (AppStateHolder.isGiftEnabled()) {
            headers.put("P-AE", "1");
        }
        headers.put("address", "unknow");//地址
        headers.put("city", "");//城市
        headers.put("province", "");//省份
        headers.put("softVersion", AppInfoUtils.getVersionName());//app版本号
        headers.put("model", DensityUtils.getDeviceModel());//设备型号
        headers.put("version", DensityUtils.getDeviceVersion());//主板版本号
        headers.put("x", "");//定位 x
        headers.put("y", "");//定位 y
        //日志中不输出令牌
        HttpHeaders loggedHeaders = new HttpHeaders();
        // Entries are put into a separate HttpHeaders object, so removing Authorization there
        // leaves the token in the headers returned below.
        loggedHeaders.put(headers);
        loggedHeaders.remove("Authorization");
        LogUtils.logHeaders("HttpHeaders" + new Gson().toJson(loggedHeaders));
        return headers;
    }

    /**
     * Same headers as createHeaders plus User-Agent; the transfer calls in the subclasses use this
     * variant and the balance queries do not.
     */
    public static HttpHeaders createHeadersWithUserAgent() {
        HttpHeaders headers = createHeaders();
        headers.put("User-Agent", AppInfoUtils.getUserAgent());
        return headers;
    }

    public static HashMap<String, Object> createParams() {
        HashMap<String, Object> apiParams = new HashMap<>();
        apiParams.put("appId", "YOUR_APP_ID");
        int playerType = AppConstants.playerType;
        apiParams.put("os", playerType + "");
        apiParams.put("udid", DeviceIdUtils.getDeviceId(CommonApp.getInstance()));
        // This timestamp is taken apart from the one in createHeaders, so the body and header
        // timestamps can differ; both body signatures below read this stored value.
        apiParams.put("timestamp", System.currentTimeMillis());
        apiParams.put("channel", "");
        apiParams.put("versionTag", "Y");
        apiParams.put("language", LocaleHelper.getCurrentLanguage());
        // token is always present in the body, as an empty string when there is none.
        String mToken = EventTracker.getToken();
        if (!TextUtils.isEmpty(mToken)) {
            apiParams.put("token", mToken);
        } else {
            apiParams.put("token", "");
        }
        //支付签名：设备ID前6位 + 盐值 + 时间戳
        String paySign = DeviceIdUtils.getDeviceId(CommonApp.getInstance()).substring(0, 6) + "YOUR_PAY_SALT" +
                apiParams.get("timestamp");
        // The substring(0, 6) above needs a device id of at least six characters, otherwise
        // StringIndexOutOfBoundsException is thrown before any request is made.
        String signSalt = EventTracker.getSignSalt();

        if (TextUtils.isEmpty(signSalt)) {
            signSalt = "YOUR_SIGN_SALT";
        }
        // sign follows the same recipe as the X-Sign header but with the body timestamp, so the
        // two match only when both timestamps are equal.
        String sign = CryptoUtils.md5Hex(
                DeviceIdUtils.getDeviceId(CommonApp.getInstance()) + signSalt + apiParams.get("timestamp"));

        // paySign is the MD5 hex of the first six device id characters, the fixed pay salt and the
        // body timestamp.
        apiParams.put("paySign", CryptoUtils.md5Hex(paySign)); //支付签名
        apiParams.put("sign", sign);//接口签名
        apiParams.put("X-AppVersion", AppInfoUtils.getVersionName());
        apiParams.put("os", playerType + "");
        // Same uid greater than 0 rule as the X-U header.
        User userInfo = UserManager.getInstance().getUser();
        if (userInfo != null) {
            if (userInfo.getUid() > 0) {
                apiParams.put("X-U", String.valueOf(userInfo.getUid()));
            }
        }
        if (AppConfig.appType == 3) {
            apiParams.put("P-G", "G");
        } else {
            apiParams.put("P-G", "N");
        }
        apiParams.put("address", "unknow");//地址
        apiParams.put("city", "");//城市
        apiParams.put("province", "");//省份
        apiParams.put("softVersion", AppInfoUtils.getVersionName());//app版本号
        apiParams.put("model", DensityUtils.getDeviceModel());//设备型号
        apiParams.put("version", DensityUtils.getDeviceVersion());//主板版本号
        apiParams.put("x", "");//定位 x
        apiParams.put("y", "");//定位 y
        LogUtils.logParams("");
        return apiParams;
    }

    /**
     * Read on every call, so a base URL changed in EventTracker takes effect on the next request.
     */
    public static String getBaseUrl() {
        return EventTracker.getBaseUrl();
    }

    /** The headers of createHeaders, under the name the view models use. */
    public static HttpHeaders getCommonHeaders() {
        // Builds new headers on each call; a cached result would keep its old timestamp and sign.
        return createHeaders();
    }

}
