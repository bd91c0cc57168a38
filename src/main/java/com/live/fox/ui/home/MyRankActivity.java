/*
 * Shows MyRankFragment alone in the content frame of the activity_contribute layout, after styling
 * the status bar; start is the launcher used by ContributeFragment's header button.
 */
package com.live.fox.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.state.AppConstants;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.utils.StatusBarUtils;

public class MyRankActivity extends BaseActivity {

    @Override
    public String getRequestTag() {
        return "MyRankActivity";
    }

    public void initView() {

        StatusBarUtils.applyStatusBar(this);
        StatusBarUtils.setStatusBarMode(this, true);

        // Adding only when the frame is empty prevents a second fragment after recreation, when
        // the manager has already restored the first.
        if (getSupportFragmentManager().findFragmentById(R.id.mFlContent) == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.mFlContent, MyRankFragment.newInstance());
            fragmentTransaction.commit();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contribute);
        initView();
    }

    public static void start(Context context) {
        // Every launch sets the static AppConstants.isReconnecting flag to true before starting
        // the activity.
        AppConstants.isReconnecting = true;
        context.startActivity(new Intent(context, MyRankActivity.class));
    }
}
