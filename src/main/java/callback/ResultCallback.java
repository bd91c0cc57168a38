package callback;

import com.lzy.okgo.callback.Callback;

/**
 * What the lottery request classes (lottery/*, api.base) hand their answer to: an OkGo callback of
 * the response text; the app's HttpCallback is one.
 */
public interface ResultCallback extends Callback<String> {
}
