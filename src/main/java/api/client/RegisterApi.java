package api.client;

import com.live.fox.common.HttpCallback;

/**
 * Calls of the account service: registration, codes and passwords, and the signed-in user's
 * base info.
 */
public class RegisterApi extends ApiBase {
    private static final RegisterApi INSTANCE = new RegisterApi();

    public static RegisterApi getInstance() {
        return INSTANCE;
    }

    /** The base info as the signed-in user sees it (the request carries the user's token). */
    public void getBaseInfo(String requestTag, HttpCallback<String> callback) {
        ConfigApi.getInstance().request(requestTag, getBaseUrl() + "/config/app/base/baseInfo", callback);
    }
}
