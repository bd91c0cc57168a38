/*
 * Immutable event holding one int, set in the constructor and read through getTabsize.
 */
package com.live.fox.data.entity.event;

/**
 * Asks the home screen to show the page at the given index.
 */
public class CheckHomeTabEvent {
    private final int tabsize;

    public CheckHomeTabEvent(int tabsize) {
        this.tabsize = tabsize;
    }

    public int getTabsize() {
        return tabsize;
    }
}
