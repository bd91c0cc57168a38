/*
 * Carries only tabsize, which has a getter but no setter.
 */
package com.live.fox.data.entity;

/**
 * Posted when the free-user state has been refreshed.
 */
public class IsFreeUserEvent {
    private int tabsize;

    public int getTabsize() {
        return tabsize;
    }
}
