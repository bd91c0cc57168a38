/*
 * A read-only snapshot of the withdraw statement. Every field has only a getter, so once an
 * instance is filled its figures cannot be changed through this class.
 */
package com.live.fox.data.entity;

/**
 * The withdraw statement: what can be withdrawn now, the turnover made and still needed, the
 * activity bonus and its turnover, the rule text and whether a withdrawal is allowed.
 */
public class GameStatement {
    /**
     * goinCoin is the withdrawable amount. Like every amount here it is a double, so sums and
     * comparisons of these figures can carry floating-point rounding.
     */
    private double goinCoin;
    private double allNowStatement;
    private double allStatement;
    private double needStatement;
    private double activityGoinCoin;
    private double activityGoinCoinRecord;
    private String withDrawContent;
    /**
     * This is a plain boolean, so if it is never set it stays false and reads as "not allowed".
     */
    private boolean withdraw;

    public double getGoinCoin() {
        return goinCoin;
    }

    public double getAllNowStatement() {
        return allNowStatement;
    }

    public double getAllStatement() {
        return allStatement;
    }

    public double getNeedStatement() {
        return needStatement;
    }

    public double getActivityGoinCoin() {
        return activityGoinCoin;
    }

    public double getActivityGoinCoinRecord() {
        return activityGoinCoinRecord;
    }

    public String getWithDrawContent() {
        return withDrawContent;
    }

    public boolean isWithdraw() {
        return withdraw;
    }
}
