// Stand-in for the AndroidKTX library's view extensions (com.yichen.androidktx.core): visibility,
// size and margin setters, a click listener that ignores repeats, and image loading through Glide.
package com.yichen.androidktx.core

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Calls action on a click, ignoring clicks that come less than interval ms after the last one. */
fun View.click(interval: Long = 500, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= interval) {
            last = now
            action(it)
        }
    }
}

private fun View.params(): ViewGroup.LayoutParams =
    layoutParams ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

fun View.height(height: Int): View {
    layoutParams = params().also { it.height = height }
    return this
}

fun View.widthAndHeight(width: Int, height: Int): View {
    layoutParams = params().also {
        it.width = width
        it.height = height
    }
    return this
}

/** Sets the margins given; Int.MAX_VALUE leaves a margin as it is. */
fun View.margin(
    leftMargin: Int = Int.MAX_VALUE,
    topMargin: Int = Int.MAX_VALUE,
    rightMargin: Int = Int.MAX_VALUE,
    bottomMargin: Int = Int.MAX_VALUE
): View {
    val lp = params() as? ViewGroup.MarginLayoutParams ?: return this
    if (leftMargin != Int.MAX_VALUE) lp.leftMargin = leftMargin
    if (topMargin != Int.MAX_VALUE) lp.topMargin = topMargin
    if (rightMargin != Int.MAX_VALUE) lp.rightMargin = rightMargin
    if (bottomMargin != Int.MAX_VALUE) lp.bottomMargin = bottomMargin
    layoutParams = lp
    return this
}

/** Loads a URL, file, resource id or drawable into this view; null or 0 clears it. */
fun ImageView.load(source: Any?) {
    if (source == null || source == 0 || source == "") {
        Glide.with(this).clear(this)
        setImageDrawable(null)
        return
    }
    Glide.with(this).load(source).into(this)
}
