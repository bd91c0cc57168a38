package com.live.fox.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hosts the login pages (phone, SMS code, reset, set and change password, complete profile), one
 * at a time, opened on the page given to start.
 */
public class LoginActivity extends AppCompatActivity {
    static final String KEY_PAGE_TYPE = "pageType";

    public static void start(Context context, LoginPageType pageType, String phone) {
        Intent intent = new Intent(context, LoginActivity.class)
                .putExtra(KEY_PAGE_TYPE, pageType)
                .putExtra(LoginModeSelActivity.KEY_PHONE, phone);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
