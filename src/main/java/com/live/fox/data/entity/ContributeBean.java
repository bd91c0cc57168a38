/*
 * Serializable container of five independent Rank lists; nothing links them, so each is read and
 * replaced through its own getter and setter.
 */
package com.live.fox.data.entity;

import java.io.Serializable;
import java.util.List;

public class ContributeBean implements Serializable { //贡献排行榜

    /**
     * No list is initialised, so each getter returns null until its setter runs.
     */
    List<Rank> moonList;
    List<Rank> weekList;
    List<Rank> dayList;
    List<Rank> allList;
    List<Rank> guardList;//守护

    public List<Rank> getAllList() {
        return allList;
    }

    public List<Rank> getDayList() {
        return dayList;
    }

    public List<Rank> getGuardList() {
        return guardList;
    }

    public List<Rank> getMoonList() {
        return moonList;
    }

    public List<Rank> getWeekList() {
        return weekList;
    }

    /**
     * Stores the caller's list itself, so later edits to it show through the getter.
     */
    public void setAllList(List<Rank> allList) {
        this.allList = allList;
    }

    public void setDayList(List<Rank> dayList) {
        this.dayList = dayList;
    }

    public void setGuardList(List<Rank> guardList) {
        this.guardList = guardList;
    }

    public void setMoonList(List<Rank> moonList) {
        this.moonList = moonList;
    }

    public void setWeekList(List<Rank> weekList) {
        this.weekList = weekList;
    }
}
