// Stand-in for the AndroidKTX library's observeState (com.yichen.androidktx.core): shows the state
// of a StateLiveData on a StateLayout and calls back on success, empty and error.
package com.yichen.androidktx.core

import androidx.lifecycle.LifecycleOwner
import com.yichen.androidktx.livedata.StateLiveData
import com.yichen.statelayout.StateLayout

/** onSuccess and onDataResolved are the same callback under the names the callers use. */
fun <T> StateLayout.observeState(
    owner: LifecycleOwner,
    data: StateLiveData<T>,
    onSuccess: (() -> Unit)? = null,
    onDataResolved: (() -> Unit)? = null,
    onEmpty: (() -> Unit)? = null,
    onError: (() -> Unit)? = null
): StateLayout {
    data.state.observe(owner) {
        when (it) {
            StateLiveData.State.Loading -> showLoading()
            StateLiveData.State.Success -> {
                showContent()
                onSuccess?.invoke()
                onDataResolved?.invoke()
            }
            StateLiveData.State.Empty -> {
                showEmpty()
                onEmpty?.invoke()
            }
            StateLiveData.State.Error -> {
                showError()
                onError?.invoke()
            }
            else -> {}
        }
    }
    return this
}
