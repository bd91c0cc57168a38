/*
 * Hosts the ranking screen as tabs over a ViewPager, with one RankListFragment per entry of the
 * rank_tab string array; the back button finishes the activity. onCreate must run initView before
 * initData, because initData uses the tab layout and pager that initView finds.
 */
package com.live.fox.ui.rank;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapter.TabPagerAdapter;

public class RanksActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private TabLayout tabLayout;

    private void initView() {
        findViewById(R.id.rank_toolbar_back).setOnClickListener(this);
        tabLayout = findViewById(R.id.rank_toolbar_tab);
        viewPager = findViewById(R.id.rank_content_view_pager);
    }

    private void initData() {
        List<Fragment> rankList = new ArrayList<>();
        String[] rankTab = getResources().getStringArray(R.array.rank_tab);

        for (int i = 0; i < rankTab.length; i++) {
            Fragment fragment = new RankListFragment();
            Bundle bundle = new Bundle();
            // Each fragment gets its 1-based tab index under "rank type key": with three tab
            // titles, the fragments receive 1, 2 and 3 in tab order.
            bundle.putInt("rank type key", i+1);
            fragment.setArguments(bundle);
            rankList.add(fragment);
        }

        // The limit equals the tab count, so each page stays alive once built instead of being
        // destroyed on swipe.
        viewPager.setOffscreenPageLimit(rankTab.length);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Fragments and titles come from the same array, so tab i is labelled with rankTab[i].
        pagerAdapter.setPages(rankList, Arrays.asList(rankTab));
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public String getRequestTag() {
        return "RanksActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranks);
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initView();
        initData();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rank_toolbar_back) {
            finish();
        }
    }
}
