/*
 * Shows the detail of one lottery red-packet round: who sent it, how much, and who grabbed what.
 * The launcher packs four strings into the Intent, and the lazy fields read them back under the
 * same keys. initView sets the header and binds a list adapter to receiveList. initData then
 * fetches the round record and fills both the header and that list.
 */
package com.live.fox.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.TextView
import api.client.ApiBase
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.live.fox.R
import com.live.fox.data.entity.GameRedResultEntity
import com.live.fox.data.entity.Receive
import com.live.fox.databinding.ActivityGameRedHistoryDetailBinding
import com.live.fox.utils.StatusBarUtils
import com.live.fox.vm.BaseResponse
import com.yichen.androidktx.baseVB.AdaptVBActivityVB
import com.yichen.androidktx.core.color
import com.yichen.androidktx.core.divider
import com.yichen.androidktx.core.toast
import com.yichen.androidktx.okhttp.get
import com.yichen.androidktx.okhttp.http
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GameRedHistoryDetailActivity : AdaptVBActivityVB<ActivityGameRedHistoryDetailBinding>(),
    View.OnClickListener {

    /**
     * Callers pass nullable strings. A null extra simply reads back as null in the lazy fields
     * below.
     */
    companion object Launcher {
        fun start(
            context: Context,
            lotteryName: String?,
            lotteryNickName: String?,
            expect: String?,
            roomRound: String?
        ) {
            val intent = Intent(context, GameRedHistoryDetailActivity::class.java)
            // These keys must match the getStringExtra calls at the lazy fields exactly, including
            // their mixed capitalisation.
            intent.putExtra("LotteryName", lotteryName)
            intent.putExtra("expect", expect)
            intent.putExtra("roomRound", roomRound)
            intent.putExtra("LotteryNickName", lotteryNickName)
            context.startActivity(intent)
        }
    }


    override fun initView() {
        //设置状态栏
        val params = binding.headBar.layoutParams
        // The header spacer is sized to the status bar height, so the title row sits just below
        // the status bar.
        params.height = StatusBarUtils.getStatusBarHeight()
        params.width = MATCH_PARENT
        binding.headBar.layoutParams = params
        findViewById<View>(R.id.common_title_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.common_title_title).text = lotteryNickName
        // The adapter wraps the same receiveList instance that initData later refills, so the rows
        // change without making a new adapter.
        binding.rvQiang.divider(color(R.color.dice_history_text_line), SizeUtils.dp2px(1f))
            .adapter =
            object : BaseQuickAdapter<Receive, BaseViewHolder>(
                R.layout.item_record_game_red_history,
                receiveList
            ) {
                override fun convert(holder: BaseViewHolder, item: Receive) {
                    holder.setText(R.id.tvNickName, item.nickNameStr)
                        .setText(R.id.tvMoney, item.hbMoney.toString())
                }
            }
    }

    /**
     * Each extra is read from the Intent on first access and cached for the life of this activity.
     */
    private val lotteryName by lazy { intent.getStringExtra("LotteryName") }
    private val lotteryNickName by lazy { intent.getStringExtra("LotteryNickName") }
    private val expect by lazy { intent.getStringExtra("expect") }
    private val roomRound by lazy { intent.getStringExtra("roomRound") }

    /**
     * This list is shared by the adapter and the network callback. Its contents are only changed
     * inside the Dispatchers.Main block.
     */
    private val receiveList = mutableListOf<Receive>()


    override fun initData() {
        GlobalScope.launch {
            // Without a roomRound no request is sent, and the screen keeps its empty header and
            // list.
            if (roomRound == null) return@launch
            val map = hashMapOf<String, String>()
            // A missing expect is still sent, as an empty value.
            map["expect"] = expect ?: ""
            map["roomRound"] = roomRound ?: ""
            val response: BaseResponse<GameRedResultEntity>? =
                "lottery/app/room/record/detail"
                    .http().headers(ApiBase.getCommonHeaders().headersMap).params(map, true)
                    .get<BaseResponse<GameRedResultEntity>>().await()
            // views are only touched on the main thread
            launch(Dispatchers.Main) {
                // A null response, or one that is not successful, goes to the toast branch, which
                // shows whatever msg it carries.
                if (response?.isSuccess == true) {
                    binding.tvExpect.text = response.data?.expect
                    binding.tvLotteryName.text = lotteryNickName
                    binding.tvPushUserName.text = response.data?.sender?.nickNameStr
                    binding.tvPushMoney.text = "${response.data?.sender?.roomMoney}"
                    // Clearing before adding means a repeated load replaces the rows rather than
                    // appending to them.
                    receiveList.clear()
                    receiveList.addAll(response.data?.receiveList ?: mutableListOf())
                    binding.rvQiang.adapter?.notifyDataSetChanged()
                }else{
                    toast(response?.msg)
                }
            }
        }
    }


    override fun onClick(v: View?) {

    }

    /**
     * The design size of 375 by 812 is handed to AdaptVBActivityVB through these two overrides.
     */
    override fun getDesignWidth(): Int {
        return 375
    }

    override fun getDesignHeight(): Int {
        return 812
    }

}
