/*
 * Changes an activity's status bar through its window flags and its decor view flags. Every
 * icon-tint method ends in setLightStatusBar. Every immersive set-up ends in setTransparent, which
 * paints the bar clear and lets the layout extend beneath it. The many entry points differ only in
 * name and in whether they take a boolean. Each step ORs in or clears single flags on the existing
 * visibility, so calls stack: a transparent bar set earlier stays when the icon tint changes
 * later.
 */
package com.live.fox.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon tint. "Light" here means a light status bar, drawn with dark icons;
 * false gives light icons for screens with a dark top.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * Reads the platform's own status_bar_height dimension in pixels; when the system has no such
     * resource it returns 0, so callers get no padding rather than an error.
     */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static void setLightStatusBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status flag changes; other visibility flags, such as the layout flags
        // from setTransparent, are kept.
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static void setLightMode(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void setLight(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void setStatusBarMode(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void setStatusBarStyle(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void applyStatusBar(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    /** Dark icons and text on the status bar. */
    public static void setDarkMode(Activity activity, boolean dark) {
        setLightStatusBar(activity, dark);
    }

    public static void setDarkFont(Activity activity, boolean dark) {
        setLightStatusBar(activity, dark);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // A translucent status flag would keep the system scrim over the colour, and without the
        // bar-background flag the window does not draw the colour at all.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** Content drawn under a transparent status bar. */
    public static void setTransparent(Activity activity) {
        setStatusBarColor(activity, Color.TRANSPARENT);
        View decor = activity.getWindow().getDecorView();
        // LAYOUT_FULLSCREEN lays the content out behind the bar; LAYOUT_STABLE keeps the insets
        // given to the content the same whether or not the bar is shown.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void setup(Activity activity) {
        setTransparent(activity);
    }

    public static void setupStatusBar(Activity activity) {
        setTransparent(activity);
    }

    // One-call immersive set-ups of a screen's status bar; the content is drawn under the bar.

    public static void setTranslucent(Activity activity) {
        setTransparent(activity);
    }

    public static void setTransparentStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void setStatusBarTransparent(Activity activity) {
        setTransparent(activity);
    }

    public static void setStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void applyStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void apply(Activity activity) {
        setTransparent(activity);
    }

    public static void applyStyle(Activity activity) {
        setTransparent(activity);
    }

    public static void init(Activity activity) {
        setTransparent(activity);
    }

    public static void initStatusBar(Activity activity) {
        setTransparent(activity);
    }

    /** Transparent bar with dark icons, for screens with a light top. */
    public static void setLightMode(Activity activity) {
        // The icon tint is set after the transparent bar, and each step keeps the other's flags,
        // so the result is a clear bar with dark icons.
        setTransparent(activity);
        setLightStatusBar(activity, true);
    }

    /** Hides the status bar. */
    public static void setFullScreen(Activity activity) {
        // The window flag and the view flag both hide the bar; the view flag is ORed in so that
        // layout flags set earlier stay.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
