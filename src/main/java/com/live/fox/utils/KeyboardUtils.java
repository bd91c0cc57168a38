/*
 * Measures the keyboard as the gap between the bottom of the content view and the bottom of the
 * window's visible frame. That gap serves both one-off checks and a layout listener that reports
 * changes. Hiding, showing and toggling go through InputMethodManager, taken from the Activity, or
 * from ActivityUtils.getApplication() where no Activity is passed. The listener uses a 50dp
 * threshold, while isKeyboardOpen uses a fixed 200 px.
 */
package com.live.fox.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘工具类，提供键盘显示/隐藏、高度监听等功能
 */
public final class KeyboardUtils {

    /**
     * Package-level wrapper that the anonymous layout listener calls to read the current gap.
     */
    static int getHeightDiff(Activity activity) {
        return calculateHeightDiff(activity);
    }

    /**
     * 键盘显示/高度变化的回调接口
     */
    public interface KeyboardHeightListener {
        /**
         * 键盘状态变化时回调
         *
         * @param isVisible           键盘是否显示（true：显示，false：隐藏）
         * @param visibleDisplayHeight 根视图底部与可视区域底部的高度差（像素）
         */
        void onKeyboardVisibilityChanged(boolean isVisible, int visibleDisplayHeight);
    }

    /**
     * 注册键盘显示/高度变化监听器
     *
     * @param activity 目标Activity
     * @param listener 键盘状态变化回调
     */
    public static void addKeyboardListener(final Activity activity, final KeyboardHeightListener listener) {
        final View rootView = activity.findViewById(android.R.id.content);
        // Each listener keeps its own baseline from this moment, so later layout passes report only
        // heights that differ from it.
        final int[] baseline = {calculateHeightDiff(activity)};

        // 键盘显示/隐藏的高度差阈值（判断标准）
        final int threshold = DensityUtils.dp2px(activity, 50.0F);

        // Runs on every global layout of the content tree. For example, with a baseline of 0 and a
        // threshold below 800 px, a gap of 800 reports visible with 800, and a later gap of 0
        // reports hidden with 0, each only once.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A null listener still leaves this observer registered; it just returns on each
                // layout.
                if (listener == null) return;

                // 当前根视图底部与可视区域底部的高度差
                int heightDiff = getHeightDiff(activity);

                // 只有当高度变化时才触发回调
                if (baseline[0] != heightDiff) {
                    // 键盘是否显示：高度差大于阈值
                    boolean isVisible = heightDiff > threshold;

                    // 回调当前状态和高度差
                    listener.onKeyboardVisibilityChanged(isVisible, heightDiff);

                    // 更新上次记录的高度
                    baseline[0] = heightDiff;
                }
            }
        });
    }

    /**
     * 计算根视图底部与可视区域底部的高度差
     *
     * @param activity 目标Activity
     * @return 高度差（像素）
     */
    private static int calculateHeightDiff(Activity activity) {
        View rootView = activity.findViewById(android.R.id.content);
        Rect visibleRect = new Rect();
        // The visible frame leaves out the area covered by windows such as the keyboard, so a
        // content bottom of 2200 and a visible bottom of 1400 give 800.
        rootView.getWindowVisibleDisplayFrame(visibleRect);
        // 根视图底部 - 可视区域底部 = 键盘高度（未显示时为0）
        return rootView.getBottom() - visibleRect.bottom;
    }

    /**
     * 如果键盘已打开，则切换键盘状态；如果键盘关闭，则不做处理
     *
     * @param activity 关联的Activity
     */
    public static void toggleKeyboardIfOpen(Activity activity) {
        // The toggle is sent only when the measured gap is at least 200 px; a smaller gap leaves
        // the input method untouched.
        if (isKeyboardOpen(activity)) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 隐藏键盘
     *
     * @param activity 关联的Activity
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;

        // 获取当前聚焦视图，若无则创建临时视图
        View focusedView = activity.getCurrentFocus();
        // With nothing focused, a new unattached View stands in so that a window token can still
        // be read.
        if (focusedView == null) {
            focusedView = new View(activity);
        }

        // 隐藏键盘
        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

    /**
     * 通过视图隐藏键盘（不依赖Activity）
     *
     * @param view 关联的视图
     */
    public static void hideKeyboardForView(View view) {
        // Uses the application context, so the view only supplies the window token.
        InputMethodManager imm = (InputMethodManager) ActivityUtils.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 判断键盘是否打开（根据Activity的根视图高度判断）
     *
     * @param activity 目标Activity
     * @return 键盘是否打开
     */
    public static boolean isKeyboardOpen(Activity activity) {
        // 简便写法，使用isKeyboardHeightAtLeast函数
        return isKeyboardHeightAtLeast(activity, 200);
    }

    /**
     * 判断键盘高度是否至少为指定高度（像素）
     *
     * @param activity 目标Activity
     * @param height   指定高度（像素）
     * @return 键盘高度是否达到指定值
     */
    public static boolean isKeyboardHeightAtLeast(Activity activity, final int height) {
        int calculatedHeight = calculateHeightDiff(activity);
        // The comparison is inclusive: a gap of exactly 200 px counts as open.
        return calculatedHeight >= height;
    }

    /**
     * 显示键盘并获取焦点
     *
     * @param view 用于获取焦点和显示键盘的视图
     */
    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) ActivityUtils.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;

        // 确保视图可获取焦点
        view.setFocusable(true);
        // Focus is taken before showSoftInput, since the input method shows only for the view that
        // holds focus.
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        // 显示键盘
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 切换键盘（显示→隐藏，隐藏→显示）
     */
    public static void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) ActivityUtils.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;

        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
