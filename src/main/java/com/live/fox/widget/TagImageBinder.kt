/*
 * Sets a tag cell's image to the drawable resource that Ext.itemOf returns for the item's string;
 * the position is ignored.
 */
package com.live.fox.widget

import android.widget.ImageView
import com.live.fox.R
import com.live.fox.tools.Ext
import com.lxj.easyadapter.ViewHolder

object TagImageBinder : (ViewHolder, String, Int) -> Unit {
    override fun invoke(view: (ViewHolder), data: (String), position: (Int)) {
        val iv = view.getView<ImageView>(R.id.iv_content)
        iv.setImageResource(Ext.itemOf(data).res)
    }
}
