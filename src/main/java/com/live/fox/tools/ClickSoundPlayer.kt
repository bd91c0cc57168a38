/*
 * Factory: each invoke creates a new MediaPlayer for the click sound resource, using the
 * AndroidKTX context.
 */
package com.live.fox.tools

import android.media.MediaPlayer

import com.live.fox.R
import com.yichen.androidktx.AndroidKTX

internal object ClickSoundPlayer : () -> MediaPlayer {
    override fun invoke(): MediaPlayer {
        return MediaPlayer.create(AndroidKTX.context, R.raw.brnn_click_music)
    }
}
