/*
 * Binds one online-user row, choosing its crown icon and background from the row's position and
 * filling the avatar, the name and the formatted coin amount.
 */
package com.live.fox.ui.dialog.lottery

import android.view.View
import android.widget.ImageView
import com.live.fox.R
import com.live.fox.data.entity.GameUser
import com.live.fox.tools.Ext
import com.lxj.easyadapter.ViewHolder
import com.yichen.androidktx.core.load

object OnlineUserItemBinder : Function3<ViewHolder, GameUser, Int, Unit> {
    override fun invoke(holder: ViewHolder, item: GameUser, position: Int) {
        val crownIconResId = when (position) {
            0 -> R.mipmap.icon_tiger_left_rich
            1 -> R.mipmap.icon_tiger_right_gold
            else -> 0
        }
        holder.getView<ImageView>(R.id.iv_crown_rich).load(crownIconResId)

        // Rows 0 to 2 get ranked backgrounds. A resource id of 0 clears the background, so a
        // recycled view from a top row loses it at position 3 and beyond.
        val backgroundResId = when (position) {
            0 -> R.mipmap.icon_online_user_first_main
            1 -> R.mipmap.icon_online_user_second_main
            2 -> R.mipmap.icon_online_user_third_main
            else -> 0
        }
        holder.getView<View>(R.id.ll_root).setBackgroundResource(backgroundResId)

        holder.getView<ImageView>(R.id.iv_avatar).load(item.avatar)

        // A null nickname shows as blank text.
        holder.setText(R.id.tv_name, item.nickName.orEmpty())
            .setText(R.id.tv_gold, Ext.formatCoin(item.goldCoin))
    }
}
