/*
 * Stores search history, country codes and PK config as Gson JSON strings, and a show flag as a
 * boolean, in the default MMKV instance under the public keys below. Each save encodes then calls
 * async; each read falls back to an empty list or default values when nothing usable is stored.
 */
package com.live.fox.utils;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.live.fox.data.entity.Anchor;
import com.live.fox.data.entity.CountryInfoResultEntity;
import com.live.fox.data.entity.PkConfig;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class SearchCacheStore {

    /**
     * Keys are mutable static fields; changing one points later reads and writes at a different
     * entry.
     */
    public static String searchHistoryKey = "search_history";
    public static String countryCodeKey = "country_code";
    public static String pkConfigKey = "pkconfig";
    public static String isShowKey = "isShow";

    public static void saveSearchHistory(List<Anchor> values) {
        MMKV kv = MMKV.defaultMMKV();
        String jsonStr = GsonUtils.toJson(values);
        kv.encode(searchHistoryKey, jsonStr);
        // async lets MMKV write the data back to its file without blocking the caller.
        kv.async();
    }

    public static List<CountryInfoResultEntity> getCountryCodes() {
        MMKV kv = MMKV.defaultMMKV();
        String jsonStr = kv.decodeString(countryCodeKey);
        if (TextUtils.isEmpty(jsonStr)) {
            return new ArrayList<CountryInfoResultEntity>();
        }
        try {
            // The anonymous TypeToken subclass keeps the generic List element type, so Gson builds
            // CountryInfoResultEntity objects rather than plain maps.
            java.lang.reflect.Type type = new TypeToken<List<CountryInfoResultEntity>>() {
            }.getType();
            return (List<CountryInfoResultEntity>) GsonUtils.fromJsonType(jsonStr, type);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static void saveCountryCodes(List<CountryInfoResultEntity> values) {
        MMKV kv = MMKV.defaultMMKV();
        String jsonStr = GsonUtils.toJson(values);
        kv.encode(countryCodeKey, jsonStr);
        kv.async();
    }

    public static List<Anchor> getSearchHistory() {
        MMKV kv = MMKV.defaultMMKV();
        String jsonStr = kv.decodeString(searchHistoryKey);
        if (TextUtils.isEmpty(jsonStr)) {
            return new ArrayList<Anchor>();
        }
        try {
            java.lang.reflect.Type type = new TypeToken<List<Anchor>>() {
            }.getType();
            // Any parse failure is printed and turns into an empty list, so callers never see the
            // exception.
            return (List<Anchor>) GsonUtils.fromJsonType(jsonStr, type);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static void savePkConfig(PkConfig config) {
        MMKV kv = MMKV.defaultMMKV();
        String jsonStr = GsonUtils.toJson(config);
        kv.encode(pkConfigKey, jsonStr);
        kv.async();
    }

    public static PkConfig getPkConfig() {
        MMKV kv = MMKV.defaultMMKV();
        String jsonStr = kv.decodeString(pkConfigKey);
        PkConfig pkConfig = GsonUtils.fromJson2(jsonStr, PkConfig.class);
        // The default object is returned without being saved, so each read with no stored config
        // builds a new one.
        if (pkConfig == null) {
            pkConfig = new PkConfig();
            pkConfig.setPkLiveTime(300);//默认 300秒
            pkConfig.setPkPunishSecondsTime(180);//默认 180秒
        }
        return pkConfig;
    }

    public static void saveShowEnabled(Boolean value) {
        MMKV kv = MMKV.defaultMMKV();
        // value is unboxed here, so it must not be null.
        kv.encode(isShowKey, value.booleanValue());
        kv.async();
    }

    public static Boolean isShowEnabled() {
        MMKV kv = MMKV.defaultMMKV();
        // An absent key reads as true.
        return kv.decodeBool(isShowKey, true);
    }
}
