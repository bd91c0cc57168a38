/*
 * Serves as a (View) -> Unit listener. The sound id goes to EffectTools.playSound, and the action
 * runs afterwards in every case.
 */
package com.live.fox.tools

import android.view.View

/**
 * 点击监听：音效开启且未静音时先播放音效，再执行点击动作
 */
internal class ClickWithSound(
    private val sound: Int,
    private val action: (View) -> Unit
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // A null value counts as disabled, because only true passes this check.
        if (EffectTools.soundEnabled().value == true){

            val effectTools = EffectTools
            if (!effectTools.isMuted()) {
                EffectTools.playSound(sound)
            }
        }


        action(view)
    }
}
