/*
 * A holder for the marquee's callback interfaces; the private constructor keeps it from being
 * instantiated.
 */
package app.marquee;

/** Listeners of the room's marquee. */
public final class MarqueeListeners {
    private MarqueeListeners() {
    }

    /** The running message is about to leave the screen; index is the one it was queued with. */
    public interface OnNearEndListener {
        void onNearEnd(int index);
    }
}
