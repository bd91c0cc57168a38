/*
 * Runs the betting screen for one lottery game. onCreate reads the GameIntentBean extra into
 * liveId, liveGame and powerItem before initView, which needs them; initView builds the betting
 * tabs, chips and header menu and ends by calling initData, which creates the result adapters and
 * loads the latest results. Selected bets live in the BetManager singleton, while each tab bet
 * item carries a betMoney string that updateBetTotal rewrites from the chip input. When the base
 * class reports a countdown timeout, "jsks" games shake three dice with a looping sound, and five
 * seconds later the latest results are fetched and drawn through onResultsLoaded and
 * showLotteryResult. placeBet checks the selection, limits repeat taps to one per second and opens
 * BetConfirmDialog.
 */
package com.live.fox.ui.gamedetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Path;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.BetCartPresenter;
import com.live.fox.common.CommonLotteryActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.BetDeleteItemListener;
import com.live.fox.data.entity.GameIntentBean;
import com.live.fox.data.entity.LotteryBetEntity;
import com.live.fox.data.entity.LotteryPowerNewItem;
import com.live.fox.data.entity.LsResult;
import com.live.fox.data.entity.MenuItem;
import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.data.entity.response.LotteryCpVO;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.ui.adapter.BRNNReSultAdapter;
import com.live.fox.ui.adapter.DescripeShowHAdapter;
import com.live.fox.ui.adapter.GameBettingAdapter;
import com.live.fox.ui.adapter.PrizeShowHAdapter;
import com.live.fox.ui.dialog.lottery.BetConfirmDialog;
import com.live.fox.ui.dialog.lottery.HelpDialogFragment;
import com.live.fox.ui.mine.activity.RechargeNewActivity;
import com.live.fox.ui.mine.activity.moneyout.WithDrawChannelActivity;
import com.live.fox.utils.ClickThrottle;
import com.live.fox.utils.GameCache;
import com.live.fox.utils.GsonUtils;
import com.live.fox.utils.KeyboardUtils;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.LotteryPowerUtils;
import com.live.fox.utils.MenuPopupUtils;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.ToastUtils;

import api.client.ConfigApi;
import api.client.LotteryApi;
import bet.BetManager;
import cn.bingoogolapple.transformerstip.b_2;
import app.dialog.CustomDialogBuilder;
import com.live.fox.utils.DensityUtils;
import listener.LotteryResultListener;
import messages.GoldCoinChangeEvent;
import app.user.UserManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameBettingDetailActivity extends CommonLotteryActivity implements LotteryResultListener {

    /**
     * Bet amount as text, copied onto every bet item by updateBetTotal; it starts at "5" and falls
     * back to "5" whenever the chip input is emptied.
     */
    private String betMoney = "5";
    RecyclerView chipsRecycler;
    private BaseQuickAdapter<LiveGame, BaseViewHolder> chipsAdapter;
    EditText chipInput;
    TextView betNumText;
    TextView balanceText;
    TextView betTotalText;
    RecyclerView betRecycler;
    /**
     * Header menu popup built by initMenuPopup; the history button relies on it being created
     * first.
     */
    b_2 historyPopup;
    private LotteryPowerNewItem powerItem;
    ImageView voiceImage;
    private LiveGame liveGame;
    TextView historyText3;
    private PrizeShowHAdapter prizeAdapter;
    private BRNNReSultAdapter brnnAdapter;
    TextView historyText1;
    TextView historyText2;
    private DescripeShowHAdapter descAdapter;
    RecyclerView prizeRecycler;
    RecyclerView brnnRecycler;
    /**
     * Current shaking animation for the three moving dice; replaced on each startDiceAnimation
     * call and stopped through stopDiceAnimation.
     */
    AnimatorSet diceAnimator;
    RecyclerView descRecycler;
    long liveId = 0;
    /**
     * Result numbers as strings, rebuilt for each shown result; for "yflhc" it may also hold a "+"
     * separator.
     */
    List<String> resultNumbers = new ArrayList<>();
    /**
     * Holds at most the one "brnn" result being shown, because showLotteryResult clears it before
     * adding.
     */
    List<LsResult> brnnResults = new ArrayList<>();
    FrameLayout diceLayout;
    ImageView diceImage6;
    ImageView diceImage5;
    ImageView diceImage4;
    ImageView diceImage3;
    ImageView diceImage2;
    ImageView diceImage1;
    List<String> descriptions = new ArrayList<>();
    /**
     * Sound toggle state; playRotateSound is only called while this is true.
     */
    boolean voiceOn = true;
    private List<MinuteTabItem> tabItems;
    String lotteryName;
    /**
     * Time of the last accepted bet attempt in milliseconds; starts at 0, so the first attempt
     * always passes the one-second gap check.
     */
    private long lastBetTime;
    /**
     * When true, placeBet requires every tab with selections to hold exactly its limit, and
     * BetManager is asked for selected bets with this flag.
     */
    private boolean limitEnabled;
    private GameBettingAdapter betAdapter;
    public static String currentGameName;

    /**
     * Replaces the shown result with one LsResult. A "brnn" game shows it in the brnn list; any
     * other game shows its numbers in the prize list and its colon-separated description in the
     * description list, and for "jsks" it also stops the dice and sets their faces. The lists are
     * emptied first, so only the latest result is on screen.
     */
    private void showLotteryResult(LsResult lsResult) {
        // A null result changes nothing, not even the lists cleared below.
        if(lsResult == null) return;
        brnnResults.clear();
        descriptions.clear();
        if(TextUtils.equals(liveGame.getName(), "brnn")){
            if(lsResult.getLotteryResult() != null && !lsResult.getLotteryResult().isEmpty()) {
                brnnResults.add(lsResult);
                brnnAdapter.getData().clear();
                // The adapter's own list is cleared and refilled rather than swapped, so the
                // RecyclerView keeps the same adapter instance.
                brnnAdapter.getData().addAll(brnnResults);
                brnnAdapter.notifyDataSetChanged();
            }
        }else{
            resultNumbers.clear();
            descriptions.clear();
            if(lsResult.getLotteryResult() != null && !lsResult.getLotteryResult().isEmpty()) {
                List<String> numbers = new ArrayList<>();
                for (int num : lsResult.getLotteryResult()) {
                    numbers.add(num + "");
                }
                if("jsks".equals(lotteryName)){
                    // Clearing the flag here keeps the voice toggle from restarting the sound once
                    // the result has arrived.
                    diceShaking = false;
                    pauseRotateSound();
                    stopDiceAnimation();
                    // Only the first three numbers are used, one per moving die; numbers outside 1
                    // to 6 leave that die's face unchanged in setDiceImage.
                    for (int i = 0; i < numbers.size(); i++) {
                        String numStr = numbers.get(i);
                        if(i == 0){
                            setDiceImage(numStr, diceImage4);
                        }else if(i == 1){
                            setDiceImage(numStr, diceImage5);
                        }else if(i == 2){
                            setDiceImage(numStr, diceImage6);
                        }
                    }
                    // After three seconds the moving dice give way to the single still die, the
                    // reverse of what onTimeout showed.
                    diceImage1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The view may be gone by the time the delayed task runs, so it checks
                            // before touching visibility.
                            if(diceImage1 != null) {
                                diceImage1.setVisibility(View.VISIBLE);
                                diceImage2.setVisibility(View.GONE);
                                diceImage3.setVisibility(View.GONE);
                                diceImage4.setVisibility(View.GONE);
                                diceImage5.setVisibility(View.GONE);
                                diceImage6.setVisibility(View.GONE);
                            }
                        }
                    }, 3000);
                }
                resultNumbers.addAll(numbers);
                prizeAdapter.getData().clear();
                // Puts "+" before the last number, for example 1,2,3,4,5,6,7 becomes
                // 1,2,3,4,5,6,+,7; a single number gets no separator.
                if ("yflhc".equals(lotteryName) && resultNumbers.size() > 1) {
                    resultNumbers.add(resultNumbers.size() - 1, "+");
                }
                prizeAdapter.getData().addAll(resultNumbers);
                prizeAdapter.notifyDataSetChanged();
            }

            if (!TextUtils.isEmpty(lsResult.getDescription())) {
                // For example "a:b:c" splits into three parts; "yflhc" keeps all parts when there
                // are five, drops the first when there are three, and keeps none for any other
                // count, while other lotteries keep every part.
                String[] lotteryDes = lsResult.getDescription().split(":");
                if (lotteryDes != null) {
                    List<String> dataList = new ArrayList<>();
                    for (int i = 0; i < lotteryDes.length; i++) {
                        String barr = lotteryDes[i];
                        if (lotteryName.equals("yflhc")) {
                            if (lotteryDes.length == 5) {
                                dataList.add(barr);
                            }
                            if (lotteryDes.length == 3) {
                                if (i > 0) {
                                    dataList.add(barr);
                                }
                            }
                        } else {
                            dataList.add(barr);
                        }
                    }
                    // An empty part list leaves the description adapter with its old data, which
                    // was not cleared above.
                    if (!dataList.isEmpty()) {
                        descriptions.addAll(dataList);
                        descAdapter.getData().clear();
                        descAdapter.getData().addAll(descriptions);
                        if(descAdapter.getData().size() == 0) {
                            descRecycler.setVisibility(View.GONE);
                        }
                        descAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Static bridge to the private setChipsVisible; the count only reaches the log.
     */
    public static void updateChipsVisibility(GameBettingDetailActivity gameBettingDetailActivity, boolean b, int count) {
        gameBettingDetailActivity.setChipsVisible(b,count);
    }

    /**
     * Static bridge to the private clearBets, which unchecks every item and empties BetManager.
     */
    public static void clearBetsFrom(GameBettingDetailActivity gameBettingDetailActivity) {
        gameBettingDetailActivity.clearBets();
    }

    /**
     * True from onTimeout's dice start until a "jsks" result arrives; the voice toggle reads it to
     * decide whether to restart the sound.
     */
    boolean diceShaking = false;

    /**
     * Static bridges to private fields and placeBet, so code holding only an instance reference
     * can read or set bet state.
     */
    static GameBettingAdapter getBetAdapter(GameBettingDetailActivity gameBettingDetailActivity) {
        return gameBettingDetailActivity.betAdapter;
    }

    static boolean isLimitEnabled(GameBettingDetailActivity gameBettingDetailActivity) {
        return gameBettingDetailActivity.limitEnabled;
    }

    static LiveGame getLiveGame(GameBettingDetailActivity gameBettingDetailActivity) {
        return gameBettingDetailActivity.liveGame;
    }

    static String getBetMoney(GameBettingDetailActivity gameBettingDetailActivity) {
        return gameBettingDetailActivity.betMoney;
    }

    static void setBetMoney(GameBettingDetailActivity gameBettingDetailActivity, String trim) {
        gameBettingDetailActivity.betMoney = trim;
    }

    static void placeBetFrom(GameBettingDetailActivity gameBettingDetailActivity) {
        gameBettingDetailActivity.placeBet();
    }

    // Advances the dice face on every second animation update
    public class DiceFrameUpdater implements ValueAnimator.AnimatorUpdateListener {

        /**
         * Die whose image and tag this listener steps through cycleDiceImage.
         */
        ImageView diceImage;
        /**
         * Counts updates: it goes 0 to 1 with a face change, then 1 to 2 and back to 0 with no
         * change, so the face changes on updates 1, 3, 5 and so on.
         */
        int frameCount = 0;

        DiceFrameUpdater(ImageView view) {
            diceImage = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {

            if (frameCount == 0) {
                cycleDiceImage(diceImage);
                frameCount++;
                return;
            }
            frameCount++;
            if (frameCount >= 2) {
                frameCount = 0;
            }

        }
    }

    /**
     * Click callback handed to MenuPopupUtils; the position indexes the menu item list built in
     * initMenuPopup.
     */
    public interface OnMenuItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Binds views, switches layouts for "jsks" and "brnn", builds the menu and the betting tabs,
     * wires the voice, chips, keyboard and header buttons, then calls initData. liveGame and
     * powerItem must already be set by onCreate.
     */
    private void initView() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
        TextView gameTitle = findViewById(R.id.tv_title);
        historyText1 = findViewById(R.id.tv_history1);
        historyText2 = findViewById(R.id.tv_history2);
        historyText3 = findViewById(R.id.tv_history3);
        chipInput = findViewById(R.id.et_input_chips);
        balanceText = findViewById(R.id.tvBetBalance);
        betNumText = findViewById(R.id.tvBetNum);
        betTotalText = findViewById(R.id.tvBetTotalMoney);
        voiceImage = findViewById(R.id.mImgVoice);
        diceLayout = findViewById(R.id.mLinShaizi);
        diceImage1 = findViewById(R.id.mImgShaizi1);
        diceImage2 = findViewById(R.id.mImgShaizi2);
        diceImage3 = findViewById(R.id.mImgShaizi3);
        diceImage4 = findViewById(R.id.mImgShaizi4);
        diceImage5 = findViewById(R.id.mImgShaizi5);
        diceImage6 = findViewById(R.id.mImgShaizi6);
        LinearLayout llNormalLayout = findViewById(R.id.ll_normal);
        LinearLayout llNNLayout = findViewById(R.id.ll_nn);
        brnnRecycler = findViewById(R.id.rvOpenPrize_nn);
        // Only "jsks" shows the voice button and the dice area; onTimeout and showLotteryResult
        // drive the dice only for this game.
        if(TextUtils.equals(liveGame.getName(), "jsks")) {
            voiceImage.setVisibility(View.VISIBLE);
            diceLayout.setVisibility(View.VISIBLE);
        }
        // "brnn" swaps the normal result row for its own horizontal result list.
        if(TextUtils.equals(liveGame.getName(), "brnn")) {
            llNNLayout.setVisibility(View.VISIBLE);
            llNormalLayout.setVisibility(View.GONE);
            brnnAdapter = new BRNNReSultAdapter(new ArrayList<>(), lotteryName, false, false);
            brnnRecycler.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            brnnRecycler.setAdapter(brnnAdapter);
        }

        initMenuPopup();
        gameTitle.setText(GameCache.getChineseName(liveGame.getName()));
        LotteryCpVO lotteryCpVO = LotteryPowerUtils.buildLotteryCpVo(powerItem);
        // With no lottery data initView stops here, so lotteryName, tabItems, betAdapter, the
        // chips and everything set up in initData stay unset.
        if (lotteryCpVO == null) {
            return;
        }
        lotteryCpVO.setLotteryTitle(liveGame.getName() + "");
        // tabItems is the list from lotteryCpVO itself; the "sd" branch below rewrites it in
        // place, and the bet adapter, clearBetSelection, placeBet and updateBetTotal all read it.
        tabItems = lotteryCpVO.getTabItems();
        lotteryName = liveGame.getName();
        voiceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickThrottle drops taps that come too close together so the sound is not
                // toggled twice.
                if(ClickThrottle.isFastClick()) return;
                voiceOn = !voiceOn;
                if(voiceOn) {
                    voiceImage.setImageResource(R.drawable.ic_voice_on);
                    // Turning sound on only plays it while the dice are shaking; turning it off
                    // stops the player, which playRotateSound later rebuilds.
                    if(diceShaking) {
                        playRotateSound();
                    }
                }else{
                    voiceImage.setImageResource(R.drawable.ic_voice_off);
                    pauseRotateSound();
                }
            }
        });

        // For "sd" the tabs are regrouped into two: each tab's first bet item goes to the first
        // group if its Chinese title is 大, 小, 单 or 双, or to the second if it is one of the six
        // colour combinations; tabs with other titles or no bet items are dropped.
        if (TextUtils.equals(liveGame.getName(), "sd")) {
            List<MinuteTabItem> danShuangList = new ArrayList<>();
            List<MinuteTabItem> siSeByLiuList = new ArrayList<>();
            for (int i = 0; i < tabItems.size(); i++) {
                MinuteTabItem item = tabItems.get(i);
                if (item.getBetItems() == null || item.getBetItems().size() == 0) {
                    continue;
                }

                if (TextUtils.equals("大", item.getBetItems().get(0).getChineseTitle())) {
                    danShuangList.add(item.getBetItems().get(0));
                } else if (TextUtils.equals("小", item.getBetItems().get(0).getChineseTitle())) {
                    danShuangList.add(item.getBetItems().get(0));
                } else if (TextUtils.equals("单", item.getBetItems().get(0).getChineseTitle())) {
                    danShuangList.add(item.getBetItems().get(0));
                } else if (TextUtils.equals("双", item.getBetItems().get(0).getChineseTitle())) {
                    danShuangList.add(item.getBetItems().get(0));
                } else if (TextUtils.equals("四白", item.getBetItems().get(0).getChineseTitle())) {
                    siSeByLiuList.add(item.getBetItems().get(0));
                } else if (TextUtils.equals("四红", item.getBetItems().get(0).getChineseTitle())) {
                    siSeByLiuList.add(item.getBetItems().get(0));
                } else if (TextUtils.equals("三白一红", item.getBetItems().get(0).getChineseTitle())) {
                    siSeByLiuList.add(item.getBetItems().get(0));
                } else if (TextUtils.equals("三红一白", item.getBetItems().get(0).getChineseTitle())) {
                    siSeByLiuList.add(item.getBetItems().get(0));
                } else if (TextUtils.equals("两红两白", item.getBetItems().get(0).getChineseTitle())) {
                    siSeByLiuList.add(item.getBetItems().get(0));
                } else if (TextUtils.equals("四白或四红", item.getBetItems().get(0).getChineseTitle())) {
                    siSeByLiuList.add(item.getBetItems().get(0));
                }
            }
            // The two new tabs take translated titles from GameCache, with the first group listed
            // before the second.
            MinuteTabItem widget = new MinuteTabItem();
            widget.setTabTitle(GameCache.getTranslation("yuxx单骰"));
            widget.setBetItems(danShuangList);
            MinuteTabItem secondWidget = new MinuteTabItem();
            secondWidget.setTabTitle(GameCache.getTranslation("yuxx全围"));
            secondWidget.setBetItems(siSeByLiuList);
            List<MinuteTabItem> newList = new ArrayList<>();
            newList.add(widget);
            newList.add(secondWidget);
            // Clear and addAll change the existing list object rather than replacing it, so
            // anything already holding tabItems sees the two new tabs.
            tabItems.clear();
            tabItems.addAll(newList);
        }
        betAdapter = new GameBettingAdapter(tabItems, lotteryName, liveGame, tabItems);
        betRecycler = findViewById(R.id.recyclerView_betting);
        betRecycler.setLayoutManager(new LinearLayoutManager(GameBettingDetailActivity.this, LinearLayoutManager.VERTICAL, false));
        betRecycler.setAdapter(betAdapter);
        betAdapter.setListener(new GameBettingAdapter.OnBetChangeListener() {
            @Override
            public void onBetChanged() {
                // On each selection change the count and total are recomputed from BetManager; the
                // total string must parse as a whole number or parseLong throws.
                List list = BetManager.getInstance().getSelectedBets(isLimitEnabled(GameBettingDetailActivity.this));
                betNumText.setText(list.size()+"");
                String totalMoney = BetCartPresenter.calculateBetTotal(list);
                betTotalText.setText(NumberFormats.formatMoney(Long.parseLong(totalMoney)));
            }
        });
        // Balance starts from the cached user's gold coins and is refreshed later by the
        // GoldCoinChangeEvent handler.
        balanceText.setText(NumberFormats.formatMoney(UserManager.getInstance().getUser().getGoldCoin()));
        initChips();
        KeyboardUtils.addKeyboardListener(this, new BettingDetailCallback(this));
        findViewById(R.id.tv_head_screen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CustomDialogBuilder(GameBettingDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("是否需要将游戏切换横竖屏")
                        .setCancelListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setConfirmListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            }
        });
        findViewById(R.id.tv_head_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickThrottle.isFastClick()) return;
                // Calls B on the popup built by initMenuPopup, which ran earlier in this method.
                historyPopup.B();
            }
        });

        // initData runs last because it needs lotteryName, set above, for its adapters.
        initData();
    }

    private void clearBets() {
        // 清空所有投注选择
        clearBetSelection();
    }

    /**
     * Shows or hides the chip grid; the mode value is only logged.
     */
    private void setChipsVisible(boolean b, int mode) {
        LogUtils.w(b + ", " + mode);
        if (b) {
            chipsRecycler.setVisibility(View.VISIBLE);
        } else {
            chipsRecycler.setVisibility(View.GONE);
        }
    }


    /**
     * Unchecks every bet item in every tab, refreshes the bet list, then empties BetManager so the
     * shown state and the stored selections agree.
     */
    private void clearBetSelection() {
        // 清空所有tab的选择状态
        for (int i = 0; i < tabItems.size(); i++) {
            MinuteTabItem tabItem = tabItems.get(i);
            List<MinuteTabItem> betItems = tabItem.getBetItems();
            for (MinuteTabItem betItem : betItems) {
                betItem.setCheck(false);
            }
        }
        betAdapter.notifyDataSetChanged();
        BetManager.getInstance().clear();
    }

    // Steps the dice image through its face and in-between frames, tracked by the view tag
    public void cycleDiceImage(final ImageView image) {
        // The tag holds the frame code: an empty tag starts at face 1, then it goes "1" to "11" to
        // "2" and so on up to "44" to "5"; "5" goes straight to face 6 with no in-between frame,
        // and "6" wraps to "1". A tag matching no case leaves the image unchanged.
        String currentFrame = (String) image.getTag();
        if (TextUtils.isEmpty(currentFrame)) {
            image.setImageResource(R.drawable.dice1);
            image.setTag("1");  // 设置初始帧编号
        } else {
            switch (currentFrame) {
                case "1": {
                    image.setImageResource(R.drawable.dice_f1);
                    image.setTag("11");
                    break;
                }
                case "11": {
                    image.setImageResource(R.drawable.dice2);
                    image.setTag("2");
                    break;
                }
                case "2": {
                    image.setImageResource(R.drawable.dice_f2);
                    image.setTag("22");
                    break;
                }
                case "22": {
                    image.setImageResource(R.drawable.dice3);
                    image.setTag("3");
                    break;
                }
                case "3": {
                    image.setImageResource(R.drawable.dice_f3);
                    image.setTag("33");
                    break;
                }
                case "33": {
                    image.setImageResource(R.drawable.dice4);
                    image.setTag("4");
                    break;
                }
                case "4": {
                    image.setImageResource(R.drawable.dice_f4);
                    image.setTag("44");
                    break;
                }
                case "44": {
                    image.setImageResource(R.drawable.dice5);
                    image.setTag("5");
                    break;
                }
                case "5": {
                    image.setImageResource(R.drawable.dice6);
                    image.setTag("6");
                    break;
                }
                case "6": {
                    image.setImageResource(R.drawable.dice1);
                    image.setTag("1");
                    break;
                }
            }
        }

    }

    /**
     * Shows the face for "1" to "6" and sets the matching tag, so a later cycleDiceImage continues
     * from that face; any other value leaves the view untouched.
     */
    private void setDiceImage(String ball, ImageView iv) {
        if ("1".equals(ball)) {
            iv.setImageResource(R.drawable.dice1);
            iv.setTag("1");
        } else if ("2".equals(ball)) {
            iv.setImageResource(R.drawable.dice2);
            iv.setTag("2");
        } else if ("3".equals(ball)) {
            iv.setImageResource(R.drawable.dice3);
            iv.setTag("3");
        } else if ("4".equals(ball)) {
            iv.setImageResource(R.drawable.dice4);
            iv.setTag("4");
        } else if ("5".equals(ball)) {
            iv.setImageResource(R.drawable.dice5);
            iv.setTag("5");
        } else if ("6".equals(ball)) {
            iv.setImageResource(R.drawable.dice6);
            iv.setTag("6");
        }
    }



    //确认下注
    private void placeBet() {
        // With nothing selected it shows a tip and stops before the debounce, so the attempt does
        // not update lastBetTime.
        if(BetManager.getInstance().getSelectedCount() == 0) {
            showTip(false, getString(R.string.selectLeastOne));
            return;
        }else{
            if(limitEnabled) {
                // With limits on, a tab with some but not all of its limit checked blocks the bet:
                // for a limit of 3, two checked items show the tip and stop, while zero checked
                // items pass.
                for (int i = 0; i < tabItems.size(); i++) {
                    MinuteTabItem item = tabItems.get(i);
                    List<MinuteTabItem> betItems = item.getBetItems();
                    int curNum = 0;
                    for (int i1 = 0; i1 < betItems.size(); i1++) {
                        MinuteTabItem minuteTabItem = betItems.get(i1);
                        if(minuteTabItem.check){
                            curNum++;
                        }
                    }
                    if(curNum != 0 && curNum != item.getLimit() ) {
                        showTip(false, item.getTabTitle() +getString(R.string.betsChosen) + item.getLimit() + getString(R.string.an));
                        return;
                    }
                }
            }
        }

        long now = System.currentTimeMillis();
        long diff = now - lastBetTime;
        // Attempts within one second of the last accepted one are dropped silently; for example a
        // tap 800 ms after an accepted one does nothing.
        if (diff > 1000L) {
            lastBetTime = now;

            LotteryBetEntity betEntity = new LotteryBetEntity();
            // The entity carries the chips from liveGame, a multiplier of 1, this screen's liveId
            // and an anchor id of 0.
            betEntity.setEnterForm(2);
            betEntity.setChips(liveGame);
            betEntity.setTimes(1);
            betEntity.setLiveId(liveId);
            betEntity.setAnchorId(0L);
            BetConfirmDialog dialog = BetConfirmDialog.newInstance(betEntity);
            dialog.setSource("HOME");
            // Runs before the dialog opens so every bet item carries the current betMoney.
            updateBetTotal();
            dialog.setDeleteItemListener(new BetDeleteItemListener() {
                @Override
                public void delete() {
                    // After an item is removed in the dialog, the bet list is redrawn to show its
                    // new check states.
                    betAdapter.notifyDataSetChanged();
                }
            });
            // The isAdded check keeps the same dialog from being shown twice.
            if (!dialog.isAdded()) {
                LogUtils.log("--------------->显示");
                dialog.show(getSupportFragmentManager(), BetConfirmDialog.class.getSimpleName());
                dialog.setOnBetSuccessListener(new BettingSuccessCallback(this));
            }
        }
    }

    @Override
    public String getRequestTag() {
        // The same tag string is passed to the lottery and config API calls in this class.
        return "GameBettingDetailActivity";
    }

    public void setOneMinuteBetListener() {
        // The bet button goes straight to placeBet, which does its own selection and timing
        // checks.
        findViewById(R.id.one_minute_bet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placeBet();
            }
        });
    }
    @Override
    public void onTimeout() {
        super.onTimeout();
        if(TextUtils.equals(liveGame.getName(), "jsks")){
            diceImage1.setVisibility(View.GONE);
            diceImage2.setVisibility(View.VISIBLE);
            diceImage3.setVisibility(View.VISIBLE);
            diceImage4.setVisibility(View.VISIBLE);
            diceImage5.setVisibility(View.VISIBLE);
            diceImage6.setVisibility(View.VISIBLE);
            diceShaking = true;
            if(voiceOn) {
                playRotateSound();
            }
            startDiceAnimation();
        }
        // timerView is set in initData, which only runs when initView gets past its lottery-data
        // check.
        timerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 检查视图是否仍然有效
                if (timerView != null) {
                    loadLotteryResults();
                }
            }
        }, 5000);
    }

    @Override
    public void markNeedRefresh() {
        super.markNeedRefresh();
        refreshIfNeeded();
    }

    @Override
    public void onResultsLoaded(List<LsResult> lsResults) {
        LogUtils.log("alex------->" + GsonUtils.toJson(lsResults));
        for (LsResult lsResult : lsResults) {
            if(lsResult.getLotteryName().equals(lotteryName)) {
                showLotteryResult(lsResult);
            }
        }
    }

    /**
     * Builds a seven-column chip grid from LiveGame.chipsVOS() and links it to the amount input:
     * tapping a chip writes its text into the input, and the input's watcher sets betMoney and
     * recomputes the total.
     */
    public void initChips() {
        chipsRecycler = findViewById(R.id.rvChips);
        GridLayoutManager manager = new GridLayoutManager(this, 7);
        chipsRecycler.setLayoutManager(manager);
        chipsAdapter = new BaseQuickAdapter<LiveGame, BaseViewHolder>(R.layout.adapter_home_betting_chips_item, LiveGame.chipsVOS()) {
            @Override
            protected void convert(BaseViewHolder helper, LiveGame item) {

                helper.getView(R.id.tvChip).setBackgroundResource(item.resId);
                LinearLayout linearLayout = helper.getView(R.id.rll);
                helper.getView(R.id.tvChip).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // Setting the input text fires afterTextChanged below, which assigns
                       // betMoney again and calls updateBetTotal.
                       betMoney = ((TextView)helper.getView(R.id.tvChip)).getText().toString();
                       chipInput.setText(betMoney);
                    }
                });
                // Checked chips get the rounded stroke background; unchecked ones have it removed,
                // because recycled rows may still carry it.
                if (item.check) {
                    linearLayout.setBackground(ContextCompat.getDrawable(GameBettingDetailActivity.this, R.drawable.shape_them_stroke_radius_20));
                } else {
                    linearLayout.setBackground(null);
                }
                helper.setText(R.id.tvChip, item.value);
            }
        };
        chipsRecycler.setAdapter(chipsAdapter);
        chipInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String data = chipInput.getText().toString().trim();
                // An empty or blank input reverts the amount to the "5" default instead of leaving
                // betMoney empty.
                if(TextUtils.isEmpty(data)) {
                    betMoney = "5";
                }else{
                    betMoney = data;
                }
                updateBetTotal();
            }
        });

        chipsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TextView textView = (TextView) view;
                String result = textView.getText().toString();
                ToastUtils.showToast(textView.getText().toString());
            }
        });
    }
    /**
     * Copies betMoney onto every bet item in every tab, selected or not, then recomputes the total
     * from BetManager. calculateBetTotal must return a whole-number string, or parseLong throws.
     */
    public void updateBetTotal() {
        for (int i = 0; i < tabItems.size(); i++) {
            MinuteTabItem item = tabItems.get(i);
            List<MinuteTabItem> betItems = item.getBetItems();
            for (int i1 = 0; i1 < betItems.size(); i1++) {
                MinuteTabItem minuteTabItem = betItems.get(i1);
                minuteTabItem.betMoney = betMoney;
            }
        }
        List list = BetManager.getInstance().getSelectedBets(limitEnabled);
        String totalMoney = BetCartPresenter.calculateBetTotal(list);
        betTotalText.setText(NumberFormats.formatMoney(Long.parseLong(totalMoney)));
    }
    /**
     * Looping rotate sound player; it stays null until prepareRotateSound and is set back to null
     * when stopRotateSound releases it.
     */
    protected MediaPlayer mediaPlayer = null;


    /**
     * Loads "rotate.mp3" from assets, prepares it synchronously and turns on looping; a player
     * that already exists is left as is. An IOException is only printed.
     */
    public void prepareRotateSound() {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                AssetFileDescriptor afd = getAssets().openFd("rotate.mp3");
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                mediaPlayer.prepare();
                mediaPlayer.setLooping(true); // 设置循环播放
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 旋转开始时
    public void playRotateSound() {
        // Releasing first means each play builds a fresh player, so the sound always starts from
        // the beginning.
        stopRotateSound(); // 确保之前实例已释放
        prepareRotateSound();
        mediaPlayer.start();
    }

    // 停止旋转音效
    public void stopRotateSound() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        BetManager.getInstance().clear();
        stopRotateSound();
        stopDiceAnimation();
    }

    /**
     * EventBus delivers this on the main thread so the balance text can be set directly; the same
     * gold coin source as in initView is used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoldCoinChangeEvent event) {
        try {
            if (balanceText != null) {
                balanceText.setText(NumberFormats.formatMoney(UserManager.getInstance().getUser().getGoldCoin()));
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
    /**
     * Starts three endless two-second loops, one per moving die, each following a short dp-based
     * path and returning to its start; the set starts all three together. Each loop steps its
     * die's face through DiceFrameUpdater.
     */
    public void startDiceAnimation() {
        // 创建动画
        diceAnimator = new AnimatorSet();
        Path path4 = new Path();
        path4.moveTo(0, 0);
        path4.lineTo(-DensityUtils.dp2px(this, 2), -DensityUtils.dp2px(this, 5));
        path4.lineTo(-DensityUtils.dp2px(this, 1), -DensityUtils.dp2px(this, 4));
        path4.lineTo(0, 0);

        // ofFloat with two properties and a Path drives translationX and translationY together
        // along the path's points.
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(diceImage4, View.TRANSLATION_X, View.TRANSLATION_Y, path4);
        animator4.setDuration(2000);// 2s
        animator4.setRepeatCount(ObjectAnimator.INFINITE);
        animator4.setRepeatMode(ObjectAnimator.RESTART);
        animator4.setInterpolator(new AccelerateDecelerateInterpolator());
        // Starting tags "11", "22" and "33" make the first face changes show faces 2, 3 and 4 on
        // the three dice.
        diceImage4.setTag("11");
        animator4.addUpdateListener(new DiceFrameUpdater(diceImage4));

        Path path5 = new Path();
        path5.moveTo(0, 0);
        path5.lineTo(0, DensityUtils.dp2px(this, 6));
        path5.lineTo(0, 0);
        ObjectAnimator animator5 = ObjectAnimator.ofFloat(diceImage5, View.TRANSLATION_X, View.TRANSLATION_Y, path5);
        animator5.setDuration(2000);
        animator5.setRepeatCount(ObjectAnimator.INFINITE);
        animator5.setRepeatMode(ObjectAnimator.RESTART);
        animator5.setInterpolator(new AccelerateDecelerateInterpolator());
        diceImage5.setTag("22");
        animator5.addUpdateListener(new DiceFrameUpdater(diceImage5));
        Path path6 = new Path();
        path6.moveTo(0, 0);
        path6.lineTo(-DensityUtils.dp2px(this, 4), -DensityUtils.dp2px(this, 5));
        path6.lineTo(0, 0);
        ObjectAnimator animator6 = ObjectAnimator.ofFloat(diceImage6, View.TRANSLATION_X, View.TRANSLATION_Y, path6);
        animator6.setDuration(2000);
        animator6.setRepeatCount(ObjectAnimator.INFINITE);
        animator6.setRepeatMode(ObjectAnimator.RESTART);
        animator6.setInterpolator(new AccelerateDecelerateInterpolator());
        diceImage6.setTag("33");
        animator6.addUpdateListener(new DiceFrameUpdater(diceImage6));
        // 将所有动画添加到AnimatorSet中
        diceAnimator.play(animator4).with(animator5).with(animator6);
        diceAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        diceAnimator.start();
    }

    /**
     * Stops rather than pauses the player; playRotateSound always rebuilds it, so the stopped
     * player is never restarted directly.
     */
    public void pauseRotateSound() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    public void stopDiceAnimation() {
        // end jumps the animators to their final values, and every path ends at the origin, so the
        // dice settle back at rest before cancel.
        if (diceAnimator != null) {
            diceAnimator.end();     // 结束动画并跳转到结束状态
            diceAnimator.cancel();
        }
    }

    /**
     * 加载彩票开奖结果
     */
    public void loadLotteryResults() {
        if(historyText1 != null && !isDestroyed()) {
            showLoadingDialog(getString(R.string.baseLoading), true, true);
        }
        LotteryApi.getInstance().getAllLatestLotteryResult(
                "GameBettingDetailActivity",
                new HttpCallback<List<LsResult>>() {
                    @Override
                    public void onResult(int code, String msg, List<LsResult> data) {
                        if (code == 200) {
                            // 使用封装方法处理结果
                            onResultsLoaded(data);
                        } else {
                            ToastUtils.showToast(msg);
                        }
                        // The dialog is only dismissed while the first history text is visible.
                        if(historyText1.getVisibility() == View.VISIBLE) {
                            dismissLoadingDialog();
                        }
                    }
                }
        );
    }
    public void showPlayMethodDialog() {
        // Used when the game is not cached: it stores the fetched list in GameCache, looks up this
        // game again and shows its play method. Unlike the menu path, the dialog title is the
        // cached game's name rather than its Chinese name.
        ConfigApi.getInstance().getCpList("GameBettingDetailActivity", new HttpCallback<List<LiveGame>>() {
            @Override
            public void onResult(int code, String msg, List<LiveGame> data) {
                // A null list stops here without a dialog.
                if (data == null) {
                    return;
                }
                GameCache.setGames(data);
                LiveGame gameArray = GameCache.findGame(liveGame.getName());
                // 显示游戏介绍对话框
                HelpDialogFragment helpDialog = HelpDialogFragment.newInstance(gameArray.getPlayMethod(), gameArray.getName());
                if (!helpDialog.isAdded()) {
                    helpDialog.show(getSupportFragmentManager(), HelpDialogFragment.class.getSimpleName());
                }
            }
        });
    }

    /**
     * Wires the back button, binds the countdown and status views used by the base class, creates
     * the prize and description adapters, loads results at once and wires the bet button.
     */
    public void initData() {
        findViewById(R.id.iv_head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // timerView and statusView are inherited fields; onTimeout posts its delayed reload on
        // timerView.
        timerView = findViewById(R.id.tvCountDown);
        statusView = findViewById(R.id.mTvStatus);
        prizeRecycler = findViewById(R.id.rvOpenPrize);
        descRecycler = findViewById(R.id.rvOpenPrizeDescripe);
        prizeAdapter = new PrizeShowHAdapter(
                new ArrayList<>(),
                lotteryName,
                false
        );
        prizeRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        prizeRecycler.setAdapter(prizeAdapter);
        // "yuxx" never shows the description list.
        if(lotteryName.equals("yuxx")) {
            descRecycler.setVisibility(View.GONE);
        }

        // 使用RecyclerView显示开奖结果
        descAdapter = new DescripeShowHAdapter(new ArrayList<>(),lotteryName);
        descAdapter.bindToRecyclerView(descRecycler);
        descRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        descRecycler.setAdapter(descAdapter);

        // 加载开奖结果
        loadLotteryResults();

        // 添加点击事件
        setOneMinuteBetListener();
    }

    /**
     * Builds the four menu entries; their order must match the switch positions below: 0 recharge,
     * 1 withdraw, 2 history, 3 play method.
     */
    public void initMenuPopup() {
        final List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(getString(R.string.recharge)));
        menuItems.add(new MenuItem(getString(R.string.withdraw)));
        menuItems.add(new MenuItem(getString(R.string.kaijianglishi)));
        menuItems.add(new MenuItem(getString(R.string.play_explanation)));

        historyPopup = MenuPopupUtils.createMenuPopup(menuItems, findViewById(R.id.tv_head_history), 272, 257, new OnMenuItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MenuItem item = menuItems.get(position);
                if (null == item) {
                    return;
                }
                switch (position) {
                    case 0: {
                        // 充值
                        RechargeNewActivity.start(getContext());
                        break;
                    }
                    case 1: {
                        // 提现
                        WithDrawChannelActivity.start(getContext(), 1);
                        break;
                    }
                    case 2: {
                        // 历史
                        Intent intent = new Intent(GameBettingDetailActivity.this, GameLotteryHistoryDetailActivity.class);
                        // The lottery name goes to the history screen under the key "lottryName".
                        intent.putExtra("lottryName", lotteryName);
                        startActivity(intent);
                        break;
                    }
                    case 3: {
                        // A cached game shows its play method at once; otherwise
                        // showPlayMethodDialog fetches the game list first.
                        LiveGame gameArray = GameCache.findGame(liveGame.getName());
                        if (gameArray == null) {
                            showPlayMethodDialog();
                        } else {
                            // 显示游戏介绍对话框
                            HelpDialogFragment helpDialog = HelpDialogFragment.newInstance(gameArray.getPlayMethod(), GameCache.getChineseName(liveGame.getName()));
                            if (!helpDialog.isAdded()) {
                                helpDialog.show(getSupportFragmentManager(), HelpDialogFragment.class.getSimpleName());
                            }
                        }
                        break;
                    }
                }
            }
        }, 0, 0);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_betting_detail_activity);
        Intent intent = getIntent();
        // The "gameIntentBean" extra is required; the three fields read from it must be set before
        // initView uses them.
        GameIntentBean gameIntentBean = (GameIntentBean) intent.getSerializableExtra("gameIntentBean");
        this.liveId = gameIntentBean.getLiveId();
        this.liveGame = gameIntentBean.getLiveGame();
        this.powerItem = gameIntentBean.getLotteryPowerNewItem();
        initView();
        // Runs after initView so that markNeedRefresh and refreshIfNeeded see the screen fully set
        // up.
        markNeedRefresh();
    }

}
