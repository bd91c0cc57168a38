/*
 * Holds a card record for one user as mutable bean fields with paired getters and setters. It is
 * Serializable, so the whole object can be written out or passed along as one value. Its toString
 * prints every field on one line.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

public class AnchorCardInfo implements Serializable {

    private String id;
    private String uid;
    private String cardNo;
    /**
     * goldCoin is kept as a double while goldCoinNow is a String, so the two are not
     * interchangeable and any arithmetic on goldCoinNow needs parsing first.
     */
    private double goldCoin;
    private String goldCoinNow;
    /**
     * Whole-number percentage; setPercentage stores any int without a range check.
     */
    private int percentage;
    private String avatar;
    private String nickName;
    private String sign;


    public String getAvatar() {
        return avatar;
    }

    public String getCardNo() {
        return cardNo;
    }

    public double getGoldCoin() {
        return goldCoin;
    }

    public String getGoldCoinNow() {
        return goldCoinNow;
    }

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPercentage() {
        return percentage;
    }

    public String getSign() {
        return sign;
    }

    public String getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setGoldCoin(double goldCoin) {
        this.goldCoin = goldCoin;
    }

    public void setGoldCoinNow(String goldCoinNow) {
        this.goldCoinNow = goldCoinNow;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not, so a null string shows
        // as 'null' while an unset goldCoin shows as 0.0.
        return "AnchorCardInfo{" +
                "id='" + id + '\'' +
                ", uid='" + uid + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", goldCoin=" + goldCoin +
                ", goldCoinNow='" + goldCoinNow + '\'' +
                ", percentage=" + percentage +
                ", avatar='" + avatar + '\'' +
                ", nickName='" + nickName + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
