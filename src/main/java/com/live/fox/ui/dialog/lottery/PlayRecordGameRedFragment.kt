/*
 * Shows red-envelope game records for one room. newInstance packs the lottery name, room id,
 * expect and isMain into arguments, initView hands them to GameRedHistoryVM and builds the list,
 * and initData starts the load and observes the results. Each record row shows its expect value
 * and sender, and nests a list of receivers that a goDetail tap shows or hides. isMain picks the
 * divider color and both row layouts, outer and nested.
 */
package com.live.fox.ui.dialog.lottery

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import base.BaseVBFragment
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.live.fox.R
import com.live.fox.data.entity.GameRedResultEntity
import com.live.fox.databinding.FragmentPlayRecordGameRedBinding
import com.live.fox.vm.GameRedHistoryVM
import com.yichen.androidktx.core.bindData
import com.yichen.androidktx.core.color
import com.yichen.androidktx.core.divider
import com.yichen.androidktx.core.getVM
import com.yichen.androidktx.core.vertical
import java.util.ArrayList

class PlayRecordGameRedFragment : BaseVBFragment<FragmentPlayRecordGameRedBinding>(R.layout.fragment_play_record_game_red) {
    companion object {
        /**
         * Argument keys here must match the lazy readers below, including the "romId" spelling. A
         * missing argument reads back as an empty string or false.
         */
        fun newInstance(
            lotteryName: String,
            roomId: String, expect: String,
            isMain: Boolean = false
        ): PlayRecordGameRedFragment {
            val frag = PlayRecordGameRedFragment()
            val args = Bundle()
            args.putString("LotteryName", lotteryName)
            args.putString("romId", roomId)
            args.putBoolean("IsMain", isMain)
            args.putString("expect", expect)
            frag.arguments = args
            return frag
        }
    }

    /**
     * Kept so showEmpty and the results observer can reach the adapter. It stays null until
     * setupRecyclerView runs, and until then the safe calls on it do nothing.
     */
    private var adapter: BaseQuickAdapter<*, *>? = null
    private val lotteryName: String by lazy { arguments?.getString("LotteryName") ?: "" }
    private val expect: String by lazy { arguments?.getString("expect") ?: "" }
    private val roomId: String by lazy { arguments?.getString("romId") ?: "" }
    private val vm: GameRedHistoryVM by lazy { getVM(GameRedHistoryVM::class.java) }
    private val isMain: Boolean by lazy { arguments?.getBoolean("IsMain") ?: false }

    /**
     * Given to RecordAdapter as its data and refilled in place by the observer in initData, not
     * replaced.
     */
    private val results = ArrayList<GameRedResultEntity>()


    override fun initView() {
        vm.setTitle(lotteryName)
        vm.setNickname(expect)
        vm.roomId = roomId
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView
            .divider(
                when (isMain) {
                    true -> Color.parseColor("#FFE38D")
                    else -> Color.parseColor("#33dcdcdc")
                },
                SizeUtils.dp2px(1f)
            )
            .vertical()
        // isMain true picks the main record layout. RecordAdapter reads the same flag again for
        // the receiver rows.
        recyclerView.adapter = RecordAdapter(
            this@PlayRecordGameRedFragment,
            when (isMain) {
                true -> R.layout.item_record_game_red_main
                else -> R.layout.item_record_game_red
            },
            results
        ).also { adapter = it }
    }

    class RecordAdapter(
        private val fragment: PlayRecordGameRedFragment,
        layoutKey: Int,
        results: List<GameRedResultEntity>
    ) : BaseQuickAdapter<GameRedResultEntity, BaseViewHolder>(
        layoutKey,
        results
    ) {

        /**
         * Runs for every bound row, so the click listener and the nested receiver list are set up
         * again each time a view is reused. A null receiveList binds an empty list.
         */
        override fun convert(holder: BaseViewHolder, item: GameRedResultEntity) {
            holder.getView<TextView>(R.id.tv_expect).text = item.expect
            val llDetail = holder.getView<View>(R.id.llDetail)
            val rvDetail = holder.getView<RecyclerView>(R.id.rvDetail)
            holder.getView<TextView>(R.id.tvPushNickName).text = item.sender?.nickNameStr
            holder.getView<TextView>(R.id.tvPushMoney).text = item.sender?.hbMoney.toString()
            holder.getView<TextView>(R.id.goDetail).setOnClickListener {
                // The expanded state is held only in the view's visibility: each tap flips
                // llDetail between VISIBLE and GONE.
                llDetail.visibility = if (llDetail.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            rvDetail.divider(
                fragment.color(R.color.transparent),
                SizeUtils.dp2px(5f)
            ).vertical(2).bindData(
                item.receiveList ?: ArrayList(),
                when (fragment.isMain) {
                    true -> R.layout.item_record_game_red_child_main
                    else -> R.layout.item_record_game_red_child
                },
                itemBinder = { holder, item, position ->
                    holder.setText(R.id.tvNickName, item.nickNameStr)
                        .setText(R.id.tvMoney, item.hbMoney.toString())
                }
            )
        }

    }

    private fun showEmpty(message: String) {
        // Inflates a fresh view_empty layout against the list's parent for layout params, without
        // attaching it. It then sets the given text and the no-data image and installs the view as
        // the adapter's empty view.
        val emptyView = LayoutInflater.from(context)
            .inflate(R.layout.view_empty, binding.recyclerView.parent as ViewGroup, false)
        emptyView.findViewById<TextView>(R.id.tv_empty).text = message
        emptyView.findViewById<ImageView>(R.id.mImageView).setImageResource(R.drawable.ic_nodata)
        adapter?.setEmptyView(emptyView)
        adapter?.notifyDataSetChanged()
    }

    override fun initData() {
        vm.load()
        vm.results.observe(this@PlayRecordGameRedFragment) {
            // Clearing first means a null or empty result leaves zero rows, and in that case the
            // empty view is installed before the refresh.
            results.clear()
            results.addAll(it ?: arrayListOf())
            if (it.isNullOrEmpty()) {
                showEmpty("")
            }
            adapter?.notifyDataSetChanged()
        }
    }

}
