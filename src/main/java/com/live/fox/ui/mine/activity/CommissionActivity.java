/*
 * Commission report screen with two independent date-range queries. The first is a list filtered
 * by the text in the proxy field and the top date pair. The second is a column chart in a popup,
 * driven by the second date pair. Both go through getCommissionReport with the type extra (null
 * when opened with start): the list passes an empty mode plus the entered text, and the chart
 * passes "chart" with empty text. The date text views are the only store of the ranges and are
 * read when each request is made. Quick-range buttons and the date picker write into them and
 * reload the list, while the chart's range tabs only set dates and highlight a tab.
 */
package com.live.fox.ui.mine.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.client.ApiBase;
import api.client.ApiClient;
import app.state.AppConstants;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.YongjinRePort;
import com.live.fox.utils.ClickThrottle;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.StatusBarUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;

public class CommissionActivity extends BaseHeadActivity {

    View viewTop;
    TextView tvStartTime;
    TextView tvEndTime;


    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    BaseQuickAdapter adapter;


    EditText etProxy;
    TextView tvMonth2, tvShangMonth2;
    TextView tvStartTime2;
    TextView tvEndTime2;
    TextView tvNowWeek2;
    TextView tvShangWeek2;

    private ColumnChartData columnChartData;//柱图数据
    private ColumnChartView chartView;
    LinearLayout chartLayout;

    /**
     * Index of the highlighted chart range tab: 0 to 3 map to tvNowWeek2, tvShangWeek2, tvMonth2
     * and tvShangMonth2, and -1 means none is highlighted yet.
     */
    int selectedTab = -1;
    /**
     * Read from the "type" extra in initView; it stays null when the screen is opened through
     * start rather than startWithType.
     */
    String type;

    /**
     * Used only for the initial list dates. Dates picked later are written without zero padding,
     * so both text shapes can reach the request.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Passed to setHasLabels for each real column; barValuesEnabled below feeds
     * setHasLabelsOnlyForSelected, and both stay true.
     */
    private boolean barLabelsEnabled = true;
    private boolean barValuesEnabled = true;

    public static void start(Context context) {
        AppConstants.isReconnecting = true;
        Intent starter = new Intent(context, CommissionActivity.class);
        context.startActivity(starter);
    }

    public static void startWithType(Context context, String type) {
        AppConstants.isReconnecting = true;
        Intent starter = new Intent(context, CommissionActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    public String getRequestTag() {
        return "CommissionActivity";
    }

    private void initView() {
        // type must be read before loadChart and loadList run at the end of initView, because both
        // send it.
        type = getIntent().getStringExtra("type");
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightMode(this, false);
        setTitleWithPadding(getString(R.string.yongjinbaobiao), true);

        setRightIcon(R.drawable.ic_proxy_service);
        setRightTextColor("#D786EA");
        setRightText(getString(R.string.services));
        rightIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivity.start(getContext());
            }
        });
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivity.start(getContext());
            }
        });

        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rv_);

        viewTop = findViewById(R.id.mViewTop);
        chartView = findViewById(R.id.chart);

        etProxy = findViewById(R.id.mEditProxy);
        tvStartTime = findViewById(R.id.mTvStartTime);
        tvEndTime = findViewById(R.id.mTvEndTime);

        chartLayout = findViewById(R.id.mLinChart);
        tvStartTime2 = findViewById(R.id.mTvStartTime2);
        tvEndTime2 = findViewById(R.id.mTvEndTime2);
        tvNowWeek2 = findViewById(R.id.mTvNowWeek2);
        tvShangWeek2 = findViewById(R.id.mTvShangWeek2);
        tvMonth2 = findViewById(R.id.mTvMonth2);
        tvShangMonth2 = findViewById(R.id.mTvShangMonth2);

        // The list range starts as today to today, while the chart range starts at the month
        // bounds that DateUtils returns.
        tvStartTime.setText(DateUtils.formatCurrentTime(simpleDateFormat));
        tvEndTime.setText(DateUtils.formatCurrentTime(simpleDateFormat));

        tvStartTime2.setText(DateUtils.getCurrentMonthFirstDay());
        tvEndTime2.setText(DateUtils.getCurrentMonthLastDay());

        // The activity itself is the listener for these views, so every one of these clicks goes
        // through the throttled onClick below.
        findViewById(R.id.mTvSearch).setOnClickListener(this);
        findViewById(R.id.mTvNowDay).setOnClickListener(this);
        findViewById(R.id.mTvYesterDay).setOnClickListener(this);
        findViewById(R.id.mTvNowWeek).setOnClickListener(this);
        findViewById(R.id.mTvShangWeek).setOnClickListener(this);
        findViewById(R.id.mTvMonth).setOnClickListener(this);
        findViewById(R.id.mTvShangMonth).setOnClickListener(this);

        findViewById(R.id.mTvSearch2).setOnClickListener(this);
        findViewById(R.id.mTvNowWeek2).setOnClickListener(this);
        findViewById(R.id.mTvShangWeek2).setOnClickListener(this);
        findViewById(R.id.mTvMonth2).setOnClickListener(this);
        findViewById(R.id.mTvShangMonth2).setOnClickListener(this);

        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvStartTime2.setOnClickListener(this);
        tvEndTime2.setOnClickListener(this);

        // mImgMore opens the chart popup and mViewBg, its backdrop, closes it. Visibility is the
        // only popup state.
        findViewById(R.id.mImgMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chartLayout.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.mViewBg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chartLayout.setVisibility(View.GONE);
            }
        });

        // initRecyclerView also starts a silent chart load, so two report requests are sent at
        // startup.
        initRecyclerView();
        loadList();

    }

    /**
     * Builds one single-value column per report entry, with height live + game. Its label is the
     * fanyong text plus that sum to two decimals, and the x label is the entry's date as
     * month-day.
     */
    private void renderChart(List<YongjinRePort> data) {
        int size = data.size();
        // Entries below three are padded with invisible columns: 1 entry gives 2 fillers, 2 give
        // 1, and 5 give none.
        int needFillCount = size < 3 ? (3 - size) : 0;
        List<Column> columnValues = new ArrayList<>();

        Axis xAxis = new Axis();
        xAxis.setHasTiltedLabels(true);
        List<AxisValue> axisValues = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            YongjinRePort item = data.get(i);
            List<SubcolumnValue> values = new ArrayList<>();
            SubcolumnValue value = new SubcolumnValue((float) (item.getLive() + item.getGame()),
                    Color.parseColor("#1A78FF"));
            value.setLabel(getString(R.string.fanyong) + NumberFormats.formatTwoDecimals(item.getLive() + item.getGame()));
            values.add(value);
            Column column = new Column(values);
            column.setHasLabels(barLabelsEnabled);
            column.setHasLabelsOnlyForSelected(barValuesEnabled);
            columnValues.add(column);

            AxisValue axisValue = new AxisValue(i);
            axisValue.setLabel(DateUtils.toMonthDay(item.getDate()));
            axisValues.add(axisValue);
        }

        // pad with transparent columns so at least three are shown
        for (int i = 0; i < needFillCount; i++) {
            List<SubcolumnValue> values = new ArrayList<>();
            SubcolumnValue value = new SubcolumnValue(0f,
                    Color.parseColor("#00ffffff"));
            value.setLabel("");
            values.add(value);
            Column column = new Column(values);
            column.setHasLabels(false);
            column.setHasLabelsOnlyForSelected(false);
            columnValues.add(column);
            AxisValue axisValue = new AxisValue(i);
            axisValue.setLabel("");
            axisValues.add(axisValue);
        }
        columnChartData = new ColumnChartData(columnValues);
        xAxis.setValues(axisValues);
        Axis axisY = new Axis().setHasLines(true);
        columnChartData.setAxisXBottom(xAxis);
        columnChartData.setAxisYLeft(axisY);
        columnChartData.setFillRatio(0.5f);

        // The integer division happens before the float conversion: 3 values give 1, 7 give 2
        // rather than 2.33, and 12 give 4. Padding keeps the count at 3 or more, so the value is
        // never below 1.
        float maxZoom = axisValues.size() / 3;
        chartView.setMaxZoom(maxZoom);

        chartView.setColumnChartData(columnChartData);
        // Starts from a copy of the full viewport, so the vertical range is kept and only the x
        // window is narrowed to -1..2. That puts only the first columns in the initial view.
        Viewport v = new Viewport(chartView.getMaximumViewport());
        v.left = -1;
        v.right = 2;
        chartView.setCurrentViewport(v);

    }

    /**
     * The layout argument is unused; completion is signalled by the finishRefresh calls in
     * loadList's callback.
     */
    private void reloadList(RefreshLayout refreshLayout) {
        loadList();

    }

    /**
     * DatePicker months are 0-based, hence +1. The list is reloaded even when the picked view
     * belongs to the chart pair.
     */
    private void applyDate(TextView clickedTextView, DatePicker view, int year, int month, int dayOfMonth) {
        clickedTextView.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
        loadList();
    }

    /**
     * First restores the unselected background of the tab recorded in selectedTab, then highlights
     * the new one and records it. Any value outside 0 to 3, such as the initial -1, matches no
     * case and changes nothing.
     */
    private void selectTab(int index) {
        switch (selectedTab) {
            case 0:
                tvNowWeek2.setBackgroundResource(R.drawable.ic_pop_commisson_unsel);
                break;
            case 1:
                tvShangWeek2.setBackgroundResource(R.drawable.ic_pop_commisson_unsel);
                break;
            case 2:
                tvMonth2.setBackgroundResource(R.drawable.ic_pop_commisson_unsel);
                break;
            case 3:
                tvShangMonth2.setBackgroundResource(R.drawable.ic_pop_commisson_unsel);
                break;
        }
        switch (index) {
            case 0:
                tvNowWeek2.setBackgroundResource(R.drawable.ic_pop_commisson_sel);
                break;
            case 1:
                tvShangWeek2.setBackgroundResource(R.drawable.ic_pop_commisson_sel);
                break;
            case 2:
                tvMonth2.setBackgroundResource(R.drawable.ic_pop_commisson_sel);
                break;
            case 3:
                tvShangMonth2.setBackgroundResource(R.drawable.ic_pop_commisson_sel);
                break;
        }
        selectedTab = index;
    }

    /**
     * showLoading false is used for the first load from initRecyclerView, where loadList's own
     * dialog follows right after.
     */
    public void loadChart(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        String startTime = tvStartTime2.getText().toString().trim();
        String endTime = tvEndTime2.getText().toString().trim();

        ApiBase.createParams();
        ApiClient.getInstance().getCommissionReport(type, "chart", "", startTime, endTime, new HttpCallback<List<YongjinRePort>>() {
            @Override
            public void onResult(int code, String msg, List<YongjinRePort> data) {
                if (showLoading) {
                    dismissLoadingDialog();
                }

                // The chart is shown only for a 200 response with at least one entry. INVISIBLE
                // rather than GONE keeps its space in the popup layout.
                if (code == 200 && data != null && data.size() > 0) {
                    chartView.setVisibility(View.VISIBLE);
                    renderChart(data);
                } else {
                    chartView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Filters are read from the views at call time, so callers set the text first and then call
     * this. The loading dialog is always shown and is dismissed at the top of the callback.
     */
    public void loadList() {
        String ret = etProxy.getText().toString().trim();
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        showLoading();
        ApiBase.createParams();
        ApiClient.getInstance().getCommissionReport(type, "", ret, startTime, endTime, new HttpCallback<List<YongjinRePort>>() {
            @Override
            public void onResult(int code, String msg, List<YongjinRePort> data) {
                dismissLoadingDialog();
                if (code == 200) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishRefresh();
                    // A null or empty result clears the list before the zanwujilu empty view is
                    // shown.
                    if (data == null || data.size() == 0) {
                        adapter.setNewData(data);
                        showEmptyMessage(getString(R.string.zanwujilu));
                    } else {
                        if (data.size() == 0) {
                            adapter.setNewData(data);
                            showEmptyMessage(getString(R.string.zanwujilu));
                        } else {
                            adapter.setNewData(data);
                        }
                        adapter.setNewData(data);
                    }

                } else {
                    // On failure the previous rows stay in the adapter. The server message lands
                    // in the empty view, which is visible only if the list is already empty.
                    showEmptyMessage(msg);
                }

                // Runs for every outcome, so the pull indicator stops even after a failed request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // A throttled click is dropped silently. That covers every view routed here, date fields
        // included.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.mTvNowDay:
                tvStartTime.setText(DateUtils.getToday());
                tvEndTime.setText(DateUtils.getToday());
                loadList();

                break;
            case R.id.mTvYesterDay:
                tvStartTime.setText(DateUtils.getYesterday());
                tvEndTime.setText(DateUtils.getYesterday());
                loadList();

                break;
            case R.id.mTvNowWeek:
                tvStartTime.setText(DateUtils.getWeekStartMonday());
                tvEndTime.setText(DateUtils.getNextWeekSunday());
                loadList();


                break;
            case R.id.mTvShangWeek:
                tvStartTime.setText(DateUtils.getThisWeekMonday());
                tvEndTime.setText(DateUtils.getThisWeekSunday());
                loadList();

                break;
            case R.id.mTvMonth:
                tvStartTime.setText(DateUtils.getMonthFirstDay());
                tvEndTime.setText(DateUtils.getMonthLastDay());
                loadList();

                break;
            case R.id.mTvShangMonth:
                tvStartTime.setText(DateUtils.getLastMonthFirstDay());
                tvEndTime.setText(DateUtils.getLastMonthLastDay());
                loadList();

                break;
            // Closes the popup before reloading, so the chart is redrawn with the second date pair
            // while hidden.
            case R.id.mTvSearch2:
                chartLayout.setVisibility(View.GONE);
                loadChart(true);

                break;
            case R.id.mTvSearch:
                loadList();

                break;
            // The chart tabs only set dates and highlight; the chart is fetched again only when
            // mTvSearch2 is pressed.
            case R.id.mTvNowWeek2:
                tvStartTime2.setText(DateUtils.getWeekStartMonday());
                tvEndTime2.setText(DateUtils.getNextWeekSunday());
                selectTab(0);

                break;
            case R.id.mTvShangWeek2:
                tvStartTime2.setText(DateUtils.getThisWeekMonday());
                tvEndTime2.setText(DateUtils.getThisWeekSunday());
                selectTab(1);

                break;
            case R.id.mTvMonth2:
                tvStartTime2.setText(DateUtils.getMonthFirstDay());
                tvEndTime2.setText(DateUtils.getMonthLastDay());
                selectTab(2);

                break;
            case R.id.mTvShangMonth2:
                tvStartTime2.setText(DateUtils.getLastMonthFirstDay());
                tvEndTime2.setText(DateUtils.getLastMonthLastDay());
                selectTab(3);

                break;
            case R.id.mTvEndTime:
                showDatePicker(tvEndTime);
                break;
            case R.id.mTvStartTime:
                showDatePicker(tvStartTime);
                break;
            case R.id.mTvEndTime2:
                showDatePicker(tvEndTime2);
                break;
            case R.id.mTvStartTime2:
                showDatePicker(tvStartTime2);
                break;
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commison);
        initView();
    }

    /**
     * Rows show nickname, the date (in mTvfanyong), and the game and live amounts as money. Load
     * more is turned off because the list is one unpaged request.
     */
    public void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseQuickAdapter<YongjinRePort, BaseViewHolder>(R.layout.item_commission_list, new ArrayList<YongjinRePort>()) {
            @Override
            protected void convert(BaseViewHolder helper, YongjinRePort item) {
                helper.setText(R.id.mTvName, item.getNickname());
                helper.setText(R.id.mTvfanyong, item.getDate());
                helper.setText(R.id.mTvGame, NumberFormats.formatMoney(item.getGame()));
                helper.setText(R.id.mTvLive, NumberFormats.formatMoney(item.getLive()));
            }
        };

        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> reloadList(layout));
        refreshLayout.setEnableLoadMore(false);

        loadChart(false);
    }

    /**
     * Same as the block list version, but it also sets the ic_nodata image; it is rebuilt on each
     * call.
     */
    private void showEmptyMessage(String msg) {
        ViewGroup parent = (ViewGroup) recyclerView.getParent();
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, parent, false);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText(msg);
        ImageView mImageView = emptyView.findViewById(R.id.mImageView);
        mImageView.setImageResource(R.drawable.ic_nodata);
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }

    /**
     * The picker opens on today in the default locale, and its max date of now blocks future
     * dates. The chosen date goes to applyDate with the tapped view.
     */
    private void showDatePicker(TextView clickedTextView) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        DatePickerDialog datePickerDialog;
        datePickerDialog = new DatePickerDialog(getContext(), R.style.dataPicker, (view, year, month, dayOfMonth) -> applyDate(clickedTextView, view, year, month, dayOfMonth),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

}
