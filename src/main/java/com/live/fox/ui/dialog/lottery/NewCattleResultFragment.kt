/*
 * Shows the previous results for one lottery in a refreshable list. newInstance stores the lottery
 * name and an IsMain flag as arguments, and lazy properties read them back. initData hands the
 * recycler, refresh and state layouts to NewCattleResultVM. initView sets the view model's start
 * page and lottery name, then updateList passes the view model's current list to
 * AwardResultBinder.
 */
package com.live.fox.ui.dialog.lottery

import android.os.Bundle
import com.live.fox.R
import com.live.fox.utils.AwardResultBinder
import com.live.fox.vm.NewCattleResultVM
import com.yichen.androidktx.base.PagerLazyFragment
import com.yichen.androidktx.core.getVM

/// 游戏竞猜 - 上期结果
class NewCattleResultFragment : PagerLazyFragment() {
    
    /**
     * A missing argument gives an empty name, so the name never matches the special case in
     * updateList.
     */
    private val lotteryName by lazy {
        arguments?.getString("LotteryName") ?: ""
    }
    
    private val isMainMode by lazy {
        arguments?.getBoolean("IsMain") ?: false
    }

    companion object {
        fun newInstance(lotteryName: String, isMain: Boolean = false): NewCattleResultFragment {
            val fragment = NewCattleResultFragment()
            val bundle = Bundle()
            bundle.putString("LotteryName", lotteryName)
            bundle.putBoolean("IsMain", isMain)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel by lazy {
        this.getVM(NewCattleResultVM::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_play_award
    }

    override fun initData() {
        viewModel.bindRecyclerView(
            this,
            requireView().findViewById(R.id.recyclerView),
            requireView().findViewById(R.id.smartRefresh),
            requireView().findViewById(R.id.stateLayout),
            isRefreshEnabled = true,
            showDivider = true
        )
    }

    override fun initView() {
        // The start page is set before the lottery name, and both are set before any binding here
        // reads the view model's list.
        viewModel.setStartPage(0)
        viewModel.lotteryName = lotteryName
        
        // Update list with isMainMode
        updateList()
    }
    
    private fun updateList() {
        // The name "nhnn" uses a separate binder method. Every other name goes through
        // bindAwardsWithOptions, which is the only path that receives the IsMain flag.
        if(lotteryName == "nhnn") {
            AwardResultBinder.instance.bindTigerAwards(
                requireView().findViewById(R.id.recyclerView),
                viewModel.listData.value ?: arrayListOf()
            )
        } else {
            AwardResultBinder.instance.bindAwardsWithOptions(
                requireView().findViewById(R.id.recyclerView),
                viewModel.listData.value ?: arrayListOf(),
                isMain = isMainMode
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
