// Stand-in for OkGo 3's body request base (com.lzy.okgo.request.base.BodyRequest): a request with a body.
package com.lzy.okgo.request.base;

import okhttp3.RequestBody;

public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    protected RequestBody requestBody;

    public BodyRequest(String url) {
        super(url);
    }

    @SuppressWarnings("unchecked")
    public R upRequestBody(RequestBody body) {
        this.requestBody = body;
        return (R) this;
    }
}
