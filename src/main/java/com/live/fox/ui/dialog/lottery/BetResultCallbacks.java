/*
 * Holds only the success listener interface; the private constructor stops the class from being
 * instantiated.
 */
package com.live.fox.ui.dialog.lottery;

/** What a bet confirm dialog tells the screen that opened it. */
public final class BetResultCallbacks {
    private BetResultCallbacks() {
    }

    /** The bet was placed. */
    public interface SuccessListener {
        void onSuccess();
    }
}
