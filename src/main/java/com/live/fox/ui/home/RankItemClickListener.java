/*
 * Click handler that keeps an adapter and a row position and forwards each click, with the clicked
 * view, to GuangnianLiveAdapter.onAnchorClick.
 */
package com.live.fox.ui.home;

import android.view.View;

public final class RankItemClickListener implements View.OnClickListener {
    public final GuangnianLiveAdapter adapter;
    public final int position;

    public RankItemClickListener(GuangnianLiveAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        GuangnianLiveAdapter.onAnchorClick(this.adapter, this.position, view);
    }
}
