/*
 * Abstract lifecycle observer that, when its owner is destroyed, removes its pending task from its
 * handler so the task does not run afterwards.
 */
package com.live.fox.utils.timer;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public abstract class DownTimerHelper implements LifecycleObserver {
    private Handler handler;
    private Runnable task;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void cancel() {
        if (this.handler != null) {
            this.handler.removeCallbacks(task);
        }
    }
}
