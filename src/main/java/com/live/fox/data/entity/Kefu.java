/*
 * One customer-service contact: display name, icon, an int type, a url and customId. All of these
 * are read-only here.
 */
package com.live.fox.data.entity;

/**
 * A customer-service entry of /config/app/config/cserver.
 */
public class Kefu {
    private String nickname;
    private String icon;
    private int type;
    private String url;
    private String customId;

    public String getNickname() {
        return nickname;
    }

    public String getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getCustomId() {
        return customId;
    }
}
