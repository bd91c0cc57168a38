/*
 * Sends fwgame balance transfers and balance queries as JSON POSTs built from the shared
 * createParams fields. balanceDown and balanceUp add money and use the headers with User-Agent,
 * while getBalance sends only the common fields with the plain headers. All calls go through one
 * singleton that is created on the first getInstance call.
 */
package api.client;

import com.google.gson.Gson;
import com.live.fox.common.HttpCallback;
import com.live.fox.utils.okgo.OkGoHelper;

import java.util.HashMap;

public class FwGameApi extends ApiBase{

    private FwGameApi() {
    }
    
    public static FwGameApi getInstance() {
        return FwGameApiHolder.getInstance();
    }

    /**
     * 余额下分
     * @param money 金额
     */
    public void balanceDown(String tagName, long money,HttpCallback cb) {
        StringBuilder url = new StringBuilder(getBaseUrl());
        url.append("/fwgame-client/user/balanceDown");
        HashMap<String,Object> apiParams = createParams();
        // money is sent as a long JSON number; nothing here checks its range, so zero or negative
        // values are posted as given.
        apiParams.put("money",money);
        String json = new Gson().toJson(apiParams);
        OkGoHelper.getInstance().postRequest(tagName,url.toString(), createHeadersWithUserAgent(), json).execute(cb);
    }

    public void balanceUp(String tagName,long money,HttpCallback cb) {
        StringBuilder url = new StringBuilder(getBaseUrl());
        url.append("/fwgame-client/user/balanceUp");

        HashMap<String,Object> apiParams = createParams();
        apiParams.put("money",money);
        String json = new Gson().toJson(apiParams);
        OkGoHelper.getInstance().postRequest(tagName,url.toString(), createHeadersWithUserAgent(), json).execute(cb);


    }

    public void getBalance(String tagName,HttpCallback cb) {
        StringBuilder url = new StringBuilder(getBaseUrl());
        // The balance path has no money field, so the body holds only what createParams puts in.
        url.append("/fwgame-client/user/balance");

        HashMap<String,Object> apiParams = createParams();
        String json = new Gson().toJson(apiParams);
        OkGoHelper.getInstance().postRequest(tagName,url.toString(), createHeaders(), json).execute(cb);

    }




    /**
     * Same holder pattern as the other clients: one instance, created on first access.
     */
    private static class FwGameApiHolder{
        private static FwGameApi INSTANCE = new FwGameApi();
        static FwGameApi getInstance(){
            return INSTANCE;
        }
    }


}
