/*
 * Formats milliseconds as mm:ss with two-digit zero padding; minutes are not capped at 59, so
 * 125000 gives "02:05" and 3725000 gives "62:05".
 */
package com.live.fox.utils;

public final class TimeFormatUtils {

    public static final String formatDuration(long millis) {
        long minutes = (millis / 60_000);
        long seconds = (millis % 60_000 / 1_000);
        String minutesStr = String.valueOf(minutes);
        String secondsStr = String.valueOf(seconds);
        if (minutes < 10) {
            minutesStr = "0" + minutes;
        }
        if (seconds < 10) {
            secondsStr = "0" + seconds;
        }
        return minutesStr + ":" + secondsStr;
    }
}
