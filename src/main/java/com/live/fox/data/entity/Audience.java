/*
 * Holds one viewer in a live room's audience list: id, avatar, levels, experience and a room-hide
 * flag. Missing numbers read as 0 and missing strings as null.
 */
package com.live.fox.data.entity;

/**
 * A viewer in a live room, as the room's audience list sends it.
 */
public class Audience {
    private long uid;
    private String avatar;
    private int level;
    private int vipLevel;
    /**
     * Experience is a double, so callers that show it as a whole number must round it.
     */
    private double userExp;
    private int roomHide;

    public long getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public double getUserExp() {
        return userExp;
    }

    public int getRoomHide() {
        return roomHide;
    }
}
