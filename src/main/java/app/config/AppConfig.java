/*
 * Holds build-wide switches as static constants read directly by the rest of the app; nothing here
 * changes at run time.
 */
package app.config;

/**
 * The build's switches (what a build flavour would set). This build: the full feature set, logged-in
 * flows on, no restricted (review) mode, release behaviour with logging kept on.
 */
public class AppConfig {
    /**
     * The primitive switches are compile-time constants, so Java inlines them into the classes
     * that read them, and changing one needs those classes rebuilt.
     */
    public static final boolean isRelease = true;
    public static final boolean isDebug = false;
    public static final boolean isTestEnv = false;
    public static final boolean isLogEnabled = true;
    public static final boolean isAnalyticsOff = false;

    /** Restricted (review) mode hides menu entries until unlocked. */
    public static final boolean restrictedMode = false;
    public static final boolean extraFeatures = true;
    /** Whether /config/app/base/show (the free-user lock) is asked at all. */
    public static final boolean featureEnabled = true;
    public static final boolean loggedIn = true;
    public static final boolean rankEntryEnabled = true;
    public static final boolean lotteryEnabled = true;

    /** 3 marks the game edition (header P-G: G); this is the live edition. */
    public static final int appType = 1;
    /**
     * The os value sent with every request (header and common params), and the edition's switch for
     * the anchor tools: 1 hides the Me tab's live profit and anchor details rows (MineFragment),
     * anything else shows them. This build shows them.
     */
    public static final int playerType = 2;
    /**
     * Boxed, so unlike the primitive switches this is not a compile-time constant and is read at
     * run time.
     */
    public static final Boolean playerFlag = Boolean.TRUE;

    /** 1: binding a phone is asked for (weixin bind dialog, phone verify entry, withdraw). */
    public static final int weixinBindMode = 0;
    public static final int phoneVerifySwitch = 1;
    /**
     * Boxed like playerFlag, so it is read at run time rather than inlined.
     */
    public static final Integer withdrawType = 0;
    public static final int bindType = 0;
}
