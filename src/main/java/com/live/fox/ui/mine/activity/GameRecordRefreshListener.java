package com.live.fox.ui.mine.activity;

import refresh.OnRefreshListener;
import refreshlayout.RefreshEvent;

public final class GameRecordRefreshListener implements OnRefreshListener {
    public final GameRecordActivity activity;

    public GameRecordRefreshListener(GameRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshEvent e) {
        // Pull-to-refresh goes to reloadRecords; the event is forwarded unchanged.
        GameRecordActivity.reloadRecords(activity, e);
    }
}
