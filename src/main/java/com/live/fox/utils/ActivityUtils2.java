package com.live.fox.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.LinkedList;
import java.util.Objects;

/**
 * Keeps activities in order of most recent create, start or resume, with the newest at the tail.
 * An activity is removed when it is destroyed.
 */
public class ActivityUtils2 {

    private static final LinkedList<Activity> activityStack = new LinkedList<>();
    @SuppressLint("StaticFieldLeak")
    private static Application application;
    /**
     * Created, started and resumed all push, so an activity that returns to the foreground moves
     * back to the tail.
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

     public static  LinkedList<Activity> getActivityStack() {
        return activityStack;
    }

    /**
     * Throws NullPointerException with a message if init has not run.
     */
    public static Application getApplication() {
        Application application = ActivityUtils2.application;
        Objects.requireNonNull(application, "u should init first");
        return application;
    }

    /**
     * Must run before getApplication is used, and before ToastUtils is loaded. A second call
     * registers the callbacks again.
     */
    public static void init(Context context) {
        application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    static void pushActivity(Activity activity) {
        // PermissionActivity is never tracked.
        if (activity.getClass() == PermissionUtils.PermissionActivity.class) {
            return;
        }
        // The stack never holds duplicates. An existing entry is moved to the tail only when it is
        // not already last.
        if (activityStack.contains(activity)) {
            if (!activityStack.getLast().equals(activity)) {
                activityStack.remove(activity);
                activityStack.addLast(activity);
            }
        } else {
            activityStack.addLast(activity);
        }
    }
}
