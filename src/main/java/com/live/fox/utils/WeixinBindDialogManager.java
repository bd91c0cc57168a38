/*
 * Keeps one shared manager that, when AppConfig.weixinBindMode is 1 and the user lacks a phone,
 * shows a two-button dialog asking the user to bind. Otherwise it runs the caller's callback. The
 * dialog and its Activity are cached in instance fields and reused while the same Activity asks
 * again. DismissClickListener and BindConfirmClickListener carry clicks back through the static
 * invoke methods into the private dismiss and bind methods.
 */
package com.live.fox.utils;

import android.app.Activity;
import android.view.View;

import com.live.fox.R;
import com.live.fox.ui.mine.activity.AccountAndSafeActivity;

import app.config.AppConfig;
import app.dialog.CustomDialog;
import app.user.UserManager;

/**
 * 微信绑定弹窗管理工具类
 */
public class WeixinBindDialogManager {
    // 单例实例
    private static WeixinBindDialogManager instance = new WeixinBindDialogManager();
    // 当前显示的弹窗
    private CustomDialog dialog;
    // 当前绑定弹窗关联的Activity
    private Activity activity;

    /**
     * 私有构造函数，防止外部实例化
     */
    private WeixinBindDialogManager() {
    }

    /**
     * Static entry points let the separate listener classes reach the private handlers.
     */
    public static void invokeConfirmBind(WeixinBindDialogManager manager, Activity activity, View view,
                                         CustomDialog dialog) {
        manager.bindAccountAndDismiss(activity, view, dialog);
    }

    public static void invokeDismiss(WeixinBindDialogManager manager, View view, CustomDialog dialog) {
        manager.dismissDialog(view, dialog);
    }

    /**
     * 获取单例实例
     *
     * @return WeixinBindDialogManager实例
     */
    public static WeixinBindDialogManager getInstance() {
        return instance;
    }

    /**
     * 显示微信绑定提示弹窗
     *
     * @param activity 当前Activity
     * @param callback 回调，在无需显示弹窗时执行
     */
    public void showWeixinBindHint(Activity activity, WeixinBindCallback callback) {
        // 满足配置和用户状态条件时显示弹窗
        if (AppConfig.weixinBindMode == 1 && UserManager.getInstance().isPhoneMissing()) {
            // 如果弹窗未创建或Activity不同，则创建新弹窗
            if (dialog == null || this.activity == null || this.activity != activity) {
                // Any other Activity gets a fresh dialog built for it, and the earlier dialog is
                // simply replaced in the field.
                this.activity = activity;
                dialog = createBindDialog(
                        activity,
                        activity.getString(R.string.weixinhint),
                        activity.getString(R.string.visiterbindcontentlive),
                        activity.getString(R.string.cancel),
                        activity.getString(R.string.qianwangbangding),
                        new DismissClickListener(this),
                        new BindConfirmClickListener(this, activity)
                );
            }

            // 显示弹窗
            if (!dialog.isShowing()) {
                // The isShowing check keeps a repeated call from showing the same dialog again.
                dialog.show();
            }
        } else {
            // 无需显示弹窗，直接执行回调
            if (callback != null) {
                // The callback runs only on this branch. When the dialog is shown, it is not
                // called, and the confirm button starts AccountAndSafeActivity instead.
                callback.next();
            }
        }
    }

    /**
     * 关闭弹窗
     */
    private void dismissDialog(View view, CustomDialog dialog) {
        // Closes the cached dialog field; the view and dialog arguments are not used.
        this.dialog.dismiss();
    }

    /**
     * 执行绑定操作
     */
    private void bindAccountAndDismiss(Activity activity, View view, CustomDialog dialog) {
        // 跳转到账户安全页面进行绑定
        AccountAndSafeActivity.start(activity);
        // The account page is started before the cached dialog is closed.
        this.dialog.dismiss();
    }

    /**
     * 创建绑定提示弹窗
     */
    private CustomDialog createBindDialog(Activity activity, String title, String content,
                                          String cancelText, String confirmText,
                                          CustomDialog.ActivityPickerCallback cancelCallback,
                                          CustomDialog.ActivityPickerCallback confirmCallback) {
        CustomDialog dialog = new CustomDialog(activity);
        // With outside touches and back-key cancel both turned off, only the two buttons close the
        // dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setDialogTitle(title);
        dialog.setDialogContent(content);

        // 设置取消按钮文本和回调
        if (StringUtils.isEmpty(cancelText))
            cancelText = activity.getString(R.string.cancel);
        // Empty labels fall back to the standard cancel and confirm strings.
        dialog.setCancelButton(cancelText, cancelCallback);

        // 设置确认按钮文本和回调
        if (StringUtils.isEmpty(confirmText))
            confirmText = activity.getString(R.string.confirm);
        dialog.setConfirmButton(confirmText, confirmCallback);

        dialog.setCancelable(false);
        return dialog;
    }

    /** Signed-in users go on through the bind hint; others are sent to log in. */
    public void checkLoginAndGo(Activity activity, WeixinBindCallback callback) {
        if (UserManager.getInstance().requireLogin(activity)) {
            showWeixinBindHint(activity, callback);
        }
    }

    /**
     * 微信绑定回调接口
     */
    public interface WeixinBindCallback {
        /**
         * 执行下一步操作
         */
        void next();
    }
}
