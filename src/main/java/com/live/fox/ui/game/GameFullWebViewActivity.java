/*
 * Opens a URL full screen in a web view with JavaScript and DOM storage on. start packs the
 * extras, onCreate loads the url extra, Back walks back through the page history before leaving,
 * and onDestroy releases the view.
 */
package com.live.fox.ui.game;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;

/**
 * Plays a third-party game: the game's page (the URL the server's forwardGame gave) in a full
 * screen web view. The platform type and the game id come along with it.
 */
public class GameFullWebViewActivity extends BaseActivity {

    private WebView webView;

    public static void start(Context context, int type, String url, String gameId) {
        Intent intent = new Intent(context, GameFullWebViewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("url", url);
        intent.putExtra("gameId", gameId);
        // Starting an activity from a non-activity context needs a new task, so the flag is added
        // only in that case.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public String getRequestTag() {
        return "GameFullWebViewActivity";
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_full_web_view);
        webView = findViewById(R.id.game_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /** Back goes back inside the game's pages first, then leaves the game. */
    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The view is released before the activity goes, so its page stops running along with the
        // screen.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
