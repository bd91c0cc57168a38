/*
 * Shows one message at a time through a shared toast and skips repeats: a message after more than
 * 2000 ms reuses the shared toast, while a different message within 2000 ms builds a fresh one and
 * shows it at once; the same message within that window is dropped.
 */
package com.live.fox.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.live.fox.R;

/**
 * One app-wide centered toast. Because the field initializer calls createToast,
 * ActivityUtils.init must run before this class is first used.
 */
public class ToastUtils {

    private static long lastToastTime = 0;
    private static String lastToastMessage;
    private static Toast toast = createToast();

    private static Toast createToast() {
        Toast toast = new Toast(ActivityUtils.getApplication());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // R.layout.view_toast must contain a TextView with id android.R.id.message, which
        // showToast looks up to set the text.
        View textView = LayoutInflater.from(ActivityUtils.getApplication()).inflate(R.layout.view_toast, null);
        toast.setView(textView);
        return toast;
    }

    public static void show(String text) {
        showToast(text);
    }

    public static void showToast(int resId) {
        showToast(ActivityUtils.getApplication().getResources().getString(resId));
    }

    public static void showToast(String text) {
        // Null or empty text is ignored and does not reset the 2000 ms window.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastToastTime > 2000) {
            lastToastTime = nowTime;
            lastToastMessage = text;
            TextView textView = toast.getView().findViewById(android.R.id.message);
            textView.setText(lastToastMessage);
            toast.show();
        } else {
            if (!text.equals(lastToastMessage)) {
                lastToastTime = nowTime;
                lastToastMessage = text;
                // Replaces the shared toast, so later calls update this newest instance.
                toast = createToast();
                TextView textView = toast.getView().findViewById(android.R.id.message);
                textView.setText(lastToastMessage);
                toast.show();
            }
        }
    }
}
