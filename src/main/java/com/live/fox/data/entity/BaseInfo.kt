/*
 * Holds the start-up configuration as mutable Kotlin properties. It is filled first from the
 * gateway's reply and then from baseInfo. String properties stay null and switches stay false
 * until the server sends them.
 */
package com.live.fox.data.entity

/**
 * The start-up configuration: the config gateway's decrypted reply (appServiceUrls, signKey) and
 * /config/app/base/baseInfo (hosts, IM app id, switches, maintenance).
 */
class BaseInfo {
    var appServiceUrls: MutableList<String>? = null
    var signKey: String? = null
    var sdkappid: String? = null
    var floorUrl: String? = null
    var shareUrl: String? = null
    var domain: String? = null
    var domainTwo: String? = null
    var isGameStart: Boolean = false
    var isCpStart: Boolean = false
    var isCpButton: Boolean = false
    var withLotterySwitch: Boolean = false
    var maintain: Boolean = false
    var updateNikeNameMoney: Double = 0.0
    var minWithdraw: String? = null
    var configBaseWatermarks: List<ConfigBaseWatermarks>? = null

    /**
     * Kotlin would name the getter isShowSABA(), so this sets the Java getter name to
     * getIsShowSABA.
     */
    @get:JvmName("getIsShowSABA")
    var isShowSABA: Int = 0

    /** A watermark that the server configures for the live picture: its image and how many seconds it stays. */
    class ConfigBaseWatermarks {
        var watermarkIcon: String? = null
        /**
         * The interval comes as a String and must be parsed into seconds, and it can be null.
         */
        var watermarkDisplayInterval: String? = null
    }
}
