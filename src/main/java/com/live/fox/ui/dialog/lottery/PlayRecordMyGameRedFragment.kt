/*
 * Shows the user's red-packet history for a game room, filtered by a time range chosen from five
 * tab views. newInstance saves the lottery name, room id, expect and IsMain as arguments. initView
 * passes them to GameRedHistoryVM, styles the header and builds an adapter over receiveList.
 * initData observes the view model's receives, maps each tab to a RecordType, highlights Today and
 * loads the first result. receiveList is shared: the adapter renders it directly, and the observer
 * refills it in place before notifying. IsMain switches colors, item layout and backgrounds
 * between two themes.
 */
package com.live.fox.ui.dialog.lottery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.toColorInt
import base.BaseVBFragment
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.live.fox.R
import com.live.fox.data.entity.Receive
import com.live.fox.databinding.FragmentPlayRecordMyGameRedBinding
import com.live.fox.vm.GameRedHistoryVM
import com.yichen.androidktx.core.click
import com.yichen.androidktx.core.color
import com.yichen.androidktx.core.divider
import com.yichen.androidktx.core.getVM
import com.yichen.androidktx.core.vertical
import com.yichen.androidktx.widget.ShapeTextView
import androidx.appcompat.content.res.AppCompatResources

/// 游戏竞猜  我的红包
class PlayRecordMyGameRedFragment :
    BaseVBFragment<FragmentPlayRecordMyGameRedBinding>(R.layout.fragment_play_record_my_game_red) {
    private val lotteryName by lazy { arguments?.getString("LotteryName") ?: "" }
    private val expect by lazy { arguments?.getString("expect") ?: "" }
    /**
     * The key must match the one newInstance writes ("romId"), or the room id falls back to an
     * empty string.
     */
    private val roomId by lazy { arguments?.getString("romId") ?: "" }
    private val viewModel by lazy { this.getVM(GameRedHistoryVM::class.java) }
    /**
     * Stays null until initRecyclerView assigns it, and every use goes through ?., so calls made
     * earlier do nothing.
     */
    private var adapter: BaseQuickAdapter<*, *>? = null
    /**
     * This same instance is handed to the adapter, so the observer changes its contents in place
     * instead of replacing the list.
     */
    private val receiveList = mutableListOf<Receive>()
    /**
     * Maps each tab view to its time range. The keys are also the only views highlightTab
     * recolors, so tabs must be added here before highlighting.
     */
    private val titleMap = HashMap<ShapeTextView, GameRedHistoryVM.RecordType>()
    
    private val isMainMode by lazy {
        arguments?.getBoolean("IsMain") ?: false
    }
    
    companion object {
        fun newInstance(lotteryName: String, roomId: String, expect: String,isMain: Boolean=false): PlayRecordMyGameRedFragment {
            val fragment = PlayRecordMyGameRedFragment()
            val bundle = Bundle()
            bundle.putString("LotteryName", lotteryName)
            bundle.putString("romId", roomId)
            bundle.putBoolean("IsMain",isMain)
            bundle.putString("expect", expect)
            fragment.arguments = bundle
            return fragment
        }
    }
    
    /**
     * The chosen tab gets the active background and white text, and every other key gets the
     * inactive background and grey text. For example, in main mode tapping tvSeven gives it
     * #FFC800 while the other four get #F2F2F2.
     */
    private fun highlightTab(view: ShapeTextView) {
        val activeColor = if (isMainMode) "#FFC800" else "#FF4387"
        val inactiveColor = if (isMainMode) "#F2F2F2" else "#262420"
        titleMap.keys.forEach {
            it.setup(
                backgroundColor = if (it == view) activeColor.toColorInt() else inactiveColor.toColorInt()
            )
            it.setTextColor(if (it == view) "#FFFFFF".toColorInt() else "#A9A9A9".toColorInt())
        }
    }
    
    private fun initRecyclerView() {
        binding.recyclerView.divider(
            color = color(
                if (isMainMode) R.color.dice_history_text_main_line else R.color.dice_history_text_line
            ),
            height = SizeUtils.dp2px(1f)
        ).vertical().adapter = object : BaseQuickAdapter<Receive, BaseViewHolder>(
            if (isMainMode) R.layout.item_record_my_game_red_main else R.layout.item_record_my_game_red, 
            receiveList
        ) {
            // Each row shows the item's expect, roomMoneyStr and hbMoneyStr in three text views.
            override fun convert(holder: BaseViewHolder, item: Receive) {
                holder.getView<TextView>(R.id.tvExpect).text = item.expect
                holder.getView<TextView>(R.id.tvPushTitle).text = item.roomMoneyStr
                holder.getView<TextView>(R.id.tvPullTitle).text = item.hbMoneyStr
            }
            
        }.also {
            adapter = it
        }
        
    }
    
    private fun showEmptyView(lotteryName: String) {
        // Inflated with the list's parent for layout parameters but not attached (false), because
        // the adapter owns the empty view.
        val view =
            LayoutInflater.from(context).inflate(
                R.layout.view_empty,
                binding.recyclerView.parent as ViewGroup,
                false
            )
        val textView = view.findViewById<TextView>(R.id.tv_empty)
        textView.text = lotteryName
        view.findViewById<ImageView>(R.id.mImageView)
            .setImageResource(R.drawable.ic_nodata)
        // The empty view is only installed if the adapter already exists.
        adapter?.apply {
            emptyView = view
            notifyDataSetChanged()
        }
    }
    
    override fun initData() {
        viewModel.receives.observe(this) {
            receiveList.clear()
            // A null result is treated as an empty list, so the old rows are always cleared.
            receiveList.addAll(it ?: mutableListOf())
            if (it.isNullOrEmpty()) {
                // Installed only when the new result is empty. Once set, the view stays on the
                // adapter for later loads.
                showEmptyView("")
            }
            adapter?.notifyDataSetChanged()
        }
        titleMap[binding.tvToday] = GameRedHistoryVM.RecordType.Today
        titleMap[binding.tvYesterday] = GameRedHistoryVM.RecordType.Yesterday
        titleMap[binding.tvThree] = GameRedHistoryVM.RecordType.Three
        titleMap[binding.tvSeven] = GameRedHistoryVM.RecordType.Seven
        titleMap[binding.tvMonth] = GameRedHistoryVM.RecordType.Month
        titleMap.forEach { (k, v) ->
            k.click {
                // Tapping the tab that is already selected does nothing; otherwise the tab is
                // highlighted, the range is stored and the history is reloaded.
                if (viewModel.recordType != v) {
                    highlightTab(k)
                    viewModel.recordType = v
                    viewModel.loadMyRoomHistory()
                }
            }
        }
        // The screen starts with Today highlighted and a load issued for whatever recordType the
        // view model holds.
        highlightTab(binding.tvToday)
        viewModel.loadMyRoomHistory()
    }
    
    override fun initView() {
        viewModel.run {
            setTitle(lotteryName)
            setNickname(expect)
            // The label is needed because inside run a plain roomId would resolve to the view
            // model's own property.
            this.roomId = this@PlayRecordMyGameRedFragment.roomId
        }
        
        // Apply main mode styling
        binding.tvExpect.setTextColor(binding.tvExpect.color(
            if (isMainMode) R.color.black else R.color.white
        ))
        
        // Apply drawable backgrounds for main mode
        if (isMainMode) {
            // In main mode the header and the list get the top and bottom drawables. Otherwise
            // both backgrounds are set to null.
            binding.llItemTitle.background = AppCompatResources.getDrawable(
                binding.llItemTitle.context,
                R.drawable.shape_fbeebf_r_10_top
            )
            binding.recyclerView.background = AppCompatResources.getDrawable(
                binding.llItemTitle.context,
                R.drawable.shape_fbeebf_r_10_bottom
            )
        } else {
            binding.llItemTitle.background = null
            binding.recyclerView.background = null
        }
        
        // The adapter is created last, after the theme is applied, and its item layout also
        // depends on IsMain.
        initRecyclerView()
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
