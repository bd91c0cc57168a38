/*
 * Fetches the user's items in one request and shows the ones that accepts lets through, each with
 * its cover and name. onCreateView builds the list, the empty view and pull-to-refresh, then calls
 * loadItems, and every refresh replaces the whole list. Subclasses change only accepts, so each
 * tab filters the same response differently.
 */
package app.messages;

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
import com.live.fox.data.entity.Gift;
import com.live.fox.utils.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import api.client.ApiClient;

/**
 * The props tab of MyPronActivity: the items the user owns that are no rides (rides are type 1).
 */
public class PropListFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<Gift, BaseViewHolder> adapter;

    public static PropListFragment newInstance() {
        return new PropListFragment();
    }

    @Override
    public String getRequestTag() {
        // Uses the runtime class name, so a subclass tags its requests under its own name.
        return getClass().getSimpleName();
    }

    /** Whether this tab lists the item. */
    protected boolean accepts(Gift item) {
        return item.getType() != 1;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recycle_view_with_refresh, container, false);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<Gift, BaseViewHolder>(R.layout.item_my_prop, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, Gift item) {
                ImageLoader.loadTransparent(getContext(), item.getCover(), (ImageView) helper.getView(R.id.iv_prop_cover));
                helper.setText(R.id.tv_prop_name, item.getGname());
            }
        };
        View emptyView = inflater.inflate(R.layout.view_empty, recyclerView, false);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText(R.string.noDataAvailable);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        // Paging is off, so one request returns every item.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> loadItems());
        loadItems();
        return rootView;
    }

    private void loadItems() {
        ApiClient.getInstance().getMyPropList(getRequestTag(), new HttpCallback<List<Gift>>() {
            @Override
            public void onResult(int code, String msg, List<Gift> data) {
                // An answer that arrives after the fragment is detached is ignored, so no view is
                // touched.
                if (!isAdded()) return;
                refreshLayout.finishRefresh();
                // A fresh list on every answer means that a failure or a null body clears the rows
                // and shows the empty view.
                List<Gift> items = new ArrayList<>();
                if (code == 200 && data != null) {
                    for (Gift item : data) {
                        if (accepts(item)) items.add(item);
                    }
                } else {
                    // A 200 with null data also lands here, so a toast with the server's msg is
                    // shown in that case too.
                    showToast(false, msg);
                }
                adapter.setNewData(items);
            }
        });
    }
}
