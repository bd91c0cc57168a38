/*
 * Sends PG game wallet requests: creditOut and creditIn with a money amount, and getbalance with
 * no extra fields. Each method serializes a createParams map with Gson, POSTs it via OkGoHelper
 * using the caller's testTag, and hands the response to the HttpCallback. A nested holder class
 * creates the single instance on first use.
 */
package api.client;

import com.google.gson.Gson;
import com.live.fox.common.HttpCallback;
import com.live.fox.utils.okgo.OkGoHelper;

import java.util.HashMap;

/**
 * PG 游戏接口
 */
public class PgGameApi extends ApiBase {

    /**
     * Private so the holder owns the only instance.
     */
    private PgGameApi() {

    }

    private static class InstanceHolder {
        /**
         * Built once, during the holder's class initialization on the first getInstance call.
         */
        private static PgGameApi INSTANCE = new PgGameApi();

        static PgGameApi getInstance() {
            return INSTANCE;
        }
    }

    public static PgGameApi getInstance() {
        return PgGameApi.InstanceHolder.getInstance();
    }

    public void transferOut(String testTag, long money, HttpCallback call) {
        String url = getBaseUrl() + "/pggame-client/user/pgGame/creditOut";
        HashMap<String, Object> params = createParams();
        params.put("money", money);

        // The transfer requests use createHeadersWithUserAgent.
        OkGoHelper.getInstance().postRequest(testTag, url, createHeadersWithUserAgent(), new Gson().toJson(params)).execute(call);
    }

    public void transferIn(String testTag, long money, HttpCallback call) {
        String url = getBaseUrl() + "/pggame-client/user/pgGame/creditIn";
        HashMap<String, Object> params = createParams();
        params.put("money", money);

        OkGoHelper.getInstance().postRequest(testTag, url, createHeadersWithUserAgent(), new Gson().toJson(params)).execute(call);
    }

    public void getBalance(String testTag, HttpCallback call) {
        String url = getBaseUrl() + "/pggame-client/user/pgGame/getbalance";
        HashMap<String, Object> params = createParams();

        // The balance request uses createHeaders, unlike the transfers.
        OkGoHelper.getInstance().postRequest(testTag, url, createHeaders(), new Gson().toJson(params)).execute(call);
    }
}
