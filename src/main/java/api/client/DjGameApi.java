/*
 * Sends djgame credit transfers and balance queries through one lazily built singleton. Each call
 * builds a fresh createParams body, adds money for the transfers, and posts the Gson JSON to
 * getBaseUrl plus a fixed path. The transfers carry the header set with User-Agent, and the
 * balance query uses the plain one.
 */
package api.client;

import com.google.gson.Gson;
import com.live.fox.common.HttpCallback;
import com.live.fox.utils.okgo.OkGoHelper;

import java.util.HashMap;

public class DjGameApi extends ApiBase{


    private DjGameApi() {
    }
    
    public static DjGameApi getInstance() {
        return DjGameApiHolder.getInstance();
    }

    public void creditOut(String tagName,long money, HttpCallback cb) {
        StringBuilder url = new StringBuilder(getBaseUrl());
        url.append("/djgame-client/user/djGame/creditOut");
        HashMap<String,Object> apiParams = createParams();
        // money is a long and is serialized as a JSON number under money; no range check is made
        // here, so zero or negative amounts reach the server as given.
        apiParams.put("money",money);
        String json = new Gson().toJson(apiParams);
        OkGoHelper.getInstance().postRequest("",url.toString(), createHeadersWithUserAgent(), json).execute(cb);
    }

    public void creditIn(String tagName,long money,HttpCallback cb) {
        StringBuilder url = new StringBuilder(getBaseUrl());
        url.append("/djgame-client/user/djGame/creditIn");

        HashMap<String,Object> apiParams = createParams();
        apiParams.put("money",money);
        String json = new Gson().toJson(apiParams);
        OkGoHelper.getInstance().postRequest(tagName,url.toString(), createHeadersWithUserAgent(), json).execute(cb);


    }

    public void getBalance(String tagName,HttpCallback cb) {
        StringBuilder url = new StringBuilder(getBaseUrl());
        // Only the common fields are sent, so the user is identified by the token, udid and X-U
        // values from ApiBase.
        url.append("/djgame-client/user/djGame/getbalance");
        HashMap<String,Object> apiParams = createParams();
        String json = new Gson().toJson(apiParams);
        OkGoHelper.getInstance().postRequest(tagName,url.toString(), createHeaders(), json).execute(cb);
    }




    /**
     * Holder idiom: INSTANCE is created when getInstance first loads this class, and JVM class
     * initialization runs that creation once across threads.
     */
    private static class DjGameApiHolder{
        private static DjGameApi INSTANCE = new DjGameApi();
        static DjGameApi getInstance(){
            return INSTANCE;
        }
    }
}
