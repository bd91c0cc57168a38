/*
 * Binds a user's betting records to adapter_minute_cart_record rows. Each row shows the issue
 * number, the game name, the stake as a negative amount and a result line chosen by award status.
 * The game name comes from GameCache, with the record's nickname used when the lookup is empty.
 * Taps on tvPrizeDescripe2 reach the host through the child-click listener.
 */
package com.live.fox.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.MyTouzuBean;
import com.live.fox.utils.GameCache;

import java.util.List;

public class BetCartRecordAdapter extends BaseQuickAdapter<MyTouzuBean, BaseViewHolder> {


    public BetCartRecordAdapter(List<MyTouzuBean> dataList) {
        super(R.layout.adapter_minute_cart_record, dataList);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyTouzuBean item) {
        holder.setText(R.id.tv_qihao, item.getExpect());
        TextView dot01 = holder.getView(R.id.dot01);
        TextView tv_qihao = holder.getView(R.id.tv_qihao);
        TextView itemGameName = holder.getView(R.id.itemGameName);
        // When getChineseName yields null or "", the nickname is shown instead, and the + "" turns
        // a null nickname into the text "null".
        String lotteryName = GameCache.getChineseName(item.getLotteryName());
        if (TextUtils.isEmpty(lotteryName)) {
            itemGameName.setText(item.getNickName() + "");
        } else {
            itemGameName.setText(lotteryName);
        }
        TextView tvPrizeDescripe1 = holder.getView(R.id.tvPrizeDescripe1);
        TextView tvPrizeDescripe2 = holder.getView(R.id.tvPrizeDescripe2);
        // Overwrites the issue number set above. Appending "" shows a null expect as "null"
        // instead of passing null.
        tv_qihao.setText(item.getExpect() + "");
        // The stake is always shown with a leading minus, e.g. betAmount 20 shows "-20".
        dot01.setText("-" + item.getBetAmount());
        // Only status 0 hides tvPrizeDescripe2; other values show it. Status 1 shows "0", 2 shows
        // realProfitAmount and 3 shows the stake, each with the text above. Other values leave
        // tvPrizeDescripe1 unchanged.
        tvPrizeDescripe2.setVisibility(View.VISIBLE);
        switch (item.getAwardStatus()) {
            case 0:
                tvPrizeDescripe1.setText(mContext.getString(R.string.lottery_open_prize_yet));
                tvPrizeDescripe2.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tvPrizeDescripe1.setText("0");
                break;
            case 2:
                tvPrizeDescripe1.setText("+" + item.getRealProfitAmount());
                break;
            case 3:
                tvPrizeDescripe1.setText("+" + item.getBetAmount());
                break;
            default:
                break;
        }
        // Registered on every bind, including status 0 rows where the view is made invisible.
        holder.addOnClickListener(R.id.tvPrizeDescripe2);
    }
}
