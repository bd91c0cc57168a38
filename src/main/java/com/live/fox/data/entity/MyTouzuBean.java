/*
 * One bet row: issue (expect), lottery, bet amount, award state, realised profit, times and
 * creation time, with the bet content in playNumReq. Only id and lotteryName have setters;
 * everything else is read-only once filled.
 */
package com.live.fox.data.entity;

/**
 * A bet of the bet record (/lottery/app/lottery/getLotteryDetailsHistory/v2).
 */
public class MyTouzuBean {
    private long id;
    private String expect;
    private String nickName;
    private String lotteryName;
    private double betAmount;
    /**
     * An int state code. This class does not interpret it.
     */
    private int awardStatus;
    /**
     * Realised profit as a double. It can carry floating-point rounding like the bet amount.
     */
    private double realProfitAmount;
    private int times;
    /**
     * A long timestamp whose unit is not fixed here.
     */
    private long createTime;
    private PlayNumReq playNumReq;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getExpect() {
        return expect;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public double getBetAmount() {
        return betAmount;
    }

    public int getAwardStatus() {
        return awardStatus;
    }

    public double getRealProfitAmount() {
        return realProfitAmount;
    }

    public int getTimes() {
        return times;
    }

    public long getCreateTime() {
        return createTime;
    }

    public PlayNumReq getPlayNumReq() {
        return playNumReq;
    }
}
