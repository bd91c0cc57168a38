/*
 * Shows the signed-in user's lottery bet history in a dialog pinned to the bottom of the screen,
 * with three filters (lottery, result status, time range), a paged list and three summary totals.
 * After the view is built, onViewCreated binds the list, reads the optional lotteryName argument
 * and requests the issue list. Its callback hands the issues to setIssues, which sets the lottery
 * label and starts the first loadBets. Every filter choice, pull-to-refresh and load-more updates
 * the shared filter fields and pageIndex before calling loadBets, whose callback either replaces
 * or extends the list and its running totals. Both requests carry one tag, which onDestroy
 * cancels.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.MsgBetRecorderBean;
import com.live.fox.data.entity.MyTouzuBean;
import com.live.fox.data.entity.SelecLotterEntity;
import com.live.fox.data.entity.response.LotteryIssueInfo;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.GameCache;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.LotteryTypes;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.okgo.OkGoHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import api.client.LotteryApi;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.user.UserManager;

public class LotteryBetRecordDialog extends DialogFragment {
    BaseQuickAdapter adapter;
    /**
     * Issues from the last successful loadIssues, handed to the lottery selector; null until that
     * request succeeds.
     */
    List<LotteryIssueInfo> list_lottery;
    /**
     * Zero-based page sent with each history request: reset to 0 on refresh or any filter change,
     * incremented before a load-more and decremented again if that load-more fails.
     */
    int pageIndex;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView betTotalTv1;
    private TextView typeTv1;
    private TextView betTotalTv2;
    private TextView typeTv2;
    private TextView betTotalTv3;
    private TextView typeTv3;
    /**
     * Lottery filter sent to the API; it comes from the constructor argument, a selector choice or
     * the fallback in setIssues.
     */
    private String lotteryName = "";
    /**
     * Status filter: null means all statuses; "0" to "3" are the same award-status codes that
     * convert checks on each row.
     */
    private String queryType = null;
    /**
     * Time-range code "1" to "5", as offered by showTimeSelector; starts at the first range.
     */
    private String typeS = "1";
    /**
     * Records from every page loaded since the last refresh; the adapter is given this same list.
     */
    private List<MyTouzuBean> list = new ArrayList<>();
    /**
     * Running count and sums over all loaded pages: replaced on a refresh, added to on a
     * load-more.
     */
    int totalCount;
    double totalBetAmount;
    double totalProfitAmount;
    public LotteryBetRecordDialog() {
        pageIndex = 0;
    }
    /**
     * Stores the issues for the lottery selector and, when the current lotteryName matches an
     * issue's name, shows that issue's nick name on the first filter label. It always ends by
     * loading the first page. typeTv1 is already bound here because onCreateView runs before the
     * issue request is sent.
     */
    private void setIssues(List<LotteryIssueInfo> issues) {
        this.list_lottery = issues;
        if (issues == null || issues.isEmpty()) {
            // With no issues, the query falls back to the fixed name "jsks".
            lotteryName = "jsks";
        } else {
            if (!TextUtils.isEmpty(lotteryName)) {
                for (LotteryIssueInfo info : issues) {
                    if (lotteryName.equals(info.getName())) {
                        lotteryName = info.getName();
                        typeTv1.setText(info.getNickName());
                    }
                }
            }
        }
        //开始加载数据
        loadBets(true);
    }
    private View dataRl;
    private void showDataLayout() {
        dataRl.setVisibility(View.VISIBLE);
    }
    private void bindViews(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.rv_);
        initRecycler();
    }
    /**
     * All three filter labels share one listener; the clicked view's id picks which selector
     * opens.
     */
    private void onTypeClick(View v) {
        switch (v.getId()) {
            case R.id.tvSelectType:
                showLotterySelector();
                break;
            case R.id.tvSelectType2:
                showStatusSelector();
                break;
            case R.id.tvSelectType3:
                showTimeSelector();
                break;
        }
    }
    /**
     * Starts again from the first page and replaces the list.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 0;
        loadBets(true);
    }

    /**
     * The page is advanced before the request; the failure branch of loadBets steps it back, so
     * the next load-more asks for the same page again.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;
        loadBets(false);
    }

    /**
     * A new lottery choice restarts paging at page 0, so results from the old filter are replaced
     * rather than appended.
     */
    private void onLotteryNameSelected(SelecLotterEntity entity) {
        typeTv1.setText(entity.getNickName());
        lotteryName = entity.getName();
        pageIndex = 0;
        LogUtils.debug("------->mika lotteryName: "+lotteryName);
        loadBets(true);
    }

    private void onTimeRangeSelected(SelecLotterEntity entity) {
        typeTv3.setText(entity.getNickName());
        typeS = entity.getName();
        pageIndex = 0;
        LogUtils.debug("------->mika type: "+typeS);
        loadBets(true);
    }
    private View.OnClickListener onClickListener = v -> onTypeClick(v);
    public static LotteryBetRecordDialog newInstance(String lotteryName) {
        final LotteryBetRecordDialog dialog = new LotteryBetRecordDialog();
        Bundle args = new Bundle();
        args.putString("lotteryName", lotteryName);
        dialog.setArguments(args);
        return dialog;
    }
    /**
     * Only a 200 response with at least one issue reaches setIssues; any other result leaves the
     * list unloaded until the user refreshes or changes a filter. The isAdded check skips the
     * reply if the fragment has been detached in the meantime.
     */
    private void loadIssues(String lotteryTypes) {
        LotteryApi.getInstance().getLotteryIssueList("LotteryBetDialogFragment", lotteryTypes, new HttpCallback<List<LotteryIssueInfo>>() {
            @Override
            public void onResult(int code, String msg, List<LotteryIssueInfo> data) {
                if(!isAdded())return;
                if (code == 200 && data != null) {
                    if(data.size()>0){
                        setIssues(data);
                    }
                }
            }
        });
    }
    /**
     * Inflates the empty layout against the RecyclerView's parent, without attaching it, so it
     * takes that parent's layout params, then sets it as the adapter's empty view. It does nothing
     * once the fragment has no context.
     */
    private void showEmptyView() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        ViewGroup v = (ViewGroup) recyclerView.getParent();
        LayoutInflater l = LayoutInflater.from(context);
        View view = l.inflate(R.layout.view_bet_recorder_empty, v, false);
        adapter.setEmptyView(view);
        adapter.notifyDataSetChanged();
    }
    /**
     * Passes the current lotteryName so the selector can mark the current lottery, along with
     * list_lottery, which may still be null if the issue request has not succeeded.
     */
    private void showLotterySelector() {
        final LotterySelectDialog dialog = LotterySelectDialog.newInstance();
        if (!dialog.isAdded()) {
            dialog.setIssues(lotteryName, list_lottery);
            dialog.setBetTitle(getString(R.string.xuanzecaipaioleixing));
            dialog.setListener(this::onLotteryNameSelected);
            dialog.show(requireActivity().getSupportFragmentManager(), LotterySelectDialog.class.getSimpleName());
        }
    }
    private void showTimeSelector() {
        final LotterySelectDialog dialog = LotterySelectDialog.newInstance();
        ArrayList<SelecLotterEntity> list = new ArrayList<>();
        dialog.setBetTitle(getString(R.string.choosetime));
        // The third argument marks the entry whose code equals the current typeS as selected.
        list.add(new SelecLotterEntity( "1", getString(R.string.today), "1".equals(typeS)));
        list.add(new SelecLotterEntity( "2", getString(R.string.zuotian), "2".equals(typeS)));
        list.add(new SelecLotterEntity( "3", getString(R.string.jisantian), "3".equals(typeS)));
        list.add(new SelecLotterEntity( "4", getString(R.string.jiqitian), "4".equals(typeS)));
        list.add(new SelecLotterEntity( "5", getString(R.string.month), "5".equals(typeS)));
        if (!dialog.isAdded()) {
            dialog.updateEntities(list);
            dialog.setListener(this::onTimeRangeSelected);
            dialog.show(requireActivity().getSupportFragmentManager(), LotterySelectDialog.class.getSimpleName());
        }
    }
    private void showStatusSelector() {
        final LotterySelectDialog dialog = LotterySelectDialog.newInstance();
        ArrayList<SelecLotterEntity> list = new ArrayList<>();
        dialog.setBetTitle(getString(R.string.xuanzjiaoyizhuangtai));
        // The "all" entry has a null name and is marked selected when queryType is null or empty;
        // choosing it sets queryType back to null, which removes the status filter.
        list.add(new SelecLotterEntity( null, getString(R.string.quanbuzhuangtai),queryType==null||"".equals(queryType)));
        list.add(new SelecLotterEntity("0", getString(R.string.lottery_open_prize_yet), "0".equals(queryType)));
        list.add(new SelecLotterEntity("1", getString(R.string.weizhongjiang), "1".equals(queryType)));
        list.add(new SelecLotterEntity("2", getString(R.string.yizhongjiang), "2".equals(queryType)));
        list.add(new SelecLotterEntity("3", getString(R.string.heju), "3".equals(queryType)));
        if (!dialog.isAdded()) {
            dialog.updateEntities(list);
            dialog.setListener(new LotterySelectDialog.OnSelectListener() {
                @Override
                public void onSelected(SelecLotterEntity entity) {
                    typeTv2.setText(entity.getNickName());
                    queryType = entity.getName();
                    pageIndex = 0;
                    LogUtils.debug("------->mika queryType: "+queryType);
                    loadBets(true);
                }
            });
            dialog.show(requireActivity().getSupportFragmentManager(), LotterySelectDialog.class.getSimpleName());
        }
    }
    /**
     * Requests one page of history for the current status, user id, lottery, time range and
     * pageIndex. isRefresh decides whether the reply replaces or extends the list and the totals.
     * initRecycler must already have run, because the callback uses adapter and refreshLayout.
     */
    public void loadBets(boolean isRefresh) {
        LotteryApi.getInstance().getLotteryDetailsHistory("LotteryBetDialogFragment", queryType, UserManager.getInstance().getUser().getUid(), lotteryName, typeS, pageIndex, new HttpCallback<MsgBetRecorderBean>() {
            @Override
            public void onResult(int code, String msg, MsgBetRecorderBean data) {
                // refreshLayout is only set in bindViews, so a reply arriving before the views are
                // bound is dropped.
                if (refreshLayout == null) return;
                if (code == 200) {
                    // A 200 reply with no body is shown like an empty first page: empty view and
                    // zeroed totals.
                    if (data == null) {
                        showEmptyView();
                        betTotalTv1.setText("0" + getString(R.string.betting));
                        betTotalTv2.setText("0.00");
                        betTotalTv3.setText("0.00");
                    } else {
                        List<MyTouzuBean> list_temp = data.getResultList();
                        int count = list_temp.size();
                        // The totals come as strings: getTotalProfit fills the bet-amount total
                        // and getTotalRealProfit fills the profit total. Double.parseDouble throws
                        // on null or non-numeric text.
                        double betAmount = Double.parseDouble(data.getTotalProfit());
                        double profitAmount = Double.parseDouble(data.getTotalRealProfit());
                        // Refresh path: stops the refresh spinner and clears the old records. An
                        // empty page shows the empty view with zero totals and returns before the
                        // shared update below. A non-empty page becomes the whole list; for
                        // example, 10 records with totals "100" and "20" give 10, 100.0 and 20.0.
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                            list.clear();
                            if (list_temp.size() == 0) {
                                showEmptyView();
                                betTotalTv1.setText("0" + getString(R.string.betting));
                                betTotalTv2.setText("0.00");
                                betTotalTv3.setText("0.00");
                                return;
                            } else {
                                showDataLayout();
                                list.addAll(list_temp);
                                adapter.setNewData(list);
                                totalCount =count;
                                totalBetAmount = betAmount;
                                totalProfitAmount = profitAmount;
                            }
                        } else {
                            // Load-more path: stops the spinner, and an empty page changes
                            // nothing. Otherwise the records are appended and the totals added;
                            // continuing the example, a page of 5 with "50" and "-10" gives 15,
                            // 150.0 and 10.0.
                            refreshLayout.finishLoadMore();
                            if (list_temp.size() == 0) {
                                return;
                            }else{
                                list.addAll(list_temp);
                                adapter.setNewData(list);
                                totalCount+=count;
                                totalBetAmount += betAmount;
                                totalProfitAmount += profitAmount;
                            }
                        }
                        // Shared step for both non-empty paths: redraws the list and writes the
                        // count and the two formatted sums.
                        adapter.notifyDataSetChanged();
                        betTotalTv1.setText(totalCount + getString(R.string.betting));
                        betTotalTv2.setText(NumberFormats.formatMoney(totalBetAmount));
                        betTotalTv3.setText(NumberFormats.formatMoney(totalProfitAmount));
                    }
                } else {
                    // A non-200 reply stops whichever spinner is running, undoes the page step of
                    // a load-more, and shows the empty view with zeroed totals.
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                        pageIndex--;
                    }
                    showEmptyView();
                    betTotalTv1.setText("0" + getString(R.string.betting));
                    betTotalTv2.setText("0.00");
                    betTotalTv3.setText("0.00");
                }
            }
        });
    }

    /**
     * Sets up a vertical list whose rows are built by convert, then connects pull-to-refresh and
     * load-more to this dialog's handlers.
     */
    public void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseQuickAdapter<MyTouzuBean, BaseViewHolder>(R.layout.item_new_mytouzu, new ArrayList<>()) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, final MyTouzuBean bean) {
                TextView jieguotv = holder.getView(R.id.tv_jieguo);
                // The name from GameCache is preferred; the record's own nick name is used only
                // when that lookup gives an empty result.
                String name = GameCache.getChineseName(bean.getLotteryName());
                if(TextUtils.isEmpty(name)) {
                    holder.setText(R.id.tvNickName, bean.getNickName() + "");
                }else{
                    holder.setText(R.id.tvNickName,name );
                }
                holder.setText(R.id.tvPriceNum, bean.getBetAmount() + "");
                holder.setText(R.id.tvProidNum2, bean.getExpect() + "");
                holder.setText(R.id.tv_money, bean.getRealProfitAmount() + "");
                final String playNum;
                // The branch depends on the dialog's lotteryName filter, not on the record's own
                // lottery. For "yuxx", play numbers "1" to "6" each append their own string
                // resource; any other value leaves tvBetContentName as it was.
                if (lotteryName.equals("yuxx")) {
                    playNum = bean.getPlayNumReq().getNum();
                    if (playNum.equals("1")) {
                        holder.setText(R.id.tvBetContentName, bean.getPlayNumReq().getType_textShow() + "_" + getString(R.string.yu));
                    } else if (playNum.equals("2")) {
                        holder.setText(R.id.tvBetContentName, bean.getPlayNumReq().getType_textShow() + "_" + getString(R.string.xia));
                    } else if (playNum.equals("3")) {
                        holder.setText(R.id.tvBetContentName, bean.getPlayNumReq().getType_textShow() + "_" + getString(R.string.pangxie));
                    } else if (playNum.equals("4")) {
                        holder.setText(R.id.tvBetContentName, bean.getPlayNumReq().getType_textShow() + "_" + getString(R.string.jinqian));
                    } else if (playNum.equals("5")) {
                        holder.setText(R.id.tvBetContentName, bean.getPlayNumReq().getType_textShow() + "_" + getString(R.string.hulu));
                    } else if (playNum.equals("6")) {
                        holder.setText(R.id.tvBetContentName, bean.getPlayNumReq().getType_textShow() + "_" + getString(R.string.ji));
                    }
                } else {
                    holder.setText(R.id.tvBetContentName, bean.getPlayNumReq().getType_textShow() + "_" + bean.getPlayNumReq().getNumShoW());
                }
                // The rebate is shown after an "@" sign.
                holder.setText(R.id.tvBetContentName2, "@" + bean.getPlayNumReq().getRebate());
                // If the time cannot be formatted, the error is only logged and tvBetTime keeps
                // whatever text it had before.
                try {
                    holder.setText(R.id.tvBetTime, DateUtils.formatDateTime(bean.getCreateTime()));
                } catch (Exception e) {
                    LogUtils.error("日期转换出错 value:  " + bean.getCreateTime());
                }
                // Award status 0 to 3 uses the same codes as the status filter. Status 0 also
                // clears the label's background, and status 3 replaces the money column with the
                // formatted bet amount.
                if (bean.getAwardStatus() == 0) {
                    jieguotv.setText(getString(R.string.lottery_open_prize_yet));
                    jieguotv.setBackgroundResource(0);
                } else if (1 == bean.getAwardStatus()) {
                    jieguotv.setText(getString(R.string.lose));
                } else if (2 == bean.getAwardStatus()) {
                    jieguotv.setText(getString(R.string.win));
                } else if (3 == bean.getAwardStatus()) {
                    jieguotv.setText(getString(R.string.heju));
                    holder.setText(R.id.tv_money, NumberFormats.formatMoney(bean.getBetAmount()) + "");
                }
            }
        };
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Full-width, content-height window at the bottom of the screen with a light dim and a
        // transparent background.
        Dialog dialog = new Dialog(requireActivity(), R.style.DialogDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_new_mytouzu);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attrib = window.getAttributes();
        attrib.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attrib.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0.05F);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        window.setAttributes(attrib);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the total and filter labels and the data container that loadBets and the selectors
        // write to. Binding happens here, before onViewCreated starts any request.
        View v = inflater.inflate(R.layout.fragment_new_mytouzu, container, false);
        betTotalTv1 = v.findViewById(R.id.betTotal1);
        betTotalTv2 = v.findViewById(R.id.betTotal2);
        betTotalTv3 = v.findViewById(R.id.betTotal3);
        dataRl = v.findViewById(R.id.mytouzhuDataRl);
        typeTv1 = v.findViewById(R.id.tvSelectType);
        typeTv2 = v.findViewById(R.id.tvSelectType2);
        typeTv3 = v.findViewById(R.id.tvSelectType3);
        typeTv1.setOnClickListener(onClickListener);
        typeTv2.setOnClickListener(onClickListener);
        typeTv3.setOnClickListener(onClickListener);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels both the issue and history requests, which share this tag.
        OkGoHelper.getInstance().cancelTag("LotteryBetDialogFragment");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        if (getArguments() != null) {
            lotteryName = getArguments().getString("lotteryName");
        }
        loadIssues(LotteryTypes.getTypes());
    }
}
