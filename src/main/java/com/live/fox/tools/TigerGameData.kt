/*
 * Stores tiger-game betting results as one JSON list in SPUtils, under a key chosen by isMain, so
 * main and non-main rounds stay apart. saveRecords replaces that list, removeRecords reloads it,
 * prunes older rounds and saves it again, and getHistory reloads it and filters by round and live
 * id. Reads decode with Gson using a fixed date format.
 */
package com.live.fox.tools

import android.view.View

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.GsonBuilder
import com.yichen.androidktx.core.toJson

object TigerGameData {

    fun removeRecords(except: String, isMain: Boolean) {
        // A missing key gives null, and removeRecords then writes nothing.
        val stringBaccaratResults = SPUtils.getInstance().getString(if (isMain) "MainTigerGameData" else "TigerGameData", null) as String?
        val list: MutableList<Ext.BettingTigerResult>? = when (stringBaccaratResults) {
            null -> {
                null
            }

            else -> {
                GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create()
                    .fromJson<MutableList<Ext.BettingTigerResult>>(stringBaccaratResults, TigerResultsTypeToken().type)
            }
        }
        val iterator = list?.iterator()
        if (iterator != null) {
            while (iterator.hasNext()) {
                val result = iterator.next()
                // except must parse as a Long, or this throws on the first record with a non-empty
                // expect. Records with an empty expect are dropped.
                if (result.expect == "" || except.toLong() > result.expect.toLong()) {
                    // Keeps records whose expect is at least except as a number: with except
                    // "105", "104" goes and "105" and "106" remain.
                    iterator.remove()
                }
            }
            SPUtils.getInstance()
                .put(if (isMain) "MainTigerGameData" else "TigerGameData", toJson(list))
        }

    }

    /**
     * Takes a HashMap only, unlike the cattle version. Its keys are dropped, and an empty map
     * writes an empty list that wipes earlier records.
     */
    fun saveRecords(map: HashMap<View?, Ext.BettingTigerResult?>, isMain: Boolean) {
        LogUtils.dTag("TigerGameDataUtils", "saveRecord before map = $map")
        val list = map.values.toList()
        SPUtils.getInstance()
            .put(if (isMain) "MainTigerGameData" else "TigerGameData", toJson(list))
        LogUtils.dTag("TigerGameDataUtils", "saveRecord after list = ${toJson(list)}")

    }

    fun getHistory(liveId: Long, expect: String, isMain: Boolean): List<Ext.BettingTigerResult>? {
        val stringBaccaratResults = SPUtils.getInstance().getString(if (isMain) "MainTigerGameData" else "TigerGameData", null) as String?
        val list = stringBaccaratResults?.let {
            GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create()
                .fromJson<List<Ext.BettingTigerResult>>(stringBaccaratResults, TigerHistoryTypeToken().type)
        }?.filter { it.expect == expect && it.liveId == liveId }

        LogUtils.dTag("TigerGameDataUtils", "getHistoryData history list = $list expect =$expect isMain = $isMain")
        return list

    }
}
