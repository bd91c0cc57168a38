package com.live.fox.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.RechargeNewChannel;
import com.live.fox.utils.ImageLoader;

/**
 * Shows recharge channels on the same tile layout as RechargeChannelAdapter, with the channel's
 * name, its reward percentage, a logo loaded from its image URL, and a checkbox mirroring the
 * check flag. The separate check-mark image is always hidden, and the tile width is left as the
 * layout defines it.
 */
public class RechargeNewChannelAdapter extends BaseQuickAdapter<RechargeNewChannel, BaseViewHolder> {

    public RechargeNewChannelAdapter() {
        super(R.layout.item_recharge_channel);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeNewChannel item) {

        ImageView select = helper.getView(R.id.item_recharged_select);
        select.setVisibility(View.GONE);
        helper.setText(R.id.tv_name,item.getChannelCnName());
        // The reward is cast to int, so any fraction is dropped: 2.7 shows as 2 followed by a
        // percent sign.
        helper.setText(R.id.tvAward,mContext.getString(R.string.song)+ (int) item.getReward() + "%");
        ImageView logo = helper.getView(R.id.item_recharged_back_logo);

        // The logo always comes from the image URL; there is no level-list fallback as in
        // RechargeChannelAdapter.
        ImageLoader.loadTransparent(mContext, item.getChannelImage(), logo);

        CheckBox cb = helper.getView(R.id.item_recharge_bg);
        cb.setChecked(item.isCheck());
    }
}
