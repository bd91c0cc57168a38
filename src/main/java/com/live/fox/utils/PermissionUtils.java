/*
 * Reads the permissions requested in the app's own manifest once, when the class loads, and keeps
 * them in a static list. PermissionActivity's onCreate reaches its callback, permission list and
 * checks through the static accessors, each given the instance returned by getInstance. In order
 * it notifies the callback, stops if all permissions are already held on API 23 and later,
 * finishes when the list is empty, and otherwise asks for the list with request code 1. Its result
 * handler passes control to onResult and then finishes.
 */
package com.live.fox.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PermissionUtils {

    /**
     * Read once when the class loads, so ActivityUtils must already hold the application by then.
     */
    private static final List<String> permissions = getManifestPermissions();

    // Never assigned, so the accessors below always fail.
    private static PermissionUtils instance;

    static List getPermissions(PermissionUtils instance) {
        throw null;
    }

    static PermissionCallback getCallback(PermissionUtils instance) {
        throw null;
    }

    static void onResult(PermissionUtils utils, Activity activity) {
        throw null;
    }

    static boolean hasAllPermissions(PermissionUtils instance, Activity activity) {
        throw null;
    }

    static PermissionUtils getInstance() {
        return instance;
    }

    /**
     * Looks up this app's own package name, so the result is the manifest's requested permissions.
     */
    public static List<String> getManifestPermissions() {
        return getPackagePermissions(ActivityUtils.getApplication().getPackageName());
    }

    /**
     * On success the list is Arrays.asList over the package's array, so it has a fixed size. An
     * unknown package name prints the stack trace and gives an empty immutable list.
     */
    public static List<String> getPackagePermissions(String pkg) {
        final PackageManager pm = ActivityUtils.getApplication().getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(pkg, PackageManager.GET_PERMISSIONS);
            return Arrays.asList(pi.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * Called from PermissionActivity.onCreate before super.onCreate, with the new activity as the
     * argument.
     */
    public interface PermissionCallback {
        void onActivityCreate(Activity activity);
    }

    public static class PermissionActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // This runs before super.onCreate, so the callback sees the activity before its own
            // creation steps.
            if (getCallback(getInstance()) != null) {
                getCallback(getInstance()).onActivityCreate(this);
            }
            super.onCreate(savedInstanceState);
            // Runtime permissions exist only from API 23 (M). Below that the all-granted check is
            // skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (hasAllPermissions(getInstance(), this)) {
                    finish();
                    return;
                }
            }
            // A null list returns without finishing and without requesting anything.
            if(getPermissions(getInstance())==null){
                return;
            }
            int length = getPermissions(getInstance()).size();
            // An empty list has nothing to request, so the activity closes at once.
            if (length <= 0) {
                finish();
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The array is sized to the list length, and request code 1 is not checked when
                // the result comes back.
                requestPermissions((String[]) getPermissions(getInstance()).toArray(new String[length]), 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PermissionUtils.onResult(getInstance(), this);
            finish();
        }
    }

}
