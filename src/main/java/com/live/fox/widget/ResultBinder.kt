/*
 * Sets a result icon from item.resultRes only on partial rebinds that carry a payload; full binds
 * leave the view untouched.
 */
package com.live.fox.widget

import android.widget.ImageView
import com.live.fox.R
import com.live.fox.tools.Ext
import com.lxj.easyadapter.ViewHolder

object ResultBinder : (ViewHolder, Ext.OpenResult, Int, List<Any>) -> Unit {
    override fun invoke(
        holder: ViewHolder,
        item: Ext.OpenResult,
        position: Int,
        payloads: List<Any>
    ) {
        if (payloads.isNotEmpty()){
            holder.getView<ImageView>(R.id.iv_result).setImageResource(item.resultRes)
        }
    }
}
