/*
 * Both invoke and play set looping on EffectTools.bgPlayer() and then start it, so the two paths
 * behave the same.
 */
package com.live.fox.tools

internal object MusicStarter : () -> Unit {
    override fun invoke() {
        play()
    }

    fun play() {
        val effectTools = EffectTools
        effectTools.bgPlayer().isLooping = true
        effectTools.bgPlayer()
            .start()
    }
}
