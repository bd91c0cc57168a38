/*
 * Plain, non-serializable pair of a betting name and its list of strings, set and read through
 * accessors.
 */
package com.live.fox.data.entity;

import java.util.List;

public class DataBean {
    String bettingName;
    /**
     * Null until set.
     */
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

    public void setList(List<String> list) {
        this.list = list;
    }
}
