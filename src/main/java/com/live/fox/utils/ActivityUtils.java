/*
 * Keeps an app-wide list of live activities, ordered by last use and fed by lifecycle callbacks
 * that init registers. Created, started and resumed events move an activity to the end of the
 * list, and destroyed ones drop it, so the last entry is taken as the top activity. init must run
 * before getApplication, and so before AppInfoUtils, ResIdUtils or SpUtils read the application
 * through it. Callers can finish every listed activity except one class. They can also read the
 * top activity, with a reflective lookup in the framework when the cached top is null.
 */
package com.live.fox.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ActivityUtils {

    /**
     * Ordered from least to most recently used: the last element is the activity most recently
     * created, started or resumed. It is not synchronized, and lifecycle callbacks arrive on the
     * main thread.
     */
    private static final LinkedList<Activity> activityStack = new LinkedList<>();
    @SuppressLint("StaticFieldLeak")
    private static Application application;
    /**
     * Three events reorder the stack and one removes from it. Paused, stopped and save-state
     * events leave it as is, so a paused activity keeps its place until another one is pushed.
     */
    private static final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            pushActivity(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            getStack().remove(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            pushActivity(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            pushActivity(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    };

    static LinkedList getStack() {
        return activityStack;
    }

    public static Application getApplication() {
        Application application = ActivityUtils.application;
        // Throws NullPointerException with this message when init has not run yet.
        Objects.requireNonNull(application, "u should init first");
        return application;
    }

    public static void init(Context context) {
        // Any context is accepted, and the application context is stored, so no activity is held
        // in this field.
        application = (Application) context.getApplicationContext();
        // Registering the callbacks is what fills the stack; activities created before this call
        // are added only when they are next started or resumed.
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    static void pushActivity(Activity activity) {
        // The permission helper activity is never tracked, so it cannot become the top activity or
        // be finished by finishActivitiesExcept.
        if (activity.getClass() == PermissionUtils.PermissionActivity.class) {
            return;
        }
        // Duplicates are avoided by moving an activity that is already present to the end.
        // Example: with stack [A, B], A resumes and the stack becomes [B, A]; if A is already
        // last, nothing changes.
        if (activityStack.contains(activity)) {
            if (!activityStack.getLast().equals(activity)) {
                activityStack.remove(activity);
                activityStack.addLast(activity);
            }
        } else {
            activityStack.addLast(activity);
        }
    }

    public static void finishActivity(final Activity activity,
                                      boolean isLoadAnim) {
        activity.finish();
        if (!isLoadAnim) {
            // Passing 0 for both animations right after finish suppresses the exit transition.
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
        // Walks the live stack from the top down, so the most recent activities are finished
        // first.
        for (int i = activityList.size() - 1; i >= 0; --i) {
            Activity activity = activityList.get(i);
            // Exact class match only: every instance of cls is kept, while a subclass of cls is
            // finished.
            if (activity.getClass().equals(cls)) continue;
            finishActivity(activity, isLoadAnim);
        }
    }

    /**
     * 获取Activity栈
     *
     * @return Activity栈
     */
    public static LinkedList<Activity> getActivityStack() {
        return activityStack;
    }

    /**
     * 获取栈顶的activity，缓存为空时返回null，缓存的栈顶为null时从系统中找
     *
     * @return Activity
     */
    public static Activity getTopActivity() {
        // An empty stack means no activity has been tracked yet, and in that case no reflective
        // lookup is tried.
        if (getActivityStack().isEmpty()) {
            return null;
        }
        Activity topActivity = getActivityStack().getLast();
        if (topActivity != null) {
            return topActivity;
        }
        // cache found nothing, try reflect
        Activity topActivityByReflect = null;
        try {
            // The fallback reads the framework's private activity records and takes the first
            // record whose paused flag is false. When several are unpaused, the map's iteration
            // order decides which one wins.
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
                    // The found activity is added to the stack, so later calls are answered from
                    // the cache.
                    pushActivity(topActivityByReflect);
                    break;
                }
            }
        } catch (ClassNotFoundException e) {
            // Reflection failures are printed and fall through to the final return, which gives
            // null.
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
        // Null when no unpaused record was found or when reflection failed.
        return topActivityByReflect;
    }
}
