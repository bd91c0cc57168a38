/*
 * Shows a titled page in a web view with JavaScript on; start passes the title, url and share
 * values as extras.
 */
package com.live.fox.ui.h5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;

import app.state.AppConstants;

/**
 * A web page inside the app under a title (the payment page a recharge order opens).
 */
public class H5Activity extends BaseHeadActivity {

    public static void start(Context context, String title, String url, boolean share) {
        // Sets the shared isReconnecting flag before the page opens; nothing in this class clears
        // it.
        AppConstants.isReconnecting = true;
        context.startActivity(new Intent(context, H5Activity.class)
                .putExtra("title", title)
                .putExtra("url", url)
                .putExtra("share", share));
    }

    @Override
    public String getRequestTag() {
        return "H5Activity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        // The title comes from the extra and is null when the extra is absent.
        setTitleWithPadding(getIntent().getStringExtra("title"), true);
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Keeps followed links inside this view rather than in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
