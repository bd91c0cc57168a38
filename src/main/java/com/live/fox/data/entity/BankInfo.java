/*
 * Holds a bank card the user keeps for withdrawals: its id, bank, holder name and card number.
 */
package com.live.fox.data.entity;

/**
 * A bank card the user keeps for withdrawals (also the bank of /order/pay/bank/list1).
 */
public class BankInfo {
    /**
     * The id, not the card number, identifies a saved card.
     */
    private long id;
    private String bankName;
    private String trueName;
    private String cardNo;

    public long getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getCardNo() {
        return cardNo;
    }
}
