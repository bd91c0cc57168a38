/*
 * Divides or multiplies doubles through BigDecimal values built from their decimal text, rounding
 * half up to a fixed scale.
 */
package com.live.fox.utils;

import java.math.BigDecimal;

/**
 * 数学计算工具类
 */
public class MathUtils {
    /**
     * 两个double相除，保留几位小数（四舍五入）
     *
     * @param dividend 被除数
     * @param divisor  除数
     * @param decimal  保留几位小数
     */
    public static double divide2(double dividend, double divisor, int decimal) throws IllegalAccessException {
        if (decimal < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        // Building from the text keeps the printed digits, so 1.0 divided by 3.0 to 2 places gives
        // 0.33. A zero divisor throws ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(dividend));
        BigDecimal b2 = new BigDecimal(Double.toString(divisor));
        return b1.divide(b2, decimal, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 两个double相乘
     */
    public static double multiply2(double multiplicand, double multiplier) {
        BigDecimal a = new BigDecimal(String.valueOf(multiplicand));
        BigDecimal b = new BigDecimal(String.valueOf(multiplier));
        // Example: 1.005 times 1 rounds to 1.01, because the value comes from its text and not its
        // binary form.
        return a.multiply(b).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
