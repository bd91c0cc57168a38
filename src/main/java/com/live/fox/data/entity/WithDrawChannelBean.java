/*
 * Serializable bean for one withdraw channel, holding its limits, rate, charge, status, type,
 * timestamps and a list of Nets. The accessors only store and return fields.
 */
package com.live.fox.data.entity;

import java.io.Serializable;
import java.util.List;

public class WithDrawChannelBean implements Serializable {
    String charge;
    /**
     * createTime and updateTime are longs kept exactly as given; nothing here applies a unit or
     * converts them.
     */
    long createTime;
    long id;
    String logs;
    /**
     * maxMoney and minMoney are strings, so a caller must parse them before comparing. Compared as
     * text, "9" ranks above "10".
     */
    String maxMoney;
    String minMoney;
    /**
     * nets is stored and returned by reference, so later changes to the list that was passed in
     * show up through this bean.
     */
    List<Nets> nets;
    String rate;
    String sort;
    String status;
    /**
     * type is an int, while status and sort are strings whose values have to be compared with
     * equals.
     */
    int type;
    long updateTime;

    public String getCharge() {
        return this.charge;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public long getId() {
        return this.id;
    }

    public String getLogs() {
        return this.logs;
    }

    public String getMaxMoney() {
        return this.maxMoney;
    }

    public String getMinMoney() {
        return this.minMoney;
    }

    public List<Nets> getNets() {
        return this.nets;
    }

    public String getRate() {
        return this.rate;
    }

    public String getSort() {
        return this.sort;
    }

    public String getStatus() {
        return this.status;
    }

    public int getType() {
        return this.type;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLogs(String logs) {
        this.logs = logs;
    }

    public void setMaxMoney(String maxMoney) {
        this.maxMoney = maxMoney;
    }

    public void setMinMoney(String minMoney) {
        this.minMoney = minMoney;
    }

    public void setNets(List<Nets> nets) {
        this.nets = nets;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
