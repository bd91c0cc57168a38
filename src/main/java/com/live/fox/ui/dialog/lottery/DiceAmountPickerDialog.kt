/*
 * Lets the user choose a bet amount from a fixed list of twelve values in a bottom-anchored
 * dialog, and hands the chosen value to a callback. The starting amount comes in through the
 * arguments. Until the user taps an item, that amount is the one returned if it is in the list.
 * Each tap sets userSelected, stores the tapped index and rebinds the whole list so the highlight
 * moves. The back button only dismisses, while OK works out the amount, invokes the callback and
 * dismisses.
 */
package com.live.fox.ui.dialog.lottery

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.live.fox.R
import com.live.fox.databinding.DialogGameDiceSelelctMainBinding
import com.yichen.androidktx.core.bindData
import com.yichen.androidktx.core.color
import com.yichen.androidktx.core.divider
import com.yichen.androidktx.core.itemClick
import com.yichen.androidktx.core.vertical

class DiceAmountPickerDialog :
    BaseBindingDialog<DialogGameDiceSelelctMainBinding>(R.layout.dialog_game_dice_selelct_main) {

    private val amounts = listOf(1500, 1000, 800, 500, 300, 200, 100, 50, 30, 20, 10, 5)
    private var selectedIndex = 0
    /**
     * Turns true on the first tap and never goes back, after which both the highlight and the
     * returned amount follow selectedIndex.
     */
    private var userSelected = false
    private var onAmountSelected: ((Int) -> Unit)? = null

    /**
     * requireArguments throws if the dialog was built without arguments; newInstance always
     * supplies them.
     */
    private val amountArgument by lazy { requireArguments().getInt("amount") }

    companion object {
        fun newInstance(amount: Int, listener: (Int) -> Unit): DiceAmountPickerDialog {
            val dialog = DiceAmountPickerDialog()
            val args = Bundle().apply { putInt("amount", amount) }
            dialog.arguments = args
            dialog.setOnAmountSelectedListener(listener)
            return dialog
        }
    }

    fun setOnAmountSelectedListener(listener: ((Int) -> Unit)?) {
        onAmountSelected = listener
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView() {
        binding.setV(this)

        // 初始化下注金额列表
        val rvAmount = binding.rvAmount
        val amountList = listOf(1500, 1000, 800, 500, 300, 200, 100, 50, 30, 20, 10, 5)
        rvAmount.divider(
                this@DiceAmountPickerDialog.color(
                    R.color.transparent
                ), SizeUtils.dp2px(20f)
            )
            .vertical(4)
            .bindData(
                amountList,
                R.layout.adapter_select_amount_item
            ) { viewHolder, pos, data ->
                viewHolder.getView<TextView>(R.id.tvAmount).apply {
                    this.text = amountList[data].toString()
                    this.isSelected = if (!userSelected && amountList.contains(amountArgument)) {
                        pos == amountArgument
                    } else {
                        data == selectedIndex
                    }
                }

            }.itemClick { _: List<Int>, _: RecyclerView.ViewHolder, i: Int ->
                userSelected = true
                selectedIndex = i
                // Rebinds every item so that the previously highlighted amount is cleared.
                rvAmount.adapter?.notifyDataSetChanged()
            }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.ivBack -> dismiss()
            binding.tvOK -> {
                // Until the user picks an item, the preselected amount is the one shown as selected
                val amount = if (!userSelected && amounts.contains(amountArgument)) amountArgument else amounts[selectedIndex]
                onAmountSelected?.invoke(amount)
                dismiss()
            }
        }
    }

    override fun initData() {

    }

    // ---- Fragment 设置 ----
    override fun onCreateDialog(bundle: Bundle?): Dialog =
        Dialog(requireActivity(), R.style.DialogDefault)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val attributes = dialog?.window?.attributes?.apply {
            dimAmount = 0.0F
            gravity = Gravity.BOTTOM
            // With bottom gravity, this lifts the dialog 100dp above the bottom edge.
            y = SizeUtils.dp2px(100f)
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        dialog?.window?.attributes = attributes
    }
}
