/*
 * Gson type token that keeps the generic ArrayList<LotteryPowerNewThirdItem> type for parsing.
 */
package com.live.fox.common

import com.google.gson.reflect.TypeToken
import com.live.fox.data.entity.LotteryPowerNewThirdItem

class LotteryPowerListType : TypeToken<ArrayList<LotteryPowerNewThirdItem>>()
