/*
 * Serializable job option that also serves as a picker entry: the picker shows its info text,
 * while id, sideCode and type ride along for whoever reads the chosen item.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

import p2.PickerViewData;

public class JobItemBaen implements Serializable, PickerViewData {

    long id;
    String sideCode;
    String type;
    String info;

    public long getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    @Override
    public String getPickerViewText() {
        return info;
    }

    public String getSideCode() {
        return sideCode;
    }

    public String getType() {
        return type;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setSideCode(String sideCode) {
        this.sideCode = sideCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
