/*
 * Lists betting players with avatar, nickname and amount, and tags the row whose uid equals userId
 * with a "me" marker. Rows are also styled by position: gold and purple gradients for the first
 * two, and no background with a hidden ivRich for the rest.
 */
package com.live.fox.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.ui.dialog.lottery.BetPlayerItem;
import com.live.fox.utils.ImageLoader;

public class Brnn1OnlineAdapter extends BaseQuickAdapter<BetPlayerItem, BaseViewHolder> {
    /**
     * Compared with item.uid as a decimal string, e.g. 123 matches uid "123". It defaults to 0.
     */
    long userId;


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, BetPlayerItem item) {
        ConstraintLayout clItem = holder.getView(R.id.clItem);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView money = holder.getView(R.id.money);
        ImageView ivRich = holder.getView(R.id.ivRich);
        int m = item.money;
        // Amounts of 10000 or more use integer division followed by "万", e.g. 25000 shows "2万" and
        // 19999 shows "1万". Smaller amounts show as they are.
        if (m >= 10000) {
            money.setText((m / 10000) + "万");
        }else {
            money.setText(item.money + "");
        }
        tv_name.setText(item.nickName);
        ImageLoader.loadDefault(mContext, item.avatar, holder.getView(R.id.iv_pic));

        // item.uid must be non-null, because equals is called on it.
        if (item.uid.equals(userId + "")) {
            holder.getView(R.id.tv_me).setVisibility(View.VISIBLE);
            clItem.setBackground(mContext.getDrawable(R.drawable.shape_gradual_black_white_80));
        } else {
            holder.getView(R.id.tv_me).setVisibility(View.GONE);
        }
        // getPosition gives the holder's position. The checks below style rows 0 and 1 and reset
        // all later rows, which matters because recycled holders keep earlier backgrounds.
        int p = holder.getPosition();

        if (p == 0) {
            clItem.setBackground(mContext.getDrawable(R.drawable.shape_gradual_golden_45));
        } else if (p == 1) {
            holder.getView(R.id.clItem).setBackground(mContext.getDrawable(R.drawable.shape_gradual_purple_45));
            ivRich.setBackground(mContext.getDrawable(R.drawable.god_winner));
        }
        // Rows past the second get a transparent background and an invisible ivRich.
        if (p > 1) {
            clItem.setBackgroundColor(0);
            ivRich.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Protected, so only subclasses and classes in this package can create it. It passes 0 as the
     * layout id.
     */
    protected Brnn1OnlineAdapter() {
        super(0);
    }
}
