/*
 * Builds the bet cart for one lottery from BetManager's selected options, lets the user change the
 * multiple or delete lines, and submits the bet through the bound BetCartPresenter. onViewCreated
 * works out the lottery's code and shown name from the entity, copies the selected lines, labels
 * the multiple buttons and fetches the current issue, which placeBet sends as expect. Every change
 * to the lines or the multiple recomputes the total with BetCartPresenter.calculateBetTotal. The
 * static handlers receive the dialog as their first argument. Success handling ends in
 * notifyPlaced, which subclasses can extend.
 */
package com.live.fox.ui.dialog.lottery;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.fox.R;
import com.live.fox.common.BetCartPresenter;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.BetDeleteItemListener;
import com.live.fox.data.entity.LotteryBetEntity;
import com.live.fox.data.entity.response.CpGameResultInfoVO;
import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.data.entity.response.LotteryIssueInfo;
import com.live.fox.data.entity.response.LotteryItem;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.ui.adapter.BetCartAdapter;
import com.live.fox.utils.NumberFormats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.client.ApiClient;
import api.client.LotteryApi;
import app.dialog.BetMultiplierDialogFragment;
import app.user.UserManager;
import base.BaseDialogFragment;
import bet.BetManager;
import messages.GoldCoinChangeEvent;
import mvp.PresenterBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * Confirms the bet cart (BetManager's chosen options) of a lottery: the lines with their stakes,
 * the multiple (one of the five preset multiples, BetManager.timesIndex), the total against the
 * balance, then places the bet on the lottery's current issue (/lottery/app/lottery/lotteryBet).
 * A bet with no lines or over the balance is refused here.
 */
@PresenterBinding(BetCartPresenter.class)
public class BetConfirmDialog extends BaseDialogFragment<BetCartPresenter> {
    /**
     * The entity is also written straight into the field. onViewCreated reads it from the bundle
     * only when the field is null, as in a recreated fragment.
     */
    private static final String KEY_BET = "bet entity";

    /** The bet was placed (for the full-screen game that opened the cart). */
    public interface OnBettingSuccessListener extends BetResultCallbacks.SuccessListener {
    }

    protected LotteryBetEntity betEntity;
    /**
     * Sent as lotteryName and used to fetch the issue list; set in onViewCreated.
     */
    protected String lotteryCode = "";
    protected String lotteryShownName = "";
    /**
     * Issue number from the first entry of the issue list. It stays empty until that request
     * succeeds, and placeBet sends whatever it holds.
     */
    protected String expect = "";
    private String source = "";
    /**
     * The cart: filled once from BetManager and shrunk by deletions. Each change is followed by a
     * notify on the adapter.
     */
    private final List<MinuteTabItem> lines = new ArrayList<>();
    private BetCartAdapter adapter;
    private RadioGroup multipleGroup;
    private TextView totalText, issueText;
    /**
     * Three separate success listeners; notifyPlaced tells them in declaration order.
     */
    private BetResultCallbacks.SuccessListener betListener;
    private BetResultCallbacks.SuccessListener callback;
    private OnBettingSuccessListener betSuccessListener;
    private BetDeleteItemListener deleteItemListener;

    public static BetConfirmDialog newInstance(LotteryBetEntity entity) {
        return withEntity(new BetConfirmDialog(), entity);
    }

    /**
     * Generic so that subclasses get their own type back.
     */
    protected static <D extends BetConfirmDialog> D withEntity(D dialog, LotteryBetEntity entity) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_BET, entity);
        dialog.setArguments(args);
        dialog.betEntity = entity;
        return dialog;
    }

    public void setBetListener(BetResultCallbacks.SuccessListener listener) {
        this.betListener = listener;
    }

    public void setCallback(BetResultCallbacks.SuccessListener callback) {
        this.callback = callback;
    }

    public void setOnBetSuccessListener(OnBettingSuccessListener listener) {
        this.betSuccessListener = listener;
    }

    public void setDeleteItemListener(BetDeleteItemListener listener) {
        this.deleteItemListener = listener;
    }

    /** Where the cart was opened from ("HOME" for the full-screen game). */
    public void setSource(String source) {
        this.source = source;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.DialogDefault);
        presenter.setupCartDialog(dialog);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_cart, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (betEntity == null && getArguments() != null) betEntity = getArguments().getParcelable(KEY_BET);
        // Without an entity or its game there is nothing to show, so the dialog closes at once.
        if (betEntity == null || betEntity.getChips() == null) {
            dismiss();
            return;
        }
        // Opened from a bet record (enter form 1) or the full-screen game ("HOME") the game's
        // name is its code; from a game dialog the code is its chinese field and the name is shown.
        LiveGame game = betEntity.getChips();
        boolean fromRecord = betEntity.getEnterForm() == 1 || "HOME".equals(source);
        lotteryCode = fromRecord ? game.getName() : game.getChinese();
        lotteryShownName = fromRecord ? game.getChinese() : game.getName();
        // getSelectedBets receives true only for the codes js11 and jx11.
        lines.addAll(BetManager.getInstance().getSelectedBets("js11".equals(lotteryCode) || "jx11".equals(lotteryCode)));

        issueText = view.findViewById(R.id.tvCartIssue);
        totalText = view.findViewById(R.id.tvCartTotal);
        ((TextView) view.findViewById(R.id.tvCartTitle)).setText(lotteryShownName);
        ((TextView) view.findViewById(R.id.tvCartBalance)).setText(NumberFormats.formatMoney(UserManager.getInstance().getUser().getGoldCoin()));
        RecyclerView recyclerView = view.findViewById(R.id.rvCart);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new BetCartAdapter(lotteryCode, lotteryShownName, lines);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BetConfirmItemClickListener(this));

        multipleGroup = view.findViewById(R.id.rgCartMultiple);
        // The buttons are labelled and checked before the change listener is attached below, so
        // the setChecked inside showMultiples does not run onTabChecked.
        showMultiples();
        // An entity whose times is above 1 keeps its own multiple; otherwise the preset at
        // BetManager.timesIndex applies. For example, times 3 puts x3 on every line even though
        // the checked button shows a preset.
        int times = betEntity.getTimes() > 1 ? betEntity.getTimes() : multipleAt(BetManager.timesIndex);
        applyMultiple(times);
        multipleGroup.setOnCheckedChangeListener(new BetConfirmTabListener(this));

        View.OnClickListener clicks = new BetConfirmClickListener(this);
        view.findViewById(R.id.tvCartConfirm).setOnClickListener(clicks);
        view.findViewById(R.id.ivCartClose).setOnClickListener(clicks);
        view.findViewById(R.id.tvCartMultipleEdit).setOnClickListener(clicks);
        // Until this request answers, expect stays empty.
        loadIssue();
    }

    private void loadIssue() {
        LotteryApi.getInstance().getLotteryIssueList(getRequestTag(), lotteryCode, new HttpCallback<List<LotteryIssueInfo>>() {
            @Override
            public void onResult(int code, String msg, List<LotteryIssueInfo> data) {
                // Ignored after detach, on a non-200 code and on an empty list; the first entry is
                // taken as the current issue.
                if (!isAdded() || code != 200 || data == null || data.isEmpty()) return;
                expect = data.get(0).getExpect();
                issueText.setText(expect);
            }
        });
    }

    /**
     * Uses BetMultiplierDialogFragment's preset list when it is set, otherwise 1, 2, 5, 10, 20.
     */
    private static List<String> multiples() {
        return BetMultiplierDialogFragment.presetMultipliers != null
                ? BetMultiplierDialogFragment.presetMultipliers : java.util.Arrays.asList("1", "2", "5", "10", "20");
    }

    /**
     * Any parse failure or out-of-range index gives 1. For example, presets ["1","3"," 8 "] give 8
     * at index 2 and 1 at index 4.
     */
    private static int multipleAt(int index) {
        try {
            return Integer.parseInt(multiples().get(index).trim());
        } catch (RuntimeException e) {
            return 1;
        }
    }

    /** The five multiple buttons show the preset multiples; the one of timesIndex is checked. */
    private void showMultiples() {
        // At most five buttons are labelled, and the checked index is capped at 4, so a timesIndex
        // of 6 checks the fifth button.
        for (int i = 0; i < multipleGroup.getChildCount() && i < 5; i++) {
            ((RadioButton) multipleGroup.getChildAt(i)).setText("x" + multipleAt(i));
        }
        ((RadioButton) multipleGroup.getChildAt(Math.min(BetManager.timesIndex, 4))).setChecked(true);
    }

    /**
     * Every line gets the same multiple, which lets placeBet read it from the first line; the
     * total is recomputed afterwards.
     */
    private void applyMultiple(int times) {
        for (MinuteTabItem line : lines) line.mutiple = times;
        adapter.notifyDataSetChanged();
        totalText.setText(NumberFormats.formatMoney(total()));
    }

    /**
     * calculateBetTotal must return a whole number as a string, because Long.parseLong throws on
     * anything else.
     */
    private long total() {
        return Long.parseLong(BetCartPresenter.calculateBetTotal(lines));
    }

    /**
     * Maps the checked button to its child index, saves it in the static BetManager.timesIndex
     * (which later carts start from) and applies that preset. When no child matches, as when the
     * group is cleared, the index is -1 and nothing happens.
     */
    public static void onTabChecked(BetConfirmDialog dialog, RadioGroup group, int checkedId) {
        int index = group.indexOfChild(group.findViewById(checkedId));
        if (index < 0) return;
        BetManager.timesIndex = index;
        dialog.applyMultiple(multipleAt(index));
    }

    /**
     * Only the trash icon acts, and the bounds check drops a stale position. The removed line is
     * unchecked and removed from BetManager, so the shared selection stays in step with the cart.
     */
    public static void onItemChildClick(BetConfirmDialog dialog, BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() != R.id.ivTrash || position >= dialog.lines.size()) return;
        MinuteTabItem line = dialog.lines.remove(position);
        line.check = false;
        BetManager.getInstance().removeBet(line);
        adapter.notifyDataSetChanged();
        dialog.totalText.setText(NumberFormats.formatMoney(dialog.total()));
        if (dialog.deleteItemListener != null) dialog.deleteItemListener.delete();
        // An emptied cart closes itself, after the delete listener has been told.
        if (dialog.lines.isEmpty()) dialog.dismiss();
    }

    /** After the preset multiples were edited: the buttons and the total follow them. */
    public static void onDismissed(BetConfirmDialog dialog) {
        // The edit dialog can close after this dialog is already gone.
        if (!dialog.isAdded()) return;
        dialog.showMultiples();
        dialog.applyMultiple(multipleAt(BetManager.timesIndex));
    }

    public static void onConfirmClick(BetConfirmDialog dialog, View view) {
        int id = view.getId();
        if (id == R.id.ivCartClose) {
            dialog.dismiss();
        } else if (id == R.id.tvCartMultipleEdit) {
            // Opened as a child fragment starting at the current timesIndex; its dismiss listener
            // relabels the buttons and the totals afterwards.
            BetMultiplierDialogFragment edit = BetMultiplierDialogFragment.newInstance(dialog.lotteryCode, BetManager.timesIndex, false);
            edit.setDismissListener(new BetConfirmDismissListener(dialog));
            edit.show(dialog.getChildFragmentManager(), BetMultiplierDialogFragment.class.getSimpleName());
        } else if (id == R.id.tvCartConfirm) {
            dialog.placeBet();
        }
    }

    private void placeBet() {
        if (lines.isEmpty()) {
            showToast(false, getString(R.string.selectLeastOne));
            return;
        }
        // Compared with the balance cached in UserManager; no new balance is requested first.
        long total = total();
        if (total > UserManager.getInstance().getUser().getGoldCoin()) {
            showToast(false, getString(R.string.insufficientBalance));
            return;
        }
        // applyMultiple wrote one multiple into every line, so the first line's value is the bet's
        // multiple.
        int times = lines.get(0).mutiple;
        List<LotteryItem> playNum = new ArrayList<>();
        for (MinuteTabItem line : lines) {
            LotteryItem item = new LotteryItem();
            // Each cart line becomes one play item. money parses betMoney, so a stake that is not
            // a number throws here.
            item.num = line.chineseTitle;
            item.type = line.type;
            item.type_text = line.type_text;
            item.type_textShow = line.type_textShow;
            item.numShoW = line.numShoW;
            item.money = Double.parseDouble(line.betMoney);
            item.rebate = line.odds;
            playNum.add(item);
        }
        // A single issue entry: the current expect with the multiple.
        CpGameResultInfoVO issue = new CpGameResultInfoVO();
        issue.expect = expect;
        issue.multiple = times;
        // betAmount is the computed total and betCont the number of lines. isHemai and isStop are
        // always 0 here. For example, two lines totalling 40 send betAmount 40 and betCont 2.
        Map<String, Object> params = new HashMap<>();
        params.put("lotteryName", lotteryCode);
        params.put("expect", Collections.singletonList(issue));
        params.put("playNum", playNum);
        params.put("betAmount", total);
        params.put("betCont", lines.size());
        params.put("times", times);
        params.put("liveId", betEntity.getLiveId());
        params.put("anchorId", betEntity.getAnchorId());
        params.put("isHemai", 0);
        params.put("isStop", 0);
        presenter.submitBetCart(params);
    }

    /** The bet was placed: the cart empties, the balance is read again (and posted to the screens showing it) and the opener is told. */
    public void onSuccess() {
        showToast(true, getString(R.string.bet_success));
        // Lines are unchecked and BetManager is cleared, so nothing stays selected for the next
        // cart.
        for (MinuteTabItem line : lines) line.check = false;
        BetManager.getInstance().clear();
        ApiClient.getInstance().fetchUserInfo(getRequestTag(), -1L, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                if (code == 200) {
                    UserManager.getInstance().saveUser(data);
                    EventBus.getDefault().post(new GoldCoinChangeEvent(data));
                }
                // Runs whatever code the user request returns, after the new user data has been
                // saved on 200.
                notifyPlaced();
            }
        });
    }

    /**
     * Tells betListener, then callback, then betSuccessListener, and dismisses only if the dialog
     * is still attached.
     */
    protected void notifyPlaced() {
        if (betListener != null) betListener.onSuccess();
        if (callback != null) callback.onSuccess();
        if (betSuccessListener != null) betSuccessListener.onSuccess();
        if (isAdded()) dismiss();
    }

    public void showError(String msg) {
        showToast(false, msg);
    }

    public void hideLoading() {
        dismissDialog();
    }
}
