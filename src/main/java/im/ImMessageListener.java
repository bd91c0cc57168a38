/*
 * The callback pair ImManager uses: one method gives the tick period in milliseconds and the other
 * runs on each tick.
 */
package im;

/**
 * A screen that ImManager ticks while it is registered: every getRefreshInterval() milliseconds,
 * on the main thread, it calls onRefreshTick() (lottery screens reload their issue there once a
 * countdown has ended).
 */
public interface ImMessageListener {
    int getRefreshInterval();

    void onRefreshTick();
}
