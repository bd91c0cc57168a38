package com.live.fox.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Lint is suppressed because commit is chosen on purpose whenever isCommit is true.
 */
@SuppressLint("ApplySharedPref")
public final class SpUtils {

    private final SharedPreferences prefs;

    /**
     * Instances are keyed by preference file name and are only read or written under the SpUtils
     * class lock.
     */
    private static final androidx.collection.ArrayMap<String, SpUtils> instances = new androidx.collection.ArrayMap<>();

    /**
     * Private, so every instance comes from getInstance and the cache holds at most one per name.
     */
    private SpUtils(final String spName) {
        prefs = ActivityUtils.getApplication().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * Return the single {@link SpUtils} instance.
     *
     * @return the single {@link SpUtils} instance
     */
    public static SpUtils getDefault() {
        return getInstance("");
    }

    /**
     * Return the single {@link SpUtils} instance.
     *
     * @param spName The name of sp.
     * @return the single {@link SpUtils} instance
     */
    public static SpUtils getInstance(String spName) {
        // The lock makes check-then-create atomic, so concurrent callers with the same name
        // receive the same instance.
        synchronized (SpUtils.class) {
            // Null, empty and whitespace-only names all map to "spUtils", so getDefault shares
            // that file with them.
            if (isBlank(spName)) spName = "spUtils";
            SpUtils spUtils = instances.get(spName);
            if (spUtils == null) {
                spUtils = new SpUtils(spName);
                instances.put(spName, spUtils);
            }
            return spUtils;
        }
    }

    /**
     * Whitespace is judged by Character.isWhitespace, so tabs and newlines count as blank.
     */
    private static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }

        final int length = str.length();
        for (int i = 0; i < length; ++i) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Clear all preferences in sp.
     */
    public void clear2() {
        // Uses apply, which returns before the write reaches disk.
        clearCommit(false);
    }

    /**
     * Clear all preferences in sp.
     *
     * @param isCommit True to use {@link SharedPreferences.Editor#commit()},
     *                 false to use {@link SharedPreferences.Editor#apply()}
     */
    public void clearCommit(boolean isCommit) {
        if (isCommit) {
            // commit blocks until the write finishes; its success flag is ignored here.
            prefs.edit().clear().commit();
        } else {
            prefs.edit().clear().apply();
        }
    }

    /**
     * Return whether the sp contains the preference.
     *
     * @param key The key of sp.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public boolean contains(final String key) {
        return prefs.contains(key);
    }

    /**
     * Return the boolean value of sp.
     *
     * @param key The key of sp.
     * @return the value if sp exists or false otherwise
     */
    public boolean getBoolean(final String key) {
        return getBoolean(key, false);
    }

    /**
     * Return the boolean value of sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if the sp doesn't exist.
     * @return the value if sp exists or {@code defaultValue} otherwise
     */
    public boolean getBoolean(final String key, final boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Return the int value of sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if the sp doesn't exist.
     * @return the value if sp exists or {@code defaultValue} otherwise
     */
    public int getInt(final String key, final int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    /**
     * Return the long value of sp.
     *
     * @param key The key of sp.
     * @return the value if sp exists or -1 otherwise
     */
    public long getLong(final String key) {
        // The default of -1 cannot be told apart from a stored -1; use contains when that matters.
        return getLong(key, -1L);
    }

    /**
     * Return the long value of sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if the sp doesn't exist.
     * @return the value if sp exists or {@code defaultValue} otherwise
     */
    public long getLong(final String key, final long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    /**
     * Return the string value of sp.
     *
     * @param key The key of sp.
     * @return the value if sp exists or an empty string otherwise
     */
    public String getString(final String key) {
        // An absent key reads as an empty string, not null.
        return getString(key, "");
    }

    /**
     * Return the string value of sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if the sp doesn't exist.
     * @return the value if sp exists or {@code defaultValue} otherwise
     */
    public String getString(final String key, final String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * Put the int value in sp.
     *
     * @param key   The key of sp.
     * @param value The value of sp.
     */
    public void putInt3(final String key, final int value) {
        // Always uses apply.
        putInt2(key, value, false);
    }

    /**
     * Put the int value in sp.
     *
     * @param key      The key of sp.
     * @param value    The value of sp.
     * @param isCommit True to use {@link SharedPreferences.Editor#commit()},
     *                 false to use {@link SharedPreferences.Editor#apply()}
     */
    public void putInt2(final String key, final int value, final boolean isCommit) {
        if (isCommit) {
            prefs.edit().putInt(key, value).commit();
        } else {
            prefs.edit().putInt(key, value).apply();
        }
    }

    /**
     * Put the string value in sp.
     *
     * @param key   The key of sp.
     * @param value The value of sp.
     */
    public void putString3(final String key, final String value) {
        // Always uses apply.
        putString2(key, value, false);
    }

    /**
     * Put the string value in sp.
     *
     * @param key      The key of sp.
     * @param value    The value of sp.
     * @param isCommit True to use {@link SharedPreferences.Editor#commit()},
     *                 false to use {@link SharedPreferences.Editor#apply()}
     */
    public void putString2(final String key,
                           final String value,
                           final boolean isCommit) {
        if (isCommit) {
            prefs.edit().putString(key, value).commit();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    /**
     * Put the boolean value in sp.
     *
     * @param key   The key of sp.
     * @param value The value of sp.
     */
    public void putBoolean3(final String key, final boolean value) {
        // Always uses apply.
        putBoolean2(key, value, false);
    }

    /**
     * Put the boolean value in sp.
     *
     * @param key      The key of sp.
     * @param value    The value of sp.
     * @param isCommit True to use {@link SharedPreferences.Editor#commit()},
     *                 false to use {@link SharedPreferences.Editor#apply()}
     */
    public void putBoolean2(final String key,
                            final boolean value,
                            final boolean isCommit) {
        if (isCommit) {
            prefs.edit().putBoolean(key, value).commit();
        } else {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

}
