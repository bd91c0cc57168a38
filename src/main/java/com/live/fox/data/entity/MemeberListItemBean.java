/*
 * Holds one member row: balances, rates, amounts, ids and timestamps in eighteen package-private
 * fields. Each field has exactly one getter and one setter with no logic, listed alphabetically
 * rather than in declaration order. Serializable lets a row pass between screens as a whole.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

public class MemeberListItemBean implements Serializable {
    /**
     * Every money amount and rate is a double, so sums are not exact: adding 0.1 and 0.2 gives
     * 0.30000000000000004. Totals shown to users need rounding.
     */
    double balance;
    int bindType;
    long createTime;
    double gameRate;
    /**
     * The numeric id is a long, while uid, puid and udid are Strings, so the two kinds of
     * identifier cannot be compared directly.
     */
    long id;
    double liveRate;
    String nickName;
    String puid;
    double systemDeductAmount;
    double topUpAmount;
    String udid;
    String uid;
    /**
     * Both times are raw longs that default to 0 when the source leaves them out.
     */
    long updateTime;
    double withdrawAmount;
    double withdrawReviewAmount;
    double payMoney;
    double pbonus;
    /**
     * Declared last but reached through getFilterType and setFilterType like the rest. It is an
     * int code that defaults to 0.
     */
    int filterType;

    public double getBalance() {
        return balance;
    }

    public int getBindType() {
        return bindType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getFilterType() {
        return filterType;
    }

    public double getGameRate() {
        return gameRate;
    }

    public long getId() {
        return id;
    }

    public double getLiveRate() {
        return liveRate;
    }

    public String getNickName() {
        return nickName;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public double getPbonus() {
        return pbonus;
    }

    public String getPuid() {
        return puid;
    }

    public double getSystemDeductAmount() {
        return systemDeductAmount;
    }

    public double getTopUpAmount() {
        return topUpAmount;
    }

    public String getUdid() {
        return udid;
    }

    public String getUid() {
        return uid;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public double getWithdrawAmount() {
        return withdrawAmount;
    }

    public double getWithdrawReviewAmount() {
        return withdrawReviewAmount;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setGameRate(double gameRate) {
        this.gameRate = gameRate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLiveRate(double liveRate) {
        this.liveRate = liveRate;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public void setPbonus(double pbonus) {
        this.pbonus = pbonus;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public void setSystemDeductAmount(double systemDeductAmount) {
        this.systemDeductAmount = systemDeductAmount;
    }

    public void setTopUpAmount(double topUpAmount) {
        this.topUpAmount = topUpAmount;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setWithdrawAmount(double withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public void setWithdrawReviewAmount(double withdrawReviewAmount) {
        this.withdrawReviewAmount = withdrawReviewAmount;
    }
}
