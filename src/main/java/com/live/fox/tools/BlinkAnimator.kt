/*
 * Each call makes and starts a new ObjectAnimator on the view's alpha and keeps no reference to
 * it, so nothing here can cancel it.
 */
package com.live.fox.tools

import android.animation.ObjectAnimator
import android.view.View

/** The last seconds of a countdown: the view fades out and back in once, over one second. */
object BlinkAnimator {

    @JvmStatic
    fun start(view: View) {
        ObjectAnimator.ofFloat(view, "alpha", 1f, 0.2f, 1f).apply {
            duration = 1000
            start()
        }
    }
}
