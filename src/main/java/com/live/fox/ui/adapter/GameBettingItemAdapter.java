/*
 * Puts each string into the tv_betting_name view. Its protected constructor passes layout id 0 to
 * the base class.
 */
package com.live.fox.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;

public class GameBettingItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.tv_betting_name, s);

    }

    protected GameBettingItemAdapter() {
        super(0);
    }
}
