/*
 * A home-page column holding a display name and an int type, both readable only.
 */
package com.live.fox.data.entity;

/**
 * A column of the home page (/config/app/config/column).
 */
public class HomeColumn {
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
