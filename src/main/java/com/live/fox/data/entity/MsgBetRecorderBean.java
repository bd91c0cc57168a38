/*
 * Wraps a list of MyTouzuBean records and two profit totals held as Strings. Arithmetic on the
 * totals needs parsing first. It does not implement Serializable, so Java serialization of it
 * throws NotSerializableException.
 */
package com.live.fox.data.entity;

import java.util.List;

public class MsgBetRecorderBean {
    List<MyTouzuBean> resultList;
    String totalProfit;
    String totalRealProfit;

    public List<MyTouzuBean> getResultList() {
        return resultList;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public String getTotalRealProfit() {
        return totalRealProfit;
    }

    public void setResultList(List<MyTouzuBean> resultList) {
        this.resultList = resultList;
    }

    public void setTotalProfit(String totalProfit) {
        this.totalProfit = totalProfit;
    }

    public void setTotalRealProfit(String totalRealProfit) {
        this.totalRealProfit = totalRealProfit;
    }
}
