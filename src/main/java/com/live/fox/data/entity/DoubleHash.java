/*
 * Hashes a double by XORing the high and low halves of its bit pattern.
 */
package com.live.fox.data.entity;

public final class DoubleHash {

    public static int hashDouble(double value) {
        long doubleValue = Double.doubleToLongBits(value);
        return (int) (doubleValue ^ (doubleValue >>> 32));
    }
}
