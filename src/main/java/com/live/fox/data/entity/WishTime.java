/*
 * Serializable bean pairing a position with two time strings, showTime and time. Values are stored
 * as given, with pos defaulting to 0 and both strings null.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

public class WishTime implements Serializable {
    int pos;
    String showTime;
    String time;

    public int getPos() {
        return this.pos;
    }

    public String getShowTime() {
        return this.showTime;
    }

    public String getTime() {
        return this.time;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
