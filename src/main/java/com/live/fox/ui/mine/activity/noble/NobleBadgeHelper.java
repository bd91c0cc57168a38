package com.live.fox.ui.mine.activity.noble;

import android.content.Context;

import com.live.fox.R;
import com.live.fox.data.entity.FunctionItem;

/**
 * The noble levels' badges (level 1 to 5).
 */
public class NobleBadgeHelper {
    private static final int[] CIRCLES = {R.drawable.noble_circle_1, R.drawable.noble_circle_2,
            R.drawable.noble_circle_3, R.drawable.noble_circle_4, R.drawable.noble_circle_5};

    /** The badge of a noble level; levels outside 1 to 5 take the nearest one. */
    public static FunctionItem getNobleItem(Context context, int level) {
        int index = Math.max(1, Math.min(CIRCLES.length, level)) - 1;
        FunctionItem item = new FunctionItem(0, null, null);
        item.circleBg = CIRCLES[index];
        return item;
    }

    /** The badge of a VIP level (1 to 5), drawn with the same rings as the noble levels. */
    public static FunctionItem getVipItem(Context context, int level) {
        return getNobleItem(context, level);
    }
}
