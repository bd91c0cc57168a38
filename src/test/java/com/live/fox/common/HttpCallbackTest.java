/*
 * Feeds HttpCallback hand-made OkGo responses and records every callback argument into one list in
 * call order, so each test compares the whole sequence at once. A code-200 body is parsed into the
 * callback's type argument, and a String type gets the data's raw JSON. Error codes, network
 * errors and unparseable bodies arrive as codes. A plain Application keeps CommonApp's start-up
 * out of these tests.
 */
package com.live.fox.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.live.fox.data.entity.HomeColumn;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The envelope rules: typed data on 200, the server's code and msg otherwise, failures as codes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpCallbackTest {
    private final List<Object> got = new ArrayList<>();

    /**
     * Adds three entries per call, so the n-th result sits at positions 3n to 3n+2 of got.
     */
    private <T> void record(int code, String msg, T data) {
        got.add(code);
        got.add(msg);
        got.add(data);
    }

    @Test
    public void envelopeIsParsedIntoTheCallbacksType() {
        // The three callbacks override onResponse, onResult and onSuccess in turn, and each
        // receives the parsed envelope.
        new HttpCallback<List<HomeColumn>>() {
            @Override
            public void onResponse(int code, String msg, List<HomeColumn> data) {
                // Joins the second column's name and type, "b" and 2 giving "b2", which shows the
                // list was parsed into HomeColumn objects.
                record(code, msg, data.get(1).getName() + data.get(1).getType());
            }
        }.onSuccess(Response.success("{\"code\":200,\"msg\":\"ok\",\"data\":[{\"name\":\"a\",\"type\":1},{\"name\":\"b\",\"type\":2}]}", null, null));
        new HttpCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                record(code, msg, data);
            }
        }.onSuccess(Response.success("{\"code\":200,\"msg\":\"\",\"data\":{\"uid\":7}}", null, null));
        // A body without msg gives the callback an empty string, not null.
        new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                record(code, msg, data);
            }
        }.onSuccess(Response.success("{\"code\":200,\"data\":\"1\"}", null, null));
        assertEquals(List.of(200, "ok", "b2", 200, "", "{\"uid\":7}", 200, "", "1"), got);
    }

    @Test
    public void errorCodesAndFailuresReachTheCallback() {
        HttpCallback<List<HomeColumn>> callback = new ApiCallback<List<HomeColumn>>() {
            @Override
            public void onResult(int code, String msg, List<HomeColumn> data) {
                record(code, msg, data);
            }

            @Override
            public void onFailure(String errText) {
                got.add("failure " + errText);
            }
        };
        callback.onSuccess(Response.success("{\"code\":2008,\"msg\":\"token invalid\",\"data\":null}", null, null));
        // A network error reaches onFailure with the exception's message, then onResult with
        // CODE_NETWORK, that message and null.
        callback.onError(Response.<String>error(new IOException("refused"), null, null));
        // HTML is not JSON, so the code is CODE_PARSE; its message at index 8 is left unchecked,
        // and its data at index 9 is null.
        callback.onSuccess(Response.success("<html>bad gateway</html>", null, null));
        assertEquals(Arrays.asList(2008, "token invalid", null, "failure refused", HttpCallback.CODE_NETWORK, "refused", null,
                HttpCallback.CODE_PARSE), got.subList(0, 8));
        assertNull(got.get(9));
    }
}
