// Stand-in for the AndroidKTX library's RoundImageView (com.yichen.androidktx.widget): an image
// view clipped to a circle, or to rounded corners when the shape_radius XML attribute is set.
package com.yichen.androidktx.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.live.fox.R

open class RoundImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val radius: Int
    private val clip = Path()
    private val rect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ShapeView)
        radius = a.getDimensionPixelSize(R.styleable.ShapeView_shape_radius, -1)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        val r = if (radius < 0) minOf(width, height) / 2f else radius.toFloat()
        clip.reset()
        clip.addRoundRect(rect, r, r, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restore()
    }
}
