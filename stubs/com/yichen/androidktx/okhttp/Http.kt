// Stand-in for the AndroidKTX library's OkHttp DSL (com.yichen.androidktx.okhttp: http/get/post):
// "path".http().headers(..).params(..).post<T>() runs the request through OkExt.okHttpClient and
// parses the body with Gson into T; the Deferred completes with null on any failure.
package com.yichen.androidktx.okhttp

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.lang.reflect.Type

fun String.http(httpTag: Any = this, urlKey: String = OkExt.DefaultUrlKey): RequestWrapper =
    RequestWrapper(httpTag, this, urlKey)

@JvmName("httpOf")
fun http(url: String, httpTag: Any = url, urlKey: String = OkExt.DefaultUrlKey): RequestWrapper =
    RequestWrapper(httpTag, url, urlKey)

inline fun <reified T> RequestWrapper.get(): Deferred<T?> =
    execute(buildGetRequest(), object : TypeToken<T>() {}.type)

inline fun <reified T> RequestWrapper.post(): Deferred<T?> =
    execute(buildPostRequest(), object : TypeToken<T>() {}.type)

@Suppress("UNCHECKED_CAST")
fun <T> RequestWrapper.execute(request: Request, type: Type): Deferred<T?> {
    val deferred = CompletableDeferred<T?>()
    val tag = tag()
    val call = OkExt.okHttpClient.newCall(request)
    OkExt.requestCache[tag] = call
    deferred.invokeOnCompletion {
        if (deferred.isCancelled) call.cancel()
        OkExt.requestCache.remove(tag)
    }
    call.enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(e)
        }

        override fun onResponse(call: Call, response: Response) {
            try {
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    deferred.complete(null)
                    OkExt.globalFailHandler?.invoke(null)
                    return
                }
                when (type) {
                    String::class.java -> deferred.complete(body.string() as T)
                    File::class.java -> {
                        val file = File(savePath)
                        file.outputStream().use { out -> body.byteStream().copyTo(out) }
                        deferred.complete(file as T)
                    }
                    else -> {
                        val builder = GsonBuilder().setDateFormat(OkExt.dateFormat)
                        if (OkExt.lenientJson) builder.setLenient()
                        deferred.complete(builder.create().fromJson<T>(body.string(), type))
                    }
                }
            } catch (e: Exception) {
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(e)
            } finally {
                response.close()
            }
        }
    })
    return deferred
}
