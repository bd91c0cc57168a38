/*
 * Reports whether the device currently has a connected active network, using the
 * ConnectivityManager of the application held by ActivityUtils.
 */
package com.live.fox.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    public enum NetworkType {
        NETWORK_WIFI,
        NETWORK_4G,
        NETWORK_3G,
        NETWORK_2G,
        NETWORK_UNKNOWN,
        NETWORK_NO
    }

    /**
     * Returns null both when the ConnectivityManager service is unavailable and when there is no
     * active network.
     */
    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) ActivityUtils.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        return cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected() {
        NetworkInfo networkInfo = getActiveNetworkInfo();
        // A null network counts as not connected, so both null cases above give false.
        return networkInfo != null && networkInfo.isConnected();
    }
}
