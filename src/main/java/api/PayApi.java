/*
 * Posts a recharge order as JSON, with the common parameters plus money, prate and bank, to a URL
 * the caller passes in whole. One shared instance serves all calls.
 */
package api;

import com.google.gson.Gson;
import com.live.fox.common.HttpCallback;
import com.live.fox.utils.okgo.OkGoHelper;

import java.util.HashMap;

import api.client.ApiBase;

/**
 * Payment requests that go to a channel's own submit URL rather than a fixed path.
 */
public class PayApi extends ApiBase {
    private static final PayApi instance = new PayApi();

    public static PayApi getInstance() {
        return instance;
    }

    /** Sends a USDT recharge (amount, gold total, chosen channel) to the channel's submit URL; the answer carries the pay page. */
    public void submitUsdtOrder(String tag, String url, long money, double prate, String bank, HttpCallback<String> callback) {
        HashMap<String, Object> params = createParams();
        params.put("money", money);
        params.put("prate", prate);
        params.put("bank", bank);
        callback.setTag(url);
        // The URL is used as given, with no base URL put in front, unlike ApiClient's paths.
        OkGoHelper.getInstance().postRequest(tag, url, createHeaders(), new Gson().toJson(params)).execute(callback);
    }
}
