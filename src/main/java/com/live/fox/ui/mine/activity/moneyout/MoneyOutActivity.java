/*
 * Shows the gold withdrawal center, with balances, turnover figures and rule text, and links to
 * withdraw, exchange, recharge, diamond details and records. Each resume fires two independent
 * requests, one for the game statement and one for the user profile, and both callbacks lead into
 * updateViews. updateViews does nothing until the statement field has been set, so whichever
 * response lands last draws the full screen from the stored statement and the user saved in
 * UserManager. A failed statement request closes the activity, while a failed profile request
 * leaves the old values in place.
 */
package com.live.fox.ui.mine.activity.moneyout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.GameStatement;
import com.live.fox.data.entity.User;
import com.live.fox.ui.mine.activity.RechargeNewActivity;
import com.live.fox.ui.zuanshi.ZuanshiDuihuanActivity;
import com.live.fox.ui.zuanshi.ZuanshiListActivity;
import com.live.fox.utils.ClickThrottle;
import com.live.fox.utils.FragmentContentActivity;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StringUtils;
import com.live.fox.utils.ToastUtils;

import api.client.ApiClient;
import api.client.ConfigApi;

import app.state.AppConstants;
import app.state.AppStateHolder;

import app.user.UserManager;

/**
 * 提现中心
 */
@SuppressLint("SetTextI18n")
public class MoneyOutActivity extends BaseHeadActivity{

    /**
     * Sets the shared AppConstants.isReconnecting flag before launching, as the other start
     * methods in this package do.
     */
    public static void start(Context context) {
        AppConstants.isReconnecting=true;
        Intent starter = new Intent(context, MoneyOutActivity.class);
        context.startActivity(starter);
    }


    private TextView mTvMoney;
    private TextView mTvMoney2;
    private TextView mTvCurrentStatement;
    private TextView mTvNeedStatement;
    private TextView mTvRule;
    private TextView mTvDiamond;
    private TextView mTvNumber;
    private TextView mTvAllStatement;
    private TextView mTvgosongdiamond;
    private TextView tvActivityGoinCoin,tvActivityGoinCoinRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moneyout_activity);
        // Clearing FLAG_SECURE lets this window's content appear in screenshots and screen
        // recordings.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);//捕捉截屏录屏
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so coming back from the withdraw, exchange or
        // recharge screens shows fresh figures.
        loadStatement();
        refreshUser();
    }

    @Override
    public String getRequestTag() {
        return "MoneyOutActivity";
    }

    @SuppressLint("DefaultLocale")
    private void initView() {
        mTvMoney = findViewById(R.id.tv_money);//金币信息
        mTvMoney2 = findViewById(R.id.tv_money2);//提现金额
        mTvCurrentStatement = findViewById(R.id.tv_currentStatement);//当前流水信息
        mTvNeedStatement = findViewById(R.id.tv_needStatement);//需要流水信息
        mTvRule = findViewById(R.id.tv_rule);//日提现流水规则
        mTvAllStatement = findViewById(R.id.tv_allStatement);//累计流水

        tvActivityGoinCoin=findViewById(R.id.tv_activityGoinCoin);
        tvActivityGoinCoinRecord=findViewById(R.id.tv_activityGoinCoinRecord);

        mTvDiamond=findViewById(R.id.mTvZuanshimingxi);
        mTvDiamond.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mTvNumber=findViewById(R.id.tvZuanshiNum);
        mTvgosongdiamond=findViewById(R.id.tvMoney3);

        mTvDiamond.setOnClickListener(this);
        findViewById(R.id.mTvWithDrawRule).setOnClickListener(this);
        findViewById(R.id.tv_moneyoutrecodre).setOnClickListener(this);//交易记录
        findViewById(R.id.withdraw_submit).setOnClickListener(this);//去提现
        findViewById(R.id.mTvDuihuan).setOnClickListener(this);//去兑换
        findViewById(R.id.mTvRechrage).setOnClickListener(this);//去充值

        StatusBarUtils.setLightMode(this);//状态栏亮色模式
        StatusBarUtils.setStatusBarStyle(this, false);
        setTitleWithPadding(getString(R.string.gold_withdraw), true);

        // Kept invisible until updateViews first fills them, so the layout's placeholder text is
        // not shown before data arrives.
        mTvCurrentStatement.setVisibility(View.INVISIBLE);
        mTvNeedStatement.setVisibility(View.INVISIBLE);

    }

    /**
     * Null until the first successful statement load and replaced on each later one; updateViews
     * uses it as its gate.
     */
    private GameStatement statement;

    public void loadStatement() {
        // The dialog is dismissed in the callback before the result is checked, so it closes on
        // success and on failure alike.
        showLoadingDialog(getString(R.string.baseLoading), false, false);
        ApiClient.getInstance().getGameStatement("MoneyOutActivity", new HttpCallback<GameStatement>() {
            @Override
            public void onResult(int code, String msg, GameStatement data) {
                dismissLoadingDialog();
                if (code == 200 && data != null) {
                    statement = data;
                    updateViews();
                } else {
                    ToastUtils.showToast(msg);
                    finish();
                }
            }
        });
    }

    /**
     * On code 200 the raw response string goes to UserManager.saveUser, and updateViews reads it
     * back through getUser; other codes are ignored, leaving the previous values on screen.
     */
    public void refreshUser() {
        ConfigApi.refreshUserStatus();
        ApiClient.getInstance().getUserInfo("MoneyOutActivity", -1L, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                if (code == 200) {
                    final UserManager manager = UserManager.getInstance();
                    manager.saveUser(data);
                    updateViews();
                }
            }
        });
    }

    public void updateViews() {
        // A profile response that arrives before the statement draws nothing here; the statement
        // callback redraws later with the user already saved.
        if(statement == null) {
            return;
        }
        final User user = UserManager.getInstance().getUser();
        // With no user, the gold, diamond and sent-diamond fields keep whatever text they already
        // had.
        if(user != null) {
            mTvMoney.setText(NumberFormats.formatMoney(user.getGoldCoin()));//金币
            // The diamond and sent-diamond counts are narrowed to int before formatting.
            mTvNumber.setText(NumberFormats.intToText((int) user.getDiamondCoin()));//钻石数量
            mTvgosongdiamond.setText(getString(R.string.wosongchuzuanshi) + NumberFormats.intToText((int) user.getSendDiamond()));//送出钻石

        }
        // Each figure fills a format string with the currency symbol first and the formatted
        // amount second.
        final String mm = String.format(getString(R.string.withdrawal_amount), AppStateHolder.getCurrencySymbol(), NumberFormats.formatMoney(statement.getGoinCoin()));
        mTvMoney2.setText(mm);//提现金额

        final String ll = String.format(getString(R.string.currentBill), AppStateHolder.getCurrencySymbol(), NumberFormats.formatMoney(statement.getAllNowStatement()));
        mTvCurrentStatement.setText(ll);

        // The cumulative turnover is cast to long first, so a fractional value such as 1234.56 is
        // formatted as 1234.
        final String xx = String.format(getString(R.string.historyBill), AppStateHolder.getCurrencySymbol(), NumberFormats.formatMoney((long) statement.getAllStatement()));
        mTvAllStatement.setText(xx);
        final double newYueStatement = statement.getNeedStatement();
        final String gg = String.format(getString(R.string.withdraw_tip ), AppStateHolder.getCurrencySymbol(), NumberFormats.formatMoney(newYueStatement));
        mTvNeedStatement.setText(gg);//还需打码金额

        final String a1 = String.format(getString(R.string.activity_prize), AppStateHolder.getCurrencySymbol(), NumberFormats.formatMoney(statement.getActivityGoinCoin()));
        tvActivityGoinCoin.setText(a1);//活动彩金
        final String a2 = String.format(getString(R.string.activity_prize_turnover), AppStateHolder.getCurrencySymbol(), NumberFormats.formatMoney(statement.getActivityGoinCoinRecord()));
        tvActivityGoinCoinRecord.setText(a2);//活动彩金流水

        mTvCurrentStatement.setVisibility(View.VISIBLE);
        mTvNeedStatement.setVisibility(View.VISIBLE);
        // The rule is HTML from the server and replaces the text only when it is non-empty, so an
        // empty value keeps the earlier or layout text.
        if(!StringUtils.isEmpty(statement.getWithDrawContent())) {
            mTvRule.setText(Html.fromHtml(statement.getWithDrawContent()));
        }
    }

    /**
     * The callback keeps this activity so it can dismiss the loading dialog and show the rule
     * dialog on it.
     */
    public void showWithdrawRule() {
        showLoadingDialog(getString(R.string.baseLoading), false, false);
        ApiClient.getInstance().getWithdrawRule("MoneyOutActivity", new WithdrawRuleCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Quick repeat taps are dropped, so a double tap does not open the same screen twice.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        int id=v.getId();
        if (id==R.id.tv_moneyoutrecodre){
            FragmentContentActivity.startWithdrawRecords(this);
        }else if (id==R.id.mTvZuanshimingxi){
            ZuanshiListActivity.start(getContext());
        }else if (id==R.id.mTvWithDrawRule){
            showWithdrawRule();
        }else if (id==R.id.withdraw_submit){
            WithDrawChannelActivity.start(this,1);//选择通道
        }else if (id==R.id.mTvDuihuan){
            ZuanshiDuihuanActivity.start(getContext());
        } else if (id==R.id.mTvRechrage){
            RechargeNewActivity.start(getContext());
        }
    }


}
