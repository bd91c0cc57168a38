package com.live.fox.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R
import com.live.fox.tools.Ext
import com.lxj.easyadapter.EasyAdapter

/**
 * Listener for chip selection
 */
class ChipSelectListener(private val pokerView: PokerView,val item:Ext.NewChips) : (View) -> Unit {

    /**
     * Every chip is cleared first, so exactly one stays selected. All adapter data must be
     * NewChips, or the cast throws.
     */
    override fun invoke(imageView: View) {
        (pokerView.findViewCached<RecyclerView>(R.id.recyclerView_chips).adapter as EasyAdapter<*>).data.forEach {
            (it as Ext.NewChips).isSelected = false
        }
        item.isSelected = true
        // The non-empty "refresh" payload asks each item to redraw through a partial rebind.
        pokerView.setCurrentChips(item)
        // Update UI to show selection
        pokerView.findViewCached<RecyclerView>(R.id.recyclerView_chips).adapter?.notifyItemRangeChanged(0, (pokerView.findViewCached<RecyclerView>(R.id.recyclerView_chips).adapter as EasyAdapter<*>).data.size,"refresh")
    }



}
