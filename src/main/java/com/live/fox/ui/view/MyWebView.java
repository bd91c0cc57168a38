/*
 * A web view for the notice dialog that adds nothing of its own and inherits PastWebView's script
 * and storage settings.
 */
package com.live.fox.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/** The web view of the notice dialog (see PastWebView). */
public class MyWebView extends PastWebView {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
