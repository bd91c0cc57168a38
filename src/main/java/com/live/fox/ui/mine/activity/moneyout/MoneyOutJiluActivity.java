/*
 * Shows the withdrawal record list by hosting a WithdrawRecordFragment, created with argument 3,
 * in the mFlContent container under the withdrawals-record title. It shares its layout with the
 * exchange record screen and handles no clicks itself.
 */
package com.live.fox.ui.mine.activity.moneyout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.utils.StatusBarUtils;

import app.moneyrecord.WithdrawRecordFragment;
import app.state.AppConstants;

/**
 * 提现记录
 */
public class MoneyOutJiluActivity extends BaseHeadActivity {

    public static void start(Context context) {
        // Sets the shared reconnect flag before launching, matching the other start methods here.
        AppConstants.isReconnecting=true;
        Intent starter = new Intent(context, MoneyOutJiluActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_out);
        initView();
    }

    @Override
    public String getRequestTag() {
        return "MoneyOutJiluActivity";
    }

    private void initView() {

        StatusBarUtils.setLightMode(this);//状态栏亮色模式
        StatusBarUtils.setStatusBarStyle(this, false);
        setTitleWithPadding(getString(R.string.withdrawals_record), true);
        // Fragment
        if (getSupportFragmentManager().findFragmentById(R.id.mFlContent) == null) {
            // Reached only while the container is empty, so a fragment restored after recreation
            // is not joined by a duplicate.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            WithdrawRecordFragment statementFragment = WithdrawRecordFragment.newInstance(3);
            transaction.add(R.id.mFlContent, statementFragment);
            transaction.commit();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

    }
}
