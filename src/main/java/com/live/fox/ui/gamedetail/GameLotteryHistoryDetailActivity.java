/*
 * Lists the draw history of one lottery, named by the "lottryName" intent extra, in pages fetched
 * from LotteryApi. Pull-to-refresh asks for page 0 and replaces the list, while load-more asks for
 * the next page and appends it. Both go through requestHistory, which shares pageIndex with the
 * two listeners. requestHistory also closes the loading dialog that initData opens, whatever the
 * response code.
 */
package com.live.fox.ui.gamedetail;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.LsResult;
import com.live.fox.ui.adapter.PriceCartRecordHAdapter;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import api.client.LotteryApi;

import java.util.ArrayList;
import java.util.List;

public class GameLotteryHistoryDetailActivity extends BaseHeadActivity {
    RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private PriceCartRecordHAdapter adapter;
    String lotteryName;

    @Override
    public String getRequestTag() {
        return "GameLotteryHistoryDetailActivity";
    }

    private List<LsResult> records = new ArrayList<>();
    /**
     * Zero-based page number sent with each request. Refresh resets it, and load-more advances it
     * before calling requestHistory.
     */
    private int pageIndex = 0;


    private void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rv_);

        StatusBarUtils.init(this);
        StatusBarUtils.setLightStatusBar(this, false);

        setTitleWithPadding(getString(R.string.prize_opening_history), true);

        adapter = new PriceCartRecordHAdapter(records, lotteryName);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 0;
                requestHistory(true);

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshEvent) {
                pageIndex = pageIndex + 1;
                requestHistory(false);

            }
        });

        initData();

    }

    private void requestHistory(boolean isRefresh) {
        LotteryApi.getInstance().getLotteryResultHistoryByName("GameLotteryHistoryDetailActivity", lotteryName, pageIndex, new HttpCallback<List<LsResult>>() {
            @Override
            public void onResult(int code, String msg, List<LsResult> result) {
                dismissLoadingDialog();
                if (code == 200) {
                    if (result != null) {
                        for (LsResult ser : result) {
                            // Each record is tagged with the lottery name before it reaches the
                            // adapter.
                            ser.setLotteryName(lotteryName);
                        }
                    }

                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                        // An empty or null first page keeps the rows already shown and only shows
                        // a toast.
                        if (result != null && result.size() != 0) {
                            adapter.setNewData(result);
                        } else {
                            ToastUtils.showToast(getString(R.string.noList));
                        }
                    } else {
                        refreshLayout.finishLoadMore();
                        if (result != null) {
                            adapter.addData(result);
                        }
                    }
                    // 10 is the threshold. A page with fewer items triggers finishLoadMoreWithNoMoreData(), while a null
                    // result never does.
                    if (result != null && result.size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // On failure, a load-more rolls pageIndex back, so the next attempt asks for
                    // the same page again.
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                        pageIndex = pageIndex - 1;
                    }
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    public void initData() {
        showLoadingDialog(getString(R.string.baseLoading), true, true);

        requestHistory(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_betting_history_activity);
        getIntent().getLongExtra("anchorId", 0);
        // initView builds the adapter and requests with lotteryName, so this must be set before
        // initView runs.
        lotteryName = getIntent().getStringExtra("lottryName");
        initView();
    }
}
