/*
 * Shows a pull-to-refresh list of the anchors the server returns for the uid in the fragment's
 * arguments, with avatar, nickname and ID on each row. onCreateView builds the list and its empty
 * view, then calls loadAnchors, which pull-to-refresh also calls. Every answer replaces the whole
 * list, because paging is switched off.
 */
package app.liverecord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.BaseFragment;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.Anchor;
import com.live.fox.utils.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import api.client.ApiClient;

/**
 * The anchor-list tab of AncListActivity: the anchors of the family that the given uid manages.
 */
public class AnchorListFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<Anchor, BaseViewHolder> adapter;

    /**
     * The uid must not be null, because Bundle.putLong takes a primitive and a null Long throws
     * when it is unboxed.
     */
    public static AnchorListFragment newInstance(Long uid) {
        AnchorListFragment fragment = new AnchorListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getRequestTag() {
        // The class name tags this fragment's requests to ApiClient.
        return getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recycle_view_with_refresh, container, false);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<Anchor, BaseViewHolder>(R.layout.item_family_anchor, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, Anchor item) {
                ImageLoader.loadTransparent(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.iv_head));
                helper.setText(R.id.tv_name, item.getNickname());
                helper.setText(R.id.tv_ud, getString(R.string.identity_id) + item.getAnchorId());
            }
        };
        View emptyView = inflater.inflate(R.layout.view_empty, recyclerView, false);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText(R.string.noDataAvailable);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        // Load-more is off, so every load fetches the full list and replaces the adapter data.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> loadAnchors());
        loadAnchors();
        return rootView;
    }

    private void loadAnchors() {
        // Without arguments the request is made for uid 0 instead of failing.
        long uid = getArguments() == null ? 0 : getArguments().getLong("uid");
        ApiClient.getInstance().getFamilyAnchors(getRequestTag(), uid, new HttpCallback<List<Anchor>>() {
            @Override
            public void onResult(int code, String msg, List<Anchor> data) {
                // An answer that arrives after the fragment has left its activity is dropped, so
                // no view or toast is touched then.
                if (!isAdded()) return;
                refreshLayout.finishRefresh();
                if (code != 200) showToast(false, msg);
                // On an error or a null list the rows are cleared, which shows the empty view; for
                // example, code 500 gives a toast with msg and an empty list.
                adapter.setNewData(code == 200 && data != null ? data : new ArrayList<>());
            }
        });
    }
}
