package com.live.fox.data.entity;

/**
 * A bank of /order/pay/bank/list1.
 */
public class BankInfo {
    private String cardNo;

    public String getCardNo() {
        return cardNo;
    }
}
