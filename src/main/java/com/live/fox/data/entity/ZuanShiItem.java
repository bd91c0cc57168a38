/*
 * Serializable item pairing an int diamondVal with a double coinVal under a string id. Its fields
 * are private and are reached only through the getters and setters.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

public class ZuanShiItem implements Serializable {
    private double coinVal;
    private int diamondVal;
    private String id;

    public double getCoinVal() {
        return coinVal;
    }

    public int getDiamondVal() {
        return diamondVal;
    }

    public String getId() {
        return id;
    }

    public void setCoinVal(double coinVal) {
        this.coinVal = coinVal;
    }

    public void setDiamondVal(int diamondVal) {
        this.diamondVal = diamondVal;
    }

    public void setId(String id) {
        this.id = id;
    }
}
