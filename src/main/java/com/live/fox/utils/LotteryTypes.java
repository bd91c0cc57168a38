package com.live.fox.utils;

public class LotteryTypes {

    /**
     * Comma-separated codes with no spaces. Splitting on "," gives seven entries in this order.
     */
    public static String getTypes() {
        return "txssc,pk10,yflhc,jsks,yuxx,sd,brnn";
    }

}
