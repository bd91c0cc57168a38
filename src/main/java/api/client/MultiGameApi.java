/*
 * Builds platform game URLs from two codes, a platform id and an action, and uses them for balance
 * queries. buildUrl appends a platform prefix and then an action name to getBaseUrl. getBalance
 * posts the common params to that URL with the plain headers through the singleton.
 */
package api.client;

import com.google.gson.Gson;
import com.live.fox.common.HttpCallback;
import com.live.fox.utils.okgo.OkGoHelper;

import java.util.HashMap;

public class MultiGameApi extends ApiBase {

    /**
     * Value 2, which buildUrl's action switch maps to getbalance; getBalance passes it for that
     * reason.
     */
    final static int CREATE_ACCOUNT = 2;

    private MultiGameApi() {
    }

    /**
     * Example: gameType 23 and type 4 give the base URL plus /sagame-client/user/saGame/creditOut.
     * Each switch skips its append for an unknown code, so gameType 99 with type 2 puts getbalance
     * straight after the base URL, with no slash.
     */
    private String buildUrl(int gameType, int type){
        StringBuilder builder = new StringBuilder(getBaseUrl());
        switch (gameType) {
            case 20: builder.append("/jdbgame-client/user/jdbGame/");break;//jdb

            case 21: builder.append("/jiligame-client/user/jiliGame/");break;//JILI
            case 22: builder.append("/jokergame-client/user/jokerGame/");break;//joker
            case 23: builder.append("/sagame-client/user/saGame/");break;//sa
            case 24: builder.append("/sbogame-client/user/sboGame/");break;//sbo
            default:break;
        }

        switch (type) {
            case 1:  builder.append("forwardGame");break;//进入游戏
            case 2: builder.append("getbalance");break;//获取余额
            case 3: builder.append("logout");break;//登出游戏账户
            case 4: builder.append("creditOut");break;//转出游戏
            case 5: builder.append("creditIn");break;//转入游戏
            default:break;
        }

        return builder.toString();

    }
    
    public static MultiGameApi getInstance() {
        return MultiGameApiHolder.getInstance();
    }





    /**
     * 获取游戏余额
     */
    public void getBalance(String tagName,int gameType, HttpCallback<String> cb) {
        // The URL already includes the base URL from buildUrl, so nothing more is appended here.
        StringBuilder url = new StringBuilder(buildUrl(gameType,CREATE_ACCOUNT));
        HashMap<String,Object> apiParams = createParams();
        String json = new Gson().toJson(apiParams);
        OkGoHelper.getInstance().postRequest(tagName,url.toString(),
                createHeaders(), json).execute(cb);
    }




    /**
     * Holder idiom: the final instance is built once, on the first getInstance call.
     */
    private static class MultiGameApiHolder{
        private static final MultiGameApi INSTANCE = new MultiGameApi();
        static MultiGameApi getInstance(){
            return INSTANCE;
        }
    }

}
