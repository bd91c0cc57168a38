/*
 * Immutable event wrapping one countdown string, set in the constructor and read through getTime.
 */
package com.live.fox.data.entity.event;

/**
 * The lottery countdown text ("mm:ss" or the closing text), posted on the EventBus each tick.
 */
public class TimeEvent {
    private final String time;

    public TimeEvent(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
