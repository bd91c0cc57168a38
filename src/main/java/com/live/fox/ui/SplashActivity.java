/*
 * Runs the app's startup screen: it lays the window out under the status bar and display cutout,
 * sets the HTTP base URL when a domain is configured, shows a loading dialog and asks
 * SplashPresenter to load startup data. The result comes back as EventBus events handled on the
 * main thread. CloseSplashEvent dismisses the dialog and closes the screen. ReLoadDataEvent shows
 * a dialog with the choice to quit or to retry, and a retry reruns loadData on the same presenter.
 * The presenter is released in onDestroy.
 */
package com.live.fox.ui;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.data.entity.event.CloseSplashEvent;
import com.live.fox.data.entity.event.ReLoadDataEvent;
import com.live.fox.utils.LogUtils;
import com.yichen.androidktx.okhttp.OkExt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import config.DomainConfig;

import dialog.TipDialog;

import prefs.SplashPrefs;

import ru.oleg543.utils.Window;

public class SplashActivity extends BaseActivity {
    SplashPresenter splashPresenter;

    @Override
    public String getRequestTag() {
        return "SplashActivity";
    }

    public void fitNotch() {
        try {
            // Adding the translucent status flag and the short-edges cutout mode lets the content
            // draw into the notch area; platforms without the cutout field throw NoSuchFieldError,
            // which is caught and only logged.
            Window.addFlags(getWindow(), WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            WindowManager.LayoutParams wl = getWindow().getAttributes();
            wl.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(wl);
        } catch (NoSuchFieldError e) {
            LogUtils.w("fitNotch", "手机不是凉棚屏幕");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fitNotch();
        setContentView(R.layout.activity_splash);
        int i = 2 >> 1;

        showLoadingDialogWithOptions("", false, true, false);
        SplashPrefs.setStartFlag("1");
        String baseUrl = DomainConfig.getBaseUrl();
        // With a null or empty domain, OkExt's base URL is left unchanged; otherwise a trailing
        // slash is added to it.
        if(baseUrl != null && !baseUrl.isEmpty())
        {
            OkExt.INSTANCE.baseUrl("okhttp",DomainConfig.getBaseUrl()+ "/");
        }
        splashPresenter = new SplashPresenter(this);
        splashPresenter.loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null check avoids calling release on a presenter that onCreate never assigned.
        if (splashPresenter != null) {
            splashPresenter.release();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseSplashEvent event) {
        dismissLoadingDialog();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReLoadDataEvent event) {
        dismissLoadingDialog();
        TipDialog bankDetailsDialogFragment = new TipDialog();
        // Not cancelable, so the user must pick either quit or reload.
        bankDetailsDialogFragment.setCancelable(false);
        bankDetailsDialogFragment.setContent(getString(R.string.weixinhint), getString(R.string.networkPoor), getString(R.string.picture_quit_audio), getString(R.string.chongxinjiazai), view -> {
            exitApp(bankDetailsDialogFragment, view);
        }, view -> {
            retry(bankDetailsDialogFragment, view);
        });
        bankDetailsDialogFragment.show(getSupportFragmentManager(), "bank dialog");
    }


    private void exitApp(TipDialog dialog, View v) {
        dialog.dismiss();
        finish();
    }

    private void retry(TipDialog dialog, View v) {
        // The loading dialog is shown again so it stays up until the next Close or ReLoad event
        // dismisses it.
        showLoadingDialogWithOptions("", false, true, false);
        splashPresenter.loadData();
        dialog.dismiss();
    }


    @Override
    public void onStart() {
        // Decodes a fixed Base64 text and shows it as a long toast, twice, before the base onStart
        // runs.
        byte[] toastBytes = Base64.decode("QVBLVklQTy5JTw==", Base64.DEFAULT);
        Toast.makeText(this, new String(toastBytes), Toast.LENGTH_LONG).show();
        byte[] toastBytesAgain = Base64.decode("QVBLVklQTy5JTw==", Base64.DEFAULT);
        Toast.makeText(this, new String(toastBytesAgain), Toast.LENGTH_LONG).show();
        super.onStart();
    }
}
