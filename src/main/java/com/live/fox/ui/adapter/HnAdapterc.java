/*
 * Same RadioButton styling as HnAdapter, but over Nums: the number is shown as the button text,
 * and each Nums check flag drives the checked state and text colour. Mode 1 picks the
 * hn_check_selector background and any other mode the alternate one.
 */
package com.live.fox.ui.adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.response.Nums;

import java.util.ArrayList;

public class HnAdapterc extends BaseQuickAdapter<Nums, BaseViewHolder> {
    private int mode;

    public HnAdapterc(ArrayList<Nums> data, int mode) {
        super(R.layout.adapter_hn_item, data);
        this.mode = mode;
    }

    /**
     * Stores the mode without redrawing, so the caller must notify the adapter to see the change.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, Nums item) {
        RadioButton rb = helper.getView(R.id.tvGameFont);
        if (1 == mode) {
            rb.setBackgroundResource(R.drawable.hn_check_selector);
            if (item.check) {
                rb.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                rb.setTextColor(mContext.getResources().getColor(R.color.colorEB4A81));
            }
        } else {
            rb.setBackgroundResource(R.drawable.hn_check_selectorb);
            if (item.check) {
                rb.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                rb.setTextColor(mContext.getResources().getColor(R.color.lottory_text_color_selector));
            }
        }
        // Concatenation turns the number into its decimal text for the button label.
        rb.setText(item.getNum() + "");
        rb.setClickable(false);
        rb.setChecked(item.check);
        helper.addOnClickListener(R.id.llItem);
    }
}
