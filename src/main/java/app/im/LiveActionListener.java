/*
 * Maps the older names onto ImMessageListener, so an implementer supplies only getRequestInterval
 * and refreshIfNeeded and can be passed to ImManager.register.
 */
package app.im;

import im.ImMessageListener;

/**
 * The ticked-screen contract under the names the older lottery screens use: the request interval
 * is the tick interval and refreshIfNeeded runs on each tick.
 */
public interface LiveActionListener extends ImMessageListener {
    int getRequestInterval();

    void refreshIfNeeded();

    @Override
    default int getRefreshInterval() {
        return getRequestInterval();
    }

    @Override
    default void onRefreshTick() {
        refreshIfNeeded();
    }
}
