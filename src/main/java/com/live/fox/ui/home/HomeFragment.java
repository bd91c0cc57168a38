/*
 * Builds the home screen: a title bar with rank and search icons above a ViewPager whose tabs come
 * from a server column list. onCreateView inflates the layout only once, then initViews sets up
 * the icons and setupPager calls loadColumns, which builds the pager and tab titles when the
 * response arrives. Icon clicks pass a throttle and a login check before search or rank opens.
 * EventBus events later change the rank icon's visibility or switch the selected tab.
 */
package com.live.fox.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.live.fox.R;
import com.live.fox.common.BaseFragment;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.HomeColumn;
import com.live.fox.data.entity.IsFreeUserEvent;
import com.live.fox.data.entity.event.CheckHomeTabEvent;
import com.live.fox.ui.SearchActivity;
import com.live.fox.ui.view.tab.SimpleTabLayout;
import com.live.fox.utils.ClickThrottle;
import com.live.fox.utils.WeixinBindDialogManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adapter.TabPagerAdapter;
import api.client.ConfigApi;
import app.config.AppConfig;
import app.live.list.LiveListFragment;
import livelist.TypeLiveListFragment;
import app.user.EventTracker;
import app.user.UserManager;
import app.state.AppStateHolder;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    private ViewPager viewPager;
    private ImageView rankIcon;
    /**
     * Holds the page created for the first column; it is replaced each time loadColumns succeeds.
     */
    AttentionFragment liveTabFragment;
    private TabPagerAdapter<BaseFragment> pagerAdapter;
    private SimpleTabLayout tabLayout;

    /**
     * Static entry point for code outside this class to reach the private openRank.
     */
    public static void launchRank(HomeFragment fragment) {
        fragment.openRank();
    }

    private void initViews(View rootView) {
        viewPager = rootView.findViewById(R.id.man_home_viewpager);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        applyStatusBarPadding(rootView.findViewById(R.id.ll_title));
        // 绑定控件
        rankIcon = rootView.findViewById(R.id.iv_rank);
        rankIcon.setOnClickListener(this);
        rootView.findViewById(R.id.iv_search).setOnClickListener(this);
        // 控制可见性
        if (AppConfig.rankEntryEnabled && isAdded()) {
            if (AppStateHolder.isCodeZeroFlag()) {
                rankIcon.setVisibility(View.VISIBLE);
            } else {
                rankIcon.setVisibility(View.GONE);
            }
        }
    }

    private void openRank() {
        MyRankActivity.start(getActivity());
    }

    @Override
    public String getRequestTag() {
        return "HomeFragment";
    }

    public void loadColumns() {
        ConfigApi.getInstance().getHomeColumnList("HomeFragment", new HttpCallback<List<HomeColumn>>() {
            @Override
            public void onResponse(int code, String msg, List<HomeColumn> list) {
                // 请求失败时使用缓存的栏目，成功时更新缓存
                if (list == null) {
                    list = EventTracker.getHomeColumns();
                } else {
                    EventTracker.saveHomeColumns(list);
                }
                // The cache is updated even if the fragment has detached; only the view work is
                // skipped.
                if (!isAdded()) {
                    return;
                }
                pagerAdapter = new TabPagerAdapter<>(getChildFragmentManager());
                // Positions 0, 1 and 2 always get the follow, hot and live-list pages, whatever
                // their column type. From position 3 on, type 2 gives a PromoteListFragment and
                // any other type gives a TypeLiveListFragment for that type. Example: types [a, b,
                // c, 2, 7] give follow, hot, live list, promote, and a type-7 list.
                for (int i = 0; i < list.size(); i++) {
                    HomeColumn columns = list.get(i);
                    if (i == 0) {
                        liveTabFragment = AttentionFragment.newInstance();
                        pagerAdapter.addFragment(liveTabFragment, columns.getName().trim());

                    } else if (i == 1) {
                        pagerAdapter.addFragment(HotLiveFragment.newInstance(), columns.getName().trim());

                    } else if (i == 2) {
                        pagerAdapter.addFragment(LiveListFragment.getNewInstance(), columns.getName().trim());
                    } else {
                        if (columns.getType() == 2) {
                            pagerAdapter.addFragment(PromoteListFragment.newInstance(), columns.getName().trim());
                        } else {
                            int tag = columns.getType();
                            BaseFragment fragment = TypeLiveListFragment.newInstance(tag);
                            pagerAdapter.addFragment(fragment, columns.getName().trim());
                        }
                    }
                }
                viewPager.setAdapter(pagerAdapter);
                // Setting the limit to the column count keeps every tab's page alive once created.
                viewPager.setOffscreenPageLimit(list.size());
                tabLayout.setViewPager(viewPager);
                // Opens on the second tab, which is the hot page whenever there are at least two
                // columns.
                viewPager.setCurrentItem(1);
            }
        });
    }

    public void setupPager() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }
        });
        loadColumns();
    }

    @Override
    public void onClick(View v) {
        // Throttle and login checks run before either icon acts. The rank branch repeats the login
        // check, then opens the rank screen only through the bind-hint callback.
        if (ClickThrottle.isFastClick()) return;
        if (!UserManager.getInstance().requireLogin(getActivity())) return;
        int id = v.getId();
        // Both actions first pass the throttle and login checks above.
        if (id == R.id.iv_search) {
            SearchActivity.start(getActivity());
        }
        if (id == R.id.iv_rank) {
            if (!UserManager.getInstance().requireLogin(requireContext())) return;
            WeixinBindDialogManager.getInstance().showWeixinBindHint(getActivity(), () -> openRank());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached rootView is reused when the view is recreated, so views, pager and request
        // are set up only once; the isRegistered check prevents a second EventBus registration.
        if (rootView == null) {
            int layoutId = R.layout.home_fragment;
            rootView = inflater.inflate(layoutId, container, false);
            initViews(rootView);
            setupPager();
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        return rootView;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IsFreeUserEvent event) {
        if (AppConfig.rankEntryEnabled && isAdded()) {
            if (AppStateHolder.isCodeZeroFlag()) {
                rankIcon.setVisibility(View.VISIBLE);
            } else {
                rankIcon.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CheckHomeTabEvent event) {
        // Selects the tab index carried by the event, on the main thread because it touches the
        // pager.
        viewPager.setCurrentItem(event.getTabsize());
    }

}
