/*
 * Shows the user's promotion earnings and share rules, and sends them on to the sharing,
 * withdrawal, exchange and record screens. Each onResume requests the share summary through
 * PromotionApi, stores it in shareEntity and fills the text views through updateViews. The first
 * reply closes the loading dialog that initView opened. Sharing fetches an invitation link when
 * asked and shows it in a ShareDialog that is built once and then reused. The withdrawal and
 * exchange handlers read shareEntity for their balance checks and skip them while it has not been
 * set.
 */
package com.live.fox.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.ShareEntity;
import com.live.fox.ui.TuiguangMingxiActivity;
import com.live.fox.ui.mine.InvitedRecordActivity;
import com.live.fox.ui.mine.activity.moneyout.ExChangeMoneyActivity;
import com.live.fox.ui.mine.activity.moneyout.MoneyOutRecordChooseActivity;
import com.live.fox.ui.mine.activity.moneyout.WithDrawChannelActivity;
import com.live.fox.utils.ClickThrottle;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.ToastUtils;

import api.client.PromotionApi;
import app.config.AppConfig;
import app.state.AppConstants;
import app.dialog.CustomDialog;
import app.dialog.DialogHelper;
import app.dialog.ShareDialog;
import app.user.UserManager;

import java.util.ArrayList;

public class ShareActivity extends BaseHeadActivity{
    private TextView ruleText, monthText, profitText, incomeText;

    ShareDialog shareDialog;

    /**
     * Latest share summary from the server. It stays null until a reply with code 200 arrives, and
     * each such reply replaces it.
     */
    private ShareEntity shareEntity;

    PopupWindow popupWindow;

    public ShareActivity() {
        new ArrayList<>();
    }

    /**
     * Sets the shared AppConstants.isReconnecting flag before opening this screen, so every entry
     * through launch changes that global state.
     */
    public static void launch(Context context) {
        AppConstants.isReconnecting = true;
        Intent intent = new Intent(context, ShareActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity);
        // Clearing FLAG_SECURE lets this window appear in screenshots and screen recordings.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the balances each time the user comes
        // back, for example after a withdrawal screen closes.
        fetchShareEntity();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The popup is dismissed when the screen stops, so it does not stay attached to a window
        // that is no longer visible.
        if(popupWindow!=null){
            popupWindow.dismiss();
        }
    }

    private void initView() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, false);
        setTitleWithPadding(getString(R.string.share), true);
        profitText = findViewById(R.id.tv_profit);
        ruleText = findViewById(R.id.tv_sharerule);
        incomeText = findViewById(R.id.mTvShouyi);
        monthText = findViewById(R.id.mTvMonth);
        findViewById(R.id.mLinTuiguang).setOnClickListener(this);
        findViewById(R.id.btn_moneyout).setOnClickListener(this);
        findViewById(R.id.tv_moneyoutrecodre).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        findViewById(R.id.invite_record).setOnClickListener(this);
        findViewById(R.id.mTvduihuanjinbi).setOnClickListener(this);
        setRightIcon(R.drawable.head_share_ic);
        getRightIconView().setOnClickListener(v -> onShareClick(v));
        // Non-cancelable loading dialog. It stays until the callback in fetchShareEntity dismisses
        // it.
        showLoadingDialog(getString(R.string.baseLoading),false,false);

        onViewReady();
    }

    /**
     * These static helpers give code that holds an activity reference access to its private click
     * handler, shareEntity and share dialog. The HTTP and dialog callbacks in this class use them.
     */
    public static void dispatchClick(ShareActivity activity, View view) {
        activity.onShareClick(view);
    }

    static ShareEntity getShareEntity(ShareActivity activity) {
        return activity.shareEntity;
    }

    static void setShareEntity(ShareActivity activity, ShareEntity shareEntity) {
        activity.shareEntity = shareEntity;
    }

    static void showDialogFor(ShareActivity activity, String url) {
        activity.showShareDialog(url);
    }

    /**
     * Both the header icon and btn_share end in fetchShareLink. The view argument is not used.
     */
    private void onShareClick(View view) {
        startShare();
    }

    private void startShare() {
        fetchShareLink();
    }

    /**
     * The dialog keeps the URL it was created with. Later calls only show it again, so a different
     * URL passed afterwards is not applied.
     */
    private void showShareDialog(String url) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, url);
        }
        shareDialog.show();
    }

    @Override
    public String getRequestTag() {
        return "ShareActivity";
    }

    public void fetchShareEntity() {
        // On code 200 the reply is stored and rendered; any other code only shows the server
        // message. The loading dialog is dismissed first in both cases.
        PromotionApi.getInstance().getShareIndex("ShareActivity", new HttpCallback<ShareEntity>() {
            @Override
            public void onResult(int code, String msg, ShareEntity data) {
                dismissLoadingDialog();
                if (code == 200) {
                    setShareEntity(ShareActivity.this, data);
                    updateViews();
                } else {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    public void fetchShareLink() {
        // The dialog opens only when the code is 200 and a link string is present; otherwise the
        // server message is shown as a toast. The loading indicator is dismissed after either
        // branch.
        showLoading();
        PromotionApi.getInstance().getInvitationUrl("ShareActivity", new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                if (code == 200 && data != null) {
                    showDialogFor(ShareActivity.this, data);
                } else {
                    ToastUtils.showToast(msg);
                }
                dismissLoadingDialog();
            }
        });
    }

    public void onViewReady() {

    }

    /**
     * Reads shareEntity directly to format the three money totals and fill the rule template, so
     * it must run only after setShareEntity.
     */
    public void updateViews() {
        profitText.setText(NumberFormats.formatMoney(shareEntity.getAllProfit()));
        incomeText.setText(NumberFormats.formatMoney(shareEntity.getBalance()));
        monthText.setText(NumberFormats.formatMoney(shareEntity.getMonthProfit()));

        // Numbered tokens in the share_rule_text resource are replaced in turn. 1111 becomes the
        // formatted share profit; 3333, 4444, 5555 and 7777 become the raw share fee, top-up
        // minimum, withdraw fee and withdraw minimum; 2222 and 8888 are removed.
        String content = getString(R.string.share_rule_text).replace("1111",NumberFormats.formatMoney(shareEntity.getShareProfit())).replace("2222","").replace("3333", String.valueOf(shareEntity.getShareFee())).replace("4444",String.valueOf(shareEntity.getPromotionTopupMin())).replace("5555", String.valueOf(shareEntity.getPromotionWithdrawFee())).replace("7777",String.valueOf(shareEntity.getPromotionWithdrawMin())).replace("8888","");

        ruleText.setText(content);
    }

    @Override
    public void onClick(View v) {
        if(ClickThrottle.isFastClick()){
            return;
        }
        switch (v.getId()){
            case R.id.mLinTuiguang:
                TuiguangMingxiActivity.start(getContext());
                break;
            case R.id.btn_moneyout:
                // When AppConfig.bindType is 1 and the user has no phone bound, a confirm dialog
                // comes first. The early return keeps the direct withdrawal below from also
                // running.
                if(AppConfig.bindType == 1){
                    if(UserManager.getInstance().isPhoneMissing()){
                        DialogHelper.showConfirmDialog(this, getString(R.string.weixinhint), getString(R.string.visiterbindcontent), getString(R.string.jixitixian), getString(R.string.qianwangbangding), new CustomDialog.ActivityPickerCallback() {
                            @Override
                            public void onPicked(View view, CustomDialog dialog) {
                                // The continue button repeats the direct path's null and minimum
                                // checks, because shareEntity may still be unloaded while the
                                // dialog is open.
                                if (getShareEntity(ShareActivity.this) == null) {
                                    dialog.dismiss();
                                    return;
                                }
                                if (getShareEntity(ShareActivity.this).getBalance() >= getShareEntity(ShareActivity.this).getPromotionWithdrawMin()) {
                                    WithDrawChannelActivity.startWithMoney(ShareActivity.this, 3, getShareEntity(ShareActivity.this).getBalance());
                                }else {
                                    ToastUtils.showToast(getString(R.string.lessGoldCoin));
                                }
                                dialog.dismiss();
                            }
                        }, new CustomDialog.ActivityPickerCallback() {
                            @Override
                            public void onPicked(View view, CustomDialog dialog) {
                                // The second button leads to account settings instead of
                                // withdrawing.
                                AccountAndSafeActivity.start(getContext());
                                dialog.dismiss();
                            }
                        });
                        return;
                    }
                }
                if (shareEntity == null) {
                    break;
                }
                // Withdrawal needs the balance to reach getPromotionWithdrawMin. With a balance of
                // 150 and a minimum of 100 the channel screen opens with 150; a balance of 80 only
                // shows the lessGoldCoin toast.
                if (shareEntity.getBalance() >= shareEntity.getPromotionWithdrawMin()) {
                    WithDrawChannelActivity.startWithMoney(this, 3, shareEntity.getBalance());
                }else {
                    ToastUtils.showToast(getString(R.string.lessGoldCoin));
                }
                break;
            case R.id.tv_moneyoutrecodre:
                MoneyOutRecordChooseActivity.start(this);
                break;
            case R.id.btn_share:
                startShare();
                break;
            case R.id.invite_record:
                InvitedRecordActivity.start(getContext());
                break;
            case R.id.mTvduihuanjinbi:
                if (shareEntity == null) {
                    break;
                }
                // Exchange makes the same comparison against the top-up minimum instead of the
                // withdrawal minimum, and passes the full balance on.
                if (shareEntity.getBalance() >= shareEntity.getPromotionTopupMin()) {
                    ExChangeMoneyActivity.start(this, 3, shareEntity.getBalance());
                }else {
                    ToastUtils.showToast(getString(R.string.lessGoldCoin));
                }
                break;
        }
    }
}
