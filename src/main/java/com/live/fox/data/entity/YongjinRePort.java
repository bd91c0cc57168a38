/*
 * Serializable report row holding a date string, a uid and nickname, and two double values, game
 * and live. The setters store values without checks.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

public class YongjinRePort implements Serializable {
    String date;
    /**
     * game and live are kept apart, so any combined figure is computed by the caller; for example,
     * 1.5 and 2.25 sum to 3.75.
     */
    double game;
    double live;
    String nickname;
    String uid;

    public String getDate() {
        return this.date;
    }

    public double getGame() {
        return this.game;
    }

    public double getLive() {
        return this.live;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getUid() {
        return this.uid;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGame(double game) {
        this.game = game;
    }

    public void setLive(double live) {
        this.live = live;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
