/*
 * Shows the commission plans returned by the API as a vertical list of groups, each row holding
 * its own nested list of tiers. After the header is set up, initRecyclerView wires the outer
 * adapter and the refresh layout, and loadData(true) makes the first request. A pull-to-refresh
 * resets page and calls loadData again. loadData turns the response map into CommissionWaper
 * groups, puts the "直播" key first, and hands them to the outer adapter. An empty map or a non-200
 * code shows an empty view carrying a message instead.
 */
package com.live.fox.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.CommissionBean;
import com.live.fox.data.entity.CommissionWaper;
import com.live.fox.utils.ClickThrottle;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.StatusBarUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.client.ApiClient;
import app.state.AppConstants;
import decoration.SpaceItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.live.fox.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommissionPlanActivity extends BaseHeadActivity {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Created in initRecyclerView; loadData's callback and showEmptyView both use it, so it must
     * exist before any response arrives.
     */
    BaseQuickAdapter adapter;
    /**
     * Set to 0 by onRefresh and incremented by onLoadMore.
     */
    int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission_plan);
        initView();
    }

    private void initView() {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightStatusBar(this, false);
        setTitleWithPadding(getString(R.string.yongjinfangan), true);
        setRightIcon(R.drawable.ic_proxy_service);
        setRightTextColor("#D786EA");
        setRightText(getString(R.string.services));
        // The icon and the text on the right of the header open the same MessageActivity screen.
        rightIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivity.start(getContext());
            }
        });
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivity.start(getContext());
            }
        });
        this.refreshLayout = (SmartRefreshLayout) this.findViewById(R.id.refreshLayout);
        this.recyclerView = this.findViewById(R.id.rv_);
        // Must run after both views are found, because it dereferences recyclerView and
        // refreshLayout. It must also run before loadData, whose callback uses the adapter.
        initRecyclerView();
        loadData(true);


    }


    private void onRefresh(RefreshLayout event) {
        page = 0;
        loadData(true);
    }

    private void onLoadMore(RefreshLayout event) {
        page++;
        loadData(false);
    }

    /**
     * The view is inflated against the list's parent so it gets layout params, but it is not
     * attached there. The adapter displays it only while its data is empty, which is why the
     * empty-map branch clears the data first.
     */
    private void showEmptyView(RecyclerView recyclerView, String string) {
        ViewGroup parent = (ViewGroup) recyclerView.getParent();
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, parent, false);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText(string);
        ((ImageView) emptyView.findViewById(R.id.mImageView)).setImageResource(R.drawable.ic_nodata);
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets the static AppConstants.isReconnecting flag before launching this screen.
     */
    public static void start(Context context) {
        AppConstants.isReconnecting = true;
        context.startActivity(new Intent(context, CommissionPlanActivity.class));
    }

    @Override
    public void onClick(View v) {
        // Repeated taps within the throttle window are dropped before any id is checked.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        switch (v.getId()) {

        }
    }

    @Override
    public String getRequestTag() {
        // Returns "CommissionPlanActivity", the tag under which this screen's requests are
        // grouped.
        return CommissionPlanActivity.class.getSimpleName();
    }

    public void loadData(boolean refresh) {
        ApiClient.getInstance().getCommissionPlan(new HttpCallback<Map<String, List<CommissionBean>>>() {
            @Override
            public void onResult(int code, String msg, Map<String, List<CommissionBean>> data) {
                if (data != null)
                    LogUtils.w(code + "," + msg + "," + new Gson().toJson(data));
                if (code == 200) {
                    refreshLayout.finishRefresh();
                    // For example, a map with keys "A" and "直播" becomes the list [直播, A]. The
                    // remaining groups follow the map's own iteration order.
                    if (data != null && data.size() != 0) {
                        List<CommissionWaper> waperList = new ArrayList<>();
                        // The live-stream group is always listed first
                        if (data.containsKey("直播")) {
                            CommissionWaper com = new CommissionWaper();
                            com.setName("直播");
                            com.setList(data.get("直播"));
                            waperList.add(com);

                            // Removing the key keeps the loop below from adding the same group a
                            // second time.
                            data.remove("直播");
                        }
                        for (Map.Entry<String, List<CommissionBean>> entry : data.entrySet()) {
                            String key = entry.getKey();
                            List<CommissionBean> value = entry.getValue();

                            System.out.println("Key = " + key + ", Value = " + value);

                            CommissionWaper com = new CommissionWaper();
                            com.setName(key);
                            com.setList(value);
                            waperList.add(com);

                        }
                        // Replaces the whole outer list rather than appending to it.
                        adapter.setNewData(waperList);
                    } else {
                        adapter.setNewData(null);
                        // A successful response with no groups gets the fixed no-data text, while
                        // an error shows the server's msg instead.
                        showEmptyView(recyclerView, getString(R.string.noDataAvailable));
                    }

                } else {
                    showEmptyView(recyclerView, msg);
                }
                // Runs on every path, so the refresh and load-more spinners stop whether the
                // request succeeded, came back empty or failed.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

            }
        });
    }

    public void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        this.recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(getContext(), 5f)));
        // Each outer row shows one CommissionWaper group: its name, a column title and a nested
        // list of its beans.
        this.adapter = new BaseQuickAdapter<CommissionWaper, BaseViewHolder>(R.layout.item_commission_rv, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, CommissionWaper item) {
                RecyclerView mInnerRecycler = helper.getView(R.id.rv_);

                // Initialize inner RecyclerView and set its adapter
                LinearLayoutManager layoutManager = new LinearLayoutManager(CommissionPlanActivity.this.getContext());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mInnerRecycler.setLayoutManager(layoutManager);

                // A fresh inner adapter is built on each bind, so a recycled row never keeps the
                // tiers of the group it showed before.
                BaseQuickAdapter<CommissionBean, BaseViewHolder> innerAdapter = new BaseQuickAdapter<CommissionBean, BaseViewHolder>(R.layout.item_commission_plan_live, new ArrayList<>()) {
                    @Override
                    protected void convert(BaseViewHolder baseViewHolder, CommissionBean commissionBean) {
                        baseViewHolder.setText(R.id.mTvName, commissionBean.getSubName());
                        // Money and high are shown as whole numbers, while rate is shown with four
                        // decimals.
                        baseViewHolder.setText(R.id.mTvZuanshi, NumberFormats.formatWholeNumber(commissionBean.getMoney()));
                        baseViewHolder.setText(R.id.mTvHigh, NumberFormats.formatWholeNumber(commissionBean.getHigh()));
                        baseViewHolder.setText(R.id.mTvRate, NumberFormats.formatFourDecimals(commissionBean.getRate()));

                    }
                };
                mInnerRecycler.setAdapter(innerAdapter);
                innerAdapter.setNewData(item.getList());
                helper.setText(R.id.mTvName, item.getName());
                // Both the "直播" and "live" names get the duihuanzuans column title. Every other
                // group gets the betting title.
                if (TextUtils.equals("直播", item.getName()) || TextUtils.equals("live", item.getName())) {
                    helper.setText(R.id.mTvTitle2, getString(R.string.duihuanzuans));
                } else {
                    helper.setText(R.id.mTvTitle2, getString(R.string.betting));
                }


            }
        };
        this.recyclerView.setAdapter(adapter);
        this.refreshLayout.setOnRefreshListener(this::onRefresh);
        // With load-more turned off, the layout never calls onLoadMore, so only pull-to-refresh
        // triggers a reload.
        this.refreshLayout.setEnableLoadMore(false);
        this.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }


}
