package com.live.fox.ui.mine.activity;

import refresh.OnRefreshListener;
import refreshlayout.RefreshEvent;

public final class MyGameRecordRefreshListener implements OnRefreshListener {
    public final MyGameRecordActivity activity;

    public MyGameRecordRefreshListener(MyGameRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshEvent refreshEvent) {
        // Pull-to-refresh on the record list; the event reaches onRefreshRecords unchanged.
        MyGameRecordActivity.onRefreshRecords(activity, refreshEvent);
    }
}
