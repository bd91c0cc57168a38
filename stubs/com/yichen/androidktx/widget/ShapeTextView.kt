// Stand-in for the AndroidKTX library's ShapeTextView (com.yichen.androidktx.widget): a TextView with a
// rounded, filled, stroked background set by the shape_* XML attributes or by setup().
package com.yichen.androidktx.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class ShapeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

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
