package com.live.fox.data.entity.event;

/** Posted on the EventBus when the anchor's wishes were saved. */
public class WishEvent {
}
