/*
 * Holds only the network's name, which is readable but never set through this class.
 */
package com.live.fox.data.entity;

/**
 * A USDT network of the withdraw channels.
 */
public class Nets implements java.io.Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
