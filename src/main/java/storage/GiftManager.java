/*
 * An eager singleton. The user JSON lives in the private "user" preferences file. The gift list
 * lives only in memory and is lost when the process ends.
 */
package storage;

import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.live.fox.data.entity.Gift;

import java.util.ArrayList;
import java.util.List;

/** Keeps the logged-in user's JSON (as the server sent it) across launches, and the gift list once loaded. */
public class GiftManager {
    private static final GiftManager instance = new GiftManager();
    private static final String KEY_USER = "user_json";
    private final List<Gift> giftList = new ArrayList<>();

    public static GiftManager getInstance() {
        return instance;
    }

    public String getUserJson() {
        // An empty string when nothing was saved or after clearUser.
        return prefs().getString(KEY_USER, "");
    }

    public void saveUserJson(String json) {
        // apply writes to disk in the background, and the new value can be read at once.
        prefs().edit().putString(KEY_USER, json).apply();
    }

    public void clearUser() {
        prefs().edit().remove(KEY_USER).apply();
    }

    public List<Gift> getGiftList() {
        // The live list, not a copy.
        return giftList;
    }

    public void setGiftList(List<Gift> gifts) {
        giftList.clear();
        giftList.addAll(gifts);
    }

    private SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE.
        return Utils.getApp().getSharedPreferences("user", 0);
    }
}
