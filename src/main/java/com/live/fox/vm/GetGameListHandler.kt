/*
 * Cancellation callback for a CompletableDeferred, private to this file. When invoked after the
 * deferred was cancelled, it drops the request's tag from OkExt.requestCache and cancels the
 * OkHttp call; otherwise it does nothing, and the cause is ignored.
 */
package com.live.fox.vm

import com.yichen.androidktx.okhttp.OkExt
import com.yichen.androidktx.okhttp.RequestWrapper
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call

private class GetGameListHandler(
    private val deferred: CompletableDeferred<*>,
    private val reqWrapper: RequestWrapper,
    private val call: Call
) : (Throwable) -> Unit {

    override fun invoke(cause: Throwable) {
        if (deferred.isCancelled == true) {
            OkExt.requestCache.remove(reqWrapper.tag())
            call.cancel()
        }
    }
}
