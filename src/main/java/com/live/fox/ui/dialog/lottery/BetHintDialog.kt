/*
 * Shows a centered, undimmed, 300dp-wide hint before a bet, and reports the user's choice through
 * a Boolean callback. newInstance puts the round amount into the arguments as a string and
 * attaches the callback. initView wires the checkbox and the two buttons, and initData fills
 * roundMoney into an HTML-formatted string resource. Cancel passes false and confirm passes true
 * to the callback, and then the dialog dismisses itself.
 */
package com.live.fox.ui.dialog.lottery

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import base.BaseBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.live.fox.R
import com.live.fox.databinding.DialogGameBetHintBinding
import com.live.fox.utils.SearchCacheStore

class BetHintDialog :
    BaseBindingDialog<DialogGameBetHintBinding>(R.layout.dialog_game_bet_hint) {

    /**
     * Set only through newInstance or setOnResultListener; when it is null the buttons still
     * dismiss but report nothing.
     */
    private var onResult: ((Boolean) -> Unit)? = null

    companion object {

        fun newInstance(roundMoney: Int?, listener: (Boolean) -> Unit): BetHintDialog {
            val dialog = BetHintDialog()
            roundMoney?.let {
                val args = Bundle().apply { putString("key_roundMoney", it.toString()) }
                dialog.arguments = args
            }
            dialog.setOnResultListener(listener)
            return dialog
        }

        private fun applyAgreementState(checkBox: CompoundButton, isChecked: Boolean) {
            // Stores the inverse of the box: ticking it saves false, and unticking it saves true.
            SearchCacheStore.saveShowEnabled(!isChecked)
        }

        private fun handleCancel(dialog: BetHintDialog, v: View) {
            dialog.onResult?.invoke(false)
            dialog.dismiss()
        }

        private fun handleConfirm(dialog: BetHintDialog, v: View) {
            dialog.onResult?.invoke(true)
            dialog.dismiss()
        }
    }

    fun setOnResultListener(listener: ((Boolean) -> Unit)?) {
        onResult = listener
    }

    override fun initView() {
        binding.setV(this)
        binding.setLifecycleOwner(this)

        binding.userAgreement.setOnCheckedChangeListener { checkBox, isChecked ->
            applyAgreementState(checkBox, isChecked)
        }

        binding.tvCancel.setOnClickListener { v ->
            handleCancel(this, v)
        }

        binding.tvConfirm.setOnClickListener { v ->
            handleConfirm(this, v)
        }
    }

    val roundMoney: String by lazy {
        // This is empty when newInstance got a null amount, because no arguments are set then, so
        // the format in initData receives an empty string.
        return@lazy arguments?.getString("key_roundMoney", "") ?: ""
    }

    override fun onClick(v: View) {
        dismiss()
    }

    override fun initData() {
        val content = getString(R.string.game_red_font_color_ff8ed1_s_font_br_br)
        val contentStr = String.format(content, roundMoney)
        binding.tvContent.text = Html.fromHtml(contentStr)
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog =
        Dialog(requireActivity(), R.style.DialogDefault)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val attributes = dialog?.window?.attributes?.apply {
            dimAmount = 0.0f
            gravity = Gravity.CENTER
            width = SizeUtils.dp2px(300f)
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        // Written back to the window so the changed layout parameters are applied; when there is
        // no window, nothing is assigned.
        dialog?.window?.attributes = attributes
    }
}
