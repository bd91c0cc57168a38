/*
 * Holds only the tab's display name, read through getName.
 */
package com.live.fox.data.entity;

/**
 * A tab of the live list (/config/app/config/tag).
 */
public class LiveColumn {
    private String name;

    public String getName() {
        return name;
    }
}
