/*
 * Declares the three card-game requests a subclass must supply and gives it post, which any of
 * them can use with its own URL. The answer to each arrives on a ResultCallback.
 */
package api.base;

import com.google.gson.Gson;
import com.live.fox.utils.okgo.OkGoHelper;

import java.util.HashMap;
import java.util.Map;

import api.client.ApiBase;
import callback.ResultCallback;
import model.BaseModel;

/**
 * The requests of a room card game: its current issue (fetch) and the join and leave reports
 * (joinGame, joinGameAgain). Each is a JSON post of the caller's parameters with the common ones.
 */
public abstract class LotteryIssueBase extends BaseModel {
    public abstract void fetch(String tag, Map<String, Object> parameters, ResultCallback callback);

    public abstract void joinGame(String tag, Map<String, Object> parameters, ResultCallback callback);

    public abstract void joinGameAgain(String tag, Map<String, Object> parameters, ResultCallback callback);

    protected void post(String tag, Map<String, Object> parameters, String url, ResultCallback callback) {
        HashMap<String, Object> params = ApiBase.createParams();
        // Caller keys overwrite common keys of the same name, since they are put after the common
        // set.
        params.putAll(parameters);
        OkGoHelper.getInstance().postRequest(tag, url, ApiBase.createHeaders(), new Gson().toJson(params)).execute(callback);
    }
}
