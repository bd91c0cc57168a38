/*
 * Gson type token for a BaseResponse that wraps a GameRedResultEntity list.
 */
package com.live.fox.vm

import com.google.gson.reflect.TypeToken
import com.live.fox.data.entity.GameRedResultEntity

class GameRedResultTypeToken : TypeToken<BaseResponse<List<GameRedResultEntity>>>()
