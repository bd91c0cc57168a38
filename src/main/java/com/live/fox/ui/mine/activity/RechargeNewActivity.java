/*
 * Shows the recharge screen by placing a ChargeFragment in the mFlContent container of a generic
 * content layout. An optional amount comes in through the "monny" intent extra and is passed to
 * the fragment. start() puts no extra, so a screen opened that way passes null. The fragment is
 * added only when the container is empty, so recreating the activity does not add a second copy.
 */
package com.live.fox.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.utils.StatusBarUtils;

import app.state.AppConstants;

public class RechargeNewActivity extends BaseActivity {

    public static void start(Context context) {
        AppConstants.launchingActivity = true;
        context.startActivity(new Intent(context, RechargeNewActivity.class));
    }

    @Override
    public String getRequestTag() {
        return RechargeNewActivity.class.getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_activity_content);
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, false);

        String money = null;
        // An empty extra is treated the same as a missing one, so the fragment gets null rather
        // than an empty string.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("monny"))) {
            money = getIntent().getStringExtra("monny");
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager already holds the earlier fragment, and this check
        // keeps a duplicate from being stacked on top of it.
        if (fragmentManager.findFragmentById(R.id.mFlContent) == null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.mFlContent, ChargeFragment.newInstanceWithMoney(true, money));
            ft.commit();
        }

    }
}
