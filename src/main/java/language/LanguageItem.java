/*
 * A plain mutable holder for one language row, filled through setters; both fields stay null until
 * they are set.
 */
package language;

import android.graphics.drawable.Drawable;

/**
 * A row of the language screen: the country flag and the language's own name.
 */
public class LanguageItem {
    private Drawable flag;
    private String title;

    public Drawable getFlag() {
        return flag;
    }

    public void setFlag(Drawable flag) {
        this.flag = flag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
