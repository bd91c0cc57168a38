/*
 * Holds one marquee message: type and content are fixed at construction, while level is a public
 * field that callers may read or change directly.
 */
package app.danmu;

/**
 * One message of the room's marquee: its type (the room message's protocol), the text and the
 * background drawable it runs on (null keeps the marquee's own).
 */
public class DanmuEntity {
    public Integer level;
    private final int type;
    private final CharSequence content;

    public DanmuEntity(int type, CharSequence content, Integer level) {
        this.type = type;
        this.content = content;
        this.level = level;
    }

    public int getType() {
        return type;
    }

    public CharSequence getContent() {
        return content;
    }
}
