/*
 * An immutable pad key made of a type and a value; the one-argument constructor sets the value to
 * -1 for keys without a digit.
 */
package entity;

/** A key of the number pad: a digit (type 1001), backspace (1002) or a blank key (1003). */
public class KeyItem {

    private final int type;
    private final int value;

    public KeyItem(int type, int value) {
        this.type = type;
        this.value = value;
    }

    public KeyItem(int type) {
        this(type, -1);
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
