/*
 * Fills the room's game banner from the game-list reply. A null or empty list makes the banner
 * INVISIBLE, so it keeps its space. A non-empty list is cached in GameCache, paged, given a
 * scaling transformer and set to turn on its own. A click looks the game up in GameCache by
 * position, so the cache and the banner pages must stay in the same order. Each banner access
 * checks for null again because the view may be gone.
 */
package com.live.fox.common

import android.view.View
import com.google.gson.Gson
import com.live.fox.data.entity.response.LiveGame
import com.live.fox.utils.GameCache
import com.live.fox.utils.ScalePageTransformer
import com.live.fox.utils.WeixinBindDialogManager

class BannerCallback(private val liveRoom: LiveRoomFragment) : HttpCallback<List<LiveGame>>() {
    override fun onResponse(code: Int, msg: String, obj: List<LiveGame>?) {
        if (obj == null || obj.isEmpty()) {
            if (liveRoom.getGameBanner() != null) {
                liveRoom.getGameBanner()!!.visibility = View.INVISIBLE
            }
            return
        }
        if (liveRoom.getGameBanner() != null) {
            liveRoom.getGameBanner()!!.visibility = View.VISIBLE
        }
        GameCache.setGames(obj)
        if (liveRoom.getGameBanner() != null) {
            liveRoom.getGameBanner()!!.setPages({ newAdapter() }, obj)
        }
        if (liveRoom.getGameBanner() != null && liveRoom.getGameBanner()!!.viewPager != null) {
            // The limit follows the list size, so 5 games give a limit of 5 and swiping does not
            // rebuild pages.
            liveRoom.getGameBanner()!!.viewPager.offscreenPageLimit = obj.size
        }
        if (liveRoom.getGameBanner() != null && liveRoom.getGameBanner()!!.viewPager != null) {
            liveRoom.getGameBanner()!!.viewPager.setPageTransformer(true, ScalePageTransformer())
        }
        // This is skipped when the banner is already turning, so a repeat reply does not restart
        // the 3000 ms cycle.
        if (liveRoom.getGameBanner() != null && !liveRoom.getGameBanner()!!.isTurning) {
            liveRoom.getGameBanner()!!.startTurning(3000)
        }
        if (liveRoom.getGameBanner() != null) {
            liveRoom.getGameBanner()!!.setOnItemClickListener { position -> onItemClick(liveRoom, position) }
        }
    }

    companion object {
        private fun onItemClick(liveRoom: LiveRoomFragment, position: Int) {
            // The game is opened only from inside the bind-hint callback.
            WeixinBindDialogManager.getInstance().showWeixinBindHint(liveRoom.activity) {
                liveRoom.hideBottomViews()
                liveRoom.hideChatPanel()
                // A copy is swapped and handed on: the cached game keeps its name and chinese.
                val game = Gson().fromJson(Gson().toJson(GameCache.liveGameList[position]), LiveGame::class.java)
                val tmp = game.name
                game.name = game.chinese
                game.chinese = tmp
                liveRoom.onGameSelected(liveRoom.requireActivity(), game)
            }
        }

        private fun newAdapter(): LiveRoomFragment.GameBannerHolder {
            return LiveRoomFragment.GameBannerHolder()
        }
    }
}
