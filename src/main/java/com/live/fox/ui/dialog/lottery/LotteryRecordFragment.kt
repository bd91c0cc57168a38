/*
 * Shows betting records for one lottery, filtered by a time range picked from five tabs (today,
 * yesterday, three, seven, month). Fragment arguments carry the lottery name and a main/secondary
 * style flag. The flag picks the row and header layouts and the tab and award colors. initData
 * resets the shared view model's page, range and lottery name, then hands it the list, refresh and
 * state views. initView makes each tab click store its range on the view model, refresh, and show
 * the loading state.
 */
package com.live.fox.ui.dialog.lottery

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.live.fox.R
import com.live.fox.tools.EffectTools
import com.live.fox.vm.NewCattleBettingVM
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yichen.androidktx.base.PagerLazyFragment
import com.yichen.androidktx.core.bindData
import com.yichen.androidktx.core.getVM
import com.yichen.androidktx.core.margin
import com.yichen.androidktx.widget.ShapeLinearLayout
import com.yichen.androidktx.widget.ShapeTextView
import com.yichen.statelayout.StateLayout

class LotteryRecordFragment : PagerLazyFragment() {
    
    companion object {
        /**
         * Puts the name and flag in the arguments bundle so they survive when the system recreates
         * the fragment. isMain defaults to the secondary style.
         */
        fun newInstance(lotteryName: String, isMain: Boolean = false): LotteryRecordFragment {
            val f = LotteryRecordFragment()
            val args = Bundle().apply {
                putString("LotteryName", lotteryName)
                putBoolean("IsMain", isMain)
            }
            f.arguments = args
            return f
        }
    }
    
    /**
     * Read once, on first use. A missing argument gives an empty name.
     */
    private val lotteryName by lazy { arguments?.getString("LotteryName") ?: "" }
    private val isMain by lazy { arguments?.getBoolean("IsMain") ?: false }
    private val viewModel by lazy { getVM(NewCattleBettingVM::class.java) }
    /**
     * Maps each range tab to the record range it selects. Both the click wiring and the recoloring
     * walk this map.
     */
    private val titleMap = HashMap<ShapeTextView, NewCattleBettingVM.RecordType>()
    
    /**
     * Highlights only the selected tab. For example, with isMain true and tv_three selected,
     * tv_three gets background #FFC800 and white text, and the other four get #F2F2F2 with #A9A9A9
     * text.
     */
    private fun updateTitleColors(selectedView: ShapeTextView) {
        val selectedColor = if (isMain) "#FFC800" else "#FF4387"
        val unselectedColor = if (isMain) "#F2F2F2" else "#262420"
        titleMap.forEach { (view, _) ->
            view.setup(
                backgroundColorInt = if (view == selectedView) Color.parseColor(selectedColor) else Color.parseColor(unselectedColor),
            )
            view.setTextColor(if (view == selectedView) Color.parseColor("#FFFFFF") else Color.parseColor("#A9A9A9"))
        }
    }
    
    /**
     * Binds the list the view model holds at this moment, or an empty list if it has none, so the
     * rows are a snapshot taken when this runs.
     */
    private fun loadRecords() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            bindData(
                viewModel.listData.value ?: ArrayList(),
                if (isMain) R.layout.item_record_main else R.layout.item_record,
            ) { holder, result, position ->
                holder.setText(R.id.tv_expect,result.expect.orEmpty())
                    .setText(R.id.tv_betting,result.bettingName)
                    .setText(R.id.tv_amount,result.money)
                    .getView<TextView>(com.pandalive.ulive.R.id.tv_award).apply {
                        text = result.finalMoney
                        // The award text color comes from the record itself, chosen according to
                        // the style flag.
                        setTextColor(result.getAwardColor(isMain))
                    }
            }
        }
    }
    
    /**
     * Inflates the column header that matches the style into fl_top. For the main style only, it
     * then rounds and tints the containers and spaces the tabs apart.
     */
    private fun setupTopLayout() {
        requireView().findViewById<FrameLayout>(R.id.fl_top).addView(
            View.inflate(
                context,
                if(isMain) R.layout.item_record_title_main
                else       R.layout.item_record_title,
                null
            )
        )
        if (isMain){
            requireView().findViewById<ShapeLinearLayout>(R.id.sll_top).setup(Color.parseColor("#FBEEBF"), radius = SizeUtils.dp2px(10f))
            requireView().findViewById<ShapeLinearLayout>(R.id.sll_content).setup(backgroundColorInt = Color.parseColor("#FBEEBF"))
            // Only these four tabs get the 5dp margin here; the today tab is left unchanged.
            requireView().findViewById<ShapeTextView>(R.id.tv_yesterday).margin(SizeUtils.dp2px(5f))
            requireView().findViewById<ShapeTextView>(R.id.tv_three).margin(SizeUtils.dp2px(5f))
            requireView().findViewById<ShapeTextView>(R.id.tv_seven).margin(SizeUtils.dp2px(5f))
            requireView().findViewById<ShapeTextView>(R.id.tv_month).margin(SizeUtils.dp2px(5f))
        }
    }
    
    override fun getLayoutId(): Int = R.layout.fragment_play_record
    
    override fun initData() {
        setupTopLayout()
        // Starts each binding from the first page of today's records for this lottery.
        viewModel.startPage = 0
        viewModel.recordType = NewCattleBettingVM.RecordType.Today
        viewModel.lotteryName = lotteryName
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).setPrimaryColorsId(R.color.transparent, R.color.white)
        viewModel.bindRecyclerView(
            this,
            requireView().findViewById(R.id.recyclerView),
            requireView().findViewById(R.id.smartRefresh),
            requireView().findViewById(R.id.stateLayout),
            true,
            true
        )
    }
    
    override fun initView() {
        // 初始化标题映射
        titleMap[requireView().findViewById(R.id.tv_today)] = NewCattleBettingVM.RecordType.Today
        titleMap[requireView().findViewById(R.id.tv_yesterday)] = NewCattleBettingVM.RecordType.Yesterday
        titleMap[requireView().findViewById(R.id.tv_three)] = NewCattleBettingVM.RecordType.Three
        titleMap[requireView().findViewById(R.id.tv_seven)] = NewCattleBettingVM.RecordType.Seven
        titleMap[requireView().findViewById(R.id.tv_month)] = NewCattleBettingVM.RecordType.Month
        
        // 设置点击事件
        titleMap.forEach { (view, recordType) ->
            with(EffectTools) {
                view.clickWithEffect {
                    // Clicking the range that is already active does nothing, so there is no
                    // repeated refresh.
                    if (viewModel.recordType != recordType) {
                        updateTitleColors(view)
                        viewModel.recordType = recordType
                        viewModel.refresh()
                        // Shows the loading state until the refreshed range arrives.
                        requireView().findViewById<StateLayout>(R.id.stateLayout).showLoading()
                    }
                }
            }
        }
        
        // 触发初始点击和界面更新
        requireView().findViewById<ShapeTextView>(R.id.tv_today).performClick()
        // The click above is skipped when the view model already holds Today, so the highlight is
        // applied directly to make sure the today tab appears selected.
        updateTitleColors(requireView().findViewById(R.id.tv_today))
        loadRecords()
    }
    
    /**
     * Adds nothing beyond the base class behavior.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
