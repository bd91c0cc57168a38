/*
 * Sends the account requests: each method names a path and its fields, and the overridden post or
 * the shared send turns them into one JSON POST to the base URL with the common headers. Both
 * singleton accessors return the same instance. The short names such as sendCode and checkCode
 * only forward to the longer ones, so each request's behaviour lives in one place. The answer
 * arrives through the callback rather than as a return value.
 */
package api.client;

import com.google.gson.Gson;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.RegisterEntity;
import com.live.fox.utils.okgo.OkGoHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Calls of the account service: registration (which also logs an existing phone and password in),
 * SMS codes and their check, passwords, phone binding, and the signed-in user's base info.
 * getService is an older name of getInstance.
 */
public class RegisterApi extends ApiBase {
    private static final RegisterApi INSTANCE = new RegisterApi();

    public static RegisterApi getInstance() {
        return INSTANCE;
    }

    public static RegisterApi getService() {
        return INSTANCE;
    }

    /** POST path with the common params and the given key/value pairs (null values kept). */
    @Override
    protected <T> void post(String tag, String path, HttpCallback<T> callback, Object... keyValues) {
        HashMap<String, Object> params = createParams();
        // Reads keyValues as name, value pairs, e.g. three items put only the first pair, because
        // with an odd count the last name has no value and is skipped. Each name must be a String
        // or the cast throws.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // Put after the common params, so a field with the same name as a common param
            // replaces it.
            params.put((String) keyValues[i], keyValues[i + 1]);
        }
        send(tag, path, params, callback);
    }

    private <T> void send(String tag, String path, Map<String, Object> params, HttpCallback<T> callback) {
        // The callback gets the path as its tag while the caller's tag goes to postRequest, so the
        // two tags differ.
        callback.setTag(path);
        // The whole params map, common fields included, becomes the JSON body; a new Gson per call
        // shares no state between requests.
        OkGoHelper.getInstance()
                .postRequest(tag, getBaseUrl() + path, createHeaders(), new Gson().toJson(params))
                .execute(callback);
    }

    /** The base info as the signed-in user sees it (the request carries the user's token). */
    public void getBaseInfo(String requestTag, HttpCallback<String> callback) {
        // Goes through ConfigApi instead of post or send, so the callback's tag is not set to the
        // path here.
        ConfigApi.getInstance().request(requestTag, getBaseUrl() + "/config/app/base/baseInfo", callback);
    }

    /** Answers {token, sideCode, uid}; type is the chosen sex. */
    public <T> void register(String tag, String phone, String password, String avatar, int type, String nickname,
                             String inviteCode, HttpCallback<T> callback) {
        post(tag, "/member/app/register", callback, "phone", phone, "password", password, "avatar", avatar,
                "sex", type, "nickname", nickname, "inviteCode", inviteCode);
    }

    /** Sends an SMS code to entity's phone once the captcha has passed. */
    public <T> void sendVerifyCode(String tag, RegisterEntity entity, HttpCallback<T> callback) {
        HashMap<String, Object> params = createParams();
        // Copies the entity's fields into a map by a JSON round trip and lays them over the common
        // params, so an entity field with a common param's name wins. Fields that are null are
        // left out by Gson's default serialisation.
        params.putAll(new Gson().fromJson(new Gson().toJson(entity), Map.class));
        send(tag, "/member/app/sms/send", params, callback);
    }

    /** type: 1 log in or bind, 3 reset the password, 5 add a withdrawal address. */
    public <T> void sendVerifyCode(String tag, String phone, int type, HttpCallback<T> callback) {
        // The phone goes under "name" and the type as text, e.g. 3 is sent as "3".
        post(tag, "/member/app/sms/send", callback, "name", phone, "type", String.valueOf(type));
    }

    /**
     * This and the other short names below only forward to the long-named method with the same
     * arguments.
     */
    public <T> void sendCode(String tag, RegisterEntity entity, HttpCallback<T> callback) {
        sendVerifyCode(tag, entity, callback);
    }

    public <T> void sendCode(String tag, String phone, int type, HttpCallback<T> callback) {
        sendVerifyCode(tag, phone, type, callback);
    }

    /** Answers "1" when the code is the one last sent to the phone. */
    public <T> void checkVerifyCode(String tag, String phone, String code, HttpCallback<T> callback) {
        post(tag, "/member/app/sms/check", callback, "phone", phone, "code", code);
    }

    public <T> void checkCode(String tag, String phone, String code, HttpCallback<T> callback) {
        checkVerifyCode(tag, phone, code, callback);
    }

    public <T> void resetPassword(String tag, String phone, String code, String password, HttpCallback<T> callback) {
        post(tag, "/member/app/password/reset", callback, "phone", phone, "code", code, "password", password);
    }

    /** Binds the phone, with its code, and the password to the signed-in account. */
    public <T> void bindPhone(String tag, String phone, String code, String password, HttpCallback<T> callback) {
        post(tag, "/member/app/phone/bind", callback, "phone", phone, "code", code, "password", password);
    }

    /** Answers "succ" when the signed-in account has no password yet, "err" when it has one. */
    public <T> void getPasswordState(String tag, HttpCallback<T> callback) {
        post(tag, "/member/app/password/state", callback);
    }
}
