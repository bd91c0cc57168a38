// Stand-in for the Kotlin Android Extensions accessors of layout fragment_play_des
// (kotlinx.android.synthetic.main.fragment_play_des), whose compiler plugin no longer exists:
// each view the callers use, looked up by its id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_play_des

import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.live.fox.R
import com.yichen.androidktx.widget.ShapeFrameLayout
import com.yichen.statelayout.StateLayout

/**
 * The plugin gives null for a missing view or id; these throw.
 */
val Fragment.fl_root: ShapeFrameLayout get() = requireView().requireViewById<ShapeFrameLayout>(R.id.fl_root)
val Fragment.stateLayout: StateLayout get() = requireView().requireViewById<StateLayout>(R.id.stateLayout)
val Fragment.webview: WebView get() = requireView().requireViewById<WebView>(R.id.webview)
