/*
 * Overrides HttpCallback's HttpResponse error hook to turn a failure into a single message string.
 */
package com.live.fox.common;

import network.HttpResponse;

/**
 * An HttpCallback that also hears of a failed request as text: onFailure and onError get the
 * failure's message before the (code, msg, null) delivery.
 */
public abstract class ApiCallback<T> extends HttpCallback<T> {
    @Override
    public void onError(HttpResponse<String> response) {
        // Prefers the exception's message; String.valueOf turns a null message into the text
        // "null".
        String msg = response.getException() != null ? String.valueOf(response.getException().getMessage()) : String.valueOf(response.message());
        onFailure(msg);
        onError(msg);
    }

    public void onFailure(String errText) {
    }

    public void onError(String errMsg) {
    }
}
