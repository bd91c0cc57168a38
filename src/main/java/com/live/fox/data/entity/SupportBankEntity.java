/*
 * Holds one recharge channel's name and its reward amount, plus a selection flag. Every field has
 * a setter, so a screen can build the list itself and flip the choice as the user taps.
 */
package com.live.fox.data.entity;

/**
 * A USDT recharge channel offered as a choice: its name, reward and whether it is chosen.
 */
public class SupportBankEntity {
    private String bank;
    private double channelReward;
    /**
     * A plain flag that changes only through setCheck; nothing here clears the other entries when
     * one is set.
     */
    private boolean check;

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public double getChannelReward() {
        return channelReward;
    }

    public void setChannelReward(double channelReward) {
        this.channelReward = channelReward;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
