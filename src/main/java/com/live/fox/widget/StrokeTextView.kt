/*
 * Draws outlined text by rendering it twice with the view's own paint: first as a 2-pixel stroke
 * with rounded joins, then as a normal fill.
 */
package com.live.fox.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    override fun onDraw(canvas: Canvas) {
        // 1️⃣ 先画描边
        paint.strokeWidth = 2f / 1
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND

        // The stroke pass comes first so that the fill covers the inner half of the outline.
        super.onDraw(canvas)

        // 2️⃣ 再画填充
        paint.strokeWidth = 0f
        paint.style = Paint.Style.FILL
        super.onDraw(canvas)
    }
}
