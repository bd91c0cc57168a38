/*
 * Shows a vertical, pull-to-refresh list of promotion entries fetched with
 * ConfigApi.getHongdongList, each showing a name, expiry text and image, and opens a web page for
 * a tapped entry. onViewCreated finds the views, initViews builds the adapter and listeners, and
 * only then does loadPromoteList fetch. That order matters because the result callback uses
 * refreshLayout, adapter and recyclerView. Every pull-to-refresh reruns the same fetch, and the
 * result either replaces the adapter data or installs an empty placeholder view.
 */
package com.live.fox.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ethanhua.skeleton.SkeletonScreen;
import com.live.fox.R;
import com.live.fox.common.BaseFragment2;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.HongdongBean;
import com.live.fox.ui.h5.HuodongWebActivity;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import api.client.ConfigApi;
import decoration.SpaceItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.live.fox.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class PromoteListFragment extends BaseFragment2 {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    private SkeletonScreen skeletonScreen;
    BaseQuickAdapter<HongdongBean, BaseViewHolder> adapter;

    public static PromoteListFragment newInstance() {
        return new PromoteListFragment();
    }

    @Override
    public String getPageName() {
        // The same literal is also the first argument passed to getHongdongList.
        return "PromoteListFragment";
    }


    @Override
    public void onPreCreate(Bundle savedInstanceState) {
    }

    public void loadPromoteList() {
        ConfigApi.getInstance().getHongdongList("PromoteListFragment", new HttpCallback<List<HongdongBean>>() {
            @Override

            public void onResult(int code, String msg, List<HongdongBean> data) {
                // Loading indicators are cleared before the outcome is checked, so a failed
                // request still stops the refresh spinner.
                if (skeletonScreen != null) {
                    skeletonScreen.hide();
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // Success needs both code 200 and non-null data; an empty list with code 200 still
                // counts as success and replaces the shown data.
                if (code == 200 && data != null) {
                    if (adapter != null) {
                        adapter.setNewData(data);
                    }
                } else {
                    // Failed or empty response: show the empty placeholder
                    if (adapter != null) {
                        // The empty view is inflated against the RecyclerView's parent for its
                        // layout params but is not attached there, because attachToRoot is false.
                        ViewGroup viewGroup = (ViewGroup) (recyclerView.getParent());
                        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_empty, viewGroup, false);
                        adapter.setEmptyView(inflate);
                    }
                }
            }
        });
    }


    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        viewCreated = true;
        // Views are looked up on rootView, and they must be found before initViews dereferences
        // them.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        initViews();
        loadPromoteList();
    }

    public void initViews() {
        // Load-more is off because each request fetches the whole list; pull-to-refresh is the
        // only reload after the first load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getFragmentContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // 10 dp is converted to pixels for the spacing between items.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(requireContext(), 10.0F)));
        // The adapter starts with an empty list, so it has data to work with before the first
        // response arrives.
        adapter = new BaseQuickAdapter<HongdongBean, BaseViewHolder>(R.layout.huodonglist_fragment_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, HongdongBean item) {

                helper.setText(R.id.mTvName, item.getName());
                // An expire time of 0 selects the fixed huodongshijianyjyx text; any other value
                // is formatted by DateUtils and appended to the huodongshijian prefix.
                if (item.getExpireTime() == 0) {
                    String timestr = getString(R.string.huodongshijianyjyx);
                    helper.setText(R.id.mTvTime, timestr);
                } else {
                    String timestr = getString(R.string.huodongshijian) + DateUtils.formatDateTime(item.getExpireTime());
                    helper.setText(R.id.mTvTime, timestr);
                }

                ImageLoader.loadDefaultSize(getFragmentContext(), item.getImgUrl(), helper.getView(R.id.image));

            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::openPromoteItem);
    }

    private void onRefreshRequested(RefreshLayout event) {
        loadPromoteList();
    }

    private void openPromoteItem(BaseQuickAdapter quickAdapter, View view, int position) {
        // The position indexes the adapter's current data, so it refers to the list shown at click
        // time; a null entry opens nothing.
        HongdongBean bean = (HongdongBean) quickAdapter.getData().get(position);
        if (bean != null) {
            HuodongWebActivity.start(getActivity(), bean.getName(), bean.gettoWebUrl());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_promotelist;
    }
}
