package com.live.fox.widget

import android.view.View
import com.google.gson.GsonBuilder
import com.live.fox.tools.EffectTools
import com.live.fox.tools.Ext

class ChipClickListener(private val tigerBettingView: TigerBettingView) :
    (View?) -> Unit {
    override fun invoke(chipView: View?) {
        // Only views whose tag is a JSON string go on; a null view or any other tag does nothing.
        val json = chipView?.tag as? String
        json?.let {
            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create()
            val chipTag =
                gson.fromJson(it, ChipTagTypeToken().type) as? Ext.TigerChipsTag
            chipTag?.let { tag ->
                val tigerBettingView = tigerBettingView
                // Posting runs the animation from the betting view's message queue instead of
                // inside the click callback.
                tigerBettingView.post {
                    launchChipAnimation(
                        tigerBettingView,
                        chipView!!,
                        tag
                    )
                }
            }
        }
    }

    companion object {
        fun launchChipAnimation(
            tigerBettingView: TigerBettingView,
            chipView: View,
            chipTag: Ext.TigerChipsTag
        ) {
            EffectTools.playChipEffect()

            // Index 0 of the returned position is the target x and index 1 the target y.
            val pos = tigerBettingView.randomPosition(chipView, chipTag)
            chipView.animate()
                .x(pos[0].toFloat())
                .y(pos[1].toFloat())
                .setDuration(
                    tigerBettingView.animDuration
                )
                .start()
        }
    }
}
