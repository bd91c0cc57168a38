/*
 * Edits the current user's anchor card, which holds a contact number and a gold coin amount.
 * initView loads the existing card for the logged-in uid, and a successful load stores it in
 * cardInfo and fills both fields. Submitting checks that both fields are non-empty, then sends
 * them with the stored card's id, or an empty id when no card was loaded. The screen closes when
 * the server accepts.
 */
package com.live.fox.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.AnchorCardInfo;
import com.live.fox.utils.NumberFormats;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.ToastUtils;

import api.client.ApiClient;

import app.user.UserManager;

public class AnchorCardActivity extends BaseHeadActivity {
    private EditText contactEdit, giftEdit;
    /**
     * Null until fetchAnchorCard returns code 200 with a card. Its id is what onClick sends on
     * submit.
     */
    AnchorCardInfo cardInfo;

    public static void start(Context context) {
        Intent intent = new Intent(context, AnchorCardActivity.class);
        context.startActivity(intent);
    }

    private void loadCard(String uid) {
        showLoading();
        ApiClient.getInstance().fetchAnchorCard(getRequestTag(), uid, new HttpCallback<AnchorCardInfo>() {
            @Override
            public void onResult(int code, String msg, AnchorCardInfo anchorCardInfo) {
                // The loading dialog closes on every response. On failure the fields keep their
                // text and cardInfo stays as it was.
                dismissLoadingDialog();
                if (code == 200 && anchorCardInfo != null) {
                    cardInfo = anchorCardInfo;
                    fillCardFields(anchorCardInfo);
                }
            }
        });
    }

    private void fillCardFields(AnchorCardInfo anchorCardInfo) {
        contactEdit.setText(anchorCardInfo.getCardNo());
        // The gold coin value is shown through NumberFormats.formatWholeNumber, and on submit the
        // field's trimmed text is sent.
        giftEdit.setText(NumberFormats.formatWholeNumber(anchorCardInfo.getGoldCoin()));
    }

    private void submitCard(String cardNo, String goldCoin, String id, String audios) {
        showLoading();
        ApiClient.getInstance().submitAnchorCard(AnchorCardActivity.this.getRequestTag(), cardNo, goldCoin, id, audios, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String result) {
                dismissLoadingDialog();
                // Success needs both code 200 and a non-null result. The server message is shown
                // either way, but only success closes the screen.
                if (code == 200 && result != null) {
                    ToastUtils.showToast(msg);
                    AnchorCardActivity.this.finish();
                } else {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    private void initView() {
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setLightStatusBar(this, false);
        setTitleWithPadding(getString(R.string.mingpianpeizhi), true);

        contactEdit = findViewById(R.id.mEditContact);
        giftEdit = findViewById(R.id.mEditGift);
        findViewById(R.id.card_submit).setOnClickListener(this);
        // The uid is turned into a string by concatenating it with an empty string.
        loadCard("" + UserManager.getInstance().getUser().getUid());
    }

    @Override
    public String getRequestTag() {
        return AnchorCardActivity.class.getSimpleName();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card_submit:
                String contact = contactEdit.getText().toString().trim();
                if (TextUtils.isEmpty(contact)) {
                    ToastUtils.showToast(getString(R.string.inputcontact));
                    return;
                }
                String gift = giftEdit.getText().toString().trim();
                if (TextUtils.isEmpty(gift)) {
                    ToastUtils.showToast(getString(R.string.inputneedgift));
                    return;
                }
                // The last argument, audios, is always an empty string here.
                if (cardInfo == null) {
                    submitCard(contact, gift, "", "");
                } else {
                    submitCard(contact, gift, cardInfo.getId(), "");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anchor_card);
        initView();
    }
}
