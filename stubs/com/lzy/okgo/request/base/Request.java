// Stand-in for OkGo 3's request base (com.lzy.okgo.request.base.Request): url, tag, headers and an
// asynchronous execute through OkHttp whose results are delivered on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final HttpHeaders headers = new HttpHeaders();

    /**
     * Unlike OkGo's constructor, this one adds no common headers, Accept-Language or User-Agent.
     */
    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    /** Sets the method and, for requests that have one, the body. */
    protected abstract void method(okhttp3.Request.Builder builder);

    public void execute(Callback<T> callback) {
        OkGo okGo = OkGo.getInstance();
        Handler main = okGo.getDelivery();
        main.post(() -> callback.onStart(this));
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        method(builder);
        okGo.getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            private int retries = okGo.getRetryCount();

            @Override
            public void onFailure(Call call, IOException e) {
                // Any IOException is retried here while retries last, unlike OkGo, which retries
                // only a SocketTimeoutException.
                if (!call.isCanceled() && retries-- > 0) {
                    call.clone().enqueue(this);
                    return;
                }
                deliver(Response.error(e, call, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                // Every non-2xx status is an error here, unlike OkGo, which fails only 404 and 5xx
                // and passes other codes to convertResponse.
                if (!response.isSuccessful()) {
                    deliver(Response.error(new IOException("HTTP " + response.code()), call, response));
                    return;
                }
                try {
                    deliver(Response.success(callback.convertResponse(response), call, response));
                } catch (Throwable e) {
                    deliver(Response.error(e, call, response));
                } finally {
                    response.close();
                }
            }

            private void deliver(Response<T> result) {
                main.post(() -> {
                    if (result.isSuccessful()) callback.onSuccess(result);
                    else callback.onError(result);
                    callback.onFinish();
                });
            }
        });
    }
}
