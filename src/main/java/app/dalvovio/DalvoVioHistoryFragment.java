/*
 * Shows a paged list of history records for one lottery and user, with pull-to-refresh and
 * load-more. onCreateView inflates the layout, and bindViews sets up the RecyclerView, adapter and
 * refresh listeners. parseArguments then reads the Bundle built by newInstance and starts the
 * first load. Refresh and load-more both call loadData, which uses the shared curPage and adapter:
 * refresh resets the page to 1, load-more advances it, and a failed load-more steps it back.
 * Tapping a row splits its expect value and opens the detail screen.
 */
package app.dalvovio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.live.fox.data.entity.DalvoVioHistoryInfo;
import com.live.fox.ui.mine.activity.GameRedHistoryDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import api.client.LotteryApi;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class DalvoVioHistoryFragment extends BaseFragment {

    public void setupList() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new BaseQuickAdapter<DalvoVioHistoryInfo, BaseViewHolder>(R.layout.item_touzu_game_red, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, DalvoVioHistoryInfo item) {
                TextView tv_name = (TextView) helper.getView(R.id.tv_name);
                TextView tv_qihao = (TextView) helper.getView(R.id.tv_qihao);
                TextView tv_money_push = (TextView) helper.getView(R.id.tv_money_push);
                TextView tv_mone_pull = (TextView) helper.getView(R.id.tv_mone_pull);
                // Every row shows the same nickname taken from the arguments, not a value from the
                // item.
                tv_name.setText(lotteryNickName);
                tv_qihao.setText(item.getExpect());
                tv_money_push.setText(item.getSendAmount());
                // The empty-string prefix turns the receive amount into a String before it is set.
                tv_mone_pull.setText("" + item.getReceiveAmount());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull android.view.View view, int position) {
        // The cast works because the adapter is only ever filled with DalvoVioHistoryInfo lists
        // from loadData.
        DalvoVioHistoryInfo tzgId = (DalvoVioHistoryInfo) baseQuickAdapter.getData().get(position);
        String expect = tzgId.getExpect();
        // The expect value has the form "<first>-<second>"; both parts are passed to the detail screen
        if (expect != null && expect.contains("-")) {
            // For example "A-B" gives ss[0]="A" and ss[1]="B". "A-" gives only one element because
            // split drops trailing empty strings, so the length check returns without opening the
            // screen.
            String[] ss = tzgId.getExpect().split("-");
            if (ss.length < 2) return;
            GameRedHistoryDetailActivity.Launcher.start(getContext(), tzgId.getLotteryName(), lotteryNickName, ss[0], ss[1]);
        }
    }

    private void onRefresh(RefreshLayout event) {
        // loadData reads curPage when it builds the request, so the reset has to happen before the
        // call.
        curPage = 1;
        loadData(true, subType);
    }

    private void onLoadMore(RefreshLayout event) {
        // The page is advanced before the request. If the request fails, loadData decrements it
        // again.
        curPage++;
        loadData(false, subType);
    }

    public static DalvoVioHistoryFragment newInstance(String subType, long uid, String lotteryName, int type, String nickName) {
        DalvoVioHistoryFragment fragment = new DalvoVioHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subType", subType);
        bundle.putLong("uid", uid);
        bundle.putString("lotteryName", lotteryName);
        bundle.putString("lotteryNickName", nickName);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The view is inflated against the RecyclerView's parent so it gets layout params, but it is
     * not attached there. The adapter shows it while its data is empty.
     */
    private void showEmptyView2(String msg) {
        ViewGroup group = (ViewGroup) recyclerView.getParent();
        View emptyView = LayoutInflater.from(getHostActivity()).inflate(R.layout.view_empty, group, false);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        tv_empty.setText(msg);
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }

    /**
     * Starts empty, and parseArguments also falls back to empty when the key is missing.
     */
    private String subType = "";

    private long uid;

    private String lotteryName;

    private String lotteryNickName;

    private int type;

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    BaseQuickAdapter adapter;
    private int curPage = 1;

    @Override
    public String getRequestTag() {
        return "TouzuGameRedFragment";
    }

    public void loadData(boolean isRefresh, String subType) {
        // The tag passed here is the same string that getRequestTag returns. Full pages are taken
        // to hold 20 items.
        LotteryApi.getInstance().getUserExpectList("TouzuGameRedFragment", lotteryName, subType, uid, "" + type, curPage, new HttpCallback<List<DalvoVioHistoryInfo>>() {
            @Override
            public void onResult(int code, String msg, List<DalvoVioHistoryInfo> dataBeans) {
                if (code == 200) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                        // Load-more is switched back on after a refresh, whatever state the last
                        // round left it in.
                        refreshLayout.setEnableLoadMore(true);
                        if (dataBeans == null || dataBeans.size() == 0) {
                            adapter.setNewData(null);
                            showEmptyView2(getString(R.string.noDataAvailable));
                        } else {
                            hideEmptyView();
                            // The old rows are cleared before setNewData swaps in the first page.
                            adapter.getData().clear();
                            adapter.setNewData(dataBeans);
                        }
                    } else {
                        refreshLayout.finishLoadMore();
                        if (dataBeans != null) {
                            adapter.addData(dataBeans);
                        }
                    }
                    // Fewer than a full page means there is nothing more to load
                    if (dataBeans == null || dataBeans.size() < 20) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // On failure, both branches clear the list and show the server message in the
                    // empty view. For example, if a load-more of page 3 fails, curPage goes back
                    // to 2, so the next load-more asks for page 3 again.
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                        curPage--;
                    }
                    adapter.setNewData(null);
                    showEmptyView2(msg);
                }
            }
        });
    }

    /**
     * A missing uid gives 0 and a missing type gives 1. Without a bundle, no first load is
     * started.
     */
    public void parseArguments(Bundle bundle) {
        if (bundle != null) {
            subType = bundle.getString("subType", "");
            uid = bundle.getLong("uid", 0);
            lotteryName = bundle.getString("lotteryName");
            lotteryNickName = bundle.getString("lotteryNickName");
            type = bundle.getInt("type", 1);
            loadData(true, subType);
        }
    }

    public void bindViews(View view) {
        recyclerView = view.findViewById(R.id.rv_);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        setupList();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.layout_touzu, null, false);
        // Views have to be bound before parseArguments, because loadData's callback uses
        // refreshLayout and the adapter.
        bindViews(rootView);
        parseArguments(getArguments());

        return rootView;
    }
}
