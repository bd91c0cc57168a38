/*
 * Shows one tag's or one column's live anchors in a two-column grid. A single live-list request
 * fills it when the view is created and again on each pull to refresh. The arguments pick the key:
 * a string tag wins when present, otherwise the int type is sent as its decimal string. Each
 * answer replaces the whole grid, and an empty answer gets a placeholder. Taps pass through the
 * click throttle and a login check before the room opens.
 */
package livelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.BaseFragment;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.Anchor;
import com.live.fox.ui.home.LiveListAdapter;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.ui.svga.AnchorInfoBean;
import com.live.fox.utils.ClickThrottle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import api.client.ApiClient;
import app.user.UserManager;
import com.live.fox.utils.DensityUtils;
import decoration.SpaceItemDecoration;

/**
 * A grid of live anchors: those with a live tag (a page of the live list), or those of a home
 * column (newInstance(type)). Pull to refresh; tapping an anchor opens its room.
 */
public class TypeLiveListFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    private LiveListAdapter adapter;
    private String liveTag;
    private int type;

    public static TypeLiveListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        TypeLiveListFragment fragment = new TypeLiveListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static TypeLiveListFragment newInstance(String liveTag) {
        Bundle args = new Bundle();
        args.putString("tag", liveTag);
        TypeLiveListFragment fragment = new TypeLiveListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getRequestTag() {
        // Distinct per tag or type, so two such pages alive at once don't share a request tag. For
        // example, type 5 gives "TypeLiveListFragment5".
        return "TypeLiveListFragment" + (liveTag != null ? liveTag : type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_type_live_list, container, false);
        // A fragment made with newInstance(int) has no "tag", so liveTag stays null and type is
        // used. One made with a tag leaves type at getInt's default of 0.
        liveTag = requireArguments().getString("tag");
        type = requireArguments().getInt("type");
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // Load-more is off because the whole list comes in one answer.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> loadAnchors());
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(requireActivity(), 2.0f)));
        recyclerView.setAdapter(adapter = new LiveListAdapter(new ArrayList<>()));
        adapter.setOnItemClickListener((quickAdapter, view, position) -> openRoom(adapter.getItem(position)));
        loadAnchors();
        return rootView;
    }

    private void loadAnchors() {
        ApiClient.getInstance().getLiveList(getRequestTag(), liveTag != null ? liveTag : String.valueOf(type), new HttpCallback<List<Anchor>>() {
            @Override
            public void onResult(int code, String msg, List<Anchor> data) {
                // Stopped before the isAdded check, so the refresh indicator ends even when the
                // answer is dropped.
                refreshLayout.finishRefresh();
                // The fragment may be detached by the time the answer comes, and requireContext
                // below would throw then.
                if (!isAdded()) return;
                List<AnchorInfoBean> rows = new ArrayList<>();
                if (data != null) {
                    for (Anchor anchor : data) rows.add(new AnchorInfoBean(anchor));
                }
                // Replaces rather than appends, so a refresh never doubles the rows.
                adapter.replaceItems(2, rows);
                if (rows.isEmpty()) {
                    View empty = LayoutInflater.from(requireContext()).inflate(R.layout.view_empty, (ViewGroup) rootView, false);
                    ((TextView) empty.findViewById(R.id.tv_empty)).setText(code == 200 ? getString(R.string.noDataAvailable) : msg);
                    adapter.setEmptyView(empty);
                }
            }
        });
    }

    private void openRoom(AnchorInfoBean item) {
        // Also ignores a tap that falls inside the throttle window.
        if (item == null || item.t == null || ClickThrottle.isFastClick()) return;
        if (!UserManager.getInstance().requireLogin(getActivity())) return;
        PlayLiveActivity.start(requireActivity(), item.t);
    }
}
