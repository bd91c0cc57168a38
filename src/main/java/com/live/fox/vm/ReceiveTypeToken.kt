/*
 * Gson type token for a BaseResponse that wraps a Receive list.
 */
package com.live.fox.vm

import com.google.gson.reflect.TypeToken
import com.live.fox.data.entity.Receive

class ReceiveTypeToken : TypeToken<BaseResponse<List<Receive>>>()
