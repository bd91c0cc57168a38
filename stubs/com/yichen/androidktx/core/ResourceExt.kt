// Stand-in for the AndroidKTX library's resource extensions (com.yichen.androidktx.core):
// color/string/drawable by resource id from a Context, Fragment or View.
package com.yichen.androidktx.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Context.color(id: Int): Int = ContextCompat.getColor(this, id)
fun Context.string(id: Int): String = getString(id)
fun Context.drawable(id: Int): Drawable = ContextCompat.getDrawable(this, id)!!

fun Fragment.color(id: Int): Int = requireContext().color(id)
fun Fragment.string(id: Int): String = getString(id)
fun Fragment.drawable(id: Int): Drawable? = requireContext().drawable(id)

fun View.color(id: Int): Int = context.color(id)
fun View.string(id: Int): String = context.string(id)
fun View.drawable(id: Int): Drawable? = context.drawable(id)
