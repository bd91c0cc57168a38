/*
 * A mutable letter row. Every field has a getter and a setter except read, which has only isRead,
 * so the read state cannot be changed through this class.
 */
package com.live.fox.data.entity;

/**
 * A private letter (chat message) between the logged-in user and another user, kept in the dblive database; layout 1 is one the user sent, 0 one received.
 */
public class Letter {
    private long letterId;
    /**
     * sendUid is the writer, so it equals loginUid or otherUid. For example, if logged-in user 100
     * writes to 200, then sendUid is 100, loginUid is 100, otherUid is 200, and layout is 1.
     */
    private long sendUid;
    /**
     * Together with otherUid, this places the letter in one conversation seen from the logged-in
     * user's side.
     */
    private long loginUid;
    private long otherUid;
    private int type;
    private String avatar;
    private String nickname;
    private String content;
    private int sex;
    private int userLevel;
    /**
     * A long timestamp. This class neither sets its unit nor converts it.
     */
    private long timestamp;
    /**
     * An int, not a boolean. isRead returns this raw int despite its is-prefix, so callers compare
     * it with 0 or 1.
     */
    private int read;
    /**
     * Nothing here derives layout from sendUid and loginUid. Whoever builds a Letter must set
     * layout so that it agrees with them.
     */
    private int layout;

    public long getLetterId() {
        return letterId;
    }

    public void setLetterId(long letterId) {
        this.letterId = letterId;
    }

    public long getSendUid() {
        return sendUid;
    }

    public void setSendUid(long sendUid) {
        this.sendUid = sendUid;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /** 0 = unread, 1 = read. */
    public int isRead() {
        return read;
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }
}
