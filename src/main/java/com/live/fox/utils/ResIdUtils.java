/*
 * Maps a level number to a drawable resource id from a typed array resource, reading it through
 * the application held by ActivityUtils.
 */
package com.live.fox.utils;

import android.content.res.Resources;
import android.content.res.TypedArray;

import com.live.fox.R;

/**
 * 根据传入的下标（overrideIcons）解析emojiResIds对应下标的
 * resId并返回
 */
public class ResIdUtils {

    public static int getAnchorResId(int level) {
        return new ResIdUtils().resolveResourceIds(R.array.anchor, new int[]{level})[0];
    }

    public static int getLevelResId(int level) {
        // Levels above 60 are capped before the lookup.
        if (level > 60) {
            level = 60;
        }
        return new ResIdUtils().resolveResourceIds(R.array.level, new int[]{level})[0];
    }

    public int[] resolveResourceIds(int emojiResId, int[] overrideIcons) {
        int[] iconResIds = new int[overrideIcons.length];
        final Resources resources = ActivityUtils.getApplication().getResources();
        final TypedArray resultIcons = resources.obtainTypedArray(emojiResId);
        for (int i = 0; i < overrideIcons.length; i++) {
            final int position = i;
            // An index past the end takes the last entry. Example: with 50 entries, level 60
            // resolves to index 49. An entry that is not a resource gives the default 1.
            if (overrideIcons[position] >= resultIcons.length()) {
                iconResIds[position] = resultIcons.getResourceId(resultIcons.length() - 1, 1);
            } else {
                iconResIds[position] = resultIcons.getResourceId(overrideIcons[position], 1);
            }
        }
        return iconResIds;
    }
}
