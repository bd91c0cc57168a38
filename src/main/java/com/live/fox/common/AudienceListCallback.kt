/*
 * Takes the audience list for a live room and logs it as JSON. On a 200 code with a non-empty
 * list, it sorts the list and hands it to the fragment's audience adapter.
 */
package com.live.fox.common

import com.live.fox.data.entity.Audience
import com.live.fox.utils.FadeAnimationUtils
import com.live.fox.utils.LogUtils
import java.util.Collections

class AudienceListCallback(private val liveRoomFragment: LiveRoomFragment) : HttpCallback<List<Audience>?>() {
    override fun onResult(code: Int, msg: String, audienceList: List<Audience>?) {
        if (audienceList != null) {
            LogUtils.w("getAudience result : " + liveRoomFragment.gson.toJson(audienceList))
        }
        // The recycler fades in on every response, even a failed or empty one.
        FadeAnimationUtils.fadeIn(liveRoomFragment.audienceRecycler)
        if (code == 200 && audienceList != null && !audienceList.isEmpty()) {
            // 按用户经验值从高到低排序
            val expOrder = { t0: Audience, t1: Audience -> t1.getUserExp().toInt() - t0.getUserExp().toInt() }
            Collections.sort(audienceList, expOrder)
            liveRoomFragment.audienceAdapter!!.setNewData(audienceList)
        }
    }
}
