/*
 * Serializable record of one guard entry: ids, level, diamond prices and counts, timestamps,
 * display strings, a status code and an expiry date kept as text. It holds no logic beyond paired
 * getters and setters. Its fields are package-private, so other classes in the package can read or
 * change them without the accessors. No field is checked or defaulted, so numbers start at 0 and
 * strings at null until set.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

public class GuardInfoBean implements Serializable {

    long id;
    int level;
    int diamond;
    long out;
    long createTime;
    long updateTime;
    long days;
    long gift;
    long effect;
    int renewDiamond;
    String guard;
    String icon;
    String operator;
    int status;
    /**
     * Held as a String, not a timestamp like createTime and updateTime, so it is passed through as
     * text and never parsed here.
     */
    String expireDate;

    public long getCreateTime() {
        return createTime;
    }

    public long getDays() {
        return days;
    }

    /**
     * The field is an int, but this getter widens it to double, so a stored 120 comes back as
     * 120.0. The setter still takes an int, so callers that do arithmetic on the result must
     * narrow it themselves before storing it again.
     */
    public double getDiamond() {
        return diamond;
    }

    public long getEffect() {
        return effect;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public long getGift() {
        return gift;
    }

    public String getGuard() {
        return guard;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getOperator() {
        return operator;
    }

    public long getOut() {
        return out;
    }

    public int getRenewDiamond() {
        return renewDiamond;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDays(long days) {
        this.days = days;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setEffect(long effect) {
        this.effect = effect;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setGift(long gift) {
        this.gift = gift;
    }

    public void setGuard(String guard) {
        this.guard = guard;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOut(long out) {
        this.out = out;
    }

    public void setRenewDiamond(int renewDiamond) {
        this.renewDiamond = renewDiamond;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
