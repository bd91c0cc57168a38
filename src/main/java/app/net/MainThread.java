/*
 * One shared Handler bound to the main looper; anything posted to HANDLER runs on the UI thread.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;

/** Posts work to the main thread. */
public final class MainThread {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThread() {
    }
}
