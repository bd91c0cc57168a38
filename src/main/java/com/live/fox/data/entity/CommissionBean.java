/*
 * Holds one commission band of the plan: its name, the amounts money and high, and the band's
 * rate, all read-only.
 */
package com.live.fox.data.entity;

/**
 * A commission band of the commission plan.
 */
public class CommissionBean {
    private String subName;
    private double money;
    private double high;
    private double rate;

    public String getSubName() {
        return subName;
    }

    public double getMoney() {
        return money;
    }

    public double getHigh() {
        return high;
    }

    public double getRate() {
        return rate;
    }
}
