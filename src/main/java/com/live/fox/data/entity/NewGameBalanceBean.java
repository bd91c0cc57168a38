/*
 * Describes one game platform balance: its id, name, logo, rate, balance, uid, and a result flag
 * with its message. Fields are private and reached only through the accessors, which apply no
 * logic.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

public class NewGameBalanceBean implements Serializable {
    private String gamePlatformId;
    private String gamePlatformName;
    private String logo;
    /**
     * The rate is a String and the balance is a double, so using the rate in a calculation needs
     * parsing first.
     */
    private String rate;
    private double balance;
    /**
     * Defaults to false, so an entry whose status is never set reads as failed; msg is null in
     * that case.
     */
    private boolean resultStatus;
    private String msg;
    private long uid;

    public double getBalance() {
        return balance;
    }

    public String getGamePlatformId() {
        return gamePlatformId;
    }

    public String getGamePlatformName() {
        return gamePlatformName;
    }

    public String getLogo() {
        return logo;
    }

    public String getMsg() {
        return msg;
    }

    public String getRate() {
        return rate;
    }

    public long getUid() {
        return uid;
    }

    public boolean isResultStatus() {
        return resultStatus;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setGamePlatformId(String gamePlatformId) {
        this.gamePlatformId = gamePlatformId;
    }

    public void setGamePlatformName(String gamePlatformName) {
        this.gamePlatformName = gamePlatformName;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setResultStatus(boolean resultStatus) {
        this.resultStatus = resultStatus;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
