/*
 * Holds a single string, set only in the constructor and read back through getText.
 */
package app.messages;

/**
 * 文本 Holder
 */
public class TextHolder {
    private String text;

    public TextHolder(String string) {
        this.text = string;
    }

    public String getText() {
        return text;
    }
}
