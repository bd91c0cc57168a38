/*
 * Completion callback, private to this file, for a CompletableDeferred. Only if that deferred
 * ended cancelled does it remove the request's tag from OkExt.requestCache and cancel the OkHttp
 * call; the cause argument is ignored.
 */
package com.live.fox.vm

import com.yichen.androidktx.okhttp.OkExt
import com.yichen.androidktx.okhttp.RequestWrapper
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call

private class GetOnlineUserHandler(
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
