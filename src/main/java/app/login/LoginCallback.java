/*
 * Abstract login callback that holds an l_2 reference and declares hooks for success with a
 * Bundle, cancellation, and error, each given a DoubleHasher.
 */
package app.login;

import android.os.Bundle;

import app.hash.DoubleHasher;

import com.facebook.FacebookException;
import com.facebook.l_2;

public abstract class LoginCallback {

    private final l_2<?> callback;

    public LoginCallback(l_2<?> callback) {
        this.callback = callback;
    }

    public abstract void onSuccess(DoubleHasher request, Bundle values);

    public abstract void onCancel(DoubleHasher request);

    public abstract void onError(DoubleHasher request, FacebookException error);
}
