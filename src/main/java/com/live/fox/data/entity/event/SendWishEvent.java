package com.live.fox.data.entity.event;

/** Posted on the EventBus when a gift toward a wish was sent. */
public class SendWishEvent {
}
