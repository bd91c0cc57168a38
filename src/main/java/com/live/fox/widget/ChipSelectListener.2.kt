package com.live.fox.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R
import com.live.fox.tools.Ext
import com.lxj.easyadapter.EasyAdapter

class ChipSelectListener(
    private val tigerBettingView: TigerBettingView,
    private val chip: Ext.NewChips
) :
    (View) -> Unit {
    override fun invoke(chipView: View) {
        val rvChips =
            tigerBettingView.findViewCached(R.id.recyclerView_chips) as RecyclerView
        val adapter = rvChips.adapter as EasyAdapter<*>

        // Clearing every chip first leaves exactly one selected after this click.
        adapter.data.forEach { (it as Ext.NewChips).isSelected = false }
        chip.isSelected = true
        // The non-empty "refresh" payload sent below is what makes ChipImageBinder swap each chip
        // image without a full rebind.
        tigerBettingView.currentChips = chip

        (tigerBettingView.findViewCached(R.id.recyclerView_chips) as RecyclerView).adapter?.notifyItemRangeChanged(
            0,
            ((tigerBettingView.findViewCached(R.id.recyclerView_chips) as RecyclerView).adapter as EasyAdapter<*>).data.size,
            "refresh"
        )
    }
}
