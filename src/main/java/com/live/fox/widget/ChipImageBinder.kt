/*
 * Swaps a chip's image between its selected and normal drawables, but only on partial rebinds that
 * carry payloads.
 */
package com.live.fox.widget

import android.widget.ImageView
import com.live.fox.R
import com.live.fox.tools.Ext
import com.lxj.easyadapter.ViewHolder

object ChipImageBinder : (ViewHolder, Ext.NewChips, Int, List<*>) -> Unit {
    override fun invoke(
        view: (ViewHolder),
        data: (Ext.NewChips),
        position: (Int),
        payloads: (List<*>)
    ) {
        // A full bind with empty payloads leaves the image as it is.
        if (payloads.isNotEmpty()) {
            val iv = view.getView<ImageView>(R.id.iv_chip)
            iv.setImageResource(if (data.isSelected) data.selected else data.normal)
        }
    }
}
