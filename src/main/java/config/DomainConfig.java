/*
 * Both getters go through read: a system property that is set wins, then a stored preference, then
 * the fallback, which for the base URL is null.
 */
package config;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Where the app finds its backend: the config gateway (which answers the encrypted server list) and
 * the API base URL. Each is a setting in the "domain_config" preferences, and a system property of the
 * same name overrides it, so a run or a test can point the app at a local server.
 */
public final class DomainConfig {
    public static final String GATEWAY_URL = "config.gatewayUrl";
    public static final String BASE_URL = "config.baseUrl";
    private static final String DEFAULT_GATEWAY_URL = "https://config-gateway.example";

    private DomainConfig() {
    }

    /** The gateway's scheme and host, without a trailing slash. */
    public static String getGatewayUrl() {
        return read(GATEWAY_URL, DEFAULT_GATEWAY_URL);
    }

    /** The API base URL without a trailing slash, or null when none is set. */
    public static String getBaseUrl() {
        return read(BASE_URL, null);
    }

    private static String read(String key, String defaultValue) {
        // The property is checked on every call and never cached, so setting it later still takes
        // effect.
        String value = System.getProperty(key);
        if (value != null) {
            return value;
        }
        return Utils.getApp().getSharedPreferences("domain_config", Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
