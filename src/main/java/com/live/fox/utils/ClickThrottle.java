package com.live.fox.utils;

/**
 * All state is static, so every caller in the process shares the same timers.
 */
public class ClickThrottle {

    private static long lastTapTime = 0;
    private static long lastFastTapTime = 0;
    private static long lastIntervalTime = 0;
    /**
     * Public, so callers can reset or preset the check window.
     */
    public static long lastCheckTime = 0;

    /**
     * Returns true for 2000 ms after the last call that returned false. Calls that return true do
     * not reset the timer, so the window does not grow.
     */
    public static boolean isRapidClick() {
        long currentTapTime = System.currentTimeMillis();

        if (lastFastTapTime != 0 && (currentTapTime - lastFastTapTime) < 2000) {
            return true;
        }
        lastFastTapTime = currentTapTime;
        return false;
    }

    public static boolean isFastClick() {
        long currentTapTime = System.currentTimeMillis();
        long timeDelta = currentTapTime - lastTapTime;
        long MIN_SPAN = 0;
        long MAX_SPAN = 500;
        // A delta of exactly 0 ms is not counted as a fast click.
        if (lastTapTime != 0 && MIN_SPAN < timeDelta && timeDelta < MAX_SPAN) {
            return true;
        }
        lastTapTime = currentTapTime;
        return false;
    }

    /**
     * Shares lastTapTime with isFastClick, so a call to either one moves the other's window.
     */
    public static boolean isTapWithin(long millis) {
        long now = System.currentTimeMillis();
        long diff = now - lastTapTime;
        if (lastTapTime != 0 && 0 < diff && diff < millis) {
            return true;
        }
        lastTapTime = now;
        return false;
    }

    public static boolean isIntervalWithin(long millis) {
        long now = System.currentTimeMillis();
        long diff = now - lastIntervalTime;
        // On the first call diff equals the current epoch ms, so this returns false unless millis
        // is larger than that.
        if (0 < diff && diff < millis) {
            return true;
        }
        lastIntervalTime = now;
        return false;
    }

    public static boolean isCheckTimeWithin(long millis) {
        long now = System.currentTimeMillis();
        long diff = now - lastCheckTime;
        if (0 < diff && diff < millis) {
            return true;
        }
        lastCheckTime = now;
        return false;
    }

    public static boolean isTapWithin300ms() {
        return isTapWithin(300);
    }

    public static boolean isTapWithinHour() {
        return isTapWithin(3600000);
    }
}
