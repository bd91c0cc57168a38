/*
 * A multi-type list entry that holds a list of adverts and reports item type 2. getAdverts returns
 * the stored reference itself, cast from the wildcard type.
 */
package com.live.fox.ui.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.live.fox.data.entity.Advert;

import java.util.List;

/**
 * 多类型列表中的广告条目。
 */
public final class HomeAdvertItem implements MultiItemEntity {

    private List<? extends Advert> adverts;


    public final List<Advert> getAdverts() {
        return (List<Advert>) this.adverts;
    }

    public final void setAdverts(List<? extends Advert> adverts) {
        this.adverts = adverts;
    }


    @Override
    public int getItemType() {
        return 2;
    }
}
