// Stand-in for the AndroidKTX library's SmartViewModel (com.yichen.androidktx.livedata): a
// ViewModel whose request scopes are cancelled when it is cleared.
package com.yichen.androidktx.livedata

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class SmartViewModel : ViewModel() {

    private val job = SupervisorJob()

    /** A background scope for the request named by tag, cancelled with this view model. */
    fun httpScope(tag: Any): CoroutineScope = CoroutineScope(job + Dispatchers.IO + CoroutineName(tag.toString()))

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
