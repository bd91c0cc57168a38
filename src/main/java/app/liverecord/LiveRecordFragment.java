/*
 * Shows one user's live-broadcast records between two chosen dates as a paged, expandable list
 * with summary totals. onCreateView binds the views, fills both date fields with today and builds
 * the adapter, then reads the "uid" argument and, if arguments exist, runs the first search.
 * searchRecords checks the date span and turns the dates into a millisecond range for
 * requestRecords, whose callback fills the totals and either replaces the rows (refresh) or
 * appends them (load-more). pageIndex is shared between these steps: loadNextPage raises it before
 * a request, and stepBackLoadMore lowers it when a load-more fails or brings nothing.
 */
package app.liverecord;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.BaseFragment;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.ZbjlBean;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.ToastUtils;
import com.live.fox.utils.NumberFormats;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import api.client.ApiClient;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class LiveRecordFragment extends BaseFragment implements View.OnClickListener {
    private TextView totalTimeText;
    private TextView moneyText;
    private TextView giftText;
    private TextView cpText;
    private TextView fromText;
    private TextView toText;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    private Long userId;
    /**
     * Writes today into both date fields and is handed to DateUtils to parse them back in
     * searchRecords.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    BaseQuickAdapter adapter;
    /**
     * Zero-based page number sent with every request. A refresh sets it to 0, loadNextPage raises
     * it and stepBackLoadMore lowers it.
     */
    int pageIndex = 0;

    // Adapter positions whose detail section is expanded
    List<String> expandedPositions = new ArrayList<>();

    /**
     * DatePicker months are zero-based, so month is raised by one: a pick of month 0, day 7 writes
     * the year followed by "-1-7". Month and day are not zero-padded.
     */
    private static void setDateText(TextView textView, DatePicker datePicker, int year, int month, int dayOfMonth) {
        String date = year + "-" + (month + 1) + "-" + dayOfMonth;
        textView.setText(date);
    }

    /**
     * Keys are positions stored as strings, so contains and remove compare by string equality
     * ("3"), and remove(Object) drops that key rather than an index. The whole list is redrawn so
     * that convert reads the new state for every row.
     */
    private void toggleExpanded(BaseQuickAdapter adapter, View view, int position) {
        if (expandedPositions.contains("" + position)) {
            expandedPositions.remove("" + position);
        } else {
            expandedPositions.add("" + position);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The page is raised before searchRecords(false), so the request carries the new index. If
     * that load fails or comes back empty, stepBackLoadMore undoes the raise.
     */
    private void loadNextPage(RefreshLayout refresh) {
        pageIndex += 1;
        searchRecords(false);
    }

    /**
     * Stores the id under "uid", the key readArguments reads. A null uid would throw when it is
     * unboxed for putLong.
     */
    public static LiveRecordFragment newInstance(Long uid) {
        LiveRecordFragment fragment = new LiveRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Inflates with the list's parent for layout params but without attaching it. The adapter owns
     * the view and shows it while it has no rows.
     */
    private void setEmptyView(String tips) {
        ViewGroup parent = (ViewGroup) recyclerView.getParent();
        View view = LayoutInflater.from(getHostActivity()).inflate(R.layout.view_empty, parent, false);
        TextView tvEmpty = view.findViewById(R.id.tv_empty);
        tvEmpty.setText(tips);
        adapter.setEmptyView(view);
        adapter.notifyDataSetChanged();
    }

    /**
     * The dialog opens on today and its max date is now, so no future date can be picked. The
     * chosen date is written into the given field.
     */
    private void showDatePicker(int theme, TextView textView) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        DatePickerDialog datePickerDialog = new DatePickerDialog(getHostActivity(), theme, (view, year, month, dayOfMonth) -> {
            setDateText(textView, view, year, month, dayOfMonth);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    @Override
    public String getRequestTag() {
        // Same tag that requestRecords passes to getLiveRecords.
        return "AnchorFragment";
    }

    public void searchRecords(boolean isRefresh) {
        String from = fromText.getText().toString().trim();
        String to = toText.getText().toString().trim();
        // The span between the two dates, as DateUtils returns it for unit 1, must be under 30, or
        // only a toast is shown and no request is made. A non-numeric result would make parseInt
        // throw.
        int delDay = Integer.parseInt(DateUtils.formatTimeDifference(from, to, dateFormat, 1));
        if (delDay < 30) {
            long fromT = DateUtils.parseMillisWithFormat(from, dateFormat);
            // One day added so the end date is included in full
            long toT = DateUtils.parseMillisWithFormat(to, dateFormat) + 86400000L;
            if (isRefresh) {
                // A refresh restarts at page 0, while a load-more keeps the index loadNextPage
                // set.
                pageIndex = 0;
            }
            requestRecords(isRefresh, userId, fromT, toT);
        } else {
            ToastUtils.showToast(getString(R.string.tips_data_30));
        }
    }

    /** A load-more that brought no rows ends its footer, and the next one asks for the same page. */
    private void stepBackLoadMore() {
        refreshLayout.finishLoadMore();
        pageIndex -= 1;
    }

    /**
     * Three paths clear the list and show an empty view: a null body, a null row list and a
     * non-200 code. On a load-more, each also steps the page back. Note that setNewData(null)
     * empties all loaded rows, not just the failed page.
     */
    public void requestRecords(boolean reset, Long uid, Long staTime, Long endTime) {
        showLoadingView();
        ApiClient.getInstance().getLiveRecords("AnchorFragment",
                uid, staTime, endTime, pageIndex, new HttpCallback<ZbjlBean>() {
                    @Override
                    public void onResponse(int code, String msg, ZbjlBean data) {
                        hideLoadingView();
                        if (code == 200) {
                            if (data == null) {
                                if (!reset) stepBackLoadMore();
                                adapter.setNewData(null);
                                setEmptyView(getString(R.string.noDataAvailable));
                                // With no body, every total is reset to zero.
                                totalTimeText.setText(String.format(getString(R.string.total_live_time), "0"));
                                moneyText.setText("0");
                                giftText.setText("0");
                                cpText.setText("0");
                            } else {
                                totalTimeText.setText(String.format(getString(R.string.total_live_time), data.getHeartTime()));
                                // The totals are narrowed to int before formatting.
                                moneyText.setText(NumberFormats.intToText((int) data.getToTalffml()));
                                giftText.setText(NumberFormats.intToText((int) data.getToTalMl()));
                                cpText.setText(NumberFormats.formatMoney(data.getToTalcpStatement()));
                                if (data.getJsons() == null) {
                                    if (!reset) stepBackLoadMore();
                                    adapter.setNewData(null);
                                    setEmptyView(getString(R.string.noDataAvailable));
                                } else {
                                    if (reset) {
                                        if (data.getJsons().size() == 0) {
                                            setEmptyView(getString(R.string.noDataAvailable));
                                        } else {
                                            // Ends the pull-to-refresh, turns load-more on and
                                            // hides any empty view before the new rows replace the
                                            // old ones.
                                            refreshLayout.finishRefresh();
                                            refreshLayout.setEnableLoadMore(true);
                                            hideEmptyView();
                                            adapter.setNewData(data.getJsons());
                                        }
                                    } else {
                                        // A load-more appends the page after the rows already
                                        // shown.
                                        refreshLayout.finishLoadMore();
                                        adapter.addData(data.getJsons());
                                    }
                                    // A short page means there is nothing more to load
                                    if (data.getJsons().size() < 10) {
                                        // The page size taken here is 10. A page of 7 rows stops
                                        // further loading. A full page of 10 allows one more
                                        // request, which may come back empty and step the page
                                        // back.
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            }
                        } else {
                            // The server's message becomes the empty-view text.
                            if (!reset) stepBackLoadMore();
                            adapter.setNewData(null);
                            setEmptyView(msg);
                        }
                    }
                });
    }

    public void readArguments(Bundle arguments) {
        if (arguments != null) {
            // Bundle.getLong gives 0 if the key is missing.
            userId = arguments.getLong("uid");
            searchRecords(true);
        }
    }

    /**
     * Must run before any request, since requestRecords and setEmptyView use the adapter field
     * assigned here.
     */
    public void setupRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is assigned to the field inside the setAdapter call, so the list and the
        // field share one instance.
        recyclerView.setAdapter(adapter = new BaseQuickAdapter(R.layout.item_zbjl, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                // Rows only ever come from data.getJsons(), so each item is cast to JsonsBean.
                ZbjlBean.JsonsBean itemData = (ZbjlBean.JsonsBean) item;
                helper.setText(R.id.tv_name, itemData.getNickname());
                helper.setText(R.id.tv_ud, "ID:" + itemData.getUid());
                helper.setText(R.id.tv_timelong, itemData.getTotalstartTime());
                helper.setText(R.id.tv_money, NumberFormats.formatTwoDecimals(itemData.getFfml()));
                helper.setText(R.id.tv_gift, NumberFormats.formatTwoDecimals(itemData.getMl()));
                helper.setText(R.id.tv_cp, NumberFormats.formatMoney(itemData.getCp_statement()));
                helper.setText(R.id.tv_kbsj, mContext.getString(R.string.start_live)
                        + DateUtils.formatDefaultDateTime(itemData.getStart_time()));
                helper.setText(R.id.tv_xbsj, mContext.getString(R.string.end_live)
                        + DateUtils.formatDefaultDateTime(itemData.getEnd_time()));
                ImageView imageView = helper.getView(R.id.live_iv_portrait);
                // requireActivity throws if the fragment is no longer attached when a row binds.
                ImageLoader.loadTransparent(requireActivity(), itemData.getAvatar(), imageView);
                // Uses the layout position, the same key toggleExpanded stores from the click
                // position. The arrow icon and the detail section switch together.
                if (expandedPositions.contains("" + helper.getLayoutPosition())) {
                    helper.setImageResource(R.id.iv_isopen, R.drawable.zbjl_up);
                    helper.getView(R.id.layout_extend).setVisibility(View.VISIBLE);
                } else {
                    helper.setImageResource(R.id.iv_isopen, R.drawable.zbjl_down);
                    helper.getView(R.id.layout_extend).setVisibility(View.GONE);
                }
            }
        });
        // A tap anywhere on a row toggles its detail section.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            toggleExpanded(adapter, view, position);
        });
        // Each load-more gesture asks for the next page of the current date range.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadNextPage(refreshLayout);
        });
    }

    public void bindViews(View view) {
        totalTimeText = view.findViewById(R.id.tv_total_time);
        moneyText = view.findViewById(R.id.tv_money);
        giftText = view.findViewById(R.id.tv_gift);
        cpText = view.findViewById(R.id.tv_cp);
        fromText = view.findViewById(R.id.tv_from);
        toText = view.findViewById(R.id.tv_to);
        recyclerView = view.findViewById(R.id.rv_);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        view.findViewById(R.id.tv_cx).setOnClickListener(this);
        view.findViewById(R.id.tv_from).setOnClickListener(this);
        view.findViewById(R.id.tv_to).setOnClickListener(this);
        // Both fields start at today, so the first search covers that one day, because the end
        // gets a full day added.
        fromText.setText(DateUtils.formatCurrentTime(dateFormat));
        toText.setText(DateUtils.formatCurrentTime(dateFormat));
        setupRecycler();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_from:
                showDatePicker(2, fromText);
                break;
            case R.id.tv_to:
                showDatePicker(2, toText);
                break;
            case R.id.tv_cx:
                // The query button always reloads from page 0 with the dates now shown.
                searchRecords(true);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.layout_zbjl,
                container, false);
        // bindViews must come first, because the search started by readArguments reads the date
        // fields and uses the adapter.
        bindViews(rootView);
        readArguments(getArguments());
        return rootView;
    }
}
