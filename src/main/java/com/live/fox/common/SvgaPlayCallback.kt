/*
 * Handles the SVGA parse result for one audience member. Success logs the avatar and, only while
 * the fragment is still added, passes the entity and audience to onAudienceUpdate; errors are only
 * logged.
 */
package com.live.fox.common

import android.util.Log
import com.live.fox.data.entity.Audience
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaPlayCallback(private val audience: Audience, private val liveRoomFragment: LiveRoomFragment) :
    SVGAParser.ParseCompletion {
    override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
        Log.e("playSvg", "onComplete: " + audience.getAvatar())
        if (liveRoomFragment.isAdded) {
            LiveRoomFragment.onAudienceUpdate(liveRoomFragment, svgaVideoEntity, audience)
        }
    }

    override fun onError() {
        Log.e("playSvg", "onError: ")
    }
}
