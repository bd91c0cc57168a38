/*
 * Builds the shared OkHttp client that the OkGo library uses, and creates tagged GET and POST
 * requests through OkGo. init must run before anything else: it installs the client into OkGo and
 * keeps it for cancelTag. Each request carries the caller's tag, so cancelTag can drop all
 * requests with that tag together. appendParams separately adds a query string to a URL.
 */
package com.live.fox.utils.okgo;

import android.app.Application;
import android.text.TextUtils;

import com.live.fox.utils.AuthCrypto;
import com.live.fox.utils.LogUtils;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import app.state.AppStateHolder;
import com.lzy.okgo.OkGo;
import cookie.CookieJarImpl;
import cookiestore.DefaultCookieStore;

import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class OkGoHelper {
    /**
     * Set only by init and null until then, so cancelTag depends on init having run.
     */
    private OkHttpClient client;

    /**
     * The holder class delays creating the single instance until getInstance is first called, and
     * class loading makes that creation happen once across threads.
     */
    private static final class SingletonHolder {
        static final OkGoHelper instance = new OkGoHelper();
    }

    private OkGoHelper() {
    }

    public static OkGoHelper getInstance() {
        return SingletonHolder.instance;
    }

    public void cancelTag(String str) {
        OkGo.cancelTag(this.client, str);
    }

    /**
     * str is the tag that cancelTag matches and str2 is the URL; headers are attached only when
     * they are non-null.
     */
    public GetRequest<String> getRequest(String str, String str2, HttpHeaders httpHeaders) {
        GetRequest<String> getRequest = (GetRequest) OkGo.get(str2).tag(str);
        if (httpHeaders != null) {
            getRequest.headers(httpHeaders);
        }
        return getRequest;
    }

    public PostRequest<String> postRequest(String str, String str2, HttpHeaders httpHeaders, String str3) {
        PostRequest<String> postRequest = (PostRequest) OkGo.post(str2).tag(str);
        if (httpHeaders != null) {
            postRequest.headers(httpHeaders);
        }
        // A null or empty body leaves the POST without a request body; the raw parameters are
        // logged before any AuthCrypto step.
        if (!TextUtils.isEmpty(str3)) {
            LogUtils.logMessage("Request params：" + str3);
            try {
                // 开关打开时请求体先经 AuthCrypto 处理，否则按原文发送
                if (AppStateHolder.isGiftEnabled()) {
                    byte[] authEncryptedBody = AuthCrypto.buildAuthBody(str3.getBytes(StandardCharsets.UTF_8));
                    postRequest.upRequestBody(RequestBody.create(authEncryptedBody, MediaType.parse("application/json; charset=utf-8")));
                } else {
                    postRequest.upRequestBody(RequestBody.create(str3, MediaType.parse("application/json; charset=utf-8")));
                }
            } catch (Exception e) {
            }
        }
        return postRequest;
    }

    public void init(Application application, boolean z) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, read and write each time out after 30 seconds.
        builder.connectTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.cookieJar(new CookieJarImpl(new DefaultCookieStore()));
        // OkHttp may retry a failed connection on its own, while OkGo's own retry count is set to
        // 0 below.
        builder.retryOnConnectionFailure(true);
        builder.proxy(Proxy.NO_PROXY);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor("http", z);
        interceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(new okhttp3.logging.HttpLoggingInterceptor());
        builder.addInterceptor(interceptor);
        OkHttpClient build = builder.build();
        this.client = build;
        // NO_CACHE makes every request go to the network.
        OkGo.getInstance().init(application).setOkHttpClient(build).setCacheMode(CacheMode.NO_CACHE).setRetryCount(0);
    }

    /**
     * Example: "a/b" with the map {x=1, y=2} gives "a/b?x=1&y=2", with the pairs in the HashMap's
     * iteration order; an empty map gives "a/b?".
     */
    public String appendParams(String str, HashMap<String, Object> hashMap) {
        Set<String> keySet = hashMap.keySet();
        StringBuilder sb = new StringBuilder(str);
        if (!str.contains("?")) {
            sb.append("?");
        }
        Iterator<String> it2 = keySet.iterator();
        while (it2.hasNext()) {
            String next = it2.next();
            sb.append(next).append("=").append(hashMap.get(next));
            // The "&" goes only between pairs, so the result has no trailing separator.
            if (it2.hasNext()) {
                sb.append("&");
            }
        }
        return sb.toString();
    }
}
