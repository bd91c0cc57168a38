/*
 * Shows a page in a WebView under a header. start() sets AppConstants.isReconnecting and passes
 * title, url and a share flag as extras. onCreate inflates activity_h5, reads title and share, and
 * then initWebView sets up the status bar and header and loads the url extra. A back press goes
 * back through WebView history before the activity is left.
 */
package com.live.fox.ui.h5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import app.state.AppConstants;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StringUtils;

import delegate.ActivityResultDelegate;

public class UserIndexActivity extends BaseHeadActivity {

    private WebView webView;

    public static void start(Context context, String title, String url, boolean share) {
        AppConstants.isReconnecting = true;

        Intent intent = new Intent(context, UserIndexActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("share", share);
        context.startActivity(intent);
    }

    @Override
    public String getRequestTag() {
        return "UserIndexActivity";
    }

    public void readIntentExtras(Intent intent) {

        // With a null intent, title stays null and share keeps its default of false.
        if (null != intent) {
            title = intent.getStringExtra("title");
            share = intent.getBooleanExtra("share", false);
        }
    }

    public void initWebView() {
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.setStatusBarMode(this, false);
        // share chooses the header: a plain title, or a title with right-hand share text that gets
        // a click listener.
        if (!share) {
            setTitleWithPadding(title, true);
        } else {
            setTitleWithRightText(title, getString(R.string.share), true);
            getRightTextView().setOnClickListener(UserIndexActivity::onShareClick);
        }

        // The id comes from com.pandalive.ulive.R while the layout comes from com.live.fox.R. If
        // activity_h5 lacks this view, webView is null and loadUrl throws.
        webView = (WebView) findViewById(com.pandalive.ulive.R.id.webview);

        String url = getIntent().getStringExtra("url");
        LogUtils.w(url);
        webView.loadUrl(url);
    }

    // The share button has no action.
    private static void onShareClick(View v) {
    }

    boolean share = false;
    String title;

    private ActivityResultDelegate resultDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        readIntentExtras(getIntent());
        initWebView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The delegate gets results only when it is set; the superclass still receives every
        // result afterwards.
        if (resultDelegate != null) {
            resultDelegate.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // If webView is unset or has no history, the default back behaviour runs.
        if (webView != null && webView.canGoBack()) {
            if (StringUtils.isEmpty("")) {
                webView.goBack();
            } else {
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

}
