/*
 * Pairs a list of User objects with a list of WishBean entries. Both lists are stored and returned
 * by reference, and each is null until it is set.
 */
package com.live.fox.data.entity;

import java.io.Serializable;
import java.util.List;

public class WishDetailBean implements Serializable {
    List<User> list;
    List<WishBean> listWish;

    public List<User> getList() {
        return this.list;
    }

    public List<WishBean> getListWish() {
        return this.listWish;
    }

    public void setList(List<User> list) {
        this.list = list;
    }

    public void setListWish(List<WishBean> listWish) {
        this.listWish = listWish;
    }
}
