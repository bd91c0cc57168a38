/*
 * Serializable holder pairing a name with a list of CommissionBean entries, exposed through plain
 * getters and setters.
 */
package com.live.fox.data.entity;

import java.io.Serializable;
import java.util.List;

public class CommissionWaper implements Serializable {
    String name;
    /**
     * Held as given, not copied.
     */
    List<CommissionBean> list;

    public List<CommissionBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setList(List<CommissionBean> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }
}
