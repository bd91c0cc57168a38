/*
 * A centred dialog of fixed size that lists GameRedRoomInfo rooms from GameRedVM, marks the
 * current room, and reports the chosen room when it closes. newInstance stores roomId and
 * lotteryName as arguments and attaches the listener. initView copies those arguments into roomId
 * and the VM, then binds the list. initData calls vm.openLottery() and observes roomList, copying
 * each emission into rooms and refreshing the list. A row tap records selectedIndex and dismisses,
 * and onDismiss passes the room found at that index to the listener.
 */
package com.live.fox.ui.dialog.lottery

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.Observer
import base.BaseBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.live.fox.R
import com.live.fox.data.entity.GameRedRoomInfo
import com.live.fox.databinding.DialogGameRedSelectRoomBinding
import com.live.fox.tools.Ext
import com.live.fox.vm.GameRedVM
import com.yichen.androidktx.core.bindData
import com.yichen.androidktx.core.color
import com.yichen.androidktx.core.divider
import com.yichen.androidktx.core.getVM

class RedRoomDialog : BaseBindingDialog<DialogGameRedSelectRoomBinding>(
    R.layout.dialog_game_red_select_room
) {

    private val vm: GameRedVM by lazy { getVM(GameRedVM::class.java) }

    // 记录当前选中的房间索引
    private var selectedIndex: Int = -1
    private var picked: Boolean = false
    /**
     * The same list instance is given to bindData, so it is updated in place instead of being
     * replaced.
     */
    val rooms = mutableListOf<GameRedRoomInfo>()
    /**
     * Only this dialog can assign it, from the "roomId" argument; other code can read it.
     */
    var roomId: String = ""
        private set
    private var listener: ((GameRedRoomInfo?) -> Unit)? = null
    fun setListener(listener: ((GameRedRoomInfo?) -> Unit)?) {
        this.listener = listener
    }


    companion object {
        /**
         * The listener is set directly on the instance and is not part of the arguments.
         */
        fun newInstance(
            roomId: String,
            lotteryName: String,
            listener: (GameRedRoomInfo?) -> Unit
        ): RedRoomDialog {
            val instance = RedRoomDialog()
            val args = Bundle()
            args.putString("roomId", roomId)
            args.putString("lotteryName", lotteryName)

            instance.arguments = args
            instance.setListener(listener)
            return instance
        }
    }

    override fun initData() {
        vm.openLottery()
        // Each non-null emission replaces the whole list; for example, five rooms give the total
        // label followed by "5".
        vm.roomList.observe(this, Observer {
            it?.let {
                rooms.clear()
                rooms.addAll(it)
                binding.tvTotal.text =
                    getString(R.string.game_red_room_total) + this.rooms.size.toString()
                binding.rvRoom.adapter?.notifyDataSetChanged()
            }
        })
    }

    override fun initView() {
        binding.v = this
        binding.vm = vm
        binding.lifecycleOwner = this

        // getString's default covers a missing key, and the elvis covers a null arguments bundle.
        roomId = arguments?.getString("roomId", "") ?: ""
        val lotteryName = arguments?.getString("lotteryName", "")

        vm.lotteryName = lotteryName ?: ""
        setupRoomList()
    }

    /**
     * Any other bound click closes the dialog without changing selectedIndex, so the listener gets
     * the lookup for the previous index, or -1 if no row was tapped.
     */
    override fun onClick(v: View) {
        dismiss()
    }

    private fun setupRoomList() {
        binding.rvRoom
            .divider(color(R.color.dice_history_text_line), SizeUtils.dp2px(1f))
            .bindData(rooms, R.layout.item_game_red_room) { holder, _, i ->
                holder.getView<TextView>(R.id.tvMoney).apply {
                    text = Ext.getOrNull(rooms, i)?.roomMoney.toString()
                }
                val room = Ext.getOrNull(rooms, i)
                holder.getView<TextView>(R.id.tvUserNum).apply {
                    text = getString(R.string.game_red_user_join, room?.userCount.toString())
                }
                holder.getView<TextView>(R.id.tvGo).apply {
                    // A row counts as current if it is the tapped index or its id equals roomId;
                    // for example, with roomId "r2" the row with id "r2" shows game_red_now and is
                    // selected.
                    val isOther = !(i == selectedIndex || roomId == room?.id)
                    val textId = if (isOther) R.string.game_red_into else R.string.game_red_now
                    text = getString(textId)
                    isSelected = !isOther
                    // selectedIndex must be set before dismiss(), because onDismiss reads it to
                    // pick the room it reports.
                    setOnClickListener {
                        picked = true
                        selectedIndex = i
                        dismiss()
                    }
                }
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.DialogDefault)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (listener != null) {
            // The room is looked up with Ext.getOrNull, so a selectedIndex of -1 goes through the
            // same lookup.
            listener?.invoke(Ext.getOrNull(rooms, selectedIndex))
        }
    }

    /**
     * Fixed at 300×340dp, centred, with no dimming; these are applied after super.onStart so that
     * the window exists.
     */
    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.apply {
            this.dimAmount = 0f // 阴影程度
            gravity = Gravity.CENTER
            width = SizeUtils.dp2px(300f)
            height = SizeUtils.dp2px(340f)
        }
        this.dialog?.window?.setAttributes(params)
    }
}
