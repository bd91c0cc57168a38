/*
 * Runs a repeating tick on the main thread for each registered screen, and init starts
 * MessageCenter listening for IM messages. addListener gives each listener its own main-looper
 * Handler and a task that reschedules itself after every tick. removeListener takes the Handler
 * out of the shared map and drops its pending task, which ends that loop.
 */
package app.im;

import android.os.Handler;
import android.os.Looper;

import app.user.MessageCenter;
import im.ImMessageListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts the IM side at app start and ticks the registered screens (see ImMessageListener).
 */
public final class ImManager {
    private static final Map<ImMessageListener, Handler> ticking = new HashMap<>();

    private ImManager() {
    }

    public static void init() {
        MessageCenter.getInstance().listen();
    }

    public static synchronized void addListener(ImMessageListener listener) {
        // A null listener, or one that is already ticking, is ignored, so registering twice never
        // starts a second loop.
        if (listener == null || ticking.containsKey(listener)) return;
        Handler handler = new Handler(Looper.getMainLooper());
        ticking.put(listener, handler);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onRefreshTick();
                // The interval is read again after each tick, so a changed value takes effect from
                // the next tick.
                handler.postDelayed(this, listener.getRefreshInterval());
            }
        }, listener.getRefreshInterval());
    }

    public static synchronized void removeListener(ImMessageListener listener) {
        Handler handler = ticking.remove(listener);
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    public static void register(LiveActionListener listener) {
        addListener(listener);
    }

    public static void unregister(LiveActionListener listener) {
        removeListener(listener);
    }
}
