/*
 * Shows recharge channels as fixed-width tiles, four per row, each with a name, a check mark and a
 * checkbox driven by the channel's check flag. A side icon takes its image level from the numeric
 * logs string. The logo is either a level-list drawable picked by channel type or an image loaded
 * from the channel's image URL.
 */
package com.live.fox.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.RechargeChannel;
import com.live.fox.utils.ImageLoader;

import com.live.fox.utils.DensityUtils;

public class RechargeChannelAdapter extends BaseQuickAdapter<RechargeChannel, BaseViewHolder> {

    public RechargeChannelAdapter() {
        super(R.layout.item_recharge_channel);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeChannel item) {

        ConstraintLayout llp = helper.getView(R.id.ll_p);
        // Four items per row across the screen, minus 70dp of margins
        int pp = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 70f)) / 4;
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(pp, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        llp.setLayoutParams(layoutParams);
        ImageView select = helper.getView(R.id.item_recharged_select);
        select.setVisibility(item.isCheck()?View.VISIBLE:View.GONE);
        helper.setText(R.id.tv_name,item.getName());
        ImageView ivLeft = helper.getView(R.id.iv_left);
        // The side icon is always made visible here, because RechargeTypeAdapter hides the same
        // view in its own layout.
        ivLeft.setVisibility(View.VISIBLE);
        String logs = item.getLogs();
        // logs must hold an integer when non-empty, otherwise parseInt throws; an empty value
        // leaves the icon's current level unchanged.
        if(!TextUtils.isEmpty(logs)){
            ivLeft.setImageLevel(Integer.parseInt(logs));
        }
        ImageView logo = helper.getView(R.id.item_recharged_back_logo);
        String channelImage = item.getChannelImage();
        // Without an image URL, the channel type number selects the matching entry of the
        // bank-logo level list.
        if (TextUtils.isEmpty(channelImage)) {
            logo.setImageResource(R.drawable.level_list_bank_logo);
            logo.setImageLevel(item.getType());
        } else {
            ImageLoader.loadTransparent(mContext, channelImage, logo);
        }
        CheckBox cb = helper.getView(R.id.item_recharge_bg);
        cb.setChecked(item.isCheck());
    }
}
