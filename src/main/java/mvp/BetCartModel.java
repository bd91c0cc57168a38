/*
 * One call sends the cart's parameters under a request tag and reports the outcome through the
 * callback.
 */
package mvp;

import java.util.Map;

import callback.ResultCallback;

/** The request BetCartPresenter makes of its model: placing the cart's bet. */
public interface BetCartModel {
    void submitCart(String tag, Map<String, Object> parameters, ResultCallback callback);
}
