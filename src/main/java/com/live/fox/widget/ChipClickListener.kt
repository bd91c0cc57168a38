/*
 * Click handler for betting chips on either a poker table or a dragon-tiger table. The clicked
 * view's tag holds a JSON chip description, which is parsed with Gson and used to ask the table
 * view for a target point. The chip is then animated to that point with a click sound. Exactly one
 * of the two table views is set, fixed by which public constructor was used, and invoke routes on
 * that.
 */
package com.live.fox.widget

import android.view.View
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.live.fox.tools.EffectTools
import com.live.fox.tools.Ext

class ChipClickListener private constructor(
    private val pokerView: PokerView?,
    private val tigerBettingView: TigerBettingView?,
) : (View?) -> Unit {

    constructor(pokerView: PokerView) : this(pokerView, null)

    constructor(tigerBettingView: TigerBettingView) : this(null, tigerBettingView)

    override fun invoke(imageView: View?) {
        if (tigerBettingView != null) {
            invokeTiger(tigerBettingView, imageView)
            return
        }
        // Non-null here because the only constructor that leaves tigerBettingView null passes a
        // PokerView.
        val pokerView = pokerView!!
        // A null view, or one without a String tag, ends here with nothing done.
        val chipsTagString = imageView?.tag as? String
        val chipsTag: Ext.ChipsTag? = chipsTagString?.let {
            GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create()
                .fromJson<Ext.ChipsTag>(it, ChipsTagType().type)
        }
        if (chipsTag != null && imageView != null) {
            // Animate the chip to the position computed by the poker view
            pokerView.post {
                EffectTools.clickWithSound.play()
                // Index 0 of the returned position is used as x and index 1 as y for the animation
                // target.
                val randomPosition = pokerView.randomChipPosition(imageView, chipsTag)
                imageView.animate()
                    .x(randomPosition[0].toFloat())
                    .y(randomPosition[1].toFloat())
                    .setDuration(pokerView.chipsTime)
                    .start()
            }
        }
    }

    /** A chip of the dragon-tiger table, its tag a TigerChipsTag. */
    private fun invokeTiger(tigerBettingView: TigerBettingView, chipView: View?) {
        val json = chipView?.tag as? String
        json?.let {
            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create()
            // A tag that parses to another type fails the safe cast and is ignored.
            val chipTag =
                gson.fromJson(it, ChipTagTypeToken().type) as? Ext.TigerChipsTag
            chipTag?.let { tag ->
                tigerBettingView.post {
                    // chipView cannot be null here, since its tag produced the JSON.
                    launchChipAnimation(
                        tigerBettingView,
                        chipView!!,
                        tag
                    )
                }
            }
        }
    }

    // Type wrapper for Gson deserialization
    private class ChipsTagType : TypeToken<Ext.ChipsTag>() {}

    companion object {
        fun launchChipAnimation(
            tigerBettingView: TigerBettingView,
            chipView: View,
            chipTag: Ext.TigerChipsTag
        ) {
            EffectTools.playChipEffect()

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
