package com.live.fox.utils;

import android.app.Activity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

public final class ActivityUtils {

    public static void finishActivity(final Activity activity,
                                      boolean isLoadAnim) {
        // The transition override must follow finish to replace its exit animation.
        activity.finish();
        // Passing 0, 0 suppresses the animation entirely.
        if (!isLoadAnim) {
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * 关闭所有Activity，除了参数以外的Activity.
     *
     * @param cls           需要豁免的Activity
     */
    public static void finishAllExcept(final Class<?> cls) {
         finishActivitiesExcept(cls, false);
    }

    /**
     * 关闭所有Activity，除了参数以外的Activity.
     *
     * @param cls           需要豁免的Activity
     * @param isLoadAnim    是否加载动画
     */
    public static void finishActivitiesExcept(final Class<?> cls,
                                              final boolean isLoadAnim) {
        List<Activity> activityList = getActivityStack();
        // Walks from the top of the stack downward. Only an exact class match is spared, so
        // subclasses of cls are finished too.
        for (int i = activityList.size() - 1; i >= 0; --i) {
            Activity activity = activityList.get(i);
            if (activity.getClass().equals(cls)) continue;
            finishActivity(activity, isLoadAnim);
        }
    }

    /**
     * 获取Activity栈
     *
     * @return Activity栈
     */
    public static List<Activity> getActivityStack() {
        return ActivityUtils2.getActivityStack();
    }

    /**
     * 获取栈顶的activity，缓存为空时返回null，缓存的栈顶为null时从系统中找
     *
     * @return Activity
     */
    public static Activity getTopActivity() {
        // An empty cache returns null right away, and the reflection fallback is only tried for a
        // null top entry.
        if (ActivityUtils2.getActivityStack().isEmpty()) {
            return null;
        }
        Activity topActivity = ActivityUtils2.getActivityStack().getLast();
        if (topActivity != null) {
            return topActivity;
        }
        // cache found nothing, try reflect
        Activity topActivityByReflect = null;
        // Scans the framework's activity records and takes the first one that is not paused. It
        // returns null if none is found or any reflective lookup fails.
        try {
            Class<?> activityThreadClass =
                    Class.forName("android.app.ActivityThread");
            Object activityThread =
                    activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<?, ?> activities = (Map<?, ?>) activitiesField.get(activityThread);
            if (activities == null) return null;
            for (Object activityRecord : activities.values()) {
                Class<?> activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    topActivityByReflect = (Activity) activityField.get(activityRecord);
                    // Caching the found activity lets later calls return it without reflection.
                    ActivityUtils2.pushActivity(topActivityByReflect);
                    break;
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return topActivityByReflect;
    }
}
