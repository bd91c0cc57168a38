/*
 * Holds one listed user's profile fields behind getters. follow is the only field with a setter,
 * so the follow state can change in place while the rest stays as received.
 */
package com.live.fox.data.entity;

/**
 * A user in the follow and fan lists: who it is, whether the logged-in user follows them and the
 * live room they are in (liveId 0 = not live).
 */
public class Follow {
    private long uid;
    private String nickname;
    private String avatar;
    private String signature;
    private int sex;
    private int userLevel;
    private long liveId;
    /**
     * If it is never set, it stays false. setFollow replaces it without touching any other field.
     */
    private boolean follow;

    public long getUid() {
        return uid;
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

    public int getUserLevel() {
        return userLevel;
    }

    public long getLiveId() {
        return liveId;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
