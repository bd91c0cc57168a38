package com.live.fox.ui.mine.activity;

/**
 * Refresh listener that calls MyFansActivity.refreshFirstPage with the activity and the refreshing
 * layout.
 */
public final class b0_2 implements w9.g_2 {
    public final MyFansActivity activity;

    public b0_2(MyFansActivity myFansActivity) {
        this.activity = myFansActivity;
    }

    @Override
    public final void onRefresh(u9.f_2 refreshLayout) {
        MyFansActivity.refreshFirstPage(this.activity, refreshLayout);
    }
}
