/*
 * Runs the dice betting screen. It reads a GameIntentBean from the intent, fills liveGame,
 * powerItem and the chat group id, and finishes at once if the lottery data or game is missing.
 * The view model fetches game data and holds the bet amount, and clicks turn into placeBet,
 * prepareBet or requestWithdraw calls. cpVo is built lazily from powerItem, so it is only correct
 * when it is first read after loadGameInfo has set powerItem.
 */
package com.live.fox.ui.gamedetail

import android.view.View
import com.live.fox.R
import com.live.fox.data.entity.GameIntentBean
import com.live.fox.data.entity.LotteryPowerNewItem
import com.live.fox.data.entity.response.LiveGame
import com.live.fox.databinding.GameDiceDetailActivityBinding
import com.live.fox.tools.Ext
import com.live.fox.ui.dialog.lottery.DiceAmountPickerDialog
import com.live.fox.ui.dialog.lottery.DiceAmountSelectDialog
import com.live.fox.ui.dialog.lottery.NewMainSettingPopup
import com.live.fox.utils.LotteryPowerUtils
import com.live.fox.utils.StatusBarUtils
import com.live.fox.vm.GameDiceVM
import com.yichen.androidktx.baseVB.AdaptVBActivityVB
import com.yichen.androidktx.core.getVM
import com.yichen.androidktx.core.toast
import events.MessageBus
import com.lxj.xpopup.XPopup

class GameDiceDetailActivity : AdaptVBActivityVB<GameDiceDetailActivityBinding>(), View.OnClickListener {

    /**
     * The cast throws if the extra is absent or is not a GameIntentBean.
     */
    private val intentBean by lazy { (intent.getSerializableExtra("gameIntentBean")) as GameIntentBean }
    /**
     * Evaluated once, so later changes to powerItem do not rebuild it.
     */
    private val cpVo by lazy { LotteryPowerUtils.buildLotteryCpVo(powerItem) }
    private val viewModel by lazy { getVM(GameDiceVM::class.java) }

    private lateinit var liveGame: LiveGame
    private var powerItem: LotteryPowerNewItem? = null
    /**
     * Stays 0 when the group id is null or not numeric, for example "abc" gives 0 and "123" gives
     * 123.
     */
    private var chatGroupId: Long = 0L

    /**
     * True when cpVo could not be built or loadGameInfo never assigned liveGame.
     */
    private fun isDataMissing() = cpVo == null || !::liveGame.isInitialized

    private fun setupStatusBar() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setDarkMode(this, true)
    }

    private fun loadGameInfo() {
        liveGame = intentBean.liveGame
        powerItem = intentBean.lotteryPowerNewItem
        // This is the first read of cpVo, and it comes after powerItem is set on the line above,
        // so cpVo is built from the intent's item.
        cpVo?.lotteryTitle = "" + liveGame.name
        val chineseTitle = liveGame.name
        chatGroupId = intentBean.group.groupId?.toLongOrNull() ?: 0L
    }

    override fun getDesignWidth() = 375
    override fun getDesignHeight() = 812

    override fun initData() {
        // Falls back to "szyx" when powerItem is null or has no gameName.
        viewModel.lotteryName = powerItem?.gameName ?: "szyx"
        viewModel.fetchGameData()
    }

    override fun initView() {
        binding.v = this
        binding.vm = viewModel
        binding.lifecycleOwner = this

        binding.betLayout.runTextView.setSpeeds(0)
        // Resets the view model's state once the withdraw animation reports back.
        binding.betLayout.animationWithdraw.setAnimationListener {
            viewModel.resetState()
        }
        binding.betLayout.ivHistory.visibility = View.GONE

        setupStatusBar()
        loadGameInfo()

        // Leaves the screen when either piece of game data is missing.
        if (isDataMissing()) {
            finish()
            return
        }
    }

    override fun onClick(view: View?) {
        when {
            view == binding.betLayout.ivBet -> {
                // The text input is parsed and truncated: "12.5" gives 12, while empty or
                // non-numeric text gives 0.
                DiceAmountPickerDialog.newInstance(
                    amount = viewModel.betAmountInput.value?.takeIf { it.isNotEmpty() }?.toDoubleOrNull()?.toInt()
                        ?: 0,
                    listener = { amount ->
                        viewModel.betAmountInput.value = amount.toString()
                    }
                ).apply {
                    // The isAdded check skips showing a dialog that is already added, and showNow
                    // adds it right away.
                    if (!isAdded) showNow(
                        supportFragmentManager,
                        DiceAmountSelectDialog::class.java.simpleName
                    )
                }
            }
            view == binding.betLayout.llBig -> {
               // Each of the four bet areas places a bet with its own play constant in the chat
               // group, with anchor id 0.
               viewModel.placeBet(chatGroupId, Ext.DiceBetPlay.BetPlayD, anchorId = 0L)
            }
            view == binding.betLayout.llSmall -> {
                viewModel.placeBet(chatGroupId, Ext.DiceBetPlay.BetPlayX, anchorId = 0L)
            }
            view == binding.betLayout.llOdd -> {
                viewModel.placeBet(chatGroupId, Ext.DiceBetPlay.BetPlayO, anchorId = 0L)
            }
            view == binding.betLayout.llEven -> {
                viewModel.placeBet(chatGroupId, Ext.DiceBetPlay.BetPlayE, anchorId = 0L)
            }
            view == binding.ivSetting -> {
                XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .attach(
                        NewMainSettingPopup(
                            this,
                            playMethod = liveGame.playMethod ?: "",
                            lotteryName = "szyx",
                            clickLiveGame = {
                                if (it.chinese == "szyx") {
                                } else {
                                    // Choosing another game posts its chinese value on the
                                    // "SelectGame" channel and closes this screen, while choosing
                                    // "szyx" does nothing.
                                    MessageBus.channel<String>("SelectGame").post(it.chinese)
                                    finish()
                                }
                            }
                        )
                    )
                    .show()
            }
            view == binding.betLayout.tvDiceStart -> {
                // The toast only warns: prepareBet below still runs even when the amount is empty.
                if (viewModel.betAmountInput.value.isNullOrEmpty()) {
                    toast(getString(R.string.dice_amount_toast))
                }
                viewModel.prepareBet()
            }
            view == binding.betLayout.llMoney -> viewModel.requestWithdraw()
            view == binding.ivBack -> finish()
        }
    }


}
