/*
 * Builds a two-page tabbed view for one anchor. newInstance stores the anchor id in the arguments
 * bundle, and onCreateView inflates the layout and reads the id back. It then wires the header
 * button to open MyRankActivity and fills a ViewPager with a contribution list page and a second
 * tab page, both created with the same id. readArguments must run before initViews, because
 * setupViewPager passes anchorId to both page factories.
 */
package com.live.fox.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import adapter.TabPagerAdapter;

import com.live.fox.R;
import com.live.fox.common.BaseFragment;
import com.live.fox.ui.view.tab.SimpleTabLayout;

public class ContributeFragment extends BaseFragment {

    private String anchorId;
    private SimpleTabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * If the fragment was created without arguments, anchorId stays null and is passed to both
     * pages as null.
     */
    private void readArguments(Bundle intent) {
        if (intent != null) {
            anchorId = intent.getString("anchorId");
        }
    }

    private void setupViewPager() {


        // Pages follow addFragment order: index 0 is the contribution list and index 1 is the
        // second tab, each labelled by the string given with it.
        TabPagerAdapter adapter = new TabPagerAdapter<>(getChildFragmentManager());
        adapter.addFragment(LiveContributeFragment.newInstance(anchorId), getString(R.string.contribution_list));
        adapter.addFragment(ContributeTabsFragment.newInstance(anchorId), getString(R.string.PKBan));

        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);

        // There are only two pages, so a limit of 2 keeps both page fragments alive while the user
        // swipes, and neither is rebuilt on a tab switch.
        viewPager.setOffscreenPageLimit(2);

    }


    public static ContributeFragment newInstance(String anchorId) {
        Bundle args = new Bundle();
        args.putString("anchorId", anchorId);
        ContributeFragment fragment = new ContributeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View root) {

        root.findViewById(R.id.tv_head_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyRankActivity.start(getActivity());
            }
        });

        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);

        setupViewPager();

    }

    @Override
    public String getRequestTag() {
        return "AllContributeFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_allcontribute, container, false);
        readArguments(getArguments());
        initViews(rootView);
        return rootView;
    }


}
