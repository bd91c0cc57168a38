/*
 * Searches proxy deposit records by an optional user ID and a date range. The range is kept as
 * text in two TextViews, which loadList reads each time it runs. The user sets the range with a
 * date picker for either end, or with preset buttons that write both ends. Each change, the search
 * button and pull-to-refresh all call loadList, and the response replaces the list or sets an
 * empty-state message.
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
import com.live.fox.data.entity.DaicunBean;
import com.live.fox.utils.ClickThrottle;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.StatusBarUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import api.client.ApiClient;
import app.state.AppConstants;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

@SuppressLint("NonConstantResourceId")
public class ProxyCunRecordActivity extends BaseHeadActivity {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Hold the start and end of the search range as displayed text. loadList sends exactly this
     * text, so anything written here becomes the query.
     */
    TextView startTimeText, endTimeText;
    /**
     * Optional user ID filter. When left blank it goes to the server as an empty string.
     */
    EditText uidEdit;

    private void initView() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, false);
        setTitleWithPadding(getString(R.string.daicunjilu), true);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rv_);
        startTimeText = findViewById(R.id.mTvStartTime);
        endTimeText = findViewById(R.id.mTvEndTime);
        uidEdit = findViewById(R.id.mEditUid);

        // Both ends start at today, so the first load, run at the end of initView, covers only the
        // current day.
        startTimeText.setText(DateUtils.getToday());
        endTimeText.setText(DateUtils.getToday());

        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        findViewById(R.id.mTvSearch).setOnClickListener(this);
        findViewById(R.id.mTvNowDay).setOnClickListener(this);
        findViewById(R.id.mTvYesterDay).setOnClickListener(this);
        findViewById(R.id.mTvNowWeek).setOnClickListener(this);
        findViewById(R.id.mTvShangWeek).setOnClickListener(this);
        findViewById(R.id.mTvMonth).setOnClickListener(this);
        findViewById(R.id.mTvShangMonth).setOnClickListener(this);

        setupRecycler();
        loadList(true);
    }

    private void onRefreshEvent(RefreshLayout event) {
        loadList(true);
    }

    /**
     * Same empty-state handling as the deposit screen: a new view replaces the adapter's old empty
     * view, and its text shows only while there are no rows.
     */
    private void showEmptyView(String msg) {
        ViewGroup viewGroup = (ViewGroup) recyclerView.getParent();
        View commonEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, viewGroup, false);
        TextView textView = commonEmptyView.findViewById(R.id.tv_empty);
        textView.setText(msg);
        ImageView imageView = commonEmptyView.findViewById(R.id.mImageView);
        imageView.setImageResource(R.drawable.ic_nodata);
        adapter.setEmptyView(commonEmptyView);
        adapter.notifyDataSetChanged();
    }

    /**
     * The picker opens on the current date whichever field was tapped. The max date is now, so
     * future days cannot be chosen, and the chosen value goes only into the tapped TextView.
     */
    private void showDatePicker(TextView tv) {
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        DatePickerDialog dp = new DatePickerDialog(getContext(), R.style.dataPicker, (view, year, month, dayOfMonth) -> updateDate(tv, view, year, month, dayOfMonth), cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        dp.getDatePicker().setMaxDate(System.currentTimeMillis());
        dp.show();
    }

    private void updateDate(TextView tv, DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, so 1 is added: month index 2 with day 5 becomes
        // year-3-5. The parts are not zero-padded.
        String date = year + "-" + (month + 1) + "-" + dayOfMonth;
        tv.setText(date);
        // Picking a date searches at once; the other end keeps its current text even if it is now
        // earlier than the start.
        loadList(true);
    }

    public static void start(Context context) {
        AppConstants.launchingActivity = true;
        context.startActivity(new Intent(context, ProxyCunRecordActivity.class));
    }

    @Override
    public String getRequestTag() {
        return ProxyCunRecordActivity.class.getSimpleName();
    }


    /**
     * Reads the filters at call time, so the query uses whatever the fields hold when the request
     * starts. The loading dialog is dismissed as soon as any response arrives.
     */
    public void loadList(boolean html) {
        showLoading();

        String uid = uidEdit.getText().toString().trim();
        String startTime = startTimeText.getText().toString().trim();
        String endTime = endTimeText.getText().toString().trim();

        ApiClient.getInstance().getProxyDepositRecords(uid, startTime, endTime, new HttpCallback<List<DaicunBean>>() {
            @Override
            public void onResult(int code, String msg, List<DaicunBean> t) {
                dismissLoadingDialog();
                if (t != null) {
                    LogUtils.log(code + "," + msg + "," + new Gson().toJson(t));
                }
                if (code == 200) {
                    refreshLayout.finishRefresh();
                    // A null or empty result clears the rows through setNewData and then shows the
                    // no-records text.
                    if (t == null || t.size() == 0) {
                        adapter.setNewData(t);
                        showEmptyView(getString(R.string.zanwujilu));
                    } else {
                        adapter.setNewData(t);
                    }
                } else {
                    // On a failure code the earlier rows are kept, and the server message is used
                    // as the empty-view text.
                    showEmptyView(msg);
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Created in setupRecycler; loadList and showEmptyView depend on it, so setupRecycler must run
     * before the first load.
     */
    BaseQuickAdapter adapter;

    public void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(
                adapter = new BaseQuickAdapter<DaicunBean, BaseViewHolder>(R.layout.item_proxy_cun_list,  new ArrayList()) {
                    @Override
                    protected void convert(BaseViewHolder viewHolder, DaicunBean item) {
                        viewHolder.setText(R.id.mTvID, item.getSubid());
                        viewHolder.setText(R.id.mTvName, item.getUsername());
                        // Uses formatMoney for the amount, whereas the deposit screen formats the
                        // same field with formatTwoDecimals.
                        viewHolder.setText(R.id.mTvGold, NumberFormats.formatMoney(item.getMoney()));
                        viewHolder.setText(R.id.mTvTime, DateUtils.formatDateTimeMillis(item.getCreateTime()));
                    }
                }
        );

        refreshLayout.setOnRefreshListener(event -> onRefreshEvent(event));
        // Load-more is off because each search returns the whole range at once.
        refreshLayout.setEnableLoadMore(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_cun_record);

        initView();

    }

    @Override
    public void onClick(View v) {
        // Ignores rapid repeated taps so that one gesture does not start several searches or date
        // pickers.
        if (ClickThrottle.isFastClick()) return;
        switch (v.getId()) {
            case R.id.mTvStartTime:
                showDatePicker(startTimeText);
                break;
            case R.id.mTvEndTime:
                showDatePicker(endTimeText);
                break;
            case R.id.mTvSearch:
                loadList(true);
                break;
            // Each preset writes both ends from DateUtils helpers and then reloads, replacing any
            // date the user picked by hand.
            case R.id.mTvNowDay:
                startTimeText.setText(DateUtils.getToday());
                endTimeText.setText(DateUtils.getToday());
                loadList(true);
                break;
            case R.id.mTvYesterDay:
                startTimeText.setText(DateUtils.getYesterday());
                endTimeText.setText(DateUtils.getYesterday());
                loadList(true);
                break;
            case R.id.mTvNowWeek:
                startTimeText.setText(DateUtils.getWeekStartMonday());
                endTimeText.setText(DateUtils.getNextWeekSunday());
                loadList(true);
                break;
            case R.id.mTvShangWeek:
                startTimeText.setText(DateUtils.getThisWeekMonday());
                endTimeText.setText(DateUtils.getThisWeekSunday());
                loadList(true);
                break;
            case R.id.mTvMonth:
                startTimeText.setText(DateUtils.getMonthFirstDay());
                endTimeText.setText(DateUtils.getMonthLastDay());
                loadList(true);
                break;
            case R.id.mTvShangMonth:
                startTimeText.setText(DateUtils.getLastMonthFirstDay());
                endTimeText.setText(DateUtils.getLastMonthLastDay());
                loadList(true);
                break;
        }
    }

}
