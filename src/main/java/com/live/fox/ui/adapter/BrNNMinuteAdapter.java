/*
 * Shows betting options as radio buttons carrying their odds in adapter_brnn_item rows. Button
 * size and text size follow mode, and the checked state and text colour follow each item's check
 * flag. Taps are reported from llItem through the child-click listener rather than by the button
 * itself.
 */
package com.live.fox.ui.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.response.MinuteTabItem;

import java.util.List;

import com.live.fox.utils.DensityUtils;

public class BrNNMinuteAdapter extends BaseQuickAdapter<MinuteTabItem, BaseViewHolder> {
    /**
     * 2, the default, selects the large 62dp button with 16sp text, and any other value selects
     * 45dp with 11sp.
     */
    int mode = 2;


    public BrNNMinuteAdapter(List<MinuteTabItem> dataList) {
        super(R.layout.adapter_brnn_item, dataList);
    }

    /**
     * Only stores the value. Rows already bound keep their size until convert runs for them again.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder holder, MinuteTabItem item) {
        holder.setText(R.id.tvGameFont, item.getTitle());
        holder.setText(R.id.tvGameRatio, item.getOdds() + "");

        RadioButton tvGameFont = holder.getView(R.id.tvGameFont);
        if (mode == 2) {
            // The cast requires tvGameFont's parent to be a LinearLayout, otherwise a
            // ClassCastException is thrown.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvGameFont.getLayoutParams();
            layoutParams.width = DensityUtils.dp2px(mContext, 62.0F);
            layoutParams.height = DensityUtils.dp2px(mContext, 62.0F);
            tvGameFont.setLayoutParams(layoutParams);
            tvGameFont.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvGameFont.getLayoutParams();
            layoutParams.width = DensityUtils.dp2px(mContext, 45.0F);
            layoutParams.height = DensityUtils.dp2px(mContext, 45.0F);
            tvGameFont.setLayoutParams(layoutParams);
            tvGameFont.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        }

        // With clicks off, touching the button cannot toggle it by itself, so its checked state
        // only mirrors item.check as set on the next line.
        tvGameFont.setClickable(false);
        tvGameFont.setChecked(item.check);
        // The colour is set in both branches because a recycled holder would otherwise keep the
        // previous row's colour.
        if(item.check){
            tvGameFont.setTextColor(Color.parseColor("#FFFFFF"));
        }else{
            tvGameFont.setTextColor(Color.parseColor("#000000"));
        }
        // Taps anywhere on llItem are delivered to the host's child-click listener.
        holder.addOnClickListener(R.id.llItem);
    }
}
