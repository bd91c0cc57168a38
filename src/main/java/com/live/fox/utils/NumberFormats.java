/*
 * Turns numbers into display text and checks text against regular expressions. Every formatter
 * builds a fresh DecimalFormat with US symbols, so the output always uses ',' for grouping and '.'
 * for decimals, whatever the device locale. formatAmount and formatMoney share one pattern. No
 * DecimalFormat instance outlives a call, so the methods share no state.
 */
package com.live.fox.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

public final class NumberFormats {
    /** 将 long 格式化为千分位（#,###） */
    public static String formatGroupedLong(long value) {
        // Groups of three digits with no fraction part; negative values keep their sign, so -1234
        // gives "-1,234".
        DecimalFormat format = new DecimalFormat("#,###");
        // US symbols keep ',' as the grouping mark whatever the device locale, so 1234567 always
        // gives "1,234,567".
        format.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.US));
        String replace = format.format(value);
        return replace.contains(".") ? replace.replace(".", ",") : replace;
    }

    public static String formatWholeNumber(double d) {
        // No fraction digits are kept and DecimalFormat rounds half-even by default, so 2.5 gives
        // "2" and 3.5 gives "4".
        DecimalFormat format = new DecimalFormat("####");
        format.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.US));
        return format.format(d);
    }

    public static String formatFourDecimals(double d) {
        // Always exactly four decimals and at least one integer digit, so 0.5 gives "0.5000".
        DecimalFormat format = new DecimalFormat("####0.0000");
        format.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.US));
        return format.format(d);
    }

    /**
     * str is the regular expression, and it must match the whole of charSequence, not just a part:
     * "[0-9]+" accepts "123" but not "12a".
     */
    public static boolean matchesPattern(String str, CharSequence charSequence) {
        boolean z = true;
        // Null or empty input never matches, whatever the pattern.
        if (charSequence == null || charSequence.length() <= 0) {
            z = false;
        }
        // Pattern.matches runs only for non-empty input, so the pattern is compiled only then.
        return z && Pattern.matches(str, charSequence);
    }

    public static boolean isAlphanumeric(CharSequence charSequence) {
        // Only ASCII letters and digits, at least one of them: "abc123" matches, but "abc 123" and
        // "é" do not.
        return matchesPattern("[0-9A-Za-z]+", charSequence);
    }

    public static String intToText(int i) {
        return String.valueOf(i);
    }

    /** 千分位 + 两位小数（#,##0.00），如 10,000.00 */
    public static String formatMoney(double d) {
        // Grouped, with exactly two decimals rounded half-even: 10000 gives "10,000.00" and 0.5
        // gives "0.50".
        DecimalFormat format = new DecimalFormat("#,##0.00");
        format.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.US));
        return format.format(d);
    }

    /** Bet and profit totals of the game records, shown like money: 1234.5 gives "1,234.50". */
    public static String formatAmount(double d) {
        return formatMoney(d);
    }

    /** 两位小数无千分号（###0.00） */
    public static String formatTwoDecimals(double d) {
        // Like formatMoney but without grouping, so 1234.5 gives "1234.50".
        DecimalFormat format = new DecimalFormat("###0.00");
        format.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.US));
        return format.format(d);
    }
}
