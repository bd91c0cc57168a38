/*
 * Holds one period tab of the contribution ranks, fixed when it is built. type 1 is day, 2 is
 * week, 3 is month and 4 is all time.
 */
package com.live.fox.data.entity;

/**
 * A period tab of the contribution ranks: type 1 day, 2 week, 3 month, 4 all time.
 */
public class ContributeTabBean {
    private final int type;
    private final String name;

    public ContributeTabBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
