/*
 * Turns each OkGo string answer into a single (code, msg, data) delivery. onSuccess parses the
 * body as the envelope and converts data to the type the subclass names. onError maps a transport
 * or HTTP failure onto the same delivery with null data. The data type is found by reflection over
 * the subclass chain, so only a subclass that fixes T, often an anonymous one, gets Gson
 * conversion; otherwise data arrives as text.
 */
package com.live.fox.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import network.HttpResponse;

/**
 * Callback for the app's requests. The server answers the envelope {code, msg, data}; code 200 is
 * success. The envelope is handed on as (code, msg, data) on the main thread, with data parsed by
 * Gson into T. With T = String (or a raw callback) data is given as its JSON text, or as the text
 * itself when data is a JSON string.
 * Subclasses override one of onSuccess, onResult or onResponse: onSuccess calls onResult, which
 * calls onResponse. A failed request (no answer, HTTP error, unreadable body) is delivered the same
 * way with a code other than 200 and null data, after onError.
 */
public abstract class HttpCallback<T> extends StringCallback implements callback.ResultCallback {
    /** No HTTP answer arrived (connection refused, timeout, cancelled). */
    public static final int CODE_NETWORK = -1;
    /** An answer arrived but it is not the JSON envelope. */
    public static final int CODE_PARSE = -2;

    /**
     * Used only in the warning lines logged for unreadable answers; empty by default.
     */
    private String tag = "";
    private String requestType = "";

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    @Override
    public void onSuccess(Response<String> response) {
        String body = response.body();
        JsonObject envelope;
        try {
            // A null body is parsed as empty text, which yields JsonNull, so getAsJsonObject
            // throws and the answer is delivered as CODE_PARSE. A JSON array or plain text ends
            // the same way.
            envelope = JsonParser.parseString(body == null ? "" : body).getAsJsonObject();
        } catch (RuntimeException e) {
            android.util.Log.w("HttpCallback", tag + " " + requestType + ": not an envelope: " + body);
            onSuccess(CODE_PARSE, e.toString(), null);
            return;
        }
        // A missing or null code becomes CODE_PARSE while msg and data are still read; a missing
        // msg becomes the empty string. Example: {"code":200,"msg":"ok","data":{...}} gives (200,
        // "ok", the parsed data).
        int code = envelope.has("code") && !envelope.get("code").isJsonNull() ? envelope.get("code").getAsInt() : CODE_PARSE;
        String msg = envelope.has("msg") && !envelope.get("msg").isJsonNull() ? envelope.get("msg").getAsString() : "";
        T data;
        try {
            // A missing data key makes get return null, which parseData passes on as null data.
            // Data that Gson cannot map to T turns the whole answer into CODE_PARSE, with the
            // exception text as msg.
            data = parseData(envelope.get("data"));
        } catch (RuntimeException e) {
            android.util.Log.w("HttpCallback", tag + " " + requestType + ": data does not fit: " + body);
            onSuccess(CODE_PARSE, e.toString(), null);
            return;
        }
        // Data is parsed and passed on whatever the code, so a non-200 answer can still carry
        // data.
        onSuccess(code, msg, data);
    }

    @Override
    public void onError(Response<String> response) {
        HttpResponse<String> error = new HttpResponse<>(response.code(), response.message(), response.getException());
        // The HttpResponse hook runs before the delivery, so ApiCallback's onFailure and onError
        // strings arrive before onResponse sees the failure.
        onError(error);
        // A code of zero or less means no HTTP answer arrived and becomes CODE_NETWORK. For
        // example, a timeout gives (-1, the exception message, null), while an HTTP 500 keeps 500
        // as its code.
        int code = response.code() > 0 ? response.code() : CODE_NETWORK;
        String msg = response.getException() != null ? String.valueOf(response.getException().getMessage()) : String.valueOf(response.message());
        onSuccess(code, msg, null);
    }

    /** The failed request itself; the (code, msg, null) delivery follows. */
    public void onError(HttpResponse<String> response) {
    }

    public void onSuccess(int code, String msg, T data) {
        onResult(code, msg, data);
    }

    public void onResult(int code, String msg, T data) {
        onResponse(code, msg, data);
    }

    public void onResponse(int code, String msg, T data) {
    }

    @SuppressWarnings("unchecked")
    private T parseData(JsonElement data) {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        Type type = dataType();
        // Without a usable T, or with T as String or Object, a string primitive is unwrapped and
        // anything else keeps its JSON text: "data":"abc" gives abc, "data":5 gives "5", and
        // "data":{"a":1} gives {"a":1}.
        if (type == null || type == String.class || type == Object.class) {
            return (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        // A ParameterizedType such as List<Foo> is passed whole, so Gson builds the nested type.
        return new Gson().fromJson(data, type);
    }

    /** T as the nearest subclass that names it gives it (ApiCallback<T> passes it on), or null when none does. */
    private Type dataType() {
        // Walks up from the runtime class to HttpCallback and takes the first type argument of the
        // first parameterized superclass whose argument is a concrete type; type variables are
        // skipped. For new HttpCallback<GameResultEntity>() {}, the anonymous class's superclass
        // gives GameResultEntity. For class MyCb<T> extends HttpCallback<T> used as new
        // MyCb<Foo>(), only a type variable is found, so the result is null.
        for (Class<?> c = getClass(); c != null && c != HttpCallback.class; c = c.getSuperclass()) {
            if (c.getGenericSuperclass() instanceof ParameterizedType) {
                Type t = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
                if (t instanceof Class || t instanceof ParameterizedType) return t;
            }
        }
        return null;
    }

    // Actions of the dialogs shown for a request's outcome: each closes its dialog.
    public static void handleActivityAction(Activity activity, View view, Dialog dialog) {
        dialog.dismiss();
    }

    public static void handleActivityPickA(Activity activity, View view, Dialog dialog) {
        dialog.dismiss();
    }

    public static void handleActivityPickB(Activity activity, View view, Dialog dialog) {
        dialog.dismiss();
    }

    public static void handleActivityPickC(Activity activity, View view, Dialog dialog) {
        dialog.dismiss();
    }

    public static void handleViewShowAction(View view, Dialog dialog) {
        dialog.dismiss();
    }

    public static void handleViewBindAction(View view, Dialog dialog) {
        dialog.dismiss();
    }

    public static void handleViewDetailAction(View view, Dialog dialog) {
        dialog.dismiss();
    }

    public static void handleDefaultAction(View view, Dialog dialog) {
        dialog.dismiss();
    }
}
