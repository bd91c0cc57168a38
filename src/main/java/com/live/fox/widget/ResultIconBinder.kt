/*
 * Sets a result icon from item.resultRes on every bind, with no payload check, unlike
 * ResultBinder.
 */
package com.live.fox.widget

import android.widget.ImageView
import com.live.fox.R
import com.live.fox.tools.Ext
import com.lxj.easyadapter.ViewHolder

object ResultIconBinder : (ViewHolder, Ext.OpenResult, Int) -> Unit {
    override fun invoke(
        holder: ViewHolder,
        item: Ext.OpenResult,
        position: Int,
    ) {
        holder.getView<ImageView>(R.id.iv_result).setImageResource(item.resultRes)
    }
}
