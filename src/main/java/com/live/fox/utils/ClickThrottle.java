/*
 * Gates repeated taps by time. Each check returns true when the last recorded time falls inside
 * its window, and otherwise stores the current time and returns false, so a blocked tap never
 * pushes the window forward. isFastClick and isTapWithin share lastTapTime. bindClickListener uses
 * its own lastClickTime, shared by every bound view, and routes clicks through a WeakHashMap of
 * weakly held delegates.
 */
package com.live.fox.utils;

import android.os.SystemClock;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class ClickThrottle {

    private static long lastTapTime = 0;
    private static long lastFastTapTime = 0;
    private static long lastIntervalTime = 0;
    public static long lastCheckTime = 0;

    public static boolean isRapidClick() {
        long currentTapTime = System.currentTimeMillis();

        // Zero means no tap yet, so the first call always passes; e.g. accepted at T, a tap at
        // T+1500 is blocked and one at T+2000 passes.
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
        // A delta of zero or below, such as two calls in the same millisecond or a clock set back,
        // does not count as fast and resets the mark.
        if (lastTapTime != 0 && MIN_SPAN < timeDelta && timeDelta < MAX_SPAN) {
            return true;
        }
        lastTapTime = currentTapTime;
        return false;
    }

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
        // With no earlier call the diff is the whole epoch time, so the first call returns false
        // unless millis exceeds it; isCheckTimeWithin behaves the same with lastCheckTime, which
        // other code can also write.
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
        // 3600000 ms is one hour; this shares lastTapTime with isFastClick and isTapWithin300ms.
        return isTapWithin(3600000);
    }

    private static long lastClickTime;
    private static Map<View, View.OnClickListener> listeners;

    static {
        listeners = new WeakHashMap<>();
    }

    static long getLastClickTime() {
        return lastClickTime;
    }

    static Map getListeners() {
        return listeners;
    }

    static void setLastClickTime(long j) {
        lastClickTime = j;
    }

    private static View.OnClickListener weakDelegate(View.OnClickListener listener) {
        final WeakReference<View.OnClickListener> ref = new WeakReference<>(listener);
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View.OnClickListener target = ref.get();
                if (target != null) {
                    target.onClick(v);
                }
            }
        };
    }

    public static void bindClickListener(View view, View.OnClickListener onClickListener) {
        listeners.put(view, weakDelegate(onClickListener));
        view.setOnClickListener(new View.OnClickListener() {
            // Holds a strong reference to the listener so the weak delegate stored in the map can
            // still reach it while this view listener is set.
            private final View.OnClickListener target = onClickListener;
            @Override
            public void onClick(View view2) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // 1 秒内的重复点击被忽略
                if (ClickThrottle.getLastClickTime() == 0 || elapsedRealtime - ClickThrottle.getLastClickTime() >= 1000) {
                    ClickThrottle.setLastClickTime(elapsedRealtime);
                    View.OnClickListener onClickListener2 = (View.OnClickListener) ClickThrottle.getListeners().get(view2);
                    if (onClickListener2 != null) {
                        onClickListener2.onClick(view2);
                    }
                }
            }
        });
    }
}
