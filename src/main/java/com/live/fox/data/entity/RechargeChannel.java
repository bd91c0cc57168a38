/*
 * A channel's name, logs, image and int type, all read-only. check has only a getter, so this
 * class cannot change it.
 */
package com.live.fox.data.entity;

/**
 * A recharge channel of /member/app/config/pay and /order/pay/vip/channel.
 */
public class RechargeChannel {
    private boolean check;
    private String name;
    private String logs;
    private String channelImage;
    private int type;

    public boolean isCheck() {
        return check;
    }

    public String getName() {
        return name;
    }

    public String getLogs() {
        return logs;
    }

    public String getChannelImage() {
        return channelImage;
    }

    public int getType() {
        return type;
    }
}
