/*
 * Serializable record of one diamondCoin entry with its int type code, typeTitle and gmtCreate
 * time. All fields are private, with plain accessors.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

public class ZuanshiMingxi implements Serializable {
    private int diamondCoin;
    /**
     * gmtCreate is a long kept exactly as given; nothing here converts its time zone or unit.
     */
    private long gmtCreate;
    private int type;
    private String typeTitle;

    public int getDiamondCoin() {
        return diamondCoin;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public int getType() {
        return type;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public void setDiamondCoin(int diamondCoin) {
        this.diamondCoin = diamondCoin;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }
}
