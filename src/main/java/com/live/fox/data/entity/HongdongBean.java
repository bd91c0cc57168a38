/*
 * Serializable description of an activity entry: id, image and jump URLs, name, bet multiple,
 * minimum money as text, expiry time, type and an open flag as an int. Apart from its accessors,
 * it has one method, gettoWebUrl, which builds the page address for the signed-in user from
 * UserManager.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

import app.user.UserManager;

public class HongdongBean implements Serializable {

    String id;
    String imgUrl;
    String jumpUrl;
    String name;
    int betMultiple;
    /**
     * Kept as a String, so no numeric check or formatting happens here.
     */
    String minMoney;
    long expireTime;
    int type;
    int isOpen;

    public int getBetMultiple() {
        return betMultiple;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getMinMoney() {
        return minMoney;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setBetMultiple(int betMultiple) {
        this.betMultiple = betMultiple;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setMinMoney(String minMoney) {
        this.minMoney = minMoney;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Appends the current user's uid and showNavbar=false to jumpUrl. The parameters are joined
     * with '&', so they form a valid query only when jumpUrl already has one. Example: jumpUrl
     * "page?a=1" with uid 42 gives "page?a=1&uid=42&showNavbar=false". With no signed-in user, the
     * uid is empty, giving "page?a=1&uid=&showNavbar=false".
     */
    public String gettoWebUrl(){
        String mUid = "";
        if (UserManager.getInstance().getUser()!=null){
            // Concatenating with the empty string turns the uid into text, whatever its type.
            mUid = mUid + UserManager.getInstance().getUser().getUid();
        }
        String realUrl=jumpUrl+"&uid="+mUid+"&showNavbar=false";
        return realUrl;
    }
}
