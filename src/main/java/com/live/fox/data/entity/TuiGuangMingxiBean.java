/*
 * Serializable holder pairing a list of item beans with a separate double total; nothing here
 * computes total from the list or keeps the two consistent.
 */
package com.live.fox.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 推广明细
 */
public class TuiGuangMingxiBean implements Serializable {
    List<TuiGuangMingxiItemBean> list;
    double total;

    public List<TuiGuangMingxiItemBean> getList() {
        return list;
    }

    public double getTotal() {
        return total;
    }

    public void setList(List<TuiGuangMingxiItemBean> list) {
        this.list = list;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
