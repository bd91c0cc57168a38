/*
 * Shows a list of followed accounts with pull-to-refresh and paging. onRefresh resets the page
 * counter and onLoadMore advances it, and both then call loadFollows. The loadFollows callback
 * either replaces or appends the adapter data, then closes the matching SmartRefreshLayout state.
 * Taps on a row's avatar, follow button or body reach onItemChildClick, which opens a live room or
 * a user detail screen, or calls toggleFollow. toggleFollow changes an item's follow flag only
 * after the server accepts the change.
 */
package com.live.fox.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.Anchor;
import com.live.fox.data.entity.Follow;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.ResIdUtils;
import com.live.fox.utils.StatusBarUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import api.client.ApiClient;
import app.state.AppConstants;

public class MyFollowActivity extends BaseHeadActivity {


    @Override
    public String getRequestTag() {
        return "MyFollowActivity";

    }

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    BaseQuickAdapter<Follow, BaseViewHolder> adapter;
    /**
     * Zero-based index of the last requested page. Refresh sets it to 0, load more increments it,
     * and a failed load more steps it back.
     */
    int page = 0;

    /**
     * The adapter and listeners are built before loadFollows runs, because its callback writes
     * into both. The request is asynchronous, so the loading view still appears before any result.
     */
    private void initView() {
        StatusBarUtils.setup(this);
        StatusBarUtils.setLightMode(this, false);
        setTitleWithPadding(getString(R.string.myFocus), true);

        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rv_);

        initRecyclerView();
        loadFollows(true);
        showLoadingView();


        // Runs a MyFollowRefreshTask built with this activity on the RecyclerView's queue 500 ms
        // after setup.
        recyclerView.postDelayed(new MyFollowRefreshTask(this), 500);
    }

    /**
     * The follow button toggles follow state. The avatar opens the live room when liveId is
     * nonzero and user detail otherwise. The row body always opens user detail, using startForLive
     * when the user is live. A null item is ignored.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Follow follow = (Follow) adapter.getItem(position);
        if (follow == null) return;
        if (view.getId() == R.id.tv_remove) {
            toggleFollow(position, follow.getUid(), follow);
        } else if (view.getId() == R.id.iv_head) {
            if (follow.getLiveId() != 0) {
                Anchor anchor = new Anchor();
                anchor.setLiveId(follow.getLiveId());
                PlayLiveActivity.start(this, anchor);
            } else {
                UserDetailActivity.start(this,follow.getUid());
            }
        } else if (view.getId() == R.id.mLinContent) {
            if (follow.getLiveId() != 0) {
                UserDetailActivity.startForLive(this,follow.getUid(), true);
            } else {
                UserDetailActivity.start(this,follow.getUid());
            }
        }
    }

    private void onRefresh(RefreshLayout event) {
        page = 0;
        loadFollows(true);
    }

    private void onLoadMore(RefreshLayout event) {
        // If this page fails, loadFollows undoes the step. A failed request for page 3 leaves page
        // at 2, so the next pull asks for page 3 again.
        page = page + 1;
        loadFollows(false);
    }

    /**
     * Each call inflates a new empty view into the RecyclerView's parent with msg as its text. The
     * failure path also uses it to show errMsg.
     */
    private void showEmptyView(String msg) {
        ViewGroup root = (ViewGroup) recyclerView.getParent();
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, root, false);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText(msg);
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }
    public static void start(Context c) {
        AppConstants.isReconnecting = true;
        c.startActivity(new Intent(c, MyFollowActivity.class));
    }

    public void loadFollows(final boolean isRefresh) {
        ApiClient.getInstance().getFollowList(0, page, new HttpCallback<List<Follow>>() {
            @Override
            public void onResponse(int code, String errMsg, List<Follow> attentionInfos) {
                // Success needs code 200 and a non-null list. Every returned item is marked
                // followed so that its button renders in the followed state.
                if (code == 200 && attentionInfos != null) {
                    for (int i = 0; i < attentionInfos.size(); i++) {
                        attentionInfos.get(i).setFollow(true);
                    }
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                        // An empty first page still replaces the old rows, so stale entries vanish
                        // before the no-follows message appears.
                        if (attentionInfos.size() == 0) {
                            adapter.setNewData(attentionInfos);
                            showEmptyView(getString(R.string.noFocus));
                        } else {
                            hideEmptyView();

                            adapter.setNewData(attentionInfos);
                        }

                    } else {
                        refreshLayout.finishLoadMore();
                        adapter.addData(attentionInfos);
                    }
                    // A page shorter than 20 items is treated as the last one. With 13 results
                    // paging closes; with exactly 20 load more stays on, and an empty next page
                    // ends it.
                    if (attentionInfos.size() < 20) {
                        refreshLayout.finishLoadMoreWithNoMoreData(); // 到底了
                    }
                } else {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                        page = page - 1;
                    }
                    showEmptyView(errMsg);
                }
            }
        });
    }

    public void toggleFollow(int position, long connectId, Follow t) {
        // The requested state is the opposite of the current flag, so a followed item asks to
        // unfollow.
        final boolean targetStatus = !t.isFollow();
        ApiClient.getInstance().followUser(connectId, targetStatus, new HttpCallback<String>() {
            @Override
            public void onResponse(int code, String errMsg, String result) {
                if (result != null) {
                     LogUtils.w(code + "," + errMsg + "," + new Gson().toJson(result));
                }
                // The item changes only on a 200 reply, and only the row at the position captured
                // at click time is redrawn. Any other code leaves the item unchanged and shows
                // errMsg as a tip.
                if (code == 200) {
                    t.setFollow(targetStatus);
                    adapter.notifyItemChanged(position);
                } else {
                    showTip(false, errMsg);
                }

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recycle_view_with_refresh);
        initView();
    }

    /**
     * The list is vertical and its adapter starts with an empty ArrayList. Child clicks and both
     * refresh gestures are wired to this activity's methods.
     */
    public void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        this.adapter = new BaseQuickAdapter<Follow, BaseViewHolder>(R.layout.item_follow, new ArrayList<Follow>()) {
            @Override
            protected void convert(BaseViewHolder holder, Follow follow) {
                ImageLoader.loadDefault(context, follow.getAvatar(), (ImageView) holder.getView(R.id.iv_head));
                // The follow flag sets three things on one button. Followed shows
                // R.string.concerned in #F54141 on shape_yiquguan; not followed shows
                // R.string.focus in #B0B0B0 on shape_yiguanzhu.
                holder.setBackgroundRes(R.id.tv_remove, follow.isFollow() ? R.drawable.shape_yiquguan : R.drawable.shape_yiguanzhu);
                holder.setText(R.id.tv_remove, follow.isFollow() ? getString(R.string.concerned) : getString(R.string.focus));
                holder.setTextColor(R.id.tv_remove, Color.parseColor(follow.isFollow() ? "#F54141" : "#B0B0B0"));
                holder.setText(R.id.tv_name, follow.getNickname());
                holder.setText(R.id.mTvSign, follow.getSignature());
                holder.setImageResource(R.id.mImgSex, follow.getSex() == 1 ? R.drawable.sex_nan : R.drawable.sex_nv);
                // Levels are capped at 60 before a badge is resolved from R.array.level, so level
                // 75 shows the same image as level 60.
                int userLevelVal = (follow.getUserLevel() > 60 ? 60 : follow.getUserLevel());
                holder.setImageResource(R.id.mImgLevel, new ResIdUtils().resolveResourceIds(R.array.level, new int[]{userLevelVal})[0]);

                // The boolean passed to setGone means visible. A liveId of 0 hides the live frame;
                // any other value shows it and plays the live.gif asset.
                if (follow.getLiveId() == 0) {
                    holder.setGone(R.id.mFrLive, false);
                } else {
                    holder.setGone(R.id.mFrLive, true);
                    ImageView mImgLive = holder.getView(R.id.mImgLive);
                    Glide.with(context).asGif().load("file:///android_asset/live.gif").diskCacheStrategy(DiskCacheStrategy.DATA).into(mImgLive);
                }

                // Only views registered here pass their taps to onItemChildClick.
                holder.addOnClickListener(R.id.iv_head);
                holder.addOnClickListener(R.id.tv_remove);
                holder.addOnClickListener(R.id.mLinContent);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }
}
