/*
 * Drops clicks that arrive within the interval after the last accepted one.
 */
package com.live.fox.utils

import android.view.View
import java.util.concurrent.TimeUnit

/**
 * 通用点击限流监听器
 * @param intervalMillis 时间间隔
 * @param timeUnit 时间单位
 * @param onClickBlock 实际点击事件回调
 */
class ThrottleClickListener(
    private val intervalMillis: Long,
    private val timeUnit: TimeUnit,
    private var onClickBlock: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        val intervalInMillis = timeUnit.toMillis(intervalMillis)
        // With 500 ms, a tap at 1000 after one accepted at 700 is dropped and 700 stays; the first
        // click always passes, since lastClickTime starts at 0.
        if (currentTime - lastClickTime > intervalInMillis) {
            lastClickTime = currentTime
            onClickBlock(view)
        }
    }
}
