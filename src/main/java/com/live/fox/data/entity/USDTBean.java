/*
 * Serializable holder of seven String fields and one int, each with a plain getter and setter. No
 * value is checked, trimmed or derived, so whatever a caller sets is returned as is.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

public class USDTBean implements Serializable {

    String bankName;
    String trueName;
    String cardNo;
    String bankSub;
    String type;
    String cardId;
    /**
     * Kept as a String rather than a boolean, so any text or null can be stored; nothing here
     * parses it.
     */
    String ishaveCashPwd;
    /**
     * The only numeric field, so it reads 0 when never set, while the String fields read null.
     */
    int localtype;

    public String getBankName() {
        return bankName;
    }

    public String getBankSub() {
        return bankSub;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getIshaveCashPwd() {
        return ishaveCashPwd;
    }

    public int getLocaltype() {
        return localtype;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getType() {
        return type;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankSub(String bankSub) {
        this.bankSub = bankSub;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setIshaveCashPwd(String ishaveCashPwd) {
        this.ishaveCashPwd = ishaveCashPwd;
    }

    public void setLocaltype(int localtype) {
        this.localtype = localtype;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
