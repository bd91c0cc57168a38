/*
 * Gson type token for a BaseResponse holding a list of AwardResultEntity.
 */
package com.live.fox.vm

import com.google.gson.reflect.TypeToken
import com.live.fox.data.entity.AwardResultEntity

class HistoryResponseType : TypeToken<BaseResponse<List<AwardResultEntity>>>() {
}
