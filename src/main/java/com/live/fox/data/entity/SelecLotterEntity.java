/*
 * name and nickName are fixed by the constructor. Only check changes, through setCheck, and
 * nothing here clears the other choices, so a single-choice filter must unset the old one itself.
 */
package com.live.fox.data.entity;

/**
 * One choice of a bet-record filter (a lottery, a time range or a draw state): the value sent to
 * the server (name), the label shown (nickName) and whether it is the chosen one.
 */
public class SelecLotterEntity {
    private final String name;
    private final String nickName;
    private boolean check;

    public SelecLotterEntity(String name, String nickName, boolean check) {
        this.name = name;
        this.nickName = nickName;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
