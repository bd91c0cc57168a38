/*
 * Read-only: id, cnName and nickName have only getters, so a reason list is used exactly as
 * received.
 */
package com.live.fox.data.entity;

/**
 * A reason a user can be reported for: the name shown (nickName) and the name sent with the
 * report (cnName).
 */
public class ReportReasonBean {
    private int id;
    private String cnName;
    private String nickName;

    public int getId() {
        return id;
    }

    public String getCnName() {
        return cnName;
    }

    public String getNickName() {
        return nickName;
    }
}
