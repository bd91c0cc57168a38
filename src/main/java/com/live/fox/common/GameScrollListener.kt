/*
 * Tracks the first visible list row as the room's layout state while scrolling. Reaching the top
 * resets the state to 0 and hides the status text; scrolling to a smaller index lowers the state
 * and shows that count with the new-message text.
 */
package com.live.fox.common

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R

class GameScrollListener(
    private val manager: LinearLayoutManager,
    private val liveRoom: LiveRoomFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val index = manager.findFirstVisibleItemPosition()
        if (index == 0) {
            liveRoom.setLayoutState(0)
            liveRoom.getStatusText()!!.visibility = View.GONE
        } else if (index < liveRoom.getLayoutState()) {
            liveRoom.setLayoutState(index)
            liveRoom.getStatusText()!!.text =
                liveRoom.getLayoutState().toString() + liveRoom.getString(R.string.numberNewMessage)
        }
    }
}
