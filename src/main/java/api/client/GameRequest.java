/*
 * Issues game-platform and home-configuration requests through one shared instance. Each method
 * appends a fixed path to ApiBase.getBaseUrl(), adds ApiBase.createHeaders(), and sends a GET or
 * POST through OkGoHelper, passing the result to the given HttpCallback. GET calls carry no body,
 * and getHomeInfo moves createParams() into the query string instead. forwardGame and
 * transferCredit add fields to createParams() and post them as JSON. Both read the uid from
 * UserManager's current user, so a user must be available before either is called.
 */
package api.client;

import com.google.gson.Gson;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.NewGameBalanceBean;
import com.live.fox.utils.okgo.OkGoHelper;
import com.lzy.okgo.model.HttpHeaders;

import java.util.HashMap;
import java.util.List;

import app.user.UserManager;

public class GameRequest extends ApiBase {

    private GameRequest() {

    }

    public static GameRequest getInstance() {
        return SingletonHolder.get();
    }

    public void getGameTypes(int grayButton, HttpCallback callback) {
        String url = ApiBase.getBaseUrl() + "/game/app/user/game/gameTypesNew";
        HttpHeaders headers = ApiBase.createHeaders();
        OkGoHelper.getInstance()
                .getRequest("", url, headers)
                .execute(callback);
    }

    public void getAllBalance(String tag, HttpCallback<List<NewGameBalanceBean>> callback) {
        String url = ApiBase.getBaseUrl() + "/game/app/user/game/getAllBalance";
        HttpHeaders headers = ApiBase.createHeaders();
        // The caller's tag is passed as the request tag, so this request can be identified by it.
        OkGoHelper.getInstance()
                .getRequest(tag, url, headers)
                .execute(callback);
    }

    public void getHomeInfo(HttpCallback callback) {
        String url = ApiBase.getBaseUrl() + "/config/app/home/info";
        HashMap<String, Object> params = ApiBase.createParams();
        // Because a GET request has no body, the common parameters travel as URL query parameters.
        url = OkGoHelper.getInstance().appendParams(url, params);
        HttpHeaders headers = ApiBase.createHeaders();
        OkGoHelper.getInstance()
                .getRequest("", url, headers)
                .execute(callback);
    }

    /**
     * gameTypeCode serves only as the request tag. chessRoom is sent as gameId, and gamePlatformId
     * is sent as gameType.
     */
    public void forwardGame(String gameTypeCode, String gamePlatformId, String chessRoom, HttpCallback callback) {
        String url = ApiBase.getBaseUrl() + "/game/app/user/game/forwardGame";
        HashMap<String, Object> params = ApiBase.createParams();
        params.put("gameId", chessRoom);
        params.put("uid", UserManager.getInstance().getUser().getUid());
        params.put("gameType", gamePlatformId);
        HttpHeaders headers = ApiBase.createHeaders();
        OkGoHelper.getInstance()
                .postRequest(gameTypeCode, url, headers, new Gson().toJson(params))
                .execute(callback);
    }
    public void transferCredit(String tag, String gameTypeCode, long money, int transferToLive, HttpCallback callback) {
        String url;
        // Only a value of 1 selects creditIn; any other value, for example 0 or 2, selects
        // creditOut.
        if (transferToLive == 1) {
            url = ApiBase.getBaseUrl() + "/game/app/user/game/creditIn";
        } else {
            url = ApiBase.getBaseUrl() + "/game/app/user/game/creditOut";
        }
        HashMap<String, Object> params = ApiBase.createParams();
        params.put("gamePlatformId", gameTypeCode);
        params.put("uid", UserManager.getInstance().getUser().getUid());
        // The amount is sent as a long, so it is never cut to an int before serialization.
        params.put("money", money);
        HttpHeaders headers = ApiBase.createHeaders();
        OkGoHelper.getInstance()
                .postRequest(tag, url, headers, new Gson().toJson(params))
                .execute(callback);
    }
    private static class SingletonHolder {
        /**
         * Assigned once when the holder class is initialized and not reassigned anywhere in this
         * class.
         */
        private static GameRequest instance = new GameRequest();

        static GameRequest get() {
            return instance;
        }
    }
}
