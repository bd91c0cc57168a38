/*
 * While running, a Runnable on the view's own queue writes random digits through the superclass
 * and reposts itself, so shown keeps the real text throughout. setRunning starts or stops that
 * loop, and each tick reads speed afresh.
 */
package com.live.fox.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.random.Random

/**
 * A text that, while running, keeps changing to random digits of the same length as its text, every
 * speed milliseconds (setSpeeds); stopped, it shows its text again.
 */
class RunRandomTextView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    private var speed = 50L
    private var running = false
    /** The text set on the view; assigned by the first setText, which the superclass makes. */
    private lateinit var shown: CharSequence
    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            // Empty text still gets one digit, so "" runs as one changing digit and "12345" runs
            // as five.
            val length = (if (::shown.isInitialized) shown.length else 0).coerceAtLeast(1)
            super@RunRandomTextView2.setText((1..length).map { Random.nextInt(10) }.joinToString(""), BufferType.NORMAL)
            postDelayed(this, speed)
        }
    }

    fun setSpeeds(speed: Int) {
        // Values below 16 ms are raised to 16, so 5 gives a 16 ms tick.
        this.speed = speed.coerceAtLeast(16).toLong()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        shown = text ?: ""
        if (!running) super.setText(text, type)
    }

    companion object {
        @JvmStatic
        fun setRunning(view: RunRandomTextView2, running: Boolean) {
            if (view.running == running) return
            view.running = running
            // Removing any queued tick first keeps a single loop running.
            view.removeCallbacks(view.tick)
            // Stopping restores shown through the overridden setText, which passes it on to the
            // superclass because running is now false.
            if (running) view.post(view.tick) else if (view::shown.isInitialized) view.setText(view.shown, BufferType.NORMAL)
        }
    }
}
