/*
 * Forwards each pull-to-refresh gesture on a SmartRefreshLayout to
 * GameRecordActivity.reloadRecords, with the activity and the layout that fired.
 */
package com.live.fox.ui.mine.activity;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class GameRecordRefreshListener implements OnRefreshListener {
    public final GameRecordActivity activity;

    public GameRecordRefreshListener(GameRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout e) {
        // There is one call per gesture, and no state is kept between refreshes.
        GameRecordActivity.reloadRecords(activity, e);
    }
}
