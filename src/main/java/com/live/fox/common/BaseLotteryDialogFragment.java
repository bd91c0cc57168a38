/*
 * Base for lottery dialogs shown over a live room: it runs the draw countdown, fetches the next
 * issue when one closes, opens bet-confirm, order and history dialogs, refreshes the gold-coin
 * balance, and routes IM push messages to hooks that subclasses override. A CountDownTimer feeds
 * refreshCountdownText once a second. When the timer finishes it sets needRefresh, onRefreshTick
 * then calls fetchIssueInfo, and a new issue restarts the countdown with that issue's down time.
 * Listeners for MessageCenter and ImManager are added in onViewCreated and removed in onDestroy.
 * shouldNotifyDismiss decides whether closing this dialog reaches the parent's dismiss listener.
 */
package com.live.fox.common;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.live.fox.R;
import com.live.fox.data.entity.LotteryBetEntity;
import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.data.entity.response.LotteryIssueInfo;
import com.live.fox.data.entity.response.LotteryItem;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.ui.dialog.lottery.BetConfirmDialog;
import com.live.fox.ui.dialog.lottery.BetConfirmDialog2;
import com.live.fox.ui.dialog.lottery.DialogDismissListener;
import com.live.fox.ui.dialog.lottery.LiveGameDialogFragment;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.LotteryTypes;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.ToastUtils;

import java.util.List;

import org.json.JSONObject;

import base.BaseDialogFragment;
import bet.BetManager;
import app.dialog.LotteryHistoryDialog;
import app.im.ImManager;
import im.ImMessageListener;
import app.user.EventTracker;
import app.user.MessageCenter;
import app.user.UserManager;
import api.client.ApiClient;
import api.client.LotteryApi;

public abstract class BaseLotteryDialogFragment<T extends BasePresenter> extends BaseDialogFragment<T> implements MessageCenter.MessageListener, ImMessageListener {
    protected CountDownTimer countDownTimer;
    /**
     * Static, so one value is shared by every instance; onViewCreated and fetchIssueInfo overwrite
     * it, and startCountdown reads it as seconds.
     */
    protected static long countdownSeconds;
    /**
     * Cleared before handing off to another dialog, so that onDismiss does not also notify the
     * parent.
     */
    protected boolean shouldNotifyDismiss =true;
    public ImageView rotateIcon;
    protected TextView timeTextView,infoTextView,goldCoinTextView,rateTextView;
    protected long liveId=0L, anchorId=0L;
    protected DialogDismissListener dismissListener;
    /**
     * Issue number of the last fetched issue that started a countdown; a fetch that returns the
     * same issue stops further refreshes.
     */
    protected String lastExpect="";
    /**
     * Set when a countdown finishes and cleared when the fetched issue has not changed; while it
     * is true, each refresh tick requests the issue list again.
     */
    protected boolean needRefresh = false;

    /**
     * Opens the game dialog on the activity's fragment manager for the same live and anchor ids,
     * passing on this dialog's dismiss listener and the room's power items. This dialog stays
     * open, but a later dismiss of it no longer notifies the parent.
     */
    public void showLotteryOrderDialog(){  //open lottery
        shouldNotifyDismiss=false;
        LiveGameDialogFragment dialog = LiveGameDialogFragment.newInstance(liveId,anchorId);
        if (!dialog.isAdded()) {
            dialog.setOnDialogDismissListener(dismissListener);
            dialog.setPowerItems(LiveRoomFragment.lotteryPowerItems);
            dialog.show(requireActivity().getSupportFragmentManager(), LiveGameDialogFragment.class.getSimpleName());
        }
    }
    /**
     * Uses the child fragment manager, so the shown dialog belongs to this fragment rather than to
     * the activity.
     */
    protected void showDialogFragment(DialogFragment fragment, String tag) {
        fragment.show(getChildFragmentManager(), tag);
    }
    public void onBetSuccess() {
        showResultTip(true, getString(R.string.bet_success));
    }
    /**
     * Builds a bet entity from the chosen play code, its display name and the multiplier, records
     * the play in the selection list, and shows the matching confirm dialog as a child; either
     * dialog reports success back through onBetSuccess.
     */
    public void openBetDialog(String all, String nameZh, int multiplier, List<LotteryItem> lotterySelectList) {
        LiveGame lotteryData =new LiveGame();
        lotteryData.setName(all);
        lotteryData.setChinese(nameZh);
        LotteryBetEntity betData = new LotteryBetEntity();
        betData.setEnterForm(1);
        betData.setChips(lotteryData);
        betData.setTimes(multiplier);

        MinuteTabItem.appendBet(lotterySelectList, all);   //mark the selected bet type
        betData.setLiveId(liveId);
        betData.setAnchorId(anchorId);

        //  select the multiple index
        switch (multiplier) {
            // Only the multipliers 1, 2, 5, 10 and 20 map to an index (5 gives index 2); any other
            // value leaves BetManager.timesIndex as it was.
            case 1: BetManager.timesIndex = 0; break;
            case 2: BetManager.timesIndex = 1; break;
            case 5: BetManager.timesIndex = 2; break;
            case 10: BetManager.timesIndex = 3; break;
            case 20: BetManager.timesIndex = 4; break;
        }

        // An exact, case-sensitive match on the play code picks BetConfirmDialog2; every other
        // code uses BetConfirmDialog.
        if(TextUtils.equals("yuxx",all)){ //new bet data dialog
            BetConfirmDialog2 confirmDialog = BetConfirmDialog2.newInstance(betData);
            confirmDialog.setBetListener(this::onBetSuccess);
            if (!confirmDialog.isAdded()) {
                showDialogFragment(confirmDialog, BetConfirmDialog2.class.getSimpleName());
            }
        }else{
            BetConfirmDialog betDialog = BetConfirmDialog.newInstance(betData);
            betDialog.setBetListener(this::onBetSuccess);

            if (!betDialog.isAdded()) {
                showDialogFragment(betDialog, BetConfirmDialog.class.getSimpleName());
            }
        }
    }

    /**
     * Converts the shared countdownSeconds to milliseconds and ticks once a second, so 90 seconds
     * gives a 90000 ms timer.
     */
    protected void startCountdown() {
        long countdownMillis = countdownSeconds * 1000;
        countDownTimer = new CountDownTimer(countdownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can arrive after the fragment is detached; returning early avoids
                // getString and view access, which need an attached fragment.
                if(!isAdded()) return;

                refreshCountdownText(millisUntilFinished);    //countdown update
            }
            @Override
            public void onFinish() {
                if(!isAdded()) return;

                if(timeTextView!=null)timeTextView.setText(getString(R.string.closing));
                onCountdownFinished();
            }
        };
        countDownTimer.start();
    }
    public void onCountdownFinished() {
        needRefresh = true;  // let the refresh tick fetch the next issue
    }

    /**
     * Empty hook that receives, on each tick, the formatted time, or an empty string while the
     * issue is closing.
     */
    public void onCountdownTick(String time) {
    }
    /**
     * Empty hook that is called with the down_time value carried by message 41.
     */
    public void onDownTimeReceived(long down_time){}

    /**
     * @param listener parent to be notified when this dialog is dismissed
     */
    public void setOnDialogDismissListener(final DialogDismissListener listener) {
        dismissListener = listener;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Seeds the shared countdown from the live room's value before any timer starts from this
        // dialog.
        countdownSeconds= LiveRoomFragment.formatCountdown;

        long remaining = LiveRoomFragment.countdownSeconds;
        // Registered here and removed in onDestroy; a subclass that overrides either method must
        // call super to keep the pair balanced.
        MessageCenter.getInstance().addMessageListener(this);
        ImManager.addListener(this);
    }

    /**
     * Value handed to the base dialog class for its refresh timing; onRefreshTick does nothing
     * unless needRefresh is set.
     */
    @Override
    public int getRefreshInterval() {
        return 3000;
    }

    @Override
    public void onRefreshTick() {
        if (needRefresh) {
            fetchIssueInfo(LotteryTypes.getTypes());
        }
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater,container,savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ImManager.removeListener(this);
        MessageCenter.getInstance().removeMessageReceivedListener(this);
    }

    /**
     * Adds the fragment with a plain transaction instead of DialogFragment.show; commit throws
     * IllegalStateException once the host's state is saved, and in that case the exception is
     * logged and the dialog is not shown.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
             transaction.add(this,tag);
            transaction.commit(); // 提交事务
        } catch (IllegalStateException e) {
            LogUtils.log("ABSDIALOGFRAG", "Exception", e);
        }
    }

    /**
     * data is parsed as JSON before the switch, so a payload that is not a JSON object reaches no
     * case at all, not even 33 or 26, which use only the raw string; parse and handler exceptions
     * are swallowed.
     */
    @Override
    public void onMessageReceived(int messageId, String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            switch (messageId){
                case 33:
                    onRewardMessage(data);
                    break;
                case 41: {
                    onDownTimeReceived(jsonObject.optLong("down_time"));
                    LogUtils.log("ReceivedIM: 三分彩种 已经拿到推送结果");
                    break;
                }
                case 49: {
                    try {
                        // onGameResultString runs before the object parse, so a failure in
                        // getJSONObject does not stop the string hook.
                        String resultString = jsonObject.getString("obj");
                        onGameResultString(resultString);
                        JSONObject oj = jsonObject.getJSONObject("obj");
                        onGameResultJson(oj);
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                    break;
                }
                case 12: {
                    // These two subclasses, matched by simple class name, ignore goldCoin pushes.
                    if (getClass().getSimpleName().equals("NewCattleGameDialogFragment")||getClass().getSimpleName().equals("NhnnMinuteGameDialogFragment")){
                        return;
                    }
                    if (jsonObject.has("goldCoin")){
                        String goldCoinNum = jsonObject.getString("goldCoin");
                        if("0.00".equals(goldCoinNum)){
                            goldCoinNum = "0";
                        }
                        if(goldCoinTextView!=null){
                            goldCoinTextView.setText(NumberFormats.formatMoney(Double.parseDouble(goldCoinNum)));
                        }
                        LogUtils.log("GoldCoinChange: 你的金币变化 goldCoinNum： "+goldCoinNum);
                    }
                    break;
                }
                case 26 : {
                    onRawMessage(data);
                    break;
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }
    /**
     * Message 26 arrives here and is forwarded unchanged to onOpenMessage.
     */
    protected void onRawMessage(String data) {
        // 预留接口
        onOpenMessage(data);
    }
    /**
     * A draw's open message (26): the issue's result and who won what, as OpenEntity JSON.
     */
    protected void onOpenMessage(String data) {
    }
    protected void onRewardMessage(String data) {
        // 预留接口
    }
    protected void onGameResultJson(JSONObject data) {
        // 预留接口
    }
    protected void onGameResultString(String data) {
        // 预留接口
    }

    /**
     * Formats the cached user's balance and shrinks the text as the formatted string grows: 1–3
     * characters get 19, 4–7 get 16, 8–10 get 14, and 11 or more get 12; only an empty string
     * falls through to 20. A 9-character string, for example, gets size 14. goldCoinTextView must
     * be non-null here, unlike in the message and refresh paths, which check it.
     */
    protected void updateGoldCoinText(){
        String goldCoinNum =""+ UserManager.getInstance().getUser().getGoldCoin();
        String formattedBalance = NumberFormats.formatMoney(Double.parseDouble(goldCoinNum));
        float textSize;
        if (formattedBalance.length() >= 1 && formattedBalance.length() <= 3) {
            textSize = 19;
        } else if (formattedBalance.length() >= 4 && formattedBalance.length() <= 7) {
            textSize = 16;
        } else if (formattedBalance.length() >= 8 && formattedBalance.length() <= 10) {
            textSize = 14;
        } else if (formattedBalance.length() >= 11) {
            textSize = 12;
        } else {
            textSize = 20;
        }
        goldCoinTextView.setText(formattedBalance);
        goldCoinTextView.setTextSize(textSize);
    }

    /**
     * Only the first issue in the list is used. A non-200 code or an empty list changes nothing,
     * so needRefresh stays set and the next refresh tick tries again. A result with the same issue
     * number as lastExpect clears needRefresh. A new issue is stored, its down time becomes the
     * shared countdown, and a new countdown starts.
     */
    private void fetchIssueInfo(String lotteryTypes) {
        LotteryApi.getInstance().getLotteryIssueList(getRequestTag(),lotteryTypes, new HttpCallback<List<LotteryIssueInfo>>() {
            @Override
            public void onResult(int code, String msg, List<LotteryIssueInfo> data) {
                if(!isAdded()) return;
                if (code == 200 && data != null && data.size() > 0) {
                    String res = data.get(0).getExpect();
                        if(lastExpect.equals(res)){
                            needRefresh = false;
                            return;
                        }
                        lastExpect = data.get(0).getExpect();
                        countdownSeconds = data.get(0).getDown_time();
                        startCountdown();
                }
            }
        });
    }
    /**
     * Milliseconds are truncated to whole seconds, so 125000 ms and 125999 ms both show "02:05".
     * From 55 to 59 total seconds, and at 0, the closing text is shown and the hook gets an empty
     * string. Fewer than 55 seconds print as "00:ss", and 65 seconds print as "01:05".
     */
    private void refreshCountdownText( long millisUntilFinished) {
        String time  ;
        String closeTxt= getString(R.string.closing);
        long totalSeconds = millisUntilFinished / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        //55 to 59 seconds left counts as closing
        if (totalSeconds >= 55 && totalSeconds < 60) {
            time = "";
            if(timeTextView!=null)timeTextView.setText(closeTxt);
            onCountdownTick(time);
        } else if (totalSeconds == 0) {
            time = "";
            if(timeTextView!=null)timeTextView.setText(closeTxt);
            onCountdownTick(time);
        } else {
            StringBuilder formattedTime = new StringBuilder();
            if (minutes < 10) {
                formattedTime.append("0");
            }
            formattedTime.append(minutes).append(":");
            if (seconds < 10) {
                formattedTime.append("0");
            }
            formattedTime.append(seconds);
            if (minutes == 0 && seconds == 0) {
                formattedTime.delete(0, formattedTime.length());
                formattedTime.append(closeTxt);
                onCountdownTick("");
            }
            time = formattedTime.toString();
            if(timeTextView!=null)timeTextView.setText(formattedTime);
            onCountdownTick(time);
        }
    }

    /**
     * Spins rotateIcon two full turns over 2.5 seconds while the user info is fetched again.
     */
    public  void refreshGoldCoin (){
        ObjectAnimator anim = ObjectAnimator.ofFloat(rotateIcon, "Rotation", 0f, 720f);
        anim.setDuration(2500);
        anim.start();
        ApiClient.getInstance().fetchUserInfo(getRequestTag(), -1L, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                // Runs on every result, success or failure, before the code is checked.
                PlayLiveActivity.cachedItems.clear();
                if (code == 200) {
                    // The user is saved even if the fragment has since been detached; only the
                    // view update is skipped.
                    UserManager.getInstance().saveUser(data);
                    String goldCoinNum = UserManager.getInstance().getUser().getGoldCoin()+"";
                    if(!isAdded()) return;
                    if(goldCoinTextView!=null){
                        goldCoinTextView.setText(NumberFormats.formatMoney(Double.parseDouble(goldCoinNum)));
                    }else{
                        // Fallback for when the subclass never set goldCoinTextView: the balance
                        // view is looked up by id in this fragment's own view.
                        TextView tvGoldCoin = requireView().findViewById(com.pandalive.ulive.R.id.tvGoldCoin);
                        if (tvGoldCoin!=null) tvGoldCoin.setText(NumberFormats.formatMoney(Double.parseDouble(goldCoinNum)));
                    }
                } else {
                    EventTracker.trackEvent();
                    // Code 993 shows the account-stopped message; any other failure code shows the
                    // server's message as given.
                    if (code == 993) {
                        if(!isAdded()) return;
                        ToastUtils.showToast(getString(R.string.accountStop));
                    } else {
                        ToastUtils.showToast(msg);
                    }
                }
            }
        });
    }
    /**
     * Shows the history dialog on the activity's manager and passes it this dialog's dismiss
     * listener. It then dismisses this dialog with notification suppressed, so the parent hears
     * only from the new dialog.
     */
    public void  showTipDialog(String tip,String flag){
        LotteryHistoryDialog dialog = LotteryHistoryDialog.newInstance(tip,flag);
        dialog.setOnDialogDismissListener(dismissListener);

        if (!dialog.isAdded()) {
            dialog.show(requireActivity().getSupportFragmentManager(), LotteryHistoryDialog.class.getSimpleName());
        }
        shouldNotifyDismiss=false;
        this.dismiss();
    }

    /**
     * Forwards to the parent listener only when no hand-off to another dialog has cleared
     * shouldNotifyDismiss.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        if(shouldNotifyDismiss && dismissListener!=null)
            dismissListener.onDismiss();
    }

}
