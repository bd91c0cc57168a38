/*
 * A single eagerly created instance reached through getInstance; clear passes the user_config
 * preferences to SpUtils' clear2.
 */
package app.user;

import com.live.fox.utils.SpUtils;

/**
 * The settings kept for the signed-in user during one run of the app (the "user_config"
 * preferences). The start sequence clears them before the main screen opens.
 */
public class UserConfigManager {
    private static final UserConfigManager INSTANCE = new UserConfigManager();

    public static UserConfigManager getInstance() {
        return INSTANCE;
    }

    public void clear() {
        SpUtils.getInstance("user_config").clear2();
    }
}
