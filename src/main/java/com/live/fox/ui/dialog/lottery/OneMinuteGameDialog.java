/*
 * Runs the one-minute lottery betting dialog shown inside a live room. It reads a LotteryBetEntity
 * from its arguments and builds bet tabs from the power item. It fills a three-column grid with
 * the chosen tab's bet options and records each selection in the BetManager singleton before
 * opening a confirm dialog. The lower area switches between the latest draw (numbers and
 * description chips) and a paged list of either the user's bet records or past draw results,
 * loaded through LotteryApi and paged by SmartRefreshLayout. pageIndex, isPriceTab and the two
 * "list shown" flags are shared by the click handler and the refresh and load-more callbacks, and
 * they decide which list and which page are requested. Draw results arrive through
 * onResultsReceived, and the end of the countdown schedules refreshRunnable.
 */
package com.live.fox.ui.dialog.lottery;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.fox.R;
import com.live.fox.common.LiveRoomFragment;
import com.live.fox.common.BaseLotteryDialogFragment;
import com.live.fox.common.CommonApp;
import com.live.fox.common.HttpCallback;
import com.live.fox.common.LotteryPresenter;
import com.live.fox.data.entity.LotteryBetEntity;
import com.live.fox.data.entity.LotteryPowerNewItem;
import com.live.fox.data.entity.LsResult;
import com.live.fox.data.entity.MsgBetRecorderBean;
import com.live.fox.data.entity.MyTouzuBean;
import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.data.entity.response.LotteryItem;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.ui.adapter.BetCartRecordAdapter;
import com.live.fox.ui.adapter.DescripeShowAdapter;
import com.live.fox.ui.adapter.FMinuteAdapter;
import com.live.fox.ui.adapter.PriceCartRecordAdapter;
import com.live.fox.ui.adapter.PrizeShowAdapter;
import com.live.fox.ui.dialog.ChipsDialog;
import com.live.fox.ui.mine.activity.RechargeNewActivity;
import com.live.fox.utils.GsonUtils;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.LotteryPowerUtils;
import com.live.fox.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.client.ApiBase;
import api.client.LotteryApi;
import bet.BetManager;
import listener.LotteryResultListener;
import com.live.fox.utils.DensityUtils;
import app.dialog.LotteryBetRecordDialog;
import app.dialog.LotteryHistoryDialog;
import mvp.PresenterBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.user.MessageCenter;
import app.user.UserManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The annotation binds LotteryPresenter as the presenter, which onCreateDialog uses to set up the
 * window and reportLotteryOpen uses to request the latest result.
 */
@PresenterBinding(LotteryPresenter.class)
public class OneMinuteGameDialog extends BaseLotteryDialogFragment<LotteryPresenter>
        implements View.OnClickListener, LotteryResultListener {

    /**
     * Bundle key under which newInstance stores the bet entity and onViewCreated reads it back.
     */
    private static final String KEY_DATA = "lottery bet key";

    private TextView tvPlayMethod;
    /**
     * Entity read from the arguments; placeBet copies its live id and anchor id into every new bet
     * entity.
     */
    private LotteryBetEntity betEntity;
    private SmartRefreshLayout refreshLayout;
    private RadioGroup tabGroup;
    private FMinuteAdapter minuteAdapter;
    private TextView tvBetTab, tvPriceTab, tvGameTitle;
    private RecyclerView recordRecycler;
    private ImageView ivHelp, ivPrizeIcon, ivCpIcon;
    private TextView tvRecentTitle, tvOpenButton, tvChartTitle;
    RecyclerView openPrizeRecycler, openPrizeDescRecycler;
    /**
     * Parts of the latest draw description split on ':', kept in step with descAdapter's data.
     */
    List<String> descriptions = new ArrayList<>();
    private String lotteryName;
    private BetCartRecordAdapter betAdapter;
    private PriceCartRecordAdapter priceAdapter;
    RelativeLayout recentlyLayout;
    private MinuteTabItem selectedTab;
    private TextView tvBetAmount;
    private ImageView ivChipIcon;
    /**
     * Numbers of the latest draw as strings, copied into prizeAdapter when a non-empty result
     * arrives.
     */
    List<String> lotteryNumbers = new ArrayList<>();
    private PrizeShowAdapter prizeAdapter;
    /**
     * Time in milliseconds of the last accepted placeBet call; it starts at 0, so the first bet
     * always passes the one-second throttle.
     */
    long lastBetTime;
    private LiveGame game;
    /**
     * Bet tabs built from powerItem; a radio button's tag is the index into this list.
     */
    private List<MinuteTabItem> tabItems;
    private DescripeShowAdapter descAdapter;
    private LotteryPowerNewItem powerItem;
    /**
     * True only when the game name is "js11" or "jx11"; it turns on the exact-count check in
     * placeBet and the reset in clearCheckedBets.
     */
    private boolean specialLottery;

    /**
     * Posted on tvOpenButton 5 seconds after the countdown ends, and removed in onDestroyView so
     * it cannot run after the view is gone.
     */
    Runnable refreshRunnable = new MinuteUpdateTask(this);
    /**
     * Zero-based page for record requests: a refresh or tab switch resets it to 0, and each
     * load-more adds 1 before the request.
     */
    int pageIndex = 0;
    /**
     * Chooses the target of refresh and load-more (draw history when true, bet records when
     * false), the empty view used, and the title shown by showRecentLayout.
     */
    private boolean isPriceTab = false;
    /**
     * isBetListShown and isPriceListShown record which list was loaded last, so a second tap on
     * the same tab collapses back to the result layout.
     */
    private boolean isBetListShown = false;
    private boolean isPriceListShown = false;

    /**
     * Each instance is added to LiveRoomFragment.dialogFragments; anchorId is put into the entity here.
     */
    public static OneMinuteGameDialog newInstance(LiveGame data, long liveid, long anchorId) {
        OneMinuteGameDialog frag = new OneMinuteGameDialog();

        Bundle args = new Bundle();
        LotteryBetEntity entity = new LotteryBetEntity();
        entity.setLiveId(liveid);
        entity.setAnchorId(anchorId);
        // The game travels in the entity's chips field; onViewCreated reads it back with getChips
        // and dismisses the dialog if it is missing.
        entity.setChips(data);
        args.putParcelable(KEY_DATA, entity);
        frag.setArguments(args);
        LiveRoomFragment.dialogFragments.add(frag);
        return frag;
    }

    private void showOpenDialog() {
        // Opens the draw history for this game and closes this dialog in its place.
        LotteryHistoryDialog d = LotteryHistoryDialog.newInstance(game.getChinese(), game.getName());
        d.setOnDialogDismissListener(dismissListener);
        if (!d.isAdded()) d.show(requireActivity().getSupportFragmentManager(), LotteryHistoryDialog.class.getSimpleName());
        // The inherited flag is turned off before dismiss() so it is already false when this
        // dialog closes in favour of the history dialog.
        shouldNotifyDismiss = false;
        dismiss();
    }

    /**
     * onViewCreated passes this value to LotteryPowerUtils.buildTabItems, so it must be set before
     * the view is created to take effect.
     */
    public void setPowerItem(LotteryPowerNewItem powerItem) {
        this.powerItem = powerItem;
    }


    @Override
    public String getLogTag() {
        return "FishShrimpCrabDialogFragment";
    }

    @Override
    public void onCountdownFinished() {
        super.onCountdownFinished();
        // After the base countdown handling, the view's handler runs refreshRunnable once after a
        // 5000 ms delay.
        tvOpenButton.postDelayed(refreshRunnable, 5000);
    }

    @Override
    public void onResultsReceived(List<LsResult> lsResults) {
        LogUtils.log("david------->" + GsonUtils.toJson(lsResults));
        // Only results whose lottery name equals this game's lotteryName reach updateResults. If
        // several match, the last one in the list stays on screen.
        for (LsResult res : lsResults) {
            if (res.getLotteryName().equals(lotteryName))
                updateResults(res);
        }
    }

    /**
     * Inflates the empty layout with recordRecycler's parent supplying layout params, without
     * attaching it, and gives it to the adapter of the current tab. That adapter must already
     * exist.
     */
    private void showEmptyView() {

        ViewGroup parentView = (ViewGroup) recordRecycler.getParent();
        View v2 = LayoutInflater.from(requireContext()).inflate(R.layout.view_bet_recorder_empty2, parentView, false);

        if (isPriceTab) {
            priceAdapter.setEmptyView(v2);
            priceAdapter.notifyDataSetChanged();
        } else {
            betAdapter.setEmptyView(v2);
            betAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Collapsed state: hides the record list and shows the latest draw numbers and descriptions,
     * the help icon and the play-method text, and enlarges the game icon to 56dp. tvPlayMethod is
     * hidden and shown again, so it ends visible.
     */
    private void showResultLayout() {
        recentlyLayout.setVisibility(View.GONE);
        openPrizeRecycler.setVisibility(View.VISIBLE);
        openPrizeDescRecycler.setVisibility(View.VISIBLE);
        tvPlayMethod.setVisibility(View.GONE);
        ivPrizeIcon.setVisibility(View.GONE);
        ivHelp.setVisibility(View.VISIBLE);
        tvGameTitle.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = ivCpIcon.getLayoutParams();
        layoutParams.width = DensityUtils.dp2px(requireActivity(), 56);
        layoutParams.height = DensityUtils.dp2px(requireActivity(), 56);
        ivCpIcon.setLayoutParams(layoutParams);
        tvPlayMethod.setVisibility(View.VISIBLE);
        tvRecentTitle.setVisibility(View.GONE);
        tvChartTitle.setVisibility(View.GONE);
    }

    /**
     * A null result changes nothing. Otherwise both backing lists are cleared first, but
     * prizeAdapter and descAdapter are replaced only when their part of the result is non-empty,
     * so a missing part leaves the previous chips on screen.
     */
    private void updateResults(LsResult queryHistoryLottResultBean){
        if(queryHistoryLottResultBean == null) return;
        lotteryNumbers.clear();
        descriptions.clear();
        if(queryHistoryLottResultBean.getLotteryResult() != null && !queryHistoryLottResultBean.getLotteryResult().isEmpty()){
            List<String> lts = new ArrayList<>();
            // Each Integer becomes its decimal string; for example, [3, 7, 12] becomes "3", "7"
            // and "12", one chip each.
            for(Integer number: queryHistoryLottResultBean.getLotteryResult()){
                lts.add(number+"");
            }
            lotteryNumbers.addAll(lts);

            prizeAdapter.getData().clear();
            prizeAdapter.getData().addAll(lotteryNumbers);
            prizeAdapter.notifyDataSetChanged();
        }

        if(!TextUtils.isEmpty(queryHistoryLottResultBean.getDescription())){
            // For example, "Big:Odd" yields two chips, "Big" and "Odd". A description made only of
            // colons, such as "::", splits to an empty array and is skipped by the length check.
            String[] strings = queryHistoryLottResultBean.getDescription().split(":");
            if(strings.length > 0){
                List<String> lts = new ArrayList<>(Arrays.asList(strings));
                descriptions.addAll(lts);

                descAdapter.getData().clear();
                descAdapter.getData().addAll(descriptions);
                descAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * When isFrist is true or no adapter exists, it builds a new BetCartRecordAdapter on
     * recordRecycler. It then requests page pageIndex of the current user's bet history for this
     * lottery. The response replaces the list on a first page and is appended on later pages.
     */
    private void loadBetRecords(boolean isFrist){

        isBetListShown = true;
        isPriceListShown = false;
        if (isFrist || betAdapter == null) {
            betAdapter = new BetCartRecordAdapter(new ArrayList<>());
            betAdapter.bindToRecyclerView(recordRecycler);
            recordRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            recordRecycler.setAdapter(betAdapter);
        }


        LotteryApi.getInstance().getLotteryDetailsHistory(getLogTag(), "",
                UserManager.getInstance().getUser().getUid(), lotteryName, "1",
                pageIndex, new HttpCallback<MsgBetRecorderBean>() {
                    @Override
                    public void onResult(int code, String msg, MsgBetRecorderBean result) {
                        // Built alongside resultList, but only its emptiness is used below; the
                        // adapter receives resultList itself.
                        List<LsResult> lotteryDetaList = new ArrayList<>();
                        if (code == 200) {
                            List<MyTouzuBean> resultList = result.getResultList();
                            // A first-page response clears old rows so that a refresh does not
                            // stack pages.
                            if (isFrist) betAdapter.getData().clear();
                            for (MyTouzuBean order : resultList) {
                                LsResult lotteryResult = new LsResult();
                                lotteryResult.setLotteryName(lotteryName);
                                lotteryResult.setExpect(order.getExpect());
                                lotteryResult.setNickName(order.getNickName());
                                if (order.getPlayNumReq() != null) {
                                    lotteryResult.setExpect("" + order.getPlayNumReq().getMoney());
                                    lotteryResult.setExpect("-" + order.getPlayNumReq().getMoney());
                                }
                                lotteryResult.setExpect(order.getExpect());
                                lotteryDetaList.add(lotteryResult);
                            }


                            if (isFrist) {
                                // A first page ends the pull-to-refresh animation and re-enables
                                // load-more, which an earlier "no more data" state may have turned
                                // off.
                                refreshLayout.finishRefresh();
                                refreshLayout.setEnableLoadMore(true);
                                if (lotteryDetaList.isEmpty()) {
                                    // 展示空布局
                                    showEmptyView();
                                } else {
                                    dismissDialog();
                                    betAdapter.setNewData(resultList);
                                }
                            } else {
                                refreshLayout.finishLoadMore();
                                betAdapter.addData(resultList);
                            }

                            // Fewer than 10 rows is taken to mean the last page. For example, 7
                            // rows stops further load-more, while exactly 10 keeps it open.
                            if (resultList.size() < 10) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }  else {
                            // A response code other than 200 empties the list, blocks further
                            // paging and shows the empty layout.
                            betAdapter.getData().clear();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            showEmptyView();
                        }
                    }

                });

        // Registered on each call on whatever adapter betAdapter holds now, so a newly built
        // adapter also routes item-child clicks to onPrizeDescClick.
        betAdapter.setOnItemChildClickListener(this::onPrizeDescClick);
    }

    /**
     * Loads past draw results for this lottery, building a new PriceCartRecordAdapter when isFirst
     * is true or none exists. A first page replaces the adapter data and later pages append to it.
     */
    private void loadPriceRecords(boolean isFirst){
        isBetListShown = false;
        isPriceListShown = true;
        if (isFirst || priceAdapter == null) {
            priceAdapter = new PriceCartRecordAdapter(new ArrayList<>(), lotteryName);
            priceAdapter.bindToRecyclerView(recordRecycler);
            recordRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            recordRecycler.setAdapter(priceAdapter);
        }

        LotteryApi.getInstance().getLotteryResultHistoryByName(getLogTag(), lotteryName, pageIndex, new HttpCallback<List<LsResult>>() {
            @Override
            public void onResult(int code, String msg, List<LsResult> result) {
                if (code == 200) {
                    // A 200 response with no rows shows a different empty layout from
                    // showEmptyView, ends the refresh animation and returns before the page-size
                    // check below.
                    if(result == null || result.isEmpty()){
                        refreshLayout.finishRefresh();
                        ViewGroup parentView = (ViewGroup) recordRecycler.getParent();
                        View v2 = LayoutInflater.from(requireContext()).inflate(R.layout.view_bet_recorder_empty, parentView, false);
                        priceAdapter.setEmptyView(v2);
                        priceAdapter.notifyDataSetChanged();
                        return;
                    }else{
                        // Each row is stamped with this dialog's lottery name before it reaches
                        // the adapter.
                        for (LsResult order : result) {
                            order.setLotteryName(lotteryName);
                        }
                        if (isFirst) {
                            refreshLayout.finishRefresh();
                            refreshLayout.setEnableLoadMore(true);
                            priceAdapter.setNewData(result);
                        } else {
                            refreshLayout.finishLoadMore();
                            priceAdapter.addData(result);
                        }
                    }
                }else{
                    priceAdapter.getData().clear();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    showEmptyView();
                }
                // The page-size check runs only when a list came back; for example, 4 rows ends
                // paging.
                if(result != null && result.size() < 10){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

        });
    }

    /**
     * Expanded state: hides the draw chips, shows the record list, shrinks the game icon to 24dp,
     * and shows the chart title on the price tab or the recent title otherwise. tvPlayMethod ends
     * hidden.
     */
    private void showRecentLayout() {
        openPrizeRecycler.setVisibility(View.GONE);
        openPrizeDescRecycler.setVisibility(View.GONE);
        recentlyLayout.setVisibility(View.VISIBLE);
        tvPlayMethod.setVisibility(View.VISIBLE);
        ivHelp.setVisibility(View.GONE);
        ivPrizeIcon.setVisibility(View.VISIBLE);
        tvGameTitle.setVisibility(View.VISIBLE);
        tvPlayMethod.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams1 = ivCpIcon.getLayoutParams();
        layoutParams1.width = DensityUtils.dp2px(requireActivity(), 24);
        layoutParams1.height = DensityUtils.dp2px(requireActivity(), 24);

        ivCpIcon.setLayoutParams(layoutParams1);

        if (isPriceTab) {
            tvRecentTitle.setVisibility(View.GONE);
            tvChartTitle.setVisibility(View.VISIBLE);
        } else {
            tvRecentTitle.setVisibility(View.VISIBLE);
            tvChartTitle.setVisibility(View.GONE);
        }
    }

    /**
     * The id passes through a chain of independent checks and a switch. Each view id reaches
     * exactly one handler, but the order matters where a handler calls dismiss().
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        LogUtils.log("david--->one_minute_bet");

        if(id == R.id.rtvRecharge){
            RechargeNewActivity.start(getActivity());
        }

        // tvDescripe6 is the recent-records title; tapping it opens this lottery's full bet record
        // dialog.
        if(id == R.id.tvDescripe6){
            LotteryBetRecordDialog dialog = LotteryBetRecordDialog.newInstance(lotteryName);
            if (!dialog.isAdded())
                dialog.show(requireActivity().getSupportFragmentManager(), LotteryBetRecordDialog.class.getSimpleName());
        }


        if (id == R.id.tvGoldRefresh) {
            refreshGoldCoin();
        }

        if (id == R.id.tvDescripe7) {
            showTipDialog(lotteryName, game.getChinese());
        }

        // The game icon opens the lottery order dialog and closes this one.
        if (id == R.id.ivCp) {
            showLotteryOrderDialog();
            dismiss();
        }
        switch (id){

            case R.id.tvDescripe1 -> {
                HelpDialogFragment dialog = HelpDialogFragment.newInstance(game.getPlayMethod(), game.getName());
                if (!dialog.isAdded())
                    dialog.show(requireActivity().getSupportFragmentManager(), HelpDialogFragment.class.getSimpleName());
            }

            // Bet-records tab: a second tap while that list is already expanded collapses to the
            // result layout and clears both tab markers. Otherwise it expands the list, marks this
            // tab, drops the old adapter and loads page 0.
            case R.id.tvDescripe2 -> {

                // Set before the toggle check so that any later refresh or load-more targets the
                // bet list.
                isPriceTab = false;

                if (isBetListShown && recentlyLayout.getVisibility() == View.VISIBLE) {
                    isBetListShown = false;
                    tvBetTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null); // 清除点击状态
                    tvPriceTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null); // 清除点击状态
                    showResultLayout();
                    break;
                }
                showRecentLayout();
                Drawable drawable = getResources().getDrawable(R.drawable.touzhu_rigth);

                tvPriceTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null); // 清除点击状态
                tvBetTab.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                betAdapter = null;
                pageIndex = 0;

                loadBetRecords(true);

            }
            // Draw-history tab; it mirrors the bet tab but sets isPriceTab first, so refresh and
            // load-more then fetch draw results.
            case R.id.tvDescripe3 -> {

                isPriceTab = true;

                if (isPriceListShown && recentlyLayout.getVisibility() == View.VISIBLE) {
                    isPriceListShown = false;
                    tvBetTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null); // 清除点击状态
                    tvPriceTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null); // 清除点击状态
                    recentlyLayout.setVisibility(View.GONE);
                    showResultLayout();
                    break;
                }
                showRecentLayout();
                Drawable drawable = getResources().getDrawable(R.drawable.touzhu_rigth);
                tvBetTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null); // 清除点击状态
                tvPriceTab.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                priceAdapter = null;
                pageIndex = 0;
                loadPriceRecords(true);
            }
            // tvDescripe4 and tvDescripe5 are the help and prize icons; both open the order dialog
            // and close this one.
            case R.id.tvDescripe4, R.id.tvDescripe5 -> {
                showLotteryOrderDialog();
                dismiss();
            }
        }

        if (id == R.id.ivCode_bg || id == R.id.tvCode) {
            // 防止重复点击，2秒后恢复
            tvBetAmount.setClickable(false);
            ivChipIcon.setClickable(false);
            tvBetAmount.postDelayed(this::enableCodeButtons, 2000);
            ChipsDialog dialog = ChipsDialog.newInstance(3);
            if (!dialog.isAdded())
                dialog.show(requireActivity().getSupportFragmentManager(), ChipsDialog.class.getSimpleName());
        }
        if (id == R.id.tvOpen){
            // 显示开奖结果对话框
            showOpenDialog();
        }

    }

    /**
     * Runs from the delayed post set in onClick and makes both chip views clickable again.
     */
    private void enableCodeButtons() {
        tvBetAmount.setClickable(true);
        ivChipIcon.setClickable(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.DialogDefault);

        // The plain dialog with the DialogDefault style is handed to the presenter, which returns
        // the dialog actually used.
        return presenter.setupDialog(dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_one_minutegame, container, false);
    }

    @Override
    public void onDestroyView() {
        // Removes a pending refreshRunnable so it cannot run against a destroyed view.
        tvOpenButton.removeCallbacks(refreshRunnable);
        specialLottery = false;
        CommonApp.channelName = "";
        // Clears BetManager and the shared channel name so selections from this dialog do not
        // carry over to the next game. It also unregisters this listener from MessageCenter.
        BetManager.getInstance().clear();
        MessageCenter.getInstance().removeMessageReceivedListener(this);
        super.onDestroyView();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters here. Views and listeners are wired first, then the arguments are checked,
        // then adapters and tabs are built. Checking the first tab fills the grid, and the chip
        // display, result request and countdown come last.
        super.onViewCreated(view, savedInstanceState);
        tvGameTitle = view.findViewById(R.id.livaGameTitleTv);
        openPrizeRecycler = view.findViewById(R.id.rvOpenPrize);
        openPrizeDescRecycler = view.findViewById(R.id.rvOpenPrizeDescripe);
        recentlyLayout = view.findViewById(R.id.recentlyRv);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recordRecycler = view.findViewById(R.id.rv_);
        tabGroup = view.findViewById(R.id.rgTab);
        tvPlayMethod = view.findViewById(R.id.tvDescripe1);
        tvBetTab = view.findViewById(R.id.tvDescripe2);
        tvPriceTab = view.findViewById(R.id.tvDescripe3);
        ivHelp = view.findViewById(R.id.tvDescripe4);
        ivPrizeIcon = view.findViewById(R.id.tvDescripe5);
        tvRecentTitle = view.findViewById(R.id.tvDescripe6);
        tvChartTitle = view.findViewById(R.id.tvDescripe7);
        ivCpIcon = view.findViewById(R.id.ivCp);


        tvPlayMethod.setOnClickListener(this);
        tvBetTab.setOnClickListener(this);
        tvPriceTab.setOnClickListener(this);
        ivHelp.setOnClickListener(this);
        ivPrizeIcon.setOnClickListener(this);
        tvRecentTitle.setOnClickListener(this);
        tvChartTitle.setOnClickListener(this);
        ivCpIcon.setOnClickListener(this);

        RecyclerView recyclerView = view.findViewById(R.id.rvPlayerTable);
        timeTextView = view.findViewById(R.id.tvCountDown);
        tvOpenButton = view.findViewById(R.id.tvOpen);
        tvOpenButton.setOnClickListener(this);
        goldCoinTextView = view.findViewById(com.pandalive.ulive.R.id.tvGoldCoin);
        rateTextView = view.findViewById(R.id.tvGoldCoin1);


        rotateIcon = view.findViewById(R.id.tvGoldRefresh);
        tvBetAmount = view.findViewById(R.id.tvCode);
        ivChipIcon = view.findViewById(R.id.ivCode_bg);

        tvBetAmount.setOnClickListener(this);
        ivChipIcon.setOnClickListener(this);
        rotateIcon.setOnClickListener(this);

        // Local variable that shadows the field; both come from the same R.id.ivCp view.
        ImageView ivCpIcon = view.findViewById(R.id.ivCp);


        infoTextView = view.findViewById(R.id.one_minute_bet);
        RecyclerView rvOpenPrizeDescripe = view.findViewById(R.id.rvOpenPrizeDescripe);

        infoTextView.setOnClickListener(this::onPlaceBetClick);

        view.findViewById(R.id.rtvRecharge).setOnClickListener(this);

        Bundle arguments = getArguments();

        // Missing arguments, a missing entity or a missing game each dismiss the dialog and stop
        // setup before any adapter is created.
        if (arguments == null) {
            dismiss();
            return;
        }

        betEntity = arguments.getParcelable(KEY_DATA);
        if (betEntity == null) {
            dismiss();
            return;
        }
        if (betEntity.getChips() == null) {
            dismiss();
            return;
        }
        game = betEntity.getChips();
        // lotteryName comes from getChinese() and is the key used to filter results and to request
        // records.
        lotteryName = game.getChinese();

        tvGameTitle.setText(game.getName()+"");

        // Without an icon URL it falls back to the game's local resource id.
        if (TextUtils.isEmpty(game.getIcon())) {
            ivCpIcon.setImageResource(game.resId);
        } else {
            ImageLoader.loadTransparent(getActivity(), game.getIcon(), ivCpIcon);
        }

        MinuteTabItem.lotteryTitle = game.getChinese();

        // Only these two game names turn on the exact-count bet rule.
        specialLottery = "js11".equals(game.getName()) || "jx11".equals(game.getName());

        prizeAdapter = new PrizeShowAdapter(new ArrayList<>(), lotteryName, false);
        minuteAdapter = new FMinuteAdapter(new ArrayList<>());
        openPrizeRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        openPrizeRecycler.setAdapter(prizeAdapter);

        descAdapter = new DescripeShowAdapter(new ArrayList<>(),lotteryName);
        descAdapter.bindToRecyclerView(rvOpenPrizeDescripe);
        rvOpenPrizeDescripe.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvOpenPrizeDescripe.setAdapter(descAdapter);

        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);


        recyclerView.setAdapter(minuteAdapter);

        updateGoldCoinText();

        tabItems = LotteryPowerUtils.buildTabItems(powerItem);
        // When no tabs can be built, it shows a toast and ends setup. No tab is checked, the chip
        // display is not updated, and the countdown never starts.
        if (tabItems == null) {
            ToastUtils.showToast(getString(R.string.dataWrong));
            return;
        }
        // The weight sum equals the tab count so the visible buttons share the width evenly. The
        // layout must hold at least as many radio buttons as there are tabs.
        tabGroup.setWeightSum(tabItems.size());
        for (int i = 0; i < tabItems.size(); i++) {
            AppCompatRadioButton radioButton = (AppCompatRadioButton) tabGroup.getChildAt(i);
            radioButton.setVisibility(View.VISIBLE);
            radioButton.setText(tabItems.get(i).getTabTitle());
        }

        recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        // Spacing of 10dp between grid cells; onTabChecked changes the decoration's spanOffset for
        // each tab.
        FMinuteAdapter.GridSpacingDecoration decoration = new FMinuteAdapter.GridSpacingDecoration(DensityUtils.dp2px(requireActivity(), 10));
        recyclerView.addItemDecoration(decoration);
        tabGroup.setOnCheckedChangeListener((group, checkedId) -> onTabChecked(decoration, group, checkedId));
        minuteAdapter.setOnItemChildClickListener(this::onBetItemClick);
        ((AppCompatRadioButton) tabGroup.getChildAt(0)).setChecked(true);
        updateChipDisplay();
        reportLotteryOpen();

        startCountdown();
    }

    /**
     * The checked button's tag is parsed as the tab index; for example, tag "2" selects
     * tabItems.get(2). The grid's list is replaced with that tab's bet items, each labelled with
     * the tab title, and the spacing and display mode are set from the tab.
     */
    private void onTabChecked(FMinuteAdapter.GridSpacingDecoration decoration, RadioGroup group, int checkedId) {
        //重置数据
        minuteAdapter.getData().clear();
        View radioButton = group.findViewById(checkedId);
        int index = Integer.parseInt(radioButton.getTag().toString());

        selectedTab = tabItems.get(index);
        for (MinuteTabItem sItem : selectedTab.getBetItems()) {
            sItem.setType_text_show(selectedTab.getTabTitle());
        }
        minuteAdapter.getData().addAll(selectedTab.getBetItems());
        decoration.spanOffset = selectedTab.getSpace();
        minuteAdapter.setDisplayMode(index);
    }

    /**
     * Redraws the grid, for example after clearCheckedBets has changed check states outside the
     * adapter.
     */
    public void refreshBetList() {
        minuteAdapter.notifyDataSetChanged();
    }

    /**
     * Flips the tapped item's check state, then applies the tab limit. The count includes the
     * toggled item: with a limit of 2 and two items already checked, a third tap counts 3, which
     * exceeds 2, so the item is unchecked again and nothing is sent to BetManager. Only accepted
     * changes update BetManager and redraw the row.
     */
    private void onBetItemClick(BaseQuickAdapter adapter, View view, int position) {
        MinuteTabItem i2 = minuteAdapter.getData().get(position);

        List<MinuteTabItem> tabItems = selectedTab.getBetItems();
        i2.check = !i2.check;
        if ( selectedTab.getLimit() != null) {
            int checkedCounter = 0;
            for (int f = 0; f < tabItems.size(); f++) {
                if (tabItems.get(f).check) checkedCounter++;
            }
            if (checkedCounter > selectedTab.getLimit()) {
                i2.check = false;
                return;
            }
        }
        if (i2.check) {
            BetManager.getInstance().addBet(i2);
        } else {
            BetManager.getInstance().removeBet(i2);
        }
        minuteAdapter.notifyItemChanged(position);
    }

    /**
     * Does nothing unless specialLottery is set. For every tab whose type equals the given type,
     * it unchecks the checked items and removes them from BetManager. It does not redraw the grid.
     */
    public void clearCheckedBets(String type) {
        if(!specialLottery) return;
        //重置选中状态
        for (int f = 0; f < tabItems.size(); f++) {
            MinuteTabItem tItem = tabItems.get(f);
            if (type.equals(tItem.type)) {
                List<MinuteTabItem> subItems = tItem.getBetItems();
                for (int i1 = 0; i1 < subItems.size(); i1++) {
                    MinuteTabItem i2 = subItems.get(i1);
                    if (i2.check) {
                        i2.check = false;
                        BetManager.getInstance().removeBet(i2);
                    }
                }
            }
        }
    }

    /**
     * Picks the chip at BetManager's chip index and sizes its icon by the number of digits in the
     * chip value. For example, 100 has 3 digits and gets 54dp; 1 digit or more than 5 digits keeps
     * 40dp. It then writes that value as betMoney on every bet item of every tab, so tabItems must
     * already exist.
     */
    public void updateChipDisplay() {
        ivChipIcon.setImageResource(LiveGame.chipsVOS().get((BetManager.getInstance().getChipIndex())).resId);
        String count = String.valueOf(LiveGame.chipsVOS().get((BetManager.getInstance().getChipIndex())).value);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivChipIcon.getLayoutParams();
        int realSize = DensityUtils.dp2px(requireActivity(), 40);
        switch (count.length()) {
            case 2:
                realSize = DensityUtils.dp2px(requireActivity(), 48);
                break;
            case 3:
                realSize = DensityUtils.dp2px(requireActivity(), 54);
                break;
            case 4:
                realSize = DensityUtils.dp2px(requireActivity(), 64);
                break;
            case 5:
                realSize = DensityUtils.dp2px(requireActivity(), 84);
                break;

        }

        params.height = realSize;
        params.width = realSize;
        ivChipIcon.setLayoutParams(params);
        tvBetAmount.setText(count);
        //更新所有子View金额
        for (int f = 0; f < tabItems.size(); f++) {
            List<MinuteTabItem> subItems = tabItems.get(f).getBetItems();
            for (int i1 = 0; i1 < subItems.size(); i1++) {
                subItems.get(i1).betMoney = count;
            }
        }
    }

    /**
     * Only taps on the tvPrizeDescripe2 child react. The row's bet request is copied field by
     * field into one LotteryItem and passed to openBetDialog with the row's lottery name, nickname
     * and times.
     */
    private void onPrizeDescClick(BaseQuickAdapter adapter, View view, int position) {
        int id=view.getId();
        if(id==R.id.tvPrizeDescripe2){
            MyTouzuBean data=(MyTouzuBean)adapter.getData().get(position);
            List<LotteryItem> beans=new ArrayList<>();
            LotteryItem lotteryItem=new LotteryItem();
            lotteryItem.setMoney(data.getPlayNumReq().getMoney());
            lotteryItem.setNum(data.getPlayNumReq().getNum());
            lotteryItem.setNotes(data.getPlayNumReq().getNotes());
            lotteryItem.setType(data.getPlayNumReq().getType());
            lotteryItem.setRebate(data.getPlayNumReq().getRebate());
            lotteryItem.setType_text(data.getPlayNumReq().getType_text());
            lotteryItem.setType_textShow(data.getPlayNumReq().getType_textShow());
            lotteryItem.setNumShoW(data.getPlayNumReq().getNumShoW());

            beans.add(lotteryItem);

            openBetDialog(data.getLotteryName(),data.getNickName(),data.getTimes(),beans);
        }
    }

    private void onPlaceBetClick(View v2) {
        placeBet();
    }

    /**
     * Rejects an empty bet list. On special lotteries, each tab must have either no picks or
     * exactly its limit; for example, 2 picks against a limit of 3 shows a toast and stops. Calls
     * less than 1000 ms after the last accepted one are dropped. It then shows the bet confirm
     * dialog.
     */
    private void placeBet() {
        if (BetManager.getInstance().getBetCount() == 0) {
            showToast(false, getString(R.string.selectLeastOne));
            return;
        }

        if (specialLottery) {
            for (int f = 0; f < this.tabItems.size(); f++) {
                MinuteTabItem tItem = this.tabItems.get(f);
                List<MinuteTabItem> subItems = tItem.getBetItems();
                int checkedCount = 0;
                for (int i1 = 0; i1 < subItems.size(); i1++) {
                    MinuteTabItem i2 = subItems.get(i1);
                    if (i2.check) checkedCount++;
                }
                if (checkedCount != 0 && checkedCount != tItem.getLimit() ) {
                    showToast(false,
                            tItem.getTabTitle() + getString(R.string.betsChosen)+
                                    tItem.getLimit()  + getString(R.string.an)
                    );
                    return;
                }
            }
        }

        long now = System.currentTimeMillis();
        if (now - lastBetTime > 1000) {
            lastBetTime = now;
        } else {
            return;
        }
        LotteryBetEntity entity = new LotteryBetEntity(); // 新建下注实体
        // The entry-form value 2 is passed to the confirm dialog as is; times is fixed at 1.
        entity.setEnterForm(2);
        entity.setChips(game); // 设置游戏筹码信息
        entity.setTimes(1); // 设置下注次数
        entity.setLiveId(betEntity.getLiveId()); // 设置直播 ID
        entity.setAnchorId(betEntity.getAnchorId()); // 设置主播 ID
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        // An existing confirm dialog found by tag is added again rather than replaced. Only a
        // newly created one gets a MinuteOptionsCallback.
        Fragment f = fm.findFragmentByTag(BetConfirmDialog2.class.getSimpleName());
        if (f == null) {
            BetConfirmDialog2 betDialog = BetConfirmDialog2.newInstance(entity);
            betDialog.setOnBetListener(new MinuteOptionsCallback(this, betDialog));
            f = betDialog;
        }
        try {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(f, BetConfirmDialog2.class.getSimpleName());
            transaction.commit();
        } catch (IllegalStateException e) {
            LogUtils.logError("ABSDIALOGFRAG", "Exception", e);
        }
    }

    /**
     * Moves to the next page of whichever list isPriceTab selects and appends it.
     */
    private void onLoadMore(RefreshLayout event) {
        pageIndex++;
        if (isPriceTab) {
            loadPriceRecords(false);
        } else {
            loadBetRecords(false);
        }
    }

    /**
     * Resets to page 0 and reloads whichever list isPriceTab selects from scratch.
     */
    private void onRefresh(RefreshLayout event) {
        pageIndex = 0;
        if (isPriceTab) {
            loadPriceRecords(true);
        } else {
            loadBetRecords(true);
        }
    }

    /**
     * Asks the presenter for the latest draw result of this lottery; onViewCreated calls it once
     * during setup.
     */
    public void reportLotteryOpen() {
        ApiBase.createParams()
                .put("name", lotteryName);
        presenter.requestLotteryResult();
    }
}
