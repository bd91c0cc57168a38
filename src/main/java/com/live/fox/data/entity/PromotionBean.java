/*
 * Read-only promotion terms. Because the rates are percentages, a liveRate of 2.5 means 2.5 of
 * every 100 spent, and dividing by 100 gives the fraction 0.025.
 */
package com.live.fox.data.entity;

/**
 * The user's promotion terms (/promotion/app/user/promotion): the invitation code and the commission rates (percent) on members' live spending and games.
 */
public class PromotionBean {
    private String code;
    private double liveRate;
    private double gameRate;

    public String getCode() {
        return code;
    }

    public double getLiveRate() {
        return liveRate;
    }

    public double getGameRate() {
        return gameRate;
    }
}
