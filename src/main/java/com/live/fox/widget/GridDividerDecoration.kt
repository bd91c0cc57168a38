/*
 * Spaces grid items evenly and paints the gaps in one color. getItemOffsets splits the horizontal
 * spacing across columns and adds a bottom gap to every row except the last. onDraw fills a bar
 * under each laid-out child and another to its right, using the shared paint. The span count and
 * the last-row test depend on the type and orientation of the layout manager.
 */
package com.live.fox.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridDividerDecoration(
    private val spacing: Int,
    color: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Solid fill paint, reused for every divider rectangle.
     */
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.FILL
    }

    /* --------------- 画分割线 --------------- */

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        drawDividers(c, parent)
    }

    /**
     * Covers only the children that are attached now, so the dividers follow scrolling. Each child
     * gets a bar one spacing tall below its bottom margin and a bar one spacing wide right of its
     * right margin.
     */
    private fun drawDividers(c: Canvas, parent: RecyclerView) {
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams

            // 横向分割线（child 底部）
            val left = child.left
            val right = child.right
            val top = child.bottom + params.bottomMargin
            val bottom = top + spacing
            dividerPaint?.let {
                c.drawRect(
                    left.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    bottom.toFloat(),
                    it
                )
            }
            // 竖向分割线（child 右侧）
            val top2 = child.top
            // Extending the vertical bar down by spacing fills the corner where it meets the
            // horizontal bar below.
            val bottom2 = child.bottom + spacing
            val left2 = child.right + params.rightMargin
            val right2 = left2 + spacing
            dividerPaint?.let {
                c.drawRect(
                    left2.toFloat(),
                    top2.toFloat(),
                    right2.toFloat(),
                    bottom2.toFloat(),
                    it
                )
            }

        }
    }

    /* --------------- 工具方法 --------------- */

    private fun spanCountOf(parent: RecyclerView): Int {
        val lm = parent.layoutManager
        // Only grid-style managers have spans; any other manager yields -1.
        return when (lm) {
            is GridLayoutManager -> lm.spanCount
            is StaggeredGridLayoutManager -> lm.spanCount
            else -> -1
        }
    }

    private fun isLastColumn(
        parent: RecyclerView,
        pos: Int,
        spanCount: Int,
        childCount: Int
    ): Boolean {

        val lm = parent.layoutManager

        if (lm is GridLayoutManager) {
            return (pos + 1) % spanCount == 0
        } else if (lm is StaggeredGridLayoutManager) {
            return if (lm.orientation == StaggeredGridLayoutManager.VERTICAL) {
                (pos + 1) % spanCount == 0
            } else {
                pos >= childCount - (childCount % spanCount)
            }
        }
        return false
    }

    private fun isLastRow(
        parent: RecyclerView,
        pos: Int,
        spanCount: Int,
        childCount: Int
    ): Boolean {
        val lm = parent.layoutManager

        if (lm is GridLayoutManager) {
            // Ceiling of item count over span count. For example, 7 items in 3 spans give 3 rows,
            // so only position 6 passes the test.
            val rows = childCount / spanCount + if (childCount % spanCount == 0) 0 else 1
            return rows == pos / spanCount + 1
        } else if (lm is StaggeredGridLayoutManager) {
            return if (lm.orientation == StaggeredGridLayoutManager.VERTICAL) {
                pos >= childCount - (childCount % spanCount)
            } else {
                (pos + 1) % spanCount == 0
            }
        }
        return false
    }

    /* --------------- 关键：设置 item 偏移 --------------- */

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Layout position, so the column matches where the view is currently placed.
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        val spanCount = spanCountOf(parent)
        val childCount = parent.adapter!!.itemCount
        val isLastRow = isLastRow(parent, position, spanCount, childCount)
        val isLastColumn = isLastColumn(parent, position, spanCount, childCount)

        // Example with spacing 12 and 3 spans: the total is 24 and each item keeps 8 of inset.
        // Column 0 gets left 0 and right 8, column 1 gets 4 and 4, and column 2 gets 8 and 0. Each
        // gap between neighbours therefore sums to 12, and the outer edges get none.
        val totalSpacing = (spanCount - 1) * spacing
        val eachWidth = totalSpacing / spanCount
        val column = position % spanCount

        val left = column * (spacing - eachWidth)
        val right = eachWidth - left
        // There is no top inset; vertical gaps come only from the bottoms of rows before the last.
        val bottom = if (isLastRow) 0 else spacing

        outRect.set(left, 0, right, bottom)
    }
}
