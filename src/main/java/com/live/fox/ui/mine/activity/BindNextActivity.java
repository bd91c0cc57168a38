/*
 * Form that binds a subordinate account. It sends the entered subordinate id and the proxy field's
 * code through ApiClient.bindNextId and shows the server message. The header's right icon and
 * right text both open MessageActivity. The bind button goes through onClick, which drops rapid
 * repeat taps with ClickThrottle before checking that both fields are filled.
 */
package com.live.fox.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.utils.ClickThrottle;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.ToastUtils;

import api.client.ApiClient;

import app.state.AppConstants;

/**
 * 绑定下家
 */
public class BindNextActivity extends BaseHeadActivity {

    public static void start(Context context) {
        AppConstants.isReconnecting = true;
        Intent intent = new Intent(context, BindNextActivity.class);
        context.startActivity(intent);
    }

    private EditText nextIdEdit, proxyIdEdit;
    private TextView bindButton;

    private void initView() {
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setLightStatusBar(this, false);
        setTitleWithPadding(getString(R.string.bangdingxiajia), true);
        // The icon, text colour and text all go on the header's right side, and both of those
        // views open the same MessageActivity below.
        setRightIcon(R.drawable.ic_proxy_service);
        setRightTextColor("#D786EA");
        setRightText(this.getString(R.string.services));

        rightIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivity.start(getContext());
            }
        });
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivity.start(getContext());
            }
        });

        nextIdEdit = findViewById(R.id.mEditNext);
        proxyIdEdit = findViewById(R.id.mEditProxy);
        bindButton = findViewById(R.id.mTvBind);
        bindButton.setOnClickListener(this);
    }

    @Override
    public String getRequestTag() {
        return BindNextActivity.class.getSimpleName();
    }

    public void bindNext(String subId, String invitationCode) {
        showLoading();
        // The screen stays open after the reply, and the fields keep their text. The message is
        // shown for success and failure alike.
        ApiClient.getInstance().bindNextId(subId, invitationCode, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String result) {
                dismissLoadingDialog();
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The throttle check runs before the switch on the view id, so it guards every view that
        // uses this activity as its click listener.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.mTvBind:
                String nextId = nextIdEdit.getText().toString().trim();
                String proxyId = proxyIdEdit.getText().toString().trim();
                // The subordinate id is checked before the code, so when both are empty only the
                // id prompt appears.
                if (TextUtils.isEmpty(nextId)) {
                    ToastUtils.showToast(getString(R.string.qingshuruxiajiid));
                    return;
                }
                if (TextUtils.isEmpty(proxyId)) {
                    ToastUtils.showToast(getString(R.string.qingshuruxiajibangdingma));
                    return;
                }
                bindNext(nextId, proxyId);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_next);
        initView();
    }
}
