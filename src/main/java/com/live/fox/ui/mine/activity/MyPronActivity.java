/*
 * Shows two tabs, an AuthorListFragment and a PropListFragment, in a ViewPager under a toolbar
 * whose left icon finishes the screen. onCreate sets the layout first, then initView finds the
 * views, fills a TabPagerAdapter and binds the TabLayout to the pager.
 */
package com.live.fox.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.common.BaseFragment;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.okgo.OkGoHelper;

import app.messages.AuthorListFragment;
import app.messages.PropListFragment;
import adapter.TabPagerAdapter;
import app.state.AppConstants;

public class MyPronActivity extends BaseActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TabPagerAdapter<BaseFragment> pagerAdapter;

    public static void start(Context c) {
        AppConstants.isReconnecting = true;
        c.startActivity(new Intent(c, MyPronActivity.class));
    }

    private void initView() {
        StatusBarUtils.setup(this);
        StatusBarUtils.setLightMode(this, false);
        findViewById(R.id.title_iv_head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The shop, where the rides and props listed here are bought.
        findViewById(R.id.tv_head_right).setOnClickListener(v -> ShopActivity.start(this));
        viewPager = findViewById(R.id.man_home_viewpager);
        tabLayout = findViewById(R.id.tabLayout);
        View rel = findViewById(R.id.toolbar);
        // Pads the toolbar by the status bar height so its contents sit below the status bar
        // configured above.
        setTopPaddingStatusBarHeight(rel);

        // Tabs appear in the order their fragments are added, titled with the given strings.
        pagerAdapter = new TabPagerAdapter<>(getSupportFragmentManager());
        pagerAdapter.addFragment(AuthorListFragment.newInstance(), getString(R.string.zuojia));
        pagerAdapter.addFragment(PropListFragment.newInstance(), getString(R.string.daoju));
        viewPager.setAdapter(pagerAdapter);
        // This call comes after setAdapter, so the tabs are built from the adapter's pages and
        // titles and follow swipes.
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    public String getRequestTag() {
        return "MyPronActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pron);
        initView();
    }

    @Override
    protected void onDestroy() {
        OkGoHelper.getInstance().cancelTag("addCashAccount");
        super.onDestroy();
    }
}
