/*
 * Lottie view that shows itself when its animation starts, hides itself (GONE) when it ends, and
 * then reports the end to an optional callback with true.
 */
package com.live.fox.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.lottie.LottieAnimationView

class AutoHideLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    /**
     * Backing field shared by the listener property and setAnimationListener, so either one
     * replaces the callback set through the other.
     */
    private var animationListener: ((Boolean) -> Unit)? = null

    var listener: ((Boolean) -> Unit)?
        get() = animationListener
        set(value) {
            animationListener = value
        }

    fun setAnimationListener(listener: (Boolean) -> Unit) {
        animationListener = listener
    }

    init {
        addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                visibility = GONE
                listener?.invoke(true)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    companion object {
        @JvmStatic
        fun showAnimated(view: AutoHideLottieAnimationView, shouldShow: Boolean) {
            if (shouldShow) {
                view.visibility = View.VISIBLE
                view.playAnimation()
            }
        }
    }
}
