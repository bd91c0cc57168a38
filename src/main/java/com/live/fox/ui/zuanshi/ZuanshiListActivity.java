/*
 * Shows a paged list of records for one month, fetched with ApiClient.getDiamondDetails, in a
 * pull-to-refresh RecyclerView. initView puts the current month in yyyy-MM form into the date
 * field and the header label, builds the adapter and loads page 0. The page and date fields are
 * shared state: refresh sets page to 0, load-more raises it before the request, and the month
 * picker replaces date and resets page. The loadData callback replaces or appends rows and turns
 * off load-more when a page comes back short. Every request passes ZuanshiListActivity's simple
 * class name as its tag.
 */
package com.live.fox.ui.zuanshi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.state.AppConstants;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.ZuanshiMingxi;
import com.live.fox.utils.ClickThrottle;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.StatusBarUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import api.client.ApiClient;

import pickerbuilder.PickerBuilder;

import pickerlistener.TimeSelectListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ZuanshiListActivity extends BaseHeadActivity {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout dateLayout;
    private TextView dateText;

    /**
     * Raw-typed adapter, assigned in setupList; the loadData callback and showEmptyView both use
     * it, so setupList has to run before the first load.
     */
    BaseQuickAdapter adapter;

    /**
     * Zero-based page index, read from this field by loadData at request time rather than passed
     * as an argument.
     */
    int page = 0;
    /**
     * Month filter in yyyy-MM form; the refresh and load-more listeners read it at the time they
     * fire.
     */
    String date = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        initView();
    }

    private void initView() {
        StatusBarUtils.applyStatusBar(this);
        StatusBarUtils.setLightMode(this, false);
        setTitleWithPadding(getString(R.string.zuanshimingxi), true);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rv_);
        dateLayout = findViewById(R.id.mLinData);
        dateText = findViewById(R.id.mTvDate);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        date = DateUtils.formatCurrentTime(sdf);
        dateText.setText(DateUtils.formatCurrentTime(sdf));
        dateLayout.setOnClickListener(this);
        // Must come before loadData, which needs the adapter and refreshLayout to already be set
        // up.
        setupList();
        loadData(true, date);
    }

    @Override
    public String getRequestTag() {
        return ZuanshiListActivity.class.getSimpleName();
    }

    /**
     * The page number comes from the field and the month from the parameter. isRefresh chooses
     * between replacing the rows (setNewData) and appending them (addData).
     */
    public void loadData(boolean isRefresh, String date) {
        ApiClient.getInstance().getDiamondDetails(ZuanshiListActivity.class.getSimpleName(), this.page, date, new HttpCallback<List<ZuanshiMingxi>>() {
            @Override
            public void onResult(int code, String msg, List<ZuanshiMingxi> obj) {
                if (obj != null) {
                    LogUtils.log(code + "," + msg + "," + new Gson().toJson(obj));
                }
                if (code == 200) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                        // An empty or null first page still clears the old rows through
                        // setNewData, then the footer's nothing-more text becomes the empty view.
                        if (obj == null || obj.size() == 0) {
                            adapter.setNewData(obj);
                            showEmptyView(getString(R.string.srl_footer_nothing));
                        } else {
                            adapter.setNewData(obj);
                        }
                    } else if (obj != null) {
                        adapter.addData(obj);
                    }
                    if (obj != null) {
                        // A page is taken as the last one when it has fewer than 10 rows. For
                        // example, 7 rows ends load-more. Exactly 10 rows leaves it on, and if the
                        // next page returns 0 rows, 0 < 10 ends it then.
                        if (obj.size() < 10) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // On a non-200 code the server message becomes the empty view text, and the
                    // current rows are kept. A failed load-more asks for the same page next time.
                    if (!isRefresh) page--;
                    ZuanshiListActivity.this.showEmptyView(msg);
                }
                // Both finish calls run on every result, so whichever spinner started the request
                // stops, including after a failure.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    public void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with an empty list. Rows arrive only through setNewData or addData in
        // loadData.
        recyclerView.setAdapter(adapter = new BaseQuickAdapter<ZuanshiMingxi, BaseViewHolder>(R.layout.item_zuanshi_list, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, ZuanshiMingxi item) {
                helper.setText(com.pandalive.ulive.R.id.tv_des, item.getTypeTitle());
                // Only strictly positive amounts get a plus sign. Zero and negative values go
                // through intToText with no prefix added.
                if (item.getDiamondCoin() > 0) {
                    helper.setText(R.id.tv_money, "+" + NumberFormats.intToText(item.getDiamondCoin()));
                } else {
                    helper.setText(R.id.tv_money, NumberFormats.intToText(item.getDiamondCoin()));
                }
                // A new SimpleDateFormat is built for each row, and it formats in the device's
                // default time zone.
                helper.setText(R.id.tv_date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(item.getGmtCreate()));
            }
        });
        refreshLayout.setOnRefreshListener(event -> reloadFirstPage(event));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(event -> loadNextPage(event));
    }

    /**
     * The event argument is not used. Resetting page to 0 makes loadData ask for the first page
     * and replace the list.
     */
    private void reloadFirstPage(RefreshLayout event) {
        page = 0;
        loadData(true, date);
    }

    /**
     * The page is raised before the request. The failure branch in loadData lowers it again so the
     * same page is retried.
     */
    private void loadNextPage(RefreshLayout event) {
        page++;
        loadData(false, date);
    }

    /**
     * Inflated against the RecyclerView's parent only for layout params, not attached to it. It
     * replaces any earlier empty view, and the adapter shows it while it holds no rows.
     */
    private void showEmptyView(String text) {
        ViewGroup viewGroup = (ViewGroup) recyclerView.getParent();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, viewGroup, false);
        TextView emptyText = view.findViewById(R.id.tv_empty);
        emptyText.setText(text);
        adapter.setEmptyView(view);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Quick repeated taps are dropped so the picker is not opened twice.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        int vId = v.getId();
        if (vId == R.id.mLinData) {
            showDatePicker();
        }
    }

    /**
     * All three calendars start at the current time. selectedDate is where the picker opens, and
     * endDate caps the range at now.
     */
    private void showDatePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is the first month of the year.
        startDate.set(2013, 0, 1);
        // setType keeps only the first two columns, year and month, which matches the yyyy-MM
        // format used for the request.
        new PickerBuilder(this, new TimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                String txtTime = sdf.format(date);
                // Stored so that later refreshes and load-more requests ask for the chosen month,
                // from its first page.
                ZuanshiListActivity.this.date = txtTime;
                page = 0;
                dateText.setText(txtTime);
                loadData(true, txtTime);
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).setCancelText(getString(R.string.cancel)).setSubmitText(getString(R.string.sure)).setContentTextSize(20).setTitleText(getString(R.string.choosetime)).setOutSideCancelable(true).setCyclic(false).setTitleColor(Color.BLACK).setSubmitColor(Color.parseColor("#FF4E76")).setCancelColor(Color.parseColor("#AAAAAA")).setTitleBgColor(-1).setBgColor(-1).setDate(selectedDate).setRangeDate(startDate, endDate).setLabel(getString(R.string.nian), getString(R.string.yue), getString(R.string.ri), getString(R.string.shi), getString(R.string.fen), getString(R.string.miao)).setCenterLabel(false).setDialog(true).build().show();
    }

    /**
     * Sets the shared AppConstants.isReconnecting flag to true before launching, as the launchers
     * in FragmentContentActivity also do.
     */
    public static void start(Context context) {
        AppConstants.isReconnecting = true;
        Intent intent = new Intent(context, ZuanshiListActivity.class);
        context.startActivity(intent);
    }
}
