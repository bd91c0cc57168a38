/*
 * Shows a paged list of the user's fans, each with a follow button. Page 0 loads on creation.
 * Pull-to-refresh resets the page to 0 and replaces the rows, while load-more increments pageIndex
 * and appends the next page. Follow taps flip the follow state on the server and then in the row,
 * and avatar taps open that user's detail screen. pageIndex is shared by the listeners and the
 * load callback, and the callback steps it back when a load-more fails.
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
import com.live.fox.data.entity.Follow;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.StatusBarUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import api.client.ApiClient;
import app.state.AppConstants;

public class MyFansActivity extends BaseHeadActivity {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    BaseQuickAdapter adapter;
    /**
     * The zero-based page last requested. It is incremented before each load-more request and
     * reset on refresh.
     */
    int pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recycle_view_with_refresh);
        initView();
    }


    private void initView() {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightMode(this, false);
        setTitleWithPadding(getString(R.string.fans), true);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rv_);
        setupAdapter();

        loadFans(true);
        // loadFans shows no indicator of its own, so this separate loading view covers the first
        // load.
        showLoadingView();
        // Hide the loading view again after a short delay
        recyclerView.postDelayed(this::reloadData, 500L);
    }

    /**
     * Only hides the loading view, and it sends no request. It runs after 500 ms whether or not
     * the reply has arrived.
     */
    private void reloadData() {
        hideLoadingView();
    }

    private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows hold Follow objects, so the item at the tapped position is cast directly.
        final Follow old = (Follow) adapter.getItem(position);
        if (view.getId() == R.id.tv_follow) {
            toggleFollow(position, old);
        } else if (view.getId() == R.id.iv_head) {
            UserDetailActivity.start(this, old.getUid());
        }
    }

    /**
     * Resets to the first page so the next load-more asks for page 1 again.
     */
    private void resetAndLoad(RefreshLayout event) {
        pageIndex = 0;
        loadFans(true);
    }

    /**
     * Same as the member list's empty view but without an image. It replaces any earlier empty
     * view.
     */
    private void showEmptyView(String emptyText) {
        ViewGroup parent = (ViewGroup) recyclerView.getParent();
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, parent, false);
        TextView textView = emptyView.findViewById(R.id.tv_empty);
        textView.setText(emptyText);
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }

    public static void start(Context context) {
        AppConstants.isReconnecting = true ;
        Intent intent = new Intent(context, MyFansActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getRequestTag() {
        return "MyFansActivity";
    }

    public void loadFans(boolean isRefresh) {
        // Sends pageIndex as it stands when the request is made, so load-more must increment it
        // first.
        ApiClient.getInstance().getFollowList(1, pageIndex, new HttpCallback<List<Follow>>() {
            @Override
            public void onResult(int code, String msg, List<Follow> data) {
                if (data != null) {
                    LogUtils.w(code + "," + msg + "," + new Gson().toJson(data));
                }
                if (code == 200) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                        // Each successful refresh enables load-more again.
                        refreshLayout.setEnableLoadMore(true);
                        if (data == null || data.size() == 0) {
                            adapter.setNewData(data);
                            showEmptyView(getString(R.string.noList));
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
                    // The code treats 20 rows as a full page. For example, 20 rows mean more may
                    // follow, while 7 rows or a null list end paging.
                    if (data == null || data.size() < 20) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // On an error during refresh the rows are replaced with the returned data.
                    // A failed load-more keeps the pages already shown and steps the page back.
                    if (isRefresh) {
                        refreshLayout.finishRefresh(false);
                        adapter.setNewData(data);
                        showEmptyView(msg);
                    } else {
                        refreshLayout.finishLoadMore(false);
                        // For example, if page 2 fails, pageIndex returns to 1, so the next
                        // load-more asks for page 2 again.
                        pageIndex--;
                        showTip(false, msg);
                    }
                }
            }
        });
    }

    public void toggleFollow(final int position, final Follow old) {
        // Sends the opposite of the row's current follow state.
        ApiClient.getInstance().follow(old.getUid(), !old.isFollow(), new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                if (data != null) {
                    LogUtils.w(code + "," + msg + "," + new Gson().toJson(data));
                }
                if (code == 200) {
                    ((Follow) adapter.getItem(position)).setFollow(!old.isFollow());
                    adapter.notifyDataSetChanged();
                } else {
                    showTip(false, msg);
                }
            }
        });
    }

    public void setupAdapter() {
        // Uses the context field supplied by the base activity.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter = new BaseQuickAdapter(R.layout.item_fans, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                Follow follow = (Follow) item;
                ImageLoader.loadDefault(context, follow.getAvatar(), (ImageView) helper.getView(R.id.iv_head));
                helper.setText(R.id.tv_name, follow.getNickname());
                // A followed row gets a gray "focused" button, and any other row gets an orange
                // "focus" button.
                if (follow.isFollow()) {
                    helper.setBackgroundRes(R.id.tv_follow, R.drawable.shape_gray_radius_20);
                    helper.setText(R.id.tv_follow, getString(R.string.focused));
                } else {
                    helper.setBackgroundRes(R.id.tv_follow, R.drawable.shape_gradual_orange_light_radius_20);
                    helper.setText(R.id.tv_follow, getString(R.string.focus));
                }
                // Both views are registered so that taps on either one reach handleItemClick.
                helper.addOnClickListener(R.id.tv_follow);
                helper.addOnClickListener(R.id.iv_head);
            }
        });
        adapter.setOnItemChildClickListener(this::handleItemClick);
        refreshLayout.setOnRefreshListener(this::resetAndLoad);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request, and a failed load decrements it
                // again.
                ++pageIndex;
                loadFans(false);
            }
        });
    }
}
