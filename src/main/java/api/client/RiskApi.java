/*
 * Posts uid and type to the risk blackUser endpoint as a JSON body built on createParams(), and
 * delivers the reply to a String-typed callback, through a single instance created lazily by its
 * holder class.
 */
package api.client;

import com.google.gson.Gson;
import com.live.fox.common.HttpCallback;
import com.live.fox.utils.okgo.OkGoHelper;

import java.util.HashMap;

public class RiskApi extends ApiBase {

    private RiskApi() {
    }

    public static RiskApi getInstance() {
        return RiskApiHolder.getInstance();
    }

    private static class RiskApiHolder {
        private static final RiskApi instance = new RiskApi();
        static RiskApi getInstance() { return instance; }
    }

    /**
     * uid and type go out as JSON numbers, e.g. {"uid":1001,"type":1}, alongside whatever
     * createParams() put in the map.
     */
    public void getBlackUser(String requestTag, long uid, int type, HttpCallback<String> callback) {
        String url = getBaseUrl() + "/fuse/app/risk/getUser/blackUser";
        HashMap<String, Object> params = createParams();
        params.put("uid", uid);
        params.put("type", type);
        OkGoHelper.getInstance()
                .postRequest(requestTag, url, createHeaders(), new Gson().toJson(params))
                .execute(callback);
    }
}
