/*
 * Routes balance queries and coin transfers for several game platforms, choosing the endpoint path
 * from a numeric game id. transferIn and transferOut share one set of ids, mark the callback with
 * a request type, and post money with the User-Agent headers, while the balance queries post only
 * the common fields. The paths are appended to getBaseUrl, so an id with no case leaves the URL as
 * the bare base URL and the request is still sent. All calls go through one singleton created on
 * the first getInstance call.
 */
package api.client;

import com.google.gson.Gson;
import com.live.fox.common.HttpCallback;
import com.live.fox.utils.okgo.OkGoHelper;

import java.util.HashMap;

public class KyGameApi extends ApiBase {

    private KyGameApi() {
    }

    public static KyGameApi getInstance() {
        return KyGameApiHolder.getInstance();
    }


    /**
     * 获取用户余额
     */
    public void getBalance(String tagName, HttpCallback cb) {
        StringBuilder url = new StringBuilder(getBaseUrl());
        url.append("/kygame-client/user/balance");

        HashMap<String, Object> apiParams = createParams();
        String json = new Gson().toJson(apiParams);
        OkGoHelper.getInstance().postRequest(tagName,url.toString(), createHeaders(), json).execute(cb);
    }

    /**
     * sb体育 查询余额
     */
    public void getSbBalance(String tagName, int gameId, HttpCallback<String> cb) {
        // Only gameId 7 has a path; any other id posts to the base URL alone.
        StringBuilder url = new StringBuilder(getBaseUrl());
        switch (gameId) {
            case 7:
                url.append("/sbgame-client/user/sbGame/getbalance");
                break;//sb体育余额查询
            default:
                break;
        }

        HashMap<String, Object> apiParams = createParams();
        String json = new Gson().toJson(apiParams);
        OkGoHelper.getInstance().postRequest(tagName,url.toString(), createHeaders(), json).execute(cb);
    }

    /**
     * 转入游戏币
     */
    public void transferIn(String tagName, int gameid, long money, HttpCallback<String> cb) {
        // Example: gameid 21 appends /jiligame-client/user/jiliGame/creditIn to the base URL; ids
        // 1 and 7 go to the ky and sb services, and 20 to 24 go to the other platforms.
        StringBuilder url = new StringBuilder(getBaseUrl());
        switch (gameid) {
            case 1:
                url.append("/kygame-client/user/balanceUp");
                break;//开元转入
            case 20:
                url.append("/jdbgame-client/user/jdbGame/creditIn");
                break;//jdb
            case 21:
                url.append("/jiligame-client/user/jiliGame/creditIn");
                break;//JILI
            case 22:
                url.append("/jokergame-client/user/jokerGame/creditIn");
                break;//joker
            case 23:
                url.append("/sagame-client/user/saGame/creditIn");
                break;//sa
            case 24:
                url.append("/sbogame-client/user/sboGame/creditIn");
                break;//sbo
            case 7:
                url.append("/sbgame-client/user/sbGame/creditIn");
                break;//sb转入
            default:
                break;
        }

        HashMap<String, Object> apiParams = createParams();
        apiParams.put("money", money);
        String json = new Gson().toJson(apiParams);
        // The request type is set before execute, so it is already on the callback when any
        // response is delivered.
        cb.setRequestType("transferIn");//标记是转入请求
        OkGoHelper.getInstance().postRequest(tagName,url.toString(), createHeadersWithUserAgent(), json).execute(cb);
    }

    /**
     * 转出游戏币
     */
    public void transferOut(String tagName, int gameid, long money, HttpCallback<String> cb) {
        StringBuilder url = new StringBuilder(getBaseUrl());
        // Uses the same ids as transferIn, mapped to creditOut or balanceDown paths; the two
        // switches must list the same ids for a platform to support both directions.
        switch (gameid) {
            case 1:
                url.append("/kygame-client/user/balanceDown");
                break;//开元转出
            case 20:
                url.append("/jdbgame-client/user/jdbGame/creditOut");
                break;//jdb
            case 21:
                url.append("/jiligame-client/user/jiliGame/creditOut");
                break;//JILI
            case 22:
                url.append("/jokergame-client/user/jokerGame/creditOut");
                break;//joker
            case 23:
                url.append("/sagame-client/user/saGame/creditOut");
                break;//sa
            case 24:
                url.append("/sbogame-client/user/sboGame/creditOut");
                break;//sbo
            case 7:
                url.append("/sbgame-client/user/sbGame/creditOut");
                break;//sb转出
            default:
                break;
        }
        HashMap<String, Object> apiParams = createParams();
        apiParams.put("money", money);
        String json = new Gson().toJson(apiParams);
        // Set before execute, as in transferIn, so the callback carries transferOut for this
        // request.
        cb.setRequestType("transferOut");//标记是转出请求
        OkGoHelper.getInstance().postRequest(tagName,url.toString(), createHeadersWithUserAgent(), json).execute(cb);
    }


    /**
     * Final holder field, created once on first access to getInstance.
     */
    private static class KyGameApiHolder {
        private static final KyGameApi INSTANCE = new KyGameApi();

        static KyGameApi getInstance() {
            return INSTANCE;
        }
    }
}
