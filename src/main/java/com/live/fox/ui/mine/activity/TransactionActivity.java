/*
 * Lists the user's account changes in pages and switches between two server-side filters. Tab
 * clicks, pull-to-refresh, load-more and every onResume all lead to load, through small listener
 * classes that call the static hooks here. The selected tab is stored in type and the last page
 * received in page, and both are read on each request. A refresh asks for page 0 and replaces the
 * rows, while load-more asks for the next page and appends. Load-more stays enabled only while
 * full pages keep arriving.
 */
package com.live.fox.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.TransactionEntity;
import com.live.fox.ui.adapter.TransactionAdapter;
import com.live.fox.utils.FragmentContentActivity;
import com.live.fox.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import api.client.ApiClient;
import app.state.AppConstants;

/**
 * The user's account changes, page by page: every change, or only the recharge orders (with
 * whether each was paid). A row opens its details; the header links to the withdraw records.
 */
public class TransactionActivity extends BaseHeadActivity {
    /**
     * A page with fewer rows than this is taken as the last one, which turns load-more off.
     */
    private static final int PAGE_SIZE = 20;

    private SmartRefreshLayout refreshLayout;
    private TransactionAdapter adapter;
    private TextView allTab;
    private TextView rechargeTab;
    /**
     * The filter sent with each request: 0 for every change, 1 for recharge orders only. It is set
     * only through selectTab.
     */
    private int type;
    /**
     * The index of the last page that loaded without error, counted from 0. It is the base for the
     * next load-more.
     */
    private int page;

    public static void start(Context context) {
        AppConstants.isReconnecting = true;
        context.startActivity(new Intent(context, TransactionActivity.class));
    }

    @Override
    public String getRequestTag() {
        return "TransactionActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        setTitleWithPadding(getString(R.string.transaction_title), true);
        setRightText(getString(R.string.withdrawals_record));
        getRightTextView().setOnClickListener(new TransactionWithdrawRecordsClickListener(this));
        allTab = findViewById(R.id.transaction_tab_all);
        rechargeTab = findViewById(R.id.transaction_tab_recharge);
        allTab.setOnClickListener(new TransactionAllTabClickListener(this));
        rechargeTab.setOnClickListener(new TransactionRechargeTabClickListener(this));
        RecyclerView recyclerView = findViewById(R.id.rv_);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TransactionAdapter();
        adapter.setOnItemClickListener(new TransactionItemClickListener(this));
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new TransactionRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new TransactionLoadMoreListener(this));
        // Only marks the first tab. The first request is made by the reload posted from onResume,
        // which runs after onCreate.
        selectTab(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting to the refresh layout defers the load until the view is attached. Because this
        // runs on every resume, coming back from a detail screen reloads page 0.
        refreshLayout.post(new TransactionReloadTask(this));
    }

    private void selectTab(int type) {
        this.type = type;
        allTab.setSelected(type == 0);
        rechargeTab.setSelected(type == 1);
    }

    private void load(boolean refresh) {
        // For example, after pages 0 and 1 have loaded, load-more asks for page 2, and a refresh
        // always asks for 0.
        final int requestPage = refresh ? 0 : page + 1;
        ApiClient.getInstance().getTransactions(getRequestTag(), requestPage, type, new HttpCallback<TransactionEntity>() {
            @Override
            public void onResult(int code, String msg, TransactionEntity data) {
                // Both finishers are called because the callback does not know whether a refresh
                // or a load-more started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (code != 200 || data == null) {
                    ToastUtils.showToast(msg);
                    return;
                }
                // Page advances only on success, so a failed load-more asks for the same page
                // again on the next try.
                page = requestPage;
                List<TransactionEntity.CenterUserAssetsPlusVOSDTO> rows = data.getCenterUserAssetsPlusVOS();
                if (refresh) {
                    // A refresh replaces the rows even when the server sends no list, which
                    // empties the view. Load-more appends only when a list came back.
                    adapter.setNewData(rows);
                } else if (rows != null) {
                    adapter.addData(rows);
                }
                // For example, 20 rows keep load-more on, and 7 rows or a missing list turn it
                // off.
                refreshLayout.setEnableLoadMore(rows != null && rows.size() >= PAGE_SIZE);
            }
        });
    }

    public static void reload(TransactionActivity activity) {
        activity.load(true);
    }

    public static void onTransactionRefresh(TransactionActivity activity, RefreshLayout layout) {
        activity.load(true);
    }

    public static void onTransactionLoadMore(TransactionActivity activity, RefreshLayout layout) {
        activity.load(false);
    }

    /**
     * The filter changes before the refresh, so the request already carries the new type.
     */
    public static void onAllTabClick(TransactionActivity activity, View view) {
        activity.selectTab(0);
        activity.load(true);
    }

    public static void onRechargeTabClick(TransactionActivity activity, View view) {
        activity.selectTab(1);
        activity.load(true);
    }

    public static void onWithdrawRecordsClick(TransactionActivity activity, View view) {
        FragmentContentActivity.startWithdrawRecords(activity);
    }

    /**
     * The row is read from the activity's own adapter at the clicked position and handed to the
     * detail screen.
     */
    public static void onTransactionItemClick(TransactionActivity activity, BaseQuickAdapter adapter, View view, int position) {
        TransactionDetailActivity.start(activity, activity.adapter.getData().get(position));
    }
}
