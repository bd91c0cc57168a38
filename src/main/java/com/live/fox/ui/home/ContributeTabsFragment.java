/*
 * Builds a four-tab contribution ranking screen for one anchor. onCreateView inflates the layout,
 * reads the anchor id from the fragment arguments and then sets up the tabs. The id is therefore
 * in place before initTabs passes it to ContributePagerAdapter, together with a tab list whose ids
 * run from 1 to 4 in tab order.
 */
package com.live.fox.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.fox.R;
import com.live.fox.common.BaseFragment;
import com.live.fox.data.entity.ContributeTabBean;

import java.util.ArrayList;
import java.util.List;

import pager.ContributePagerAdapter;

public class ContributeTabsFragment extends BaseFragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String anchorId;


    /**
     * A missing bundle leaves anchorId null, and that null is then handed to the pager adapter as
     * it is.
     */
    private void readArguments(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        anchorId = bundle.getString("anchorId");
    }

    /**
     * Stores the id under the same "anchorId" key that readArguments reads, so the id comes back
     * whenever the fragment is rebuilt from its arguments.
     */
    public static ContributeTabsFragment newInstance(String anchorId) {
        Bundle args = new Bundle();
        args.putString("anchorId", anchorId);
        ContributeTabsFragment fragment = new ContributeTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initTabs(View v) {
        tabLayout = (TabLayout) v.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) v.findViewById(R.id.viewPager);
        List<ContributeTabBean> titles = new ArrayList<>();
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(getString(R.string.ribang));
        titles.add(new ContributeTabBean(1, getString(R.string.ribang)));
        tabLayout.addTab(tab);
        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText(getString(R.string.zhoubang));
        titles.add(new ContributeTabBean(2, getString(R.string.zhoubang)));
        tabLayout.addTab(tab2);
        TabLayout.Tab tab3 = tabLayout.newTab();
        tab3.setText(getString(R.string.yuebang));
        titles.add(new ContributeTabBean(3, getString(R.string.yuebang)));
        tabLayout.addTab(tab3);
        TabLayout.Tab tab4 = tabLayout.newTab();
        tab4.setText(getString(R.string.zongbang));
        titles.add(new ContributeTabBean(4, getString(R.string.zongbang)));
        tabLayout.addTab(tab4);
        // Links the tab strip to the pager, so that selecting a tab and swiping between pages
        // follow each other.
        tabLayout.setupWithViewPager(viewPager);
        ContributePagerAdapter adapter = new ContributePagerAdapter(getChildFragmentManager(), titles, anchorId);
        viewPager.setAdapter(adapter);
        // A limit of 4 is more than the three other pages any of the four can have. Every page
        // therefore stays alive once it is created, instead of being rebuilt when swiped away.
        viewPager.setOffscreenPageLimit(4);
    }


    @Override
    public String getRequestTag() {
        return "PKContributeFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_contribute, container, false);
        readArguments(getArguments());
        initTabs(rootView);
        return rootView;
    }


}
