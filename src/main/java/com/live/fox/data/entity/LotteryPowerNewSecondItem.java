/*
 * Middle level of the tree: a named child group whose thridItemList holds the
 * LotteryPowerNewThirdItem leaves. It sits inside a LotteryPowerNewItem.
 */
package com.live.fox.data.entity;

import java.io.Serializable;
import java.util.List;

public class LotteryPowerNewSecondItem implements Serializable {
    private String gameChildName;
    /**
     * Stored as given and null until set, so callers check it before iterating.
     */
    private List<LotteryPowerNewThirdItem> thridItemList;

    public String getGameChildName() {
        return gameChildName;
    }

    public List<LotteryPowerNewThirdItem> getThridItemList() {
        return thridItemList;
    }

    public void setGameChildName(String gameChildName) {
        this.gameChildName = gameChildName;
    }

    public void setThridItemList(List<LotteryPowerNewThirdItem> thridItemList) {
        this.thridItemList = thridItemList;
    }
}
