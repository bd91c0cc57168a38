/*
 * Sends BG game wallet requests to three endpoints: creditOut and creditIn, which carry a money
 * amount, and getbalance, which carries none. Each call builds a JSON body from createParams plus
 * its own fields, POSTs it through OkGoHelper, and reports the response asynchronously to the
 * HttpCallback given. A lazily initialized holder class supplies the one instance.
 */
package api.client;

import com.google.gson.Gson;
import com.live.fox.common.HttpCallback;
import com.live.fox.utils.okgo.OkGoHelper;

import java.util.HashMap;

/**
 * BG 游戏接口
 */
public class BgGameApi extends ApiBase {

    /**
     * Private constructor; callers go through getInstance.
     */
    private BgGameApi() {

    }

    private static class InstanceHolder {
        /**
         * Created when the holder class is first touched, which happens on the first getInstance
         * call.
         */
        private static BgGameApi INSTANCE = new BgGameApi();

        static BgGameApi getInstance() {
            return INSTANCE;
        }
    }

    public static BgGameApi getInstance() {
        return BgGameApi.InstanceHolder.getInstance();
    }

    public void transferOut(String testTag, long money, HttpCallback call) {
        String url = getBaseUrl() + "/bggame-client/user/bGame/creditOut";
        HashMap<String, Object> params = createParams();
        // The long is serialized by Gson as a JSON number under "money".
        params.put("money", money);

        OkGoHelper.getInstance().postRequest(testTag, url, createHeadersWithUserAgent(), new Gson().toJson(params)).execute(call);
    }

    public void transferIn(String testTag, long money, HttpCallback call) {
        String url = getBaseUrl() + "/bggame-client/user/bGame/creditIn";
        HashMap<String, Object> params = createParams();
        params.put("money", money);

        OkGoHelper.getInstance().postRequest(testTag, url, createHeadersWithUserAgent(), new Gson().toJson(params)).execute(call);
    }

    public void getBalance(String testTag, HttpCallback call) {
        String url = getBaseUrl() + "/bggame-client/user/bGame/getbalance";
        HashMap<String, Object> params = createParams();

        // Balance requests use plain createHeaders, while the two transfers add the user agent.
        OkGoHelper.getInstance().postRequest(testTag, url, createHeaders(), new Gson().toJson(params)).execute(call);
    }
}
