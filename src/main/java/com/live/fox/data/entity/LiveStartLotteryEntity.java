package com.live.fox.data.entity;

/**
 * A lottery that an anchor's room has open.
 */
public class LiveStartLotteryEntity implements java.io.Serializable {
    private String cpName;

    public String getCpName() {
        return cpName;
    }
}
