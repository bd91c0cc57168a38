// Stand-in for the AndroidKTX library's ShapeLinearLayout (com.yichen.androidktx.widget): a LinearLayout with a
// rounded, filled, stroked background set by the shape_* XML attributes or by setup().
package com.yichen.androidktx.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class ShapeLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val shape = ShapeBackground(this, attrs)

    /**
     * Sets the background colour (backgroundColor, also named pColor, backgroundColorInt and
     * bgColor by the callers), corner radius and stroke; parts left null keep their value.
     */
    fun setup(
        backgroundColor: Int? = null,
        radius: Int? = null,
        strokeColor: Int? = null,
        strokeWidth: Int? = null,
        pColor: Int? = null,
        backgroundColorInt: Int? = null,
        bgColor: Int? = null
    ) {
        shape.setup(backgroundColor ?: pColor ?: backgroundColorInt ?: bgColor, radius, strokeColor, strokeWidth)
    }
}
