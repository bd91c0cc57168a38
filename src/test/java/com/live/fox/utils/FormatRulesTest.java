/*
 * Plain JUnit checks, with no Android or backend, of the fixed outputs of NumberFormats,
 * StringUtils and GsonUtils for the formats the screens show.
 */
package com.live.fox.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/** The money, number and text formats the screens show. */
public class FormatRulesTest {

    @Test
    public void numbersAreGroupedAndRoundedPerFormat() {
        assertEquals("1,234,567", NumberFormats.formatGroupedLong(1234567L));
        // formatMoney and formatAmount give the same grouped, two-decimal text for 1234.5, while
        // formatTwoDecimals below leaves out the grouping.
        assertEquals("1,234.50", NumberFormats.formatMoney(1234.5));
        assertEquals("1,234.50", NumberFormats.formatAmount(1234.5));
        assertEquals("1234.50", NumberFormats.formatTwoDecimals(1234.5));
        assertEquals("0.5000", NumberFormats.formatFourDecimals(0.5));
        // half-even: ties go to the even neighbour
        assertEquals("2", NumberFormats.formatWholeNumber(2.5));
        assertEquals("4", NumberFormats.formatWholeNumber(3.5));
        assertTrue(NumberFormats.isAlphanumeric("abc123"));
        assertFalse(NumberFormats.isAlphanumeric("abc 123"));
        // The empty string and null are both rejected, as is any space.
        assertFalse(NumberFormats.isAlphanumeric(""));
        assertFalse(NumberFormats.isAlphanumeric(null));
    }

    @Test
    public void textHelpers() {
        assertTrue(StringUtils.isBlank(" \t"));
        // isBlank treats whitespace-only text as blank, while isEmpty counts a single space as
        // content.
        assertFalse(StringUtils.isEmpty(" "));
        // Groups of four digits are taken from the left, so a 15-digit number splits 4+4+4+3. Null
        // gives "".
        assertEquals("6222 0212 3456 789", StringUtils.formatCardNumber("622202123456789"));
        assertEquals("", StringUtils.formatCardNumber(null));
        Map<String, String> params = new LinkedHashMap<>();
        params.put("af_pid", "x");
        params.put("apps_flyer_id", "7");
        // Pairs are joined with "=" and "&" in the map's own order, which the LinkedHashMap keeps
        // as inserted.
        assertEquals("af_pid=x&apps_flyer_id=7", StringUtils.toUrlParams(params));
        assertEquals(2, GsonUtils.fromJsonList("[{\"id\":1},{\"id\":2}]", Object[].class).size());
        // Empty input gives an empty list rather than null or an exception.
        assertTrue(GsonUtils.fromJsonList("", Object[].class).isEmpty());
    }
}
