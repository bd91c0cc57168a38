/*
 * Holds the payer's account from an earlier bank-transfer recharge (account number, bank, name,
 * branch), offered to fill the form again. It only has getters.
 */
package com.live.fox.data.entity;

/**
 * The payer's account of an earlier bank-transfer recharge, offered to fill the form again.
 */
public class BankSingleOrderDto {
    private String orderBankNo;
    private String bankName;
    private String name;
    private String createBank;

    public String getOrderBankNo() {
        return orderBankNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getName() {
        return name;
    }

    public String getCreateBank() {
        return createBank;
    }
}
