/*
 * Shows a list of bank-card recharge channels, each with a checkbox mirroring the entity's check
 * flag. The payee details appear in full only on the checked row; every other row shows masked
 * placeholders. Each bind also registers four copy buttons as child-click targets, so the owning
 * screen handles copying through the adapter's child-click listener.
 */
package com.live.fox.ui.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.RechargeNewChannel;

public class RechargeBankCardAdapter extends BaseQuickAdapter<RechargeNewChannel, BaseViewHolder> {


    /**
     * Uses the item_bank layout; data is supplied later through the base adapter.
     */
    public RechargeBankCardAdapter() {
        super(R.layout.item_bank);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RechargeNewChannel rechargeTeamBankCardEntity) {
        CheckBox checkBox = baseViewHolder.getView(R.id.recharge_bank_card_status);
        // The checkbox only reflects the flag; toggling selection means updating isCheck on the
        // entities and rebinding.
        checkBox.setChecked(rechargeTeamBankCardEntity.isCheck());

        // Card details are only revealed for the selected card
        TextView tvCardNo = baseViewHolder.getView(R.id.tvCardNo);
        if (rechargeTeamBankCardEntity.isCheck()) {
            // The card-number line is filled from getSupportBank, and the bank line from
            // getChannelVtName; each label is joined to its value with a full-width colon.
            tvCardNo.setText(mContext.getString(R.string.bank_card_number) + "："+rechargeTeamBankCardEntity.getSupportBank());
            baseViewHolder.setText(R.id.tvRecieptName, mContext.getString(R.string.beneficiaryName) + "：" + rechargeTeamBankCardEntity.getTrueName());
            baseViewHolder.setText(R.id.tvBankName, mContext.getString(R.string.kaihuBank) + "："+rechargeTeamBankCardEntity.getChannelVtName());
            baseViewHolder.setText(R.id.tvBankFullName, mContext.getString(R.string.account_opening_bank)+ "："+rechargeTeamBankCardEntity.getBankSub());

        } else {
            // Unchecked rows keep the same labels but replace every value with six asterisks.
            tvCardNo.setText(mContext.getString(R.string.bank_card_number) + "："+"******");
            baseViewHolder.setText(R.id.tvRecieptName, mContext.getString(R.string.beneficiaryName) + "：" + "******");
            baseViewHolder.setText(R.id.tvBankName, mContext.getString(R.string.kaihuBank) + "："+ "******");
            baseViewHolder.setText(R.id.tvBankFullName, mContext.getString(R.string.account_opening_bank) + "：" + "******");

        }
        // Registering the copy buttons on every bind makes taps on them reach the adapter's
        // child-click listener with this row's position.
        baseViewHolder.addOnClickListener(R.id.tvCopy1);
        baseViewHolder.addOnClickListener(R.id.tvCopy2);
        baseViewHolder.addOnClickListener(R.id.tvCopy3);
        baseViewHolder.addOnClickListener(R.id.tvCopy4);
    }
}
