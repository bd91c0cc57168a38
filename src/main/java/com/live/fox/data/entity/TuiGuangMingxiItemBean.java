/*
 * Read-only promotion record: an amount, an int type code, the other user's nickname and avatar,
 * and a creation time.
 */
package com.live.fox.data.entity;

/**
 * A promotion record of /promotion/app/log/list.
 */
public class TuiGuangMingxiItemBean {
    private double amount;
    private int type;
    private String nickName;
    private String avatar;
    /**
     * A long, so millisecond timestamps fit beyond the int range.
     */
    private long createTime;

    public double getAmount() {
        return amount;
    }

    public int getType() {
        return type;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getCreateTime() {
        return createTime;
    }
}
