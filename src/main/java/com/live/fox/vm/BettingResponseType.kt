/*
 * Gson type token for a BaseResponse whose data is DoBettingEntity.
 */
package com.live.fox.vm

import com.google.gson.reflect.TypeToken
import com.live.fox.data.entity.DoBettingEntity

class BettingResponseType : TypeToken<BaseResponse<DoBettingEntity>>() {
}
