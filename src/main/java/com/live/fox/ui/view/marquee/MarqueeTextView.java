/*
 * Joins a list of notices into one line and scrolls it as a marquee, started and stopped by
 * toggling the view's selected state.
 */
package com.live.fox.ui.view.marquee;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A one-line notice that scrolls its texts past, one after another, while started. */
public class MarqueeTextView extends AppCompatTextView {

    /**
     * Spaces placed between consecutive notices in the joined line.
     */
    private static final String GAP = "        ";

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee loop without end.
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
    }

    /** Null and empty entries are left out. */
    public void setData(String[] texts) {
        StringBuilder sb = new StringBuilder();
        // texts itself must not be null. For {"a", null, "", "b"} the line becomes a, then the
        // gap, then b.
        for (String text : texts) {
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(GAP);
            }
            sb.append(text);
        }
        setText(sb);
    }

    public void startScroll() {
        // A marquee runs only while the view is selected, so this starts it without the view
        // needing focus.
        setSelected(true);
    }

    public void stopScroll() {
        setSelected(false);
    }

    public void release() {
        stopScroll();
        setText(null);
    }
}
