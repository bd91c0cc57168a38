/*
 * Read-only level record. goldCoin is a double price and days is an int duration; both are fixed
 * once the object is built, since there are no setters.
 */
package com.live.fox.data.entity;

/**
 * A noble (VIP) level of /member/app/config/vip: its id (1 = lowest), name, badge, price in
 * coins and how many days one purchase lasts.
 */
public class VipInfo {
    private int levelId;
    private String name;
    private String logoUrl;
    private double goldCoin;
    private int days;

    public int getLevelId() {
        return levelId;
    }

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public double getGoldCoin() {
        return goldCoin;
    }

    public int getDays() {
        return days;
    }
}
