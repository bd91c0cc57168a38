/*
 * Lifecycle observer that stops its handler's pending task when its owner is destroyed.
 */
package com.live.fox.utils.timer;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.live.fox.utils.LogUtils;

public class TimerHelper implements LifecycleObserver {
    private Handler handler;
    private Runnable task;

    /**
     * Nulls the handler after removing the task, so later calls do nothing; any exception is
     * logged, not thrown.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void stop() {
        try {
            if (handler != null) {
                handler.removeCallbacks(task);
                handler = null;
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }
}
