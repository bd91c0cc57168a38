/*
 * Shows a grid of game icons from NewCattleVM's game list and hands a tapped game to the callback
 * given at construction. initData subscribes stateLayout to gameListData before starting
 * loadGameList, and each success renders the list into recyclerView. A tap swaps the tapped
 * object's name and chinese fields once per instance, then passes that same object to the
 * callback.
 */
package com.live.fox.ui.dialog.lottery

import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.live.fox.R
import com.live.fox.data.entity.response.LiveGame
import com.live.fox.tools.EffectTools
import com.live.fox.vm.NewCattleVM
import com.live.fox.widget.GridDividerDecoration
import com.yichen.androidktx.base.PagerLazyFragment
import com.yichen.androidktx.core.bindData
import com.yichen.androidktx.core.color
import com.yichen.androidktx.core.getVM
import com.yichen.androidktx.core.load
import com.yichen.androidktx.core.observeState
import kotlinx.android.synthetic.main.fragment_play_more.*
import java.util.Collections
import java.util.IdentityHashMap

class MoreGamesFragment : PagerLazyFragment() {

    private val vmHolder: NewCattleVM by lazy { this.getVM(NewCattleVM::class.java) }

    private fun getVm(): NewCattleVM = vmHolder

    /**
     * Assigned only by newInstance; when it is null, taps change the item but reach no caller.
     */
    private var clickListener: ((LiveGame) -> Unit)? = null

    /**
     * Membership is by object identity, so two equal LiveGame objects are each swapped once on
     * their own.
     */
    private val swappedGames: MutableSet<LiveGame> = Collections.newSetFromMap(IdentityHashMap())

    companion object Factory {
        fun newInstance(clickGame: (LiveGame) -> Unit): MoreGamesFragment {
            val fragment = MoreGamesFragment()
            fragment.clickListener = clickGame
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_play_more

    override fun initData() {
        // The observer is registered before loading starts, so the loaded list reaches it.
        stateLayout.observeState(this, getVm().gameListData, onSuccess = {
            getVm().gameListData.value?.let { list -> onRenderGames(list) }
        })
        getVm().loadGameList()
    }

    private fun onRenderGames(list: List<LiveGame>) {
        recyclerView.bindData(list, R.layout.item_game, onBind = { holder, item, position ->
            (holder.getView(R.id.iv_game) as ImageView).load(item.icon)
            EffectTools.clickWithSound(holder.itemView) {
                // 交换 name 与 chinese 后回调
                if (swappedGames.add(item)) {
                    // add returns false for an instance already swapped, so a second tap on the
                    // same game passes it on without swapping it back.
                    val name = item.name
                    item.name = item.chinese
                    item.chinese = name
                }
                // The callback gets the list's own object, already changed.
                clickListener?.invoke(item)
            }
        }).addItemDecoration(GridDividerDecoration(SizeUtils.dp2px(20f), color(R.color.transparent)))
    }

    override fun initView() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
