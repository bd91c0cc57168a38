/*
 * Holds one coin record as thirteen package-private fields, each with a plain getter and setter
 * and no validation, conversion or other logic. Serializable works because every field is a String
 * or a primitive. Same-package code can read or write the fields directly and skip the accessors.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

public class LiveShouyiBean implements Serializable {

    String anchorId;
    String assetsData;
    int diamondCoin;
    double endCoin;
    /**
     * Both timestamps are raw longs with no unit fixed here, and they default to 0 when never set.
     */
    long gmtCreate;
    long gmtUpdate;
    String id;
    /**
     * Kept as an int rather than a boolean, so callers compare it with a number; it defaults to 0.
     */
    int isIncrease;
    /**
     * The old and end coin values are doubles, while diamondCoin is an int, so mixing them widens
     * the int to double.
     */
    double oldCoin;
    String trn;
    int type;
    String typeTitle;
    String uid;

    public String getAnchorId() {
        return anchorId;
    }

    public String getAssetsData() {
        return assetsData;
    }

    public int getDiamondCoin() {
        return diamondCoin;
    }

    public double getEndCoin() {
        return endCoin;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public long getGmtUpdate() {
        return gmtUpdate;
    }

    public String getId() {
        return id;
    }

    public int getIsIncrease() {
        return isIncrease;
    }

    public double getOldCoin() {
        return oldCoin;
    }

    public String getTrn() {
        return trn;
    }

    public int getType() {
        return type;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public String getUid() {
        return uid;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAssetsData(String assetsData) {
        this.assetsData = assetsData;
    }

    public void setDiamondCoin(int diamondCoin) {
        this.diamondCoin = diamondCoin;
    }

    public void setEndCoin(double endCoin) {
        this.endCoin = endCoin;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtUpdate(long gmtUpdate) {
        this.gmtUpdate = gmtUpdate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsIncrease(int isIncrease) {
        this.isIncrease = isIncrease;
    }

    public void setOldCoin(double oldCoin) {
        this.oldCoin = oldCoin;
    }

    public void setTrn(String trn) {
        this.trn = trn;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
