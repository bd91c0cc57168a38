/*
 * Lists bets page by page for the uid in the intent, using two pieces of state. period is an index
 * into both PERIODS and periodNames; page is the next page to request. load(true) resets page to 0
 * and replaces the list, load(false) appends, and each success advances page. Pull-to-refresh,
 * load-more and the period popup all end in load. The static methods take the activity as their
 * first argument and reach its private fields directly.
 */
package com.live.fox.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.MsgBetRecorderBean;
import com.live.fox.data.entity.MyTouzuBean;
import com.live.fox.ui.view.GamePopupWindow;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.NumberFormats;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.client.LotteryApi;
import app.dialog.DialogHelper;
import app.state.AppConstants;

/**
 * The user's lottery bets over a period (today, yesterday, 3 days, 7 days, this month), picked from
 * a popup under the period bar; pull to refresh, scroll for more pages, tap a bet for its details.
 */
public class MyGameRecordActivity extends BaseHeadActivity {
    private static final String TAG = "MyGameRecordActivity";
    /** The period codes the bet history takes, in the popup's order. */
    private static final String[] PERIODS = {"1", "2", "3", "4", "5"};

    private long uid;
    /**
     * Index 0 to 4 into PERIODS and periodNames; it starts at 0, the first period.
     */
    private int period;
    /**
     * The next page to ask for, not the last one loaded.
     */
    private int page;
    private TextView periodView;
    private SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<MyTouzuBean, BaseViewHolder> adapter;
    private GamePopupWindow popup;

    public static void start(Context context, long uid) {
        AppConstants.isReconnecting = true;
        context.startActivity(new Intent(context, MyGameRecordActivity.class).putExtra("uid", uid));
    }

    @Override
    public String getRequestTag() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_game_record);
        setTitleWithPadding(getString(R.string.mine_item_game), false);
        // A missing uid extra gives 0.
        uid = getIntent().getLongExtra("uid", 0);
        periodView = findViewById(R.id.tv_record_period);
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView list = findViewById(R.id.rv_);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<MyTouzuBean, BaseViewHolder>(R.layout.item_my_game_record, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, MyTouzuBean bet) {
                helper.setText(R.id.tv_record_name, bet.getNickName() + " " + bet.getExpect());
                helper.setText(R.id.tv_record_bet, NumberFormats.formatMoney(bet.getBetAmount()));
                helper.setText(R.id.tv_record_profit, NumberFormats.formatMoney(bet.getRealProfitAmount()));
                helper.setText(R.id.tv_record_time, DateUtils.formatDateTime(bet.getCreateTime()));
            }
        };
        adapter.setOnItemClickListener(new MyGameRecordItemClickListener(this));
        list.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new MyGameRecordRefreshListener(this));
        // Load-more appends the next page to what is shown.
        refreshLayout.setOnLoadMoreListener(layout -> load(false));

        popup = new GamePopupWindow(this);
        popup.setItems(periodNames());
        popup.setOnItemClickListener(new MyGameRecordSelectionListener(this));
        popup.setOnDismissClickListener(new MyGameRecordDialogCallback(this));
        periodView.setOnClickListener(v -> {
            periodView.setSelected(true);
            popup.showAsDropDown(periodView);
        });
        // Before any pick, period is 0, so the bar shows the first name.
        periodView.setText(periodNames().get(period));
        load(true);
    }

    /**
     * The order must match PERIODS, since one index selects both the label and the code sent.
     */
    private List<String> periodNames() {
        return Arrays.asList(getString(R.string.today), getString(R.string.zuotian), getString(R.string.jisantian),
                getString(R.string.jiqitian), getString(R.string.month));
    }

    private void load(boolean refresh) {
        // For example, a refresh asks for page 0; its success sets page to 1, so the next
        // load-more asks for 1 and then 2.
        if (refresh) page = 0;
        LotteryApi.getInstance().getLotteryDetailsHistory(TAG, null, uid, "", PERIODS[period], page,
                new HttpCallback<MsgBetRecorderBean>() {
                    @Override
                    public void onResult(int code, String msg, MsgBetRecorderBean data) {
                        // The matching indicator stops before the code check, so a failed request
                        // also ends the spinner.
                        if (refresh) refreshLayout.finishRefresh(); else refreshLayout.finishLoadMore();
                        if (code != 200) {
                            showToast(true, msg, 0);
                            return;
                        }
                        // A missing body or list counts as empty, so a refresh with no data clears
                        // the list and load-more adds nothing.
                        List<MyTouzuBean> bets = data == null || data.getResultList() == null ? new ArrayList<>() : data.getResultList();
                        if (refresh) adapter.setNewData(bets); else adapter.addData(bets);
                        // Advanced only on success, so a failed load-more asks for the same page
                        // again next time.
                        page++;
                    }
                });
    }

    static void onRefreshRecords(MyGameRecordActivity activity, RefreshLayout refreshLayout) {
        activity.load(true);
    }

    /** A period picked in the popup: the list reloads for it. */
    static void selectItem(MyGameRecordActivity activity, int position) {
        // The popup position is used directly as the index; position 2 sends PERIODS[2], "3".
        activity.period = position;
        activity.periodView.setText(activity.periodNames().get(position));
        activity.popup.dismiss();
        // Changing the period always restarts from page 0 and replaces the list.
        activity.load(true);
    }

    static void handleDismiss(MyGameRecordActivity activity) {
        // Clears the selected state that opening the popup set on the period bar.
        activity.periodView.setSelected(false);
    }

    /** A bet's details: its draw, time, stake, multiple and result. */
    static void handleItemClick(MyGameRecordActivity activity, BaseQuickAdapter adapter, View view, int position) {
        // The adapter holds only MyTouzuBean items, so the cast matches the data set in load.
        MyTouzuBean bet = (MyTouzuBean) adapter.getItem(position);
        // Four lines: name and draw number, time, stake with its multiple, and the real profit.
        String details = bet.getNickName() + " " + bet.getExpect() + "\n" + DateUtils.formatDateTime(bet.getCreateTime())
                + "\n" + NumberFormats.formatMoney(bet.getBetAmount()) + " x" + bet.getTimes()
                + "\n" + NumberFormats.formatMoney(bet.getRealProfitAmount());
        DialogHelper.showMessageDialog(activity, activity.getString(R.string.mine_item_game), details,
                activity.getString(R.string.confirm), (v, dialog) -> dialog.dismiss());
    }
}
