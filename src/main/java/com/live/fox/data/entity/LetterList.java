/*
 * A conversation summary row with getters and setters on every field. loginUid and otherUid are
 * both marked @PrimaryKey, so the pair identifies the row, and two rows with the same pair are the
 * same conversation.
 */
package com.live.fox.data.entity;

import keys.PrimaryKey;

/**
 * A conversation of the message list: the other user, the last letter and the unread count, kept in the dblive database,
 * one row per logged-in user and other user.
 */
public class LetterList {
    /**
     * The id of the conversation's last letter, the same kind of id as Letter's letterId.
     */
    private long letterId;
    @PrimaryKey
    private long loginUid;
    @PrimaryKey
    private long otherUid;
    /** The other user, as the server's conversation list names it. */
    private long uid;
    private String nickname;
    private String avatar;
    /**
     * content and timestamp describe the last letter. They are replaced wholesale through their
     * setters, not merged.
     */
    private String content;
    private long timestamp;
    /**
     * Only setUnReadCount changes this. There is no increment or reset here, so callers compute
     * the new count and write it back.
     */
    private int unReadCount;
    /**
     * An int code whose values are not interpreted in this class.
     */
    private int accountType;
    private int sex;
    private int userLevel;

    public long getLetterId() {
        return letterId;
    }

    public void setLetterId(long letterId) {
        this.letterId = letterId;
    }

    public long getLoginUid() {
        return loginUid;
    }

    public void setLoginUid(long loginUid) {
        this.loginUid = loginUid;
    }

    public long getOtherUid() {
        return otherUid;
    }

    public void setOtherUid(long otherUid) {
        this.otherUid = otherUid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }
}
