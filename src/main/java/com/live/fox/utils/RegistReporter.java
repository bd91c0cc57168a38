/*
 * Singleton that reports a registration outcome as an analytics event, carrying the uid parsed
 * from the JSON result.
 */
package com.live.fox.utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.options.AnalyticsSdk;
import app.config.AppConfig;

public class RegistReporter {

    private static RegistReporter instance = new RegistReporter();

    public static RegistReporter getInstance() {
        return instance;
    }
    private RegistReporter() {
    }

    public void reportRegist(boolean isRegistSuccess, String registResult) {
        try {
            // The event is sent only outside debug builds and when the result has a non-empty uid.
            // Success maps to 200 and failure to 100. Malformed or null JSON is printed and
            // dropped.
            JSONObject object = new JSONObject(registResult);
            String uid = object.optString("uid", "");
            if (!AppConfig.isDebug && !StringUtils.isEmpty(uid)) {
                Map<String, String> custom = new HashMap<>();
                custom.put("uid", uid);
                AnalyticsSdk.reportEvent("regist", isRegistSuccess ? 200L : 100L, custom);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
