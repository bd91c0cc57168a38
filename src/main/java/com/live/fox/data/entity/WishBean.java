/*
 * Plain Serializable bean for one wish entry; each getter returns its field and each setter stores
 * its argument without checks.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * changing fields can stop older serialized copies from being read.
 */
public class WishBean implements Serializable {
    /**
     * add starts false on a new instance and stays false until setAdd changes it.
     */
    boolean add = false;
    String cover;
    String details;
    String gid;
    String gname;
    /**
     * The fields are package-private, so any class in com.live.fox.data.entity can read or write
     * them directly, bypassing the accessors.
     */
    int gold_coin;
    int number;
    int wishTotal;

    public String getCover() {
        return this.cover;
    }

    public String getDetails() {
        return this.details;
    }

    public String getGid() {
        return this.gid;
    }

    public String getGname() {
        return this.gname;
    }

    public int getGold_coin() {
        return this.gold_coin;
    }

    public int getNumber() {
        return this.number;
    }

    public int getWishTotal() {
        return this.wishTotal;
    }

    public boolean isAdd() {
        return this.add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public void setGold_coin(int gold_coin) {
        this.gold_coin = gold_coin;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setWishTotal(int wishTotal) {
        this.wishTotal = wishTotal;
    }
}
