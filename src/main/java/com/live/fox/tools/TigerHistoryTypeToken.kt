/*
 * Gson type token for List<Ext.BettingTigerResult>, used by TigerGameData.getHistory.
 */
package com.live.fox.tools

import com.google.gson.reflect.TypeToken

class TigerHistoryTypeToken : TypeToken<List<Ext.BettingTigerResult>>()
