/*
 * Adapts SmartRefreshLayout's refresh callback to MyFansActivity, passing the captured activity
 * and the layout that is refreshing to its static refreshFirstPage.
 */
package com.live.fox.ui.mine.activity;

/**
 * Refresh listener that calls MyFansActivity.refreshFirstPage with the activity and the refreshing
 * layout.
 */
public final class MyFansRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final MyFansActivity activity;

    public MyFansRefreshListener(MyFansActivity myFansActivity) {
        this.activity = myFansActivity;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        MyFansActivity.refreshFirstPage(this.activity, refreshLayout);
    }
}
