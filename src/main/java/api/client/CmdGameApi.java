/*
 * Calls the game-wallet endpoints for moving money into and out of a game, opening a game and
 * reading its balance, each as a JSON POST body built from createParams(). The two transfer calls
 * send createHeadersWithUserAgent(), while forwardGame and getBalance send plain createHeaders(),
 * so the header builder is chosen per endpoint and a new endpoint has to pick one of the two.
 */
package api.client;

import com.google.gson.Gson;
import com.live.fox.common.HttpCallback;
import com.live.fox.utils.okgo.OkGoHelper;

import java.util.HashMap;

public class CmdGameApi extends ApiBase {

    private CmdGameApi() {
    }

    public static CmdGameApi getInstance() {
        return CmdGameApiHolder.getInstance();
    }

    private static class CmdGameApiHolder {
        private static CmdGameApi instance = new CmdGameApi();

        static CmdGameApi getInstance() {
            return instance;
        }
    }

    /**
     * 转出游戏
     */
    public void creditOut(String requestTag, long money, HttpCallback callback) {
        // money is a long sent as a JSON number; no range or sign check is made here, so zero or
        // negative amounts reach the server as given.
        String url = getBaseUrl() + "/cmdgame-client/user/cmdGame/creditOut";
        HashMap<String, Object> params = createParams();
        params.put("money", money);
        OkGoHelper.getInstance()
                .postRequest(requestTag, url, createHeadersWithUserAgent(), new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * 转入游戏
     */
    public void creditIn(String requestTag, long money, HttpCallback callback) {
        String url = getBaseUrl() + "/cmdgame-client/user/cmdGame/creditIn";
        HashMap<String, Object> params = createParams();
        params.put("money", money);
        OkGoHelper.getInstance()
                .postRequest(requestTag, url, createHeadersWithUserAgent(), new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * 跳转游戏
     */
    public void forwardGame(String requestTag, String gameType, String ip, HttpCallback callback) {
        String url = getBaseUrl() + "/cmdgame-client/user/cmdGame/forwardGame";
        HashMap<String, Object> params = createParams();
        params.put("gameType", gameType);
        // The ip argument is what goes out under the uid key.
        params.put("uid", ip);

        OkGoHelper.getInstance()
                .postRequest(requestTag, url, createHeaders(), new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * 获取游戏余额
     */
    public void getBalance(String requestTag, HttpCallback callback) {
        String url = getBaseUrl() + "/cmdgame-client/user/cmdGame/getbalance";
        // No keys are added, so the body holds only what createParams() supplies.
        HashMap<String, Object> params = createParams();
        OkGoHelper.getInstance()
                .postRequest(requestTag, url, createHeaders(), new Gson().toJson(params))
                .execute(callback);
    }
}
