/*
 * One entry of a rank list covering both users and anchors: uid and anchorId, liveId, profile
 * fields, user, anchor and noble levels, and the ranking figures rankValue and behindValue. Only
 * follow and xuwei have setters, so those two can change in place while the rest stays as
 * received.
 */
package com.live.fox.data.entity;

/**
 * A ranked user or anchor of the rank lists (/fuse/app/rank/...).
 */
public class Rank {
    private long uid;
    private long anchorId;
    private long liveId;
    private String nickname;
    private String avatar;
    private String signature;
    private int sex;
    private int type;
    private int price;
    /**
     * rq is a long and toy is an int. This class does not interpret either.
     */
    private long rq;
    private int toy;
    /**
     * pking, follow and xuwei are plain booleans, so a missing value stays false.
     */
    private boolean pking;
    private boolean follow;
    private boolean xuwei;
    private int userLevel;
    private int anchorLevel;
    private int vipLevel;
    private String vipBg;
    private int rankObjectLevel;
    /**
     * rankValue and behindValue are longs, so large totals do not overflow an int.
     */
    private long rankValue;
    private long behindValue;
    /**
     * An int flag, not a boolean, so if it is never set it stays 0.
     */
    private int rankHidden;

    public long getUid() {
        return uid;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public long getLiveId() {
        return liveId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSignature() {
        return signature;
    }

    public int getSex() {
        return sex;
    }

    public int getType() {
        return type;
    }

    public int getPrice() {
        return price;
    }

    public long getRq() {
        return rq;
    }

    public int getToy() {
        return toy;
    }

    public boolean isPking() {
        return pking;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isXuwei() {
        return xuwei;
    }

    public void setXuwei(boolean xuwei) {
        this.xuwei = xuwei;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public String getVipBg() {
        return vipBg;
    }

    public int getRankObjectLevel() {
        return rankObjectLevel;
    }

    public long getRankValue() {
        return rankValue;
    }

    public long getBehindValue() {
        return behindValue;
    }

    public int getRankHidden() {
        return rankHidden;
    }
}
