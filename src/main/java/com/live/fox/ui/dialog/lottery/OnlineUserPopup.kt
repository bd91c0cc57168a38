/*
 * Shows a bottom sheet of a live room's online users for one lottery. On creation it hooks the
 * state layout to the view model's user LiveData, asks the view model to load users for liveId and
 * lotteryName, and binds the list into the RecyclerView once the state reports success. Row
 * decorations depend only on list position, so the order the view model returns is the displayed
 * ranking.
 */
package com.live.fox.ui.dialog.lottery

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R
import com.live.fox.data.entity.GameUser
import com.live.fox.tools.Ext
import com.live.fox.vm.NewCattleVM
import com.lxj.xpopup.core.BottomPopupView
import com.yichen.androidktx.core.bindData
import com.yichen.androidktx.core.getVM
import com.yichen.androidktx.core.load
import com.yichen.androidktx.core.observeState
import com.yichen.statelayout.StateLayout

class OnlineUserPopup(
    context: Context,
    val liveId: Long,
    val lotteryName: String
) : BottomPopupView(context) {

    /**
     * Resolved on first use, which happens inside onCreate through observeUsers.
     */
    private val vm by lazy { getVM(NewCattleVM::class.java) }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_online_user
    }

    override fun onCreate() {
        super.onCreate()
        observeUsers()
    }

    private fun observeUsers() {
        // Observation is registered before the load request so the success callback is in place
        // when the result arrives. The popup's context must be a FragmentActivity, or this cast
        // throws ClassCastException.
        findViewById<StateLayout>(R.id.stateLayout).observeState(
            context as FragmentActivity,
            vm.onlineUsersData,
            onSuccess = {
                vm.onlineUsersData.value?.let { bindUsers(it) }
            }
        )
        vm.loadOnlineUsers(liveId, lotteryName)
    }

    /**
     * Rows are decorated by index: positions 0 and 1 get their own crown image, and 0 to 2 their
     * own background. Every later row passes 0 for both. A null nickname shows as empty text.
     */
    private fun bindUsers(data: List<GameUser>) {
        findViewById<RecyclerView>(R.id.recyclerView).bindData(
            data,
            R.layout.item_online_user,
            itemBinder = { holder, item, position ->
                // Crown for the top two, highlighted background for the top three
                holder.getView<ImageView>(R.id.iv_crown_rich).load(
                    when (position) {
                        0 -> R.mipmap.icon_tiger_left_rich
                        1 -> R.mipmap.icon_tiger_right_gold
                        else -> 0
                    }
                )
                holder.getView<View>(R.id.ll_root)
                    .setBackgroundResource(
                        when (position) {
                            0 -> R.mipmap.icon_online_user_first
                            1 -> R.mipmap.icon_online_user_second
                            2 -> R.mipmap.icon_online_user_third
                            else -> 0
                        }
                    )

                holder.getView<ImageView>(R.id.iv_avatar)
                    .load(item.avatar)
                holder.setText(R.id.tv_name, item.nickName ?: "")
                    .setText(R.id.tv_gold, Ext.formatCoin(item.goldCoin))
            }
        )
    }

}
