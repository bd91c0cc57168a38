// Stand-in for the Kotlin Android Extensions accessors of layout popup_online_user_main
// (kotlinx.android.synthetic.main.popup_online_user_main), whose compiler plugin no longer exists:
// each view the callers use, looked up by its id under the view that holds the layout.
package kotlinx.android.synthetic.main.popup_online_user_main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R
import com.yichen.statelayout.StateLayout

/**
 * A missing id throws here; the plugin's lookup gives null.
 */
val View.iv_back: View get() = requireViewById<View>(R.id.iv_back)
val View.recyclerView: RecyclerView get() = requireViewById<RecyclerView>(R.id.recyclerView)
val View.stateLayout: StateLayout get() = requireViewById<StateLayout>(R.id.stateLayout)
