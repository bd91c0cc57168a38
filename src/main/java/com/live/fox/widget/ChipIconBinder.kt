/*
 * Refreshes a chip's icon on partial rebinds only, picking the selected or normal drawable from
 * the item's isSelected flag.
 */
package com.live.fox.widget

import android.widget.ImageView
import com.live.fox.R
import com.live.fox.tools.Ext
import com.lxj.easyadapter.ViewHolder

object ChipIconBinder : (ViewHolder, Ext.NewChips, Int, List<Any>) -> Unit {
    override fun invoke(
        holder: ViewHolder,
        item: Ext.NewChips,
        position: Int,
        payloads: List<Any>
    ) {
        // Full binds carry no payload and are skipped.
        if (payloads.isNotEmpty()){
            holder.getView<ImageView>(R.id.iv_chip).setImageResource(if (item.isSelected) item.selected else item.normal)
        }
    }
}
