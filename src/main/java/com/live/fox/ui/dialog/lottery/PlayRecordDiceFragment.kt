/*
 * Shows a dice lottery's bet records in a fragment with five date-range tabs and a list whose rows
 * expand. Clicking a tab sets the shared DiceBetHistoryVM's recordType, refreshes it and shows the
 * loading state. The VM fills the list through bindRecyclerView, together with the pull-refresh
 * and state layouts. Each record row holds a nested list of its Details, which a toggle shows or
 * hides. The isMain argument picks between two sets of layouts and colours.
 */
package com.live.fox.ui.dialog.lottery

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import base.BaseVBFragment
import com.live.fox.R
import com.live.fox.data.entity.DiceResultEntity
import com.live.fox.databinding.FragmentPlayRecordDiceBinding
import com.live.fox.vm.DiceBetHistoryVM
import com.live.fox.vm.DiceBetHistoryVM.RecordType
import com.yichen.androidktx.core.bindData
import com.yichen.androidktx.core.click
import com.yichen.androidktx.core.divider
import com.yichen.androidktx.core.getVM
import com.yichen.androidktx.widget.ShapeTextView

class PlayRecordDiceFragment : BaseVBFragment<FragmentPlayRecordDiceBinding>(R.layout.fragment_play_record_dice) {
    /**
     * newInstance stores its arguments under the keys that the lazy properties below read back. A
     * missing bundle gives an empty lottery name and isMain false.
     */
    companion object Factory {
        fun newInstance(
            lotteryName: String,
            isMain: Boolean = false
        ) = PlayRecordDiceFragment().apply {
            arguments = Bundle().apply {
                putString("LotteryName", lotteryName)
                putBoolean("IsMain", isMain)
            }
        }
    }

    private val lotteryName: String by lazy { arguments?.getString("LotteryName") ?: "" }
    private val diceVm by lazy { getVM(DiceBetHistoryVM::class.java) }
    private val isMain by lazy { arguments?.getBoolean("IsMain") ?: false }

    /**
     * Maps each tab view to its date range. It is filled in initView, and its keys are the tabs
     * that updateTitleColors restyles.
     */
    private val titleMap = hashMapOf<ShapeTextView, RecordType>()

    private fun updateTitleColors(pickTitle: ShapeTextView) {
        val selectedBgHex = if (isMain) "#FFC800" else "#FF4387"
        val selectedTextHex = "#FFFFFF"
        val unSelectedTextHex = if (isMain) "#F2F2F2" else "#262420"
        val unSelectedTextHex2 = "#A9A9A9"
        // Every tab is restyled on each call, so only pickTitle gets the selected background and
        // white text. The other tabs get unSelectedTextHex as background and grey text.
        titleMap.keys.forEach {
            it.setup(pColor = Color.parseColor(if (it == pickTitle) selectedBgHex else unSelectedTextHex))
            it.setTextColor(Color.parseColor(if (it == pickTitle) selectedTextHex else unSelectedTextHex2))
        }
    }

    override fun initView() {
        titleMap[binding.tvToday] = RecordType.Today
        titleMap[binding.tvYesterday] = RecordType.Yesterday
        titleMap[binding.tvThree] = RecordType.Three
        titleMap[binding.tvSeven] = RecordType.Seven
        titleMap[binding.tvMonth] = RecordType.Month
        titleMap.forEach { (title, type) ->
            title.click {
                // Clicking the range that is already active does nothing, so there is no duplicate
                // refresh or loading state.
                if (diceVm.recordType != type) {
                    // The colours change before the refresh, so the tab shows the choice while
                    // data loads.
                    updateTitleColors(title)
                    diceVm.recordType = type
                    diceVm.refresh()
                    binding.stateLayout.showLoading()
                }
            }
        }
        // If the VM already holds Today, the click guard skips everything, so the next line still
        // colours Today as selected.
        binding.tvToday.performClick()
        updateTitleColors(binding.tvToday)

        initRecyclerView()
    }

    private fun initRecyclerView() {
        // The list starts from whatever the VM holds now, or from an empty list when that value is
        // null.
        val data = diceVm.listData.value
        // A fully transparent 2dp divider only spaces the rows. totalProfit is shown with two
        // decimals, so 3.456 becomes 3.46.
        binding.recyclerView
            .divider(Color.parseColor("#00ffffff"), com.blankj.utilcode.util.SizeUtils.dp2px((2F).toFloat()))
            .bindData(data ?: arrayListOf<DiceResultEntity>(), if (isMain) R.layout.item_record_dice_main else R.layout.item_record_dice) { h, i, p ->
                h.setText(R.id.tv_expect, i.issue)
                    .setText(R.id.tv_amount, "%.2f".format(i.totalProfit))
                val rvDetail = h.getView<RecyclerView>(R.id.rvDetail)
                val llDetail = h.getView<View>(R.id.llDetail)
                // Toggles the detail section open and closed
                h.getView<TextView>(R.id.goDetail).setOnClickListener {
                    // Each row's detail section flips between visible and gone on its own, without
                    // touching other rows.
                    llDetail.visibility = if (llDetail.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
                // This nested list shows the record's Details. A null rebate or realProfitAmount
                // is shown as "--".
                rvDetail
                    .divider(Color.parseColor(if (isMain) "#FFE38D" else "#33dcdcdc"))
                    .bindData(i.Details, if (isMain) R.layout.item_record_dice_child_main else R.layout.item_record_dice_child) { h, i, p ->
                        h.setText(R.id.tv_expired, i.level)
                            .setText(R.id.tv_dice_num, i.winningNumbers)
                            .setText(R.id.tv_playName, i.playName)
                            .setText(R.id.tv_amount, i.betAmountText)
                            .setText(R.id.tv_odds, i.rebate?.toString() ?: "--")
                            .setText(com.pandalive.ulive.R.id.tv_award, i.realProfitAmount?.toString() ?: "--")
                    }
            }
    }

    override fun initData() {
        // Resets the page, range and lottery name before binding, so the VM's first load starts at
        // page 0 for Today's records of this lottery.
        diceVm.startPage = 0
        diceVm.recordType = RecordType.Today
        diceVm.lotteryName = lotteryName
        binding.smartRefresh.setPrimaryColorsId(R.color.transparent, R.color.white)
        // Hands the list, the refresh layout and the state layout to the VM, which loads the pages
        // and switches between loading and content states.
        diceVm.bindRecyclerView(
            this@PlayRecordDiceFragment,
            binding.recyclerView,
            binding.smartRefresh,
            binding.stateLayout,
            true,
            true,
        )
    }
}
