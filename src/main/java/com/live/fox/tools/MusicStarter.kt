package com.live.fox.tools

internal object MusicStarter : () -> Unit {
    override fun invoke() {
        play()
    }

    fun play() {
        val effectTools = EffectTools.INSTANCE
        // Looping is set before start so the track repeats from the first pass.
        EffectTools.bgPlayer(effectTools).isLooping = true
        EffectTools.bgPlayer(effectTools)
            .start()
    }
}
