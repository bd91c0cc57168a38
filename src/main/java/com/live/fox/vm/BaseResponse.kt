package com.live.fox.vm

import androidx.annotation.Keep

@Keep
data class BaseResponse<T>(var code: Int, var msg: String, var secret: Boolean, var data: T? = null) {
    /**
     * Only code 200 counts as success. msg and data are not checked.
     */
    @get:JvmName("isSuccessCode")
    val isSuccess: Boolean get() = code == 200

    /** The same test, for the callers that call it as a function. */
    fun isSuccess(): Boolean = code == 200
}
