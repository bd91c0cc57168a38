/*
 * Read-only order record of four Strings, all fixed once the object is built, since there are no
 * setters.
 */
package com.live.fox.data.entity.response;

/**
 * A bank recharge order of /order/pay/bank/recharge.
 */
public class BankRechargeVO {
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
