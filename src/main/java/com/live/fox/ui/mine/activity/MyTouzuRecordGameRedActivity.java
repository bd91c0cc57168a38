/*
 * Reads a uid, two lottery names and a type from the launch intent and shows three
 * DalvoVioHistoryFragment pages in a ViewPager with a SimpleTabLayout. start writes the extras
 * that onCreate reads back before initView builds the pages, so the keys in both places must
 * match.
 */
package com.live.fox.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.live.fox.R;
import com.live.fox.common.BaseFragment;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.ui.view.tab.SimpleTabLayout;
import com.live.fox.utils.StatusBarUtils;

import app.dalvovio.DalvoVioHistoryFragment;
import adapter.TabPagerAdapter;
import app.state.AppConstants;

/**
 * Three tabs of DalvoVioHistoryFragment that share uid, lottery names and type and differ only
 * in a filter string.
 */
public class MyTouzuRecordGameRedActivity extends BaseHeadActivity {

    private long uid;
    private int type;
    private String lotteryName;
    private String lotteryNickName;

    /**
     * Sized to match the three titles in initView. The loop there indexes titles by fragment
     * index, so both arrays must keep the same length.
     */
    BaseFragment[] fragments = new BaseFragment[3];

    private SimpleTabLayout tabLayout;
    private ViewPager viewPager;
    TabPagerAdapter<BaseFragment> pagerAdapter;

    public static void start(Context c, long uid, String lotteryName, int type, String lotteryNickName) {
        AppConstants.isReconnecting = true;
        Intent intent = new Intent(c, MyTouzuRecordGameRedActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("lotteryName", lotteryName);
        intent.putExtra("lotteryNickName", lotteryNickName);
        intent.putExtra("type", type);
        c.startActivity(intent);
    }


    @Override
    public String getRequestTag() {
        return "MyTouzuRecordGameRedActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myanclist_activity);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);//允许截屏
        Intent intent = getIntent();
        // If an extra is missing, uid falls back to 0 and type to 1. With no intent at all, uid
        // and type keep the Java default of 0 and both names stay null.
        if (intent != null) {
            uid = intent.getLongExtra("uid", 0);
            lotteryName = intent.getStringExtra("lotteryName");
            lotteryNickName = intent.getStringExtra("lotteryNickName");
            type = intent.getIntExtra("type", 1);
        }
        initView();
    }

    private void initView() {
        StatusBarUtils.setup(this);
        StatusBarUtils.setLightMode(this, false);
        setTitleWithPadding(getString(R.string.tzjl), true);
        tabLayout = findViewById(R.id.tabLayout_);
        viewPager = findViewById(R.id.viewpager_);
        // The first argument is the filter string, in tab order: null for the "all" tab, "2" for
        // the tab titled game_red_pull_title and "1" for game_red_push_title.
        fragments[0] = DalvoVioHistoryFragment.newInstance(null, uid, lotteryName, type, lotteryNickName);
        fragments[1] = DalvoVioHistoryFragment.newInstance("2", uid, lotteryName, type, lotteryNickName);
        fragments[2] = DalvoVioHistoryFragment.newInstance("1", uid, lotteryName, type, lotteryNickName);
        pagerAdapter = new TabPagerAdapter<>(getSupportFragmentManager());
        String[] titles = {getString(R.string.transaction_income_all),
                getString(R.string.game_red_pull_title), getString(R.string.game_red_push_title)};
        for (int i = 0; i < fragments.length; i++) {
            pagerAdapter.addFragment(fragments[i], titles[i]);
        }
        viewPager.setAdapter(pagerAdapter);
        // The tab strip is bound after the pager has its adapter, so it can read all three pages.
        tabLayout.setViewPager(viewPager);
    }
}
