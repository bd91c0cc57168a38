// Stand-in for the Kotlin Android Extensions accessors of layout fragment_play_sound
// (kotlinx.android.synthetic.main.fragment_play_sound), whose compiler plugin no longer exists:
// each view the callers use, looked up by its id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_play_sound

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.live.fox.R

/**
 * Missing view or id throws, unlike the plugin's null.
 */
val Fragment.iv_effect: ImageView get() = requireView().requireViewById<ImageView>(R.id.iv_effect)
val Fragment.iv_sound: ImageView get() = requireView().requireViewById<ImageView>(R.id.iv_sound)
