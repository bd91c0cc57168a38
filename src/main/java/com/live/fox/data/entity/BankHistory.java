/*
 * Holds one card offered under the transfer-recharge form. type 0 marks the user's bound card, and
 * any other value marks a card used before. Both fields can be set, so the app can build entries
 * itself.
 */
package com.live.fox.data.entity;

/**
 * A card offered under the transfer-recharge form: type 0 the user's bound card, otherwise one used
 * before.
 */
public class BankHistory {
    private int type;
    private String cardNo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
