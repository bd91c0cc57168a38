/*
 * Click listener that passes the captured fragment and advert, plus the clicked view, to
 * LiveRoomFragment.onAdvertClick on every click.
 */
package com.live.fox.common;

import android.view.View;

import com.live.fox.data.entity.Advert;

public final class AdvertClickListener implements View.OnClickListener {
    public final LiveRoomFragment owner;
    public final Advert advert;

    public AdvertClickListener(LiveRoomFragment owner, Advert advert) {
        this.owner = owner;
        this.advert = advert;
    }

    @Override
    public final void onClick(View view) {
        LiveRoomFragment.onAdvertClick(this.owner, this.advert, view);
    }
}
