/*
 * Shows withdrawal and gold-swap records as two tabs. A ViewPager backed by TabPagerAdapter holds
 * a WithdrawRecordFragment and a MoneyRecordFragment, each created with argument 3, and
 * SimpleTabLayout is bound to that pager to show and switch the tabs. Fragments and titles are
 * paired by index when they are added to the adapter.
 */
package com.live.fox.ui.mine.activity.moneyout;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.live.fox.R;
import com.live.fox.common.BaseFragment;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.ui.view.tab.SimpleTabLayout;
import com.live.fox.utils.StatusBarUtils;

import adapter.TabPagerAdapter;
import app.moneyrecord.MoneyRecordFragment;
import app.moneyrecord.WithdrawRecordFragment;

/**
 * 提现记录
 */
public class MoneyOutRecordActivity extends BaseHeadActivity {

    TabPagerAdapter<BaseFragment> pagerAdapter;
    /**
     * Two slots: index 0 is the cash withdrawal page and index 1 the gold-swap page, matching the
     * order of the titles array in initView.
     */
    BaseFragment[] pageFragments = new BaseFragment[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moneyoutrecord_activity);
        // Clearing FLAG_SECURE lets this screen appear in screenshots and screen recordings.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);//捕捉截屏录屏
        initView();
    }

    @Override
    public String getRequestTag() {
        return "MoneyOutRecordActivity";
    }

    private void initView() {
        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setStatusBarStyle(this, false);

        setTitleWithPadding(getString(R.string.souyijixian), true);
        setTitle(getString(R.string.withdrawals_record));
        SimpleTabLayout statementTabLayout = findViewById(R.id.tabLayout_);
        ViewPager viewPager = findViewById(R.id.viewpager_);

        pageFragments[0] = WithdrawRecordFragment.newInstance(3);
        pageFragments[1] = MoneyRecordFragment.newInstance(3);


        pagerAdapter = new TabPagerAdapter<BaseFragment>(getSupportFragmentManager());
        final String[] titles = {getString(R.string.xianjintixiazn), getString(R.string.gold_swap)};

        // The loop runs over titles.length and indexes pageFragments with the same index, so
        // adding a tab means growing both arrays together, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles.length; i++) {
            pagerAdapter.addFragment(pageFragments[i], titles[i]);
        }

        viewPager.setAdapter(pagerAdapter);
        statementTabLayout.setViewPager(viewPager);

    }

}
