package app.crash

import analysis.ErrorAnalyzer

import android.os.Handler
import android.os.Looper

import com.facebook.internal.instrument.InstrumentData
import com.facebook.x_2

import java.util.Collections
import java.util.WeakHashMap

object CrashReporter {
    private var enabled = false
    /**
     * Weak keys: a marked object leaves the set once it is garbage collected, so marking never
     * keeps it alive.
     */
    private val ignoredObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    /** Enables handling of caught throwables. */
    @JvmStatic
    fun enable() {
        enabled = true
    }

    /** Rethrowing on the main thread is always off. */
    @JvmStatic
    fun shouldRethrow(): Boolean = false

    /** Marks [o] as ignored and records [e] when handling is enabled. */
    @JvmStatic
    fun report(e: Throwable?, o: Any) {
        // Until enable() is called, nothing is marked and isIgnored stays false.
        if (!enabled) return
        // Marking comes before the x_2.p() check, so the object is ignored even when nothing is
        // recorded.
        ignoredObjects.add(o)
        if (x_2.p()) {
            ErrorAnalyzer.analyze(e)
            InstrumentData.a_2.b(e, InstrumentData.Type.CrashShield).g()
        }
        rethrowOnMainThread(e)
    }

    @JvmStatic
    fun isIgnored(o: Any): Boolean = ignoredObjects.contains(o)

    @JvmStatic
    fun rethrowOnMainThread(e: Throwable?) {
        if (!shouldRethrow()) return
        Handler(Looper.getMainLooper()).post { throw RuntimeException(e) }
    }
}
