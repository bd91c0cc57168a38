/*
 * Immutable: the constructor fixes the name, which is only read afterwards.
 */
package com.live.fox.data.entity;

/** One entry of a pop-up menu: the text it shows. */
public class MenuItem {

    private final String name;

    public MenuItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
