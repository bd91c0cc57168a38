/*
 * Binds a user's bet records to rows showing play type, issue number, stake and a win-amount line
 * set by award status.
 */
package com.live.fox.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.MyTouzuBean;

public class BrnnRecordAdapter extends BaseQuickAdapter<MyTouzuBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder holder, MyTouzuBean item) {
        TextView tv_playType = holder.getView(R.id.tv_playType);
        TextView tv_number = holder.getView(R.id.tv_number);
        TextView tv_betMoney = holder.getView(R.id.tv_betMoney);
        TextView tv_winMoney = holder.getView(R.id.tv_winMoney);
        // getPlayNumReq() must be non-null, because its type text is read directly.
        tv_playType.setText(item.getPlayNumReq().getType_textShow());
        tv_number.setText(item.getExpect());
        tv_betMoney.setText(item.getBetAmount() + "");


        // Status 0 shows the lottery_open_prize_yet string. Status 1 shows the stake with a minus
        // in the AEAEAE colour, and status 2 shows realProfitAmount with a plus in colorFFE713.
        // Other statuses leave tv_winMoney unchanged.
        switch (item.getAwardStatus()) {
            case 0:
                tv_winMoney.setText(mContext.getString(R.string.lottery_open_prize_yet));
                break;
            case 1:
                tv_winMoney.setText("-" + item.getBetAmount());
                tv_winMoney.setTextColor(mContext.getResources().getColor(R.color.AEAEAE));
                break;
            case 2:
                tv_winMoney.setText("+" + item.getRealProfitAmount());
                tv_winMoney.setTextColor(mContext.getResources().getColor(R.color.colorFFE713));
                break;
        }
    }

    /**
     * Protected, so only subclasses and classes in this package can create it. It passes 0 as the
     * layout id.
     */
    protected BrnnRecordAdapter() {
        super(0);
    }
}
