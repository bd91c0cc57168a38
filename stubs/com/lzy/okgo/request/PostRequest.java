// Stand-in for OkGo 3's POST request (com.lzy.okgo.request.PostRequest); without a body it posts an empty one.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

import okhttp3.RequestBody;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected void method(okhttp3.Request.Builder builder) {
        builder.post(requestBody != null ? requestBody : RequestBody.create(new byte[0], null));
    }
}
