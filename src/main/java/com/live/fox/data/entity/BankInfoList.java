/*
 * Holds one bank the server accepts, with its name and logo image.
 */
package com.live.fox.data.entity;

/**
 * A bank the server accepts, with its logo.
 */
public class BankInfoList {
    private String bankName;
    private String img;

    public String getBankName() {
        return bankName;
    }

    public String getImg() {
        return img;
    }
}
