package com.live.fox.ui.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.fox.utils.WeixinBindDialogManager;

/**
 * Fixes the adapter and position when it is created. next() later resumes through
 * HotLiveFragment.handleNext with those same values, even if the data has changed since.
 */
public final class HomeContinueCallback implements WeixinBindDialogManager.WeixinBindCallback {
    public final BaseQuickAdapter adapter;
    public final int position;
    public final HotLiveFragment fragment;

    public HomeContinueCallback(HotLiveFragment fragment, BaseQuickAdapter adapter, int i) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void next() {
        HotLiveFragment.handleNext(this.fragment, this.adapter, this.position);
    }
}
