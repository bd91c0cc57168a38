// Stand-in for XPopup (com.lxj.xpopup.core.BasePopupView), which no registry serves: a popup drawn
// over the activity's window. show() inflates getImplLayoutId() into a container (once, then
// onCreate()), adds the popup to the activity's decor view over a dimmed backdrop; a tap outside
// the content (when allowed) or Back dismisses it. The popup is a LifecycleOwner, destroyed on dismiss.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class BasePopupView(context: Context) : FrameLayout(context), LifecycleOwner {

    private val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry

    /** Set by XPopup.Builder. */
    internal var dismissOnTouchOutside = true
    internal var builderMaxHeight = 0

    private val container = object : FrameLayout(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(cap(widthMeasureSpec, getMaxWidth()), cap(heightMeasureSpec, maxHeight()))
        }
    }
    private var implView: View? = null

    /** The inflated getImplLayoutId() layout. */
    val contentView: View get() = implView!!

    protected open fun getImplLayoutId(): Int = 0
    protected open fun getMaxWidth(): Int = 0
    protected open fun getMaxHeight(): Int = 0
    protected open fun onCreate() {}

    /** Where the content sits in the window (Gravity flags). */
    protected abstract fun contentGravity(): Int

    private fun maxHeight() = if (builderMaxHeight > 0) builderMaxHeight else getMaxHeight()

    private fun cap(spec: Int, max: Int): Int {
        if (max <= 0) return spec
        val size = MeasureSpec.getSize(spec)
        return if (MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED || size > max)
            MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST) else spec
    }

    private fun activity(): Activity {
        var ctx = context
        while (ctx !is Activity && ctx is ContextWrapper) ctx = ctx.baseContext
        return ctx as Activity
    }

    fun show(): BasePopupView {
        if (parent != null) return this
        if (implView == null) {
            setBackgroundColor(Color.parseColor("#80000000"))
            isFocusableInTouchMode = true
            implView = LayoutInflater.from(context).inflate(getImplLayoutId(), container, false)
            container.addView(implView)
            addView(container, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, contentGravity()))
            registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            onCreate()
        }
        (activity().window.decorView as ViewGroup).addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        requestFocus()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        return this
    }

    fun dismiss() {
        (parent as? ViewGroup ?: return).removeView(this)
        // Removal is immediate with no dismiss animation, unlike the library, which animates the
        // popup out first.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    /** Dismisses the popup, then runs after. */
    fun dismissWith(after: (() -> Unit)?) {
        dismiss()
        // `after` is posted as soon as the view is removed, whereas the library runs it once its
        // dismiss animation has ended.
        after?.let { Handler(Looper.getMainLooper()).post(it) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && dismissOnTouchOutside) {
            val rect = Rect()
            container.getGlobalVisibleRect(rect)
            if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) dismiss()
        }
        return true
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Back always dismisses here, whereas the library honours its dismissOnBackPressed option.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            dismiss()
            return true
        }
        return super.dispatchKeyEvent(event)
    }
}
