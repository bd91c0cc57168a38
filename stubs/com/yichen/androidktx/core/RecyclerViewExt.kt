// Stand-in for the AndroidKTX library's RecyclerView extensions (com.yichen.androidktx.core):
// layout managers, a coloured divider, and bindData/itemClick over an EasyAdapter.
package com.yichen.androidktx.core

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.ViewHolder

/** A vertical list, or a vertical grid when spanCount > 1. */
fun RecyclerView.vertical(spanCount: Int = 1, reverseLayout: Boolean = false): RecyclerView {
    layoutManager = if (spanCount <= 1) LinearLayoutManager(context, RecyclerView.VERTICAL, reverseLayout)
    else GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, reverseLayout)
    return this
}

/** Puts a gap of height px in the given colour after each row (and between grid columns). */
fun RecyclerView.divider(color: Int = Color.parseColor("#DEDEDE"), height: Int = 1): RecyclerView {
    addItemDecoration(DividerDecoration(color, height))
    return this
}

private class DividerDecoration(color: Int, private val size: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lm = parent.layoutManager
        if (lm is GridLayoutManager) {
            outRect.set(0, 0, size, size)
        } else if (lm is LinearLayoutManager && lm.orientation == RecyclerView.HORIZONTAL) {
            outRect.set(0, 0, size, 0)
        } else {
            outRect.set(0, 0, 0, size)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat() + size,
                child.bottom.toFloat() + size, paint)
            c.drawRect(child.right.toFloat(), child.top.toFloat(), child.right.toFloat() + size,
                child.bottom.toFloat(), paint)
        }
    }
}

/**
 * Shows list with one itemLayoutId row per item through an EasyAdapter; a linear layout manager is
 * set if the list has none. binder, onBind and itemBinder are the same row binder under the names
 * the callers use; payloadBinder binds payload updates.
 */
fun <T> RecyclerView.bindData(
    list: List<T>,
    itemLayoutId: Int,
    payloadBinder: ((holder: ViewHolder, t: T, position: Int, payloads: List<Any>) -> Unit)? = null,
    binder: ((holder: ViewHolder, t: T, position: Int) -> Unit)? = null,
    onBind: ((holder: ViewHolder, t: T, position: Int) -> Unit)? = null,
    itemBinder: ((holder: ViewHolder, t: T, position: Int) -> Unit)? = null
): RecyclerView {
    val adapter = EasyAdapter(list, itemLayoutId)
    adapter.bindFn = binder ?: onBind ?: itemBinder
    adapter.bindFnWithPayloads = payloadBinder
    if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    this.adapter = adapter
    return this
}

/** Calls listener with the adapter's data, the row's holder and its position on a row click. */
@Suppress("UNCHECKED_CAST")
fun <T> RecyclerView.itemClick(listener: (data: List<T>, holder: RecyclerView.ViewHolder, position: Int) -> Unit): RecyclerView {
    val easyAdapter = adapter as EasyAdapter<T>
    easyAdapter.setOnItemClickListener { _, holder, position -> listener(easyAdapter.data, holder, position) }
    return this
}
