/*
 * Binds ranking entries into item_rank_top_3 cards. Each card shows the name, the raw rank value,
 * the avatar, a decoration and bottom view chosen by layout position, a highlight when the entry
 * is the logged-in user, and a gender icon with the user level plus an anchor level image. convert
 * calls applyRankStyle for every row, so the adapter may hold at most three items.
 */
package com.live.fox.ui.rank;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Rank;
import com.live.fox.utils.ImageLoader;

import app.user.UserManager;

public class RankTop3Adapter extends BaseQuickAdapter<Rank, BaseViewHolder> {
    public RankTop3Adapter() {
        super(R.layout.item_rank_top_3);
    }

    /**
     * Position 0 gets ic_runner_up, position 1 gets ic_champion and makes the bottom view visible,
     * and position 2 gets ic_third_runner_up; any other position throws IllegalStateException.
     */
    private void applyRankStyle(int layoutPosition, ImageView item_rank_top_avatar_decoration, View bottomView) {
        int rankResId;
        switch (layoutPosition) {
            case 0:
                rankResId = R.drawable.ic_runner_up;
                break;
            case 1:
                rankResId = R.drawable.ic_champion;
                bottomView.setVisibility(View.VISIBLE);
                break;
            case 2:
                rankResId = R.drawable.ic_third_runner_up;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + layoutPosition);
        }
        item_rank_top_avatar_decoration.setBackgroundResource(rankResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, Rank item) {
        View item_rank_top_bg = holder.getView(R.id.item_rank_top_bg);
        ImageView item_rank_top_avatar = holder.getView(R.id.item_rank_top_avatar);
        ImageView item_rank_top_avatar_decoration = holder.getView(R.id.item_rank_top_avatar_decoration);
        holder.setText(R.id.item_rank_top_name, item.getNickname());
        TextView item_rank_top_gender = holder.getView(R.id.item_rank_top_gender);
        ImageView item_rank_top_level = holder.getView(R.id.item_rank_top_level);
        // Shows the raw rank value, not passed through NumberFormats as on the detail screen.
        holder.setText(R.id.item_coin_number,""+item.getRankValue());
        View item_rank_top_3_bottom = holder.getView(R.id.item_rank_top_3_bottom);
        item_rank_top_avatar_decoration.setImageLevel(holder.getLayoutPosition());
        ImageLoader.loadDefaultSize(mContext,item.getAvatar(),item_rank_top_avatar);
        applyRankStyle(holder.getLayoutPosition(), item_rank_top_avatar_decoration,item_rank_top_3_bottom);
        // The card's original background is saved once per view, as a one-element array tagged
        // under the view's own id, so a recycled card that was highlighted can get its default
        // background back.
        if (item_rank_top_bg.getTag(R.id.item_rank_top_bg) == null) {
            item_rank_top_bg.setTag(R.id.item_rank_top_bg, new Drawable[]{item_rank_top_bg.getBackground()});
        }
        // When the entry's uid matches the current user, the orange-bordered shape is used; every
        // other entry gets the saved background restored.
        if (item.getUid() == UserManager.getInstance().getUser().getUid()) {
            item_rank_top_bg.setBackgroundResource(R.drawable.shape_white_radius_10_stock_orange_3);
        } else {
            item_rank_top_bg.setBackground(((Drawable[]) item_rank_top_bg.getTag(R.id.item_rank_top_bg))[0]);
        }
        // A sex value of 1 selects the female icon and any other value the male icon; the same
        // view shows userLevel as text beside it.
        Drawable sexDrawable = item.getSex() == 1
                ? ContextCompat.getDrawable(mContext, R.drawable.ic_female)
                : ContextCompat.getDrawable(mContext, R.drawable.ic_male);
        item_rank_top_gender.setText(String.valueOf(item.getUserLevel()));
        item_rank_top_gender.setCompoundDrawablesRelativeWithIntrinsicBounds(sexDrawable, null, null, null);
        // anchorLevel picks the level image through the drawable level.
        item_rank_top_level.setImageLevel(item.getAnchorLevel());

    }
}
