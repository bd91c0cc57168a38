// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2.RxPermissions), not served, on the served
// RxJava 2: request() emits once, true only when every permission is granted now. No system dialog
// is shown; a permission is granted by the device (or a test) beforehand.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {
    private final Context context;

    public RxPermissions(FragmentActivity activity) {
        this.context = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        // This checks only the current grant state, while RxPermissions asks the user through the
        // system dialog for any permission not yet granted; an empty list gives true here.
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        });
    }
}
