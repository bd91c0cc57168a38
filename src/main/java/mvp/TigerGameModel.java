/*
 * Three asynchronous requests, each with a tag and a parameter map, each reporting its outcome
 * through a ResultCallback.
 */
package mvp;

import java.util.Map;

import callback.ResultCallback;

/** The requests TigerGamePresenter makes of its model. */
public interface TigerGameModel {
    void submitBet(String tag, Map<String, Object> parameters, ResultCallback callback);

    void fetchResult(String tag, Map<String, Object> parameters, ResultCallback callback);

    void placeBetRequest(String tag, Map<String, Object> parameters, ResultCallback callback);
}
