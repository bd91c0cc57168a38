/*
 * Both methods pass the view and the listener unchanged to
 * ViewBindingAdapters.setThrottledClickListener, so bindClick and setOnClick behave the same; the
 * private constructor leaves only the static entry points.
 */
package com.live.fox.databinding;

import android.view.View;

/** "onClick" of the game layouts: a click listener that drops repeated taps (see ViewBindingAdapters). */
public final class ClickBindingAdapter {

    private ClickBindingAdapter() {
    }

    public static void bindClick(View view, View.OnClickListener listener) {
        ViewBindingAdapters.setThrottledClickListener(view, listener);
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        ViewBindingAdapters.setThrottledClickListener(view, listener);
    }
}
