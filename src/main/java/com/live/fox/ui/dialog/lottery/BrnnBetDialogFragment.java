/*
 * Runs a lottery bet dialog. onViewCreated reads a LotteryBetEntity from the arguments and builds
 * play tabs with LotteryPowerUtils. It links a RadioGroup of tabs to a grid of bet items whose
 * picks are mirrored into the BetManager singleton, and placing a bet opens BetConfirmDialog2 with
 * a freshly built entity. Two header tabs switch recordRecyclerView between the user's bet records
 * and past draw results; the refresh and load-more handlers share isResultMode and pageNum. When
 * each countdown ends, refreshTask is posted five seconds later, and results whose name matches
 * replace the single entry in the horizontal result strip.
 */
package com.live.fox.ui.dialog.lottery;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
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
import com.live.fox.ui.adapter.BRNNReSultAdapter;
import com.live.fox.ui.adapter.BetCartRecordAdapter;
import com.live.fox.ui.adapter.BrNNMinuteAdapter;
import com.live.fox.ui.adapter.FMinuteAdapter;
import com.live.fox.ui.dialog.ChipsDialog;
import com.live.fox.ui.mine.activity.RechargeNewActivity;
import com.live.fox.utils.GsonUtils;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.LotteryPowerUtils;
import com.live.fox.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.client.ApiBase;
import api.client.LotteryApi;
import bet.BetManager;
import app.dialog.BrnnHistoryDialogFragment;
import app.dialog.LotteryBetRecordDialog;
import com.live.fox.utils.DensityUtils;
import listener.LotteryResultListener;
import mvp.PresenterBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.user.MessageCenter;
import app.user.UserManager;

import java.util.ArrayList;
import java.util.List;

@PresenterBinding(LotteryPresenter.class)
public class BrnnBetDialogFragment extends BaseLotteryDialogFragment<LotteryPresenter> implements View.OnClickListener, LotteryResultListener {
    List<String> lotteryNames = new ArrayList();
    /**
     * Holds at most one entry: updateLsResult clears it and then adds only the latest non-empty
     * result before copying it into horizontalResultAdapter.
     */
    List<LsResult> lsResults = new ArrayList();
    /**
     * Posted on tvOpen five seconds after each countdown finishes and removed in onDestroyView, so
     * a pending run is dropped when the view goes away.
     */
    Runnable refreshTask = new StoreLotteryNameRunnable(this);
    /**
     * Reset to 0 on refresh and advanced on load-more; both list requests send it.
     */
    int pageNum = 0;
    /**
     * Time in milliseconds of the last placeBet call that got past the checks; it starts at 0, so
     * the first bet is never throttled.
     */
    long lastBetTime;
    /**
     * The horizontal strip of the latest result; showRecordLayout and showBetTabsHidden always set
     * it to the opposite visibility of recentlyLayout.
     */
    RecyclerView openPrizeRecyclerView;
    /**
     * The paged list panel; onClick also checks whether it is visible to decide between collapsing
     * the panel and reloading it.
     */
    RelativeLayout recentlyLayout;
    private BetCartRecordAdapter betRecordAdapter;
    private BRNNReSultAdapter horizontalResultAdapter;
    private BrNNMinuteAdapter minuteAdapter;
    private List<MinuteTabItem> minuteTabItems;
    /**
     * Comes from the fragment arguments; placeBet copies only its liveId into each new bet entity.
     */
    private LotteryBetEntity betEntity;
    private TextView tvGameTitle;
    private RadioGroup tabRadioGroup;
    /**
     * Passed to LotteryPowerUtils.buildLogTabItems to build the tabs; a null result there stops
     * setup with a toast.
     */
    private LotteryPowerNewItem lotteryPowerNewItem;
    /**
     * Grid span for the bet items; it is 2 for the first layout and is replaced on each tab change
     * by LotteryPowerUtils.getBetTypeCode.
     */
    private int columnCount = 2;
    /**
     * Set by onTabSelected; onBetItemClick counts its picks against its limit, so a tab must be
     * selected before any item can be clicked.
     */
    private MinuteTabItem selectedTab;
    private TextView tvOpen;
    private RecyclerView recordRecyclerView;
    private BRNNReSultAdapter resultAdapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Chooses which list the refresh, load-more and empty-view code uses: true for draw results,
     * false for bet records.
     */
    private boolean isResultMode = false;
    /**
     * Each loader sets its own flag and clears the other one; onClick collapses the panel on a
     * second tap of the tab whose flag is set.
     */
    private boolean isRecordLoaded = false;
    private boolean isResultLoaded = false;

    private TextView tvPlayMethodTab;
    private TextView tvTabOne;
    private TextView tvTabTwo;
    private ImageView ivOpenPrizeTab;
    private ImageView ivRecentToggle;
    private TextView tvRulesTab;
    private TextView tvTrendTab;
    private TextView tvCode;
    private ImageView ivCodeBg;
    private LiveGame liveGame;
    private String lotteryName;
    /**
     * True only when liveGame's name is "js11" or "jx11"; it turns on the exact-count check in
     * placeBet and the work in clearCheckedByType.
     */
    private boolean isSpecialGame;

    /**
     * Replaces this dialog with a BrnnHistoryDialogFragment for the given names and closes this
     * one; it works like showOpenDialog but takes the names from the caller, and is reached from
     * the trend tab.
     */
    private void showTrendDialog(String lotteryName, String nameCn) {
        BrnnHistoryDialogFragment dialog = BrnnHistoryDialogFragment.newInstance(lotteryName, nameCn);
        dialog.setOnDialogDismissListener(dismissListener);
        if (!dialog.isAdded()) {
            dialog.show(requireActivity().getSupportFragmentManager(), BrnnHistoryDialogFragment.class.getSimpleName());
        }
        shouldNotifyDismiss = false;
        dismiss();
    }

    /**
     * Inflates a new empty view and gives it to the adapter of the current mode, so it must run
     * after the loader for that mode has created its adapter.
     */
    private void showEmptyView() {
        ViewGroup parentView = (ViewGroup) recordRecyclerView.getParent();
        View emptyView;
        emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.view_bet_recorder_empty2, parentView, false);
        if (isResultMode) {
            resultAdapter.setEmptyView(emptyView);
            resultAdapter.notifyDataSetChanged();
        } else {
            betRecordAdapter.setEmptyView(emptyView);
            betRecordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Collapses the list panel back to the result strip. tvPlayMethodTab is set to GONE and then
     * to VISIBLE, so it ends up visible.
     */
    private void showBetTabsHidden() {
        recentlyLayout.setVisibility(View.GONE);
        openPrizeRecyclerView.setVisibility(View.VISIBLE);
        tvPlayMethodTab.setVisibility(View.GONE);
        ivRecentToggle.setVisibility(View.GONE);
        ivOpenPrizeTab.setVisibility(View.VISIBLE);
        tvGameTitle.setVisibility(View.GONE);
        tvPlayMethodTab.setVisibility(View.VISIBLE);
        tvRulesTab.setVisibility(View.GONE);
        tvTrendTab.setVisibility(View.GONE);
    }
    /**
     * Checks run in order before anything is built: at least one pick, then the per-tab exact
     * count for special games, then a one-second throttle. Only then is a new entity made with
     * enter form 2, liveGame as chips, times 1 and the original liveId, and the confirm dialog is
     * shown.
     */
    private void placeBet() {
        if (BetManager.getInstance().getSelectedCount() == 0) {
            showTip(false, getString(R.string.selectLeastOne));
            return;
        }
        // A tab with picks must have exactly as many picks as its limit
        if (isSpecialGame) {
            for (int i = 0; i < minuteTabItems.size(); i++) {
                MinuteTabItem tabItem = minuteTabItems.get(i);
                List<MinuteTabItem> betItems = tabItem.getBetItems();
                int count = 0;
                for (int j = 0; j < betItems.size(); j++) {
                    MinuteTabItem betItem = betItems.get(j);
                    if (betItem.check) {
                        count++;
                    }
                }
                // Tabs with no picks are skipped. For example, a tab with limit 3 and 2 picks
                // shows a tip naming that tab, and no bet is made.
                if (count != 0) {
                    if (count != tabItem.getLimit()) {
                        showTip(false, tabItem.getTabTitle() + getString(R.string.betsChosen) + tabItem.getLimit() + getString(R.string.an));
                        return;
                    }
                }
            }
        }
        long currentTimeMillis = System.currentTimeMillis();
        // For example, if the last accepted bet was at 10,000 ms, a tap at 10,900 ms returns here,
        // while one at 11,001 ms goes on and becomes the new lastBetTime.
        if (currentTimeMillis - lastBetTime <= 1000) return;
        lastBetTime = currentTimeMillis;
        LotteryBetEntity createdEntity = new LotteryBetEntity();
        createdEntity.setEnterForm(2);
        createdEntity.setChips(liveGame);
        createdEntity.setTimes(1);
        createdEntity.setLiveId(betEntity.getLiveId());
        FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
        // The lookup by tag reuses a confirm dialog the manager already holds; only a newly built
        // one gets the DetailOptionsCallback listener and the new entity.
        Fragment foundFragment = supportFragmentManager.findFragmentByTag(BetConfirmDialog2.class.getSimpleName());
        if (foundFragment == null) {
            BetConfirmDialog2 optionsSource = BetConfirmDialog2.newInstance(createdEntity);
            foundFragment = optionsSource;
            optionsSource.setOnBetListener(new DetailOptionsCallback(this, optionsSource));
        }
        // commit() throws IllegalStateException once the activity's state is saved; the exception
        // is only logged, and no confirm dialog appears.
        try {
            FragmentTransaction transactionHelper = supportFragmentManager.beginTransaction();
            transactionHelper.add(foundFragment, BetConfirmDialog2.class.getSimpleName());
            transactionHelper.commit();
        } catch (IllegalStateException e) {
            LogUtils.logError("ABSDIALOGFRAG", "Exception", e);
        }
    }

    /**
     * A null result is ignored. A result with a null or empty lottery result clears the local
     * lists but leaves the strip showing its earlier content.
     */
    private void updateLsResult(LsResult lsResult) {
        if (lsResult == null) {
            return;
        }
        LogUtils.logWarn("brnn", "updateLsResult ");

        lsResults.clear();
        lotteryNames.clear();

        if (lsResult.getLotteryResult() != null && !lsResult.getLotteryResult().isEmpty()) {
            lsResults.add(lsResult);
            horizontalResultAdapter.getData().clear();
            horizontalResultAdapter.getData().addAll(lsResults);
            horizontalResultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the mode flags, creates and binds the record adapter on first use, and requests page
     * pageNum of the user's history for lotteryName. A code-200 reply either replaces the rows
     * (refresh) or appends them (load-more); any other code clears the rows, ends load-more and
     * shows the empty view.
     */
    private void loadBetRecords(boolean isRefresh) {
        isRecordLoaded = true;
        isResultLoaded = false;
        if (betRecordAdapter == null) {
            betRecordAdapter = new BetCartRecordAdapter(new ArrayList<>());
            betRecordAdapter.bindToRecyclerView(recordRecyclerView);
            recordRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recordRecyclerView.setAdapter(betRecordAdapter);
        }
        // The uid comes from UserManager's current user. lotteryName holds liveGame.getChinese(),
        // not getName().
        LotteryApi.getInstance().getLotteryDetailsHistory("BRNNDialogFragment", "", UserManager.getInstance().getUser().getUid(), lotteryName, "1", pageNum, new HttpCallback<MsgBetRecorderBean>() {
            @Override
            public void onResult(int code, String msg, MsgBetRecorderBean bean) {
                // temp gets exactly one LsResult per MyTouzuBean, so its size always equals
                // dataList's; here it only decides between the empty view and showing dataList.
                List<LsResult> temp = new ArrayList<>();
                if (code == 200) {
                    List<MyTouzuBean> dataList = bean.getResultList();
                    // On refresh the old rows are dropped first, so an empty page leaves only the
                    // empty view and a full page starts from nothing.
                    if (isRefresh) betRecordAdapter.getData().clear();
                    for (MyTouzuBean bean3 : dataList) {
                        LsResult bean5 = new LsResult();
                        bean5.setLotteryName(lotteryName);
                        bean5.setExpect(bean3.getExpect());
                        bean5.setNickName(bean3.getNickName());
                        if (bean3.getPlayNumReq() != null) {
                            bean5.setExpect(bean3.getPlayNumReq().getMoney() + "");
                            bean5.setExpect("-" + bean3.getPlayNumReq().getMoney());
                        }
                        bean5.setExpect(bean3.getExpect());
                        temp.add(bean5);
                    }
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                        if (temp.size() == 0) {
                            showEmptyView();
                        } else {
                            dismissDialog();
                            betRecordAdapter.setNewData(dataList);
                        }
                    } else {
                        refreshLayout.finishLoadMore();
                        betRecordAdapter.addData(dataList);
                    }
                    // A page of fewer than 10 entries is taken as the last one; for 7 rows
                    // refreshLayout.finishLoadMoreWithNoMoreData() is called.
                    if (dataList.size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // A failed request leaves no rows and closes load-more, so the user must pull
                    // to refresh to try again.
                    betRecordAdapter.getData().clear();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    showEmptyView();
                }
            }
        });
        // Set on every call, right after the request is sent and before its callback runs, so the
        // listener is in place whenever rows arrive.
        betRecordAdapter.setOnItemChildClickListener(this::onRecordChildClick);
    }

    /**
     * Works like loadBetRecords but for draw results. It stamps lotteryName onto each returned
     * LsResult before showing it, so the adapter rows carry the name used for matching.
     */
    private void loadResults(boolean isRefresh) {
        isRecordLoaded = false;
        isResultLoaded = true;
        if (resultAdapter == null) {
            resultAdapter = new BRNNReSultAdapter(new ArrayList(), lotteryName);
            resultAdapter.bindToRecyclerView(recordRecyclerView);
            recordRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recordRecyclerView.setAdapter(resultAdapter);
        }
        LotteryApi.getInstance().getLotteryResultHistoryByName("BRNNDialogFragment", lotteryName, pageNum, new HttpCallback<List<LsResult>>() {
            @Override
            public void onResult(int code, String msg, List<LsResult> data) {
                if (code == 200) {
                    // An empty code-200 page ends the refresh, shows a different empty layout and
                    // returns before the page-size check, so load-more stays open.
                    if (data == null || data.isEmpty()) {
                        refreshLayout.finishRefresh();
                        ViewGroup parentView = (ViewGroup) recordRecyclerView.getParent();
                        View emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.view_bet_recorder_empty, parentView, false);
                        resultAdapter.setEmptyView(emptyView);
                        resultAdapter.notifyDataSetChanged();
                        return;
                    }
                    for (LsResult result : data) {
                        result.setLotteryName(lotteryName);
                    }
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                        resultAdapter.setNewData(data);
                    } else {
                        refreshLayout.finishLoadMore();
                        resultAdapter.addData(data);
                    }
                } else {
                    resultAdapter.getData().clear();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    showEmptyView();
                }
                // Runs after both success and failure. A page of, say, 4 results closes load-more;
                // a null list skips this, and the failure branch has already closed it.
                if (data != null && data.size() < 10) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Opens the list panel in place of the strip. tvPlayMethodTab is set to VISIBLE and then to
     * GONE, so it ends hidden. The rules tab shows in record mode and the trend tab in result
     * mode, so isResultMode must be set before this is called, as onClick does.
     */
    private void showRecordLayout() {

        openPrizeRecyclerView.setVisibility(View.GONE);
        recentlyLayout.setVisibility(View.VISIBLE);
        tvPlayMethodTab.setVisibility(View.VISIBLE);
        ivOpenPrizeTab.setVisibility(View.GONE);
        ivRecentToggle.setVisibility(View.VISIBLE);
        tvGameTitle.setVisibility(View.VISIBLE);
        tvPlayMethodTab.setVisibility(View.GONE);
        if (isResultMode){
            tvRulesTab.setVisibility(View.GONE);
            tvTrendTab.setVisibility(View.VISIBLE);
        }else {
            tvRulesTab.setVisibility(View.VISIBLE);
            tvTrendTab.setVisibility(View.GONE);
        }
    }

    /**
     * Only taps on tvPrizeDescripe2 are handled. The row is cast to MyTouzuBean, which matches
     * betRecordAdapter's data, and its PlayNumReq fields are copied into one LotteryItem that is
     * passed to openBetDialog with the row's lottery name, nickname and times.
     */
    private void onRecordChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.tvPrizeDescripe2) {
            MyTouzuBean bean = (MyTouzuBean) adapter.getData().get(position);
            // Records without a PlayNumReq have nothing to copy, so the tap does nothing.
            if (bean.getPlayNumReq() == null) {
                return;
            }
            List<LotteryItem> betItems = new ArrayList<>();
            LotteryItem betItem = new LotteryItem();
            betItem.setMoney(bean.getPlayNumReq().getMoney());
            betItem.setNum(bean.getPlayNumReq().getNum());
            betItem.setNotes(bean.getPlayNumReq().getNotes());
            betItem.setType(bean.getPlayNumReq().getType());
            betItem.setRebate(bean.getPlayNumReq().getRebate());
            betItem.setType_text(bean.getPlayNumReq().getType_text());
            betItem.setType_textShow(bean.getPlayNumReq().getType_textShow());
            betItem.setNumShoW(bean.getPlayNumReq().getNumShoW());
            betItems.add(betItem);
            openBetDialog(bean.getLotteryName(), bean.getNickName(), bean.getTimes(), betItems);
        }
    }

    /**
     * Runs 2000 ms after a chip tap in onClick and makes both chip views clickable again.
     */
    private void enableCodeViews() {
        tvCode.setClickable(true);
        ivCodeBg.setClickable(true);
    }

    private void onBetClick(View view) {
        placeBet();
    }

    /**
     * Pull-to-refresh always restarts at page 0. For example, after a refresh, two load-mores
     * request pages 1 and then 2.
     */
    private void onRefresh(RefreshLayout event) {
        pageNum = 0;
        if (isResultMode) {
            loadResults(true);
        } else {
            loadBetRecords(true);
        }
    }

    /**
     * pageNum is raised before the request, so the loader asks for the next page in the current
     * mode.
     */
    private void onLoadMore(RefreshLayout event) {
        pageNum++;
        if (isResultMode) {
            loadResults(false);
        } else {
            loadBetRecords(false);
        }
    }

    /**
     * Rebuilds the grid for the checked tab. It clears the adapter data, gets the column count for
     * that tab, sets a new GridLayoutManager, stamps the tab title onto each item, adds the tab's
     * items and sets the decoration offset from the tab's space. The same item objects are reused,
     * so check flags survive tab switches.
     */
    private void onTabSelected(RecyclerView recyclerView2, FMinuteAdapter.GridSpacingDecoration itemDecoration, RadioGroup group, int checkedId) {
        minuteAdapter.getData().clear();
        // The checked button's tag holds the tab index
        int index = Integer.parseInt(group.findViewById(checkedId).getTag().toString());
        columnCount = LotteryPowerUtils.getBetTypeCode(liveGame.getChinese(), index, false);

        minuteAdapter.setMode(columnCount);
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), columnCount);
        recyclerView2.setLayoutManager(layoutManager);

        selectedTab = minuteTabItems.get(index);
        List<MinuteTabItem> tabItems = selectedTab.getBetItems();

        for (MinuteTabItem bean : tabItems) {
            bean.setType_text_show(selectedTab.getTabTitle());
        }

        minuteAdapter.getData().addAll(selectedTab.getBetItems());
        itemDecoration.spanOffset = selectedTab.getSpace();

        minuteAdapter.notifyDataSetChanged();
    }

    /**
     * Toggles the tapped item first and then counts the checked items in selectedTab. If the limit
     * is exceeded, the toggle is undone and the method returns before BetManager or the adapter is
     * touched. For example, with limit 2 and two items already picked, a third tap makes the count
     * 3 and is reverted.
     */
    private void onBetItemClick(BaseQuickAdapter adapter2, View view, int position) {
        List<MinuteTabItem> betItems;
        // The item comes from minuteAdapter's data, which onTabSelected filled with selectedTab's
        // items, so this item is one of those counted below.
        MinuteTabItem item = (MinuteTabItem) minuteAdapter.getData().get(position);
        betItems = selectedTab.getBetItems();
        item.check = !item.check;

        // Undo the pick when it exceeds the tab's limit
        if (selectedTab.getLimit() != null) {
            int count = 0;
            for (int j = 0; j < betItems.size(); j++) {
                MinuteTabItem bean = betItems.get(j);
                if (bean.check) {
                    count++;
                }
            }
            if (count > selectedTab.getLimit()) {
                item.check = false;
                return;
            }
        }

        // BetManager is changed only after the limit check passes, so its selected count matches
        // the check flags that placeBet counts.
        if (item.check) {
            BetManager.getInstance().addItem(item);
        } else {
            BetManager.getInstance().removeItem(item);
        }

        minuteAdapter.notifyItemChanged(position);
    }

    /**
     * Opens the history dialog for the current liveGame and closes this dialog; it is reached by
     * tapping tvOpen.
     */
    private void showOpenDialog() {
        BrnnHistoryDialogFragment dialog = BrnnHistoryDialogFragment.newInstance(liveGame.getName(),liveGame.getChinese());
        dialog.setOnDialogDismissListener(dismissListener);
        if (!dialog.isAdded()) {
            dialog.show(requireActivity().getSupportFragmentManager(), BrnnHistoryDialogFragment.class.getSimpleName());
        }
        shouldNotifyDismiss = false;
        dismiss();
    }

    @Override
    public String getTagName() {
        return "BRNNDialogFragment";
    }

    @Override
    public void onCountdownFinished() {
        super.onCountdownFinished();
        tvOpen.postDelayed(refreshTask, 5000);
    }

    @Override
    public void onResultsReceived(List<LsResult> list) {
        LogUtils.log("marlo------->" + GsonUtils.toJson(list));
        for (LsResult result : list) {
            if (result.getLotteryName().equals(lotteryName)) {
                updateLsResult(result);
            }
        }
    }

    /**
     * Puts lotteryName under "name" in the map returned by ApiBase.createParams and then asks the
     * presenter for the latest result; setup calls this once before starting the countdown.
     */
    public void storeLotteryName(){
        ApiBase.createParams().put("name", lotteryName);
        presenter.requestLotteryResult();
    }

    @Override
    public void onClick(View v) {
        final int viewId = v.getId();
        LogUtils.log("marlo--->one_minute_bet");
        if (viewId == R.id.rtvRecharge) {
            RechargeNewActivity.start(getActivity());
        }
        if (viewId == R.id.tvDescripe6) {
            LotteryBetRecordDialog betRecordDialog = LotteryBetRecordDialog.newInstance(lotteryName);
            if (!betRecordDialog.isAdded()) {
                betRecordDialog.show(requireActivity().getSupportFragmentManager(), LotteryBetRecordDialog.class.getSimpleName());
            }
        }
        if (viewId == R.id.tvGoldRefresh) {
            refreshGoldCoin();
        }
        if (viewId == R.id.tvDescripe7) {
            showTrendDialog(lotteryName, liveGame.getChinese());
        }
        switch (viewId) {
            case R.id.tvDescripe1:
                HelpDialogFragment helpDialogFragment = HelpDialogFragment.newInstance(liveGame.getPlayMethod(),liveGame.getName());
                if (!helpDialogFragment.isAdded()) {
                    helpDialogFragment.show(requireActivity().getSupportFragmentManager(), HelpDialogFragment.class.getSimpleName());
                }
                break;
            case R.id.tvDescripe2:
                isResultMode = false;
                // Collapses only when the record list was loaded last and the panel is still
                // visible; otherwise, including when switching from the result tab, it reloads.
                if (isRecordLoaded && recentlyLayout.getVisibility() == View.VISIBLE) {
                    isRecordLoaded = false;
                    tvTabTwo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvTabOne.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    showBetTabsHidden();
                } else {
                    showRecordLayout();
                    Drawable rigth = getResources().getDrawable(R.drawable.touzhu_rigth);
                    tvTabTwo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvTabOne.setCompoundDrawablesWithIntrinsicBounds(null, null, rigth, null);
                    // Dropping the adapter makes loadBetRecords create and bind a new one, so no
                    // rows from the previous panel remain.
                    betRecordAdapter = null;
                    pageNum = 0;
                    loadBetRecords(true);
                }
                break;
            case R.id.tvDescripe3:
                isResultMode = true;
                if (isResultLoaded && recentlyLayout.getVisibility() == View.VISIBLE) {
                    isResultLoaded = false;
                    tvTabOne.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvTabTwo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    recentlyLayout.setVisibility(View.GONE);
                    showBetTabsHidden();
                } else {
                    showRecordLayout();
                    Drawable rigth = getResources().getDrawable(R.drawable.touzhu_rigth);
                    tvTabOne.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvTabTwo.setCompoundDrawablesWithIntrinsicBounds(null, null, rigth, null);
                    resultAdapter = null;
                    pageNum = 0;
                    loadResults(true);
                }
                break;
            // The two ids belong to ivOpenPrizeTab and ivRecentToggle; either one opens the order
            // dialog and closes this dialog.
            case R.id.tvDescripe4:
            case R.id.tvDescripe5:
                showLotteryOrderDialog();
                dismiss();
                break;
        }
        if (viewId == R.id.ivCode_bg || viewId == R.id.tvCode) {
            tvCode.setClickable(false);
            ivCodeBg.setClickable(false);
            // The chip views stay unclickable for 2000 ms, so repeated taps in that time open no
            // second ChipsDialog.
            tvCode.postDelayed(this::enableCodeViews, 2000);
            ChipsDialog chipDialog = ChipsDialog.newInstance(5);
            if (!chipDialog.isAdded()) {
                chipDialog.show(requireActivity().getSupportFragmentManager(), ChipsDialog.class.getSimpleName());
            }
        }
        if (viewId == R.id.tvOpen) {
            showOpenDialog();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The presenter sets up the styled dialog and returns the instance this fragment uses.
        Dialog dialog = new Dialog(requireActivity(), R.style.DialogDefault);
        return presenter.setupDialog(dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_brnn, parent, false);
    }

    @Override
    public void onDestroyView() {
        // Cleanup here removes the pending refresh, resets static and singleton state
        // (CommonApp.channelName and every BetManager pick) and removes this fragment as a message
        // listener, so nothing outlives the view.
        tvOpen.removeCallbacks(refreshTask);
        isSpecialGame = false;
        CommonApp.channelName = "";
        BetManager.getInstance().clear();
        MessageCenter.getInstance().removeMessageReceivedListener(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvGameTitle = view.findViewById(R.id.livaGameTitleTv);
        openPrizeRecyclerView = view.findViewById(R.id.rvOpenPrize);
        recentlyLayout = view.findViewById(R.id.recentlyRv);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recordRecyclerView = view.findViewById(R.id.rv_);
        tabRadioGroup = view.findViewById(R.id.rgTab);
        tvPlayMethodTab = view.findViewById(R.id.tvDescripe1);
        tvTabOne = view.findViewById(R.id.tvDescripe2);
        tvTabTwo = view.findViewById(R.id.tvDescripe3);
        ivOpenPrizeTab = view.findViewById(R.id.tvDescripe4);
        ivRecentToggle = view.findViewById(R.id.tvDescripe5);
        tvRulesTab = view.findViewById(R.id.tvDescripe6);
        tvTrendTab = view.findViewById(R.id.tvDescripe7);

        tvPlayMethodTab.setOnClickListener(this);
        tvTabOne.setOnClickListener(this);
        tvTabTwo.setOnClickListener(this);
        ivOpenPrizeTab.setOnClickListener(this);
        ivRecentToggle.setOnClickListener(this);
        tvRulesTab.setOnClickListener(this);
        tvTrendTab.setOnClickListener(this);

        RecyclerView recyclerView2 = view.findViewById(R.id.rvPlayerTable);
        timeTextView = view.findViewById(R.id.tvCountDown);
        tvOpen = view.findViewById(R.id.tvOpen);
        tvOpen.setOnClickListener(this);
        goldCoinTextView = view.findViewById(com.pandalive.ulive.R.id.tvGoldCoin);
        rateTextView = view.findViewById(R.id.tvGoldCoin1);
        rotateIcon = view.findViewById(R.id.tvGoldRefresh);
        tvCode = view.findViewById(R.id.tvCode);
        ivCodeBg = view.findViewById(R.id.ivCode_bg);
        tvCode.setOnClickListener(this);
        ivCodeBg.setOnClickListener(this);
        rotateIcon.setOnClickListener(this);
        infoTextView = view.findViewById(R.id.one_minute_bet);
        infoTextView.setOnClickListener(this::onBetClick);
        view.findViewById(R.id.rtvRecharge).setOnClickListener(this);
        if (getArguments() == null) {
            dismiss();
            return;
        }
        // The entity is read under the key "lottery bet key"; the code that opens this dialog must
        // use the same key.
        betEntity = (LotteryBetEntity) getArguments().getParcelable("lottery bet key");
        if (betEntity == null) {
            dismiss();
            return;
        }
        if (betEntity.getChips() == null) {
            dismiss();
            return;
        }
        liveGame = betEntity.getChips();
        // The Chinese name becomes lotteryName, which is used for the API calls, the result
        // matching and the adapters.
        lotteryName = liveGame.getChinese();

        tvGameTitle.setText(liveGame.getName() + "");

        // Static field set for all MinuteTabItem instances, so a later dialog overwrites it.
        MinuteTabItem.lotteryTitle = liveGame.getChinese();
        isSpecialGame = "js11".equals(liveGame.getName()) || "jx11".equals(liveGame.getName());

        horizontalResultAdapter = new BRNNReSultAdapter(new ArrayList(), lotteryName, false);
        minuteAdapter = new BrNNMinuteAdapter(new ArrayList<>());
        openPrizeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        openPrizeRecyclerView.setAdapter(horizontalResultAdapter);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        recyclerView2.setAdapter(minuteAdapter);

        updateGoldCoinText();

        minuteTabItems = LotteryPowerUtils.buildLogTabItems(lotteryPowerNewItem);
        Log.e("lotteryItem", "lotteryPowerNewItem " + GsonUtils.toJson(lotteryPowerNewItem));
        // Without tab items setup stops here, so no tab is checked, the chip badge isn't drawn and
        // no countdown starts.
        if (minuteTabItems == null) {
            ToastUtils.showToast(getString(R.string.dataWrong));
            return;
        }
        // The RadioGroup must already contain at least as many AppCompatRadioButtons as there are
        // tabs; they are shown and titled in tab order.
        tabRadioGroup.setWeightSum(minuteTabItems.size());
        for (int i = 0; i < minuteTabItems.size(); i++) {
            RadioButton radioButton = (AppCompatRadioButton) tabRadioGroup.getChildAt(i);
            radioButton.setVisibility(View.VISIBLE);
            radioButton.setText(minuteTabItems.get(i).getTabTitle());

        }
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), columnCount);
        recyclerView2.setLayoutManager(layoutManager);
        // A single 10 dp spacing decoration is kept for the grid; onTabSelected only changes its
        // spanOffset, so decorations don't pile up on tab changes.
        FMinuteAdapter.GridSpacingDecoration itemDecoration = new FMinuteAdapter.GridSpacingDecoration(DensityUtils.dpToPx(requireActivity(), 10));
        recyclerView2.addItemDecoration(itemDecoration);

        // The listener is set before the first button is checked, so checking it below runs
        // onTabSelected for tab 0 if that button was not already checked.
        tabRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onTabSelected(recyclerView2, itemDecoration, group, checkedId));
        minuteAdapter.setOnItemChildClickListener(this::onBetItemClick);
        ((AppCompatRadioButton) tabRadioGroup.getChildAt(0)).setChecked(true);

        updateCodeBadge();
        storeLotteryName();
        startCountdown();

    }

    /**
     * Lets other code redraw the grid after it changes the items' check flags or amounts.
     */
    public void refreshMinuteAdapter() {
        minuteAdapter.notifyDataSetChanged();
    }

    // Unchecks every picked item of the tabs with the given type
    public void clearCheckedByType(String playMethodCode) {
        // Only special games do anything here. Tabs are matched on their type field, and each
        // unchecked item is also removed from BetManager so its count stays in step with the
        // flags.
        if (isSpecialGame) {
            for (int i = 0; i < minuteTabItems.size(); i++) {
                MinuteTabItem tabItem = minuteTabItems.get(i);
                if (playMethodCode.equals(tabItem.type)) {
                    List<MinuteTabItem> betItems = tabItem.getBetItems();
                    for (int j = 0; j < betItems.size(); j++) {
                        MinuteTabItem betItem = betItems.get(j);
                        if (betItem.check) {
                            betItem.check = false;
                            BetManager.getInstance().removeItem(betItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the chip at BetManager's current index from LiveGame.chipsVOS(), shows its image and
     * value, sizes the badge by digit count, and writes the value into every bet item. It needs
     * minuteTabItems to be non-null.
     */
    public void updateCodeBadge() {
        ivCodeBg.setImageResource(((LiveGame) LiveGame.chipsVOS().get(BetManager.getInstance().getChipIndex())).resId);
        String nowMoneyStr = String.valueOf(((LiveGame) LiveGame.chipsVOS().get(BetManager.getInstance().getChipIndex())).value);

        ConstraintLayout.LayoutParams betLayoutParams = (ConstraintLayout.LayoutParams) ivCodeBg.getLayoutParams();

        // The chip grows with the number of digits of its value
        int betContainerDp = DensityUtils.dpToPx(requireActivity(), 40);
        // For example, a value of 500 has 3 digits and gets a 54 dp square; 1-digit values and
        // values of 6 or more digits keep the 40 dp default.
        switch (nowMoneyStr.length()) {
            case 4:
                betContainerDp = DensityUtils.dpToPx(requireActivity(), 64);
                break;
            case 3:
                betContainerDp = DensityUtils.dpToPx(requireActivity(), 54);
                break;
            case 2:
                betContainerDp = DensityUtils.dpToPx(requireActivity(), 48);
                break;
            case 5:
                betContainerDp = DensityUtils.dpToPx(requireActivity(), 84);
                break;
        }
        betLayoutParams.height = betContainerDp;
        betLayoutParams.width = betContainerDp;
        ivCodeBg.setLayoutParams(betLayoutParams);
        tvCode.setText(nowMoneyStr);

        // Items on all tabs, not only the tab shown, get the new amount as betMoney.
        for (int i = 0; i < minuteTabItems.size(); i++) {
            MinuteTabItem tabItem = minuteTabItems.get(i);
            List<MinuteTabItem> betItems = tabItem.getBetItems();
            for (int j = 0; j < betItems.size(); j++) {
                MinuteTabItem betItem = betItems.get(j);
                betItem.betMoney = nowMoneyStr;
            }
        }

    }

}
