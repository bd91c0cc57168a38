/*
 * Turns the red-bag rain status code into UI in the live room. A 200 code builds a rain dialog,
 * stores it on the fragment and shows the fragment's room dialog, and 15207 counts down to the
 * start time. Codes 15205, 15206 and 15204 show message or confirm dialogs, and any other code
 * shows the server message as a toast. The fragment's isAdPaused flag is cleared after every
 * branch.
 */
package com.live.fox.common

import android.view.View
import com.live.fox.R
import com.live.fox.ui.mine.activity.AccountAndSafeActivity
import com.live.fox.utils.DateUtils
import com.live.fox.utils.ToastUtils
import app.dialog.CustomDialog
import app.dialog.DialogHelper
import app.dialog.RedBagRainDialog

/**
 * 红包雨状态回调
 */
class RedBagStatusCallback(private val liveRoomFragment: LiveRoomFragment) : HttpCallback<String?>() {
    override fun onResult(code: Int, msg: String, s: String?) {
        when (code) {
            // 获取红包状态成功，展示红包雨弹框
            200 -> {
                val dialog = RedBagRainDialog.newInstance(s)
                liveRoomFragment.setLotteryResult(dialog)
                // The dialog is stored with setLotteryResult before getRoomDialog is read, so show
                // uses whatever the fragment returns after that store.
                val roomDialog = liveRoomFragment.getRoomDialog()
                roomDialog!!.show(liveRoomFragment.childFragmentManager, "RedBagRainStatusDialogNew")
            }

            // 显示距离红包开始的倒计时
            15207 -> {
                // 获取当前的时间
                val currentTime = DateUtils.currentTimeMillis()
                // 红包开始时间
                val redBagInfo = liveRoomFragment.getRedBagInfo()
                val startTime: Long = redBagInfo!!.startTimeMillis
                // The gap is in milliseconds until the start: a start of 1,000,000 with a current
                // time of 940,000 gives 60,000 for the countdown, and a start already past gives a
                // negative gap.
                val gapTime = startTime - currentTime
                DialogHelper.showCountdownDialog(
                    liveRoomFragment.activity,
                    liveRoomFragment.getString(R.string.dialog_words),
                    liveRoomFragment.getString(R.string.redbag_hint_15207),
                    liveRoomFragment.getString(R.string.see),
                    gapTime,
                    { _: View?, dialog: CustomDialog -> dialog.dismiss() }
                )
            }

            // 15205 shows a fixed hint whose only button dismisses it.
            15205 -> {
                DialogHelper.showMessageDialog(
                    liveRoomFragment.activity,
                    liveRoomFragment.getString(R.string.dialog_words),
                    liveRoomFragment.getString(R.string.redbag_hint_15205),
                    liveRoomFragment.getString(R.string.see),
                    { _: View?, dialog: CustomDialog -> dialog.dismiss() }
                )
            }

            // 15206 offers cancel or account binding, and only the second button opens
            // AccountAndSafeActivity.
            15206 -> {
                DialogHelper.showConfirmDialog(
                    liveRoomFragment.activity,
                    liveRoomFragment.getString(R.string.dialog_words),
                    liveRoomFragment.getString(R.string.redbag_hint_15206),
                    liveRoomFragment.getString(R.string.cancel),
                    liveRoomFragment.getString(R.string.qianwangbangding),
                    { _: View?, dialog: CustomDialog -> dialog.dismiss() },
                    { _: View?, dialog: CustomDialog ->
                        // 前往账户与安全页面
                        AccountAndSafeActivity.start(liveRoomFragment.requireContext())
                        // 关闭弹框
                        dialog.dismiss()
                    })
            }
            // 15204 shows the server's own message instead of a fixed string.
            15204 -> DialogHelper.showMessageDialog(
                liveRoomFragment.activity,
                liveRoomFragment.getString(R.string.dialog_words),
                msg,
                liveRoomFragment.getString(R.string.see),
                { _: View?, dialog: CustomDialog -> dialog.dismiss() }
            )

            else -> ToastUtils.showToast(msg)
        }
        // This runs after every branch, including the toast fallback.
        liveRoomFragment.isAdPaused = false
    }
}
