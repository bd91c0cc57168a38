package com.live.fox.widget

import android.view.View
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.live.fox.tools.EffectTools
import com.live.fox.tools.Ext

class ChipClickListener(private val pokerView: PokerView) : (View?) -> Unit {

    override fun invoke(imageView: View?) {
        // A view without a String tag is ignored. A tag that is not valid ChipsTag JSON makes Gson
        // throw.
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
                // Read as [x, y] and applied to View.x and View.y, so they are in the parent's
                // coordinates.
                val randomPosition = pokerView.callRandomChipPosition(imageView, chipsTag)
                imageView.animate()
                    .x(randomPosition[0].toFloat())
                    .y(randomPosition[1].toFloat())
                    .setDuration(pokerView.chipsTime)
                    .start()
            }
        }
    }

    // Type wrapper for Gson deserialization
    private class ChipsTagType : TypeToken<Ext.ChipsTag>() {}
}
