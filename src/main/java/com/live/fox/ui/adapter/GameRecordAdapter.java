/*
 * Binds one game record row per result entry: icon, nickname, count, and bet and profit totals
 * formatted through NumberFormats. The three column captions switch between two string sets,
 * depending on whether the entry's lottery name is "hbjl".
 */
package com.live.fox.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.CommonApp;
import com.live.fox.data.entity.LotteryTypeHistoryBean;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.NumberFormats;

public class GameRecordAdapter extends BaseQuickAdapter<LotteryTypeHistoryBean.ResultListBean, BaseViewHolder> {


    public GameRecordAdapter() {
        super(R.layout.item_gaime_record);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LotteryTypeHistoryBean.ResultListBean resultListBean) {
        // The entry's icon reference goes through ImageLoader into the iv_portrait view.
        ImageLoader.loadImage(mContext, resultListBean.getLotteryIcon(), (ImageView) baseViewHolder.getView(R.id.iv_portrait));
        baseViewHolder.setText(R.id.tv_gameName, resultListBean.getNickName());
        // Appending an empty string turns the count into text. A bare int would select the setText
        // overload that treats it as a string resource id.
        baseViewHolder.setText(R.id.tv_lotteryCount, resultListBean.getLotteryCount() + "");
        baseViewHolder.setText(R.id.tv_betAmountAll, NumberFormats.formatAmount(resultListBean.getBetAmountAll()));
        baseViewHolder.setText(R.id.tv_profitAmountAll, NumberFormats.formatAmount(resultListBean.getProfitAmountAll()));
        // Captions are set in both branches so a recycled row never keeps the other set. "hbjl"
        // entries use the game_red strings for all three captions.
        if ("hbjl".equals(resultListBean.getLotteryName())) {
            baseViewHolder.setText(R.id.tvTitleBetNum, CommonApp.getInstance().getString(R.string.game_red_bet_num));
            baseViewHolder.setText(R.id.tvBetMoneyTitle, CommonApp.getInstance().getString(R.string.game_red_push_title));
            baseViewHolder.setText(R.id.tvProfitMoneyTitle, CommonApp.getInstance().getString(R.string.game_red_pull_title));


        } else {
            baseViewHolder.setText(R.id.tvTitleBetNum, CommonApp.getInstance().getString(R.string.lottery_bet_number));
            baseViewHolder.setText(R.id.tvBetMoneyTitle, CommonApp.getInstance().getString(R.string.amount_bet));
            baseViewHolder.setText(R.id.tvProfitMoneyTitle, CommonApp.getInstance().getString(R.string.lottery_bet_winning));

        }
    }
}
