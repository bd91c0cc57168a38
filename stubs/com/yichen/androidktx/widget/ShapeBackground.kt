// Part of the stand-in for the AndroidKTX library's shape widgets (com.yichen.androidktx.widget):
// the rounded, filled and stroked background they share, read from the shape_* XML attributes
// (shape_solid, shape_radius, shape_strokeColor, shape_strokeWidth) and changed by setup().
package com.yichen.androidktx.widget

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.live.fox.R

internal class ShapeBackground(private val view: View, attrs: AttributeSet?) {
    private var solid = Color.TRANSPARENT
    private var radius = 0
    private var strokeColor = Color.TRANSPARENT
    private var strokeWidth = 0

    init {
        val a = view.context.obtainStyledAttributes(attrs, R.styleable.ShapeView)
        solid = a.getColor(R.styleable.ShapeView_shape_solid, solid)
        radius = a.getDimensionPixelSize(R.styleable.ShapeView_shape_radius, radius)
        strokeColor = a.getColor(R.styleable.ShapeView_shape_strokeColor, strokeColor)
        strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, strokeWidth)
        val styled = a.hasValue(R.styleable.ShapeView_shape_solid) || a.hasValue(R.styleable.ShapeView_shape_strokeColor)
        a.recycle()
        if (styled) apply()
    }

    /** Changes the given parts of the background; a null part keeps its value. */
    fun setup(solid: Int?, radius: Int?, strokeColor: Int?, strokeWidth: Int?) {
        solid?.let { this.solid = it }
        radius?.let { this.radius = it }
        strokeColor?.let { this.strokeColor = it }
        strokeWidth?.let { this.strokeWidth = it }
        apply()
    }

    private fun apply() {
        view.background = GradientDrawable().apply {
            setColor(solid)
            cornerRadius = radius.toFloat()
            if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
        }
    }
}
