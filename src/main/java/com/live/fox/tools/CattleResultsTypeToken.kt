/*
 * Gson type token for List<Ext.BettingResult>, used by CattleGameData.removeRecords.
 */
package com.live.fox.tools

import com.google.gson.reflect.TypeToken

class CattleResultsTypeToken : TypeToken<List<Ext.BettingResult>>()
