/*
 * Binds each LanguageItem to one row of the item_language layout: convert loads the item's flag
 * into the flag ImageView with ImageLoader.loadTransparent and writes its title into the title
 * text view.
 */
package com.live.fox.ui.language;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.utils.ImageLoader;

import language.LanguageItem;

public class LanguageAdapter extends BaseQuickAdapter<LanguageItem, BaseViewHolder> {

    public LanguageAdapter() {
        super(R.layout.item_language);
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageItem item) {
        ImageView flag_icon = helper.getView(R.id.language_country_flag);
        // mContext is the adapter's own context, used here to load the flag drawable.
        ImageLoader.loadTransparent(mContext, item.getFlag(), flag_icon);

        helper.setText(R.id.language_country_title, item.getTitle());
    }

}
