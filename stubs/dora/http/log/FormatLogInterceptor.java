// Part of the dora stand-in (dora.http.log.FormatLogInterceptor): an OkHttp interceptor that logs each
// call's method, url, status, time and (text) body.
package dora.http.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class FormatLogInterceptor implements Interceptor {
    private static final String TAG = "FormatLog";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long ms = (System.nanoTime() - start) / 1_000_000;
        Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code() + " (" + ms + " ms)\n"
                + response.peekBody(64 * 1024).string());
        return response;
    }
}
