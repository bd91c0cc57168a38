// Stand-in for the AndroidKTX library's OkHttp settings (com.yichen.androidktx.okhttp.OkExt):
// named base URLs, interceptors and the shared OkHttp 4 client that http() requests go through.
package com.yichen.androidktx.okhttp

import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

object OkExt {
    /** Base-URL key that http() uses when the caller names none. */
    const val DefaultUrlKey = "okhttp"

    val baseUrlMap = ConcurrentHashMap<String, String>()

    /** Calls in flight, by request tag. */
    val requestCache = ConcurrentHashMap<Any, Call>()

    var dateFormat = "yyyy-MM-dd HH:mm:ss"
    var lenientJson = false
    var globalFailHandler: ((Throwable?) -> Unit)? = null

    private val interceptorList = mutableListOf<Interceptor>()
    private var client: OkHttpClient? = null

    var okHttpClient: OkHttpClient
        get() = client ?: OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .apply { interceptorList.forEach { addInterceptor(it) } }
            .build().also { client = it }
        set(value) {
            client = value
        }

    fun baseUrl(urlKey: String, url: String): OkExt {
        baseUrlMap[urlKey] = url
        return this
    }

    fun interceptors(vararg interceptors: Interceptor): OkExt {
        interceptorList.addAll(interceptors)
        client = null
        return this
    }
}
