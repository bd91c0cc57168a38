package storage;

import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** Keeps the logged-in user's JSON (as the server sent it) across launches. */
public class GiftManager {
    private static final GiftManager instance = new GiftManager();
    private static final String KEY_USER = "user_json";

    public static GiftManager getInstance() {
        return instance;
    }

    public String getUserJson() {
        return prefs().getString(KEY_USER, "");
    }

    public void saveUserJson(String json) {
        prefs().edit().putString(KEY_USER, json).apply();
    }

    public void clearUser() {
        prefs().edit().remove(KEY_USER).apply();
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("user", 0);
    }
}
