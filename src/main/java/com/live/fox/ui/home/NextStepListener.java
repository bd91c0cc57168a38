/*
 * Forwards the next() call of WeixinBindUtils.WeixinBindCallback to HomeFragment.handleNextStep,
 * passing the fragment given at construction.
 */
package com.live.fox.ui.home;

import com.live.fox.utils.WeixinBindUtils;

public final class NextStepListener implements WeixinBindUtils.WeixinBindCallback {
    public final HomeFragment homeFragment;

    public NextStepListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void next() {
        HomeFragment.handleNextStep(homeFragment);
    }
}
