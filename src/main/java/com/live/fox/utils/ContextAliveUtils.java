package com.live.fox.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Context 存活状态检测工具类，用于检查 Activity/Context 是否可用于显示 Dialog
 */
public class ContextAliveUtils {

    /**
     * 检查 Context 是否存活，可用于显示 Dialog
     *
     * @param context 需要检查的 Context
     * @return 如果 Context 可用返回 true，否则返回 false
     */
    public static boolean canShowDialog(Context context) {
        // 处理 Activity 类型的 Context
        if (context instanceof Activity) {
            // An Activity is usable only while it is neither finishing nor destroyed.
            Activity activity = (Activity) context;
            return !isActivityFinished(activity);
        }

        // 尝试获取 BaseContext（适用于 ContextWrapper）
        if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            // Only one wrapper level is unwrapped; deeper nesting, null and application contexts
            // fall through to true.
            Context baseContext = contextWrapper.getBaseContext();
            if (baseContext instanceof Activity) {
                return !isActivityFinished((Activity) baseContext);
            }
        }

        // 如果以上情况都不匹配，默认认为 Context 存活
        return true;
    }

    /**
     * 检查 Activity 是否已结束
     *
     * @param activity 需要检查的 Activity
     * @return 如果 Activity 已结束或已销毁返回 true，否则返回 false
     */
    private static boolean isActivityFinished(Activity activity) {
        // 空值检查
        if (activity == null) {
            // A null Activity counts as finished.
            return true;
        }

        return activity.isFinishing() || activity.isDestroyed();
    }
}
