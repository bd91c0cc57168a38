/*
 * Shows a paged, pull-to-refresh list of money records, using the pageType argument to choose
 * between withdraw records (type 3, from PromotionApi) and coin exchange records (any other type,
 * from ApiClient). onCreateView reads the argument, builds a matching adapter and starts the first
 * page load. Pull-to-refresh and a type-92 MessageEvent reset pageIndex to 0 and reload, while
 * load-more increments it first. Both loaders share pageIndex, the adapter and the refresh layout.
 * Each reply finishes the pending refresh or load-more, replaces or appends rows, and can turn off
 * further paging. The fragment is registered on the default EventBus from onAttach until onDetach.
 */
package app.moneyrecord;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.BaseFragment;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.ExchangeCoin;
import com.live.fox.data.entity.MessageEvent;
import com.live.fox.data.entity.WithdrawForShare;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.NumberFormats;
import com.blankj.utilcode.util.SpanUtils;
import com.live.fox.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import api.client.ApiClient;
import api.client.PromotionApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MoneyRecordFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Built in initRecyclerView with WithdrawForShare or ExchangeCoin rows depending on pageType,
     * so each loader must only feed it its own entity list.
     */
    BaseQuickAdapter adapter;
    List<WithdrawForShare> withdrawList;
    /**
     * Zero-based page index sent to both APIs; it is incremented before a load-more and
     * decremented when that load-more fails, so the next pull asks for the same page.
     */
    int pageIndex = 0;
    /**
     * Stays 1 when no arguments exist; 3 selects withdraw records, 2 turns pull-to-refresh off,
     * and other values load exchange records.
     */
    int pageType = 1;
    /**
     * Stores pageType in the arguments Bundle, which readArguments reads back in onCreateView.
     */
    public static MoneyRecordFragment newInstance(int pageType) {
        MoneyRecordFragment fragment = new MoneyRecordFragment();
        Bundle args = new Bundle();
        args.putInt("pageType",pageType);
        fragment.setArguments(args);
        return fragment;
    }

/**
 * Inflates view_empty with the RecyclerView's parent for layout params but without attaching it,
 * so the adapter can own it as its empty view. It needs initRecyclerView to have set adapter and
 * recyclerView first.
 */
private void showEmptyView3(String textTips) {
        ViewGroup parent = (ViewGroup) recyclerView.getParent();
        View emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.view_empty, parent, false);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText(textTips);
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getRequestTag() {
        return "MoneyRecordFragment";
    }

    /**
     * Fetches the exchange page at pageIndex; isRefresh true replaces the rows with the first
     * page, false appends the next page.
     */
    public void loadExchangeRecords(final boolean isRefresh) {
        Log.e("doGetListApi", "doGetListApi");
        ApiClient.getInstance().getExchangeCoinList("MoneyRecordFragment", pageIndex, new HttpCallback<List<ExchangeCoin>>() {
            @Override
            public void onResult(int code, String msg, List<ExchangeCoin> data) {
                // The spinner is stopped before the code check, so it ends on success and failure
                // alike; a refresh also re-enables load-more for the new first page.
                if (refreshLayout != null) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
                if (code == 200) {
                    if (isRefresh) {
                        // A null or empty first page puts the no-data text into the adapter's
                        // empty view.
                        if (data == null || data.size() == 0) {
                            showEmptyView3(getString(R.string.noDataAvailable));
                        } else {
                            adapter.setNewData(data);
                        }
                    } else {
                        if (data != null) {
                            // addData sends the insert notification itself, starting at the first
                            // new row, e.g. 10 existing plus 7 new notifies positions 10 to 16.
                            adapter.addData(data);
                        }
                    }
                    //列表数小于请求数，不再请求下一页
                    if (data != null && data.size() < 10) {
                        // Ten rows per page is assumed: 7 rows returned means the last page, so
                        // paging stops, while exactly 10 keeps it open; a null reply skips this
                        // check.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // Rolls back the increment from onLoadMore, e.g. page 2 failing returns
                    // pageIndex to 1 so the next pull requests page 2 again.
                    if (!isRefresh) pageIndex--;
                    ToastUtils.showToast(msg);
                    showEmptyView(msg);
                }
            }
        });
    }

    /**
     * Follows the same paging contract as loadExchangeRecords, but reads the withdraw log and
     * shows failures with showEmptyView3.
     */
    public void loadWithdrawRecords(final boolean isRefresh) {
        PromotionApi.getInstance().getWithdrawLog("MoneyRecordFragment",
                pageIndex,
                0,
                new HttpCallback<List<WithdrawForShare>>() {
                    @Override
                    public void onResult(int code, final String msg, List<WithdrawForShare> data) {
                        // On failure the refresh or load-more is finished before the method returns.
                        if (code != 200) {
                            // A failed load-more undoes its pageIndex increment here, matching the
                            // exchange loader.
                            if (isRefresh) refreshLayout.finishRefresh(); else { refreshLayout.finishLoadMore(); pageIndex--; }
                            showEmptyView3(msg);
                            return;
                        }
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                            refreshLayout.setEnableLoadMore(true);
                            if (data == null || data.size() == 0) {
                                withdrawList = data;
                                showEmptyView3(getString(R.string.noDataAvailable));
                            } else {
                                adapter.setNewData(data);

                            }
                        } else {
                            refreshLayout.finishLoadMore();
                            // An empty load-more page adds nothing, and the check below then ends
                            // paging because 0 is under 10.
                            if (data != null && data.size() > 0) {
                                adapter.addData(data);
                            }
                        }
                        // Only a non-null reply shorter than 10 rows ends paging, so a null
                        // load-more reply leaves load-more enabled.
                        if (data != null && data.size() < 10) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    public void readArguments(Bundle args) {
        if (args != null) {
            pageType = args.getInt("pageType");
        }
    }

    /**
     * Restarts at page 0 and always takes the refresh path, so the new first page replaces the old
     * rows.
     */
    public void reload() {
        pageIndex = 0;
        if (pageType == 3) {
            loadWithdrawRecords(true);
        } else {
            loadExchangeRecords(true);
        }
    }

    public void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        if (pageType == 3) {
            adapter = new com.chad.library.adapter.base.BaseQuickAdapter<WithdrawForShare, BaseViewHolder>(R.layout.item_exchangemoney, new ArrayList()) {
                @Override
                protected void convert(BaseViewHolder helper, WithdrawForShare item) {
                    // Each withdraw row shows the amount as a pink "-amount" span followed by the
                    // changeIntoGold text, the gold coins gained as "+n", and a status label.
                    double withdraw = item.getAmount();
                    SpanUtils spannel2 = new SpanUtils();
                    spannel2.append("-" + NumberFormats.formatMoney(withdraw)).
                            setForegroundColor(Color.parseColor("#FE548B"));
                    spannel2.append(getString(R.string.changeIntoGold)).
                            setForegroundColor(Color.parseColor("#280404"));
                    helper.setText(com.pandalive.ulive.R.id.tv_des, spannel2.create());
                    helper.setText(R.id.tv_data, DateUtils.formatDateTime(item.getUpdateTime()));
                    helper.setText(R.id.tv_exchangemoney, "+" +item.getGoldCoin());
                    String str = "";
                    // Status 0, 1 and 2 map to pending, passed and rejected labels; any other
                    // value leaves str empty, so tv_money is blanked.
                    switch (item.getStatus()) {
                        case 0://待审核
                            str = mContext.getString(R.string.pending_review);
                            break;
                        case 1://已通过
                            str = mContext.getString(R.string.passed);
                            break;
                        case 2://已拒绝
                            str = mContext.getString(R.string.rejected);
                            break;
                    }
                    helper.setText(R.id.tv_money, str);
                }
            };
        } else {
            adapter = new com.chad.library.adapter.base.BaseQuickAdapter<ExchangeCoin, BaseViewHolder>(R.layout.item_exchangemoney, new ArrayList()) {
                @Override
                protected void convert(BaseViewHolder helper, ExchangeCoin item) {
                    // Each exchange row shows the anchor coins spent as "-n", and shows the result
                    // coins as "+n" in tv_exchangemoney and as a plain number in tv_money.
                    long withdraw = item.getAnchorCoin();
                    SpanUtils spannel2 = new SpanUtils();
                    spannel2.append("-" + withdraw).
                            setForegroundColor(Color.parseColor("#FE548B"));
                    helper.setText(com.pandalive.ulive.R.id.tv_des, spannel2.create());
                    helper.setText(R.id.tv_data, DateUtils.formatDateTime(item.getCreateTime()));
                    helper.setText(R.id.tv_exchangemoney, "+" +item.getResultCoin());
                    helper.setText(R.id.tv_money, ""+item.getResultCoin());
                }
            };
        }
        recyclerView.setAdapter(adapter);
        // For pageType 2 pull-to-refresh is disabled and no refresh listener is set; load-more is
        // wired for every type.
        refreshLayout.setEnableRefresh(pageType == 2 ? false : true);
        if (pageType != 2) refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    /**
     * Must run after readArguments, because initRecyclerView and the first load both branch on
     * pageType.
     */
    public void initViews(View rootView) {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.rv_);
        initRecyclerView();
        if (pageType == 3) {// 3分享记录
            loadWithdrawRecords(true);
        } else {
            loadExchangeRecords(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The check keeps a re-attached fragment from being registered twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.layout_recycle_view_with_refresh, container, false);
        // Arguments are read before initViews so that the adapter type and the loader both match
        // pageType.
        readArguments(getArguments());
        initViews(rootView);
        return this.rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread so reload can touch views; only event type 92 has an effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.getType()) {
            case 92:
                reload();
                break;
        }

    }

    //下拉刷新
    private void onRefresh(RefreshLayout refreshLayout) {
        reload();
    }

    //上拉刷新
    private void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page before the request; whichever loader runs decrements it again if
        // the load fails.
        pageIndex++;
        if (pageType == 3) {
            loadWithdrawRecords(false);
        } else {
            loadExchangeRecords( false);
        }
    }
}
