/*
 * Validation, confirmation and saving run in that order. onSaveClick trims and checks the text
 * and, if it passes, shows a confirm dialog naming it. Only the confirm button's onOptionClick
 * calls save, which sends the user with TYPE_NICKNAME. On 200 save stores the user and closes the
 * screen; otherwise it refreshes the user through UserManager and shows the server's message.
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
import app.dialog.CustomDialog;
import app.dialog.DialogHelper;
import app.user.UserManager;
import strings.StringChecks;

/**
 * Edits the nickname: an empty or longer than 12 characters name is refused; otherwise, once
 * confirmed, it is saved on the server and in the stored user, and the screen closes.
 */
public class EditorNameActivity extends BaseHeadActivity {
    /**
     * Compared with String.length after trimming, so it counts UTF-16 units: 12 passes, 13 is
     * refused.
     */
    static final int MAX_LENGTH = 12;
    /** The modify-info type of a nickname change. */
    static final int TYPE_NICKNAME = 2;

    private EditText input;

    public static void start(Activity activity, String nickname) {
        activity.startActivity(new Intent(activity, EditorNameActivity.class).putExtra("text", nickname));
    }

    @Override
    public String getRequestTag() {
        return "EditorNameActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_text);
        setTitleWithRightText(getString(R.string.nickname), getString(R.string.sure), false);
        input = findViewById(R.id.et_editor);
        input.setText(getIntent().getStringExtra("text"));
        getRightTextView().setOnClickListener(this::onSaveClick);
    }

    private void onSaveClick(View view) {
        String name = input.getText().toString().trim();
        // The trimmed text is checked, so input of only spaces is treated as blank.
        if (StringChecks.isBlank(name)) {
            showToast(true, getString(R.string.nicknameFull), 0);
        } else if (name.length() > MAX_LENGTH) {
            showToast(true, getString(R.string.nicknameLong), 0);
        } else {
            // The checked name goes to the confirm listener, so the name saved is the one shown in
            // the dialog even if the field changes afterwards.
            DialogHelper.showConfirmDialog(this, getString(R.string.mine_nickname_confirm, name),
                    EditorNameSelectListener.INSTANCE, new EditorNameOptionClickListener(this, name));
        }
    }

    /** The confirmation's confirm button: saves the name. */
    static void onOptionClick(EditorNameActivity activity, String name, View view, CustomDialog dialog) {
        dialog.dismiss();
        // The dialog is dismissed before the request starts, so the loading dialog is the only one
        // on screen.
        activity.save(name);
    }

    /** The confirmation's cancel button. */
    static void onSelectClick(View view, CustomDialog dialog) {
        dialog.dismiss();
    }

    private void save(String name) {
        User user = UserManager.getInstance().getUser();
        // With no user held the confirmed name is dropped silently.
        if (user == null) return;
        user.setNickname(name);
        showLoading();
        ApiClient.getInstance().modifyUserInfo(user, TYPE_NICKNAME, new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                dismissLoadingDialog();
                if (code == 200) {
                    UserManager.getInstance().saveUser(new Gson().toJson(user));
                    showToast(true, getString(R.string.modifySuccess), 0);
                    finish();
                } else {
                    // The stored user keeps its old name.
                    UserManager.getInstance().refreshUser(true);
                    showToast(true, msg, 0);
                }
            }
        });
    }
}
