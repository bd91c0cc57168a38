/*
 * Saves every PK config response to SearchCacheStore, whatever the code and even when the body is
 * null.
 */
package com.live.fox.common

import com.live.fox.data.entity.PkConfig
import com.live.fox.utils.SearchCacheStore

class PkConfigCallback : HttpCallback<PkConfig?>() {
    override fun onResult(code: Int, msg: String, info: PkConfig?) {
        SearchCacheStore.savePkConfig(info)
    }
}
