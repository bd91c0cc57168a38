/*
 * Keeps the signed-in user in one process-wide static field, filled lazily from the JSON stored by
 * GiftManager and replaced or cleared by saveUser and logout. Most checks call getUser first so
 * the cache is loaded from storage before currentUser is read. saveUser also signs the user in to
 * MessageCenter, and requireLogin opens the login screen when no user is found.
 */
package app.user;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.live.fox.data.entity.User;
import com.live.fox.ui.login.LoginModeSelActivity;

import storage.GiftManager;

public class UserManager {
    /**
     * Shared by every caller; null means either not yet loaded or signed out.
     */
    private static User currentUser;

    /**
     * The enum constant is created once by the class loader on first use, giving one instance
     * without explicit locking.
     */
    private enum SingletonHolder {

        SINGLE_USER;
        private final UserManager appUserManger = new UserManager();

        public UserManager getUserManger() {
            return appUserManger;
        }
    }

    private UserManager() {
    }

    public static UserManager getInstance() {
        return UserManager.SingletonHolder.SINGLE_USER.getUserManger();
    }

    public User getUser() {
        // Reads storage only while the cache is empty; an empty stored string leaves currentUser
        // null, so the next call tries again.
        if (currentUser == null) {
            String user = GiftManager.getInstance().getUserJson();
            if (!TextUtils.isEmpty(user)) {
                currentUser = new Gson().fromJson(user, User.class);
            }
        }
        return currentUser;
    }

    //更新获取用户信息
    public User refreshUser(boolean forceReload) {
        // Unlike getUser, this skips the empty-string check, and with forceReload true it replaces
        // a cached user even when one exists.
        if (forceReload || currentUser == null) {
            String user = GiftManager.getInstance().getUserJson();
            currentUser = new Gson().fromJson(user, User.class);
        }
        return currentUser;
    }

    //保存用户信息
    public void saveUser(String user) {
        // The cache is set before the JSON is persisted, so a read right after this call sees the
        // new user without reloading.
        currentUser = new Gson().fromJson(user, User.class);
        GiftManager.getInstance().saveUserJson(user);
        // A user who logs in during the session is signed in to IM as well.
        if (currentUser != null) {
            MessageCenter.getInstance().login(currentUser.getUid());
        }
    }

    //用户是否已认证、或审核成功
    public boolean isVerified() {
        User user = getUser();
        // Verified only when the auth status is exactly the string "2".
        return user != null && TextUtils.equals("2", currentUser.getAuthStatus());
    }

    //用户是否有Token
    public boolean hasToken() {
        String token = EventTracker.getToken();
        return !TextUtils.isEmpty(token);
    }

    //用户是否有登录
    public boolean isLoggedIn() {
        // Called only to load the cache; its return value is ignored.
        getUser();
        return currentUser != null;
    }

    //要求登录
    public boolean requireLogin(Context context) {
        getUser();
        if (currentUser == null) {
            LoginModeSelActivity.start(context);
        }
        return currentUser != null;
    }

    //用户房间管理权限
    public boolean canManage() {
        getUser();
        if (currentUser == null) return false;
        // Only the value 1 grants management rights; any other number gives false.
        return currentUser.manage == 1;
    }

    /**
     * True both when nobody is signed in and when the user's phone is null or empty.
     */
    public boolean isPhoneMissing() {
        getUser();
        if (currentUser != null) {
            if (TextUtils.isEmpty(currentUser.getPhone())) {
                return true;
            }
        } else {
            return true;
        }

        return false;
    }

    //用户退出
    public void logout() {
        // Clearing the cache alone would not last, since getUser would reload it from storage;
        // clearing storage too keeps later checks signed out.
        currentUser = null;
        GiftManager.getInstance().clearUser();
    }
}
