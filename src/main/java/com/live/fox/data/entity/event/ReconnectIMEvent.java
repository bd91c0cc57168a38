/*
 * Mutable event: the poster creates it, sets roomId through setRoomId and then posts it. roomId
 * stays null if it is never set.
 */
package com.live.fox.data.entity.event;

/**
 * Posted when the red-packet game moves to another room: the IM side should re-enter that room's
 * channel (roomId; empty when leaving).
 */
public class ReconnectIMEvent {
    private String roomId;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
