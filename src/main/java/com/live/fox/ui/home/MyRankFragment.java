/*
 * Loads the rank configuration list from AnchorRankApi and turns it into a pager with one
 * RankTabFragment per entry, titled by its cnName and shown in a SimpleTabLayout. currentRank
 * follows the selected page. The header-right button uses it to look for a child whose nickname is
 * "bday" and shows YesterdayRankDialog for that child. Loading starts from initViews, so the tabs
 * appear only after the request succeeds.
 */
package com.live.fox.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.live.fox.R;
import com.live.fox.common.BaseFragment;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.RankConfigBean;
import com.live.fox.ui.view.tab.SimpleTabLayout;

import java.util.List;

import adapter.TabPagerAdapter;
import api.client.AnchorRankApi;
import app.dialog.YesterdayRankDialog;

public class MyRankFragment extends BaseFragment {

    private SimpleTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Null until the first config list arrives; after that, the entry of the selected page.
     */
    RankConfigBean currentRank;

    private void readArguments(Bundle arguments) {

    }

    private void setupRanks(List<RankConfigBean> ranks) {
        // A null or empty list leaves the pager without an adapter, so no tabs appear.
        if (ranks == null || ranks.size() <= 0) {
            return;
        }
        TabPagerAdapter<RankTabFragment> adapter = new TabPagerAdapter<>(getChildFragmentManager());
        // ViewPager opens on page 0 without reporting it through onPageSelected, so the first
        // entry is set here by hand.
        currentRank = ranks.get(0);
        for (RankConfigBean item : ranks) {
            adapter.addFragment(RankTabFragment.newInstance(item), item.getCnName());
        }
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // The limit equals the page count, so every rank tab stays alive; with 5 ranks the limit
        // is 5.
        viewPager.setOffscreenPageLimit(ranks.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions match ranks because pages were added in list order; for example, with
                // three ranks, selecting page 2 makes the third entry current.
                currentRank = ranks.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public static MyRankFragment newInstance() {
        Bundle args = new Bundle();
        MyRankFragment fragment = new MyRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View view) {
        applyStatusBarPadding(view.findViewById(R.id.toolbar));
        view.findViewById(R.id.title_iv_head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the host activity.
                getActivity().finish();
            }
        });
        view.findViewById(R.id.tv_head_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the dialog for the first child named "bday" only, passing the current rank
                // type. Nothing happens before the configs load or when no child matches.
                if (currentRank != null && currentRank.getChildren() != null) {
                    for (RankConfigBean.ChildrenDTO item : currentRank.getChildren()) {

                        if (TextUtils.equals(item.getNickname(), "bday")) {
                            YesterdayRankDialog rankdialog = YesterdayRankDialog.newInstance(item, currentRank.getRankType());
                            rankdialog.show(getChildFragmentManager(), "YesterDayRankDialog");
                            break;
                        }

                    }
                }
            }
        });
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        // Runs after tabLayout and viewPager are found, because setupRanks writes to both.
        loadRanks(true);
    }

    @Override
    public String getRequestTag() {
        return "MyRankFragment";
    }

    public void loadRanks(boolean isShowLoading) {
        if (isShowLoading) {
            showLoadingCancelable();
        }

        // The loading dialog is closed in onSuccess before the tabs are built; the tag passed
        // matches getRequestTag.
        AnchorRankApi.getInstance().getRankConfig("MyRankFragment", new HttpCallback<List<RankConfigBean>>() {
            @Override
            public void onSuccess(int code, String msg, List<RankConfigBean> data) {
                dismissLoadingDialog();
                setupRanks(data);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_myrank, container, false);
        readArguments(getArguments());
        initViews(rootView);
        return rootView;
    }


}
