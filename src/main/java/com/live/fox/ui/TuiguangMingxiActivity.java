/*
 * Shows a paged list of promotion earnings records for one month, fetched through PromotionApi,
 * with a total amount above the list. The shared page and date fields drive every request.
 * onCreate loads page 0 of the current month. Pull-to-refresh and a month chosen in the date
 * picker reset page to 0 and replace the list, while load-more increments page and appends. Every
 * response ends the refresh layout's refresh and load-more states, and a returned page shorter
 * than 10 items turns further loading off.
 */
package com.live.fox.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.TuiGuangMingxiBean;
import com.live.fox.data.entity.TuiGuangMingxiItemBean;
import com.live.fox.utils.ClickThrottle;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.StatusBarUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import api.client.PromotionApi;
import app.state.AppConstants;
import app.state.AppStateHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TuiguangMingxiActivity extends BaseHeadActivity {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private TextView mTvMoneyAll;
    private LinearLayout mLinData;

    private TextView mTvDate;

    /**
     * Zero-based page index sent with each request; set to 0 before every replacing load and
     * incremented once per load-more.
     */
    int page = 0;//当前的页码
    /**
     * Selected month as formatted by sdf_month; initView sets it before the first request, and the
     * date picker callback overwrites it.
     */
    String date = "";
    SimpleDateFormat sdf_month = new SimpleDateFormat("yyyy-MM");
    BaseQuickAdapter adapter;

    public static void start(Context context) {
        // Sets the shared AppConstants.isReconnecting flag before the activity is launched.
        AppConstants.isReconnecting = true;
        Intent intent = new Intent(context, TuiguangMingxiActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuiguang_list);
        initView();
    }

    /**
     * Views must be found and setupRecyclerView must build the adapter before loadData runs,
     * because the response callback uses both adapter and refreshLayout.
     */
    private void initView() {
        StatusBarUtils.setupStatusBar(this);
        StatusBarUtils.setStatusBarStyle(this, false);
        setTitleWithPadding(getString(R.string.tuiguangshouyimingxi), true);

        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rv_);

        mTvMoneyAll = findViewById(R.id.mTvMoneyAll);//总计

        mLinData = findViewById(R.id.mLinData);
        mTvDate = findViewById(R.id.mTvDate);

        // The activity itself is the click listener; onClick sends taps on mLinData to the date
        // picker.
        mLinData.setOnClickListener(this);

        setupRecyclerView();

        // The first request uses the current month, and the same string is shown in mTvDate so
        // that the label and the query match.
        date =  DateUtils.formatCurrentTime(sdf_month);
        mTvDate.setText(date);
        loadData(true, date);
    }



    /**
     * Type 0 maps to R.string.fenxiangshouyi and 1 to R.string.shouchongshouyi; any other value
     * gives an empty label.
     */
    private String getTypeName(int type) {
        String typeName = "";
        switch (type) {
            case 0:
                typeName = getString(R.string.fenxiangshouyi);
                break;
            case 1:
                typeName = getString(R.string.shouchongshouyi);
                break;
        }
        return typeName;
    }


    @Override
    public String getRequestTag() {
        // Same tag string that loadData passes to getPromotionLog.
        return "TuiguangMingxiActivity";
    }

    /**
     * isFresh true replaces the list and updates the total; false appends. The request reads the
     * page field rather than taking it as a parameter, so callers must set page first.
     */
    public void loadData(boolean isFresh, String date) {
        showLoading();
        PromotionApi.getInstance().getPromotionLog("TuiguangMingxiActivity", page,date, new HttpCallback<TuiGuangMingxiBean>() {
            @Override
            public void onResult(int code, String msg, TuiGuangMingxiBean data) {
                // The loading indicator shown at the start of the request is dismissed whatever
                // the response code.
                dismissLoadingDialog();
                if (null != data) {
                    String str = code + "," + msg + "," + new Gson().toJson(data);
                    LogUtils.w(str);
                }
                if (code == 200) {
                    if (isFresh) {
                        refreshLayout.finishRefresh();

                        // An empty first page sets the list to the returned empty list, or to a
                        // new empty list when data is null, then installs the empty view with
                        // R.string.srl_footer_nothing.
                        if (data == null || data.getList().size() == 0) {
                            adapter.setNewData(data == null ? new ArrayList<>() : data.getList());
                            showEmptyView(getString(R.string.srl_footer_nothing));
                        } else {
                            adapter.setNewData(data.getList());
                        }
                        if (data != null) {
                            // The total is updated only on replacing loads, prefixed with the
                            // currency symbol and a space.
                            mTvMoneyAll.setText(AppStateHolder.getCurrencySymbol() + " " + data.getTotal());//总计
                        }

                    } else if (data != null) {
                        // Appending loads add the returned items only when data is present.
                        adapter.addData(data.getList());
                    }
                    // Example: a page of 7 items disables further load-more, while exactly 10
                    // leaves it on, so the next load-more requests page + 1. Null data leaves it
                    // on as well.
                    if ( data != null && data.getList().size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // On a non-200 code the server message becomes the empty view's text, and the
                    // adapter's items are left unchanged.
                    showEmptyView(msg);
                }
                // Both finish calls run after every response, so neither the refresh nor the
                // load-more indicator is left spinning, whichever branch ran.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped by ClickThrottle before any picker opens.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.mLinData:
                showDatePicker();
                break;
        }
    }

    public void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Binds each TuiGuangMingxiItemBean to item_tuiguan_mingxi: type label, nickname, avatar
        // with img_default as placeholder and error image, signed amount and creation time.
        adapter = new BaseQuickAdapter<TuiGuangMingxiItemBean, BaseViewHolder>(R.layout.item_tuiguan_mingxi, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, TuiGuangMingxiItemBean item) {
                helper.setText(R.id.mTvdes, getTypeName(item.getType()));
                helper.setText(R.id.mTvName, item.getNickName());//名字
                ImageView mImgIcon = helper.getView(R.id.mImgIcon);
                ImageLoader.loadSized(mContext, item.getAvatar(),
                        R.drawable.img_default, R.drawable.img_default, mImgIcon);
                //正负号
                if (item.getAmount() > 0) {
                    // Amounts above zero get "+ ", and zero or below take the else branch with "-
                    // ". The currency symbol and NumberFormats.formatMoney of the raw amount
                    // follow.
                    helper.setText(R.id.tv_money, "+ " + AppStateHolder.getCurrencySymbol() + NumberFormats.formatMoney(item.getAmount()));
                } else {
                    helper.setText(R.id.tv_money, "- " + AppStateHolder.getCurrencySymbol() + NumberFormats.formatMoney(item.getAmount()));
                }
                // createTime is shown as full date and time with seconds; a new formatter is built
                // for each bound row.
                SimpleDateFormat timetimestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                helper.setText(R.id.tv_date, timetimestamp.format(item.getCreateTime()));


            }
        };
        recyclerView.setAdapter(adapter);

        // Load-more is enabled explicitly. Both listeners wrap this activity and call back into
        // the static helpers below.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new TuiguangRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new TuiguangLoadMoreListener(this));
    }

    /**
     * Static entry points that the listener classes use to reach the private load methods.
     */
    public static void onLoadMoreRequested(TuiguangMingxiActivity activity, com.scwang.smart.refresh.layout.api.RefreshLayout refreshEvent) {
        activity.loadMoreData(refreshEvent);
    }

    public static void onRefreshRequested(TuiguangMingxiActivity activity, com.scwang.smart.refresh.layout.api.RefreshLayout refreshEvent) {
        activity.refreshData(refreshEvent);
    }

    private void refreshData(com.scwang.smart.refresh.layout.api.RefreshLayout refreshEvent) {
        // Resets to the first page so that the replacing load starts over for the current month.
        page = 0;
        loadData(true, date);
    }

    private void loadMoreData(com.scwang.smart.refresh.layout.api.RefreshLayout refreshEvent) {
        // Page is incremented before the request, so the first load-more after page 0 asks for
        // page 1.
        page++;
        loadData(false, date);
    }

    /**
     * Inflates view_empty with the RecyclerView's parent as the layout parent without attaching
     * it, sets the message, installs it as the adapter's empty view and notifies the adapter to
     * redraw.
     */
    private void showEmptyView(String str) {
        ViewGroup pp = (ViewGroup) recyclerView.getParent();
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, pp, false);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        tv_empty.setText(str);
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }


    //选择日期
    private void showDatePicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month index 0 is January; endDate stays at the
        // current time.
        startDate.set(2013,0,1);
        // The picker callback formats the chosen Date with the month pattern, stores it in the
        // date field, resets page to 0, updates the label and starts a replacing load for that
        // month.
        new m1.a_2(TuiguangMingxiActivity.this, new o1.g_2() {
            @Override
            public void a(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                String formattedDate = sdf.format(date);
                TuiguangMingxiActivity.this.date = formattedDate;
                page = 0;
                mTvDate.setText(formattedDate);
                loadData(true, formattedDate);
            }
        }).r(new boolean[]{true, true, false, false, false, false})
                .g(getString(R.string.cancel))//取消按钮文字
                .m(getString(R.string.sure))//确认按钮文字
                .p(20)
                .q(getString(R.string.choosetime))//标题文字
                .j(true)
                .c(false)
                .o(Color.BLACK)
                .l(Color.parseColor("#FF4E76"))
                .f(Color.parseColor("#AAAAAA"))
                .n(Color.WHITE)
                .e(Color.WHITE)
                .h(selectedDate)//默认选中当前时间
                .k(startDate,endDate)
                .i(getString(R.string.nian), getString(R.string.yue), getString(R.string.ri), getString(R.string.shi), getString(R.string.fen), getString(R.string.miao))
                .b(false)
                .d(true)
                .a()
                .u();

    }
}
