/*
 * Returns a uniformly random int from min through max, both inclusive.
 */
package com.live.fox.utils;

public class RandomUtils {

    public static int randomInt(int min, int max) {
        return (int) (min + (Math.random() * (max - min + 1)));
    }
}
