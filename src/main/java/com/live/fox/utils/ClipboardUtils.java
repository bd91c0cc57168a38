package com.live.fox.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardUtils {

    /**
     * Replaces the primary clip with plain text labelled "text". Needs ActivityUtils.init first.
     */
    public static void copyToClipboard(CharSequence text) {
        ClipboardManager cmb = (ClipboardManager) ActivityUtils.getApplication().getSystemService(Context.CLIPBOARD_SERVICE
        );
        ClipData clip = ClipData.newPlainText("text", text);
        cmb.setPrimaryClip(clip);
    }
}
