/*
 * Pairs an icon resource, title and description, all fixed by the constructor, with three public
 * fields for the frame and colours. Those fields are assigned directly after construction.
 */
package com.live.fox.data.entity;

/**
 * A privilege of a noble (VIP) level: its icon, title and description with their colours, and
 * the level's avatar frame (circleBg).
 */
public class FunctionItem {
    public int circleBg;
    /**
     * Colours are kept as strings, not parsed colour ints, so they are turned into colours where
     * they are drawn.
     */
    public String mTitleColor;
    public String mDesColor;
    private final int resId;
    private final String title;
    private final String des;

    public FunctionItem(int resId, String title, String des) {
        this.resId = resId;
        this.title = title;
        this.des = des;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }
}
