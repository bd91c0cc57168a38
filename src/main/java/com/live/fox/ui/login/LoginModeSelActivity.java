package com.live.fox.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The login entry that requireLogin, code 2008 and a forced logout open, optionally with a
 * message to show and with the screens behind it closed. What it shows (the ways to log in) is
 * the login screens' part.
 */
public class LoginModeSelActivity extends AppCompatActivity {
    public static final String KEY_PHONE = "phone";
    static final String KEY_MESSAGE = "message";

    public static void start(Context context) {
        start(context, null, Boolean.FALSE);
    }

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
        String message = getIntent().getStringExtra(KEY_MESSAGE);
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }
}
