/*
 * Lets the user find anchors by a typed keyword and open them. onCreate wires three lists that all
 * use AnchorAdapter: the search results, shown vertically inside the pull-to-refresh layout, and
 * two horizontal browse strips. The recent strip is read from AnchorCache on every resume, and the
 * live strip is fetched once. A keyboard action, the search button or a pull all go through
 * search(). search() stores the trimmed keyword so that a later pull repeats it, and its response
 * swaps the browse box for the result list. A tap on any list goes to openAnchor, and the follow
 * button of a result row goes to toggleFollow.
 */
package com.live.fox.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.Anchor;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.ui.mine.activity.UserDetailActivity;
import com.live.fox.utils.AnchorCache;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import api.client.ApiClient;
import app.user.UserManager;

/**
 * Search anchors by name or id. Before a search it shows the recently watched anchors and those live
 * now; a search shows the matches (or an empty state), each with a follow button. Tapping an anchor
 * opens its room when it is live, else its profile.
 */
public class SearchActivity extends BaseActivity {

    private EditText searchInput;
    /**
     * Holds the recent and live strips. The first search response hides it, and nothing in this
     * class shows it again.
     */
    private View browseBox;
    /**
     * Wraps the result list. Every path through search() calls finishRefresh, so a pull started
     * here always ends.
     */
    private SmartRefreshLayout refreshLayout;
    private AnchorAdapter resultAdapter;
    private AnchorAdapter recentAdapter;
    private AnchorAdapter liveAdapter;
    /**
     * The last trimmed keyword given to search(), read by onRefreshRequested. It starts empty, so
     * a pull before any search only shows the hint toast.
     */
    private String keyword = "";

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    public String getRequestTag() {
        return "SearchActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        searchInput = findViewById(R.id.et_search);
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        findViewById(R.id.tv_search).setOnClickListener(v -> search(searchInput.getText().toString()));
        browseBox = findViewById(R.id.ll_browse);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Results come back in one response, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new SearchRefreshListener(this));

        // convert() checks this layout id to fill the id text and the follow button, so only the
        // result rows may use this layout.
        resultAdapter = new AnchorAdapter(R.layout.item_search_anchor);
        bind(R.id.rv_result, resultAdapter, RecyclerView.VERTICAL);
        resultAdapter.setOnItemClickListener(new SearchItemClickListenerA(this));
        resultAdapter.setOnItemChildClickListener(new SearchItemChildClickListener(this));
        recentAdapter = new AnchorAdapter(R.layout.item_search_anchor_small);
        bind(R.id.rv_recent, recentAdapter, RecyclerView.HORIZONTAL);
        recentAdapter.setOnItemClickListener(new SearchItemClickListenerB(this));
        liveAdapter = new AnchorAdapter(R.layout.item_search_anchor_small);
        bind(R.id.rv_live, liveAdapter, RecyclerView.HORIZONTAL);
        liveAdapter.setOnItemClickListener(new SearchItemClickListenerC(this));
        // Live anchors load once per creation; recent anchors load again in onResume instead.
        loadLiveNow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cache's list is copied into a new ArrayList before the adapter gets it. This runs on
        // every resume, so an anchor opened from here shows up in the strip when the user comes
        // back.
        recentAdapter.setNewData(new ArrayList<>(AnchorCache.getInstance().getRecentAnchors()));
    }

    /**
     * Gives the RecyclerView a non-reversed linear layout manager in the given orientation, then
     * the adapter.
     */
    private void bind(int recyclerId, AnchorAdapter adapter, int orientation) {
        RecyclerView recyclerView = findViewById(recyclerId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, orientation, false));
        recyclerView.setAdapter(adapter);
    }

    private void loadLiveNow() {
        // Only onSuccess is overridden, so the live strip is filled only when the callback reports
        // success.
        ApiClient.getInstance().getLiveList(getRequestTag(), "", new HttpCallback<List<Anchor>>() {
            @Override
            public void onSuccess(int code, String msg, List<Anchor> data) {
                liveAdapter.setNewData(data);
            }
        });
    }

    /** Searches for the keyword; an empty one asks for input instead. */
    public void search(String text) {
        // The keyword is stored before the empty check. A blank or all-space input therefore also
        // becomes the keyword that a later pull repeats.
        keyword = text.trim();
        if (keyword.isEmpty()) {
            ToastUtils.showToast(getString(R.string.search_hint));
            // A pull with no keyword also arrives here, so the refresh must be finished before
            // returning.
            refreshLayout.finishRefresh();
            return;
        }
        // onResult handles every response and checks the code itself: 200 shows the data, and any
        // other code empties the list and shows msg.
        ApiClient.getInstance().searchAnchors(getRequestTag(), keyword, new HttpCallback<List<Anchor>>() {
            @Override
            public void onResult(int code, String msg, List<Anchor> data) {
                refreshLayout.finishRefresh();
                browseBox.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // A non-200 code passes null, which the adapter library replaces with an empty
                // list, so the empty-view branch below runs.
                resultAdapter.setNewData(code == 200 ? data : null);
                // For example, keyword "abc" with code 200 and an empty list shows the no-result
                // text with "abc"; code 500 shows the server's msg instead.
                if (resultAdapter.getData().isEmpty()) {
                    // The parent is used only for layout params (attachToRoot is false), and a new
                    // empty view is inflated on each empty response.
                    View empty = LayoutInflater.from(SearchActivity.this)
                            .inflate(R.layout.view_empty, (ViewGroup) refreshLayout.getParent(), false);
                    ((TextView) empty.findViewById(R.id.tv_empty)).setText(
                            code == 200 ? getString(R.string.search_no_result, keyword) : msg);
                    resultAdapter.setEmptyView(empty);
                }
            }
        });
    }

    private void openAnchor(Anchor anchor) {
        // Does nothing for a null item, or when requireLogin returns false.
        if (anchor == null || !UserManager.getInstance().requireLogin(this)) return;
        // A non-zero liveId marks the anchor as live. Only then is it added to the recent anchors
        // and its room opened; otherwise its profile opens by anchor id.
        if (anchor.getLiveId() != 0) {
            AnchorCache.getInstance().addRecentAnchor(anchor);
            PlayLiveActivity.start(this, anchor);
        } else {
            UserDetailActivity.start(this, anchor.getAnchorId());
        }
    }

    /**
     * Sends the opposite of the current follow state. The local flag is flipped only after code
     * 200, and then the row at the position captured at click time is redrawn.
     */
    private void toggleFollow(Anchor anchor, int position) {
        if (!UserManager.getInstance().requireLogin(this)) return;
        ApiClient.getInstance().follow(anchor.getAnchorId(), !anchor.isFollow(), new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                if (code == 200) {
                    anchor.setFollow(!anchor.isFollow());
                    // Only result rows have a follow button, so resultAdapter is the one redrawn.
                    resultAdapter.notifyItemChanged(position);
                } else {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    /**
     * Acts on the keyboard's search action or on an Enter key-down; event is null for plain IME
     * actions, hence the null check. Returning true consumes the event, and any other action falls
     * through with false.
     */
    public static boolean onSearchEditorAction(SearchActivity activity, TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
            activity.search(view.getText().toString());
            return true;
        }
        return false;
    }

    /**
     * convert() registers tv_follow as a child click only on result rows, so this is the only
     * child view that can arrive.
     */
    public static void onListItemChildClick(SearchActivity activity, BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_follow) {
            activity.toggleFollow((Anchor) adapter.getItem(position), position);
        }
    }

    /**
     * The result list, the recent strip and the live strip each have one of these handlers. All
     * three pass the tapped item to openAnchor, which ignores a null item.
     */
    public static void onFirstListItemClick(SearchActivity activity, BaseQuickAdapter adapter, View view, int position) {
        activity.openAnchor((Anchor) adapter.getItem(position));
    }

    public static void onSecondListItemClick(SearchActivity activity, BaseQuickAdapter adapter, View view, int position) {
        activity.openAnchor((Anchor) adapter.getItem(position));
    }

    public static void onThirdListItemClick(SearchActivity activity, BaseQuickAdapter adapter, View view, int position) {
        activity.openAnchor((Anchor) adapter.getItem(position));
    }

    /**
     * Repeats the stored keyword; search() finishes the activity's own refresh layout, so the
     * parameter is not needed.
     */
    public static void onRefreshRequested(SearchActivity activity, RefreshLayout refreshLayout) {
        activity.search(activity.keyword);
    }

    /** An anchor row: avatar, name, id, live mark and, on the result rows, the follow button. */
    private class AnchorAdapter extends BaseQuickAdapter<Anchor, BaseViewHolder> {
        /**
         * Starts with an empty list, which setNewData replaces later.
         */
        AnchorAdapter(int layoutResId) {
            super(layoutResId, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, Anchor item) {
            ImageLoader.loadCircle(mContext, item.getAvatar(), helper.getView(R.id.iv_avatar));
            helper.setText(R.id.tv_nickname, item.getNickname());
            // In this adapter library, setGone(id, true) makes the view visible, so the live mark
            // shows only while liveId is non-zero.
            helper.setGone(R.id.iv_living, item.getLiveId() != 0);
            // mLayoutResId is the layout given to the constructor. The small strip rows have no id
            // text or follow button, so they skip these calls.
            if (mLayoutResId == R.layout.item_search_anchor) {
                helper.setText(R.id.tv_id, getString(R.string.identity_id_colon, String.valueOf(item.getAnchorId())));
                helper.setText(R.id.tv_follow, item.isFollow() ? R.string.concerned : R.string.attention);
                // Without this registration, taps on the follow button never reach the child click
                // handler.
                helper.addOnClickListener(R.id.tv_follow);
            }
        }
    }
}
