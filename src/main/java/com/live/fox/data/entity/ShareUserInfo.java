/*
 * Holds one invited user's numeric id, nickname and avatar, with getters and no setters, so the
 * values are set only when the object is built.
 */
package com.live.fox.data.entity;

/**
 * An invited user of /promotion/app/user/share/log.
 */
public class ShareUserInfo {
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
