// Stand-in for the AndroidKTX library's common extensions (com.yichen.androidktx.core): toast,
// Gson JSON helpers, a named rate limit, SharedPreferences and view-model lookup.
package com.yichen.androidktx.core

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.yichen.androidktx.AndroidKTX
import java.util.concurrent.ConcurrentHashMap

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Shows msg as a short toast on the main thread; a null or empty message shows nothing. */
fun Any.toast(msg: CharSequence?) {
    if (msg.isNullOrEmpty()) return
    val show = { Toast.makeText(AndroidKTX.context, msg, Toast.LENGTH_SHORT).show() }
    if (Looper.myLooper() == Looper.getMainLooper()) show() else mainHandler.post(show)
}

fun Any.toJson(): String = Gson().toJson(this)

@JvmName("toJsonOf")
fun toJson(any: Any?): String = Gson().toJson(any)

inline fun <reified T> String.fromJson(): T? = try {
    Gson().fromJson<T>(this, object : TypeToken<T>() {}.type)
} catch (e: Exception) {
    null
}

private val lastRuns = java.util.WeakHashMap<Any, MutableMap<String, Long>>()

/** Runs action unless this receiver ran an action of the same name less than time ms ago. */
fun Any.doOnceIn(actionName: String, time: Long, action: () -> Unit) {
    val now = SystemClock.elapsedRealtime()
    val runs = synchronized(lastRuns) { lastRuns.getOrPut(this) { ConcurrentHashMap() } }
    val last = runs[actionName]
    if (last != null && now - last < time) return
    runs[actionName] = now
    action()
}

fun sp(name: String = AndroidKTX.spName): SharedPreferences =
    AndroidKTX.context.getSharedPreferences(name, Context.MODE_PRIVATE)

fun SharedPreferences.putBoolean(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}

fun <T : ViewModel> FragmentActivity.getVM(clazz: Class<T>): T = ViewModelProvider(this).get(clazz)

fun <T : ViewModel> Fragment.getVM(clazz: Class<T>): T = ViewModelProvider(this).get(clazz)

/** A view's view models belong to the activity that hosts it. */
fun <T : ViewModel> View.getVM(clazz: Class<T>): T {
    var ctx = context
    while (ctx !is FragmentActivity && ctx is ContextWrapper) ctx = ctx.baseContext
    return ViewModelProvider(ctx as FragmentActivity).get(clazz)
}
