/*
 * Binds two on/off icons to boolean preferences for sound effects, and each preference counts as
 * on when it is unset. bindSwitches passes each icon a reader and a writer for its preference key.
 * bindSoundSwitch draws the starting icon and toggles the preference on each click.
 */
package com.live.fox.ui.dialog.lottery

import android.widget.ImageView
import com.live.fox.R
import com.live.fox.tools.EffectTools
import com.yichen.androidktx.base.PagerLazyFragment
import com.yichen.androidktx.core.click
import com.yichen.androidktx.core.putBoolean
import com.yichen.androidktx.core.sp
import kotlinx.android.synthetic.main.fragment_play_sound.*

class SoundEffectSettingsFragment : PagerLazyFragment() {

    companion object {
        fun newInstance(): SoundEffectSettingsFragment {
            return SoundEffectSettingsFragment()
        }
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int = R.layout.fragment_play_sound

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        bindSwitches()
    }

    private fun bindSwitches() {
        bindSoundSwitch(
            switchView = iv_effect,
            getState = { sp().getBoolean(EffectTools.eventKeys().effectEvent, true) },
            setState = { enabled ->
                sp().putBoolean(EffectTools.eventKeys().effectEvent, enabled)
            }
        )

        bindSoundSwitch(
            switchView = iv_sound,
            getState = { sp().getBoolean(EffectTools.eventKeys().soundEvent, true) },
            setState = { enabled ->
                sp().putBoolean(EffectTools.eventKeys().soundEvent, enabled)
            }
        )
    }

    private fun bindSoundSwitch(
        switchView: ImageView,
        getState: () -> Boolean,
        setState: (Boolean) -> Unit
    ) {
        // Drawn once at bind time; after that the icon changes only inside the click handler.
        val isOn = getState()
        switchView.setImageResource(
            if (isOn) R.mipmap.icon_button_on else R.mipmap.icon_button_off
        )

        switchView.click {
            // Reads the stored value again instead of caching it, so each click flips whatever is
            // saved at that moment.
            val newState = !getState()
            switchView.setImageResource(
                if (newState) R.mipmap.icon_button_on else R.mipmap.icon_button_off
            )
            setState(newState)
            // Runs after the new value is written, so the reload picks it up.
            EffectTools.reloadSettings()
        }
    }
}
