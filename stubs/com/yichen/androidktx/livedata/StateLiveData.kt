// Stand-in for the AndroidKTX library's StateLiveData (com.yichen.androidktx.livedata): a
// MutableLiveData that also publishes the state of the load behind it (loading, success, empty,
// error), which observeState shows on a StateLayout.
package com.yichen.androidktx.livedata

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StateLiveData<T> : MutableLiveData<T>() {

    enum class State { Idle, Loading, Success, Empty, Error }

    val state = MutableLiveData(State.Idle)

    /** The code or message of the last postError; kept until the next postError. */
    var errCode: String? = null

    fun postLoading() {
        state.postValue(State.Loading)
    }

    fun postValueAndSuccess(value: T) {
        postValue(value)
        state.postValue(State.Success)
    }

    fun postEmpty(value: T) {
        postValue(value)
        state.postValue(State.Empty)
    }

    /** message and result are two names for the same error code. */
    fun postError(message: String? = null, result: String? = null) {
        errCode = message ?: result
        state.postValue(State.Error)
    }

    /**
     * Runs block in the background and posts what it returns: null is an error, an empty
     * collection is "empty" when listEmptyIsEmpty, anything else a success.
     */
    fun launchAndSmartPost(
        listEmptyIsEmpty: Boolean = false,
        scope: CoroutineScope = GlobalScope,
        block: suspend CoroutineScope.() -> T?
    ): Job {
        postLoading()
        return scope.launch(Dispatchers.IO) {
            val result = try {
                block()
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                null
            }
            when {
                result == null -> state.postValue(State.Error)
                listEmptyIsEmpty && result is Collection<*> && result.isEmpty() -> postEmpty(result)
                else -> postValueAndSuccess(result)
            }
        }
    }
}
