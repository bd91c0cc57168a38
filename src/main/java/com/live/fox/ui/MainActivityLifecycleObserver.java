/*
 * Lifecycle Observer holding a Kotlin Function1; each changed value is forwarded with that
 * function to MainActivity.invokeOnChanged.
 */
package com.live.fox.ui;

public final class MainActivityLifecycleObserver implements androidx.lifecycle.Observer {
    public final kotlin.jvm.functions.Function1 target;

    public MainActivityLifecycleObserver(kotlin.jvm.functions.Function1 function) {
        this.target = function;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity.invokeOnChanged(target, obj);
    }
}
