/*
 * Base activity for lottery screens. It fetches the current issue list, runs a one-second
 * countdown to the betting deadline and reacts to messages pushed by MessageCenter and ImManager.
 * initView seeds the static downTime and registers both listeners; onDestroy unregisters them,
 * stops the timer and cancels tagged requests. Countdown text goes to the optional status and
 * timer views and, as a TimeEvent, to the default EventBus. Subclasses get hooks that do nothing
 * by default. The periodic tick reloads issues only while needRefresh is true.
 */
package com.live.fox.common;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.data.entity.event.TimeEvent;
import com.live.fox.data.entity.response.LotteryIssueInfo;
import com.live.fox.ui.dialog.lottery.DialogDismissListener;
import com.live.fox.ui.gamedetail.GameBettingDetailActivity;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.LotteryTypes;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.okgo.OkGoHelper;
import com.yichen.androidktx.base.AdaptActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import api.client.LotteryApi;
import app.im.ImManager;
import im.ImMessageListener;
import app.user.MessageCenter;

public abstract class CommonLotteryVMActivity extends AdaptActivity implements MessageCenter.MessageListener, ImMessageListener {

    /**
     * Timer from the most recent issue response; onDestroy cancels it and sets it to null.
     */
    protected CountDownTimer countDownTimer;

    /**
     * Compared with the first issue of each response. A match clears needRefresh, and the response
     * then starts no new countdown.
     */
    protected String lastExpect = "";
    protected boolean needRefresh = false;
    public ImageView statusIcon;
    protected TextView statusView;
    protected TextView timerView;
    protected TextView goldCoinView;
    protected long lastTime;
    /**
     * Seconds left before betting closes. It is static, so every instance shares it; initView sets
     * it from LiveRoomFragment and updateIssueInfo overwrites it.
     */
    public static long downTime;

    public abstract String getRequestTag();

    protected void loadIssues() {
        String lotteryTypes = LotteryTypes.getTypes();
        requestIssues(lotteryTypes);
    }

    protected void onPushObject(String obj) {

    }

    public void onTimeUp() {

    }

    public void onCountdownFinish() {

    }

    public void onDownTimeReceived(long downTime) {

    }

    public void onCountdownText(String countdownText) {

    }

    protected void onLotteryPush(String obj) {

    }

    protected void onLotteryResult(String openUrl) {

    }

    /**
     * 更新彩种信息
     */
    private void updateIssueInfo(List<LotteryIssueInfo> lotteryIssueInfos) {
        // Each entry overwrites the static fields, so the last entry in the list wins.
        for (LotteryIssueInfo lii : lotteryIssueInfos) {
            downTime = lii.getDown_time();//当前切换的彩种的下注截止剩余时间
            GameBettingDetailActivity.currentGameName = lii.getExpect();
        }
    }

    /**
     * 刷新倒计时
     */
    private void updateCountdown(long milliseconds) {
        // Splits the remaining milliseconds into whole seconds and picks one of three displays.
        // For example, 125400 ms gives 125 s, which is minute 2 and second 5, shown as "02:05". 57
        // s falls in the 55–59 band, which shows the closing text and passes an empty countdown
        // text. Exactly 0 s also shows closing, calls onTimeUp and writes "0" to the timer view.
        String closing = getString(R.string.closing);
        long seconds = milliseconds / 1000; //倒计时总秒数
        StringBuilder sb = new StringBuilder();
        long minute = seconds / 60;
        long second = seconds % 60;
        if (seconds >= 55 && seconds < 60) {
            if (statusView != null)
                statusView.setText(closing);

            if (timerView != null) {
                TimeEvent timeEvent = new TimeEvent(closing);
                EventBus.getDefault().post(timeEvent);
            }

            onCountdownText("");

        } else if (seconds == 0) { // 倒计时清0时，状态为“封盘”
            if (timerView != null) {
                TimeEvent timeEvent = new TimeEvent(closing);
                EventBus.getDefault().post(timeEvent);
            }

            onTimeUp();

            if (statusView != null)
                statusView.setText(closing);

            if (timerView != null) {
                timerView.setText(seconds + "");
            }
            onCountdownText("");
        } else {
            if (minute < 10) {
                sb.append("0");
            }
            sb.append(minute);
            sb.append(":");
            if (second < 10) {
                sb.append("0");
            }
            sb.append(second);
            if (minute == 0 && second == 0) {
                sb.delete(0, sb.length());
                sb.append(closing);
                onCountdownText("");
            }

            // The EventBus post depends on timerView, so a screen without a timer view posts no
            // TimeEvent at all.
            if (timerView != null) {
                TimeEvent timeEvent = new TimeEvent(sb.toString());
                EventBus.getDefault().post(timeEvent);
            }
            // The timer view receives the raw seconds, while the formatted mm:ss text goes to the
            // event and to onCountdownText.
            if (timerView != null)
                timerView.setText(seconds + "");
            if (statusView != null)
                statusView.setText(getString(R.string.kaishitouzhu));
            onCountdownText(sb.toString());
        }
    }

    /**
     * On a 200 response with a non-empty list, a first issue equal to lastExpect clears
     * needRefresh and returns before any timer is created; a different issue updates the static
     * fields first. Every other outcome, including an error code or an empty list, still starts a
     * timer from the current downTime.
     */
    private void requestIssues(String type) {
        LotteryApi.getInstance().getLotteryIssueList(getRequestTag(), type, new HttpCallback<List<LotteryIssueInfo>>() {
            @Override
            public void onResponse(int code, String result, List<LotteryIssueInfo> data) {
                if (code == 200 && data != null && data.size() > 0) {
                    String expect = data.get(0).getExpect();
                    if (lastExpect.equals(expect)) {
                        needRefresh = false;
                        return;
                    }
                    updateIssueInfo(data);
                }
                // downTime is in seconds, so multiplying by 1000 gives the timer length in ms,
                // with a tick every 1000 ms. For example, downTime 90 gives 90000 ms. With 0 or
                // less, CountDownTimer calls onFinish straight away.
                long countTime = downTime * 1000;
                countDownTimer = new CountDownTimer(countTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        updateCountdown(millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {
                        if (statusView != null)
                            statusView.setText(getString(R.string.closing));

                        onCountdownFinish();
                    }
                };
                countDownTimer.start();
            }
        });
    }

    @Override
    public void onMessageReceived(int msgType, String obj) {
        try {
            JSONObject jsonObject = new JSONObject(obj);
            switch (msgType) {
                case 33://彩种推送
                    onLotteryPush(obj);
                    break;
                case 26:
                    onLotteryResult(obj);
                    break;
                case 41:
                    // optLong yields 0 when down_time is absent.
                    onDownTimeReceived(jsonObject.optLong("down_time"));
                    LogUtils.log("ReceivedIM: 三分彩种 已经拿到推送结果");
                    break;
                case 49:
                    // getString throws when "obj" is missing, which lands in the catch and skips
                    // the hook.
                    String url = jsonObject.getString("obj");
                    onPushObject(url);
                    break;
                case 12:
                    if (jsonObject.has("goldCoin")) {
                        // The check uses the runtime simple class name; the activity with that
                        // name skips this gold coin update.
                        if (getClass().getSimpleName().equals("GameBettingCattleDetailActivity"))
                            return;

                        String goldCoinNum = jsonObject.getString("goldCoin");
                        // "0.00" is turned into "0" before parsing. Any text that
                        // Double.parseDouble rejects throws into the catch, leaving the view
                        // unchanged.
                        if ("0.00".equals(goldCoinNum)) {
                            goldCoinNum = "0";
                        }
                        if (goldCoinView != null) {
                            goldCoinView.setText(NumberFormats.formatMoney(Double.parseDouble(goldCoinNum)));
                        }
                        LogUtils.log("GoldCoinChange: 你的金币变化 goldCoinNum： " + goldCoinNum);
                    }
                    break;
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    protected void initView() {
        // Seeds the shared countdown from LiveRoomFragment before any issue response arrives.
        CommonLotteryVMActivity.downTime = LiveRoomFragment.formatCountdown;
        long countdownSeconds = LiveRoomFragment.countdownSeconds;
        MessageCenter.getInstance().addMessageListener(this);
        ImManager.addListener(this);
    }

    @Override
    public int getRefreshInterval() {
        return 3000;
    }



    @Override
    public void onDestroy() {
        // Unregisters both listeners, stops the countdown and cancels requests under
        // getRequestTag, the same tag the issue request used.
        super.onDestroy();
        ImManager.removeListener(this);
        MessageCenter.getInstance().removeMessageReceivedListener(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (getRequestTag() != null) {
            OkGoHelper.getInstance().cancelTag(getRequestTag());
        }
    }

    public void setOnDialogDismissListener(DialogDismissListener dialogDismissListener) {

    }

    @Override
    public void onRefreshTick() {
        // Reloads only while needRefresh is set; an unchanged first issue in a response clears the
        // flag.
        if (needRefresh) {
            loadIssues();
        }
    }

}
