/*
 * Hosts a single fragment chosen by the int extra fragment_flag, inside a FrameLayout built in
 * code. The static launchers set AppConstants.isReconnecting, put the flag and any extras, and
 * start the activity. onCreate gives the frame the id android.R.id.widget_frame, which
 * showFragment uses as the container. On back press, a set CommonApp.restartOnFinish may reopen
 * MainActivity before this activity finishes.
 */
package com.live.fox.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import app.moneyrecord.WithdrawRecordFragment;

import app.state.AppConstants;

import com.live.fox.common.BaseActivity;
import com.live.fox.common.CommonApp;
import com.live.fox.ui.MainActivity;
import com.live.fox.ui.SplashActivity;
import com.tencent.android.tpush.TpnsActivity;

import web.WebFragment;

public class FragmentContentActivity extends BaseActivity {
    /**
     * Flag 21 leads showFragment to WithdrawRecordFragment.newInstance(1).
     */
    public static void startWithdrawRecords(Context context) {
        AppConstants.isReconnecting = true;
        Intent intent = new Intent(context, FragmentContentActivity.class);
        intent.putExtra("fragment_flag", 21);
        context.startActivity(intent);
    }

    /**
     * Flag 3 opens WebFragment with the url extra. FLAG_ACTIVITY_NEW_TASK lets a context that is
     * not an activity start it.
     */
    public static void startWebPage(Context context, String title, String url) {
        AppConstants.isReconnecting = true;
        Intent intent = new Intent(context, FragmentContentActivity.class);
        intent.putExtra("fragment_flag", 3);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public String getRequestTag() {
        return FragmentContentActivity.class.getSimpleName();
    }

    /**
     * A flag that matches no case, including 0 when the extra is absent, leaves the frame empty.
     */
    public void showFragment(Intent intent) {
        int fragmentFlag = intent.getIntExtra("fragment_flag", 0);
        switch (fragmentFlag) {
            case 21:
                replaceFragment(android.R.id.widget_frame, WithdrawRecordFragment.newInstance(1));
                break;
            case 3:
                // The url is read from getIntent(), not from the intent parameter. The two are the
                // same when called from onCreate.
                replaceFragment(android.R.id.widget_frame, WebFragment.newInstance(getIntent().getStringExtra("url"), true));
                break;
            // Flag 22 selects WithdrawRecordFragment with argument 4.
            case 22:
                replaceFragment(android.R.id.widget_frame, WithdrawRecordFragment.newInstance(4));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        AppConstants.isReconnecting = true;
        // The flag is cleared as soon as it is seen, so a later back press does not repeat the
        // restart.
        if (CommonApp.restartOnFinish) {
            CommonApp.restartOnFinish = false;
            final Activity activity = CommonApp.topActivity.get();
            // MainActivity's navigator is opened at index 0 only when there is no top activity or
            // it is MainActivity, TpnsActivity or SplashActivity. finish still runs in every case.
            if (activity == null
                    || activity instanceof MainActivity
                    || activity instanceof TpnsActivity
                    || activity instanceof SplashActivity) {
                MainActivity.navigator.open(this, 0);
            }
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(this);
        // The id must be set before showFragment, because replaceFragment looks up this container
        // by id.
        frameLayout.setId(android.R.id.widget_frame);
        setContentView(frameLayout);
        showFragment(getIntent());
    }
}
