/*
 * Reads an optional message and phone from its intent, shows the message as a long toast, and
 * wires two buttons. Each button starts the next screen on LoginPageType.LoginByPhone with that
 * phone, then finishes this one so back does not return here. start picks the launch flags.
 */
package com.live.fox.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.live.fox.R;

/**
 * The login entry that requireLogin, code 2008 and a forced logout open, optionally with a
 * message to show and with the screens behind it closed. It offers logging in (LoginActivity,
 * where a new phone registers too) and registering (RegistActivity), both with the phone given
 * under KEY_PHONE.
 */
public class LoginModeSelActivity extends AppCompatActivity {
    public static final String KEY_PHONE = "phone";
    static final String KEY_MESSAGE = "message";

    public static void start(Context context) {
        start(context, null, Boolean.FALSE);
    }

    /**
     * clearTask true uses NEW_TASK with CLEAR_TASK, which empties the current task so this screen
     * is the only one left. Otherwise NEW_TASK is added only for a non-Activity context.
     */
    public static void start(Context context, String message, Boolean clearTask) {
        Intent intent = new Intent(context, LoginModeSelActivity.class).putExtra(KEY_MESSAGE, message);
        if (Boolean.TRUE.equals(clearTask)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginmodesel_activity);
        String message = getIntent().getStringExtra(KEY_MESSAGE);
        // A null and an empty message are both skipped.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
        // start puts no phone extra, so this is null unless a caller added it; LoginActivity turns
        // null into "".
        String phone = getIntent().getStringExtra(KEY_PHONE);
        findViewById(R.id.btn_login_phone).setOnClickListener(v -> {
            LoginActivity.start(this, LoginPageType.LoginByPhone, phone);
            finish();
        });
        findViewById(R.id.btn_register).setOnClickListener(v -> {
            RegistActivity.start(this, LoginPageType.LoginByPhone, phone);
            finish();
        });
    }
}
