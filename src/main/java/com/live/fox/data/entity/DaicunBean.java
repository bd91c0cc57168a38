/*
 * Holds one agent's deposit to a member: the member's id as a string, the name, the amount and the
 * creation time in epoch milliseconds.
 */
package com.live.fox.data.entity;

/**
 * An agent's deposit to a member (/promotion/app/proxy/deposit/list): the member's id and name, the amount and when (epoch ms).
 */
public class DaicunBean {
    private String subid;
    private String username;
    private double money;
    private long createTime;

    public String getSubid() {
        return subid;
    }

    public String getUsername() {
        return username;
    }

    public double getMoney() {
        return money;
    }

    public long getCreateTime() {
        return createTime;
    }
}
