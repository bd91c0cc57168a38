/*
 * Binds JoinGameBase's three request hooks to concrete paths, and each passes the tag, parameters
 * and callback unchanged to JoinGameBase.post. fetch posts to the new-issue lookup. joinGame and
 * joinGameAgain post to the same join path, so they differ only in their callers and parameters.
 */
package lottery;

import java.util.Map;

import api.base.JoinGameBase;
import api.client.ApiBase;
import callback.ResultCallback;

public class JoinGameRequest extends JoinGameBase {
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
