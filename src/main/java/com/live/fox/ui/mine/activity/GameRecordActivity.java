/*
 * Shows third-party game records grouped by platform for a date typed into a header field and an
 * optional filter text, with the bet and profit totals above the list. initView binds the views,
 * fills the date field with the current year and month, builds the list through setupList and then
 * calls loadRecords. loadRecords sends the filter text and date text as they are, sums the
 * returned items into the totals and replaces the adapter data. Picking a date, tapping search or
 * pulling to refresh reloads the list. Tapping a row opens its order detail with the same date
 * text.
 */
package com.live.fox.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.live.fox.data.entity.ThirdGameRecordItem;
import com.live.fox.utils.ClickThrottle;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.StatusBarUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.state.AppConstants;
import api.client.ApiClient;
import api.RequestHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own click listener, so the date field and the search button both go through onClick.
 */
public class GameRecordActivity extends BaseHeadActivity {

    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    /**
     * Its trimmed text is the first argument of the records request. An empty field is sent as an
     * empty string.
     */
    EditText proxyInput;

    /**
     * Holds the query date as plain text. It starts as "yyyy-MM" and becomes "y-M-d" without zero
     * padding once a date is picked. Requests and the detail screen both read it back from here.
     */
    TextView startTimeView;

    TextView profitView;

    TextView betView;

    /**
     * Raw-typed list adapter. Each load replaces its data as a whole rather than appending to it.
     */
    BaseQuickAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView finds every view by id.
        setContentView(R.layout.activity_game2_record);
        initView();
    }


    @SuppressLint("SetTextI18n")
    private void initView() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setDarkFont(this, false);
        setTitleWithPadding(getString(R.string.gamerecord), true);
        setRightIcon(R.drawable.ic_proxy_service);
        setRightTextColor("#D786EA");
        setRightText(getString(R.string.services));

        // The service icon and the text beside it open the same message screen.
        rightIconView.setOnClickListener(view -> {
            MessageActivity.start(getContext());
        });

        rightTextView.setOnClickListener(view -> {
            MessageActivity.start(getContext());
        });

        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rv_);
        proxyInput = findViewById(R.id.mEditProxy);
        startTimeView = findViewById(R.id.mTvStartTime);
        profitView = findViewById(R.id.mTvTotal);
        betView = findViewById(R.id.mTvxiazhu);
        // The first query uses only year and month, in "yyyy-MM" form.
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        startTimeView.setText(DateUtils.formatCurrentTime(simpleDateFormat));
        startTimeView.setOnClickListener(this);
        findViewById(R.id.mTvSearch).setOnClickListener(this);
        // setupList must run before the first load, because the response callback uses the adapter
        // and the refresh layout.
        setupList();
        loadRecords(true);
    }

    @Override
    public String getRequestTag() {
        return "GameRecordActivity";
    }

    public void loadRecords(boolean isRefresh) {
        String s = proxyInput.getText().toString().trim();
        String simpleDateFormat = startTimeView.getText().toString().trim();
        // The loading dialog is dismissed first thing in the callback, whatever the outcome.
        showLoading();
        RequestHelper.prepare();
        ApiClient.getInstance().getThirdGameRecords(s, simpleDateFormat, new HttpCallback<List<ThirdGameRecordItem>>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResult(int code, String message, List<ThirdGameRecordItem> data) {
                GameRecordActivity.this.dismissLoadingDialog();
                if(data != null){
                    LogUtils.w(code + "," + message + "," + new Gson().toJson(data));
                }
                // A 200 code with items sums bet and profit over all of them. For example, bets of
                // 10 and 5.5 with profits of -3 and 2 show totals of 15.5 and -1. Any other code
                // leaves the previous totals and rows in place and shows only the message.
                if (code == 200) {
                    refreshLayout.finishRefresh();
                    if (data != null && data.size() != 0) {
                        List<ThirdGameRecordItem> list = data;
                        double totalBet = 0;
                        double totalProfit = 0;
                        for (int i = 0; i < list.size(); i++){
                            ThirdGameRecordItem item = list.get(i);
                            totalBet += item.getBet();
                            totalProfit += item.getProfit();
                        }
                        betView.setText(getString(R.string.xiabetmoney) + NumberFormats.formatMoney(totalBet));
                        profitView.setText(getString(R.string.zhongjianmoney) + NumberFormats.formatMoney(totalProfit));
                        adapter.setNewData(data);
                    }else {
                        // An empty or null list resets both totals to "0", clears the rows and
                        // shows the no-records message.
                        betView.setText(getString(R.string.xiabetmoney) + "0");
                        profitView.setText(getString(R.string.zhongjianmoney) + "0");
                        adapter.setNewData(data);
                        showEmptyView(getString(R.string.zanwujilu));
                    }
                } else {
                    showEmptyView(message);
                }
                // Both indicators are stopped on every response so the refresh header never stays
                // stuck.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    public void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseQuickAdapter<ThirdGameRecordItem, BaseViewHolder>(R.layout.item_third_game_record, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, ThirdGameRecordItem item) {
                helper.setText(R.id.mTvName, item.getGamePlatform());
                // The bet count goes through the same money formatter as the amounts.
                helper.setText(R.id.Conut, NumberFormats.formatMoney(item.getBetNum()));
                helper.setText(R.id.mTvBet, NumberFormats.formatMoney(item.getBet()));
                helper.setText(R.id.mTvProfit, NumberFormats.formatMoney(item.getProfit()));
                ImageView icon = helper.getView(R.id.mImg);
                ImageLoader.loadDefaultSize(GameRecordActivity.this.getContext(), item.getLog(), icon);
            }
        };
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the last successful
                // response.
                ThirdGameRecordItem itemData = (ThirdGameRecordItem)adapter.getData().get(position);
                String simpleDateFormat = startTimeView.getText().toString().trim();
                GameThirdOrderActivity.start(GameRecordActivity.this.getContext(), itemData, simpleDateFormat);
            }
        });

        refreshLayout.setOnRefreshListener(layout -> loadRecords(true));
        // Load-more is disabled because each request returns the whole list at once.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onClick(View v) {
        // Taps arriving too fast after the previous one are dropped, so a double tap cannot send
        // two requests.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.mTvStartTime:
                showDatePicker(startTimeView);
                break;
            case R.id.mTvSearch:
                loadRecords(true);
                break;
        }
    }

    private void onDateSet(TextView textView, DatePicker datePicker, int y, int m, int d) {
        // DatePicker months are 0-based, so index 0 is shown as "1".
        int mQuarter = m + 1;
        textView.setText(y + "-" + mQuarter + "-" + d);
        // A reload starts as soon as a date is picked, with the new text as the query.
        loadRecords(true);
    }

    private void showEmptyView(String message) {
        // The parent is passed only for layout parameters and the view is not attached to it. The
        // adapter shows the view when its data is empty.
        ViewGroup parent = (ViewGroup) recyclerView.getParent();
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, parent, false);
        TextView textView = empty.findViewById(R.id.tv_empty);
        textView.setText(message);
        ((ImageView) empty.findViewById(R.id.mImageView)).setImageResource(R.drawable.ic_nodata);
        adapter.setEmptyView(empty);
        adapter.notifyDataSetChanged();
    }

    private void showDatePicker(TextView textView) {
        // The dialog opens on the current day in the default locale.
        final Calendar calendar = Calendar.getInstance(Locale.getDefault());

        final DatePickerDialog dialog = new DatePickerDialog(
                getContext(),
                R.style.dataPicker,
                (picker, year, month, dayOfMonth) -> onDateSet(textView, picker, year, month, dayOfMonth),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        DatePicker picker = dialog.getDatePicker();
        // Dates later than now cannot be picked.
        picker.setMaxDate(System.currentTimeMillis());
        dialog.show();
    }
    public static void start(Context context) {
        // Sets the shared AppConstants.isReconnecting flag to true before opening the screen.
        AppConstants.isReconnecting = true;
        context.startActivity(new Intent(context, GameRecordActivity.class));
    }
}
