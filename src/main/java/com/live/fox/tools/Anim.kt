/*
 * Runs two short view effects on the main thread: a coroutine that swaps a view's background
 * between two resources, and a rotation wobble driven by a ValueAnimator. A null view makes both
 * effects do nothing visible, but shake still calls EffectTools.onShake first.
 */
package com.live.fox.tools

import android.animation.ValueAnimator
import android.view.View

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object Anim {

    /**
     * Copies the animator's current value into rotation; the Float cast holds because shake builds
     * the animator with ofFloat, and a null receiver skips the update.
     */
    private fun View?.applyAnimatedRotation(animator: ValueAnimator) = this?.run {
        val value = animator.animatedValue as Float
        this.rotation = value
    }

    /** 在主线程中交替切换背景三次，每次间隔 250 毫秒 */
    fun startLight(view: View?, value1: Int, value2: Int) {
        // GlobalScope is not tied to the view's lifecycle, so this runs about 1.5 s (six 250 ms
        // delays) and leaves the background on value2.
        GlobalScope.launch(Dispatchers.Main) {
            repeat(3) {
                delay(250L)
                view?.setBackgroundResource(value1)
                delay(250L)
                view?.setBackgroundResource(value2)
            }
        }
    }

    fun shake(view: View?) {
        EffectTools.onShake()

        // Rotation goes 0, -12, 12 degrees in 150 ms, then REVERSE with repeatCount 1 plays it
        // back to 0, for 300 ms in total.
        ValueAnimator.ofFloat(0f, -12f, 12f)?.apply {
            addUpdateListener { view.applyAnimatedRotation(it) }
            repeatMode = ValueAnimator.REVERSE
            duration = 150
            repeatCount = 1
            start()
        }
    }

}
