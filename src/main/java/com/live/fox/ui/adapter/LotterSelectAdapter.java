/*
 * Lists selectable lottery entries as CheckBoxes whose colours, not their checked state, show
 * selection. A checked entry gets a #FF007A background with white text, and others get white with
 * black text. The label is the entry's nickname.
 */
package com.live.fox.ui.adapter;

import android.graphics.Color;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.SelecLotterEntity;

public class LotterSelectAdapter extends BaseQuickAdapter<SelecLotterEntity, BaseViewHolder> {


    public LotterSelectAdapter() {
        super(R.layout.item_select_check_box);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SelecLotterEntity selecLotterEntity) {
        CheckBox checkBox = baseViewHolder.getView(R.id.recharge_support_bank);
        if (selecLotterEntity.isCheck()) {
            checkBox.setBackgroundColor(Color.parseColor("#FF007A"));
            checkBox.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            checkBox.setBackgroundColor(Color.parseColor("#FFFFFF"));
            checkBox.setTextColor(Color.parseColor("#000000"));
        }
        checkBox.setText(selecLotterEntity.getNickName());
    }
}
