/*
 * Adapts a stored function object to an accept callback, forwarding it and each received value to
 * SplashPresenter.invokeFunction.
 */
package com.live.fox.ui;

public final class AppConsumerX implements bb.g_2 {
    public final rb.l_2 target;

    public AppConsumerX(rb.l_2 function) {
        this.target = function;
    }

    @Override
    public final void accept(Object obj) {
        SplashPresenter.invokeFunction(this.target, obj);
    }
}
