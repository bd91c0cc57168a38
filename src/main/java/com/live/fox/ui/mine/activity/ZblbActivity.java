/*
 * Shows a user's live-stream records for a chosen date range as summary totals and a paged list
 * whose rows expand on tap. The user id arrives as an Intent extra, read in onCreate. initViews
 * binds the views, sets both date labels to today and builds the adapter; only then does the first
 * queryData run, since it reads those labels. queryData checks the range and turns the labels into
 * millisecond bounds for requestRecords, whose callback fills the totals and the adapter. The page
 * index and the expanded-row set are fields shared by the click, refresh and load-more paths.
 */
package com.live.fox.ui.mine.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.ZbjlBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.ToastUtils;
import app.state.AppConstants;
import api.client.ApiClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ZblbActivity extends BaseHeadActivity {
    private RecyclerView recyclerView;
    /**
     * Raw-typed list adapter created in initAdapter; it stays null until initViews has run, so no
     * request may be sent earlier.
     */
    BaseQuickAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private TextView tvTotalTime;
    private TextView tvMoney;
    private TextView tvGift;
    private TextView tvCp;
    private TextView tvFrom;
    private TextView tvTo;
    private Long uid;
    /**
     * The same pattern writes today's date into the labels and parses both labels back into
     * millis, so label text must stay in year-month-day order.
     */
    SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Zero-based page index sent with every request: set to 0 by the query button and
     * pull-to-refresh, and incremented by load-more.
     */
    int page=0;

    /**
     * Opens a date dialog preset to today and writes the chosen date into the given label; nothing
     * is queried until the query button or a refresh.
     */
    private void showDatePicker(TextView textView) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        DatePickerDialog dialog = new DatePickerDialog(getContext(), R.style.dataPicker, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // DatePicker months are zero-based, hence the +1; month and day are written
                // without zero padding.
                textView.setText(i + "-" + (i1 + 1) + "-" + i2);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Caps the picker at the current moment so a future date can't be chosen.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }
    /**
     * Stores uid as a long extra under "uid", which onCreate reads back, and sets
     * AppConstants.isReconnecting to true before launching.
     */
    public static void start(Context ctx,long uid) {
        AppConstants.isReconnecting = true;
        Intent i = new Intent(ctx, ZblbActivity.class);
        i.putExtra("uid",uid);
        ctx.startActivity(i);
    }

    @Override
    public String getRequestTag() {
        // Tag handed to ApiClient with each request made here.
        return "ZblbActivity";
    }

    @Override
    public void onClick(View v) {
        // The two date labels only open pickers; only tv_cx starts a new query, from the first
        // page.
        switch (v.getId()) {
            case R.id.tv_from:
                showDatePicker(tvFrom);
                break;
            case R.id.tv_to:
                showDatePicker(tvTo);
                break;
            case R.id.tv_cx:
                page=0;
                queryData(true);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zbjl);
        // Clears FLAG_SECURE for this window, so its content isn't blocked from screen capture.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        if (getIntent()!=null){
            // With no "uid" extra the id falls back to 0.
            this.uid=getIntent().getLongExtra("uid",0);
        }
        initViews();
        // First load uses the default range set in initViews, today to today.
        queryData(true);
    }

    public void queryData(boolean isRefresh) {
        String startDate = tvFrom.getText().toString().trim();
        String endDate = tvTo.getText().toString().trim();
        // the query range is limited to less than 30 days
        if (Integer.parseInt(DateUtils.formatTimeDifference(startDate, endDate, dateFormat,1))<30){
            // The end bound gets one extra day (86400000 ms) so records on the end date are
            // included; with both labels on the same day the window is exactly 86400000 ms wide.
            requestRecords(isRefresh,uid,DateUtils.parseMillisWithFormat(startDate,dateFormat),DateUtils.parseMillisWithFormat(endDate,dateFormat)+86400000L);
        }else{
            // A rejected range sends no request, so the list and totals keep their previous
            // contents.
            ToastUtils.showToast(getString(R.string.tips_data_30));
        }
    }

    public void requestRecords(boolean isRefresh,Long number, Long startTime, Long endTime){
        // The loading view is hidden first thing in the callback, whatever the code.
        showLoadingView();
        ApiClient.getInstance().getLiveRecords(getRequestTag(),number, startTime, endTime,page, new HttpCallback<ZbjlBean>() {
            @Override
            public void onResult(int code, String msg, ZbjlBean data) {
                hideLoadingView();
                if (code == 200) {
                    // A successful call with no body resets the list and all four totals to zero.
                    if (data==null){
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                        showEmptyMessage(getString(R.string.noDataAvailable));
                        tvTotalTime.setText(String.format(getString(R.string.total_live_time),"0"));
                        tvMoney.setText("0");
                        tvGift.setText("0");
                        tvCp.setText("0");
                    }else{
                        tvTotalTime.setText(String.format(getString(R.string.total_live_time),data.getHeartTime()));
                        // The amounts are cast to int before formatting, unlike the per-row
                        // values, which use two-decimal formatting.
                        tvMoney.setText(NumberFormats.intToText((int) data.getToTalffml()));
                        tvGift.setText(NumberFormats.intToText((int) data.getToTalMl()));
                        tvCp.setText(NumberFormats.formatMoney(data.getToTalcpStatement()));
                        // A null list clears the rows but keeps the totals just set above.
                        if (data.getJsons()==null){
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                            showEmptyMessage(getString(R.string.noDataAvailable));
                        }else{
                            // A refresh replaces the rows and re-enables load-more; a load-more
                            // appends to the existing rows.
                            if (isRefresh) {
                                if(data.getJsons().size()==0){
                                    adapter.getData().clear();
                                    adapter.notifyDataSetChanged();
                                    showEmptyMessage(getString(R.string.noDataAvailable));
                                }else{
                                    refreshLayout.setNoMoreData(false);
                                    refreshLayout.finishRefresh();
                                    refreshLayout.setEnableLoadMore(true);
                                    adapter.setNewData(data.getJsons());
                                }
                            } else {
                                refreshLayout.finishLoadMore();
                                adapter.addData(data.getJsons());
                            }
                            // A page with fewer than 10 rows is taken as the last one, and further
                            // load-more is switched off.
                            if (data.getJsons().size()<10){
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                }else{
                    // For any code other than 200 the rows are cleared and the server message
                    // becomes the empty-view text.
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    showEmptyMessage(msg);
                }
                // Both spinners are finished on every path, so neither stays running after a
                // failure or an empty result.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    public void initAdapter() {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getContext());
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutmanager);
        // Starts with an empty mutable list so that setNewData and addData have a list to work on.
        adapter = new BaseQuickAdapter<ZbjlBean.JsonsBean, BaseViewHolder>(R.layout.item_zbjl, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder holder, ZbjlBean.JsonsBean bean) {
                holder.setText(R.id.tv_name, bean.getNickname())
                        .setText(R.id.tv_ud,getString(R.string.identity_id)+ bean.getUid())
                        .setText(R.id.tv_timelong, bean.getTotalstartTime())
                        .setText(R.id.tv_money,NumberFormats.formatTwoDecimals(bean.getFfml()))
                        .setText(R.id.tv_gift,NumberFormats.formatTwoDecimals(bean.getMl()))
                        .setText(R.id.tv_cp,NumberFormats.formatMoney(bean.getCp_statement()))
                        .setText(R.id.tv_kbsj,getString(R.string.start_live)+ DateUtils.formatDefaultDateTime(bean.getStart_time()))
                        .setText(R.id.tv_xbsj,getString(R.string.end_live)+ DateUtils.formatDefaultDateTime(bean.getEnd_time()));

                //头像
                ImageView iv = holder.getView(R.id.live_iv_portrait);
                ImageLoader.loadTransparent(ZblbActivity.this,bean.getAvatar(), iv);
                // Expansion is looked up by layout position, so the arrow icon and layout_extend
                // match the stored state whenever a row is rebound.
                if (expandedPositions.contains(""+holder.getLayoutPosition())) {
                    holder.setImageResource(R.id.iv_isopen,R.drawable.zbjl_up);
                    holder.getView(R.id.layout_extend).setVisibility(View.VISIBLE);
                }else{
                    holder.setImageResource(R.id.iv_isopen, R.drawable.zbjl_down);
                    holder.getView(R.id.layout_extend).setVisibility(View.GONE);
                }


            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toggleItemExpand(adapter, view, position);
            }
        });
        // Pull-to-refresh restarts at page 0 and replaces the rows.
        refreshLayout.setOnRefreshListener(layout -> {
            page=0;
            queryData(true);
        });
        // Load-more asks for the next page with the same date range.
        refreshLayout.setOnLoadMoreListener(layout -> {
            page++;
            queryData(false);
        });
        recyclerView.setAdapter(adapter);
    }
    /**
     * Expanded row positions kept as strings, so remove(position+"") removes by value rather than
     * calling the List.remove(int) index overload.
     */
    List<String> expandedPositions=new ArrayList<>();
    private void toggleItemExpand(BaseQuickAdapter adapter, View view, int position){
        if (expandedPositions.contains(position+"")) {
            expandedPositions.remove(position+"");
        }else{
            expandedPositions.add(position+"");
        }
        // Rebinding every row makes convert reapply the arrow and visibility for the toggled row.
        adapter.notifyDataSetChanged();
    }
    private void showEmptyMessage(String message){
        ViewGroup root = (ViewGroup) recyclerView.getParent();
        // Passing root with attachToRoot false gives the empty view its layout params without
        // adding it to the parent; the adapter shows it while it has no rows.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, root, false);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText(message);
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }

    public void initViews(){
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightMode(this,false);
        setTitleWithPadding(getString(R.string.liveRecord), true);
        tvTotalTime=(TextView) findViewById(R.id.tv_total_time);
        tvMoney=(TextView) findViewById(R.id.tv_money);
        tvGift=(TextView) findViewById(R.id.tv_gift);
        tvCp=(TextView) findViewById(R.id.tv_cp);
        tvFrom=(TextView) findViewById(R.id.tv_from);
        tvTo=(TextView) findViewById(R.id.tv_to);
        recyclerView=(RecyclerView) findViewById(R.id.rv_);
        refreshLayout=(SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // The activity is the click listener for all three views, and onClick tells them apart by
        // id.
        findViewById(R.id.tv_cx).setOnClickListener(this);
        findViewById(R.id.tv_from).setOnClickListener(this);
        findViewById(R.id.tv_to).setOnClickListener(this);
        // Both labels start at today, formatted with dateFormat so queryData can parse them back.
        tvFrom.setText(DateUtils.formatCurrentTime(dateFormat));
        tvTo.setText(DateUtils.formatCurrentTime(dateFormat));
        initAdapter();
    }
}
