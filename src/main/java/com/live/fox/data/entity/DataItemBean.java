/*
 * Same shape as DataBean: a betting name with a string list, not Serializable, fields null until
 * set.
 */
package com.live.fox.data.entity;

import java.util.List;

public class DataItemBean {
    String bettingName;
    List<String> list;

    public String getBettingName() {
        return bettingName;
    }

    public List<String> getList() {
        return list;
    }

    public void setBettingName(String bettingName) {
        this.bettingName = bettingName;
    }

    /**
     * Keeps the given list reference.
     */
    public void setList(List<String> list) {
        this.list = list;
    }
}
