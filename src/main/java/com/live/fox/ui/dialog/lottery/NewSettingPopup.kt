/*
 * Shows a bottom settings sheet for a lottery game, inflating one of three layouts chosen by
 * lotteryName and pairing its tab views with a ViewPager2 of fragments. Child views are found
 * through getChildView, which caches each id once its view exists. The lazy tab list is first
 * built in setupViews, after onCreate. Each game type ends with a more-games tab, and picking a
 * game there dismisses the sheet and then hands the chosen LiveGame to clickLiveGame, if one was
 * given. A tab click switches pages without animation and recolors the tab backgrounds.
 */
package com.live.fox.ui.dialog.lottery

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.live.fox.R
import com.live.fox.data.entity.response.LiveGame
import com.lxj.xpopup.core.BottomPopupView
import com.yichen.androidktx.core.bindFragment
import com.yichen.androidktx.core.click
import com.yichen.androidktx.widget.ShapeTextView

class NewSettingPopup(
    context: Context,
    val playMethod: String,
    val lotteryName: String,
    val roomId: String = "",
    val expect: String = "",
    val clickLiveGame: ((LiveGame) -> Unit)? = null
) : BottomPopupView(context) {
    /**
     * Holds views found by id; an id whose lookup returned null is never stored here.
     */
    private val views = mutableMapOf<Int, View?>()

    /**
     * Each id must exist in the layout picked by getImplLayoutId, because a null lookup makes the
     * cast throw. Position i in this list opens fragment i.
     */
    private val titleList by lazy {
        when (lotteryName) {
            "szyx" -> listOf(
                getChildView(R.id.tv_des) as ShapeTextView,
                getChildView(R.id.tv_record) as ShapeTextView,
                getChildView(R.id.tv_more) as ShapeTextView
            )

            "hbjl" -> listOf(
                getChildView(R.id.tv_des) as ShapeTextView,
                getChildView(R.id.tv_room_record) as ShapeTextView,
                getChildView(R.id.tv_record) as ShapeTextView,
                getChildView(R.id.tv_more) as ShapeTextView
            )

            else -> listOf(
                getChildView(R.id.tv_des) as ShapeTextView,
                getChildView(R.id.tv_record) as ShapeTextView,
                getChildView(R.id.tv_award) as ShapeTextView,
                getChildView(R.id.tv_more) as ShapeTextView
            )
        }
    }
    private val mFragmentList by lazy {
        when (lotteryName) {
            "szyx" -> listOf(
                PlayDesFragment.newInstance(playMethod, lotteryName),
                PlayRecordDiceFragment.newInstance(
                    lotteryName = lotteryName
                ),
                MoreGamesFragment.newInstance {
                    // The callback runs only after the dismiss finishes, so the chosen game is
                    // passed on once the sheet is gone.
                    dismissWith {
                        clickLiveGame?.invoke(it)
                    }
                }
            )

            "hbjl" -> listOf(
                PlayDesFragment.newInstance(playMethod, lotteryName),
                PlayRecordGameRedFragment.newInstance(
                    lotteryName = lotteryName,
                    roomId = roomId,
                    expect = expect
                ),
                PlayRecordMyGameRedFragment.newInstance(
                    lotteryName = lotteryName,
                    roomId = roomId,
                    expect = expect
                ),
                MoreGamesFragment.newInstance {
                    dismissWith {
                        clickLiveGame?.invoke(it)
                    }
                }
            )

            else -> listOf(
                PlayDesFragment.newInstance(playMethod, lotteryName),
                LotteryRecordFragment.newInstance(lotteryName),
                NewCattleResultFragment.newInstance(lotteryName),
                MoreGamesFragment.newInstance {
                    dismissWith {
                        clickLiveGame?.invoke(it)
                    }
                }
            )
        }
    }

    /**
     * Must agree with titleList: the "hbjl" layout needs tv_room_record, the default layout needs
     * tv_award, and the "szyx" layout needs only three tabs.
     */
    override fun getImplLayoutId(): Int {
        return when (lotteryName) {
            "szyx" -> R.layout.popup_new_setting_dice
            "hbjl" -> R.layout.popup_new_setting_game_red
            else -> R.layout.popup_new_setting
        }
    }

    override fun onCreate() {
        super.onCreate()
        setupViews()
    }

    private fun updateTitleStyles(view: ShapeTextView) {
        titleList.forEach { child ->
            val isSelected = child == view
            // Only the background color changes: the clicked tab gets the highlight color and
            // every other tab gets the dimmed color.
            child.setup(
                bgColor = Color.parseColor(
                    if (isSelected) "#FF4387" else "#5E3D3D3D",
                )
            )
        }
    }

    // Looks up a child view by id and caches it once found
    fun getChildView(id: Int): View? {
        // An id that was not found is searched again on every call and keeps returning null.
        if (!views.containsKey(id)) {
            findViewById<View>(id)?.let {
                views[id] = it
            }
        }
        return views[id]
    }

    /**
     * Needs a FragmentActivity context for the fragment binding, or the cast throws.
     */
    private fun setupViews() {
        // Clicking tab index jumps straight to page index; swiping is disabled below, so pages
        // change only this way.
        titleList.forEachIndexed { index, view ->
            view.click {
                (getChildView(R.id.view_pager2) as ViewPager2).setCurrentItem(index, false)
                updateTitleStyles(view)
            }
        }
        (getChildView(R.id.view_pager2) as ViewPager2).bindFragment(
            context as FragmentActivity,
            mFragmentList
        )
        (getChildView(R.id.view_pager2) as ViewPager2).isUserInputEnabled = false
    }
}
