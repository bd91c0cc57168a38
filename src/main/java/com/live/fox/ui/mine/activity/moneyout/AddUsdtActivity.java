/*
 * A form for adding a USDT withdrawal target, made of a name, an address, a network and a payment
 * password, sent through ApiClient.withdraw. The network comes from the list passed to start and
 * is picked in NetPickerDialog. Tapping the code label shows a captcha first. After validation,
 * SendCodeCallback starts a 180-second countdown, sends an SMS code to the user's stored phone and
 * disables the label. A failed send stops the countdown and re-enables the label. A withdraw
 * result of 200 closes the screen, and any other result shows the server message.
 */
package com.live.fox.ui.mine.activity.moneyout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.Nets;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.ToastUtils;
import app.state.AppConstants;
import app.user.UserManager;
import api.client.ApiClient;
import api.client.RegisterApi;
import captcha.CaptchaManager;
import dialog.NetPickerDialog;

import java.util.ArrayList;

public class AddUsdtActivity extends BaseHeadActivity {
    TextView codeView;
    Button submitButton;
    EditText nameEdit;
    EditText addressEdit;
    TextView netText;
    EditText phoneEdit;
    EditText passEdit;
    LinearLayout netLayout;
    ImageView netIcon;
    ArrayList<Nets> netsList;
    Nets selectedNet;
    /**
     * One timer serves both startCountdown and the send-failure path.
     */
    CodeCountdown timer = new CodeCountdown();

    public static void start(Context context, ArrayList<Nets> nets) {
        AppConstants.isReconnecting = true;
        Intent intent = new Intent(context, AddUsdtActivity.class);
        // The list travels as a Serializable extra under "netsList" and is read back with the same
        // key in initView.
        intent.putExtra("netsList", nets);
        context.startActivity(intent);
    }

    @Override
    public String getRequestTag() {
        return "AddUsdtActivity";
    }

    private void requestVerifyCode() {
        // Nothing is sent here; SendCodeCallback continues the flow only after the captcha
        // validates.
        CaptchaManager.getInstance().showCaptcha("AddUsdtActivity", this, new SendCodeCallback(this));
    }

    private void initData() {
    }

    private void initView() {
        // If the activity was not started through start, this extra is null and the picker
        // receives null.
        netsList = (ArrayList<Nets>) getIntent().getSerializableExtra("netsList");
        codeView = findViewById(R.id.mTvcode);
        nameEdit = findViewById(R.id.mEdtName);
        addressEdit = findViewById(R.id.mEdtAdd);
        netText = findViewById(R.id.mTvNet);
        phoneEdit = findViewById(R.id.mEdtPhone);
        passEdit = findViewById(R.id.mEdtPass);
        submitButton = findViewById(R.id.withdraw_submit);
        netLayout = findViewById(R.id.mLinNet);
        netIcon = findViewById(R.id.mImgNet);

        // All five views route their clicks to this activity's onClick.
        netLayout.setOnClickListener(this);
        netText.setOnClickListener(this);
        netIcon.setOnClickListener(this);
        codeView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    public void submitWithdraw(String name, String address, String net, String pass) {
        // The callback dismisses this dialog in both outcomes.
        showLoadingDialog(getString(R.string.baseLoading), false, false);
        ApiClient.getInstance().withdraw("AddUsdtActivity", name, address, net, pass, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                // 200 is the only code treated as success, and it closes the screen.
                if (code == 200) {
                    finish();
                } else {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    public void sendVerifyCode() {
        // The code goes to the phone stored on the current user.
        String strPhone = UserManager.getInstance().getUser().getPhone();
        RegisterApi.getInstance().sendCode("AddUsdtActivity", strPhone, 5, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                if (data != null) {
                    LogUtils.w(data);
                }
                if (code != 200) {
                    // Sending failed: stop the countdown and let the user ask again
                    timer.cancel();
                    // cancel() does not call onFinish, so it is called here to restore the re-get
                    // text and re-enable the label.
                    timer.onFinish();
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    public void startCountdown() {
        timer.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImgNet:
            case R.id.mLinNet:
            case R.id.mTvNet:
                // The current selection is passed so the picker can start from it.
                NetPickerDialog dlg = NetPickerDialog.newInstance(netsList, selectedNet);
                dlg.setOnNetSelectedListener(new NetPickerDialog.NetSelectedListener() {
                    @Override
                    public void onNetSelected(Nets net) {
                        selectedNet = net;
                        // The name shown here is the network value that submit sends.
                        netText.setText(net.getName());
                    }
                });
                dlg.show(getSupportFragmentManager(), "usdtnet");
                break;
            case R.id.mTvcode:

                requestVerifyCode();
                break;
            case R.id.withdraw_submit:

                String name = nameEdit.getText().toString().trim();
                String address = addressEdit.getText().toString().trim();
                // The network is read from the label text the picker sets, not from selectedNet.
                String net = netText.getText().toString().trim();
                String pass = passEdit.getText().toString().trim();
                // The checks run in order: name, address, network, password. The first empty field
                // shows its toast and returns without submitting.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(getString(R.string.qingshurumc));
                    return;
                }

                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showToast(getString(R.string.shurudst));
                    return;
                }

                if (TextUtils.isEmpty(net)) {
                    ToastUtils.showToast(getString(R.string.chooseudstnet));
                    return;
                }

                if (TextUtils.isEmpty(pass)) {
                    ToastUtils.showToast(getString(R.string.setpaypass));
                    return;
                }

                submitWithdraw(name, address, net, pass);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usdt_add);
        // The status bar is styled before the title is set and the views are bound.
        StatusBarUtils.setStatusBar(this);
        StatusBarUtils.setLightStatusBar(this,false);
        setTitleWithPadding(getString(R.string.usdtwithdraw), true);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    class CodeCountdown extends CountDownTimer {
        public CodeCountdown() {
            // The timer runs 180000 ms in total and ticks every 1000 ms, so about 180 updates.
            super(180000L, 1000L);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left are shown: 179500 ms gives 179 through integer division.
            codeView.setText(String.valueOf(millisUntilFinished / 1000L));
        }

        @Override
        public void onFinish() {
            codeView.setText(AddUsdtActivity.this.getString(R.string.reGet));
            // This re-enables the label that startCodeFlow disabled.
            codeView.setEnabled(true);
        }
    }
}
