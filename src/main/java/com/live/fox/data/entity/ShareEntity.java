package com.live.fox.data.entity;

/**
 * A share (promotion) account of /promotion/app/user/index.
 */
public class ShareEntity {
    /**
     * Read-only share-account figures, all doubles: balance, total, monthly and share profits, and
     * the share fee.
     */
    private double balance;
    private double allProfit;
    private double monthProfit;
    private double shareProfit;
    private double shareFee;
    private double promotionTopupMin;
    /**
     * promotionWithdrawMin, promotionWithdrawFee and promotionTopupMin are only stored. No amount
     * is checked against them here, so a withdrawal or top-up form must compare with them itself.
     */
    private double promotionWithdrawMin;
    private double promotionWithdrawFee;

    public double getBalance() {
        return balance;
    }

    public double getAllProfit() {
        return allProfit;
    }

    public double getMonthProfit() {
        return monthProfit;
    }

    public double getShareProfit() {
        return shareProfit;
    }

    public double getShareFee() {
        return shareFee;
    }

    public double getPromotionTopupMin() {
        return promotionTopupMin;
    }

    public double getPromotionWithdrawMin() {
        return promotionWithdrawMin;
    }

    public double getPromotionWithdrawFee() {
        return promotionWithdrawFee;
    }
}
