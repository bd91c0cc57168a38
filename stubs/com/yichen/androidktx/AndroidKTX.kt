// Stand-in for the AndroidKTX library (com.yichen.androidktx fork), which no registry serves:
// holds the application context and the defaults the extension functions use.
package com.yichen.androidktx

import android.content.Context
import com.yichen.androidktx.okhttp.OkExt

object AndroidKTX {
    lateinit var context: Context
    var isDebug = false
    var logEnabled = false
    var logTag = "AndroidKTX"
    /** Name of the SharedPreferences file that sp() opens. */
    var spName = "AndroidKTX"

    fun init(
        context: Context,
        isDebug: Boolean,
        logEnabled: Boolean,
        lenientJson: Boolean,
        logTag: String,
        spName: String
    ) {
        this.context = context.applicationContext ?: context
        this.isDebug = isDebug
        this.logEnabled = logEnabled
        this.logTag = logTag
        this.spName = spName
        OkExt.lenientJson = lenientJson
    }
}
