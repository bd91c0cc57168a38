/*
 * Immutable entry data plus a mutable key. Ordering uses the key alone, so sort the entries first
 * and then pass them to arrange to get the rows.
 */
package menu;

import java.util.ArrayList;
import java.util.List;

/**
 * An entry of the "me" tab's menu: its row type, icon, label and the key its click is handled by.
 * Entries sort by key.
 */
public class MineMenuItem implements Comparable<MineMenuItem> {
    private final int type;
    private final int iconRes;
    private final String title;
    /**
     * Zero until setKey is called; entries with equal keys compare as equal.
     */
    private int key;

    public MineMenuItem(int type, int iconRes, String title) {
        this.type = type;
        this.iconRes = iconRes;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    @Override
    public int compareTo(MineMenuItem other) {
        // Integer.compare avoids the overflow that subtracting the keys could cause; e.g. keys 1
        // and 3 put 1 first.
        return Integer.compare(key, other.key);
    }

    /** The rows to show for the sorted entries, one row each, in order. */
    public static List<MineMenuItem> arrange(List<MineMenuItem> items) {
        // A new list in the given order, so later changes to it leave the input untouched.
        return new ArrayList<>(items);
    }
}
