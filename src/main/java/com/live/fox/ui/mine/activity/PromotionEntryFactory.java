/*
 * Shared singleton whose a() builds a new PromotionActivity.PromotionBannerHolder on every call,
 * so no holder is reused.
 */
package com.live.fox.ui.mine.activity;

import j1.a_2;

public final class PromotionEntryFactory implements a_2 {
    public static final PromotionEntryFactory INSTANCE = new PromotionEntryFactory();

    private PromotionEntryFactory() {
    }

    @Override
    public final Object a() {
        return new PromotionActivity.PromotionBannerHolder();
    }
}
