/*
 * RxJava Consumer holding a Kotlin Function1; each accepted value is forwarded with that function
 * to MainActivity.invokeOnAccept.
 */
package com.live.fox.ui;

public final class MainActivityConsumerA implements io.reactivex.functions.Consumer {
    public final kotlin.jvm.functions.Function1 target;

    public MainActivityConsumerA(kotlin.jvm.functions.Function1 function) {
        this.target = function;
    }

    @Override
    public final void accept(Object obj) {
        MainActivity.invokeOnAccept(target, obj);
    }
}
