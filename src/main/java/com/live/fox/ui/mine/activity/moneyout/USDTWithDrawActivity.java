/*
 * Lets the user withdraw a balance to a saved USDT address. The launcher passes the channel, page
 * type, amount and network list as intent extras, and initView shows the amount with its USDT
 * estimate from the channel rate. Each onResume reloads the address list through loadUsdtList.
 * That call keeps the earlier selection if its address is still listed, otherwise it takes the
 * first entry, and refreshUsdtView then shows either an add-address prompt or the address details.
 * On submit, onClick checks the amount, password and address, then picks one of two endpoints by
 * pageType.
 */
package com.live.fox.ui.mine.activity.moneyout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.Nets;
import com.live.fox.data.entity.USDTBean;
import com.live.fox.data.entity.WithDrawChannelBean;
import com.live.fox.ui.mine.activity.MessageActivity;
import com.live.fox.utils.MathUtils;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.ToastUtils;

import app.dialog.UsdtListDialog;
import app.state.AppConstants;
import api.client.ApiClient;
import api.client.PromotionApi;

import java.util.ArrayList;
import java.util.List;

public class USDTWithDrawActivity extends BaseHeadActivity {

    /**
     * Channel from the launching intent; initView reads its rate and onClick its id, so it must
     * not be null.
     */
    WithDrawChannelBean channelBean;
    int pageType;
    double moneyCount;
    ArrayList<Nets> netsList;
    TextView withdrawCountText;
    EditText countEdit;
    EditText passwordEdit;
    TextView receivableText;
    List<USDTBean> usdtList = new ArrayList<>();
    /**
     * Stays null until a load returns a non-empty list; an entry with localtype 1 is treated as
     * having no usable address.
     */
    USDTBean selectedUsdt;
    private LinearLayout contentLayout;
    private TextView nameText;
    private TextView addressText;
    private TextView netText;
    private LinearLayout addUsdtLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usdt_withdraw);
        StatusBarUtils.applyStyle(this);
        StatusBarUtils.setStatusBarMode(this, false);
        // Defaults to 1 when the extra is absent; only the value 3 sends the request through
        // PromotionApi instead of ApiClient.
        pageType = this.getIntent().getIntExtra("pageType", 1);
        channelBean = (WithDrawChannelBean) this.getIntent().getSerializableExtra("WithDrawChannelBean");
        // Defaults to 0.0, which makes the shown estimate 0 whatever the rate.
        moneyCount = this.getIntent().getDoubleExtra("moneyCount", 0.0);
        netsList = (ArrayList<Nets>)this.getIntent().getSerializableExtra("netsList");
        setTitleWithPadding(getString(R.string.usdtwithdraw), true);
        setServiceVisibility(View.VISIBLE);

        initView();
        initData();
    }

    private void initData() {

    }

    private void initView() {
        withdrawCountText = findViewById(R.id.mTvtixianCount);
        countEdit = findViewById(R.id.mEdtCount);
        passwordEdit = findViewById(R.id.mEdtPass);
        receivableText = findViewById(R.id.mTvketikuan);
        addUsdtLayout = findViewById(R.id.mLinAddUSDT);
        contentLayout = findViewById(R.id.mLinContent);
        nameText = findViewById(R.id.mTvUsdtName);
        addressText = findViewById(R.id.mTvUsdtAdd);
        netText = findViewById(R.id.mTvUsdtNet);
        submitButton = findViewById(R.id.withdraw_submit);
        // The activity is the listener for all three views, and onClick dispatches on the view id.
        submitButton.setOnClickListener(this);
        addUsdtLayout.setOnClickListener(this);
        contentLayout.setOnClickListener(this);
        // A rate of zero gives 0 without multiplying; otherwise, for example, moneyCount 100 and
        // rate "0.14" give MathUtils.multiply2(100, 0.14), about 14. A null or non-numeric rate
        // string makes Double.parseDouble throw here.
        double rate = Double.parseDouble(channelBean.getRate()) != 0.0 ? MathUtils.multiply2(moneyCount, Double.parseDouble(channelBean.getRate())) : 0.0;
        // Joins the formatted amount, "≈", the formatted estimate and "USDT" with no spaces, since
        // the empty strings add nothing.
        receivableText.setText(NumberFormats.formatMoney(moneyCount) + "" + "≈" + "" + NumberFormats.formatMoney(rate) + "" + "USDT");

    }Button submitButton;

    @Override
    public String getRequestTag() {
        // Tag passed with every request this screen makes.
        return "USDTWithDrawActivity";
    }
    public static void start(Context context, WithDrawChannelBean channelBean, int pageType, double moneyCount, ArrayList<Nets> netsList) {
        // Sets the shared AppConstants.isReconnecting flag before the screen opens.
        AppConstants.isReconnecting = true;
        Intent intent = new Intent(context, USDTWithDrawActivity.class);
        intent.putExtra("WithDrawChannelBean", channelBean);
        intent.putExtra("pageType", pageType);
        intent.putExtra("moneyCount", moneyCount);
        intent.putExtra("netsList", netsList);
        context.startActivity(intent);
    }
    /**
     * Arguments are, in order: amount, address, network, password, channel id and card id. A
     * blocking loading dialog stays up until the callback runs; code 200 toasts the message and
     * closes the screen, and any other code toasts the server message and keeps the form.
     */
    public void submitWithdraw(String mJname, String cardNo, String cardNo1,
                               String mSelectCard, String channelId, String cardId) {
        showLoadingDialog(getString(R.string.baseLoading), false, false);
        ApiClient.getInstance().withdrawUsdt(getRequestTag(), mJname, cardNo, cardNo1, pageType, mSelectCard,
                channelId, cardId, new HttpCallback<String>() {
                    @Override
                    public void onResult(int code, String info, String data) {
                        dismissLoadingDialog();
                        if (code == 200) {
                            ToastUtils.showToast(info);
                            finish();
                        } else {
                            ToastUtils.showToast(info);
                        }
                    }
                });
    }

    /**
     * pageType 为 3 时提交提现
     */
    public void submitBankWithdraw(String mJname, String cardNo, String cardNo1,
                                   String mSelectCard, String channelId, String cardId) {
        // Same argument order as submitWithdraw, but results are shown with showTip and marked as
        // success or failure instead of a toast.
        showLoading();
        PromotionApi.getInstance().withdrawWithChannel(getRequestTag(), mJname, cardNo, cardNo1,
                pageType, mSelectCard, channelId, cardId, new HttpCallback<String>() {
                    @Override
                    public void onResult(int code, String info, String data) {
                        dismissLoadingDialog();
                        if (code == 200) {
                            showTip(true, info);
                            finish();
                        } else {
                            showTip(false, info);
                        }
                    }
                });
    }
    /**
     * Does nothing before the first successful load, so both layouts keep their layout-file
     * visibility until then.
     */
    public void refreshUsdtView() {
        if (selectedUsdt == null) {
            return;
        }
        if (selectedUsdt.getLocaltype() == 1) {
            addUsdtLayout.setVisibility(View.VISIBLE);
            // Replaces the activity as this view's listener, so the mLinAddUSDT case in onClick
            // stops running afterwards; both paths open AddUsdtActivity with the same network
            // list.
            addUsdtLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddUsdtActivity.start(getContext(), netsList);
                }
            });
            contentLayout.setVisibility(View.GONE);
        } else {
            addUsdtLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            nameText.setText(selectedUsdt.getBankName());
            addressText.setText(selectedUsdt.getCardNo());
            netText.setText(selectedUsdt.getBankSub());
        }
    }

    /**
     * Called from onResume, so the list and selection refresh after returning from AddUsdtActivity
     * or from any other screen.
     */
    public void loadUsdtList() {
        showLoadingDialog(getString(R.string.baseLoading), false, false);
        ApiClient.getInstance().getUsdtList(getRequestTag(), new HttpCallback<List<USDTBean>>() {
            @Override
            public void onResult(int code, String info, List<USDTBean> data) {
                dismissLoadingDialog();
                if (code == 200) {
                    // A null or empty result leaves the old list, the selection and the view as
                    // they were, with no message shown.
                    if (data != null && data.size() > 0) {
                        usdtList.clear();
                        usdtList.addAll(data);

                        boolean hit = false;

                        // keep the previously selected address if it is still in the list
                        if (selectedUsdt != null) {
                            for (int i = 0; i < data.size(); i++) {
                                USDTBean item = data.get(i);
                                // Each load returns new objects, so the match is on address text.
                                // For example, if "T1" was selected and the new list is
                                // ["T2","T1"], the second item becomes selected.
                                if (TextUtils.equals(item.getCardNo(), selectedUsdt.getCardNo())){
                                    selectedUsdt = item;
                                    hit = true;
                                    break;
                                }
                            }
                        }
                        if (!hit){
                            // With no earlier selection, or when that address is gone, the first
                            // entry is taken, which may be a localtype 1 placeholder.
                            selectedUsdt = usdtList.get(0);
                        }
                        refreshUsdtView();
                    }
                } else {
                    ToastUtils.showToast(info);

                }
            }
        });

    }
    private void selectUsdt(USDTBean item) {
        selectedUsdt = item;
        refreshUsdtView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadUsdtList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLinContent:
                // The dialog gets the current address so it can show which one is chosen; nothing
                // opens while no address is selected.
                if (selectedUsdt != null && selectedUsdt.getCardNo() != null) {
                    UsdtListDialog dialog = UsdtListDialog.newInstance(selectedUsdt.getCardNo(), netsList);
                    if (!dialog.isAdded()) {
                        dialog.show(getSupportFragmentManager(), "");
                        // The picked item goes through selectUsdt, which also redraws the address
                        // area.
                        dialog.setOnItemClickListener(item -> {
                            selectUsdt(item);
                        });
                    }
                }

                break;
            case R.id.mLinAddUSDT:
                AddUsdtActivity.start(getContext(), netsList);
                break;
            case R.id.withdraw_submit:
                // The amount is checked only for being non-empty; it is not compared with
                // moneyCount here, so the server does any range check.
                String countText = countEdit.getText().toString().trim();
                if (TextUtils.isEmpty(countText)) {
                    ToastUtils.showToast(getString(R.string.qInputJiner));
                    return;
                }

                String pwdText = passwordEdit.getText().toString().trim();
                if (TextUtils.isEmpty(pwdText)) {
                    ToastUtils.showToast(getString(R.string.setpaypass));
                    return;
                }

                // A localtype 1 entry counts as no address, the same as a missing selection.
                if (selectedUsdt == null || selectedUsdt.getLocaltype() == 1) {
                    ToastUtils.showToast(getString(R.string.recharge_usdt_address_empty));
                    return;
                }

                if (pageType == 3) {
                    // countText + "" is still the trimmed text as typed, and the channel id is
                    // turned into a string the same way.
                    submitBankWithdraw(countText + "", selectedUsdt.getCardNo(), selectedUsdt.getBankSub(),
                            pwdText, channelBean.getId() + "", selectedUsdt.getCardId());
                } else {
                    submitWithdraw(countText + "", selectedUsdt.getCardNo(), selectedUsdt.getBankSub(),
                            pwdText, channelBean.getId() + "", selectedUsdt.getCardId());
                }
                break;
            case R.id.mLinService:
                // Opens the message screen for the service button that onCreate made visible.
                MessageActivity.start(getContext());
                break;
        }

    }

}
