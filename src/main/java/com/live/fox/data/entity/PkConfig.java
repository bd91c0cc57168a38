/*
 * Two durations in seconds, with getters and setters. Multiply by 1000 for millisecond timers; for
 * example, pkLiveTime 300 gives 300,000 ms.
 */
package com.live.fox.data.entity;

/**
 * The PK settings: how long a PK lasts and how long its punishment time is, in seconds.
 */
public class PkConfig {
    private int pkLiveTime;
    private int pkPunishSecondsTime;

    public int getPkLiveTime() {
        return pkLiveTime;
    }

    public void setPkLiveTime(int pkLiveTime) {
        this.pkLiveTime = pkLiveTime;
    }

    public int getPkPunishSecondsTime() {
        return pkPunishSecondsTime;
    }

    public void setPkPunishSecondsTime(int pkPunishSecondsTime) {
        this.pkPunishSecondsTime = pkPunishSecondsTime;
    }
}
