package com.live.fox.data.entity;

/**
 * The agent's own card and its inviter's (/promotion/app/proxy/info): name, id, binding code, avatar and the rates (percent) it gives its members.
 */
public class TopNextBean {
    private String niceName;
    private String avatar;
    private String uid;
    private String code;
    private String liveRate;
    private String gameRate;
    private String puid;
    private String pNiceName;
    private String pAvatar;

    public String getNiceName() {
        return niceName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUid() {
        return uid;
    }

    public String getCode() {
        return code;
    }

    public String getLiveRate() {
        return liveRate;
    }

    public String getGameRate() {
        return gameRate;
    }

    public String getPuid() {
        return puid;
    }

    public String getpNiceName() {
        return pNiceName;
    }

    public String getpAvatar() {
        return pAvatar;
    }
}
