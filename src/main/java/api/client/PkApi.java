/*
 * Posts a PK status query for one anchor: the shared createParams body plus anchorId, sent with
 * the plain common headers to /live/app/pk/status through a single lazily created instance.
 */
package api.client;

import com.google.gson.Gson;
import com.live.fox.common.HttpCallback;
import com.live.fox.utils.okgo.OkGoHelper;

import java.util.HashMap;

public class PkApi extends ApiBase{


    private PkApi() {
    }
    
    public static PkApi getInstance() {
        return PkApiHolder.getInstance();
    }

    /**
     * 获取pk状态
     */
    public void getPkStatus(String tagName,long anchorId,HttpCallback cb) {
        StringBuilder url = new StringBuilder(getBaseUrl());
        url.append("/live/app/pk/status");
        HashMap<String, Object> apiParams = createParams();
        // anchorId is a long and is always put into the body, so an id of 0 is sent as 0 rather
        // than left out.
        apiParams.put("anchorId",anchorId);
        String json = new Gson().toJson(apiParams);
        OkGoHelper.getInstance().postRequest(tagName,url.toString(), createHeaders(), json).execute(cb);
    }



    /**
     * Holder idiom: the instance is created on the first getInstance call.
     */
    private static class PkApiHolder{
        private static PkApi INSTANCE = new PkApi();
        static PkApi getInstance(){
            return INSTANCE;
        }
    }


}
