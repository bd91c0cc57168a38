/*
 * Base activity for lottery pages that keeps a countdown to the current issue's close and reacts
 * to socket pushes. loadIssues fetches the issue list. A new issue number updates downTime and
 * expectNumber, and a CountDownTimer restarts, ticking each second into updateCountdown. That
 * method posts mm:ss text through EventBus and the onTimeTextUpdate hook. When the timer finishes,
 * needRefresh is set so refreshIfNeeded fetches again. onSocketMessage updates the coin balance
 * and forwards other commands to empty hooks for subclasses.
 */
package com.live.fox.common;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.data.entity.event.TimeEvent;
import com.live.fox.data.entity.response.LotteryIssueInfo;
import com.live.fox.ui.dialog.lottery.DialogDismissListener;
import com.live.fox.ui.gamedetail.GameBettingDetailActivity;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.LotteryTypes;
import com.live.fox.utils.NumberFormats;

import app.im.ImManager;
import app.im.LiveActionListener;
import app.user.MessageCenter;
import api.client.LotteryApi;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import org.json.JSONObject;

public abstract class CommonLotteryActivity<T extends BasePresenter> extends BaseActivity implements MessageCenter.OnMessageListener, LiveActionListener {
    protected TextView statusView;
    protected TextView goldCoinView;
    protected CountDownTimer countDownTimer;
    /**
     * Seconds until the current issue closes; seeded from DefaultConfig in onCreate and replaced
     * when a new issue list arrives.
     */
    protected long downTime;
    /**
     * Issue number the running countdown belongs to; a fetch returning the same number leaves the
     * timer alone.
     */
    protected String expectNumber = "";
    /**
     * Set when the countdown ends; refreshIfNeeded fetches new issues only while it is true.
     */
    protected boolean needRefresh = false;
    protected TextView timerView;

    private void updateIssues(List<LotteryIssueInfo> issues) {       //更新最新一期的期号
        // Each entry overwrites the fields, so the last issue in the list decides downTime and
        // expectNumber.
        for (LotteryIssueInfo issueInfo : issues) {
            this.downTime = issueInfo.getDown_time();
            this.expectNumber = issueInfo.getExpect();
            GameBettingDetailActivity.currentGameName = issueInfo.getExpect();
        }

    }

    private void updateCountdown(long millisUntilFinished) {
        String str1 = this.getString(R.string.closing);
        // Splits the remaining time into minutes and seconds: 125000 ms gives 125 s, 2 min and 5
        // s, shown as 02:05.
        long seconds = millisUntilFinished / 1000L;
        long data = seconds / 60L;
        long end = seconds % 60L;
        // From 55 to 59 seconds the status shows the closing text and the hook gets empty text;
        // only the last minute has this window, so 115 s still shows 01:55.
        if (seconds >= 55L && seconds < 60L) {
            if (this.statusView != null) {
                this.statusView.setText(str1);
            }

            if (this.timerView != null) {
                EventBus.getDefault().post(new TimeEvent(str1));
            }

            this.onTimeTextUpdate("");
        } else if (seconds == 0L) {
            if (this.timerView != null) {
                EventBus.getDefault().post(new TimeEvent(str1));
            }

            this.onTimeout();
            if (this.statusView != null) {
                this.statusView.setText(str1);
            }

            if (this.timerView != null) {
                this.timerView.setText(seconds + "");
            }

            this.onTimeTextUpdate("");
        } else {
            StringBuilder builder = new StringBuilder();
            // Single digits are zero-padded on both sides of the colon.
            if (data < 10L) {
                builder.append("0");
            }

            builder.append(data);
            builder.append(":");
            if (end < 10L) {
                builder.append("0");
            }

            builder.append(end);
            if (data == 0L && end == 0L) {
                builder.delete(0, builder.length());
                builder.append(str1);
                this.onTimeTextUpdate("");
            }

            if (this.timerView != null) {
                // The time text is posted through EventBus only when this page has a timerView.
                EventBus.getDefault().post(new TimeEvent(builder.toString()));
            }

            if (this.timerView != null) {
                // The timer view shows the raw second count, not the mm:ss text.
                this.timerView.setText(seconds + "");
            }

            if (this.statusView != null) {
                this.statusView.setText(this.getString(R.string.kaishitouzhu));
            }

            this.onTimeTextUpdate(builder.toString());
        }
    }

    private void requestIssues(String types) {
        LotteryApi.getInstance().getLotteryIssueList(this.getRequestTag(), types, new HttpCallback<List<LotteryIssueInfo>>() {
            @Override
            public void onResult(int code, String msg, List<LotteryIssueInfo> data) {
                // A successful non-empty list whose first issue matches expectNumber means nothing
                // changed, so needRefresh is cleared and the current timer keeps running.
                if (code == 200 && data != null && data.size() > 0) {
                    if (CommonLotteryActivity.this.expectNumber.equals(((LotteryIssueInfo) data.get(0)).getExpect())) {
                        CommonLotteryActivity.this.needRefresh = false;
                        return;
                    }

                    CommonLotteryActivity.this.updateIssues(data);
                }

                // Otherwise, including a failed or empty reply, the timer is replaced by a new one
                // from downTime, which keeps its previous value when no issues arrived.
                if (CommonLotteryActivity.this.countDownTimer != null) {
                    CommonLotteryActivity.this.countDownTimer.cancel();
                }
                // Counts down downTime seconds, ticking every 1000 ms.
                CommonLotteryActivity.this.countDownTimer = new CountDownTimer(CommonLotteryActivity.this.downTime * 1000L, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        CommonLotteryActivity.this.updateCountdown(millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {
                        if (CommonLotteryActivity.this.statusView != null) {
                            CommonLotteryActivity.this.statusView.setText(CommonLotteryActivity.this.getString(R.string.closing));
                        }

                        // Marks the page stale so the next refreshIfNeeded call requests the issue
                        // list again.
                        CommonLotteryActivity.this.markNeedRefresh();
                    }
                };
                CommonLotteryActivity.this.countDownTimer.start();
            }
        });
    }

    @Override
    public void onSocketMessage(int cmd, String cjson) {
        try {
            JSONObject object = new JSONObject(cjson);
            switch (cmd) {
                // Command 12 carries a coin balance; the other handled commands are forwarded to
                // the hooks below.
                case 12:
                    if (!object.has("goldCoin")) {
                        return;
                    }

                    // Pages of this exact class name ignore the balance update.
                    if (this.getClass().getSimpleName().equals("GameBettingCattleDetailActivity")) {
                        return;
                    }

                    String goldCoinNum = object.getString("goldCoin");
                    // A balance of 0.00 is shown as 0 before formatting.
                    if ("0.00".equals(goldCoinNum)) {
                        goldCoinNum = "0";
                    }

                    if (this.goldCoinView != null) {
                        this.goldCoinView.setText(NumberFormats.formatMoney(Double.parseDouble(goldCoinNum))); //更新最新金额
                    }

                    LogUtils.log("GoldCoinChange: 你的金币变化 goldCoinNum： " + goldCoinNum);
                // After the balance update, control falls through to default and leaves the
                // switch.
                default:
                    break;
                case 26:
                    this.onLotteryStatus(cjson);
                    break;
                case 33:
                    this.onBettingResult(cjson);
                    break;
                case 41:
                    // A missing down_time reaches the hook as 0 through optLong.
                    this.onDownTimeReceived(object.optLong("down_time"));
                    LogUtils.log("ReceivedIM: 三分彩种 已经拿到推送结果");
                    break;
                case 49:
                    this.onPushResult(object.getString("obj"));
            }
        } catch (Exception var5) {
            // Any JSON or number parse failure ends handling of that message with no further
            // effect.
            var5.getStackTrace();
        }

    }

    protected void onPushResult(String obj) {
    }

    protected void loadIssues() {
        this.requestIssues(LotteryTypes.getTypes());
    }

    public void onTimeout() {
    }

    public void markNeedRefresh() {
        this.needRefresh = true;
    }

    public void onDownTimeReceived(long downTime0) {
    }

    public void onTimeTextUpdate(String text) {
    }

    protected void onBettingResult(String cjson) {
    }

    protected void onLotteryStatus(String cjson) {
    }

    @Override
    public int getRequestInterval() {
        return 3000;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The countdown starts from the configured default until the first issue fetch replaces
        // it.
        this.downTime = DefaultConfig.downTime;
        long expect = DefaultConfig.expectTime;
        // Both registrations are undone in onDestroy.
        MessageCenter.getInstance().addMessageListener(this);
        ImManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ImManager.unregister(this);
        MessageCenter.getInstance().removeMessageReceivedListener(this);
        if (this.countDownTimer != null) {
            // Cancelling stops further ticks into a destroyed page.
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }

    }

    public void setOnDialogDismissListener(DialogDismissListener onDialogDismissListener) {
    }

    @Override
    public void refreshIfNeeded() {
        // Issues are requested again only after a countdown has finished; otherwise this does
        // nothing.
        if (this.needRefresh) {
            this.loadIssues();
        }

    }
}
