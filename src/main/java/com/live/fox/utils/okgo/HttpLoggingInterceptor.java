/*
 * An OkHttp interceptor that logs each call as two entries through LogUtils: one before the
 * request goes on down the chain and one when the answer comes back. While the interceptor is
 * disabled, or at level NONE, nothing is logged and the call passes straight through. NONE is the
 * level until setPrintLevel is called. HEADERS adds the headers, and BODY adds the headers and
 * both bodies.
 */
package com.live.fox.utils.okgo;

import com.live.fox.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs each request and its answer under a tag, when enabled: the line (method, URL, status,
 * time), plus headers and bodies as the print level asks.
 */
public class HttpLoggingInterceptor implements Interceptor {
    public enum Level {NONE, BASIC, HEADERS, BODY}

    private final String tag;
    private final boolean enabled;
    private Level printLevel = Level.NONE;

    public HttpLoggingInterceptor(String tag, boolean enabled) {
        this.tag = tag;
        this.enabled = enabled;
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!enabled || printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        boolean headers = printLevel == Level.HEADERS || printLevel == Level.BODY;
        boolean bodies = printLevel == Level.BODY;
        StringBuilder out = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (headers) {
            out.append('\n').append(request.headers());
        }
        if (bodies && request.body() != null) {
            Buffer buffer = new Buffer();
            // The body is copied into a separate buffer for the log text; the request that goes on
            // is the same object.
            request.body().writeTo(buffer);
            out.append('\n').append(buffer.readUtf8());
        }
        LogUtils.log(tag, out.toString());
        // The time covers only the rest of the chain, not the request logging; 1,500,000 ns shows
        // as "1ms".
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        StringBuilder in = new StringBuilder("<-- ").append(response.code()).append(' ').append(request.url())
                .append(" (").append((System.nanoTime() - start) / 1_000_000).append("ms)");
        if (headers) {
            in.append('\n').append(response.headers());
        }
        ResponseBody body = response.body();
        if (bodies && body != null) {
            MediaType type = body.contentType();
            String text = body.string();
            in.append('\n').append(text);
            // string() reads the whole body and closes it, so a new body is built from the same
            // text and media type for the caller to read.
            response = response.newBuilder().body(ResponseBody.create(text, type)).build();
        }
        LogUtils.log(tag, in.toString());
        return response;
    }
}
