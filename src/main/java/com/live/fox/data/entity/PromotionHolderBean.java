/*
 * Wraps one drawable resource id. res is an int id, not an image, and is set and read through its
 * accessors.
 */
package com.live.fox.data.entity;

/**
 * A page of the promotion poster banner: the poster image resource the QR code is drawn on.
 */
public class PromotionHolderBean {
    private int res;

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }
}
