/*
 * Shows a paged list of diamondCoin money records for one month. The month starts as the current
 * time in yyyy-MM form and can be changed through a month picker. The first load, a pull to
 * refresh and a month change each request page 0 and replace the list, while load-more raises
 * pageIndex and appends. Every request goes through loadProfit, which reads the shared pageIndex
 * field and the given month, fills the adapter built in setupList, and stops the refresh and
 * load-more indicators. An empty first page shows an empty view, and a page of fewer than 10 rows
 * ends further loading.
 */
package com.live.fox.ui.mine.activity;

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

import api.client.ApiClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.LiveShouyiBean;
import com.live.fox.utils.ClickThrottle;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.StatusBarUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 收益明细
 */
public class ProfitListActivity extends BaseHeadActivity {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private TextView totalMoneyView;
    private LinearLayout dateLayout;
    private TextView dateView;
    BaseQuickAdapter adapter;
    /**
     * Zero-based page number read by loadProfit. Only reloadFirstPage, the month picker and
     * loadNextPage change it.
     */
    int pageIndex = 0;
    /**
     * Month sent with every request in monthFormat's yyyy-MM form, so refresh and load-more stay
     * on the picked month.
     */
    String selectedMonth = "";
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM") ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_list);
        initView();
    }

    private void initView() {
        StatusBarUtils.apply(this);
        StatusBarUtils.applyStatusBar(this, false);
        setTitleWithPadding(getString(R.string.shouyimingxi), true);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rv_);
        totalMoneyView = findViewById(R.id.mTvMoneyAll);
        dateLayout = findViewById(R.id.mLinData);
        dateView = findViewById(R.id.mTvDate);
        dateLayout.setOnClickListener(this);

        // setupList has to run before the first load, because loadProfit's callback uses the
        // adapter it creates.
        setupList();
        dateView.setText(selectedMonth = DateUtils.formatCurrentTime(monthFormat));
        loadProfit(true, selectedMonth);
    }

    /**
     * Static bridges to the private reload and load-more methods. The RefreshLayout argument is
     * passed along but not used.
     */
    public static void onRefresh(ProfitListActivity profitListActivity, com.scwang.smart.refresh.layout.api.RefreshLayout event) {
        profitListActivity.reloadFirstPage(event);
    }

    private void reloadFirstPage(com.scwang.smart.refresh.layout.api.RefreshLayout event) {
        pageIndex = 0;
        loadProfit(true, selectedMonth);
    }

    public static void onLoadMore(ProfitListActivity profitListActivity, com.scwang.smart.refresh.layout.api.RefreshLayout event) {
        profitListActivity.loadNextPage(event);
    }

    private void loadNextPage(com.scwang.smart.refresh.layout.api.RefreshLayout event) {
        // Raised before the request, so with pages 0 and 1 already loaded the next call asks for
        // page 2.
        pageIndex += 1;
        loadProfit(false, selectedMonth);
    }

    private void showEmpty(String msg) {
        // The parent only supplies layout parameters. The inflated view is not attached to it but
        // handed to the adapter as its empty view.
        ViewGroup vg = (ViewGroup) recyclerView.getParent();
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, vg, false);
        TextView t = v.findViewById(R.id.tv_empty);
        t.setText(msg);
        adapter.setEmptyView(v);
        adapter.notifyDataSetChanged();
    }

    /**
     * 选择月份
     */
    private void showMonthPicker() {
        //系统时间
        Calendar startDate = Calendar.getInstance();
        // endDate keeps the current time. startDate is then moved to the first day of a fixed
        // year, where month 0 is January because Calendar months are zero-based.
        Calendar endDate = Calendar.getInstance();
        //设置当前时间
        Calendar selectedDate = Calendar.getInstance();
        //设置开始时间
        startDate.set(2013, 0, 1);
        new m1.a_2(ProfitListActivity.this, new o1.g_2() {
            @Override
            public void a(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                String time = sdf.format(date);
                // Storing the picked month keeps later refresh and load-more on it. Resetting
                // pageIndex makes the new month start from page 0.
                selectedMonth = time;
                pageIndex = 0;
                dateView.setText(time);
                loadProfit(true, time);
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
                .h(selectedDate)
                .k(startDate, endDate)//起始终止年月日设定
                .i(getString(R.string.nian), getString(R.string.yue), getString(R.string.ri), getString(R.string.shi), getString(R.string.fen), getString(R.string.miao))
                .b(false)
                .d(true)
                .a()
                .u();
    }

    @Override
    public String getRequestTag() {
        return "ProfitListActivity";
    }

    public void loadProfit(boolean refresh, String date) {
        // The loading indicator is dismissed as the first step in onResult, whatever the result
        // code.
        showLoading();
        ApiClient.getUserApi().getProfitList("ProfitListActivity", pageIndex, date, new HttpCallback<List<LiveShouyiBean>>() {
            @Override
            public void onResult(int code, String msg, List<LiveShouyiBean> data) {
                dismissLoadingDialog();
                if (data != null) {
                    LogUtils.log(code + "," + msg + "," + new Gson().toJson(data));
                }
                if (code == 200) {
                    // With refresh, the list is replaced and load-more is enabled again. Without
                    // refresh the rows are appended, and a null page adds nothing.
                    if (refresh) {
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                        // An empty first page clears the list and shows the empty view.
                        if (data == null || data.size() == 0) {
                            adapter.setNewData(new ArrayList<>());
                            showEmpty(getString(R.string.noDataAvailable));
                        } else {
                            adapter.setNewData(data);
                        }
                    } else {
                        if (data != null) {
                            adapter.addData(data);
                        }
                    }
                    // A short page means there are no more rows. For example, 7 rows stops
                    // load-more, while 10 rows lets the next pull ask for another page. A null
                    // page skips this check.
                    if (data != null && data.size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }else {
                    // On a non-200 code the server message becomes the empty-view text, and rows
                    // already in the adapter are kept.
                    showEmpty(msg);
                }
                // Both indicators are stopped on every response, whichever of refresh or load-more
                // started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /*
    初始化列表
     */
    public void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new BaseQuickAdapter<LiveShouyiBean, BaseViewHolder>(R.layout.item_shouyi_list, new ArrayList<>(0)) {
            @Override
            protected void convert(BaseViewHolder helper, LiveShouyiBean item) {
                ImageView mImgIcon = helper.getView(R.id.mImgIcon);
                ImageLoader.loadDefaultSize(ProfitListActivity.this.getContext(), item.getTypeTitle(), mImgIcon);
                helper.setText(com.pandalive.ulive.R.id.tv_des, item.getTypeTitle());
                helper.setText(R.id.tv_content, item.getTypeTitle());
                // Only positive amounts get a "+ " prefix. Zero and negative amounts show just the
                // ¥ sign; for example 5 gives "+ ¥" followed by formatMoney(5).
                if (item.getDiamondCoin() > 0) {
                    helper.setText(R.id.tv_money, "+ " + "¥" + NumberFormats.formatMoney(item.getDiamondCoin()));
                } else {
                    helper.setText(R.id.tv_money, "¥" + NumberFormats.formatMoney(item.getDiamondCoin()));
                }

                helper.setText(R.id.mTvDate, DateUtils.formatDateTimeMillis(item.getGmtUpdate()));
            }
        };
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new ProfitListRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new ProfitListLoadMoreListener(this));
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickThrottle reports as fast clicks are ignored, so a double tap does not
        // open two pickers.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.mLinData) {
            showMonthPicker();
        }
    }

}
