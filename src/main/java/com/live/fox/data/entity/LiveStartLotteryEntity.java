/*
 * A Serializable pair of names for one lottery, cpName and lotteryName, both read-only.
 */
package com.live.fox.data.entity;

/**
 * A lottery that an anchor's room has open.
 */
public class LiveStartLotteryEntity implements java.io.Serializable {
    private String cpName;
    private String lotteryName;

    public String getCpName() {
        return cpName;
    }

    public String getLotteryName() {
        return lotteryName;
    }
}
