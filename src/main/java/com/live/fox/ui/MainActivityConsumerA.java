package com.live.fox.ui;

/**
 * Passes each accepted value, together with the stored function, to MainActivity.invokeOnAccept.
 */
public final class MainActivityConsumerA implements bb.g_2 {
    public final rb.l_2 target;

    public MainActivityConsumerA(rb.l_2 function) {
        this.target = function;
    }

    @Override
    public final void accept(Object obj) {
        MainActivity.invokeOnAccept(target, obj);
    }
}
