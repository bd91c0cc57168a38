package app.state;

import com.live.fox.data.entity.Anchor;
import com.live.fox.utils.ActivityUtils;
import com.tencent.rtmp.TXLivePlayer;

import app.config.AppConfig;

import java.io.File;

/**
 * Holds copies of config values and mutable playback state. Every non-final field is shared across
 * the process.
 */
public class AppConstants {

    public static final boolean isTestEnv = AppConfig.isTestEnv;
    public static final boolean isLogEnabled = AppConfig.isLogEnabled;

    public static final int playerType;

    static {
        // the flag is read, the player type itself comes straight from the config
        AppConfig.playerFlag.booleanValue();
        playerType = AppConfig.playerType;
    }

    public static Anchor currentAnchor;
    public static TXLivePlayer livePlayer;
    public static TXLivePlayer backupPlayer;
    public static String aboutAppKey = "about app rul key";

    public static boolean isMuted = false;
    public static boolean isLiving = false;
    public static boolean isPaused = false;
    public static boolean isReconnecting = false;
    /** Set while the image picker is open. */
    public static boolean isImagePicking = false;
    /** Set while a screen is being started from another one. */
    public static boolean launchingActivity = false;
    public static boolean proxyPageOpened = false;

    /**
     * 30000 ms is 30 seconds.
     */
    public static long reconnectIntervalMs = 30000L;
    public static long maxRetryCount = 2L;
    /**
     * This runs at class load, so ActivityUtils must already hold the application. The path always
     * ends with a separator.
     */
    public static final String pandaLiveDir = ActivityUtils.getApplication().getExternalFilesDir(null) + File.separator + "PandaLive" + File.separator;
}
