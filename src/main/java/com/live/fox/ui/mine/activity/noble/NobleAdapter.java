/*
 * Binds each FunctionItem into an item_robble_adapter row, setting the title, description, icon
 * resource, and title and description colours from the item's colour strings.
 */
package com.live.fox.ui.mine.activity.noble;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.FunctionItem;

public class NobleAdapter extends BaseQuickAdapter<FunctionItem, BaseViewHolder> {


    public NobleAdapter() {
        super(R.layout.item_robble_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionItem item) {
        TextView tvFunDesc = (TextView) helper.getView(R.id.tvFunDes);
        tvFunDesc.setText(item.getDes());
        // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException on a
        // string it cannot parse, so both colour fields need a valid value.
        helper.setText(R.id.tvFunTitle, item.getTitle())
                .setTextColor(R.id.tvFunTitle, Color.parseColor(item.mTitleColor))
                .setTextColor(R.id.tvFunDes, Color.parseColor(item.mDesColor));
        helper.setImageResource(R.id.ivFunction, item.getResId());
    }
}
