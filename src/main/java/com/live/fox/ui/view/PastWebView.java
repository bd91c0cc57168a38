/*
 * Sets up a WebView that runs JavaScript and gives pages DOM storage from the moment it is built.
 */
package com.live.fox.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The app's base web view: pages may run scripts and keep their own storage. */
public class PastWebView extends WebView {

    public PastWebView(Context context) {
        this(context, null);
    }

    public PastWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both settings are applied per instance, so every subclass gets them without repeating
        // the calls.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
