/*
 * Screen that sets a shared reconnect flag when started, then in initView places a
 * PromoteListFragment into the mFlContent container under a titled header.
 */
package com.live.fox.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.state.AppConstants;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.ui.home.PromoteListFragment;
import com.live.fox.utils.StatusBarUtils;

public class AllHuodongActivity extends BaseHeadActivity {
    public static void start(Context context) {
        AppConstants.isReconnecting = true;
        Intent intent = new Intent(context, AllHuodongActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setLightStatusBar(this, false);
        setTitleWithPadding(getString(R.string.activities),true);

        // mFlContent comes from message_activity_content, so setContentView in onCreate must run
        // before this transaction.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.mFlContent, PromoteListFragment.newInstance()) ;
        transaction.commit();
    }

    @Override
    public String getRequestTag() {
        return AllHuodongActivity.class.getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_activity_content);
        initView();
    }
}
