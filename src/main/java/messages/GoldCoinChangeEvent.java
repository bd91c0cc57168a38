/*
 * An immutable carrier for the raw JSON string of a balance-change message, set once in the
 * constructor.
 */
package messages;

/** Posted on the EventBus when the user's gold-coin balance changes; data is the message's JSON. */
public class GoldCoinChangeEvent {

    private final String data;

    public GoldCoinChangeEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
