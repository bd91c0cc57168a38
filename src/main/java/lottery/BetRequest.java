/*
 * Places a lottery bet by posting the caller's parameters to the bet path through BetBase.postBet,
 * with the outcome reported to the ResultCallback.
 */
package lottery;

import java.util.Map;

import api.base.BetBase;
import api.client.ApiBase;
import callback.ResultCallback;

public class BetRequest extends BetBase {
    @Override
    public void fetch(String tag, Map<String, Object> parameters, ResultCallback callback) {
        String url = ApiBase.getBaseUrl() + "/lottery/app/lottery/lotteryBet";
        super.postBet(tag, parameters,url, callback);
    }
}
