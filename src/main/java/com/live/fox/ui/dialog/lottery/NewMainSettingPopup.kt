/*
 * Shows a centered lottery settings dialog built on data binding over popup_new_setting_main, with
 * a tab row that switches a ViewPager2 between game-specific fragments. The lotteryName value
 * picks both the tab views and the fragments: "szyx" gets two tabs, while "hbjl" and every other
 * name get four, and tab i always opens fragment i. onCreate binds the layout first and then calls
 * setupViews, which is the first code to touch the lazy tab list, so the binding exists before
 * that list is built. A tab click jumps to its page without animation and recolors every tab so
 * that only the clicked one looks selected.
 */
package com.live.fox.ui.dialog.lottery

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ScreenUtils
import com.live.fox.R
import com.live.fox.data.entity.response.LiveGame
import com.live.fox.databinding.PopupNewSettingMainBinding
import com.live.fox.tools.EffectTools
import com.lxj.xpopup.core.CenterPopupView
import com.yichen.androidktx.core.bindFragment
import com.yichen.androidktx.core.drawable
import com.yichen.androidktx.core.string

class NewMainSettingPopup(
    context: Context,
    val playMethod: String,
    val lotteryName: String,
    val roomId: String = "",
    val expect: String = "",
    private val clickLiveGame: ((LiveGame) -> Unit)? = null
) : CenterPopupView(context) {

    /**
     * Assigned in onCreate; titleList reads it, so neither may be used before the popup is
     * created.
     */
    lateinit var binding: PopupNewSettingMainBinding

    private val titleList by lazy {
        when (lotteryName) {
            "szyx" -> listOf(
                binding.tvDes,
                binding.tvRecord
            )

            "hbjl" -> listOf(
                binding.tvDes,
                binding.tvRecord,
                binding.tvAward,
                binding.tvSound
            )

            else -> listOf(
                binding.tvDes,
                binding.tvRecord,
                binding.tvAward,
                binding.tvSound
            )
        }
    }
    /**
     * Every fragment here gets isMain = true, and roomId and expect are passed on only for "hbjl".
     */
    private val mFragmentList by lazy {
        when (lotteryName) {
            "szyx" -> listOf(
                PlayDesFragment.newInstance(playMethod, lotteryName, true),
                PlayRecordDiceFragment.newInstance(
                    lotteryName = lotteryName, true
                )
            )

            "hbjl" -> listOf(
                PlayDesFragment.newInstance(playMethod, lotteryName, true),
                PlayRecordGameRedFragment.newInstance(
                    lotteryName = lotteryName,
                    roomId = roomId,
                    expect = expect,
                    isMain = true
                ),
                PlayRecordMyGameRedFragment.newInstance(
                    lotteryName = lotteryName,
                    roomId = roomId,
                    expect = expect,
                    isMain = true
                ),
                SoundEffectFragment.newInstance()
            )

            else -> listOf(
                PlayDesFragment.newInstance(playMethod, lotteryName, true),
                LotteryRecordFragment.newInstance(lotteryName, true),
                NewCattleResultFragment.newInstance(lotteryName, true),
                SoundEffectSettingsFragment.newInstance()
            )
        }
    }

    override fun getImplLayoutId() = R.layout.popup_new_setting_main

    /**
     * Caps the popup width at the full screen width.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun onCreate() {
        super.onCreate()
        // The non-null assertion throws if the inflated content is not a data binding layout.
        binding = DataBindingUtil.bind(contentView)!!
        binding.lifecycleOwner = this
        setupViews()
    }

    private fun updateTitleStyles(view: TextView) {
        titleList.forEach { child ->
            val isSelected = child == view
            child.setTextColor(
                Color.parseColor(
                    if (isSelected) "#BB6F3C" else "#696969"
                )
            )
            child.background = drawable(
                if (isSelected) R.mipmap.icon_left_selector else R.mipmap.icon_left_normal
            )
        }
    }

    private fun setupViews() {
        with(EffectTools) {
            binding.ivBack.clickWithEffect {
                dismiss()
            }
        }
        // The tab at position index opens page index, so titleList and mFragmentList must stay in
        // the same order.
        titleList.forEachIndexed { index, view ->
            with(EffectTools) {
                view.clickWithEffect {
                    binding.viewPager2.setCurrentItem(index, false)
                    updateTitleStyles(view)
                }
            }
        }
        // The cast throws ClassCastException unless the popup was built with a FragmentActivity
        // context.
        binding.viewPager2.bindFragment(context as FragmentActivity, mFragmentList)
        // Swiping is off, so the tab row is the only way to change pages.
        binding.viewPager2.isUserInputEnabled = false
        // For "hbjl", the second tab is relabeled as room records and the third as the user's own
        // records, which matches the order of the fragments.
        when (lotteryName) {
            "szyx" -> {
                binding.tvAward.visibility = GONE
                binding.tvSound.visibility = GONE
            }

            "hbjl" -> {
                binding.tvAward.visibility = VISIBLE
                binding.tvAward.text = context.string(R.string.game_red_room_my_record)
                binding.tvRecord.text = context.string(R.string.game_red_room_record)
            }

            else -> {
                binding.tvAward.visibility = VISIBLE
                binding.tvSound.visibility = VISIBLE
            }
        }
    }
}
