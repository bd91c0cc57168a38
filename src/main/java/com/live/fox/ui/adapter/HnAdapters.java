/*
 * Variant of HnAdapter over MinuteTabItem that reads hncheck instead of check, so the same items
 * can hold a selection here apart from the check flag. Mode 1 picks hn_check_selector with
 * colorEB4A81 for unchecked text, and other modes use the alternate background and a colour
 * selector.
 */
package com.live.fox.ui.adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.response.MinuteTabItem;

import java.util.List;

public class HnAdapters extends BaseQuickAdapter<MinuteTabItem, BaseViewHolder> {
    private int mode;

    public HnAdapters(List<MinuteTabItem> data, int mode) {
        super(R.layout.adapter_hn_item, data);
        this.mode = mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, MinuteTabItem item) {
        RadioButton rb = helper.getView(R.id.tvGameFont);
        if (1 == mode) {
            rb.setBackgroundResource(R.drawable.hn_check_selector);
            if (item.hncheck) {
                rb.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                rb.setTextColor(mContext.getResources().getColor(R.color.colorEB4A81));
            }
        } else {
            rb.setBackgroundResource(R.drawable.hn_check_selectorb);
            if (item.hncheck) {
                rb.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                rb.setTextColor(mContext.getResources().getColor(R.color.lottory_text_color_selector));
            }
        }
        rb.setText(item.getTitle());
        // The button is non-clickable so it cannot change its own state. Its checked state comes
        // only from hncheck, and taps go to llItem.
        rb.setClickable(false);
        rb.setChecked(item.hncheck);
        helper.addOnClickListener(R.id.llItem);
    }
}
