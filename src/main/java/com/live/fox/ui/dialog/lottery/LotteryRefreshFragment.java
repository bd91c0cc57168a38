/*
 * Shows one lottery game inside a dialog: its latest draw, a grid of bet options with odds, the
 * chosen chip, and a panel that switches between the user's bet records and past draw results.
 * newInstance packs the game, live id and anchor id into the arguments. onViewCreated reads them
 * back, builds the result adapters, requests the latest draw through the presenter, binds the
 * option grid from lotteryPowerItem and starts the inherited countdown. setLotteryPowerItem has to
 * be called before the view is created, because the grid is built from that item in onViewCreated.
 * Tapping a grid cell flips the flag on the bean stored in that cell's tag and mirrors it into the
 * BetManager singleton, which the bet button, the chip display and onDestroyView all read or
 * clear.
 */
package com.live.fox.ui.dialog.lottery;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.fox.R;
import com.live.fox.common.BaseLotteryDialogFragment;
import com.live.fox.common.CommonApp;
import com.live.fox.common.HttpCallback;
import com.live.fox.common.LiveRoomFragment;
import com.live.fox.common.LotteryPresenter;
import com.live.fox.data.entity.LotteryBetEntity;
import com.live.fox.data.entity.LotteryPowerNewItem;
import com.live.fox.data.entity.LsResult;
import com.live.fox.data.entity.MsgBetRecorderBean;
import com.live.fox.data.entity.MyTouzuBean;
import com.live.fox.data.entity.cp.GetLotteryPowerBean;
import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.data.entity.response.LotteryItem;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.ui.adapter.BetCartRecordAdapter;
import com.live.fox.ui.adapter.DescripeShowAdapter;
import com.live.fox.ui.adapter.PriceCartRecordAdapter;
import com.live.fox.ui.adapter.PrizeShowAdapter;
import com.live.fox.ui.dialog.ChipsDialog;
import com.live.fox.ui.mine.activity.RechargeNewActivity;
import com.live.fox.utils.ClickThrottle;
import com.live.fox.utils.GsonUtils;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.LotteryPowerUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.client.ApiBase;
import api.client.LotteryApi;
import app.dialog.LotteryBetRecordDialog;
import app.dialog.LotteryHistoryDialog;
import app.user.MessageCenter;
import app.user.UserManager;
import bet.BetManager;
import com.live.fox.utils.DensityUtils;
import listener.LotteryResultListener;
import mvp.PresenterBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The inherited presenter field is used for dialog setup in onCreateDialog and for draw requests
 * in saveLotteryName.
 */
@PresenterBinding(LotteryPresenter.class)
public class LotteryRefreshFragment extends BaseLotteryDialogFragment<LotteryPresenter> implements View.OnClickListener, LotteryResultListener {

    /**
     * Static and shared across instances; the only write in this class sets it to null in
     * onDestroyView.
     */
    public static String currentLotteryName;
    /**
     * Set from game.getChinese() in onViewCreated; it picks which incoming draw results apply to
     * this dialog and is sent with every record request.
     */
    private String lotteryName;
    /**
     * Taken from the argument entity; if it is missing, onViewCreated dismisses the dialog before
     * any adapter is built.
     */
    private LiveGame game;
    private LotteryBetEntity lotteryBetEntity;
    /**
     * True only when the game name is "js11" or "jx11"; it is passed to BetManager.getTabItems
     * when the chip value is spread over the selected items.
     */
    private boolean isSpecialLottery;

    // 顶部信息 + CP 图标
    private TextView titleText;
    private ImageView cpIcon;
    private TextView openButton;
    private TextView playRuleText;

    // 开奖号码 & 描述获取
    private final List<String> resultNumbers = new ArrayList<>();
    /**
     * Holds the colon-separated pieces of the latest draw description, rebuilt by applyResult.
     */
    List<String> descriptionItems = new ArrayList<>();

    // 开奖记录 Adapter
    private PrizeShowAdapter prizeAdapter;
    private DescripeShowAdapter descriptionAdapter;

    // 开奖号码与描述列表
    RecyclerView openPrizeList;
    RecyclerView openPrizeDescList;

    // 刷新布局 + 记录 Recycler & Adapter & 状态
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recordList;
    private PriceCartRecordAdapter priceRecordAdapter;
    private BetCartRecordAdapter betRecordAdapter;

    // 控制按钮
    private TextView codeText;
    private ImageView codeBgImage;
    private TextView shareButton;
    private ImageView closeIcon;
    private TextView trendButton;
    RelativeLayout recentRecordLayout;

    /**
     * The two mode flags record which record list was loaded last; a second tap on the same tab
     * while the panel is open uses them to collapse back to the default layout.
     */
    private boolean isBetRecordMode = false;
    private boolean isPriceRecordMode = false;
    /**
     * Chooses the price-record adapter (true) or the bet-record adapter (false) for refresh,
     * load-more, the empty view and the share/trend buttons.
     */
    private boolean showPriceRecord = false;
    private TextView betRecordTab;
    private TextView priceRecordTab;
    private ImageView recordTabIcon;

    /**
     * Time in milliseconds of the last bet dialog opened; it drives the one-second guard in
     * onClick.
     */
    long lastBetTime;

    /**
     * Must be supplied through setLotteryPowerItem before onViewCreated, because loadPowerList
     * builds the grid from it there.
     */
    LotteryPowerNewItem lotteryPowerItem;
    private List<GetLotteryPowerBean> lotteryPowerList;

    /**
     * Posted five seconds after the countdown ends and removed in onDestroyView, so a pending draw
     * request cannot run against a destroyed view.
     */
    Runnable refreshTask = this::saveLotteryName;

    public LotteryRefreshFragment() {
        new ArrayList<>();
    }

    /**
     * The history dialog is shown on the activity's fragment manager before this dialog dismisses
     * itself, so it stays on screen after this fragment closes.
     */
    private void showLotteryDetailDialog()
    {
        LotteryHistoryDialog detailDialog = LotteryHistoryDialog.newInstance(game.getName(), game.getChinese());
        detailDialog.setOnDialogDismissListener(dismissListener);
        if (!detailDialog.isAdded()) {
            detailDialog.show(requireActivity().getSupportFragmentManager(), LotteryHistoryDialog.class.getSimpleName());
        }
        shouldNotifyDismiss = false;
        dismiss();
    }

    /**
     * Syncs one bean's check flag to both its grid cell and BetManager. The keys 单, 双, 大 and 小 use
     * the _zj background pair, and every other key uses the _pb pair. For example, tapping the 大
     * cell to checked gives it sedie_check_zj and adds an item whose id is the bean's id as a
     * string.
     */
    private void updateBetState(GetLotteryPowerBean bean){
        View mView=findButtonView(bean.getMethod());
        if(mView!=null){
            if(bean.getMethod().equals("单")||bean.getMethod().equals("双")||bean.getMethod().equals("大")||bean.getMethod().equals("小")){
                mView.setBackgroundResource(bean.isCheck()? R.drawable.sedie_check_zj:R.drawable.sedie_uncheck_zj);
            }else{
                mView.setBackgroundResource(bean.isCheck()? R.drawable.sedie_check_pb:R.drawable.sedie_uncheck_pb);

            }
        }
        // The item is built fresh on each call from the bean's fields, so adding and removing both
        // go through a new object carrying the same id, odds and display texts.
        MinuteTabItem item=new MinuteTabItem();
        item.setId(String.valueOf(bean.getId()));
        item.setTitle(bean.getLotteryBetMethodShow());
        item.setOdds(bean.getLines());
        item.setType(bean.getType());
        item.setType_text(bean.getLotteryType());
        item.setType_text_show(bean.getLotteryType());
        item.setNumShoW(bean.getLotteryBetMethodShow());
        item.setType_textShow(bean.getLotteryBetTypeShow());
        item.setChineseTitle(bean.getLotteryType());
        if(bean.isCheck()){
            BetManager.getInstance().addItem(item);
        }else{
            BetManager.getInstance().removeItem(item);
        }
    }

    /**
     * The empty layout is inflated against recordList's parent with attachToRoot false, so the
     * parent only supplies layout params. The view goes to whichever adapter showPriceRecord
     * selects.
     */
    private void showEmptyRecordView() {
        ViewGroup parent = (ViewGroup) recordList.getParent();
        View empty = LayoutInflater.from(requireContext())
                .inflate(R.layout.view_bet_recorder_empty2, parent, false);
        if (showPriceRecord) {
            priceRecordAdapter.setEmptyView(empty);
            priceRecordAdapter.notifyDataSetChanged();
        } else {
            betRecordAdapter.setEmptyView(empty);
            betRecordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Undoes showRecordLayout: the draw rows come back, the record panel hides and the CP icon
     * returns to 56dp. playRuleText ends up visible because the later setVisibility call is the
     * one that holds.
     */
    private void showDefaultLayout() {
        recentRecordLayout.setVisibility(View.GONE);
        openPrizeList.setVisibility(View.VISIBLE);
        openPrizeDescList.setVisibility(View.VISIBLE);
        playRuleText.setVisibility(View.GONE);
        closeIcon.setVisibility(View.GONE);
        recordTabIcon.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.GONE);

        ViewGroup.LayoutParams rtvCgLP = cpIcon.getLayoutParams();
        rtvCgLP.width = DensityUtils.dp2px(requireContext(), 56);
        rtvCgLP.height = DensityUtils.dp2px(requireContext(), 56);
        cpIcon.setLayoutParams(rtvCgLP);

        playRuleText.setVisibility(View.VISIBLE);
        trendButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
    }

    /**
     * A null body is ignored. Both backing lists are cleared first, but each adapter is replaced
     * only when its part of the body has content. For example, a result of [3, 1, 4] becomes the
     * items "3", "1" and "4", while an empty result list leaves the previous numbers on screen.
     */
    private void applyResult(LsResult body) {
        if (body == null) return;
        resultNumbers.clear();
        descriptionItems.clear();
        if (body.getLotteryResult() != null  && !body.getLotteryResult().isEmpty()) {
            List<String> numberStrings = new ArrayList<>();
            for (int value : body.getLotteryResult()) {
                numberStrings.add(value + "");
            }
            resultNumbers.addAll(numberStrings);
            prizeAdapter.getData().clear();
            prizeAdapter.getData().addAll(resultNumbers);
            prizeAdapter.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(body.getDescription())) {
            // String.split drops trailing empty pieces, so "a:b:" yields two items, while "a::b"
            // yields three, with an empty middle item.
            String[] desc = body.getDescription().split(":");
            if (desc != null) {
                List<String> tempDescList = new ArrayList<>();
                for (int i = 0; i < desc.length; i++) {
                    tempDescList.add(desc[i]);
                }
                if (!tempDescList.isEmpty()) {
                    descriptionItems.addAll(tempDescList);
                    descriptionAdapter.getData().clear();
                    descriptionAdapter.getData().addAll(descriptionItems);
                    descriptionAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * If the built list is null or empty, only a toast is shown and the grid cells get no odds,
     * titles or click handlers.
     */
    private void loadPowerList(View view) {
        lotteryPowerList = LotteryPowerUtils.buildLotteryPowerBeans(lotteryPowerItem);
        if (lotteryPowerList == null || lotteryPowerList.isEmpty()) {
            showToast(false, getString(R.string.srl_footer_nothing));
        } else {
            bindPowerViews(view);
        }
    }

    /**
     * All three maps are keyed by the play-method string and filled in bindPowerViews. buttonViews
     * also carries each cell's bean in its view tag, and titleViews covers only the four keys 大,
     * 小, 单 and 双.
     */
    private final HashMap<String, View> buttonViews = new HashMap<>();
    private final HashMap<String, TextView> textViews = new HashMap<>();
    private final HashMap<String, TextView> titleViews = new HashMap<>();

    /**
     * Returns the cell registered for this method, or null if the grid has no cell for it. The
     * argument must be non-null because equals is called on it.
     */
    private View findButtonView(String bean) {
        for (String key : buttonViews.keySet()) {
            if (bean.equals(key)) {
                return buttonViews.get(key);
            }
        }
        return null;
    }
    /**
     * Bet-record page number sent with each request; onRefresh and the bet tab reset it to 0, and
     * onLoadMore increments it.
     */
    int pageIndex = 0;
    /**
     * The mode flags are set before the throttle check, so a fast repeat call still switches mode
     * but sends no request. On code 200 the adapter gets the raw MyTouzuBean rows, replacing the
     * data when init is true and appending otherwise. The LsResult list built alongside only feeds
     * the emptiness check. Any other code clears the rows, closes the footer and shows the empty
     * view.
     */
    private void loadBetRecords(boolean init) {
        this.isBetRecordMode = true;
        this.isPriceRecordMode = false;
        if (ClickThrottle.isFastClick()) {
            return;
        }
        LotteryApi.getInstance().getLotteryDetailsHistory("SeDieGameDialogFragment", "", UserManager.getInstance().getUser().getUid(), lotteryName, "1", pageIndex, new HttpCallback<MsgBetRecorderBean>() {
            @Override
            public void onResponse(int code, String msg, MsgBetRecorderBean bean) {
                List<LsResult> list = new ArrayList<>();
                if (code == 200) {
                    List<MyTouzuBean> resultList = bean.getResultList();
                    if (init) betRecordAdapter.getData().clear();
                    for (MyTouzuBean touzuBean : resultList) {
                        LsResult lsResult = new LsResult();
                        lsResult.setLotteryName(lotteryName);
                        lsResult.setExpect(touzuBean.getExpect());
                        lsResult.setNickName(touzuBean.getNickName());
                        if (touzuBean.getPlayNumReq() != null) {
                            lsResult.setExpect("" + touzuBean.getPlayNumReq().getMoney());
                            lsResult.setExpect("-" + touzuBean.getPlayNumReq().getMoney());
                        }
                        lsResult.setExpect(touzuBean.getExpect());
                        list.add(lsResult);
                    }
                    // First-page path: ends the pull-to-refresh, turns load-more back on for the
                    // new list, and shows either the empty view or the fresh rows.
                    if (init) {
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                        if (list.size() == 0) {
                            showEmptyRecordView();
                        } else {
                            dismissDialog();
                            betRecordAdapter.setNewData(resultList);
                        }
                    } else {
                        refreshLayout.finishLoadMore();
                        betRecordAdapter.addData(resultList);
                    }
                    // The page size is treated as 10: a page of 7 rows marks the list as finished,
                    // while a full page of 10 leaves load-more available for another request.
                    if (resultList.size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    betRecordAdapter.getData().clear();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    showEmptyRecordView();
                }
            }
        });
        // Runs on every call, which sets the child-click handler on the current adapter; the bet
        // tab creates a new adapter each time it opens.
        betRecordAdapter.setOnItemChildClickListener(this::onPrizeItemClick);
    }

    /**
     * A request is sent only when init is true and the price adapter has been created by the price
     * tab. With init false, the call only switches the mode flags. In the callback each result is
     * stamped with this game's name before it is shown.
     */
    private void loadPriceRecords(boolean init) {
        this.isPriceRecordMode = true;
        this.isBetRecordMode = false;
        if (init && priceRecordAdapter != null) {
            HttpCallback<List<LsResult>> resultListHttpCallback = new HttpCallback<List<LsResult>>() {
                @Override
                public void onResponse(int code, String msg, List<LsResult> bean) {
                    if (code == 200) {

                        if (bean != null && !bean.isEmpty()) {
                            for (LsResult l : bean) {
                                l.setLotteryName(lotteryName);
                            }

                            if (init) {
                                refreshLayout.finishRefresh();
                                refreshLayout.setEnableLoadMore(true);
                                priceRecordAdapter.setNewData(bean);
                            } else {
                                refreshLayout.finishLoadMore();
                                List<LsResult> orginData = priceRecordAdapter.getData();
                                priceRecordAdapter.addData(bean);
                                priceRecordAdapter.notifyItemRangeInserted(orginData.size(), bean.size());
                            }
                        } else {
                            // An empty or null list shows the empty layout and returns early, so
                            // the under-10 footer check below is skipped for this case.
                            refreshLayout.finishRefresh();
                            ViewGroup parent = (ViewGroup) recordList.getParent();
                            View emptyView = LayoutInflater.from(requireContext())
                                    .inflate(R.layout.view_bet_recorder_empty, parent, false);
                            priceRecordAdapter.setEmptyView(emptyView);
                            priceRecordAdapter.notifyDataSetChanged();
                            return;
                        }
                    } else {
                        priceRecordAdapter.getData().clear();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        showEmptyRecordView();
                    }
                    if (bean != null && bean.size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            };
            // The page argument here is fixed at 0; the same page name string as getPageName is
            // passed as the first argument.
            LotteryApi.getInstance().getLotteryResultHistoryByName("SeDieGameDialogFragment", lotteryName, 0, resultListHttpCallback);
        }
    }

    /**
     * Switches to the record panel: the draw rows hide, the close control shows, and the CP icon
     * shrinks to 24dp. Share is shown for draw results and trend for bet records. playRuleText
     * ends up hidden because the later call is the one that holds.
     */
    private void showRecordLayout() {
        openPrizeList.setVisibility(View.GONE);
        openPrizeDescList.setVisibility(View.GONE);
        recentRecordLayout.setVisibility(View.VISIBLE);
        playRuleText.setVisibility(View.VISIBLE);
        recordTabIcon.setVisibility(View.GONE);
        closeIcon.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);
        playRuleText.setVisibility(View.GONE);
        ViewGroup.LayoutParams closeLP = cpIcon.getLayoutParams();
        closeLP.width = DensityUtils.dp2px(requireContext(), 24);
        closeLP.height = DensityUtils.dp2px(requireContext(), 24);
        cpIcon.setLayoutParams(closeLP);

        if (showPriceRecord) {
            trendButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.VISIBLE);
        } else {
            trendButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.GONE);
        }
    }

    /**
     * Registers ten cells and their odds texts under their method names, with titles for four of
     * them. The first pass writes odds and display titles; the second writes odds again and
     * attaches each bean as its cell's tag together with the click handler. A method with no
     * registered cell gets neither. Odds text such as "2.0" is shown as "2", while "1.95" is
     * unchanged.
     */
    private void bindPowerViews(View view) {
        // 按玩法名称存入各单元格，便于后续查找
        buttonViews.put("大", view.findViewById(R.id.lay_center_left_1));
        buttonViews.put("小", view.findViewById(R.id.lay_center_right_1));
        buttonViews.put("单", view.findViewById(R.id.lay_center_left_2));
        buttonViews.put("双", view.findViewById(R.id.lay_center_right_2));

        buttonViews.put("四白", view.findViewById(R.id.lay_left_1));
        buttonViews.put("三白一红", view.findViewById(R.id.lay_left_2));
        buttonViews.put("两红两白", view.findViewById(R.id.lay_left_3));
        buttonViews.put("四红", view.findViewById(R.id.lay_right_1));
        buttonViews.put("三红一白", view.findViewById(R.id.lay_right_2));
        buttonViews.put("四白或四红", view.findViewById(R.id.lay_right_3));

        textViews.put("大", view.findViewById(R.id.tv_center_left_1));
        textViews.put("小", view.findViewById(R.id.tv_center_right_1));
        textViews.put("单", view.findViewById(R.id.tv_center_left_2));
        textViews.put("双", view.findViewById(R.id.tv_center_right_2));

        textViews.put("四白", view.findViewById(R.id.tv_left_1));
        textViews.put("三白一红", view.findViewById(R.id.tv_left_2));
        textViews.put("两红两白", view.findViewById(R.id.tv_left_3));
        textViews.put("四红", view.findViewById(R.id.tv_right_1));
        textViews.put("三红一白", view.findViewById(R.id.tv_right_2));
        textViews.put("四白或四红", view.findViewById(R.id.tv_right_3));

        titleViews.put("大", view.findViewById(R.id.tv_center_left_title_1));
        titleViews.put("小", view.findViewById(R.id.tv_center_right_title_1));
        titleViews.put("单", view.findViewById(R.id.tv_center_left_title_2));
        titleViews.put("双", view.findViewById(R.id.tv_center_right_title_2));

        for (int i = 0; i < lotteryPowerList.size(); i++) {
            GetLotteryPowerBean bean = lotteryPowerList.get(i);

            TextView odds = textViews.get(bean.getMethod());//赔率
            TextView title = titleViews.get(bean.getMethod());
            if (odds != null) {
                odds.setText(String.valueOf(bean.getLines()).replace(".00", "").replace(".0", ""));
            }
            if (title != null) {
                title.setText(bean.getLotteryBetMethodShow());//玩法显示名
            }
        }

        View.OnClickListener clickListener = this::onChipClick;
        for (int i = 0; i < lotteryPowerList.size(); i++) {
            GetLotteryPowerBean bean = lotteryPowerList.get(i);

            View card = buttonViews.get(bean.getMethod());
            TextView odds = textViews.get(bean.getMethod());//赔率
            if (odds != null) {
                odds.setText(String.valueOf(bean.getLines()).replace(".00", "").replace(".0", ""));
            }
            if (card != null) {
                card.setTag(bean);
                card.setOnClickListener(clickListener);
            }
        }
    }

    /**
     * Reacts only to the tvPrizeDescripe2 child. It copies the row's play request into a single
     * LotteryItem and opens the bet dialog with that row's lottery name, nickname and times.
     */
    private void onPrizeItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tvPrizeDescripe2) {
            MyTouzuBean item = (MyTouzuBean) adapter.getData().get(position);
            List<LotteryItem> beans = new ArrayList<>();
            LotteryItem lotteryItem = new LotteryItem();
            lotteryItem.setMoney(item.getPlayNumReq().getMoney());
            lotteryItem.setNum(item.getPlayNumReq().getNum());
            lotteryItem.setNotes(item.getPlayNumReq().getNotes());
            lotteryItem.setType(item.getPlayNumReq().getType());
            lotteryItem.setRebate(item.getPlayNumReq().getRebate());
            lotteryItem.setType_text(item.getPlayNumReq().getType_text());
            lotteryItem.setType_textShow(item.getPlayNumReq().getType_textShow());
            lotteryItem.setNumShoW(item.getPlayNumReq().getNumShoW());
            beans.add(lotteryItem);
            openBetDialog(item.getLotteryName(), item.getNickName(), item.getTimes(), beans);
        }
    }

    /**
     * The tag holds the same bean object that lotteryPowerList holds, so the flipped flag persists
     * between taps and is visible to onBetSuccess and clearBetSelection.
     */
    private void onChipClick(View finalCard) {
        GetLotteryPowerBean bean = (GetLotteryPowerBean) finalCard.getTag();
        bean.setCheck(!bean.isCheck());
        updateBetState(bean);
    }

    /**
     * Closes the confirmation dialog if it is still showing. After the throttle check it shows the
     * success toast, then unchecks the checked beans it walks, which resets their cell backgrounds
     * and removes them from BetManager.
     */
    private void onBetSuccess(BetConfirmDialog dialog) {
        if (dialog.isVisible()) {
            dialog.dismiss();
        }
        if (ClickThrottle.isFastClick()) {
            return;
        }
        showToast(true, getString(R.string.bet_success));
        for (int i = 0; i < buttonViews.size(); i++) {
            GetLotteryPowerBean bean = lotteryPowerList.get(i);
            if (bean.isCheck()) {
                bean.setCheck(false);
                updateBetState(bean);
            }
        }
    }

    /**
     * Runs when the chip picker closes, so the chip icon, its text and the bet amounts pick up the
     * newly chosen chip.
     */
    private void onDismissed(DialogInterface dialog) {
        refreshChipDisplay();
    }

    /**
     * Pull-down handler: resets to page 0 and reloads the first page of whichever record tab is
     * active.
     */
    private void onRefresh(RefreshLayout event) {
        pageIndex = 0;
        if (showPriceRecord) {
            loadPriceRecords(true);
        } else {
            loadBetRecords(true);
        }
    }

    /**
     * Load-more handler: advances the page and asks the active tab for the next page, which is
     * appended rather than replacing the list.
     */
    private void onLoadMore(RefreshLayout event) {
        pageIndex++;
        if (showPriceRecord) {
            loadPriceRecords(false);
        } else {
            loadBetRecords(false);
        }
    }

    /**
     * The entity is stored under "lottery bet key", which is the same key onViewCreated reads
     * back. The fragment is also added to the static LiveRoomFragment.dialogFragments list before
     * it is returned.
     */
    public static LotteryRefreshFragment newInstance(LiveGame chips, long liveId, long anchorId) {
        LotteryRefreshFragment fragment = new LotteryRefreshFragment();
        Bundle arguments = new Bundle();
        LotteryBetEntity lotteryBetEntity = new LotteryBetEntity();
        lotteryBetEntity.setLiveId(liveId);
        lotteryBetEntity.setChips(chips);
        lotteryBetEntity.setAnchorId(anchorId);
        arguments.putParcelable("lottery bet key", lotteryBetEntity);
        fragment.setArguments(arguments);
        LiveRoomFragment.dialogFragments.add(fragment);
        return fragment;
    }

    /**
     * Unchecks the bean tagged on the cell registered for method and syncs it, then returns after
     * that first tagged bean. The method must be a key in buttonViews, because the lookup result
     * is dereferenced directly.
     */
    public void clearBetSelection(String method) {
        for (int i = 0; i < buttonViews.size(); i++) {
            GetLotteryPowerBean bean = (GetLotteryPowerBean) buttonViews.get(method).getTag();
            if (bean != null) {
                bean.setCheck(false);
                updateBetState(bean);
                return;
            }
        }
    }

    /**
     * The same string is passed as the first argument of both record requests in this class.
     */
    @Override
    public String getPageName() {
        return "SeDieGameDialogFragment";
    }

    /**
     * Does nothing once the fragment is detached. It reads the selected chip from BetManager's
     * index into LiveGame.chipsVOS() and sizes the chip icon by the digit count of its value: 1
     * digit gives 40dp, 2 gives 48, 3 gives 54, 4 gives 64, 5 gives 84, and 6 or more fall back to
     * 40. For example, a chip of 500 has three digits and is drawn at 54dp. The layout-params cast
     * requires the chip image to sit inside a ConstraintLayout.
     */
    public void refreshChipDisplay() {
        if (!isAdded()) {
            return;
        }
        codeBgImage.setImageResource(LiveGame.chipsVOS().get(BetManager.getInstance().getSelectedChipIndex()).resId);
        String text = String.valueOf(LiveGame.chipsVOS().get(BetManager.getInstance().getSelectedChipIndex()).value);
        ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) codeBgImage.getLayoutParams();
        // 按筹码金额的位数调整筹码图标大小
        int sc = DensityUtils.dp2px(requireActivity(), 40);
        switch (text.length()) {
            case 2:
                sc = DensityUtils.dp2px(requireActivity(), 48);
                break;
            case 3:
                sc = DensityUtils.dp2px(requireActivity(), 54);
                break;
            case 4:
                sc = DensityUtils.dp2px(requireActivity(), 64);
                break;
            case 5:
                sc = DensityUtils.dp2px(requireActivity(), 84);
                break;
            default:
                break;
        }
        lp.height = sc;
        lp.width = sc;
        codeBgImage.setLayoutParams(lp);
        codeText.setText(text);
        // Every selected item is fetched again by id from BetManager, and the chip value string is
        // written into that stored item as its bet amount.
        List<MinuteTabItem> betItems = BetManager.getInstance().getTabItems(isSpecialLottery);
        for (int i = 0; i < betItems.size(); i++) {
            MinuteTabItem item = betItems.get(i);
            MinuteTabItem realItem = BetManager.getInstance().getTabItem(item.getId());
            realItem.betMoney = text;
        }
    }

    /**
     * Must run before the view is created, because onViewCreated builds the option grid from this
     * item.
     */
    public void setLotteryPowerItem(LotteryPowerNewItem powerItem) {
        this.lotteryPowerItem = powerItem;
    }

    /**
     * After the base countdown handling, the next draw request is posted 5000 ms later on
     * openButton, so onDestroyView can cancel it through that same view.
     */
    @Override
    public void onCountdownFinished() {
        super.onCountdownFinished();
        long time = 5000L;
        openButton.postDelayed(refreshTask, time);
    }

    /**
     * Applies only the entries whose lottery name equals this dialog's name; results for other
     * games are skipped. The whole list is logged as JSON at debug level first.
     */
    @Override
    public void onResultsReceived(List<LsResult> lsResultList) {
        LogUtils.debug("robin------->" + GsonUtils.toJson(lsResultList));
        for (LsResult sz28Result : lsResultList) {
            if (sz28Result.getLotteryName().equals(lotteryName)) {
                applyResult(sz28Result);
            }
        }
    }

    /**
     * Puts this game's name under "name" in the map returned by ApiBase.createParams, then asks
     * the presenter for the latest draw.
     */
    public void saveLotteryName() {
        ApiBase.createParams().put("name", lotteryName);
        presenter.requestLotteryResult();
    }

    /**
     * Single click dispatcher for every control registered in onViewCreated, keyed by view id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tvGoldRefresh:
                refreshGoldCoin();
                break;
            case R.id.ivCp:
                showLotteryOrderDialog();
                dismiss();
                break;
            case R.id.rtvRecharge:
                RechargeNewActivity.start(getActivity());
                break;
            // Needs at least one selected item. It also has a one-second guard measured from the
            // last accepted tap: with taps at 10,000 and 10,600 ms the second is dropped, and a
            // tap at 11,200 ms is accepted because 1,200 ms is more than 1,000. The entity uses
            // entry form 2 and times 1, with the live and anchor ids copied from the arguments.
            case R.id.one_minute_bet:
                int totalBetCount = BetManager.getInstance().getTotalBetCount();
                if (totalBetCount == 0) {
                    showToast(false, getString(R.string.selectLeastOne));
                    return;
                }
                long now = System.currentTimeMillis();
                if (now - lastBetTime > 1000) {
                    lastBetTime = now;
                } else {
                    return;
                }
                LotteryBetEntity betEntity = new LotteryBetEntity();
                betEntity.setEnterForm(2);
                betEntity.setChips(game);
                betEntity.setTimes(1);
                betEntity.setAnchorId(lotteryBetEntity.getAnchorId());
                betEntity.setLiveId(lotteryBetEntity.getLiveId());
                BetConfirmDialog betDialog = BetConfirmDialog.newInstance(betEntity);
                if (!betDialog.isAdded()) {
                    betDialog.show(requireActivity().getSupportFragmentManager(), BetConfirmDialog.class.getSimpleName());
                    // The success callback is attached after show, and it closes this dialog
                    // instance and resets the grid.
                    betDialog.setCallback(() -> onBetSuccess(betDialog));
                }
                break;
            case R.id.tvCode:
            case R.id.ivCode_bg:
                // Both chip controls are disabled for 2000 ms so a quick second tap cannot open
                // another picker; the dismiss listener refreshes the chip display when the picker
                // closes.
                codeText.setClickable(false);
                codeBgImage.setClickable(false);
                codeText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        codeText.setClickable(true);
                        codeBgImage.setClickable(true);
                    }
                }, 2000);
                ChipsDialog chipsDialog = ChipsDialog.newInstance(4);
                if (!chipsDialog.isAdded()) {
                    chipsDialog.setDismissListener(this::onDismissed);
                    chipsDialog.show(requireActivity().getSupportFragmentManager(), ChipsDialog.class.getSimpleName());
                }
                break;
            case R.id.tvDescripe1:
                HelpDialogFragment dialogFragment = HelpDialogFragment.newInstance(game.getPlayMethod(), game.getName());
                if (!dialogFragment.isAdded()) {
                    dialogFragment.show(requireActivity().getSupportFragmentManager(), HelpDialogFragment.class.getSimpleName());
                }
                break;
            case R.id.tvDescripe5:
                showLotteryOrderDialog();
                dismiss();
                break;
            case R.id.tvDescripe6:
                LotteryBetRecordDialog recordDialog = LotteryBetRecordDialog.newInstance(lotteryName);
                if (!recordDialog.isAdded()) {
                    recordDialog.show(requireActivity().getSupportFragmentManager(), LotteryBetRecordDialog.class.getSimpleName());
                }
                break;
            // Tapping this tab again while the bet list is showing collapses to the default
            // layout. Otherwise it marks this tab with the drawable, creates a fresh adapter,
            // resets to page 0 and loads the first page.
            case R.id.tvDescripe2:
                showPriceRecord = false;
                if (this.isBetRecordMode) {
                    if (recentRecordLayout.getVisibility() == View.VISIBLE) {
                        this.isBetRecordMode = false;
                        priceRecordTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        betRecordTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        showDefaultLayout();
                        break;
                    }
                }

                showRecordLayout();
                @SuppressLint("UseCompatLoadingForDrawables") Drawable rigthTab = getResources().getDrawable(R.drawable.touzhu_rigth);
                priceRecordTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                betRecordTab.setCompoundDrawablesWithIntrinsicBounds(null, null, rigthTab, null);
                betRecordAdapter = new BetCartRecordAdapter(new ArrayList<>());
                betRecordAdapter.bindToRecyclerView(recordList);
                recordList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                recordList.setAdapter(betRecordAdapter);
                pageIndex = 0;
                loadBetRecords(true);
                break;
            // The price-record mirror of the bet tab: a second tap while open collapses the panel,
            // and otherwise a fresh adapter is created here, which loadPriceRecords needs before
            // it will send a request.
            case R.id.tvDescripe3:
                showPriceRecord = true;
                if (this.isPriceRecordMode) {
                    if (recentRecordLayout.getVisibility() == View.VISIBLE) {
                        this.isPriceRecordMode = false;
                        betRecordTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        priceRecordTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        recentRecordLayout.setVisibility(View.GONE);
                        showDefaultLayout();
                        break;
                    }
                }

                showRecordLayout();
                @SuppressLint("UseCompatLoadingForDrawables") Drawable rigthTab1 = getResources().getDrawable(R.drawable.touzhu_rigth);
                betRecordTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                priceRecordTab.setCompoundDrawablesWithIntrinsicBounds(null, null, rigthTab1, null);
                priceRecordAdapter = new PriceCartRecordAdapter(new ArrayList<>(), lotteryName);
                priceRecordAdapter.bindToRecyclerView(recordList);
                recordList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                recordList.setAdapter(priceRecordAdapter);
                loadPriceRecords(true);
                break;
            // Opens the draw history and closes this dialog.
            case R.id.tvOpen:
                showLotteryDetailDialog();
                break;
            // Opens the tip dialog with this game's name and its display name.
            case R.id.tvDescripe7:
                showTipDialog(lotteryName, game.getChinese());
                break;
            case R.id.tvDescripe4:
                showLotteryOrderDialog();
                dismiss();
                break;
        }
    }

    /**
     * Builds the dialog with the DialogDefault style and hands it to the presenter to configure
     * before returning it.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.DialogDefault);
        return presenter.setupDialog(dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_se_die, container, false);
    }

    /**
     * The pending draw request is cancelled first. Then the static name, the channel name and all
     * BetManager selections are cleared, so choices made here do not carry over to the next
     * dialog. Finally this fragment is removed as a message listener before the base teardown.
     */
    @Override
    public void onDestroyView() {
        openButton.removeCallbacks(refreshTask);
        if (currentLotteryName != null) {
            currentLotteryName = null;
        }
        this.isSpecialLottery = false;
        CommonApp.channelName = "";
        BetManager.getInstance().clearAll();
        MessageCenter.getInstance().removeMessageReceivedListener(this);
        super.onDestroyView();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleText = view.findViewById(R.id.livaGameTitleTv);
        openPrizeList = view.findViewById(R.id.rvOpenPrize);
        openPrizeDescList = view.findViewById(R.id.rvOpenPrizeDescripe);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recordList = view.findViewById(R.id.rv_);

        titleText = view.findViewById(R.id.livaGameTitleTv);
        RecyclerView resultList = view.findViewById(R.id.rvOpenPrize);
        RecyclerView descriptionList = view.findViewById(R.id.rvOpenPrizeDescripe);
        recentRecordLayout = view.findViewById(R.id.recentlyRv);

        // These fields are inherited from the base dialog fragment and are filled here so its
        // countdown and coin helpers have views to write to.
        timeTextView = view.findViewById(R.id.tvCountDown);
        openButton = view.findViewById(R.id.tvOpen);
        openButton.setOnClickListener(this);
        goldCoinTextView = view.findViewById(com.pandalive.ulive.R.id.tvGoldCoin);
        rateTextView = view.findViewById(R.id.tvGoldCoin1);
        rotateIcon = view.findViewById(R.id.tvGoldRefresh);

        cpIcon = view.findViewById(R.id.ivCp);
        codeText = view.findViewById(R.id.tvCode);

        codeBgImage = view.findViewById(R.id.ivCode_bg);
        codeText.setOnClickListener(this);
        cpIcon.setOnClickListener(this);
        codeBgImage.setOnClickListener(this);

        Log.e("rtvBet", "rtvBet -111");
        infoTextView = view.findViewById(R.id.one_minute_bet);


        playRuleText = view.findViewById(R.id.tvDescripe1);
        betRecordTab = view.findViewById(R.id.tvDescripe2);
        priceRecordTab = view.findViewById(R.id.tvDescripe3);
        recordTabIcon = view.findViewById(R.id.tvDescripe4);
        closeIcon = view.findViewById(R.id.tvDescripe5);
        trendButton = view.findViewById(R.id.tvDescripe6);
        shareButton = view.findViewById(R.id.tvDescripe7);

        closeIcon.setOnClickListener(this);
        trendButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        playRuleText.setOnClickListener(this);
        rotateIcon.setOnClickListener(this);
        betRecordTab.setOnClickListener(this);
        priceRecordTab.setOnClickListener(this);
        recordTabIcon.setOnClickListener(this);
        infoTextView.setOnClickListener(this);
        view.findViewById(R.id.rtvRecharge).setOnClickListener(this);

        if (getArguments() == null) {
            Log.e("rtvBet", "rtvBet -222");
            dismiss();
            return;
        }
        // The entity is read back under the same key that newInstance used to store it.
        this.lotteryBetEntity = getArguments().getParcelable("lottery bet key");
        if (lotteryBetEntity == null) {
            Log.e("rtvBet", "rtvBet -333");
            dismiss();
            return;
        }
        this.game = lotteryBetEntity.getChips();
        if (this.game == null) {
            Log.e("rtvBet", "rtvBet -333");
            dismiss();
            return;
        }
        this.lotteryName = game.getChinese();
        // An empty icon URL falls back to the game's bundled resource id; otherwise the image is
        // loaded from the URL.
        if (TextUtils.isEmpty(game.getIcon())) {
            cpIcon.setImageResource(game.resId);
        } else {
            ImageLoader.loadTransparent(getActivity(), game.getIcon(), cpIcon);
        }

        // This static title is shared by every MinuteTabItem, so it follows the game of the most
        // recently created dialog.
        MinuteTabItem.lotteryTitle = game.getChinese();
        String svgaName = game.getName();
        titleText.setText("" + game.getName());
        this.isSpecialLottery = "js11".equals(svgaName) || "jx11".equals(svgaName);
        // Draw numbers are shown in a horizontal list; the refresh and load-more handlers on the
        // record panel are registered alongside.
        prizeAdapter = new PrizeShowAdapter(new ArrayList<String>(), lotteryName, false);
        resultList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        resultList.setAdapter(prizeAdapter);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        descriptionAdapter = new DescripeShowAdapter(new ArrayList<String>(), lotteryName);
        descriptionAdapter.bindToRecyclerView(descriptionList);
        descriptionList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        descriptionList.setAdapter(descriptionAdapter);
        updateGoldCoinText();
        refreshChipDisplay();
        // Requests the first draw result right away instead of waiting for the first countdown to
        // finish.
        saveLotteryName();

        // Builds the bet grid from lotteryPowerItem, so setLotteryPowerItem must already have been
        // called by this point.
        loadPowerList(view);

        // When the inherited countdown finishes, it leads to onCountdownFinished, which schedules
        // the next draw request.
        startCountdown();
    }
}
