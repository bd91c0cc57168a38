/*
 * Encodes a byte array as Base64 text with Android's Base64 and NO_WRAP, so the output contains no
 * line breaks.
 */
package com.live.fox.utils;

import android.util.Base64;

/**
 * Base64
 */

public final class Base64Utils {

    /**
     * 将byte数组Base64编码
     *
     * @param bytes byte数组
     */
    public static String encodeBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
