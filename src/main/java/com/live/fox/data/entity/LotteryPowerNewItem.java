/*
 * Top level of a three-level tree: a named group whose childList holds LotteryPowerNewSecondItem
 * entries, and those in turn hold LotteryPowerNewThirdItem leaves.
 */
package com.live.fox.data.entity;

import java.io.Serializable;
import java.util.List;

public class LotteryPowerNewItem implements Serializable {
    private String gameName;
    /**
     * A plain reference, null until setChildList is called.
     */
    private List<LotteryPowerNewSecondItem> childList;

    public List<LotteryPowerNewSecondItem> getChildList() {
        return childList;
    }

    public String getGameName() {
        return gameName;
    }

    public void setChildList(List<LotteryPowerNewSecondItem> childList) {
        this.childList = childList;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }
}
