/*
 * Offers the same twelve fixed bet amounts in a full-width dialog pinned to the bottom of the
 * screen, and passes the picked amount to a callback. The amount given to newInstance is
 * preselected if it is in the list. The first tap switches the selection to the tapped index and
 * rebinds the list to redraw the highlights. Any click routed to onClick confirms, whichever view
 * sent it: it works out the amount, reports it and dismisses.
 */
package com.live.fox.ui.dialog.lottery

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
import com.live.fox.databinding.DialogGameDiceSelelctAmountBinding
import com.yichen.androidktx.core.bindData
import com.yichen.androidktx.core.color
import com.yichen.androidktx.core.divider
import com.yichen.androidktx.core.itemClick
import com.yichen.androidktx.core.vertical

class DiceAmountSelectDialog :
    BaseBindingDialog<DialogGameDiceSelelctAmountBinding>(R.layout.dialog_game_dice_selelct_amount) {

    /**
     * Read by onClick to turn selectedIndex into an amount; its order must match amountList in
     * initView, since both are indexed by the same position.
     */
    private val amounts = listOf(1500, 1000, 800, 500, 300, 200, 100, 50, 30, 20, 10, 5)
    /**
     * Stays 0 until a tap, so with no tap and an argument outside the list the result is 1500.
     */
    private var selectedIndex = 0
    private var userSelected = false
    private var onAmountSelected: ((Int) -> Unit)? = null

    /**
     * Read lazily, so requireArguments runs only on first use and throws then if no arguments were
     * set.
     */
    private val amountArgument by lazy { requireArguments().getInt("amount") }

    companion object {
        fun newInstance(amount: Int, listener: (Int) -> Unit): DiceAmountSelectDialog {
            val dialog = DiceAmountSelectDialog()
            val args = Bundle().apply { putInt("amount", amount) }
            dialog.arguments = args
            dialog.setOnAmountSelectedListener(listener)
            return dialog
        }
    }

    fun setOnAmountSelectedListener(listener: ((Int) -> Unit)?) {
        onAmountSelected = listener
    }

    override fun initView() {
        binding.setV(this)

        // 初始化下注金额列表
        val rvAmount = binding.rvAmount
        val amountList = listOf(1500, 1000, 800, 500, 300, 200, 100, 50, 30, 20, 10, 5)
        rvAmount.divider(
                this@DiceAmountSelectDialog.color(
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
                    this.isSelected =
                        if (!userSelected && amountList.contains(amountArgument)) {
                            pos == amountArgument
                        } else {
                            data == selectedIndex
                        }
                }

            }.itemClick { _: List<Int>, _: RecyclerView.ViewHolder, i: Int ->
                userSelected = true
                selectedIndex = i
                // Refreshes all rows, because the row that was highlighted before also has to be
                // redrawn as unselected.
                rvAmount.adapter?.notifyDataSetChanged()
            }
    }

    override fun onClick(v: View) {
        // Until the user picks an item, the preselected amount is the one shown as selected
        val amount = if (!userSelected && amounts.contains(amountArgument)) amountArgument else amounts[selectedIndex]
        onAmountSelected?.invoke(amount)
        dismiss()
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
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        dialog?.window?.attributes = attributes
    }
}
