/*
 * Holds one ball. The number is fixed at construction, while the public check flag is toggled as
 * the user picks or unpicks the ball.
 */
package com.live.fox.data.entity.response;

/** A number ball of a bet panel and whether it is picked. */
public class Nums {

    private int num;
    public boolean check;

    public Nums(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
