/*
 * Gives one shared instance through an enum holder and offers a static call that reports install
 * details. initSdk and refreshSdk both only call UserManager's getUser and ignore the context.
 * installSource sends the install and update times, the first-launch flag and the channel, and
 * sets a preferences flag when the response has code 200 and non-null data.
 */
package app.startup;

import android.content.Context;

import com.live.fox.common.HttpCallback;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.SpUtils;

import api.client.PromotionApi;

import app.user.EventTracker;
import app.user.UserManager;

public class StartupManager {

    private StartupManager() {}

    public static StartupManager getInstance() {
        return SingletonHolder.instanceOf(SingletonHolder.SINGLETON);
    }

    /**
     * The enum constant creates the instance once, when the JVM initializes the enum class on
     * first use.
     */
    private enum SingletonHolder {
        SINGLETON;

        private final StartupManager instance = new StartupManager();

        static StartupManager instanceOf(SingletonHolder holder) {
            return holder.getInstance();
        }

        private StartupManager getInstance() {
            return instance;
        }
    }

    /**
     * @param context 上下文参数
     */
    public void initSdk(Context context) {
        UserManager.getInstance().getUser();
    }

    /**
     * @param context 上下文参数
     */
    public void refreshSdk(Context context) {
        UserManager.getInstance().getUser();
    }

    // 发送启动参数
    public static void installSource() {
        // The first argument is sent as an empty string; when the code is not 200 or data is null,
        // nothing is stored.
        PromotionApi.getInstance().reportInstall(
                "", EventTracker.getInstallTime(), EventTracker.getUpdateTime(), EventTracker.isFirstLaunch(),
                EventTracker.getChannel(), new HttpCallback<String>() {
                    @Override
                    public void onResult(int code, String msg, String data) {
                        if (code == 200){
                            if(data != null) {
                                LogUtils.info("installSource data->" + data);
                                SpUtils.getDefault().putBoolean3("install_Source_key", true);
                            }
                        }
                    }
                }
        );
    }
}
