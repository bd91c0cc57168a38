/*
 * Static helpers, exposed to Java through @JvmStatic, that set click listeners and image resources
 * on views.
 */
package com.live.fox.databinding

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import com.live.fox.utils.setThrottledClickListener

object ViewBindingAdapters {

    /**
     * 点击事件
     */
    @JvmStatic
    @SuppressLint("CheckResult")
    fun setThrottledClickListener(view: View, listener: View.OnClickListener?) {
        // A null listener leaves the view unchanged. Otherwise clicks go through the throttled
        // extension, which forwards each click it lets through to the given listener.
        listener?.let { view.setThrottledClickListener { v -> listener.onClick(v) } }
    }

    /**
     * 设置ImageView图标，资源为负数时清空
     */
    @JvmStatic
    @SuppressLint("ResourceType")
    fun setImageResourceOrClear(view: ImageView, resId: Int) {
        // Any resId of zero or more is passed on as a resource. A value such as -1 clears the
        // image instead.
        if (resId > -1) {
            view.setImageResource(resId)
        } else {
            view.setImageDrawable(null)
        }
    }
}
