/*
 * Builds a device id by appending "11" to the value read under the ANDROID_ID key; a null lookup
 * yields "null11".
 */
package com.live.fox.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdUtils {
    /**
     * 由设备 android_id 生成标识符
     */
    public static String getDeviceId(Context context) {
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + "11";
    }
}
