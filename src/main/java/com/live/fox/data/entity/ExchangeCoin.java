/*
 * Holds one exchange of anchor coins into gold coins. It has the anchor coins spent as a whole
 * number, the resulting and gold amounts as doubles, an int status, and creation and update times
 * as longs. It only has getters.
 */
package com.live.fox.data.entity;

/**
 * One exchange of anchor coins into gold coins.
 */
public class ExchangeCoin {
    private long anchorCoin;
    private double resultCoin;
    private double amount;
    private double goldCoin;
    private int status;
    private long createTime;
    private long updateTime;

    public long getAnchorCoin() {
        return anchorCoin;
    }

    public double getResultCoin() {
        return resultCoin;
    }

    public double getAmount() {
        return amount;
    }

    public double getGoldCoin() {
        return goldCoin;
    }

    public int getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
