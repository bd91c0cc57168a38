/*
 * Fetches two kinds of room record lists over HTTP and publishes them through LiveData. Both
 * loaders return early while roomId is blank. Otherwise they build a GET request with the common
 * headers and query parameters and run it synchronously on OkExt's shared client inside a
 * coroutine started from httpScope. Gson parses the JSON body into a BaseResponse through a type
 * token. A CompletableDeferred carries either that parsed response or null, and a successful
 * response posts its data while any other outcome shows a toast. roomId, and recordType for the
 * user list, must be set before calling.
 */
package com.live.fox.vm

import androidx.lifecycle.MutableLiveData
import api.client.ApiBase
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.GsonBuilder
import com.live.fox.data.entity.GameRedResultEntity
import com.live.fox.data.entity.Receive
import com.yichen.androidktx.core.toast
import com.yichen.androidktx.livedata.SmartViewModel
import com.yichen.androidktx.okhttp.OkExt
import com.yichen.androidktx.okhttp.http
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

class GameRedHistoryVM : SmartViewModel() {

    /**
     * Must be set before either loader runs; while blank, both return without sending a request.
     */
    var roomId: String = ""
    /**
     * Filled by load with the data of a successful response, using postValue because the coroutine
     * may run off the main thread.
     */
    val results = MutableLiveData<List<GameRedResultEntity>>()
    /**
     * Filled by loadMyRoomHistory in the same way as results.
     */
    val receives = MutableLiveData<List<Receive>>()
    /**
     * Read only when loadMyRoomHistory builds its parameters, so a change affects the next call
     * only.
     */
    var recordType = RecordType.Today;

    // The value is not stored.
    fun setTitle(s: String){

    }

    // The value is not stored.
    fun setNickname(s: String){

    }


     /**
      * Requests the user's record list for roomId, filtered by period; with recordType Seven, for
      * example, the query carries timeType=4.
      */
     fun loadMyRoomHistory() {
        if (roomId.isBlank()) {
            return
        }
        val url = "lottery/app/room/record/userList"
        val map = mapOf(
            "roomId" to roomId,
            "timeType" to recordType.type
            )

        httpScope(url).launch {
            val reqWrapper = url.http()
                .headers(ApiBase.getCommonHeaders().headersMap)
                .params(map, true)
            val request = reqWrapper.buildGetRequest()
            val deferred = CompletableDeferred<BaseResponse<List<Receive>>?>()
            // When offline, the deferred gets null at once and the global fail handler receives an
            // IOException, so the await below ends in a toast with a null message.
            if (!NetworkUtils.isConnected()) {
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
            } else {
                // The request is tagged with the wrapper's tag, and the call is kept in
                // OkExt.requestCache under that tag while it runs; the outer finally removes the
                // entry whether the call succeeds or throws.
                val call = OkExt.okHttpClient.newCall(request.newBuilder().tag(reqWrapper.tag()).build())
                OkExt.requestCache[reqWrapper.tag()] = call
                // Cancel the HTTP call when the deferred result is cancelled
                deferred.invokeOnCompletion {
                    if (deferred.isCancelled) {
                        OkExt.requestCache.remove(reqWrapper.tag())
                        call.cancel()
                    }
                }
                try {
                    try {
                        // execute blocks the coroutine's thread until the response arrives.
                        val response = call.execute()
                        if (response.isSuccessful && response.body != null) {
                            if (BaseResponse::class.java == String::class.java) {
                                deferred.complete(response.body!!.string() as BaseResponse<List<Receive>>)
                            } else if (BaseResponse::class.java == File::class.java) {
                                val file = File(reqWrapper.savePath)
                                if (!file.exists()) {
                                    file.createNewFile()
                                }
                                response.body!!.byteStream().copyTo(FileOutputStream(file))
                                deferred.complete(file as BaseResponse<List<Receive>>)
                            } else {
                                // The date format comes from OkExt, and lenient parsing is enabled
                                // only when OkExt is configured for it.
                                val json = response.body!!.string()
                                val builder = GsonBuilder().setDateFormat(OkExt.dateFormat)
                                if (OkExt.lenientJson) {
                                    builder.setLenient()
                                }
                                // ReceiveTypeToken keeps the full generic type, so Gson builds
                                // Receive elements rather than untyped maps.
                                deferred.complete(builder.create().fromJson(json, ReceiveTypeToken().type))
                            }
                        } else {
                            // A non-2xx status or a missing body yields null, and the global fail
                            // handler is called with no exception.
                            deferred.complete(null)
                            OkExt.globalFailHandler?.invoke(null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        deferred.complete(null)
                        OkExt.globalFailHandler?.invoke(e)
                    }
                } finally {
                    OkExt.requestCache.remove(reqWrapper.tag())
                }
            }
            // Every branch above completes the deferred before this point, so await returns
            // without suspending.
            val result = deferred.await()
            // Data is posted only when isSuccess is exactly true; a false flag or a null result
            // shows msg, which is null when the result itself is null.
            if (result?.isSuccess == true) {
                receives.postValue(result.data)
            }else{
                toast(result?.msg)
            }
        }
    }

    /**
     * Requests the room's record list for roomId, with no time filter, and runs the same request
     * and parse flow as loadMyRoomHistory.
     */
    fun load() {
        if (roomId.isBlank()) {
            return
        }
        val url = "lottery/app/room/record/list"
        val map = mapOf("roomId" to roomId)

        httpScope(url).launch {
            val reqWrapper = url.http()
                .headers(ApiBase.getCommonHeaders().headersMap)
                .params(map, true)
            val request = reqWrapper.buildGetRequest()
            val deferred = CompletableDeferred<BaseResponse<List<GameRedResultEntity>>?>()
            if (!NetworkUtils.isConnected()) {
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
            } else {
                val call = OkExt.okHttpClient.newCall(request.newBuilder().tag(reqWrapper.tag()).build())
                OkExt.requestCache[reqWrapper.tag()] = call
                // Cancel the HTTP call when the deferred result is cancelled
                deferred.invokeOnCompletion {
                    if (deferred.isCancelled) {
                        OkExt.requestCache.remove(reqWrapper.tag())
                        call.cancel()
                    }
                }
                try {
                    try {
                        val response = call.execute()
                        if (response.isSuccessful && response.body != null) {
                            if (BaseResponse::class.java == String::class.java) {
                                deferred.complete(response.body!!.string() as BaseResponse<List<GameRedResultEntity>>)
                            } else if (BaseResponse::class.java == File::class.java) {
                                val file = File(reqWrapper.savePath)
                                if (!file.exists()) {
                                    file.createNewFile()
                                }
                                response.body!!.byteStream().copyTo(FileOutputStream(file))
                                deferred.complete(file as BaseResponse<List<GameRedResultEntity>>)
                            } else {
                                val json = response.body!!.string()
                                val builder = GsonBuilder().setDateFormat(OkExt.dateFormat)
                                if (OkExt.lenientJson) {
                                    builder.setLenient()
                                }
                                // GameRedResultTypeToken supplies the full generic type, so the
                                // list holds GameRedResultEntity objects.
                                deferred.complete(builder.create().fromJson(json, GameRedResultTypeToken().type))
                            }
                        } else {
                            deferred.complete(null)
                            OkExt.globalFailHandler?.invoke(null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        deferred.complete(null)
                        OkExt.globalFailHandler?.invoke(e)
                    }
                } finally {
                    OkExt.requestCache.remove(reqWrapper.tag())
                }
            }
            val result = deferred.await()
            if (result?.isSuccess == true) {
                results.postValue(result.data)
            }else{
                toast(result?.msg)
            }
        }
    }

    /**
     * Each period maps to the integer code sent as timeType, from 1 for Today up to 5 for Month.
     */
    enum class RecordType(val type: Int){
        Today(1),
        Yesterday(2),
        Three(3),
        Seven(4),
        Month(5),
    }
}
