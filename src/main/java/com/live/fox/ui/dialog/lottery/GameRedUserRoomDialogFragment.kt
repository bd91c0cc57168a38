/*
 * Shows a room's GameRedUser list in a small dialog. newInstance packs the room, live and lottery
 * values into the arguments. initView copies them into GameRedVM and then attaches a
 * RedUserAdapter built on redUsers. initData then starts the load and observes userList, refilling
 * that same list in place or showing an empty view. onStart fixes the window at 300dp square,
 * centered and undimmed, and any click routed to onClick closes it.
 */
package com.live.fox.ui.dialog.lottery

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import base.BaseBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.live.fox.R
import com.live.fox.data.entity.GameRedUser
import com.live.fox.databinding.DialogGameRedUserRoomBinding
import com.live.fox.vm.GameRedVM
import com.yichen.androidktx.core.color
import com.yichen.androidktx.core.divider
import com.yichen.androidktx.core.getVM

class GameRedUserRoomDialogFragment :
    BaseBindingDialog<DialogGameRedUserRoomBinding>(R.layout.dialog_game_red_user_room) {
    companion object {
        fun newInstance(
            roomId: String,
            liveId: String,
            lotteryName: String,
        ): GameRedUserRoomDialogFragment {
            val fragment = GameRedUserRoomDialogFragment()
            val bundle = Bundle()
            // These keys must match the ones initView reads back from the arguments.
            bundle.putString("roomId", roomId)
            bundle.putString("liveId", liveId)
            bundle.putString("lotteryName", lotteryName)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val vm by lazy { getVM(GameRedVM::class.java) }
    /**
     * The adapter is built on this list, so updates clear and refill it rather than assigning a
     * new list.
     */
    val redUsers = mutableListOf<GameRedUser>()


    override fun initView() {
        binding.v = this
        binding.vm = vm
        binding.lifecycleOwner = this
        arguments?.let { args ->
            vm.roomId = args.getString("roomId", "")
            vm.liveId = args.getString("liveId", "")
            vm.lotteryName = args.getString("lotteryName", "")
        }

        initRecyclerView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            attributes?.apply {
                dimAmount = 0f
                gravity = Gravity.CENTER
                // dp2px scales by screen density, so at density 3 this gives 900px.
                width = SizeUtils.dp2px((300f).toFloat())
                height = SizeUtils.dp2px((300f).toFloat())
            }
            // Assigning the attributes back applies the changed size, gravity and dim to the
            // window.
            setAttributes(attributes)
        }
    }

    private var adapter: BaseQuickAdapter<*, *>? = null

    private fun initRecyclerView() {
        adapter = RedUserAdapter(redUsers)
        binding.rvRoom.divider(
            color(R.color.dice_history_text_line),
            SizeUtils.dp2px(1f),
        ).adapter = adapter
    }

    private fun showEmptyView(msg: String) {
        val parent = binding.rvRoom.parent as ViewGroup
        // The view is inflated against the list's parent for layout params, but it is not attached
        // there, because the adapter shows it.
        val emptyView = LayoutInflater.from(context)
            .inflate(R.layout.view_empty, parent, false)
        val tvEmpty = emptyView.findViewById<TextView>(R.id.tv_empty)
        tvEmpty.text = msg
        val imageView = emptyView.findViewById<ImageView>(R.id.mImageView)
        imageView.setImageResource(R.drawable.ic_nodata)
        adapter?.setEmptyView(emptyView)
        adapter?.notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        dismiss()
    }

    override fun initData() {
        vm.loadRoomUsers()
        vm.userList.observe(this) {
            if (it.isNullOrEmpty()) {
                // The stale rows are cleared before the empty view is set, so the list shows only
                // the empty view; showEmptyView refreshes the adapter itself.
                redUsers.clear()
                showEmptyView(getString(R.string.noDataAvailable))
            } else {
                redUsers.clear()
                redUsers.addAll(it)
                binding.rvRoom.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.DialogDefault)
    }
}
