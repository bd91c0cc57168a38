/*
 * Plain bean for one withdraw record with an amount, goldCoin, card number, status, type and
 * update time. Unlike the beans beside it, it does not implement Serializable, so it cannot go
 * through Java serialization.
 */
package com.live.fox.data.entity;

public class WithdrawForShare {
    /**
     * amount and goldCoin are doubles, so arithmetic on them can show binary rounding; for
     * example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    double amount;
    /**
     * cardNo starts as an empty string rather than null, but setCardNo(null) still stores null.
     */
    String cardNo = "";
    double goldCoin;
    int status;
    int type;
    long updateTime;

    public double getAmount() {
        return this.amount;
    }

    public String getCardNo() {
        return this.cardNo;
    }

    public double getGoldCoin() {
        return this.goldCoin;
    }

    public int getStatus() {
        return this.status;
    }

    public int getType() {
        return this.type;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setGoldCoin(double goldCoin) {
        this.goldCoin = goldCoin;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
