/*
 * Fills the hot page from two independent requests, adverts and home sections, which can land in
 * either order. Each callback stores its part in a field and calls show, which rebuilds the whole
 * item list from both fields, so the later response draws both. Pull to refresh and a section's
 * refresh button rerun load. The static handlers take an anchor tap through login and the bind
 * hint into the room.
 */
package com.live.fox.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.live.fox.R;
import com.live.fox.common.BaseFragment;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.Advert;
import com.live.fox.data.entity.Anchor;
import com.live.fox.data.entity.HomeLiveBean;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.ui.svga.AnchorInfoBean;
import com.live.fox.utils.AnchorCache;
import com.live.fox.utils.WeixinBindDialogManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import api.client.ConfigApi;
import api.client.GameRequest;
import app.user.UserManager;

/**
 * The home tab's hot page: the home advert banner (adverts of type 1), then the server's live
 * sections (/config/app/home/info), type 3 as a row of anchors and the others as grids. Tapping an
 * anchor opens its room once the user is logged in and past the bind hint.
 */
public class HotLiveFragment extends BaseFragment {
    private static final int HOME_BANNER = 1;
    private static final int SECTION_ROW = 3;

    private SmartRefreshLayout refreshLayout;
    private HomeLiveListAdapter adapter;
    /**
     * Both lists start empty, so a show that runs before the other response arrives draws only
     * what is already there.
     */
    private List<Advert> adverts = new ArrayList<>();
    private List<HomeLiveBean> sections = new ArrayList<>();

    public static HotLiveFragment newInstance() {
        return new HotLiveFragment();
    }

    @Override
    public String getRequestTag() {
        return "FollowInitTask";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_live, container, false);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // Load-more is off; the page only ever reloads as a whole.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new HotLiveRefreshListener(this));
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter = new HomeLiveListAdapter(new ArrayList<>()));
        adapter.setOnClickLiveRoomListener(new AnchorClickListener(this));
        adapter.setOnItemChildClickListener(new HomeItemChildClickListener(this));
        // Runs with each new view, so coming back to the tab after its view was dropped reloads
        // the page.
        load();
        return rootView;
    }

    private void load() {
        ConfigApi.getInstance().getAdvertList(getRequestTag(), new HttpCallback<List<Advert>>() {
            @Override
            public void onSuccess(int code, String msg, List<Advert> data) {
                // Only success is handled, so a failed advert call keeps the old banner and draws
                // nothing new.
                adverts = new ArrayList<>();
                if (data != null) {
                    for (Advert advert : data) {
                        if (advert.getType() == HOME_BANNER) adverts.add(advert);
                    }
                }
                show();
            }
        });
        GameRequest.getInstance().getHomeInfo(new HttpCallback<List<HomeLiveBean>>() {
            @Override
            public void onResult(int code, String msg, List<HomeLiveBean> data) {
                // Stops the refresh spinner on every outcome, failure included; only this request
                // ends a pull.
                refreshLayout.finishRefresh();
                // A null list keeps the previous sections instead of emptying the page.
                if (data != null) {
                    sections = data;
                }
                show();
            }
        });
    }

    private void show() {
        // A response can land after the fragment has left its activity; show then does nothing.
        if (!isAdded()) return;
        List<MultiItemEntity> items = new ArrayList<>();
        if (!adverts.isEmpty()) {
            HomeAdvertItem banner = new HomeAdvertItem();
            banner.setAdverts(adverts);
            items.add(banner);
        }
        for (HomeLiveBean section : sections) {
            // Sections with no lives are skipped. For example, two banner adverts plus sections of
            // types 3 and 1, both with lives, give a banner, a HomeLiveGridItem and a
            // HomeLiveHeaderItem.
            if (section.getLiveList() == null || section.getLiveList().isEmpty()) continue;
            if (section.getType() == SECTION_ROW) {
                HomeLiveGridItem row = new HomeLiveGridItem();
                row.setLiveBean(section);
                items.add(row);
            } else {
                HomeLiveHeaderItem grid = new HomeLiveHeaderItem();
                grid.setLiveBean(section);
                items.add(grid);
            }
        }
        adapter.setNewData(items);
    }

    /** A tapped anchor: once logged in and past the bind hint, its room opens. */
    public static void onAnchorClick(HotLiveFragment fragment, Anchor anchor, List<AnchorInfoBean> list) {
        // When requireLogin returns false, the tap stops here.
        if (!UserManager.getInstance().requireLogin(fragment.getActivity())) return;
        int position = 0;
        // Anchors are matched by identity and the last match wins; with no match, position stays 0
        // and the first anchor's room opens.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null && list.get(i).t == anchor) position = i;
        }
        // The room opens later through ListContinueCallback, which receives the list and this
        // position.
        WeixinBindDialogManager.getInstance().showWeixinBindHint(fragment.getActivity(), new ListContinueCallback(fragment, list, position));
    }

    /** Opens the room of the anchor at position; the list's other anchors become the living ones to swipe to. */
    public static void handleListNext(HotLiveFragment fragment, List<AnchorInfoBean> list, int position) {
        // The living list is rebuilt from this list in order, including the tapped anchor and
        // skipping null entries.
        AnchorCache.getInstance().getLivingAnchors().clear();
        for (AnchorInfoBean item : list) {
            if (item != null && item.t != null) AnchorCache.getInstance().addLivingAnchor(item.t);
        }
        Anchor anchor = list.get(position).t;
        AnchorCache.getInstance().addRecentAnchor(anchor);
        PlayLiveActivity.openRoom(fragment, anchor);
    }

    /**
     * The layout is not used; the home info callback in load ends the refresh.
     */
    public static void handleRefresh(HotLiveFragment fragment, RefreshLayout layout) {
        fragment.load();
    }

    /** The refresh button of a section reloads the sections. */
    public static void onSectionChildClick(HotLiveFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        // Reloads the whole page, adverts and every section, not only the section that was tapped.
        if (view.getId() == R.id.refresh) {
            fragment.load();
        }
    }
}
