// Stand-in for the Kotlin Android Extensions accessors of layout game_betting_detail_tiger_activity
// (kotlinx.android.synthetic.main.game_betting_detail_tiger_activity), whose compiler plugin no
// longer exists: each view the callers use, looked up by its id in the activity.
package kotlinx.android.synthetic.main.game_betting_detail_tiger_activity

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.live.fox.R
import com.yichen.androidktx.widget.ShapeFrameLayout

/**
 * Each lookup throws on a missing id and is not cached, unlike the plugin.
 */
val Activity.fl_first_join: ShapeFrameLayout get() = requireViewById<ShapeFrameLayout>(R.id.fl_first_join)
val Activity.iv_back: View get() = requireViewById<View>(R.id.iv_back)
val Activity.iv_betting_status: ImageView get() = requireViewById<ImageView>(R.id.iv_betting_status)
val Activity.iv_setting: ImageView get() = requireViewById<ImageView>(R.id.iv_setting)
val Activity.tiger_view: com.live.fox.widget.TigerBettingView get() = requireViewById<com.live.fox.widget.TigerBettingView>(R.id.tiger_view)
