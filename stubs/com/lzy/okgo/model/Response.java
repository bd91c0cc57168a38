// Stand-in for OkGo 3's result (com.lzy.okgo.model.Response): the converted body, or the failure.
package com.lzy.okgo.model;

import okhttp3.Call;

public class Response<T> {
    private final T body;
    private final Throwable exception;
    private final Call rawCall;
    private final okhttp3.Response rawResponse;

    private Response(T body, Throwable exception, Call rawCall, okhttp3.Response rawResponse) {
        this.body = body;
        this.exception = exception;
        this.rawCall = rawCall;
        this.rawResponse = rawResponse;
    }

    /**
     * Unlike OkGo's factories, neither of these takes an isFromCache flag.
     */
    public static <T> Response<T> success(T body, Call call, okhttp3.Response raw) {
        return new Response<>(body, null, call, raw);
    }

    public static <T> Response<T> error(Throwable e, Call call, okhttp3.Response raw) {
        return new Response<>(null, e, call, raw);
    }

    public T body() {
        return body;
    }

    /** HTTP status code, or -1 when no response arrived. */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Call getRawCall() {
        return rawCall;
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }
}
