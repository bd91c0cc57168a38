/*
 * Membership data with getters. Only the three hide flags have setters, so they can be changed in
 * place while the level, name, end time, pretty id and status stay as received.
 */
package com.live.fox.data.entity;

/**
 * The user's noble (VIP) membership of /member/app/noble/info: its level, name and badge, the end
 * time (epoch milliseconds), the pretty id (0 = none), status 1 when it is not active, and the
 * hide flags (1 = hidden) a noble may set for ranks, room entry and chat.
 */
public class Noble {
    private int levelId;
    private String name;
    private String vipLevelLogo;
    /**
     * Epoch milliseconds, so the time left is endTime minus System.currentTimeMillis(). For
     * example, endTime 86,400,000 ms ahead of now leaves one day.
     */
    private long endTime;
    /**
     * 0 means there is no pretty id, so test for 0 before showing it in place of the user id.
     */
    private long vipUid;
    private int status;
    private int rankHide;
    private int roomHide;
    private int chatHide;

    public int getLevelId() {
        return levelId;
    }

    public String getName() {
        return name;
    }

    public String getVipLevelLogo() {
        return vipLevelLogo;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getVipUid() {
        return vipUid;
    }

    public int getStatus() {
        return status;
    }

    public int getRankHide() {
        return rankHide;
    }

    public void setRankHide(int rankHide) {
        this.rankHide = rankHide;
    }

    public int getRoomHide() {
        return roomHide;
    }

    public void setRoomHide(int roomHide) {
        this.roomHide = roomHide;
    }

    public int getChatHide() {
        return chatHide;
    }

    public void setChatHide(int chatHide) {
        this.chatHide = chatHide;
    }
}
