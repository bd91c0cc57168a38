package com.live.fox.ui.home;

import androidx.lifecycle.Observer;

/**
 * Passes every emitted value, untyped, to HotLiveFragment.instantiate with the captured fragment.
 */
public final class LiveDataObserver implements Observer {
    public final HotLiveFragment fragment;

    public LiveDataObserver(HotLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HotLiveFragment.instantiate(this.fragment, obj);
    }
}
