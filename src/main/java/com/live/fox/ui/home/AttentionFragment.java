/*
 * Shows two grids of anchors for the current user: followed anchors in homeRecycler and live
 * anchors in liveRecycler, both filled by loadAnchors. initData runs on resume and on
 * pull-to-refresh. For guests it loads the lists directly. For logged-in users it calls
 * ConfigApi.refreshUserStatus, and the lists reload in onEvent when an IsFreeUserEvent arrives
 * while the fragment is resumed. The small listener classes route clicks and refreshes back into
 * the public handle and refresh methods here, and both click paths end in openAnchorRoom.
 * onViewCreated must run first, because it builds the adapters that the network callbacks and
 * click handlers write to.
 */
package com.live.fox.ui.home;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.BaseFragment2;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.Anchor;
import com.live.fox.data.entity.IsFreeUserEvent;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.ui.login.LoginModeSelActivity;
import com.live.fox.ui.svga.AnchorInfoBean;
import com.live.fox.utils.AnchorCache;
import com.live.fox.utils.ClickThrottle;
import com.live.fox.utils.JumpUtils;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import api.client.ConfigApi;
import api.client.GiftApi;
import app.user.UserManager;
import app.config.AppConfig;
import decoration.SpaceItemDecoration;
import com.live.fox.utils.DensityUtils;

/**
 * 关注界面，主要用于显示当前用户的关注用户
 */
public class AttentionFragment extends BaseFragment2 {


    private SmartRefreshLayout refreshLayout;
    /**
     * Grid filled from getLiveAnchors through liveAdapter.
     */
    private RecyclerView liveRecycler;
    /**
     * Grid filled from getFollowAnchors through homeAdapter; openAnchorRoom also reads its data to
     * fill AnchorCache.
     */
    private RecyclerView homeRecycler;
    private LiveListAdapter liveAdapter;
    private LiveListAdapter homeAdapter;
    private Parcelable layoutState;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after a
     * configuration change or process restart.
     */
    public AttentionFragment() {
    }

    private List<AnchorInfoBean> mData = new ArrayList<>();
    /**
     * True between onResume and onPause; onEvent only reloads while it is set.
     */
    private boolean isResumed;

    public static AttentionFragment newInstance() {
        return new AttentionFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.attention_fragment;
    }

    @Override
    public String getFragmentTag() {
        // Also sent as the request tag of both GiftApi calls in loadAnchors.
        return "AttentionFragment";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // EventBus rejects a second register of the same subscriber, and onViewCreated can run
        // again for a new view while the fragment lives on until onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;

        UserManager.getInstance().getUser();
        // Both adapters must exist before any loadAnchors callback or click arrives, because those
        // callbacks write straight to homeAdapter and liveAdapter.
        initHomeRecycler();
        initLiveRecycler();
        initRefresh();
    }

    /**
     * Builds the empty-state view for an adapter. Inflating against the recycler's parent gives it
     * matching layout params, while attachToRoot false leaves adding it to the adapter. It needs
     * an attached fragment, because requireContext throws otherwise.
     */
    private void setEmptyView(int textRes, int imgRes, View v, BaseQuickAdapter adapter1) {
        ViewGroup parent = (ViewGroup) v.getParent();
        View emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.view_empty, parent, false);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        ImageView iv_empty = emptyView.findViewById(R.id.mImageView);
        tv_empty.setText(getString(textRes));
        iv_empty.setImageResource(imgRes);
        adapter1.setEmptyView(emptyView);
    }


    /**
     * Guests load both lists at once. For a logged-in user only the status refresh is sent, so a
     * pull-to-refresh spinner is stopped only when the follow callback in loadAnchors later runs.
     */
    private void initData() {
        if (AppConfig.loggedIn) {
            ConfigApi.refreshUserStatus();
        } else {
            loadAnchors();
        }
    }


    private void initView() {
        refreshLayout = rootView.findViewById(R.id.home_refreshLayout);
        homeRecycler = rootView.findViewById(R.id.home_live_recycler);
        liveRecycler = rootView.findViewById(R.id.RvLive);
        LinearLayout mLinguangnian = rootView.findViewById(R.id.mLinguangnian);
        LinearLayout mLinyouxi = rootView.findViewById(R.id.mLinyouxi);
        LinearLayout mlayoutGameList = rootView.findViewById(R.id.layout_game_list);

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Becoming visible inside a pager reloads both lists without waiting for onResume.
        if (isVisibleToUser) {
            loadAnchors();
        }
    }

    /**
     * Sends two independent requests whose callbacks may finish in either order; each callback
     * touches only its own adapter and recycler.
     */
    public void loadAnchors() {
        GiftApi.getInstance().getFollowAnchors(getFragmentTag(), 2, new HttpCallback<List<Anchor>>() {
            @Override
            public void onSuccess(int code, String msg, List<Anchor> data) {
                // The spinner is stopped before the isAdded check, so it ends even if the fragment
                // was detached while the request was in flight.
                if (null != refreshLayout) {
                    refreshLayout.finishRefresh();
                }
                // After detach, setEmptyView would throw from requireContext, so the result is
                // dropped.
                if (!isAdded()) {
                    return;
                }
                if (data != null && data.size() > 0) {
                    List<AnchorInfoBean> newDatas = new ArrayList();

                    // Example: three anchors come back, one with the logged-in user's uid and one
                    // whose liveId is in PlayLiveActivity.playingLiveIds; only the third reaches
                    // newDatas. If every anchor is filtered out, replaceItems still runs with an
                    // empty list and the empty view is not set here.
                    for (int i = 0; i < data.size(); i++) {
                        Anchor item = data.get(i);
                        // Followed entries get room type 0 and enter type 1 before wrapping; the
                        // live list below sets only the room type.
                        item.setRoomType(0);
                        item.setEnterType(1);
                        AnchorInfoBean anchor = new AnchorInfoBean(
                                item);


                        //关注的是自己，就过滤
                        if (UserManager.getInstance().isLoggedIn() &&
                                (UserManager.getInstance().getUser().getUid() == (anchor.t.getUid()))) {
                            continue;
                        }

                        //是正在直播的主播，不显示在关注页面
                        if (!PlayLiveActivity.playingLiveIds.contains(item.getLiveId())) {
                            newDatas.add(anchor);
                        }

                    }

                    // Focus is turned off so the grid doesn't take focus when its content changes;
                    // fixed size tells RecyclerView that item changes don't alter the grid's own
                    // size.
                    homeRecycler.setFocusable(false);
                    homeRecycler.setFocusableInTouchMode(false);
                    homeRecycler.setHasFixedSize(true);

                    homeAdapter.replaceItems(2, newDatas);


                } else {
                    // A null or empty reply clears the list and shows the empty-state view.
                    homeAdapter.setNewData(null);
                    setEmptyView(R.string.xiaojiejie, R.drawable.no_data, homeRecycler, homeAdapter);
                }
            }
        });


        // Anchors for liveRecycler.
        GiftApi.getInstance().getLiveAnchors(getFragmentTag(), new HttpCallback<List<Anchor>>() {
            @Override
            public void onSuccess(int code, String msg, List<Anchor> data) {
                // A null reply leaves the current live list as it is; the follow callback instead
                // clears its list on null.
                if (data == null) {
                    return;
                }
                if (data.size() > 0) {
                    List<AnchorInfoBean> newDatas = new ArrayList();
                    for (int i = 0; i < data.size(); i++) {
                        Anchor item = data.get(i);
                        item.setRoomType(0);
                        AnchorInfoBean anchor = new AnchorInfoBean(
                                item);

                        //关注的是自己，就过滤
                        if (UserManager.getInstance().isLoggedIn() &&
                                (UserManager.getInstance().getUser().getUid() == (anchor.t.getUid()))) {
                            continue;
                        }

                        //是正在直播的主播，不显示在关注页面
                        if (!PlayLiveActivity.playingLiveIds.contains(item.getLiveId())) {
                            newDatas.add(anchor);
                        }
                    }

                    liveRecycler.setFocusable(false);
                    liveRecycler.setFocusableInTouchMode(false);
                    liveRecycler.setHasFixedSize(true);
                    liveAdapter.replaceItems(2, newDatas);

                } else {
                    // Clearing the adapter needs no context, so it runs before the isAdded check;
                    // only setEmptyView, which calls requireContext, is skipped once the fragment
                    // is detached.
                    liveAdapter.setNewData(null);
                    if (!isAdded()) {
                        return;
                    }
                    setEmptyView(R.string.xiaojiejie, R.drawable.no_data, liveRecycler, liveAdapter);

                }
            }
        });

    }

    public void initLiveRecycler() {
        // Two-column vertical grid with a 2 dp gap between items; the adapter starts empty and is
        // filled by loadAnchors.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
        liveRecycler.setLayoutManager(gridLayoutManager);
        liveRecycler.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(requireActivity(), 2.0f)));
        liveRecycler.setAdapter(liveAdapter = new LiveListAdapter(new ArrayList<>()));
        liveRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutState = liveRecycler.getLayoutManager().onSaveInstanceState();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                layoutState = liveRecycler.getLayoutManager().onSaveInstanceState();
            }
        });

        // Clicks go through RvLiveItemClickListener to handleLiveItemClick.
        liveAdapter.setOnItemClickListener(new RvLiveItemClickListener(this));
    }

    /**
     * Ignores rapid repeats and positions with no item or no wrapped anchor, then hands the anchor
     * to openAnchorRoom.
     */
    public void handleLiveItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        if (null == liveAdapter.getItem(position)) {
            return;
        }
        AnchorInfoBean item = liveAdapter.getItem(position);
        if (item == null) {
            return;
        }
        Anchor anchor = item.t;
        if (anchor == null) {
            return;
        }

        openAnchorRoom(anchor);
    }


    public void initHomeRecycler() {
        // Same two-column grid setup as the live list, with clicks routed through
        // HomeLiveItemClickListener to handleHomeItemClick.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
        homeRecycler.setLayoutManager(gridLayoutManager);
        homeRecycler.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(requireActivity(), 2.0f)));
        homeRecycler.setAdapter(homeAdapter = new LiveListAdapter(new ArrayList<>()));
        homeAdapter.setOnItemClickListener(new HomeLiveItemClickListener(this));
    }

    /**
     * Same checks as handleLiveItemClick, but reading from homeAdapter.
     */
    public void handleHomeItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        if (null == homeAdapter.getItem(position)) {
            return;
        }
        AnchorInfoBean item = homeAdapter.getItem(position);
        if (item == null) {
            return;
        }
        Anchor anchor = item.t;
        if (anchor == null) {
            return;
        }

        openAnchorRoom(anchor);
    }


    public void initRefresh() {
        // Only pull-down refresh is used; nothing here loads further pages.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnRefreshListener(new AttentionRefreshListener(this));
    }

    /**
     * Reruns initData; the spinner is finished in the follow callback of loadAnchors, not here.
     */
    public void refreshData(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        initData();
    }


    /**
     * Gates run in this order: login is required first; ads then leave early through their link;
     * real rooms also need a non-null user and a pause since the last open, as measured by
     * ClickThrottle with 2000.
     */
    public void openAnchorRoom(Anchor anchor) {
        if (!UserManager.getInstance().requireLogin(getActivity())) {
            return;
        }

        LogUtils.log(new Gson().toJson(anchor));
        // An isAd value of 1 marks an ad tile, which opens its jump URL instead of a room; any
        // failure while opening it is caught, so a bad link doesn't end the click with an
        // exception.
        if (anchor.getIsAd() == 1) {
            if (StringUtils.isEmpty(anchor.getAdJumpUrl())) {
                return;
            }
            try {
                JumpUtils.openUrl(requireContext(), anchor.getAdJumpUrl());
            } catch (Exception e) {
                e.printStackTrace();

            }
        } else {
            if (UserManager.getInstance().getUser() == null) {
                LoginModeSelActivity.start(requireContext());
                return;
            }
            if (ClickThrottle.isIntervalWithin(2000)) {
                return;
            }
            // Rebuilds the living-anchor cache from homeAdapter's data whichever grid was tapped,
            // skipping header rows and ads. Clearing first keeps out entries left from earlier
            // opens.
            List<AnchorInfoBean> datas = homeAdapter.getData();

            AnchorCache.getInstance().getLivingAnchors().clear();
            for (int i = 0; i < datas.size(); i++) {
                if (!datas.get(i).isHeader && datas.get(i).t.getIsAd() == 0) {
                    AnchorCache.getInstance().addLivingAnchor(datas.get(i).t);
                }
            }
            // The tapped anchor is recorded as recent before PlayLiveActivity opens its room.
            AnchorCache.getInstance().addRecentAnchor(anchor);
            PlayLiveActivity.openRoom(this, anchor);
        }
    }


    @Override
    public void onInitData(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onViewCreated; the guard skips unregistering a subscriber
        // that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so it can touch views. It reloads only for a logged-in user
     * while the fragment is attached and resumed; events at other times are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IsFreeUserEvent event) {

        if (!AppConfig.loggedIn) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        if (isResumed) {
            loadAnchors();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Set before initData, so an IsFreeUserEvent that follows the status refresh passes the
        // isResumed check in onEvent.
        isResumed = true;
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }


}
