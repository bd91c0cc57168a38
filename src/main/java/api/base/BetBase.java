/*
 * Turns the bet cart's submitCart into the subclass's fetch; postBet is the helper a subclass
 * sends with, given its own URL.
 */
package api.base;

import com.google.gson.Gson;
import com.live.fox.utils.okgo.OkGoHelper;

import java.util.HashMap;
import java.util.Map;

import api.client.ApiBase;
import callback.ResultCallback;
import model.BaseModel;
import mvp.BetCartModel;

/**
 * Placing a lottery bet: the bet (lotteryName, expect list, playNum lines, betAmount, times...) is
 * posted as JSON with the common parameters.
 */
public abstract class BetBase extends BaseModel implements BetCartModel {
    public abstract void fetch(String tag, Map<String, Object> parameters, ResultCallback callback);

    @Override
    public void submitCart(String tag, Map<String, Object> parameters, ResultCallback callback) {
        fetch(tag, parameters, callback);
    }

    protected void postBet(String tag, Map<String, Object> parameters, String url, ResultCallback callback) {
        // The common parameters go in first and the bet's own are laid over them, so a bet key
        // with the same name as a common one wins.
        HashMap<String, Object> params = ApiBase.createParams();
        params.putAll(parameters);
        OkGoHelper.getInstance().postRequest(tag, url, ApiBase.createHeaders(), new Gson().toJson(params)).execute(callback);
    }
}
