/*
 * Holds one double, money, with a getter only. If it is never set it stays 0.0.
 */
package com.live.fox.data.entity;

/**
 * The answer to moving credit between the main balance and a game platform: the platform's balance
 * after the move.
 */
public class NewGameBalanceTransferBean {
    private double money;

    public double getMoney() {
        return money;
    }
}
