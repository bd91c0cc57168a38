/*
 * Wraps the anchor ranking endpoints in one shared client: each method joins getBaseUrl() with a
 * fixed path, fills the map from createParams() with its arguments, and posts it as Gson JSON,
 * except the rank config, which is a GET with no body. Every call goes through OkGoHelper under
 * the caller's requestTag and hands the reply to the caller's HttpCallback, so parsing and
 * delivery are left to that callback.
 */
package api.client;

import com.google.gson.Gson;
import com.live.fox.common.HttpCallback;
import com.live.fox.utils.okgo.OkGoHelper;
import com.lzy.okgo.model.HttpHeaders;

import java.util.HashMap;

public class AnchorRankApi extends ApiBase {

    private AnchorRankApi() {
    }

    /**
     * Returns the single instance held by AnchorRankApiHolder, which is built when the holder
     * class is first initialized on the first call here, not when AnchorRankApi itself is loaded.
     */
    public static AnchorRankApi getInstance() {
        return AnchorRankApiHolder.getInstance();
    }

    private static class AnchorRankApiHolder {
        private static AnchorRankApi instance = new AnchorRankApi();

        static AnchorRankApi getInstance() {
            return instance;
        }
    }

    /**
     * Posts anchorId as a JSON string, because the argument is a String.
     */
    public void getAnchorRankList(String requestTag, String anchorId, HttpCallback callback) {
        String url = getBaseUrl() + "/fuse/app/rank/anchor/list";
        HashMap<String, Object> params = createParams();
        params.put("anchorId", anchorId);

        OkGoHelper.getInstance()
                .postRequest(requestTag, url, createHeaders(), new Gson().toJson(params))
                .execute(callback);
    }

    public void getAnchorPkRankList(String requestTag, String anchorId, HttpCallback callback) {
        String url = getBaseUrl() + "/fuse/app/rank/anchorPK/list";
        HashMap<String, Object> params = createParams();
        params.put("anchorId", anchorId);

        OkGoHelper.getInstance()
                .postRequest(requestTag, url, createHeaders(), new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * The only GET in this class; no params map is built, so only the URL and headers are sent.
     */
    public void getRankConfig(String requestTag, HttpCallback callback) {
        String url = getBaseUrl() + "/config/app/config/rank";
        HttpHeaders headers = createHeaders();

        OkGoHelper.getInstance()
                .getRequest(requestTag, url, headers)
                .execute(callback);
    }

    /**
     * Both type and rankType go into the JSON body as numbers, next to whatever createParams()
     * supplied.
     */
    public void getRankDetail(String requestTag, int type, int rankType, HttpCallback callback) {
        String url = getBaseUrl() + "/fuse/app/rank/rank/detail";
        HashMap<String, Object> params = createParams();
        params.put("type", type);
        params.put("rankType", rankType);

        OkGoHelper.getInstance()
                .postRequest(requestTag, url, createHeaders(), new Gson().toJson(params))
                .execute(callback);
    }

    public void getRankList(String requestTag, int type, HttpCallback callback) {
        String url = getBaseUrl() + "/fuse/app/rank/list";
        HashMap<String, Object> params = createParams();
        params.put("type", type);

        OkGoHelper.getInstance()
                .postRequest(requestTag, url, createHeaders(), new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * Hits the same path and key as getAnchorRankList, but Gson writes the long roomid as a JSON
     * number, e.g. 1024 rather than "1024".
     */
    public void getAnchorRankListById(String requestTag, long roomid, HttpCallback callback) {
        String url = getBaseUrl() + "/fuse/app/rank/anchor/list";
        HashMap<String, Object> params = createParams();
        params.put("anchorId", roomid);

        OkGoHelper.getInstance()
                .postRequest(requestTag, url, createHeaders(), new Gson().toJson(params))
                .execute(callback);
    }
}
