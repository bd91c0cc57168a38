/*
 * Shared OkHttp interceptor that hands every request chain to SplashPresenter.intercept and
 * returns its response; the private constructor leaves INSTANCE as the way to obtain it.
 */
package com.live.fox.ui;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class AppHttpInterceptor implements Interceptor {
    public static final AppHttpInterceptor INSTANCE = new AppHttpInterceptor();

    private AppHttpInterceptor() {
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return SplashPresenter.intercept(chain);
    }
}
