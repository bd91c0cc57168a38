/*
 * Forwards each pull-to-refresh on a SmartRefreshLayout to MyGameRecordActivity.onRefreshRecords,
 * with the stored activity and the layout that fired.
 */
package com.live.fox.ui.mine.activity;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class MyGameRecordRefreshListener implements OnRefreshListener {
    public final MyGameRecordActivity activity;

    public MyGameRecordRefreshListener(MyGameRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshEvent) {
        // There is one handler call per gesture, and no state is kept here.
        MyGameRecordActivity.onRefreshRecords(activity, refreshEvent);
    }
}
