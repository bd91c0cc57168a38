/*
 * Binds LotteryIssueBase's three request hooks to concrete paths, and each passes the tag,
 * parameters and callback unchanged to LotteryIssueBase.post. fetch posts to the new-issue lookup.
 * joinGame and joinGameAgain post to the same join path.
 */
package lottery;

import java.util.Map;

import api.base.LotteryIssueBase;
import api.client.ApiBase;
import callback.ResultCallback;

public class LotteryIssueRequest extends LotteryIssueBase {
    @Override
    public void fetch(String tag, Map<String, Object> parameters, ResultCallback callback) {
        String url = ApiBase.getBaseUrl() + "/lottery/app/lottery/getissue/new";
        super.post(tag, parameters, url, callback);
    }

    @Override
    public void joinGame(String tag, Map<String, Object> parameters, ResultCallback callback) {
        String url = ApiBase.getBaseUrl() + "/live/app/joinGame";
        super.post(tag, parameters, url, callback);
    }
    @Override
    public void joinGameAgain(String tag, Map<String, Object> parameters, ResultCallback callback) {
        // Same URL as joinGame; any difference comes from the parameters supplied.
        String url = ApiBase.getBaseUrl() + "/live/app/joinGame";
        super.post(tag, parameters, url, callback);
    }
}
