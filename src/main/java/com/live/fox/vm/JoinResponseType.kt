/*
 * Gson type token for a BaseResponse whose data stays untyped Any.
 */
package com.live.fox.vm

import com.google.gson.reflect.TypeToken

class JoinResponseType : TypeToken<BaseResponse<Any>>() {
}
