package com.live.fox.utils;

import android.os.SystemClock;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class ClickThrottle2 {
    /**
     * One timestamp is shared by every bound view, so a click on any view blocks clicks on all of
     * them for one second.
     */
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
        // Binding the same view again replaces its listener.
        listeners.put(view, weakDelegate(onClickListener));
        view.setOnClickListener(new View.OnClickListener() {
            private final View.OnClickListener target = onClickListener;
            @Override
            public void onClick(View view2) {
                // elapsedRealtime is monotonic, so changing the wall clock cannot shorten or
                // stretch the window.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // 1 秒内的重复点击被忽略
                if (ClickThrottle2.getLastClickTime() == 0 || elapsedRealtime - ClickThrottle2.getLastClickTime() >= 1000) {
                    ClickThrottle2.setLastClickTime(elapsedRealtime);
                    View.OnClickListener onClickListener2 = (View.OnClickListener) ClickThrottle2.getListeners().get(view2);
                    if (onClickListener2 != null) {
                        onClickListener2.onClick(view2);
                    }
                }
            }
        });
    }
}
