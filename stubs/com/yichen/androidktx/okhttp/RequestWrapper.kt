// Stand-in for the AndroidKTX library's request builder (com.yichen.androidktx.okhttp.RequestWrapper):
// collects URL, headers and params and builds the OkHttp GET/POST request. params(map, true) sends a
// JSON body, params(map) a form body; a GET carries the params in its query string.
package com.yichen.androidktx.okhttp

import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class RequestWrapper(private val httpTag: Any, var url: String, var urlKey: String = OkExt.DefaultUrlKey) {
    val headers = LinkedHashMap<String, String>()
    val params = LinkedHashMap<String, Any?>()
    var isJson = false
    /** Where a File response is written. */
    var savePath = ""

    fun tag(): Any = httpTag

    fun headers(map: Map<String, Any?>): RequestWrapper {
        map.forEach { (k, v) -> if (v != null) headers[k] = v.toString() }
        return this
    }

    fun params(map: Map<String, Any?>, isJson: Boolean = false): RequestWrapper {
        params.putAll(map)
        this.isJson = isJson
        return this
    }

    fun fullUrl(): String {
        if (url.startsWith("http://") || url.startsWith("https://")) return url
        val base = OkExt.baseUrlMap[urlKey] ?: ""
        return base + url
    }

    private fun Request.Builder.withHeaders(): Request.Builder {
        headers.forEach { (k, v) -> header(k, v) }
        return tag(httpTag)
    }

    fun buildGetRequest(): Request {
        val builder = fullUrl().toHttpUrl().newBuilder()
        params.forEach { (k, v) -> if (v != null) builder.addQueryParameter(k, v.toString()) }
        return Request.Builder().url(builder.build()).withHeaders().get().build()
    }

    fun buildPostRequest(): Request {
        val body = if (isJson) {
            Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
        } else {
            FormBody.Builder().apply {
                params.forEach { (k, v) -> if (v != null) add(k, v.toString()) }
            }.build()
        }
        return Request.Builder().url(fullUrl()).withHeaders().post(body).build()
    }
}
