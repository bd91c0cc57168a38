/*
 * Shows a paged list of third-party game bet records for one game platform, with bet and profit
 * totals in a header. start() passes a ThirdGameRecordItem and a data string in the Intent, and
 * initView() reads them before initRecyclerView() builds the adapter and makes the first
 * loadData(true) call. Pull-to-refresh resets the page counter to 0 and replaces the rows.
 * Load-more increments it and appends rows. The page counter and the two totals are shared state
 * that only the response callback in loadData() rewrites.
 */
package com.live.fox.ui.mine.activity;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.ThirdGameRecordItem;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.StatusBarUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import api.client.ApiClient;
import app.state.AppConstants;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Needs the "item" extra to be present, because every request reads its game platform.
 */
public class GameThirdOrderActivity extends BaseHeadActivity {
    /**
     * Record from the Intent. Only its game platform is used, as the platform argument of
     * getGameOrders().
     */
    ThirdGameRecordItem item;
    /**
     * String extra forwarded unchanged as the third argument of getGameOrders() on every page
     * request.
     */
    String data;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    BaseQuickAdapter adapter;
    /**
     * Zero-based page index sent with each request. For example, after a refresh and two
     * load-mores, the next request asks for page 2.
     */
    int page = 0;

    SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Header sums. Only a refresh rewrites them, so rows appended by load-more are never added in.
     */
    double totalBet = 0;
    double totalProfit = 0;

    TextView profitView;
    TextView betView;

    /**
     * Page must be reset before loading, so that the refresh branch replaces the rows with page 0.
     */
    private void onRefresh(RefreshLayout refreshEvent) {
        page = 0;
        loadData(true);

    }

    /**
     * Increments before the request, so the callback appends the next page after the rows already
     * shown.
     */
    private void onLoadMore(RefreshLayout refreshEvent) {
        page++;
        loadData(false);
    }

    /**
     * Inflates the empty layout with the list's parent only for layout params (not attached). It
     * then sets the message and the no-data image and installs the result as the adapter's empty
     * view, which shows while the adapter holds no rows.
     */
    private void showEmpty(String text) {
        ViewGroup v = (ViewGroup) recyclerView.getParent();
        View empty_view = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, v, false);
        TextView tv_empty = empty_view.findViewById(R.id.tv_empty);
        tv_empty.setText(text);

        ImageView imageView = (ImageView) empty_view.findViewById(R.id.mImageView);
        imageView.setImageResource(R.drawable.ic_nodata);

        adapter.setEmptyView(empty_view);
        adapter.notifyDataSetChanged();
    }

    public static void start(Context context, ThirdGameRecordItem item, String data) {
        // Sets the global flag before launching. The item extra must be Serializable because
        // initView() reads it with getSerializableExtra().
        AppConstants.isReconnecting = true;

        Intent intent = new Intent(context, GameThirdOrderActivity.class);
        intent.putExtra("item", item);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public String getRequestTag() {
        return "GameThirdOrderActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_order);
        initView();
    }

    private void initView() {
        // Extras are read before any request, because the first loadData() at the end of
        // initRecyclerView() dereferences item.
        item = (ThirdGameRecordItem) getIntent().getSerializableExtra("item");
        data = getIntent().getStringExtra("data");

        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightMode(this, false);

        setTitleWithPadding(getString(R.string.youxizhudan), true);
        setRightIcon(R.drawable.ic_proxy_service);
        setRightTextColor("#D786EA");
        setRightText(getString(R.string.services));
        // The right icon and the right text both open MessageActivity.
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
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rv_);
        profitView = (TextView) findViewById(R.id.mTvTotal);
        betView = (TextView) findViewById(R.id.mTvxiazhu);
        initRecyclerView();
    }

    /**
     * Shows loading, requests the current page, and dismisses loading in the callback. On code 200
     * it replaces the rows (refresh) or appends them (load-more). Both refresh and load-more
     * indicators are finished on every response.
     */
    public void loadData(boolean isRefresh) {
        showLoading();
        ApiClient.getApi().getGameOrders(page, item.getGamePlatform(), data, new HttpCallback<List<ThirdGameRecordItem>>() {
            @Override
            public void onResult(int code, String msg, List<ThirdGameRecordItem> list) {
                dismissLoadingDialog();

                // The response is logged only when a list came back.
                if (list != null) {
                    LogUtils.warn(code + "," + msg + "," + new Gson().toJson(list));
                }

                if (code == 200) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                        // An empty first page zeroes both totals, prints "0" after each label, and
                        // installs the no-records empty view.
                        if (list == null || list.size() == 0) {
                            totalBet = 0;
                            totalProfit = 0;

                            betView.setText(getString(R.string.xiabetmoney) + "0");
                            profitView.setText(getString(R.string.zhongjianmoney) + "0");
                            adapter.setNewData(list);
                            showEmpty(getString(R.string.zanwujilu));
                        } else {
                            // totals are recomputed from the first page on every refresh
                            totalBet = 0;
                            totalProfit = 0;
                            // Example: bets 10 and 20.5 with profits -3 and 7 give totalBet 30.5
                            // and totalProfit 4.
                            for (int i = 0; i < list.size(); i++) {
                                ThirdGameRecordItem item = list.get(i);
                                totalBet += item.getBet();
                                totalProfit += item.getProfit();
                            }
                            betView.setText(getString(R.string.xiabetmoney) + NumberFormats.formatMoney(totalBet));
                            profitView.setText(getString(R.string.zhongjianmoney) + NumberFormats.formatMoney(totalProfit));

                            adapter.setNewData(list);
                        }

                    } else {
                        // Load-more appends to the existing rows instead of replacing them and
                        // leaves the header totals untouched.
                        List oldData = adapter.getData();
                        adapter.addData(list);
                        adapter.notifyItemRangeInserted(oldData.size(), list.size());
                    }
                    // Uses 10 rows as the page size. A shorter non-null page leads to
                    // finishLoadMoreWithNoMoreData(), and a null list skips it.
                    if (list != null && list.size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // On a non-200 code, the server message becomes the empty-view text and the
                    // rows already loaded stay.
                    showEmpty(msg);
                }
                // Called for both outcomes, so the spinner of whichever gesture started the
                // request stops.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Vertical list whose rows show the game name, then the bet and the profit, each prefixed with
     * "¥" and formatted by NumberFormats.formatMoney().
     */
    public void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseQuickAdapter<ThirdGameRecordItem, BaseViewHolder>(R.layout.item_third_game_order, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, ThirdGameRecordItem item) {
                helper.setText(R.id.mTvName, item.getGameName());
                helper.setText(R.id.mTvBet, "¥" + NumberFormats.formatMoney(item.getBet()));
                helper.setText(R.id.mTvMoney, "¥" + NumberFormats.formatMoney(item.getProfit()));
            }
        };
        refreshLayout.setOnRefreshListener(this::onRefresh);
        // Load-more starts disabled, so with this setup only pull-to-refresh triggers further
        // requests.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        recyclerView.setAdapter(adapter);
        // The first load is a refresh of page 0, which also fills the header totals.
        loadData(true);
    }
}
