package com.live.fox.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/** One-call immersive set-ups of a screen's status bar; the content is drawn under the bar. */
public final class StatusBarUtils2 {

    private StatusBarUtils2() {
    }

    public static void setTransparent(Activity activity) {
        StatusBarUtils.setTransparent(activity);
    }

    public static void setTranslucent(Activity activity) {
        StatusBarUtils.setTransparent(activity);
    }

    public static void setTransparentStatusBar(Activity activity) {
        StatusBarUtils.setTransparent(activity);
    }

    public static void setStatusBarTransparent(Activity activity) {
        StatusBarUtils.setTransparent(activity);
    }

    public static void setStatusBar(Activity activity) {
        StatusBarUtils.setTransparent(activity);
    }

    public static void applyStatusBar(Activity activity) {
        StatusBarUtils.setTransparent(activity);
    }

    public static void apply(Activity activity) {
        StatusBarUtils.setTransparent(activity);
    }

    public static void applyStyle(Activity activity) {
        StatusBarUtils.setTransparent(activity);
    }

    public static void setup(Activity activity) {
        StatusBarUtils.setTransparent(activity);
    }

    public static void setupStatusBar(Activity activity) {
        StatusBarUtils.setTransparent(activity);
    }

    public static void init(Activity activity) {
        StatusBarUtils.setTransparent(activity);
    }

    public static void initStatusBar(Activity activity) {
        StatusBarUtils.setTransparent(activity);
    }

    /** Transparent bar with dark icons, for screens with a light top. */
    public static void setLightMode(Activity activity) {
        StatusBarUtils.setTransparent(activity);
        StatusBarUtils.setLightStatusBar(activity, true);
    }

    /** Hides the status bar. */
    public static void setFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
