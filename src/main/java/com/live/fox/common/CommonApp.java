/*
 * Application class that sets up app-wide services at startup and holds state shared by the
 * activities. onCreate applies a default Vietnamese locale when none was chosen, installs
 * multidex, stores the singleton, then initialises storage, networking and SDKs. Database, toast
 * style, image defaults and Fresco are set up on a background thread while the rest of startup
 * continues. A static block registers default pull-to-refresh header and footer factories before
 * any layout is built. topActivity and restartOnFinish are read by BaseActivity.finishWithRestart,
 * and getFloatView lazily creates the float view the activities share.
 */
package com.live.fox.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.webkit.WebView;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.FirebaseApp;
import com.live.fox.R;
import com.live.fox.data.entity.Letter;
import com.live.fox.data.entity.LetterList;
import com.live.fox.ui.view.refreshhead.MyClassicsHeader;
import com.live.fox.ui.windowmanager.FFloatView;
import com.live.fox.utils.ActivityUtils;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.MainThreadUtils;
import com.live.fox.utils.okgo.OkGoHelper;
import com.live.fox.vm.SecretInterceptor;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.TXLiveBase;
import com.yichen.androidktx.AndroidKTX;
import com.yichen.androidktx.okhttp.OkExt;

import app.state.AppConstants;
import app.options.AnalyticsSdk;
import app.config.AppConfig;
import app.im.ImManager;
import app.sdk.ThirdPartyInit;
import com.live.fox.utils.DensityUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

public class CommonApp extends MultiDexApplication {
    /**
     * Weak reference, so this holder does not keep a destroyed activity alive; readers must handle
     * a cleared reference.
     */
    public static WeakReference<Activity> topActivity;
    /**
     * When set, the next finishWithRestart starts the top activity again and clears this flag.
     */
    public static boolean restartOnFinish;
    /**
     * Set in onCreate; getInstance returns null before then.
     */
    private static CommonApp instance;
    String processName = null;
    public FFloatView floatView;
    public static boolean isInitialized;
    public static String channelName;
    public static PhoneStateListener phoneStateListener;
    public static TelephonyCallback telephonyCallback;

    public static void log(String msg) {
        logInternal(msg);
    }

    public static CommonApp getInstance() {
        return instance;
    }

    private String getProcessName(Context context) {
        if (context == null) {
            return null;
        } else {
            // Finds this process's name by matching its pid in the running-process list; null when
            // the list is missing or holds no match.
            ActivityManager manager = (ActivityManager) context.getSystemService("activity");
            if (manager.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                    if (processInfo.pid == android.os.Process.myPid()) {
                        return processInfo.processName;
                    }
                }
            }

            return null;
        }
    }

    private void initSdks() {
        AndroidKTX.INSTANCE.init(this, false, false, true, "Panda", "Panda");
        LogUtils.getConfig().setLogSwitch(false);
        OkExt.INSTANCE.interceptors(new SecretInterceptor());
    }

    private void initDatabase() {
        dora.db.Orm.init(this, (new dora.db.OrmConfig.Builder()).tables(LetterList.class, Letter.class).database("dblive").version(4).build());
    }

    private void initWebViewSuffix() {
        // From API 28, WebView data directories cannot be shared between processes, so the current
        // process gets a suffix of its own.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = this.getProcessName(this);
            if (processName != null && this.processName != processName) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

    }

    private static void logInternal(String msg) {
    }

    public FFloatView getFloatView() {
        // Created on first request with the application as context, then reused by every caller.
        if (this.floatView == null) {
            this.floatView = new FFloatView(instance);
        }

        return this.floatView;
    }

    public void initToastStyle() {
        MainThreadUtils.ignore(R.drawable.shape_black_tran_40_radius_20);
        MainThreadUtils.ignore(80, 0, DensityUtils.dp2px(this, 80.0F));
        MainThreadUtils.skip(-1);
    }

    public boolean isMainProcess() {
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        String mainProcessName = this.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (processInfos == null) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND, so this is true only while the
            // main process is in the foreground.
            if (info.processName.equals(mainProcessName) && info.importance == 100) {
                return true;
            }
        }

        return false;
    }

    public static boolean isAppReady = false;
    @Override
    public void onCreate() {

        super.onCreate();

        // Vietnamese is applied only when no language has been applied yet; a language already
        // chosen is left alone.
        if (!com.blankj.utilcode.util.LanguageUtils.isAppliedLanguage()) {
            com.blankj.utilcode.util.LanguageUtils.applyLanguage(new Locale("vi"));
        }
        MultiDex.install(this);
        // Set early so later setup code can call getInstance.
        instance = this;
        ActivityUtils.init(this);
        // MMKV must be initialised before any MMKV read or write.
        MMKV.initialize(this);
        initWebViewSuffix();
        initSdks();
        OkGoHelper.getInstance().init(this, AppConstants.isLogEnabled);


        // These steps run off the main thread and may still be running after onCreate returns, so
        // startup code that needs the database or Fresco can run before they are ready.
        new Thread(new Runnable() {
            @Override
            public void run() {

                CommonApp.this.initDatabase();
                CommonApp.this.initToastStyle();
                ImageLoader.defaultWidth = R.drawable.img_default;
                ImageLoader.defaultHeight = R.drawable.img_default;
                TXLiveBase.setConsoleEnabled(false);
                Fresco.initialize(CommonApp.this);
                // initSdks turned logging off; it is switched to the configured setting only here,
                // after the background setup.
                LogUtils.getConfig().setLogSwitch(AppConstants.isLogEnabled);

            }
        }).start();
        // isAppReady keeps the boolean returned by ThirdPartyInit.init.
        isAppReady = ThirdPartyInit.init(this, AppKeys.BUGLY_ID);
        FirebaseApp.initializeApp(this);

        // Analytics is initialised and started only in non-release builds.
        if (!AppConfig.isRelease) {
            AnalyticsSdk.init(this);

            AnalyticsSdk.setDebug(false);

            AnalyticsSdk.start(this);
        }


        ImManager.init();
    }



    static {
        // Runs when the class loads, before onCreate, so every SmartRefreshLayout built later gets
        // these header and footer defaults.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new MyClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // The primary colour is fully transparent ARGB, so the footer takes no background
                // colour.
                layout.setPrimaryColors(Color.parseColor("#00000000"));
                return (new ClassicsFooter(context)).setDrawableSize(20.0F);
            }
        });

    }
}
