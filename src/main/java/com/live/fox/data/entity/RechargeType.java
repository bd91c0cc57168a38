/*
 * A recharge type whose channels are in channelList. check and channelList are the only mutable
 * fields; setChannelList replaces the whole list and setCheck marks only this type.
 */
package com.live.fox.data.entity;

import java.util.List;

/**
 * A recharge type of /pay/app/payList with its channels.
 */
public class RechargeType {
    /**
     * id is a String here, while RechargeNewChannel uses an int id.
     */
    private String id;
    private String name;
    private String code;
    private String icon;
    private String logs;
    private boolean check;
    /**
     * userRmb is a double here while a channel product's userRmb is a long, so converting between
     * them can round.
     */
    private double userRmb;
    private double goldCoin;
    private String supportBank;
    private List<RechargeNewChannel> channelList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getIcon() {
        return icon;
    }

    public String getLogs() {
        return logs;
    }

    public boolean isCheck() {
        return check;
    }

    public double getUserRmb() {
        return userRmb;
    }

    public double getGoldCoin() {
        return goldCoin;
    }

    public String getSupportBank() {
        return supportBank;
    }

    public List<RechargeNewChannel> getChannelList() {
        return channelList;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setChannelList(List<RechargeNewChannel> channelList) {
        this.channelList = channelList;
    }
}
