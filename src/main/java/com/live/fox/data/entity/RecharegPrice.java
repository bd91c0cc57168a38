/*
 * Implements MultiItemEntity so a multi-type list adapter can pick the tile layout from itemType.
 * itemType comes with the data and is not computed here.
 */
package com.live.fox.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A recharge amount tile of the older recharge list (MoneyAdapter): the price in minor units, the
 * coins it buys and the tile type the list draws it with.
 */
public class RecharegPrice implements MultiItemEntity {
    /**
     * A long price next to a double coin amount. No conversion between the two happens here.
     */
    private long userRmb;
    private double goldCoin;
    private int itemType;

    public long getUserRmb() {
        return userRmb;
    }

    public double getGoldCoin() {
        return goldCoin;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
