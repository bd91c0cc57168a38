/*
 * An immutable pair of colour ints, both set once in the constructor and only read afterwards.
 */
package model;

/** A text colour with the background colour it is shown on. */
public class ColorPair {

    private final int textColor;
    private final int backgroundColor;

    public ColorPair(int textColor, int backgroundColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
