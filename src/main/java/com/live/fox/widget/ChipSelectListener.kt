/*
 * Makes a tapped chip the single selected one on a poker or dragon-tiger table. Every chip in the
 * table's chip list is deselected, this item is marked selected and stored as the table's current
 * chip. The whole list is then notified with a "refresh" payload, so payload-only binders such as
 * ChipIconBinder redraw each icon.
 */
package com.live.fox.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R
import com.live.fox.tools.Ext
import com.lxj.easyadapter.EasyAdapter

/**
 * Listener for chip selection
 */
class ChipSelectListener private constructor(
    private val pokerView: PokerView?,
    private val tigerBettingView: TigerBettingView?,
    val item: Ext.NewChips,
) : (View) -> Unit {

    constructor(pokerView: PokerView, item: Ext.NewChips) : this(pokerView, null, item)

    constructor(tigerBettingView: TigerBettingView, chip: Ext.NewChips) : this(null, tigerBettingView, chip)

    override fun invoke(imageView: View) {
        if (tigerBettingView != null) {
            invokeTiger(tigerBettingView)
            return
        }
        // Every adapter item is cast to Ext.NewChips, so the chip list must hold only chips.
        val pokerView = pokerView!!
        (pokerView.findViewById<RecyclerView>(R.id.recyclerView_chips).adapter as EasyAdapter<*>).data.forEach {
            (it as Ext.NewChips).isSelected = false
        }
        // Selecting after the clear keeps exactly one chip selected, even when this item was
        // already selected.
        item.isSelected = true
        pokerView.setCurrentChips(item)
        // Update UI to show selection
        pokerView.findViewById<RecyclerView>(R.id.recyclerView_chips).adapter?.notifyItemRangeChanged(0, (pokerView.findViewById<RecyclerView>(R.id.recyclerView_chips).adapter as EasyAdapter<*>).data.size,"refresh")
    }

    private fun invokeTiger(tigerBettingView: TigerBettingView) {
        val rvChips =
            tigerBettingView.findViewCached(R.id.recyclerView_chips) as RecyclerView
        val adapter = rvChips.adapter as EasyAdapter<*>

        adapter.data.forEach { (it as Ext.NewChips).isSelected = false }
        item.isSelected = true
        tigerBettingView.currentChips = item

        (tigerBettingView.findViewCached(R.id.recyclerView_chips) as RecyclerView).adapter?.notifyItemRangeChanged(
            0,
            ((tigerBettingView.findViewCached(R.id.recyclerView_chips) as RecyclerView).adapter as EasyAdapter<*>).data.size,
            "refresh"
        )
    }
}
