// Stand-in for SwipeRecyclerView 1.x: one swipe menu button (background, image, text colour, size).
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;

/**
 * Setters only store values that nothing here reads; SwipeRecyclerView draws menu buttons from
 * them.
 */
public class SwipeMenuItem {
    private final Context context;
    private int background;
    private int image;
    private int textColor;
    private int width;
    private int height;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackground(int resId) {
        background = resId;
        return this;
    }

    public SwipeMenuItem setImage(int resId) {
        image = resId;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        textColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }
}
