/*
 * Wraps one page of balance changes in a single list. Each entry is read-only and carries the
 * time, label, amount, direction and order status needed to draw one row. The list field has no
 * initial value, so it is null when the page holds nothing, and callers check it before iterating.
 */
package com.live.fox.data.entity;

import java.util.List;

/**
 * A page of the user's account changes (recharges, withdrawals, exchanges...).
 */
public class TransactionEntity {
    private List<CenterUserAssetsPlusVOSDTO> centerUserAssetsPlusVOS;

    public List<CenterUserAssetsPlusVOSDTO> getCenterUserAssetsPlusVOS() {
        return centerUserAssetsPlusVOS;
    }

    /** One change: when, what, how much, and whether it took from (0) or added to (1) the balance. */
    public static class CenterUserAssetsPlusVOSDTO {
        private long id;
        /**
         * The creation time as a long, wide enough for millisecond timestamps.
         */
        private long gmtCreate;
        private String name;
        /**
         * The amount is a double. Its direction comes from isIncrease and not from the sign held
         * here.
         */
        private double goldCoin;
        private int isIncrease;
        /** 0 a plain change, 1 a recharge order not paid yet, 2 a paid one. */
        private int status;

        public long getId() {
            return id;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public String getName() {
            return name;
        }

        public double getGoldCoin() {
            return goldCoin;
        }

        public int getIsIncrease() {
            return isIncrease;
        }

        public int getStatus() {
            return status;
        }
    }
}
