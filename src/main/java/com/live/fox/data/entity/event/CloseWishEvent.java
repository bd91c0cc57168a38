/*
 * Immutable event: status is a public final int, set once in the constructor.
 */
package com.live.fox.data.entity.event;

/** Posted on the EventBus when the anchor opens (1) or closes (0) the wish list. */
public class CloseWishEvent {
    public final int status;

    public CloseWishEvent(int status) {
        this.status = status;
    }
}
