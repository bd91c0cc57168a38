package com.live.fox.ui.mine.activity;

import android.view.View;

public final class GameRedHistoryDetailClickListener implements View.OnClickListener {
    public final GameRedHistoryDetailActivity activity;

    public GameRedHistoryDetailClickListener(GameRedHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every click on a view carrying this listener closes the screen, as its back button does.
        activity.finish();
    }
}
