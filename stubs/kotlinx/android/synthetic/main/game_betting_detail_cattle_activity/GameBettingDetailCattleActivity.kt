// Stand-in for the Kotlin Android Extensions accessors of layout game_betting_detail_cattle_activity
// (kotlinx.android.synthetic.main.game_betting_detail_cattle_activity), whose compiler plugin no
// longer exists: each view the callers use, looked up by its id in the activity.
package kotlinx.android.synthetic.main.game_betting_detail_cattle_activity

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.live.fox.R
import com.yichen.androidktx.widget.ShapeFrameLayout

/**
 * Each lookup runs anew and throws when the id is missing, where the plugin caches views and gives
 * null.
 */
val Activity.fl_first_join: ShapeFrameLayout get() = requireViewById<ShapeFrameLayout>(R.id.fl_first_join)
val Activity.fl_time: FrameLayout get() = requireViewById<FrameLayout>(R.id.fl_time)
val Activity.iv_back: View get() = requireViewById<View>(R.id.iv_back)
val Activity.iv_betting_status: ImageView get() = requireViewById<ImageView>(R.id.iv_betting_status)
val Activity.iv_setting: ImageView get() = requireViewById<ImageView>(R.id.iv_setting)
val Activity.tv_status: TextView get() = requireViewById<TextView>(R.id.tv_status)
val Activity.tv_time: TextView get() = requireViewById<TextView>(R.id.tv_time)
val Activity.tv_whole: TextView get() = requireViewById<TextView>(R.id.tv_whole)
val Activity.poker_view: com.live.fox.widget.PokerView get() = requireViewById<com.live.fox.widget.PokerView>(R.id.poker_view)
