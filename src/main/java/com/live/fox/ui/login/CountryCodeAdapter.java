/*
 * Binds each CountryEntity to one item_country_code row by setting its name and code texts.
 * BaseQuickAdapter holds the data list and the view holders.
 */
package com.live.fox.ui.login;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;

import app.country.CountryEntity;

/**
 * The rows of the country code dialog: a country's name and its dialling code.
 */
public class CountryCodeAdapter extends BaseQuickAdapter<CountryEntity, BaseViewHolder> {

    public CountryCodeAdapter() {
        super(R.layout.item_country_code);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountryEntity item) {
        helper.setText(R.id.tv_country_name, item.getName())
                .setText(R.id.tv_country_code, item.getCode());
    }
}
