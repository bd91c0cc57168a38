/*
 * FrameLayout that hands each child added to it to the optional onViewAdd callback, after the
 * framework has finished adding it.
 */
package com.live.fox.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class ChipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    var onViewAdd : ((View?) -> Unit)? = null

    override fun onViewAdded(view: View?) {
        super.onViewAdded(view)
        onViewAdd?.invoke(view)
    }

}
