/*
 * Gson type token for a BaseResponse carrying GameResultEntity data.
 */
package com.live.fox.vm

import com.google.gson.reflect.TypeToken
import com.live.fox.data.entity.GameResultEntity

class GameResultResponseType : TypeToken<BaseResponse<GameResultEntity>>()
