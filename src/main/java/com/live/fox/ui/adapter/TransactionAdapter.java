/*
 * Formats wallet transactions into rows showing a two-line date and time, a name, and a money
 * amount coloured by direction. The creation timestamp is formatted by DateUtils and split at its
 * first space into date and time. The amount goes through NumberFormats.formatMoney, and the
 * isIncrease flag chooses green for 0 and red otherwise.
 */
package com.live.fox.ui.adapter;

import android.annotation.SuppressLint;
import android.icu.text.NumberFormat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.TransactionEntity;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.NumberFormats;

public class TransactionAdapter extends BaseQuickAdapter<TransactionEntity.CenterUserAssetsPlusVOSDTO, BaseViewHolder> {

    public TransactionAdapter() {
        super(R.layout.item_transaction);
    }
    
    /**
     * android.icu.text.NumberFormat exists only from API 24, hence the lint suppression.
     */
    @SuppressLint("NewApi")
    private String formatValue(Object obj) {
        // Returns "" for null. A positive Double becomes "+" plus its whole-number part, so 3.7
        // gives "+3". Zero or a negative Double goes through the locale number formatter, so -2.5
        // gives "-2.5" in a US locale. Any other type uses String.valueOf.
        if (obj == null) {
            return "";
        }
        String result = "";
        if (obj instanceof Double) {
            Double db = (Double) obj;
            if (db > 0) {
                result = "+" + db.intValue();
            } else {
                result = NumberFormat.getInstance().format(obj);
            }
        } else {
            result = String.valueOf(obj);
        }
        return result;
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionEntity.CenterUserAssetsPlusVOSDTO item) {
        String formattedDate = DateUtils.formatTimestamp(item.getGmtCreate());
        // The formatted date must contain a space; the part before it becomes the first line and
        // the part after it the second, so "2020-01-01 12:00:00" shows as two lines. Without a
        // space, reading index 1 throws.
        String[] arrDate = formattedDate.split(" ");
        helper.setText(R.id.item_transaction_time, arrDate[0]+"\n"+arrDate[1]);
        helper.setText(R.id.item_transaction_lottery, formatValue(item.getName()));
        TextView tvStatus = helper.getView(R.id.item_transaction_status_result_type);
        tvStatus.setText(NumberFormats.formatMoney(item.getGoldCoin()));
        // isIncrease of 0 gives green and any other value gives red.
        int color = item.getIsIncrease() == 0 ?  mContext.getResources().getColor(R.color.colorGreen) : mContext.getResources().getColor(R.color.colorRed);
        tvStatus.setTextColor(color);
    }
}
