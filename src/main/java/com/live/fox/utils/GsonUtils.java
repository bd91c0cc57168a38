/*
 * Wraps one shared Gson instance that turns objects into JSON and turns JSON back into objects,
 * lists or generic types.
 */
package com.live.fox.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

public final class GsonUtils {

    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static String toJson(Object src) {
        return GSON.toJson(src);
    }

    /** A JSON array read through its array class, e.g. (json, Advert[].class); null or "" gives an empty list. */
    public static <T> ArrayList<T> fromJsonList(String json, Class<T[]> arrayClass) {
        if (StringUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        T[] items = GSON.fromJson(json, arrayClass);
        // Gson gives null for the JSON literal null. The array is copied into an ArrayList so that
        // callers can add or remove items.
        return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
    }

    public static Object fromJsonType(String json, Type type) {
        // The caller must cast the result to the type it passed in.
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson2(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
