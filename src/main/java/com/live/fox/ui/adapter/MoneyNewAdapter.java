/*
 * Binds recharge product choices to a shared layout, drawing a selected or unselected background
 * by comparing each row's layout position with a stored index, and showing a bonus percentage and
 * a currency-prefixed amount.
 */
package com.live.fox.ui.adapter;

import app.state.AppStateHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.RechargeNewChannel;
import com.live.fox.utils.NumberFormats;

public class MoneyNewAdapter extends BaseQuickAdapter<RechargeNewChannel.ConfigPayProductsDTO, BaseViewHolder> {

    private int selectedPosition = 0;
    /**
     * Added to each product's own reward when the bonus label is built; the default 0 shows the
     * reward alone.
     */
    private double bonusRate = 0;

    public MoneyNewAdapter() {
        super(R.layout.item_rechargemoney);
    }

    public void setPlaceholderRate(double rate) {
    }

    public void setBonusRate(double bonusRate) {
        this.bonusRate = bonusRate;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeNewChannel.ConfigPayProductsDTO item) {
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.setImageResource(R.id.iv_bg, R.drawable.ic_bg_money_sel);
        } else {
            helper.setImageResource(R.id.iv_bg, R.drawable.ic_bg_money_unsel);
        }
        // The sum is truncated, not rounded: bonusRate 2.5 with reward 3 gives (int) 5.5 = 5,
        // shown as 5%.
        helper.setText(R.id.tvAward, mContext.getString(R.string.song) + ((int) (bonusRate + item.getReward())) + "%");
        // The amount is shown as given, with no division by 100, and the symbol goes before it.
        helper.setText(R.id.tv_money1, AppStateHolder.getCurrencySymbol() + NumberFormats.formatGroupedLong(item.getUserRmb()));
    }

    /**
     * Stores the index only; callers refresh the list so the backgrounds change.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

}
