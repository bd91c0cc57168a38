/*
 * Shows one row per game platform balance with its logo, its name, and a money line built from the
 * balance followed by the platform name.
 */
package com.live.fox.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.NewGameBalanceBean;
import com.live.fox.utils.ImageLoader;

public class MyBalance2Adapter extends BaseQuickAdapter<NewGameBalanceBean, BaseViewHolder> {

    public MyBalance2Adapter() {
        super(R.layout.item_my_balance);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewGameBalanceBean info) {
        ImageLoader.loadDefaultSize(mContext, info.getLogo(), (ImageView) holder.getView(R.id.ivMyBalanceLogo));
        // tvMyBalanceChange is registered as a child click, so taps reach the adapter's item-child
        // click listener rather than the row click.
        holder.setText(R.id.tvMyBalanceTitle, info.getGamePlatformName())
                .setText(R.id.mTvMoney, info.getBalance() + info.getGamePlatformName())
                .addOnClickListener(R.id.tvMyBalanceChange);

    }
}
