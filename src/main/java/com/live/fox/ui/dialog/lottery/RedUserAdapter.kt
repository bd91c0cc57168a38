/*
 * Draws one GameRedUser row with avatar and nickname, and highlights the row whose uid equals the
 * logged-in user's uid.
 */
package com.live.fox.ui.dialog.lottery

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.live.fox.R
import com.live.fox.data.entity.GameRedUser
import com.live.fox.tools.Ext
import app.user.UserManager

class RedUserAdapter(
    data: MutableList<GameRedUser>
) : BaseQuickAdapter<GameRedUser, BaseViewHolder>(R.layout.item_game_red_user, data) {

    override fun convert(helper: BaseViewHolder, item: GameRedUser) {
        val rootView = helper.getView<LinearLayout>(R.id.rootView)
        // The user's uid is turned into a String so it can be compared with item.uid.
        val selfUserId = UserManager.getInstance().user.uid.toString()

        // Both branches set a background, so a recycled row never keeps another user's highlight.
        rootView.setBackgroundResource(
            if (item.uid == selfUserId) {
                R.drawable.shape_ff1f5c_ff004e
            } else {
                R.color.white
            }
        )


        val avatar = helper.getView<ImageView>(R.id.ivAvatar)
        Ext.loadImage(avatar, item.avatar)
        val nickName = helper.getView<TextView>(R.id.tvNickName)
        nickName.text = item.nickName
    }
}
