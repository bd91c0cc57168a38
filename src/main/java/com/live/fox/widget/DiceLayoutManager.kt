/*
 * Linear layout manager whose smooth scrolls run at a fixed, slower pace set by its own scroller.
 */
package com.live.fox.widget

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class DiceLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        super.smoothScrollToPosition(recyclerView, state, position)
        val smoothScroller = SpeedScroller(recyclerView!!.context)
        smoothScroller.setTargetPosition(position)
        // Starting this scroller replaces the one the super call began, so the custom speed takes
        // effect.
        startSmoothScroll(smoothScroller)
    }

    private class SpeedScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // This works out to 150 ms per inch; at 480 dpi that is about 0.31 ms per pixel.
            return 150f / displayMetrics.densityDpi
        }
    }
}
