/*
 * Small checks and builders for text: empty and blank tests, a query string built from a map, and
 * a card number split into groups of four.
 */
package com.live.fox.utils;

import java.util.Map;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** True for null, empty and whitespace-only text. */
    public static boolean isBlank(CharSequence s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            // Character.isWhitespace counts spaces, tabs and line breaks but not the non-breaking
            // space, so text made only of non-breaking spaces is not blank.
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** "k1=v1&k2=v2" in the map's order; an empty map gives "". */
    public static String toUrlParams(Map<String, ?> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Keys and values are appended as written, with no URL encoding; a null value appears
            // as "null".
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    /** A card number in groups of four digits: "6222021234567890" gives "6222 0212 3456 7890". */
    public static String formatCardNumber(String cardNo) {
        if (isEmpty(cardNo)) {
            return "";
        }
        // Only spaces are dropped before regrouping, so the result is stable: "1234 5678 9" gives
        // "1234 5678 9" again.
        String digits = cardNo.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }
}
