/*
 * Renders a list of recharge price options, each showing a formatted money amount with the
 * currency symbol and a coin count, and highlights one row chosen by index. The selected index
 * lives in the adapter and is compared during binding, so callers set it and then refresh the
 * list.
 */
package com.live.fox.ui.adapter;

import android.graphics.Color;

import app.state.AppStateHolder;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.RecharegPrice;
import com.live.fox.utils.NumberFormats;

import java.util.List;

public class MoneyAdapter extends BaseMultiItemQuickAdapter<RecharegPrice, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted until a caller picks another one.
     */
    private int selectedPosition = 0;

    public MoneyAdapter(List<RecharegPrice> data) {
        super(data);
        // Both item types map to the same layout, so rows of type 3 and type 2 are drawn alike.
        addItemType(3, R.layout.item_rechargemoney);
        addItemType(2, R.layout.item_rechargemoney);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecharegPrice item) {
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.setImageResource(R.id.iv_bg, R.drawable.shape_gradual_orange_light_radius_10);
            helper.setTextColor(R.id.tv_money1, 0xFFFFFFFF);
            helper.setTextColor(R.id.tv_money2, 0xFFFFFFFF);
        } else {
            helper.setImageResource(R.id.iv_bg, R.drawable.shape_white_stroke_1_gray_radius_10);
            helper.setTextColor(R.id.tv_money1, Color.parseColor("#EB4A81"));
            helper.setTextColor(R.id.tv_money2, 0xFF000000);
        }
        // Integer division by 100 drops the remainder, so 1050 becomes 10 before grouping, and the
        // symbol is appended after the number.
        helper.setText(R.id.tv_money1, NumberFormats.formatGroupedLong(item.getUserRmb()/100L) + AppStateHolder.getCurrencySymbol());
        helper.setText(R.id.tv_money2, NumberFormats.formatGroupedLong((long) item.getGoldCoin()));
    }

    /**
     * Only stores the index; rows redraw with the new highlight once the caller notifies the
     * adapter.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

}
