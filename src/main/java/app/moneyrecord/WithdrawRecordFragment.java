/*
 * Shows a paged list of withdrawal records from PromotionApi, filtered by the type stored in the
 * arguments. Pull-to-refresh and reload fetch page 0 and replace the rows. Load-more asks for the
 * page after the last one that succeeded and appends it. The page field is the only state shared
 * between calls, and it moves only on a 200 answer.
 */
package app.moneyrecord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.BaseFragment;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.WithdrawForShare;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.NumberFormats;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import api.client.PromotionApi;

/**
 * The user's withdrawals of one kind (the type given to newInstance: 1 balance, 2 anchor income,
 * 3 promotion income, 0 all), newest first, with the card or address, the amount and the review
 * state.
 */
public class WithdrawRecordFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<WithdrawForShare, BaseViewHolder> adapter;
    /**
     * Read from the arguments in onCreateView; requireArguments throws if the fragment was not
     * created through newInstance.
     */
    private int type;
    /**
     * Index of the last page that loaded successfully; it is 0 after a refresh.
     */
    private int page;

    public static WithdrawRecordFragment newInstance(int type) {
        WithdrawRecordFragment fragment = new WithdrawRecordFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getRequestTag() {
        return "WithdrawRecordFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recycle_view_with_refresh, container, false);
        type = requireArguments().getInt("type");
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<WithdrawForShare, BaseViewHolder>(R.layout.item_exchangemoney, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, WithdrawForShare item) {
                helper.setText(R.id.tv_des, item.getCardNo());
                helper.setText(R.id.tv_data, DateUtils.formatDateTime(item.getUpdateTime()));
                helper.setText(R.id.tv_exchangemoney, "-" + NumberFormats.formatMoney(item.getAmount()));
                // Status 1 shows passed, 2 shows rejected, and any other value shows pending
                // review.
                helper.setText(R.id.tv_money, item.getStatus() == 1 ? R.string.passed
                        : item.getStatus() == 2 ? R.string.rejected : R.string.pending_review);
            }
        };
        recyclerView.setAdapter(adapter);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(layout -> load(true));
        refreshLayout.setOnLoadMoreListener(layout -> load(false));
        load(true);
        return rootView;
    }

    /** Loads the first page again. */
    public void reload() {
        load(true);
    }

    private void load(boolean refresh) {
        // For example, with page at 2 a load-more asks for page 3, while a refresh always asks for
        // page 0.
        final int requested = refresh ? 0 : page + 1;
        PromotionApi.getInstance().getWithdrawLog(getRequestTag(), requested, type, new HttpCallback<List<WithdrawForShare>>() {
            @Override
            public void onResult(int code, String msg, List<WithdrawForShare> data) {
                // Both finishers are called whichever gesture started the load, so neither
                // indicator is left spinning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (code == 200) {
                    // Because page moves only on success, a failed load-more asks for the same
                    // page again next time.
                    page = requested;
                }
                if (code != 200) {
                    showToast(false, msg);
                } else if (refresh) {
                    // A refresh replaces the rows with whatever arrived, while a load-more appends
                    // only a non-null list.
                    adapter.setNewData(data);
                } else if (data != null) {
                    adapter.addData(data);
                }
                // Fewer than 10 rows, or none, ends load-more; for example, page 3 returning 7
                // rows appends them and shows no more data.
                if (code == 200 && (data == null || data.size() < 10)) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }
}
