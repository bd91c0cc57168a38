/*
 * Unwraps encrypted API responses. Each response body is read from a buffered copy and parsed into
 * BaseResponse. When it is marked secret and successful, its data is decrypted through AuthCrypto
 * and the response is rebuilt around the plain JSON. The final body is logged before it is
 * returned.
 */
package com.live.fox.vm

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.live.fox.utils.AuthCrypto
import com.live.fox.utils.LogUtils
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class SecretInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        val responseBody = response.body
        val source = responseBody?.source()
        // Buffers the whole body so the clone below sees all of it, while reading the clone leaves
        // the original buffer intact for later consumers.
        source?.request(Long.MAX_VALUE)
        val buffer = source?.buffer
        val responseBodyString = buffer?.clone()?.readString(Charset.forName("UTF-8"))
        val fromJson: BaseResponse<Any>? = responseBodyString?.let {
            try {
                GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create()
                    .fromJson<BaseResponse<Any>>(it, object : TypeToken<BaseResponse<Any>>() {}.type)
            } catch (e: JsonParseException) {
                // Bodies that are not JSON of this shape yield null and pass through unchanged.
                null
            }
        }
        if (fromJson?.secret == true && fromJson.isSuccess()) {

            val realJson = AuthCrypto.decryptResponse(fromJson.data.toString())
            // The rebuilt body keeps only code, secret and data, with realJson inserted as raw
            // text, so data becomes whatever JSON the decryption returns.
            val newBodyStr = """{"code":200,"secret":true,"data":$realJson}"""

            val newBody = newBodyStr.toResponseBody(responseBody?.contentType())
            response = response.newBuilder()
                .body(newBody)
                .build()
        }
        
        val log = response.body?.source()?.buffer?.clone()?.readString(Charset.forName("UTF-8"))
        LogUtils.v("SecretInterceptor", log)
        return response
    }
}
