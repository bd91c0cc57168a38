/*
 * Checks and classifies live-stream URLs for playback.
 */
package com.live.fox.utils;

import android.content.Context;
import android.text.TextUtils;

import com.live.fox.R;

public class UrlUtils {


    public static boolean isValidPlayUrl(String url,Context context) {
        if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("rtmp://"))) {
            if (url.startsWith("rtmp://")||url.startsWith("http://")||url.startsWith("https://")||url.contains(".flv")||url.contains(".m3u8")) {
                return true;
            }else {
                ToastUtils.showToast(context.getString(R.string.bfdzbhf));
                return false;
            }

        } else {
            ToastUtils.showToast(context.getString(R.string.bfdzbhf));
            return false;
        }
    }

    // 拉流类型：4 HTTP-MP4，1 HTTP-FLV，3 M3U8，0 其他
    public static int getPlayUrlType(String url) {
        // The checks run in order, so an http URL containing both .mp4 and .flv is type 4. The
        // M3U8 test needs no scheme, and an rtmp URL with .flv falls through to 0.
        if ((url.startsWith("http://") || url.startsWith("https://")) && url.contains(".mp4")) {
            return 4;
        }
        if ((url.startsWith("http://") || url.startsWith("https://")) && url.contains(".flv")) {
            return 1;
        }
        if (url.contains(".m3u8")) {
            return 3;
        }
        return 0;
    }


}
