/*
 * Builds a rank line as a SpannableStringBuilder, with a level badge drawn over a leading space
 * and then the signature if there is one. One shared instance serves all callers.
 */
package com.live.fox.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import com.live.fox.data.entity.Rank;

/** Rich text of the rank and chat lines: level badges drawn inline with the text. */
public final class ChatSpanUtils {

    private static final ChatSpanUtils INSTANCE = new ChatSpanUtils();
    private static final int BADGE_DP = 16;

    private ChatSpanUtils() {
    }

    public static ChatSpanUtils getInstance() {
        return INSTANCE;
    }

    /** The ranked one's level badge, followed by the signature when there is one. */
    public CharSequence buildRankSpan(Rank rank, Context context) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // ResIdUtils maps the rank level to a drawable id; when the drawable is null, the line has
        // no badge.
        Drawable badge = ContextCompat.getDrawable(context, ResIdUtils.getLevelResId(rank.getRankObjectLevel()));
        if (badge != null) {
            int size = DensityUtils.dp2px(context, BADGE_DP);
            // The height is 16 dp in pixels and the width keeps the drawable's ratio: at 48 px, a
            // 60 by 30 drawable is 96 px wide. The max with 1 avoids dividing by a zero or
            // negative intrinsic height.
            badge.setBounds(0, 0, size * badge.getIntrinsicWidth() / Math.max(1, badge.getIntrinsicHeight()), size);
            sb.append(" ");
            // The image span covers the single space at index 0, so the badge takes one
            // character's place.
            sb.setSpan(new ImageSpan(badge, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!StringUtils.isEmpty(rank.getSignature())) {
            sb.append(" ").append(rank.getSignature());
        }
        return sb;
    }
}
