/*
 * Shows a WebFragment full screen. start() sets AppConstants.isReconnecting and packs title, url
 * and a fragment flag into the Intent. onCreate uses a FrameLayout with id
 * android.R.id.widget_frame as its content view, then places the fragment for the url extra in it.
 * A back press sets the flag again, may relaunch MainActivity once, and then finishes.
 */
package com.live.fox.ui.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import app.state.AppConstants;

import com.live.fox.common.BaseActivity;
import com.live.fox.common.CommonApp;
import com.live.fox.ui.MainActivity;
import com.live.fox.ui.SplashActivity;
import com.tencent.android.tpush.TpnsActivity;

import web.WebFragment;

public class HuodongWebActivity extends BaseActivity {
    public static void start(Context context, String title, String url) {
        AppConstants.isReconnecting = true;

        Intent intent = new Intent(context, HuodongWebActivity.class);
        intent.putExtra("fragment_flag", 3);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // FLAG_ACTIVITY_NEW_TASK lets start() be called from a non-Activity context such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public String getRequestTag() {
        return "HuodongWebActivity";
    }

    public void loadWebFragment(Intent intent) {
        replaceFragment(android.R.id.widget_frame,
                WebFragment.newInstance(getIntent().getStringExtra("url"),true));
    }

    @Override
    public void onBackPressed() {
        AppConstants.isReconnecting = true;
        // restartOnFinish is cleared before it is used, so the relaunch happens at most once each
        // time it is set. MainActivity starts only when there is no known top activity or that
        // activity is MainActivity, a TpnsActivity or SplashActivity.
        if (CommonApp.restartOnFinish) {
            CommonApp.restartOnFinish = false;
            Activity topActivity = CommonApp.topActivity.get();
            if (null == topActivity || topActivity instanceof MainActivity || topActivity instanceof TpnsActivity || topActivity instanceof SplashActivity) {
                MainActivity.Companion.start(this, 0);
            }
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout view=new FrameLayout(this);
        view.setId(android.R.id.widget_frame);

        setContentView(view);
        loadWebFragment(getIntent());
    }


}
