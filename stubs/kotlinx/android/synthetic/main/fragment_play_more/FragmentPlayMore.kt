// Stand-in for the Kotlin Android Extensions accessors of layout fragment_play_more
// (kotlinx.android.synthetic.main.fragment_play_more), whose compiler plugin no longer exists:
// each view the callers use, looked up by its id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_play_more

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R
import com.yichen.statelayout.StateLayout

/**
 * Unlike the plugin's null, a missing view or id throws.
 */
val Fragment.recyclerView: RecyclerView get() = requireView().requireViewById<RecyclerView>(R.id.recyclerView)
val Fragment.stateLayout: StateLayout get() = requireView().requireViewById<StateLayout>(R.id.stateLayout)
