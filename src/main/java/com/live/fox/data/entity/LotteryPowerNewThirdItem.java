/*
 * Leaf of the three-level tree. It holds one play's display strings, its codes, the odds in lines,
 * and a few mutable values such as check and money. There are no computed members: every accessor
 * reads or writes one field unchanged.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

public class LotteryPowerNewThirdItem implements Serializable {
    private String lotteryBetTypeShow;//顶级彩种标题
    private String lotteryBetMethodShow;//顶级彩种小标题
    private String lotteryType;//模式
    private String playName;//玩法名称
    /**
     * A double, so odds such as 1.95 are held in binary floating point and may print with trailing
     * digits unless formatted.
     */
    private double lines;//赔率
    private String type; //大类型
    private String lottery; //小类型
    private String method; //玩法代码
    /**
     * Defaults to false and is flipped through setCheck, so it is the one field that holds
     * selection state rather than loaded data.
     */
    private boolean check;
    /**
     * id is an int here, while createTime and the ids of other entities are longs.
     */
    private int id;
    /**
     * An int, so any fractional amount must be rounded or truncated before setMoney.
     */
    private int money;
    /**
     * Status stays a free String; no set of allowed values is enforced here.
     */
    private String status;
    private long createTime;

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public double getLines() {
        return lines;
    }

    public String getLottery() {
        return lottery;
    }

    public String getLotteryBetMethodShow() {
        return lotteryBetMethodShow;
    }

    public String getLotteryBetTypeShow() {
        return lotteryBetTypeShow;
    }

    public String getLotteryType() {
        return lotteryType;
    }

    public String getMethod() {
        return method;
    }

    public int getMoney() {
        return money;
    }

    public String getPlayName() {
        return playName;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLines(double lines) {
        this.lines = lines;
    }

    public void setLottery(String lottery) {
        this.lottery = lottery;
    }

    public void setLotteryBetMethodShow(String lotteryBetMethodShow) {
        this.lotteryBetMethodShow = lotteryBetMethodShow;
    }

    public void setLotteryBetTypeShow(String lotteryBetTypeShow) {
        this.lotteryBetTypeShow = lotteryBetTypeShow;
    }

    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
