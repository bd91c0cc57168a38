/*
 * Call it before each new record search; the tag it cancels is the fixed one that
 * ApiClient.getThirdGameRecords posts under.
 */
package api;

import com.live.fox.utils.okgo.OkGoHelper;

/**
 * Readies the game-record search: a record request still pending from an earlier search is
 * cancelled, so only the newest answer reaches the screen.
 */
public final class RequestHelper {
    private RequestHelper() {
    }

    public static void prepare() {
        OkGoHelper.getInstance().cancelTag("getThirdGameRecords");
    }
}
