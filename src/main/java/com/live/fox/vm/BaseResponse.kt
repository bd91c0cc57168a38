package com.live.fox.vm

import androidx.annotation.Keep

@Keep
data class BaseResponse<T>(var code: Int, var msg: String, var secret: Boolean, var data: T? = null) {
    /**
     * Only code 200 counts as success. msg and data are not checked.
     */
    val isSuccess: Boolean get() = code == 200
}
