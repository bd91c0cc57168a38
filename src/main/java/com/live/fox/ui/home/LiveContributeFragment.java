/*
 * Builds four tabs numbered 1 to 4 with matching ContributeTabBean entries and a ViewPager driven
 * by ContributePagerAdapter for the anchorId passed in through newInstance's arguments. Unlike
 * ContributeFragment2, it adds no header button and uses its own request tag.
 */
package com.live.fox.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.fox.R;
import com.live.fox.common.BaseFragment;
import com.live.fox.data.entity.ContributeTabBean;

import java.util.ArrayList;
import java.util.List;

import adapter.ContributePagerAdapter;

public class LiveContributeFragment extends BaseFragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String anchorId;

    /**
     * Without arguments, anchorId stays null and is handed to the pager adapter as null.
     */
    private void readArguments(Bundle arguments) {
        if (arguments != null) {
            anchorId = arguments.getString("anchorId");
        }

    }

    public static LiveContributeFragment newInstance(String anchorId) {
        Bundle args = new Bundle();
        args.putString("anchorId", anchorId);
        LiveContributeFragment fragment = new LiveContributeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initTabs(View view) {
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        List<ContributeTabBean> listTab = new ArrayList<>();

        // Tabs and beans are added in the same order, so listTab index i matches tab i.
        TabLayout.Tab ribang = tabLayout.newTab();
        ribang.setText(getString(R.string.ribang));
        ContributeTabBean tab = new ContributeTabBean(1, getString(R.string.ribang));
        listTab.add(tab);
        tabLayout.addTab(ribang);

        TabLayout.Tab zhoubang = tabLayout.newTab();
        zhoubang.setText(getString(R.string.zhoubang));
        ContributeTabBean tab2 = new ContributeTabBean(2, getString(R.string.zhoubang));
        listTab.add(tab2);
        tabLayout.addTab(zhoubang);


        TabLayout.Tab yuebang = tabLayout.newTab();
        yuebang.setText(getString(R.string.yuebang));
        ContributeTabBean tab3 = new ContributeTabBean(3, getString(R.string.yuebang));
        listTab.add(tab3);
        tabLayout.addTab(yuebang);

        TabLayout.Tab zongbang = tabLayout.newTab();
        zongbang.setText(getString(R.string.zongbang));
        ContributeTabBean tab4 = new ContributeTabBean(4, getString(R.string.zongbang));
        listTab.add(tab4);
        tabLayout.addTab(zongbang);

        // Linking happens before the adapter is set; TabLayout then rebuilds its tabs from the
        // adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        ContributePagerAdapter myPagerAdapter = new ContributePagerAdapter(getChildFragmentManager(), listTab, anchorId);
        viewPager.setAdapter(myPagerAdapter);
        // Keeps all four pages alive while switching tabs.
        viewPager.setOffscreenPageLimit(4);
    }

    @Override
    public String getRequestTag() {
        return "LiveContributeFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_contribute, container, false);
        // anchorId has to be read before initTabs builds the adapter with it.
        readArguments(getArguments());
        initTabs(rootView);
        return rootView;
    }


}
