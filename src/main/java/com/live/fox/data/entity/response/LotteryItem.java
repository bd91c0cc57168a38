/*
 * Bet line with public fields and setters. The boxed setters turn a missing number into a default
 * value instead of throwing on unboxing.
 */
package com.live.fox.data.entity.response;

/**
 * One bet line of a lottery bet (playNum of /lottery/app/lottery/lotteryBet): the number or option,
 * its play type, the stake, the odds (rebate) and the labels shown for it.
 */
public class LotteryItem {
    public String num;
    public String type;
    public String type_text;
    public String type_textShow;
    public String numShoW;
    public double money;
    /**
     * Starts at one note, the same default that setNotes applies when given null.
     */
    public int notes = 1;
    public double rebate;

    public void setNum(String num) {
        this.num = num;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public void setType_textShow(String type_textShow) {
        this.type_textShow = type_textShow;
    }

    public void setNumShoW(String numShoW) {
        this.numShoW = numShoW;
    }

    /**
     * A null becomes 0: setMoney(null) leaves money at 0.0, while setMoney(20.0) stores 20.0.
     * setRebate follows the same rule.
     */
    public void setMoney(Double money) {
        this.money = money == null ? 0 : money;
    }

    public void setNotes(Integer notes) {
        this.notes = notes == null ? 1 : notes;
    }

    public void setRebate(Double rebate) {
        this.rebate = rebate == null ? 0 : rebate;
    }
}
