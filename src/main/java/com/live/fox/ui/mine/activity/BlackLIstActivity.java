/*
 * Shows a block list fetched from the server in a pull-to-refresh, paged list, and lets the user
 * remove single entries. onCreate sets the layout and calls initView, which finds the views,
 * builds the adapter and refresh listeners, then requests the first page. pageIndex is shared
 * state: the refresh listener resets it to 0, the load-more listener increments it before each
 * request, and a failed load more rolls it back. Each response either replaces the adapter data or
 * appends to it. A row's remove button calls the server and drops that row locally only on
 * success.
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

import api.client.ApiClient;
import app.state.AppConstants;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.Black;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.StatusBarUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单
 */
public class BlackLIstActivity extends BaseHeadActivity {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    BaseQuickAdapter adapter;
    /**
     * Page number sent with each request, starting at 0. A failed load more decrements it again,
     * so the next attempt asks for the same page.
     */
    int pageIndex = 0;

    public static void start(Context context) {
        AppConstants.isReconnecting = true;
        Intent starter = new Intent(context, BlackLIstActivity.class);
        context.startActivity(starter);
    }

    @Override
    public String getRequestTag() {
        return "BlackLIstActivity";
    }

    private void initView() {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightMode(this, false);
        setTitleWithPadding(getString(R.string.black_list), true);

        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rv_);

        // The adapter is created inside initRecyclerView, so this call must come before
        // loadBlackList, whose callback writes into the adapter.
        initRecyclerView();
        loadBlackList(true);

        // The loading overlay is hidden after a fixed 500 ms, whether or not the first request has
        // answered.
        showLoadingView();
        recyclerView.postDelayed(() -> stopLoading(), 500);
    }

    /**
     * isRefresh true replaces the list and resets load more; false appends a page. The first
     * argument is always 0 and the page is whatever pageIndex holds at call time.
     */
    public void loadBlackList(boolean isRefresh) {
        ApiClient.getInstance().getBlackList(0, pageIndex, new HttpCallback<List<Black>>() {
            @Override
            public void onResult(int code, String msg, List<Black> data) {
                if (data != null) {
                    Gson gson = new Gson();
                    LogUtils.log(code + "," + msg + "," + gson.toJson(data));
                }
                if (code == 200) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                        // A null or empty first page still goes through setNewData, so any old
                        // rows are cleared before the empty view with the no-list text is shown.
                        if (data == null || data.size() == 0) {
                            adapter.setNewData(data);
                            showEmptyMessage(getString(R.string.noList));
                        } else {
                            hideEmptyView();
                            adapter.setNewData(data);
                        }
                    } else {
                        refreshLayout.finishLoadMore();
                        if (data != null) {
                            adapter.addData(data);
                        }
                    }

                    // A full page is taken to be 20 rows. A page of 20 leaves load more on, while
                    // 7 rows or null marks the end, so the footer stops asking for more.
                    if (data == null || data.size() < 20) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // On a non-200 refresh the server message is shown in the empty view instead of
                    // the no-list text.
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                        // data may be null here; it is passed as is, which clears the list behind
                        // the error message.
                        adapter.setNewData(data);
                        showEmptyMessage(msg);
                    } else {
                        refreshLayout.finishLoadMore();
                        // Undo the increment made by the load-more listener. If page 2 fails,
                        // pageIndex goes back to 1 and the next pull asks for page 2 again.
                        pageIndex--;
                        showTip(false, msg);
                    }
                }
            }
        });
    }

    /**
     * position is the adapter index captured at click time. The list is not reloaded; on success
     * only that row is removed.
     */
    public void removeBlack(int position, long uid) {
        ApiClient.getInstance().removeBlack(uid, false, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                if (data != null) {
                    Gson gson = new Gson();
                    LogUtils.log(code + "," + msg + "," + gson.toJson(data));
                }
                if (code == 200) {
                    adapter.remove(position);
                } else {
                    showTip(false, msg);
                }
            }
        });
    }

    public void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseQuickAdapter<Black, BaseViewHolder>(R.layout.item_blacklist, new ArrayList<Black>()) {
            @Override
            protected void convert(BaseViewHolder helper, Black item) {
                ImageView ivHead = helper.getView(R.id.iv_head);
                ImageLoader.loadDefault(context, item.getAvatar(), ivHead);

                helper.setText(R.id.tv_name, item.getNickname());
                helper.addOnClickListener(R.id.tv_removeblack);
            }
        };
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read before the switch. Only the remove button is registered as a
                // child click in convert, so it is the only case handled.
                Black user = (Black) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_removeblack:
                        removeBlack(position, user.getUid());
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 0;
                loadBlackList(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                loadBlackList(false);
            }
        });
    }

    private void stopLoading() {
        hideLoadingView();
    }

    /**
     * A new empty view is inflated on every call. The parent is passed only for layout params, and
     * false keeps it unattached so the adapter can own it. The adapter shows it only while its
     * data is empty.
     */
    private void showEmptyMessage(String msg) {
        ViewGroup parent = (ViewGroup) recyclerView.getParent();
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, parent, false);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText(msg);
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recycle_view_with_refresh);
        initView();
    }
}
