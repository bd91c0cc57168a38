/*
 * Wraps the block in a ThrottleClickListener; each call replaces the view's click listener and
 * starts fresh timing.
 */
package com.live.fox.utils

import android.view.View
import java.util.concurrent.TimeUnit

/**
 * 给任意View添加限流点击监听器
 * @param intervalMillis 时间间隔（默认500毫秒）
 */
fun View.setThrottledClickListener(
    intervalMillis: Long = 500,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    block: (View) -> Unit
) {
    setOnClickListener(ThrottleClickListener(intervalMillis, unit, block))
}
