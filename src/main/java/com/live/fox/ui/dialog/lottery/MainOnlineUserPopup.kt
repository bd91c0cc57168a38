/*
 * Shows a live room's online users in a centered popup as wide as the screen. On creation, the
 * back button dismisses it and stateLayout follows NewCattleVM.onlineUsersData. Only then is the
 * load requested for liveId and lotteryName. Once the data resolves, the current list is bound
 * into recyclerView through OnlineUserItemBinder.
 */
package com.live.fox.ui.dialog.lottery

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ScreenUtils
import com.live.fox.R
import com.live.fox.data.entity.GameUser
import com.live.fox.vm.NewCattleVM
import com.lxj.xpopup.core.CenterPopupView
import com.yichen.androidktx.core.bindData
import com.yichen.androidktx.core.click
import com.yichen.androidktx.core.getVM
import com.yichen.androidktx.core.observeState
import kotlinx.android.synthetic.main.popup_online_user_main.*

class MainOnlineUserPopup(context: Context, val liveId: Long, val lotteryName: String) : CenterPopupView(context) {

    private val newCattleVM by lazy { getVM(NewCattleVM::class.java) }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_online_user_main
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun onCreate() {
        super.onCreate()
        setupViews()
    }

    private fun setupViews() {
        iv_back.click {
            dismiss()
        }
        stateLayout.observeState(
            owner = context as FragmentActivity,
            data = newCattleVM.onlineUsersData,
            onDataResolved = { newCattleVM.onlineUsersData.value?.let { bindUsers(it) } }
        )

        newCattleVM.loadOnlineUsers(liveId, lotteryName)

    }

    private fun bindUsers(userList: List<GameUser>) {
        recyclerView.bindData(
            list = userList,
            itemLayoutId = R.layout.main_item_online_user,
            binder = OnlineUserItemBinder
        )
    }
}
