/*
 * Opens with the current signature from the "text" extra, and the right title button saves it.
 * Saving writes the trimmed text into the user taken from UserManager and sends it with
 * TYPE_SIGNATURE. On 200 that user is stored as JSON and the screen closes; any other code makes
 * UserManager refresh the user, shows the server's message and keeps the screen open.
 */
package com.live.fox.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.HttpCallback;
import com.live.fox.data.entity.User;

import api.client.ApiClient;
import app.user.UserManager;

/**
 * Edits the signature (it may be empty): saved on the server and in the stored user, then the
 * screen closes.
 */
public class EditorMarkActivity extends BaseHeadActivity {
    /** The modify-info type of a signature change. */
    static final int TYPE_SIGNATURE = 4;

    private EditText input;

    public static void start(Activity activity, String signature) {
        activity.startActivity(new Intent(activity, EditorMarkActivity.class).putExtra("text", signature));
    }

    @Override
    public String getRequestTag() {
        return "EditorMarkActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_text);
        setTitleWithRightText(getString(R.string.mine_signature), getString(R.string.sure), false);
        input = findViewById(R.id.et_editor);
        input.setText(getIntent().getStringExtra("text"));
        getRightTextView().setOnClickListener(this::onSaveClick);
    }

    private void onSaveClick(View view) {
        User user = UserManager.getInstance().getUser();
        // With no user held there is nothing to send, and the tap does nothing visible.
        if (user == null) return;
        // Trimming turns whitespace-only input into an empty signature, which is still sent.
        user.setSignature(input.getText().toString().trim());
        showLoading();
        ApiClient.getInstance().modifyUserInfo(user, TYPE_SIGNATURE, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                // Dismissed before the branch, so the loading dialog goes away on success and on
                // failure alike.
                dismissLoadingDialog();
                if (code == 200) {
                    // The user saved is the object changed before the request, so the stored copy
                    // gets the new signature only after the server accepts it.
                    UserManager.getInstance().saveUser(new Gson().toJson(user));
                    showToast(true, getString(R.string.modifySuccess), 0);
                    finish();
                } else {
                    UserManager.getInstance().refreshUser(true);
                    showToast(true, msg, 0);
                }
            }
        });
    }
}
