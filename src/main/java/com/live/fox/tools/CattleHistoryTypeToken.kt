/*
 * Gson type token for List<Ext.BettingResult>, used by CattleGameData.getHistory.
 */
package com.live.fox.tools

import com.google.gson.reflect.TypeToken

class CattleHistoryTypeToken : TypeToken<List<Ext.BettingResult>>()
