package com.live.fox.ui.home;

import com.live.fox.data.entity.Anchor;

import java.util.List;

/**
 * Forwards a live-room click, with its anchor and list, to HotLiveFragment.onAnchorClick.
 */
public final class AnchorClickListener implements HomeLiveListAdapter.OnClickLiveRoomListener {
    public final HotLiveFragment fragment;

    public AnchorClickListener(HotLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLiveRoomClick(Anchor anchor, List list) {
        HotLiveFragment.onAnchorClick(this.fragment, anchor, list);
    }
}
