/*
 * Lets the user pick which record list to open. The withdraw row starts MoneyOutJiluActivity and
 * the exchange row starts MoneyOutDuihuanActivity, each through its static start method. Both rows
 * use their own anonymous listeners, so the activity's onClick handles nothing.
 */
package com.live.fox.ui.mine.activity.moneyout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.utils.StatusBarUtils;

import app.state.AppConstants;

/**
 * 提现/兑换记录
 */
public class MoneyOutRecordChooseActivity extends BaseHeadActivity {

    public static void start(Context context) {
        // Sets the shared reconnect flag before launching, like the other start methods in this
        // package.
        AppConstants.isReconnecting=true;
        Intent starter = new Intent(context, MoneyOutRecordChooseActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moneyout_record_choose);
        // Clearing FLAG_SECURE lets this screen appear in screenshots and screen recordings.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);//捕捉截屏录屏
        initView();
    }

    @Override
    public String getRequestTag() {
        return "MoneyOutRecordChooseActivity";
    }

    private void initView() {

        StatusBarUtils.setLightMode(this);//状态栏亮色模式
        StatusBarUtils.setStatusBarStyle(this, false);
        setTitleWithPadding(getString(R.string.withdrawals_record), true);
        // getContext comes from the base activity and gives the context used to launch each record
        // screen.
        findViewById(R.id.mLinTixian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MoneyOutJiluActivity.start(getContext());
            }
        });
        findViewById(R.id.mLinDuihuan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MoneyOutDuihuanActivity.start(getContext());
            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

    }
}
