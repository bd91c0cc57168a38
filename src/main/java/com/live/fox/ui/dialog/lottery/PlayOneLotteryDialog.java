/*
 * Runs the in-room bet board of one lottery. The game and room ids come from the arguments, and
 * the tabs are built from the power item, which must be set before the view is created. Toggling
 * an option mirrors its check flag into BetManager's shared selection, and refreshChips turns
 * BetManager's chip index into every option's stake. The bet button hands the selection to
 * BetConfirmDialog, whose success resets the board; a recent bet can be sent again through
 * openBetDialog. reloadData asks the presenter for draw results, onResultsReceived shows the ones
 * for this lottery, and each countdown end schedules another request that onDestroyView cancels.
 */
package com.live.fox.ui.dialog.lottery;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.fox.R;
import com.live.fox.common.BaseLotteryDialogFragment;
import com.live.fox.common.HttpCallback;
import com.live.fox.common.LiveRoomFragment;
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
import com.live.fox.ui.adapter.OneMinuteAdapter;
import com.live.fox.ui.adapter.PrizeShowAdapter;
import com.live.fox.ui.dialog.ChipsDialog;
import com.live.fox.ui.mine.activity.RechargeNewActivity;
import com.live.fox.utils.LotteryPowerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import api.client.LotteryApi;
import app.dialog.LotteryBetRecordDialog;
import app.dialog.LotteryHistoryDialog;
import app.user.UserManager;
import bet.BetManager;
import listener.LotteryResultListener;
import mvp.PresenterBinding;

/**
 * The bet dialog of the standard lotteries (ssc, pk10, fast 3, 11x5 ...) in a room: the lottery's
 * latest draw and countdown, its bet board by tab, the chip, and the bet button that opens the bet
 * confirm dialog; my recent bets (to bet them again), the draw history and the rules.
 */
@PresenterBinding(LotteryPresenter.class)
public class PlayOneLotteryDialog extends BaseLotteryDialogFragment<LotteryPresenter> implements LotteryResultListener {
    /**
     * Package-private so that subclasses in this package can read the same argument.
     */
    static final String KEY_GAME = "play one game";

    private LiveGame game;
    /**
     * Must be set before onViewCreated, which builds the tabs from it.
     */
    private LotteryPowerNewItem powerItem;
    /**
     * If null or empty, setup stops right after the balance is shown.
     */
    private List<MinuteTabItem> tabItems;
    /**
     * The tab whose options are on the board, set by onTabChecked.
     */
    private MinuteTabItem selectedTab;
    private OneMinuteAdapter optionAdapter;
    private PrizeShowAdapter prizeAdapter;
    private DescripeShowAdapter descAdapter;
    private BetCartRecordAdapter recordAdapter;
    private TextView chipText;
    private ImageView chipIcon;
    private View recentLayout;
    /**
     * Posted on chipText's queue and removed from the same queue in onDestroyView.
     */
    private final Runnable reloadTask = new RefreshRunnable(this);

    /** game carries the lottery's code as its name and its shown name as chinese. */
    public static PlayOneLotteryDialog newInstance(LiveGame game, long liveId, long anchorId) {
        return withArgs(new PlayOneLotteryDialog(), game, liveId, anchorId);
    }

    /** Hands the dialog its game and room, and keeps it with the room's dialogs. */
    static <D extends PlayOneLotteryDialog> D withArgs(D dialog, LiveGame game, long liveId, long anchorId) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_GAME, game);
        args.putLong("liveId", liveId);
        args.putLong("anchorId", anchorId);
        dialog.setArguments(args);
        LiveRoomFragment.dialogFragments.add(dialog);
        return dialog;
    }

    public void setPowerItem(LotteryPowerNewItem powerItem) {
        this.powerItem = powerItem;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return presenter.setupDialog(new Dialog(requireActivity(), R.style.DialogDefault));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_one_minutegame, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        game = (LiveGame) requireArguments().getSerializable(KEY_GAME);
        // liveId and anchorId are base-class fields; placeBet copies them into the bet entity.
        liveId = requireArguments().getLong("liveId");
        anchorId = requireArguments().getLong("anchorId");
        timeTextView = view.findViewById(R.id.tvCountDown);
        goldCoinTextView = view.findViewById(R.id.tvGoldCoin);
        rotateIcon = view.findViewById(R.id.tvGoldRefresh);
        chipText = view.findViewById(R.id.tvCode);
        chipIcon = view.findViewById(R.id.ivCode_bg);
        recentLayout = view.findViewById(R.id.recentlyRv);
        TextView title = view.findViewById(R.id.livaGameTitleTv);
        title.setVisibility(View.VISIBLE);
        title.setText(game.getChinese());

        View.OnClickListener play = new PlayOneConfirmListener(this);
        // One listener object serves all nine buttons, so the handling has to tell them apart by
        // id, as onPlayClick does.
        for (int id : new int[]{R.id.one_minute_bet, R.id.tvCode, R.id.ivCode_bg, R.id.tvGoldRefresh, R.id.rtvRecharge,
                R.id.tvDescripe1, R.id.tvDescripe2, R.id.tvDescripe6, R.id.tvOpen}) {
            view.findViewById(id).setOnClickListener(play);
        }
        View.OnClickListener close = new PlayOneCloseListener(this);
        view.findViewById(R.id.ivCp).setOnClickListener(close);
        view.findViewById(R.id.tvDescripe4).setOnClickListener(close);

        RecyclerView prizes = view.findViewById(R.id.rvOpenPrize);
        prizes.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        // Both draw strips start empty, and onResultsReceived fills them in place.
        prizeAdapter = new PrizeShowAdapter(new ArrayList<>(), game.getName(), false);
        prizes.setAdapter(prizeAdapter);
        RecyclerView descriptions = view.findViewById(R.id.rvOpenPrizeDescripe);
        descriptions.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        descAdapter = new DescripeShowAdapter(new ArrayList<>(), game.getName());
        descriptions.setAdapter(descAdapter);
        RecyclerView records = view.findViewById(R.id.rv_);
        records.setLayoutManager(new LinearLayoutManager(requireContext()));
        recordAdapter = new BetCartRecordAdapter(new ArrayList<>());
        records.setAdapter(recordAdapter);
        recordAdapter.setOnItemChildClickListener(new PlayOneRecordClickListener(this));

        RecyclerView options = view.findViewById(R.id.rvPlayerTable);
        // Options are laid out four to a row.
        options.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        optionAdapter = new OneMinuteAdapter(game.getName());
        options.setAdapter(optionAdapter);
        optionAdapter.setOnItemChildClickListener(new PlayOneItemClickListener(this));

        // The balance is shown before the tab check, so it appears even when the tabs fail to
        // build.
        updateGoldCoinText();
        tabItems = LotteryPowerUtils.buildTabItems(powerItem);
        // Without tabs the dialog stays open, but the chip, the results and the countdown are
        // never started.
        if (tabItems == null || tabItems.isEmpty()) {
            showToast(false, getString(R.string.dataWrong));
            return;
        }
        RadioGroup tabs = view.findViewById(R.id.rgTab);
        // Only as many buttons as there are tabs are made visible and labelled, and never more
        // than the group holds; the others keep the visibility set by the layout.
        for (int i = 0; i < tabItems.size() && i < tabs.getChildCount(); i++) {
            RadioButton tab = (RadioButton) tabs.getChildAt(i);
            tab.setVisibility(View.VISIBLE);
            tab.setText(tabItems.get(i).getTabTitle());
        }
        // Attached before the first button is checked, so that check reaches the listener and
        // fills the board with the first tab.
        tabs.setOnCheckedChangeListener(new PlayOneTabListener(this, options));
        ((RadioButton) tabs.getChildAt(0)).setChecked(true);
        // Must follow the tab build, because it writes stakes into tabItems.
        refreshChips();
        reloadData();
        startCountdown();
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending reload and clears BetManager, so the selection does not outlive this
        // board.
        chipText.removeCallbacks(reloadTask);
        BetManager.getInstance().clear();
        super.onDestroyView();
    }

    /** Five seconds after the draw closes, the latest draws are asked again. */
    @Override
    public void onCountdownFinished() {
        super.onCountdownFinished();
        // Posted on chipText, the same view whose queue onDestroyView clears.
        chipText.postDelayed(reloadTask, 5000);
    }

    public void reloadData() {
        presenter.requestLotteryResult();
    }

    @Override
    public void onResultsReceived(List<LsResult> results) {
        for (LsResult result : results) {
            if (!game.getName().equals(result.getLotteryName())) continue;
            prizeAdapter.getData().clear();
            if (result.getLotteryResult() != null) {
                for (Integer number : result.getLotteryResult()) prizeAdapter.getData().add(String.valueOf(number));
            }
            prizeAdapter.notifyDataSetChanged();
            descAdapter.getData().clear();
            if (result.getDescription() != null) descAdapter.getData().addAll(Arrays.asList(result.getDescription().split(":")));
            descAdapter.notifyDataSetChanged();
        }
    }

    /** The chip's amount becomes every option's stake. */
    public void refreshChips() {
        // The chipsVOS() entry at the chip index. Its value string is copied as betMoney into
        // every option of every tab, including tabs not on screen.
        LiveGame chip = LiveGame.chipsVOS().get(BetManager.getInstance().getChipIndex());
        chipIcon.setImageResource(chip.resId);
        chipText.setText(chip.value);
        for (MinuteTabItem tab : tabItems) {
            for (MinuteTabItem option : tab.getBetItems()) option.betMoney = chip.value;
        }
    }

    public static void onTabChecked(PlayOneLotteryDialog dialog, RecyclerView recyclerView, RadioGroup group, int checkedId) {
        // An index outside the tab list, -1 on a clear or a button beyond the tabs, is ignored.
        int index = group.indexOfChild(group.findViewById(checkedId));
        if (index < 0 || index >= dialog.tabItems.size()) return;
        dialog.selectedTab = dialog.tabItems.get(index);
        // Every option of the tab takes the tab title as its shown type before the board switches
        // to the tab's own list.
        for (MinuteTabItem option : dialog.selectedTab.getBetItems()) option.setType_text_show(dialog.selectedTab.getTabTitle());
        dialog.optionAdapter.setNewData(dialog.selectedTab.getBetItems());
        // A new tab starts at its first option.
        recyclerView.scrollToPosition(0);
    }

    public static void onItemChildClick(PlayOneLotteryDialog dialog, BaseQuickAdapter adapter, View view, int position) {
        // The check flag and BetManager must agree, because BetConfirmDialog unchecks a line and
        // removes it from BetManager together.
        MinuteTabItem option = (MinuteTabItem) adapter.getData().get(position);
        option.check = !option.check;
        if (option.check) {
            BetManager.getInstance().addBet(option);
        } else {
            BetManager.getInstance().removeBet(option);
        }
        adapter.notifyItemChanged(position);
    }

    /** "Bet again" on one of my recent bets opens the confirm dialog with that line. */
    public static void onRecordItemClick(PlayOneLotteryDialog dialog, BaseQuickAdapter adapter, View view, int position) {
        // Only the record's play item is copied into a new line, and a record without one does
        // nothing. The record's own lottery name, nickname and times are passed along.
        MyTouzuBean bet = (MyTouzuBean) adapter.getData().get(position);
        if (bet.getPlayNumReq() == null) return;
        LotteryItem line = new LotteryItem();
        line.setMoney(bet.getPlayNumReq().getMoney());
        line.setNum(bet.getPlayNumReq().getNum());
        line.setNotes(bet.getPlayNumReq().getNotes());
        line.setType(bet.getPlayNumReq().getType());
        line.setRebate(bet.getPlayNumReq().getRebate());
        line.setType_text(bet.getPlayNumReq().getType_text());
        line.setType_textShow(bet.getPlayNumReq().getType_textShow());
        line.setNumShoW(bet.getPlayNumReq().getNumShoW());
        dialog.openBetDialog(bet.getLotteryName(), bet.getNickName(), bet.getTimes(), Collections.singletonList(line));
    }

    /** The icon and the more-games button go back to the room's game list. */
    public static void onCloseClick(PlayOneLotteryDialog dialog, View view) {
        // Shows the game list first, then closes this dialog.
        dialog.showLotteryOrderDialog();
        dialog.dismiss();
    }

    public static void onPlayClick(PlayOneLotteryDialog dialog, View view) {
        int id = view.getId();
        if (id == R.id.one_minute_bet) {
            dialog.placeBet();
        } else if (id == R.id.tvCode || id == R.id.ivCode_bg) {
            ChipsDialog chips = ChipsDialog.newInstance(1);
            chips.show(dialog.requireActivity().getSupportFragmentManager(), ChipsDialog.class.getSimpleName());
        } else if (id == R.id.tvGoldRefresh) {
            dialog.refreshGoldCoin();
        } else if (id == R.id.rtvRecharge) {
            RechargeNewActivity.start(dialog.requireActivity());
        } else if (id == R.id.tvDescripe1) {
            HelpDialogFragment.newInstance(dialog.game.getPlayMethod(), dialog.game.getName())
                    .show(dialog.requireActivity().getSupportFragmentManager(), HelpDialogFragment.class.getSimpleName());
        } else if (id == R.id.tvDescripe2) {
            dialog.toggleRecentBets();
        } else if (id == R.id.tvDescripe6) {
            LotteryBetRecordDialog.newInstance(dialog.game.getName())
                    .show(dialog.requireActivity().getSupportFragmentManager(), LotteryBetRecordDialog.class.getSimpleName());
        } else if (id == R.id.tvOpen) {
            dialog.showTipDialog(dialog.game.getName(), dialog.game.getChinese());
        }
    }

    /**
     * Hides the recent list when it is visible. Otherwise it shows the list and fetches this
     * user's records for this lottery on every open; on failure the old rows stay.
     */
    private void toggleRecentBets() {
        if (recentLayout.getVisibility() == View.VISIBLE) {
            recentLayout.setVisibility(View.GONE);
            return;
        }
        recentLayout.setVisibility(View.VISIBLE);
        LotteryApi.getInstance().getLotteryDetailsHistory(getRequestTag(), "", UserManager.getInstance().getUser().getUid(),
                game.getName(), "1", 0, new HttpCallback<MsgBetRecorderBean>() {
                    @Override
                    public void onResult(int code, String msg, MsgBetRecorderBean data) {
                        // Ignored once the dialog is detached.
                        if (isAdded() && code == 200 && data != null && data.getResultList() != null) {
                            recordAdapter.setNewData(data.getResultList());
                        }
                    }
                });
    }

    /** Needs at least one option chosen; the confirm dialog checks the balance. */
    private void placeBet() {
        // Counts BetManager's whole selection, across all tabs, not only the current one.
        if (BetManager.getInstance().getBetCount() == 0) {
            showToast(false, getString(R.string.selectLeastOne));
            return;
        }
        // Name and chinese are swapped here. With enter form 2 and no HOME source,
        // BetConfirmDialog reads the code back from chinese and the title from name. For example,
        // code "js11" with title "T" arrives as name "T", chinese "js11", and the cart's
        // lotteryCode is "js11".
        LiveGame chips = new LiveGame();
        chips.setName(game.getChinese());
        chips.setChinese(game.getName());
        LotteryBetEntity entity = new LotteryBetEntity();
        entity.setEnterForm(2);
        entity.setChips(chips);
        // Times 1 makes the cart use the preset at BetManager.timesIndex.
        entity.setTimes(1);
        entity.setLiveId(liveId);
        entity.setAnchorId(anchorId);
        BetConfirmDialog confirm = BetConfirmDialog.newInstance(entity);
        // Only betListener is set, so onBetPlaced runs after a success, before the cart dismisses
        // itself.
        confirm.setBetListener(this::onBetPlaced);
        confirm.show(getChildFragmentManager(), BetConfirmDialog.class.getSimpleName());
    }

    /**
     * BetConfirmDialog has already cleared BetManager. This unchecks every option on every tab so
     * the board matches, then shows the balance again.
     */
    private void onBetPlaced() {
        for (MinuteTabItem tab : tabItems) {
            for (MinuteTabItem option : tab.getBetItems()) option.check = false;
        }
        optionAdapter.notifyDataSetChanged();
        updateGoldCoinText();
    }
}
