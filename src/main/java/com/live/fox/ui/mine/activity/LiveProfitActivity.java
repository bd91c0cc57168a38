/*
 * Shows an anchor's live income balance above two tabbed history lists, gold-swap records and
 * cash-withdrawal records, with buttons to swap, withdraw and read rules. The balance text always
 * comes from the cached user in UserManager. refreshIncome() redraws it on resume, on matching
 * EventBus messages and after a pull-to-refresh. That refresh also reloads both fragments and
 * saves the user returned by getIncome(). Rule text is fetched per type and shown in a RuleDialog.
 */
package com.live.fox.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.fox.R;
import com.live.fox.common.BaseFragment;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.MessageEvent;
import com.live.fox.data.entity.RuleBean;
import com.live.fox.data.entity.User;
import com.live.fox.ui.mine.activity.moneyout.ExChangeMoneyActivity;
import com.live.fox.ui.mine.activity.moneyout.WithDrawChannelActivity;
import com.live.fox.utils.ClickThrottle;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import api.client.ApiClient;
import app.state.AppConstants;
import app.state.AppStateHolder;
import app.dialog.CustomDialog;
import app.dialog.DialogHelper;
import dialog.RuleDialog;
import moneyrecord.CashRecordFragment;
import app.moneyrecord.MoneyRecordFragment;
import adapter.TabPagerAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.config.AppConfig;
import app.user.UserManager;

/**
 * Acts as the click listener for the swap, withdraw and swap-rule views, all routed through
 * onClick().
 */
public class LiveProfitActivity extends BaseHeadActivity {
    public static void start(Context context) {
        AppConstants.isReconnecting = true;
        Intent intent = new Intent(context, LiveProfitActivity.class);
        context.startActivity(intent);
    }

    /**
     * Fetches rule content from the server. Type 1 uses the withdrawal-rule title and any other
     * type uses the gold-exchange title. A 200 with no data shows the no-data toast, and a non-200
     * shows the server message.
     */
    private void showRuleDialog(int type) {
        this.showLoadingView();
        ApiClient.getApi().getRule(getRequestTag(), type, new HttpCallback<RuleBean>() {
            @Override
            public void onResult(int code, String msg, RuleBean data) {
                hideLoadingView();
                if (code == 200) {
                    if (data == null) {
                        ToastUtils.showToast(getString(R.string.noDataAvailable));
                    } else {
                        RuleDialog dialog;
                        if (type == 1) {
                            dialog = RuleDialog.create(getString(R.string.withdraw_rule), data.getContent());
                        } else {
                            dialog = RuleDialog.create(getString(R.string.gold_exchange_in_rules), data.getContent());
                        }
                        dialog.show(getSupportFragmentManager(), "");
                    }
                } else {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    TabPagerAdapter<BaseFragment> pagerAdapter;
    /**
     * Order matters: index 0 must be the MoneyRecordFragment and index 1 the CashRecordFragment,
     * because the refresh listener casts by index.
     */
    BaseFragment[] fragments = new BaseFragment[2];

    private TextView incomeAllView;
    private SmartRefreshLayout refreshLayout;

    @Override
    public String getRequestTag() {
        return "LiveProfitActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_income);
        initView();
    }

    private void initView() {
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightMode(this, false);
        setTitleWithPadding(getString(R.string.liveProfit), true);
        incomeAllView = (TextView) findViewById(R.id.live_income_all);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.live_income_tab_layout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.live_income_view_pager);
        // These three views go to onClick(). The withdrawal-rule view below gets its own listener
        // instead.
        findViewById(R.id.live_income_gold_swap).setOnClickListener(this);
        findViewById(R.id.live_income_gold_withdraw).setOnClickListener(this);
        findViewById(R.id.live_income_swap_rule).setOnClickListener(this);
        TextView swapRuleView = (TextView) findViewById(R.id.live_income_swap_rule);
        swapRuleView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 设置下划线
        swapRuleView.getPaint().setAntiAlias(true); // 抗锯齿

        TextView withdrawRuleView = (TextView) findViewById(R.id.withdraw_rule);
        withdrawRuleView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 设置下划线
        withdrawRuleView.getPaint().setAntiAlias(true); // 抗锯齿
        withdrawRuleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRuleDialog(1);
            }
        });
        fragments[0] = MoneyRecordFragment.newInstance(2);
        fragments[1] = CashRecordFragment.newInstance();
        pagerAdapter = new TabPagerAdapter<>(getSupportFragmentManager());
        // Titles pair with the fragments by index: gold swap first, cash withdrawal second.
        String[] titles = new String[]{getString(R.string.gold_swap), getString(R.string.xianjintixiazn)};
        for (int i = 0; i < 2; i++) {
            pagerAdapter.addFragment(fragments[i], titles[i]);
        }
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshEvent) {
                ((MoneyRecordFragment) fragments[0]).reload();
                ((CashRecordFragment) fragments[1]).reload();
                // On a 200, the returned string is stored through saveUser() before
                // refreshIncome() redraws from the cache. On any other code, the cached user and
                // the text stay as they were.
                ApiClient.getApi().getIncome(getRequestTag(), -1L, new HttpCallback<String>() {
                    @Override
                    public void onResult(int code, String msg, String data) {
                        if (code == 200) {
                            UserManager.getInstance().saveUser(data);
                            refreshIncome();
                        }
                    }


                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Placed in onFinish so refreshEvent.finishRefresh() is called after both success and
                        // failure.
                        refreshEvent.finishRefresh();
                    }
                });
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Redraws when the type is 90, 10 or 11, or when times equals 10. ThreadMode.MAIN delivers
        // on the UI thread, so the views can be changed here.
        if (event.getType() == 90 || event.getTimes() == 10 || event.getType() == 10 || event.getType() == 11) {
            refreshIncome();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshIncome();
    }

    /**
     * The minimum-withdrawal line fills the format string with the minimum text and then the
     * currency symbol. The balance is the user's anchor coin, formatted as money.
     */
    public void refreshIncome() {
        User user = UserManager.getInstance().getUser();
        TextView lowestView = findViewById(R.id.live_income_lowest_money);
        lowestView.setText(String.format(getString(R.string.minimumCashAmount), AppStateHolder.getMinWithdrawText(), AppStateHolder.getCurrencySymbol()));
        incomeAllView.setText(NumberFormats.formatMoney(user.getAnchorCoin()));
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped for all three buttons before any routing.
        if (ClickThrottle.isFastClick()) return;
        switch (v.getId()) {
            case R.id.live_income_gold_swap:
                ExChangeMoneyActivity.start(this, 4);
                break;
            case R.id.live_income_gold_withdraw:
                // When withdrawType is 1 and the user has no phone bound, a two-button dialog
                // appears. The first callback still opens the withdrawal channel screen with 2,
                // and the second opens the account and security screen. Both callbacks dismiss the
                // dialog.
                if (AppConfig.withdrawType.intValue() == 1 && UserManager.getInstance().isPhoneMissing()) {
                    DialogHelper.showTwoButtonDialog(this, getString(R.string.weixinhint), getString(R.string.visiterbindcontent), getString(R.string.jixitixian), getString(R.string.qianwangbangding), new CustomDialog.ActivityPickerCallback() {
                        @Override
                        public void onPicked(View fromView, CustomDialog dialog) {
                            WithDrawChannelActivity.start(LiveProfitActivity.this, 2);
                            dialog.dismiss();
                        }
                    }, new CustomDialog.ActivityPickerCallback() {
                        @Override
                        public void onPicked(View fromView, CustomDialog dialog) {
                            AccountAndSafeActivity.start(getContext());
                            dialog.dismiss();
                        }
                    });

                } else {
                    // Otherwise the withdrawal channel screen opens directly with the same
                    // argument 2.
                    WithDrawChannelActivity.start(this, 2);
                }
                break;
            case R.id.live_income_swap_rule:
                // Type 2 selects the gold-exchange rule title in showRuleDialog().
                showRuleDialog(2);
                break;
        }
    }
}
