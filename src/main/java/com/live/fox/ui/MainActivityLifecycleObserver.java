package com.live.fox.ui;

/**
 * Passes each changed value, together with the stored function, to MainActivity.invokeOnChanged.
 */
public final class MainActivityLifecycleObserver implements androidx.lifecycle.v_2 {
    public final rb.l_2 target;

    public MainActivityLifecycleObserver(rb.l_2 function) {
        this.target = function;
    }

    @Override
    public final void a(Object obj) {
        MainActivity.invokeOnChanged(target, obj);
    }
}
