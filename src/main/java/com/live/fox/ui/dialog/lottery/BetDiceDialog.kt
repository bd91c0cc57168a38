/*
 * A dialog anchored to the bottom of the screen for placing dice bets in a live room, driven by
 * GameDiceVM through data binding. newInstance packs the chips, live id and anchor id into a
 * LotteryBetEntity JSON argument and registers the instance in LiveRoomFragment.dialogFragments.
 * In initData that argument is parsed lazily and checked; with no chips the dialog dismisses,
 * otherwise the VM gets the lottery name and fetches game data. Clicks then go to the VM: the
 * amount picker writes betAmountInput, the four play rows call placeBet with the stored ids, and
 * the start button calls prepareBet. Dismissal is forwarded to dismissListener.
 */
package com.live.fox.ui.dialog.lottery

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.live.fox.R
import com.live.fox.common.LiveRoomFragment
import com.live.fox.data.entity.LotteryBetEntity
import com.live.fox.data.entity.LotteryPowerNewItem
import com.live.fox.data.entity.response.LiveGame
import com.live.fox.databinding.DialogGameDiceBinding
import com.live.fox.tools.Ext
import com.live.fox.vm.GameDiceVM
import com.yichen.androidktx.core.getVM
import com.yichen.androidktx.core.toJson
import com.yichen.androidktx.core.toast

class BetDiceDialog : BaseBindingDialog<DialogGameDiceBinding>(R.layout.dialog_game_dice) {

    private var clickNewGameListener: ((LiveGame) -> Unit)? = null
    override fun onClick(v: View) {
        when (v) {
            binding.betLayout.ivBet -> {
                // The picker starts from betAmountInput parsed as a double and truncated, so
                // "12.7" opens at 12; empty or non-numeric input opens at 0.
                DiceAmountSelectDialog.newInstance(
                    vm.betAmountInput.value?.takeIf { it.isNotEmpty() }?.toDoubleOrNull()?.toInt()
                        ?: 0
                ) {
                    // The picked amount is written back as a string, which the bet calls and the
                    // empty check below read through the VM.
                    vm.betAmountInput.value = it.toString()
                }.takeIf { !it.isAdded }
                    ?.showNow(childFragmentManager, DiceAmountSelectDialog::class.java.simpleName)
            }

            // The four play rows differ only in the Ext.DiceBetPlay constant; each one passes the
            // same live and anchor ids taken from betEntity.
            binding.betLayout.llBig -> {
                vm.placeBet(betEntity.liveId, Ext.DiceBetPlay.BetPlayD, betEntity.anchorId)
            }

            binding.betLayout.llSmall -> {
                vm.placeBet(betEntity.liveId, Ext.DiceBetPlay.BetPlayX, betEntity.anchorId)
            }

            binding.betLayout.llOdd -> {
                vm.placeBet(betEntity.liveId, Ext.DiceBetPlay.BetPlayO, betEntity.anchorId)
            }

            binding.betLayout.llEven -> {
                vm.placeBet(betEntity.liveId, Ext.DiceBetPlay.BetPlayE, betEntity.anchorId)
            }

            binding.betLayout.ivHistory -> {
                com.lxj.xpopup.XPopup.Builder(requireContext())
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        NewSettingPopup(
                            requireActivity(),
                            liveGame?.playMethod ?: "",
                            vm.lotteryName
                        ) {
                            // A game whose chinese field is "szyx" is ignored and this dialog
                            // stays open; any other game goes to the caller's listener and this
                            // dialog closes.
                            if (it.chinese != "szyx") {
                                clickNewGameListener?.invoke(it)
                                dismiss()
                            }
                        }).show()
            }

            binding.betLayout.tvDiceStart -> {
                // This check only shows a toast; vm.prepareBet() runs whether or not an amount was
                // entered.
                if (vm.betAmountInput.value.isNullOrEmpty()) {
                    toast(getString(R.string.dice_amount_toast))
                }
                vm.prepareBet()
            }

            binding.betLayout.llMoney -> {
                vm.requestWithdraw()
            }
        }

    }

    /**
     * Both setters below write this one field, so the last call wins.
     */
    private var dismissListener: DialogDismissListener? = null

    fun setListener(mDismissListener: DialogDismissListener?) {
        dismissListener = mDismissListener
    }

    fun setOnDialogDismissListener(listener: DialogDismissListener) {
        dismissListener = listener
    }

    private val vm: GameDiceVM by lazy { getVM(GameDiceVM::class.java) }


    /**
     * Parsed from the JSON that newInstance stores under this key; the !! throws if the key is
     * missing.
     */
    private val betEntity by lazy {
        requireArguments().getString("GameDiceDialogFragment")?.let {
            GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson<LotteryBetEntity>(it, object : TypeToken<LotteryBetEntity>() {}.type)
        }!!
    }

    private val winningGameData by lazy {
        requireArguments().getString("lottery")?.let {
            GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson<LotteryPowerNewItem>(it, object : TypeToken<LotteryPowerNewItem>() {}.type)
        }
    }

    /**
     * Set as a side effect of hasInvalidArgs and read later for the history popup's playMethod.
     */
    private var liveGame: LiveGame? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.DialogDefault)
    }

    override fun initView() {
        binding.v = this
        binding.vm = vm
        binding.lifecycleOwner = this
        binding.betLayout.runTextView.setSpeeds(0)

        // The withdraw animation's listener callback resets the VM state.
        binding.betLayout.animationWithdraw.setAnimationListener {
            vm.resetState()
        }
        // Moves the bottom bar's top constraint to clBetDice with a 120dp margin, replacing what
        // the layout file sets.
        binding.betLayout.llBottom.run {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = binding.betLayout.clBetDice.id
                topMargin = SizeUtils.dp2px(120f)
            }
        }
    }

    /**
     * hasInvalidArgs must run first, because it assigns liveGame before anything reads it.
     */
    override fun initData() {
        if (hasInvalidArgs()) {
            dismiss();return
        }
        // When the chips have no name, the VM falls back to "szyx", the same value the history
        // popup filters out.
        vm.lotteryName = betEntity.chips?.name ?: "szyx"
        vm.fetchGameData()
    }

    private fun hasInvalidArgs(): Boolean {
        liveGame = betEntity.chips
        return arguments == null || betEntity == null || liveGame == null
    }

    /**
     * The window attributes are set after super.onStart, once the dialog window exists: no
     * dimming, bottom gravity, full width and wrapped height.
     */
    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.apply {
            this.dimAmount = 0f //阴影程度
            gravity = Gravity.BOTTOM
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT

        }
        this.dialog?.window?.setAttributes(params)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    companion object {

        /**
         * The click callback is kept only on the instance, not in the arguments bundle.
         */
        @JvmStatic
        fun newInstance(
            chips: LiveGame,
            anchorId: Long,
            liveId: Long,
            winningGameData: LotteryPowerNewItem?,
            clickNewGame: (LiveGame) -> Unit
        ): BetDiceDialog {
            val args = BetDiceDialog()

            args.arguments = Bundle().apply {
                val betEntity = LotteryBetEntity()
                betEntity.setChips(chips)
                betEntity.liveId = liveId
                betEntity.anchorId = anchorId

                putString("GameDiceDialogFragment", betEntity.toJson())
                // When winningGameData is null, a null string is stored, so the lazy
                // winningGameData reads back as null.
                putString("lottery", winningGameData?.toJson())
            }
            args.clickNewGameListener = clickNewGame
            LiveRoomFragment.dialogFragments.add(args)

            return args
        }
    }
}
