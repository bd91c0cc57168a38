/*
 * Adapter over strings whose constructor passes layout id 0 and whose convert binds nothing, so
 * rows carry no content.
 */
package com.live.fox.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GameBettingHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {

    }

    protected GameBettingHistoryAdapter() {
        super(0);
    }
}
