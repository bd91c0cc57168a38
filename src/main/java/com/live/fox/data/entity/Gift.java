/*
 * A gift or prop record. It is Serializable, so it can travel through Java serialization. gid,
 * gname, cover and goldCoin have setters, while sort, descript, type and isShow are read-only once
 * filled.
 */
package com.live.fox.data.entity;

/**
 * A gift or prop of /config/app/config/prop; type 1 is a shop item (a mount), shown in the shop
 * when isShow is 1.
 */
public class Gift implements java.io.Serializable {
    private int gid;
    private String gname;
    private String cover;
    private int goldCoin;
    /**
     * sort is an ordering key only. Nothing in this class compares or sorts by it.
     */
    private int sort;
    private String descript;
    private int type;
    /**
     * isShow is an int flag, not a boolean, so if it is never set it stays 0 and the item counts
     * as not shown.
     */
    private int isShow;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getGoldCoin() {
        return goldCoin;
    }

    public void setGoldCoin(int goldCoin) {
        this.goldCoin = goldCoin;
    }

    public int getSort() {
        return sort;
    }

    public String getDescript() {
        return descript;
    }

    public int getType() {
        return type;
    }

    public int getIsShow() {
        return isShow;
    }
}
