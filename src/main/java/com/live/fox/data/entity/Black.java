/*
 * Holds one blacklisted user: id, nickname and avatar.
 */
package com.live.fox.data.entity;

/**
 * A user on the logged-in user's blacklist.
 */
public class Black {
    private long uid;
    private String nickname;
    private String avatar;

    public long getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
