/*
 * Shows each entity's bank name and sets the row's selected state from its check flag. To change
 * the marked row, the caller updates the flags and refreshes the list.
 */
package com.live.fox.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.SupportBankEntity;

/**
 * The USDT recharge channels to choose from; the chosen one is marked.
 */
public class SupportBankAdapter extends BaseQuickAdapter<SupportBankEntity, BaseViewHolder> {

    public SupportBankAdapter() {
        super(R.layout.item_support_bank);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupportBankEntity item) {
        helper.setText(R.id.tv_support_bank, item.getBank());
        helper.itemView.setSelected(item.isCheck());
    }
}
