/*
 * One read-only type serves both the daily summary and the single-order view. Fields the current
 * view does not use stay at null or 0. It is Serializable, so it can be written through Java
 * serialization.
 */
package com.live.fox.data.entity;

/**
 * A third-party game platform's record for a day (platform, logo, number of bets, stake, profit),
 * or one of its orders (game name, stake, profit).
 */
public class ThirdGameRecordItem implements java.io.Serializable {
    private String gamePlatform;
    private String gameName;
    private String log;
    /**
     * The bet count is a double, so callers format it before showing it as a whole number.
     */
    private double betNum;
    private double bet;
    private double profit;

    public String getGamePlatform() {
        return gamePlatform;
    }

    public String getGameName() {
        return gameName;
    }

    public String getLog() {
        return log;
    }

    public double getBetNum() {
        return betNum;
    }

    public double getBet() {
        return bet;
    }

    public double getProfit() {
        return profit;
    }
}
