package com.live.fox.ui.home;

import androidx.lifecycle.Observer;

/**
 * Passes every emitted value, untyped, to FollowInitTask.instantiate with the captured fragment.
 */
public final class LiveDataObserver implements Observer {
    public final FollowInitTask fragment;

    public LiveDataObserver(FollowInitTask fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        FollowInitTask.instantiate(this.fragment, obj);
    }
}
