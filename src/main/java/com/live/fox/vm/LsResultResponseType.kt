/*
 * Gson type token for a BaseResponse holding a list of LsResult.
 */
package com.live.fox.vm

import com.google.gson.reflect.TypeToken
import com.live.fox.data.entity.LsResult

class LsResultResponseType : TypeToken<BaseResponse<List<LsResult>>>() {
}
