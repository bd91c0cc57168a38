/*
 * Shows the current user's proxy profile, its parent account if there is one, and editable live
 * and game rates. initView binds the views, attaches a watcher to each rate field and starts
 * fetchProxyInfo. The reply is cached in topNextBean and rendered by showProxyInfo. Saving sends
 * both trimmed rate strings and, on success, fetches the profile again so the fields show the
 * stored values. The copy action builds its text from topNextBean and does nothing until a profile
 * has loaded.
 */
package com.live.fox.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.TopNextBean;
import com.live.fox.utils.ClickThrottle;
import com.live.fox.utils.ClipboardUtils;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.ToastUtils;

import api.client.ApiClient;
import app.state.AppConstants;

/**
 * description:上下级界面
 * <br>
 *
 */
public class TopNextProxyActivity extends BaseHeadActivity {

    EditText liveRateEdit, gameRateEdit;

    ImageView logoImage;

    TextView nickText, idText, codeText, copyText;

    LinearLayout bottomLayout;

    ShapeableImageView parentLogoImage;

    TextView parentNickText, parentIdText;

    /**
     * Last profile returned by fetchProxyInfo. It stays null until one arrives and is read by the
     * copy action.
     */
    TopNextBean topNextBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_next_proxy);
        initView();
    }

    private void initView(){
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, false);
        setTitleWithPadding(getString(R.string.shangxiaji), true);
        setRightIcon(R.drawable.ic_proxy_service);
        setRightTextColor("#D786EA");
        setRightText(getString(R.string.services));
        // The header icon and the services text both open MessageActivity.
        rightIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageActivity.start(getContext());
            }
        });
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivity.start(getContext());
            }
        });
        liveRateEdit = findViewById(R.id.mTvLiveRate);
        gameRateEdit = findViewById(R.id.mTvGameRate);
        logoImage = findViewById(R.id.mImgLogo);
        nickText = findViewById(R.id.mTvNick);
        idText = findViewById(R.id.mTvId);
        codeText = findViewById(R.id.mTvcode);
        copyText = findViewById(R.id.mTvCopy);

        bottomLayout = findViewById(R.id.mLinBottom);
        parentLogoImage = findViewById(R.id.mImgLogo1);
        parentNickText = findViewById(R.id.mTvNick1);
        parentIdText = findViewById(R.id.mTvId1);

        // setFlags replaces the paint's whole flag set, so anti-aliasing is switched back on right
        // after the underline is added.
        copyText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
        copyText.getPaint().setAntiAlias(true);

        findViewById(R.id.mTvYongjin).setOnClickListener(this);
        findViewById(R.id.mTvSave).setOnClickListener(this);
        findViewById(R.id.mTvCopy).setOnClickListener(this);
        liveRateEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit. validateRate may call setText, which fires this watcher
                // again; on that second pass "100" or "0" is already valid, so the cycle stops.
                validateRate(liveRateEdit, s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        gameRateEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateRate(gameRateEdit, s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        fetchProxyInfo();
    }

    public static void launch(Context context) {
        // Sets the shared AppConstants.isReconnecting flag before opening this screen.
        AppConstants.isReconnecting = true;
        Intent intent = new Intent(context, TopNextProxyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getRequestTag() {
        return "TopNextProxyActivity";
    }

    static void dispatchRateChange(TopNextProxyActivity activity, EditText rateEdit, CharSequence s) {
        activity.validateRate(rateEdit, s);
    }

    // Clamps the edited rate to at most 100 and collapses repeated zeros
    private void validateRate(EditText rateEdit, CharSequence s) {
        if(s!=null && s.length()>0){
            double value;
            try {
                // Text that is not a number, such as a lone "." or "-", makes the method return
                // without changing the field.
                value = Double.parseDouble(s.toString());
            } catch (NumberFormatException e) {
                return;
            }
            if(value>100){
                // For example, "150" becomes "100" with the cursor at index 3, the end of the new
                // text.
                rateEdit.setText("100");
                rateEdit.setSelection(3);
            }
            // Any multi-character text without a decimal point whose value is zero collapses to
            // "0". For example, "00" becomes "0".
            if(value==0 && s.length()>1 && s.toString().indexOf('.')<0){
                rateEdit.setText("0");
                rateEdit.setSelection(1);
            }
        }
    }

    static void dispatchProxyInfo(TopNextProxyActivity activity, TopNextBean data) {
        activity.showProxyInfo(data);
    }

    private void showProxyInfo(TopNextBean data) {
        // A null profile leaves every field as it was.
        if(data==null){
            return;
        }
        liveRateEdit.setText(data.getLiveRate());
        gameRateEdit.setText(data.getGameRate());
        ImageLoader.loadSized(getContext(), data.getAvatar(), R.drawable.ic_mine_defalut, R.drawable.ic_mine_defalut, logoImage);
        nickText.setText(getString(R.string.nickname) + "："+data.getNiceName());
        idText.setText("ID："+data.getUid());
        codeText.setText(getString(R.string.bangdinghaoma) + "："+data.getCode());
        // The parent block is shown only when a parent uid is present. Otherwise it is hidden,
        // which also clears a parent shown from an earlier reply.
        if(!TextUtils.isEmpty(data.getPuid())){
            bottomLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadSized(getContext(), data.getpAvatar(), R.drawable.ic_mine_defalut, R.drawable.ic_mine_defalut, parentLogoImage);
            parentNickText.setText(getString(R.string.nickname) + "："+data.getpNiceName());
            parentIdText.setText("ID："+data.getPuid());
        }else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    public void fetchProxyInfo(){
        showLoading();
        ApiClient.getProxyApi().getProxyInfo(new HttpCallback<TopNextBean>() {
            @Override
            public void onResult(int code, String msg, TopNextBean data) {
                dismissLoadingDialog();
                // Success is judged by non-null data rather than by the code. Without data only
                // the message is shown, and topNextBean keeps its previous value.
                if(data!=null){
                    topNextBean = data;
                    dispatchProxyInfo(TopNextProxyActivity.this, data);
                }else{
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    public void saveRates(String liveRate, String gameRate){
        showLoading();
        ApiClient.getProxyApi().saveRates(liveRate, gameRate, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String s) {
                dismissLoadingDialog();
                // Both branches show the server message as a toast; only a 200 code also reloads
                // the profile.
                if(code==200){
                    ToastUtils.showToast(msg);
                    fetchProxyInfo();
                }else{
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if(ClickThrottle.isFastClick()){
            return;
        }
        switch (v.getId()){
            case R.id.mTvYongjin:
                CommissionPlanActivity.start(getContext());
                break;
            case R.id.mTvSave:
                // Both fields are trimmed and sent as typed, with no numeric check beyond the
                // watchers' clamping.
                saveRates(liveRateEdit.getText().toString().trim(), gameRateEdit.getText().toString().trim());
                break;
            case R.id.mTvCopy:
                if(topNextBean!=null){
                    // Builds one line: the nickname label and nickname, then "ID：" and the uid
                    // with no separator before it, then a space, the binding-code label and the
                    // code.
                    ClipboardUtils.copyToClipboard(getString(R.string.nickname) + "："+topNextBean.getNiceName()+"ID："+topNextBean.getUid() + " "  + getString(R.string.bangdinghaoma) + "："+topNextBean.getCode());
                    ToastUtils.showToast(getString(R.string.copySuccess));
                }
                break;
        }
    }
}
