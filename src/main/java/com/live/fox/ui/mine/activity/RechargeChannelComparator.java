/*
 * Stateless singleton comparator that orders items by RechargeNewFragment.compareByUserRmb. It is
 * raw-typed, so every element must be a ConfigPayProductsDTO or the casts throw
 * ClassCastException.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.data.entity.RechargeNewChannel;

import java.util.Comparator;

public final class RechargeChannelComparator implements Comparator {
    public static final RechargeChannelComparator INSTANCE = new RechargeChannelComparator();

    private RechargeChannelComparator() {
    }

    @Override
    public final int compare(Object first, Object second) {
        return RechargeNewFragment.compareByUserRmb((RechargeNewChannel.ConfigPayProductsDTO) first, (RechargeNewChannel.ConfigPayProductsDTO) second);
    }
}
