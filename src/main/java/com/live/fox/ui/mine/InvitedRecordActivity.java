/*
 * Shows a paged list of invited users fetched with PromotionApi.getShareLog, with pull-to-refresh
 * and load-more. initView finds the views, then setupRecyclerView builds the adapter and wires
 * both listeners, then page 0 is requested. A refresh resets pageIndex to 0 and replaces the list.
 * A load-more increments pageIndex first and appends the result. Non-200 responses and empty
 * refreshes put an empty view with a tip text into the adapter.
 */
package com.live.fox.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.state.AppConstants;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.ShareUserInfo;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import api.client.PromotionApi;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class InvitedRecordActivity extends BaseHeadActivity {
    BaseQuickAdapter adapter;
    /**
     * Zero-based page number sent with each request, shared by onRefresh, onLoadMore and loadData.
     */
    int pageIndex = 0;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    public static void start(Context context) {
        // Sets the shared AppConstants.isReconnecting flag before launching this screen.
        AppConstants.isReconnecting = true;
        Intent intent = new Intent(context, InvitedRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getRequestTag() {
        return InvitedRecordActivity.class.getSimpleName();
    }

    private void onRefresh(RefreshLayout event) {
        pageIndex = 0;
        loadData(true);
    }

    /**
     * With isRefresh the list is replaced, or the empty view is shown if nothing came back;
     * otherwise the page is appended. A page of fewer than 10 items counts as the last one. For
     * example, 7 items leads to refreshLayout.finishLoadMoreWithNoMoreData().
     */
    public void loadData(boolean isRefresh) {
        PromotionApi.getInstance().getShareLog(getRequestTag(), pageIndex, new HttpCallback<List<ShareUserInfo>>() {
            @Override
            public void onResult(int code, String msg, List<ShareUserInfo> list) {
                // Only a non-null list is logged, serialised to JSON with Gson.
                if (null != list) {
                    LogUtils.log(code + "," + msg + "," + new Gson().toJson(list));
                }
                if (code == 200) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                        if (list == null || list.size() == 0) {
                            showEmptyView(getString(R.string.srl_footer_nothing));
                        } else {
                            adapter.setNewData(list);
                        }
                    } else {
                        if (list != null) {
                            adapter.addData(list);
                        }
                    }
                    if (list != null && list.size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // Any non-200 code shows the server message in the empty view, for refreshes
                    // and load-mores alike.
                    showEmptyView(msg);
                }
                // Runs after every response, whatever the code, so finishRefresh() and
                // finishLoadMore() are called on success and failure alike.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void onLoadMore(RefreshLayout event) {
        // Advanced before the request, so loadData sends the next page number, for example 1 after
        // the first page 0.
        pageIndex++;
        loadData(false);
    }

    private void initView() {
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setLightStatusBar(this, false);
        setTitleWithPadding(getString(R.string.inviteRecord), true);
        refreshLayout =  findViewById(R.id.refreshLayout);
        recyclerView =  findViewById(R.id.rv_);
        // The adapter must exist before loadData, because the response callback writes into it.
        setupRecyclerView();
        loadData(true);
    }

    private void showEmptyView(String tip) {
        // The recycler view's parent only supplies layout parameters. The inflated view is not
        // attached to it but is handed to the adapter as its empty view.
        ViewGroup container = (ViewGroup) recyclerView.getParent();
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, container, false);
        TextView tv_empty =  emptyView.findViewById(R.id.tv_empty);
        tv_empty.setText(tip);
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }

    public void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseQuickAdapter<ShareUserInfo, BaseViewHolder>(R.layout.item_share, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, ShareUserInfo item) {
                helper.setText(R.id.tv_name, item.getNickname());
                // The numeric uid is converted to a string and inserted into the identity_id_colon
                // format.
                helper.setText(R.id.mTvId, String.format(getString(R.string.identity_id_colon), String.valueOf(item.getUid())));
                ImageLoader.loadDefault(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_head));
            }
        };
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(event -> onRefresh(event));
        refreshLayout.setOnLoadMoreListener(event -> onLoadMore(event));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invited);
        initView();
    }
}
