/*
 * Lists previously used bank cards: each row shows an icon chosen by the entry's type and the card
 * number passed through StringUtils.formatCardNumber. The data list is given to the base adapter
 * at construction.
 */
package com.live.fox.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.BankHistory;
import com.live.fox.utils.StringUtils;

import java.util.List;

public class RechargeTransferAccountHistoryAdapter extends BaseQuickAdapter<BankHistory, BaseViewHolder> {
    public RechargeTransferAccountHistoryAdapter(List<BankHistory> data) {
        super(R.layout.item_recharge_transfer_account_history, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder,BankHistory entity) {
        // Type 0 shows the binding icon; every other type value shows the history icon.
        baseViewHolder.setImageResource(R.id.iv_item_recharge_transfer_account_history,entity.getType() == 0? R.drawable.bank_binding: R.drawable.bank_history);
        baseViewHolder.setText(R.id.tv_item_recharge_transfer_account_history,  StringUtils.formatCardNumber(entity.getCardNo()));
    }
}
