// Stand-in for the AndroidKTX library's CountDownWorker (com.yichen.androidktx.util): counts down
// from initialCount once a second on the main thread, calling onTick (also named doNext) with each
// remaining count down to 0 and then onFinish; stops when the owner is destroyed.
package com.yichen.androidktx.util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class CountDownWorker(
    private val lifecycleOwner: LifecycleOwner,
    private val initialCount: Int,
    private val onTick: ((Int) -> Unit)? = null,
    private val onFinish: (() -> Unit)? = null,
    private val doNext: ((Int) -> Unit)? = null
) {
    private val handler = Handler(Looper.getMainLooper())
    private var count = initialCount
    private val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) cancel()
    }

    private val tick = object : Runnable {
        override fun run() {
            onTick?.invoke(count)
            doNext?.invoke(count)
            if (count <= 0) {
                lifecycleOwner.lifecycle.removeObserver(observer)
                onFinish?.invoke()
            } else {
                count--
                handler.postDelayed(this, 1000)
            }
        }
    }

    fun start() {
        cancel()
        count = initialCount
        lifecycleOwner.lifecycle.addObserver(observer)
        handler.post(tick)
    }

    fun cancel() {
        handler.removeCallbacks(tick)
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
