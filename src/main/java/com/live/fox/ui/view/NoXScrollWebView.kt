/*
 * A web view that stops horizontal scrolling: after each scroll change it scrolls back to x 0 and
 * keeps the new y.
 */
package com.live.fox.ui.view

import android.content.Context
import android.util.AttributeSet

class NoXScrollWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : PastWebView(context, attrs) {
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollTo(0, t)
    }
}
