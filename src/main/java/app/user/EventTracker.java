/*
 * Static getters and setters over one private preferences file, where each key is read when needed
 * with a fixed default, plus one in-memory field for the server. Writes go through apply, so they
 * are visible in memory at once and reach disk later. getBaseUrl is the only method that combines
 * sources: it prefers the picked server and falls back to DomainConfig. The column lists are
 * stored as JSON text through Gson and read back the same way.
 */
package app.user;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.live.fox.data.entity.HomeColumn;
import com.live.fox.data.entity.LiveColumn;

import config.DomainConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Session and server settings: the current server (the base URL of every request), the token and
 * side code of the logged-in account, the sign key, the hosts and switches that baseInfo sends,
 * and the cached home/live columns. Kept in the "event_tracker" preferences, except the current
 * server, which the start sequence picks anew on every launch.
 */
public class EventTracker {
    private static final String PREFS = "event_tracker";
    /**
     * An empty string marks that no server has been picked; setCurrentServer never stores null
     * here.
     */
    private static String currentServer = "";

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, 0);
    }

    private static String get(String key, String def) {
        return prefs().getString(key, def);
    }

    private static void put(String key, String value) {
        // apply writes to disk asynchronously, but a read right after a put already sees the new
        // value.
        prefs().edit().putString(key, value).apply();
    }

    private static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** Until the start sequence picks a server, the configured base URL (DomainConfig). */
    public static String getBaseUrl() {
        if (currentServer.isEmpty()) {
            String configured = DomainConfig.getBaseUrl();
            // A null from DomainConfig becomes an empty string, so callers never get null.
            return configured == null ? "" : configured;
        }
        return currentServer;
    }

    public static void setCurrentServer(String server) {
        // Passing null or "" returns getBaseUrl to the DomainConfig fallback.
        currentServer = server == null ? "" : server;
    }

    public static String getToken() {
        return get("token", "");
    }

    public static void setToken(String token) {
        put("token", token);
    }

    public static String getSideCode() {
        // Defaults when nothing is stored: side code "0", country "0", active true, and empty
        // strings elsewhere.
        return get("side_code", "0");
    }

    public static void setSideCode(String sideCode) {
        put("side_code", sideCode);
    }

    /** The key that signs requests (X-Sign, sign); baseInfo hands it to setSignKey. */
    public static String getSignSalt() {
        return get("sign_key", "");
    }

    public static void setSignKey(String signKey) {
        put("sign_key", signKey);
    }

    public static String getInviteCode() {
        return get("invite_code", "");
    }

    public static String getChannel() {
        return get("channel", "");
    }

    public static String getChannelCode() {
        return get("channel_code", "");
    }

    /** "0" or "1", as picked in the country code dialog. */
    public static void setCountryType(String countryType) {
        put("country_type", countryType);
    }

    /**
     * Reads the same country_type key that setCountryType writes.
     */
    public static String getCountryCode() {
        return get("country_type", "0");
    }

    public static boolean isActive() {
        // An account counts as active until setActive(false) is stored.
        return prefs().getBoolean("active", true);
    }

    public static void setActive(boolean active) {
        put("active", active);
    }

    public static void setShareUrl(String url) {
        put("share_url", url);
    }

    public static void setDomain(String domain) {
        put("domain", domain);
    }

    public static void setDomainTwo(String domain) {
        put("domain_two", domain);
    }

    public static void setGameStart(boolean on) {
        put("game_start", on);
    }

    public static void setCpStart(boolean on) {
        put("cp_start", on);
    }

    public static void setCpButton(boolean on) {
        put("cp_button", on);
    }

    public static void setLotterySwitch(boolean on) {
        put("lottery_switch", on);
    }

    /** AppsFlyer's media source and id: this build has no AppsFlyer, so both are empty. */
    public static String getAfPid() {
        return "";
    }

    public static String getAppsFlyerId() {
        return "";
    }

    public static long getInstallTime() {
        // Returns 0 when the package lookup fails; packageInfo is queried twice in each call.
        return packageInfo() == null ? 0L : packageInfo().firstInstallTime;
    }

    public static long getUpdateTime() {
        return packageInfo() == null ? 0L : packageInfo().lastUpdateTime;
    }

    /** True until it has been read once on this install. */
    public static boolean isFirstLaunch() {
        // The flag is written false on every call, so only the first read after install returns
        // true, and a second call in the same run already sees false.
        boolean first = prefs().getBoolean("first_launch", true);
        put("first_launch", false);
        return first;
    }

    private static PackageInfo packageInfo() {
        try {
            // Any failure of the lookup, not only a missing package, yields null.
            return Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static List<LiveColumn> getDefaultColumns() {
        // With nothing stored, "[]" gives an empty list; a stored "null", which saveColumns(null)
        // writes, parses to null and also becomes an empty list.
        List<LiveColumn> list = new Gson().fromJson(get("live_columns", "[]"), new TypeToken<List<LiveColumn>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static void saveColumns(List<LiveColumn> columns) {
        put("live_columns", new Gson().toJson(columns));
    }

    public static List<HomeColumn> getHomeColumns() {
        // Same fallback as getDefaultColumns: missing or null JSON yields a new empty list.
        List<HomeColumn> list = new Gson().fromJson(get("home_columns", "[]"), new TypeToken<List<HomeColumn>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static void saveHomeColumns(List<HomeColumn> columns) {
        put("home_columns", new Gson().toJson(columns));
    }

    // Called on a non-200 answer to the user's info (the same spot where the dragon-tiger and
    // bull-bull screens reset the account and the login page logs out): the user is logged out.
    public static void track() {
        UserManager.getInstance().logout();
    }

    public static void trackEvent() {
        // The same logout as track, under another name.
        track();
    }

    public static void onRequestFailed() {
        // Also just logs the user out through track.
        track();
    }
}
