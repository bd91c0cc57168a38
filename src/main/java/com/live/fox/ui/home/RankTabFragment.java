/*
 * Builds a tabbed ranking screen from a RankConfigBean passed in the arguments. Each child of the
 * config becomes a tab and a ViewPager page, except children whose nickname is "bday". Pages are
 * RankItemFragment instances that the inner pager adapter creates from the child and the config's
 * rank type. The tab strip is linked to the pager, so selecting either one moves the other.
 */
package com.live.fox.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.fox.R;
import com.live.fox.common.BaseFragment;
import com.live.fox.data.entity.RankConfigBean;

import java.util.ArrayList;
import java.util.List;

public class RankTabFragment extends BaseFragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Set only from the arguments, and initViews dereferences it, so the fragment must be created
     * through newInstance with a config that has a children list.
     */
    private RankConfigBean rankConfig;

    private void readArguments(Bundle bundle) {
        if (bundle != null) {
            rankConfig = (RankConfigBean) bundle.getSerializable("bean");
        }
    }

    /**
     * The config is passed as a Serializable argument so it survives fragment re-creation.
     */
    public static RankTabFragment newInstance(RankConfigBean rankConfigBean) {
        Bundle args = new Bundle();
        args.putSerializable("bean", rankConfigBean);
        RankTabFragment fragment = new RankTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getRequestTag() {
        return "MyRankItemFragment";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_myrank_item, container, false);
        readArguments(getArguments());
        initViews(rootView);
        return rootView;
    }

    private void initViews(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // datas keeps the accepted children in tab order, so page index i and tab index i refer to
        // the same child.
        final List<RankConfigBean.ChildrenDTO> datas = new ArrayList<>();
        for (int i = 0; i < rankConfig.getChildren().size(); i++) {
            RankConfigBean.ChildrenDTO childrenDTO = rankConfig.getChildren().get(i);
            // Children whose nickname equals "bday" get neither a tab nor a page; TextUtils.equals
            // also accepts a null nickname without throwing.
            if (!TextUtils.equals(childrenDTO.getNickname(),"bday")) {
                datas.add(childrenDTO);
                final TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(childrenDTO.getCnName());
                tabLayout.addTab(tab);
            }
        }
        // The manually added tabs and getPageTitle both use getCnName, so the labels match
        // whichever source the TabLayout shows once it is linked to the pager.
        tabLayout.setupWithViewPager(viewPager);
        RankPagerAdapter pagerAdapter = new RankPagerAdapter(getChildFragmentManager(), datas);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to four pages on each side of the current one alive, so with five or fewer
        // tabs, switching never destroys a page's view.
        viewPager.setOffscreenPageLimit(4);
    }

    /**
     * An inner, non-static class, because getItem reads the outer rankConfig for the rank type.
     */
    public class RankPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private List<RankConfigBean.ChildrenDTO> children;

        public RankPagerAdapter(FragmentManager fm, List<RankConfigBean.ChildrenDTO> children) {
            super(fm);
            this.children = children;
        }

        @Override
        public int getCount() {
            return children.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the child FragmentManager does not already
            // hold a fragment for this position.
            return RankItemFragment.newInstance(children.get(position), rankConfig.getRankType());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return children.get(position).getCnName();
        }
    }
}
