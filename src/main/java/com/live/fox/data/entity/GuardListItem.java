/*
 * Serializable row for a guard list: user id, nickname, avatar, diamond coin total, user and VIP
 * levels, VIP background and tag, guard icon, and a membership flag. Only plain accessors are
 * present. Fields are package-private and are left unset until a setter runs: null for strings, 0
 * for numbers and false for the flag.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

public class GuardListItem implements Serializable {

    String uid;
    String nickName;
    String avatar;
    /**
     * A double, unlike the int diamond in GuardInfoBean, so fractional coin amounts survive.
     */
    double diamondCoin;
    int level;
    int vipLevel;
    String vipBg;
    String vipTag;
    String guardIcon;
    /**
     * The boolean getter follows the is-prefix form, isSismember, and its setter is setSismember.
     */
    boolean sismember;

    public String getAvatar() {
        return avatar;
    }

    public double getDiamondCoin() {
        return diamondCoin;
    }

    public String getGuardIcon() {
        return guardIcon;
    }

    public int getLevel() {
        return level;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUid() {
        return uid;
    }

    public String getVipBg() {
        return vipBg;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public String getVipTag() {
        return vipTag;
    }

    public boolean isSismember() {
        return sismember;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDiamondCoin(double diamondCoin) {
        this.diamondCoin = diamondCoin;
    }

    public void setGuardIcon(String guardIcon) {
        this.guardIcon = guardIcon;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSismember(boolean sismember) {
        this.sismember = sismember;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVipBg(String vipBg) {
        this.vipBg = vipBg;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipTag(String vipTag) {
        this.vipTag = vipTag;
    }
}
