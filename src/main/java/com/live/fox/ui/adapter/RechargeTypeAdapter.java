package com.live.fox.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.RechargeType;
import com.live.fox.utils.ImageLoader;

/**
 * Shows recharge payment types as tiles with a name, a logo and a checkbox bound to the type's
 * check flag. The check-mark and side-icon views are hidden on every bind. Unlike
 * RechargeChannelAdapter, getLogs is used here as the logo image source rather than as an image
 * level.
 */
public class RechargeTypeAdapter extends BaseQuickAdapter<RechargeType, BaseViewHolder> {

    public RechargeTypeAdapter() {
        super(R.layout.item_recharge_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeType item) {
        ImageView select = helper.getView(R.id.item_recharged_select);
        select.setVisibility(View.GONE);
        helper.setText(R.id.tv_name,item.getName());
        ImageView ivLeft = helper.getView(R.id.iv_left);
        // Hidden on every bind, so a recycled tile never keeps a visible side icon.
        ivLeft.setVisibility(View.GONE);
        ImageView logo = helper.getView(R.id.item_recharged_back_logo);

        // getLogs is passed straight to ImageLoader as the image source.
        ImageLoader.loadTransparent(mContext, item.getLogs(), logo);

        CheckBox cb = helper.getView(R.id.item_recharge_bg);
        cb.setChecked(item.isCheck());
    }
}
