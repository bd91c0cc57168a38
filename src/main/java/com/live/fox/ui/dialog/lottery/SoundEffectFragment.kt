/*
 * Shows an on/off switch for the game sound effect, stored in shared preferences under the GameRad
 * effect key and treated as on when nothing is stored yet. Each tap flips the stored value, swaps
 * the icon, saves the new value and then calls EffectTools.applyEffect. The sound row is hidden.
 * Views are found through an id-keyed cache that is emptied in onDestroyView, so a recreated view
 * never gets views from the old layout.
 */
package com.live.fox.ui.dialog.lottery

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.live.fox.R
import com.live.fox.tools.EffectTools
import com.yichen.androidktx.base.PagerLazyFragment
import com.yichen.androidktx.core.click
import com.yichen.androidktx.core.putBoolean
import com.yichen.androidktx.core.sp

class SoundEffectFragment : PagerLazyFragment() {
    /**
     * Holds views of the current layout only, so it must be emptied whenever the fragment's view
     * is destroyed.
     */
    private val viewCache = mutableMapOf<Int, View>()

    override fun getLayoutId() = R.layout.fragment_play_sound
    override fun initData() {}
    override fun initView() {
        setupEffectSwitch()
    }

    private fun setupEffectSwitch() {
        val isEffectOn =
            sp().getBoolean(EffectTools.GameEffect.GameRad.effectEvent, true)

        findCachedView<ImageView>(R.id.iv_effect)!!.setImageResource(
            if (isEffectOn) R.mipmap.icon_button_on else R.mipmap.icon_button_off
        )

        findCachedView<ImageView>(R.id.iv_effect)!!.click {
            // Reads the stored value again instead of reusing isEffectOn, so taps alternate:
            // stored true gives false, the next tap gives true.
            val newState = !sp().getBoolean(EffectTools.GameEffect.GameRad.effectEvent, true)

            findCachedView<ImageView>(R.id.iv_effect)!!.setImageResource(
                if (newState) R.mipmap.icon_button_on else R.mipmap.icon_button_off
            )

            sp().putBoolean(EffectTools.GameEffect.GameRad.effectEvent, newState)

            // Runs after the new value has been saved.
            EffectTools.applyEffect(EffectTools.GameEffect.GameRad)
        }

        // 隐藏音效开关
        findCachedView<ImageView>(R.id.iv_sound)!!.visibility = View.GONE
        findCachedView<TextView>(R.id.tv_sound)!!.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, the next view would get cached views from the destroyed layout.
        clearViewCache()
    }

    fun clearViewCache() = viewCache.clear()

    // Looks the view up once and caches it; missing views are not cached
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T? {
        var cached = viewCache[id]
        if (cached == null) {
            // Returns null without caching when there is no view yet or the id is absent, so a
            // later call looks again.
            cached = this@SoundEffectFragment.view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        // The cast is unchecked, so asking for the wrong type fails with ClassCastException where
        // the result is used.
        return cached as T
    }

    companion object {
        fun newInstance() = SoundEffectFragment()
    }
}
