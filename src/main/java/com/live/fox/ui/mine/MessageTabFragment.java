/*
 * Hosts two message pages in a ViewPager linked to a SimpleTabLayout, under a toolbar whose left
 * back icon can be shown or hidden. newInstance stores the back-icon choice in the arguments.
 * onCreateView inflates the layout and reads that flag, then initView sets up the toolbar, tabs
 * and pages in that order.
 */
package com.live.fox.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.live.fox.R;
import com.live.fox.common.BaseFragment;
import com.live.fox.ui.view.tab.SimpleTabLayout;

import app.messages.MessageAttentionFragment;

import adapter.TabPagerAdapter;

import com.live.fox.utils.DensityUtils;

public class MessageTabFragment extends BaseFragment {
    private SimpleTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Comes from the "isShowBack" argument, and stays false when the fragment has no arguments.
     */
    private boolean showBackButton = false;

    private void readArguments(Bundle arguments) {
        if (arguments != null) {
            showBackButton = arguments.getBoolean("isShowBack");
        }
    }

    private void setupViewPager() {
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        /** 公告、客服 */
        pagerAdapter.addFragment(MessageNewFragment.Companion.newInstance(false), getString(R.string.gonggaokefu));
        /** 已关注 */
        pagerAdapter.addFragment(MessageAttentionFragment.newInstance(false), getString(R.string.yiguanzhuzhubo));

        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter, so the pager already holds both pages when the tabs are linked
        // to it.
        tabLayout.setViewPager(viewPager);

        // 限制 viewpager 预加载的页数
        viewPager.setOffscreenPageLimit(2);
    }

    public static MessageTabFragment newInstance(boolean isShowBack) {
        Bundle args = new Bundle();
        args.putBoolean("isShowBack", isShowBack);
        MessageTabFragment fragment = new MessageTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initView(View rootView) {
        applyStatusBarPadding(rootView.findViewById(R.id.toolbar));
        rootView.findViewById(R.id.title_iv_head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        tabLayout = rootView.findViewById(R.id.tabLayout);
        // Each tab gets a third of the screen width, so on a 1080-pixel-wide screen that is 360
        // pixels.
        tabLayout.setTabWidth(DensityUtils.getScreenWidth(getContext()) / 3, 2);
        viewPager = rootView.findViewById(R.id.viewPager);

        if (showBackButton) {
            rootView.findViewById(R.id.title_iv_head_left).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the rest of the toolbar does
            // not shift.
            rootView.findViewById(R.id.title_iv_head_left).setVisibility(View.INVISIBLE);
        }


        setupViewPager();
    }

    @Override
    public String getRequestTag() {
        return MessageTabFragment.class.getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tab_message, container, false);
        // Arguments are read before initView, which sets the back icon's visibility from them.
        readArguments(getArguments());
        initView(rootView);
        return rootView;
    }
}
