/*
 * Drives the table from two sides. The user's taps on an area bet with the selected chip once
 * canBetting approves. Calls from outside bring other players' bets, refusals, seats, history and
 * the draw. Each chip is an ImageView in the ChipsView with a record in records, which
 * TigerGameData stores after every add so that getHistoryData can replay the round. The balance
 * lives only in the tvGoldCoin text, which is read back and rewritten on each change. Views are
 * usable only after the posted setup runs, and launchResult ends the round by clearing the table
 * and calling onEnd.
 */
package com.live.fox.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.user.UserManager
import com.blankj.utilcode.util.SizeUtils
import com.live.fox.R
import com.live.fox.data.entity.BettingItemEntity
import com.live.fox.data.entity.BettingResultEntity
import com.live.fox.data.entity.GameResultEntity
import com.live.fox.data.entity.NewCattleResultEntity
import com.live.fox.data.entity.OnlineUserEntity
import com.live.fox.data.entity.OpenEntity
import com.live.fox.data.entity.response.MinuteTabItem
import com.live.fox.tools.EffectTools
import com.live.fox.tools.Ext
import com.live.fox.tools.TigerGameData
import com.live.fox.utils.NumberFormats
import com.live.fox.vm.TigerCattleVM
import com.lxj.easyadapter.EasyAdapter
import com.yichen.androidktx.core.bindData
import com.yichen.androidktx.core.string
import com.yichen.androidktx.core.toJson
import com.yichen.androidktx.core.widthAndHeight
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * The dragon-tiger table: three betting areas (dragon, tie, tiger, named by the result tags "long",
 * "he", "hu"), the two cards, the chips, the recent results and the seats. Chips fly from the chip
 * row (own bets) or from the seats (others' bets) onto an area; a result turns the cards, marks the
 * winning area and clears the table.
 */
class TigerBettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Views found by id; only hits are stored, so an id missing from the layout is searched for
     * again on every call.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /** The view of an id inside this table, kept after the first lookup. */
    fun findViewCached(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    /**
     * onInit runs at the end of setup, a tap bets only when canBetting returns true, and onEnd
     * runs after a round's table is cleared.
     */
    var onInit: (() -> Unit)? = null
    var canBetting: ((MinuteTabItem) -> Boolean)? = null
    var onRechargeClick: (() -> Unit)? = null
    var onSetting: (() -> Unit)? = null
    var onUserClick: (() -> Unit)? = null
    var onEnd: (() -> Unit)? = null
    /**
     * liveId and expect are stamped on every chip and every stored record, so they must be set
     * before bets arrive for the records to match the round.
     */
    var liveId: Long = 0
    var expect: String = ""
    val animDuration = 300L
    /**
     * Assigned in setup to the first selected chip; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentChips: Ext.NewChips

    /**
     * Totals are reset in this insertion order; every key needs a totals entry, since addToTotal
     * and resetTotals use !!.
     */
    private val areas = linkedMapOf(Ext.TigerResult.Dragon.tag to R.id.fl_dragon, Ext.TigerResult.Tie.tag to R.id.fl_tie,
        Ext.TigerResult.Tiger.tag to R.id.fl_tiger)
    private val totals = mapOf(Ext.TigerResult.Dragon.tag to R.id.tv_dragon_total, Ext.TigerResult.Tie.tag to R.id.tv_tie_total,
        Ext.TigerResult.Tiger.tag to R.id.tv_tiger_total)
    /**
     * The bet item of each area, filled by bindChipRects; an area without one ignores taps.
     */
    private val rects = HashMap<String, MinuteTabItem>()
    private val areaValues = HashMap<String, Ext.TopValueInfo>()
    private val records = HashMap<View?, Ext.BettingTigerResult?>()
    private var msgList: List<BettingResultEntity> = emptyList()
    private var resultJob: Job? = null
    private val chipSize = SizeUtils.dp2px(20f)

    init {
        inflate(context, R.layout.tiger_view, this)
        // Setup waits for a later main-thread turn, so right after construction onInit has not run
        // and currentChips is unset.
        post { setup() }
    }

    private fun setup() {
        val chips = Ext.chipsList(true, true)
        // first throws NoSuchElementException if no chip in the list is marked selected.
        currentChips = chips.first { it.isSelected }
        (findViewCached(R.id.recyclerView_chips) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            bindData(chips, R.layout.item_tiger_chips, ChipImageBinder) { holder, chip, _ ->
                val chipView = holder.getView<ImageView>(R.id.iv_chip)
                chipView.setImageResource(if (chip.isSelected) chip.selected else chip.normal)
                chipView.setOnClickListener(ChipSelectListener(this@TigerBettingView, chip))
            }
        }
        (findViewCached(R.id.recyclerView_history) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            bindData(mutableListOf<String>(), R.layout.item_tiger_history, binder = TagImageBinder)
        }
        areas.forEach { (tag, id) -> findViewCached(id)!!.setOnClickListener { chipClickAt(tag) } }
        findViewCached(R.id.tv_recharge)!!.setOnClickListener { onRechargeClick?.invoke() }
        findViewCached(R.id.iv_setting)!!.setOnClickListener { onSetting?.invoke() }
        findViewCached(R.id.iv_online_other)!!.setOnClickListener { onUserClick?.invoke() }
        (findViewCached(R.id.fl_chips) as ChipsView).onViewAdd = ChipClickListener(this)
        resetTotals()
        updateGoldText(UserManager.getInstance().user.goldCoin)
        onInit?.invoke()
    }

    /** The bet item of each area, in the order dragon, tiger, tie unless the items name their area. */
    fun bindChipRects(items: List<MinuteTabItem>) {
        // Items whose titles are not area tags map by index to dragon, tiger and tie, and a fourth
        // such item has no tag and is dropped; an item titled with a tag takes that area wherever
        // it sits and overwrites any earlier item there.
        val order = listOf(Ext.TigerResult.Dragon.tag, Ext.TigerResult.Tiger.tag, Ext.TigerResult.Tie.tag)
        items.forEachIndexed { index, item ->
            val tag = if (areas.containsKey(item.chineseTitle)) item.chineseTitle else order.getOrNull(index)
            if (tag != null) rects[tag] = item
        }
    }

    private fun chipClickAt(tag: String) {
        val item = rects[tag] ?: return
        // The item is changed in place, so canBetting sees the chip's size as the stake and the
        // current round; a null canBetting means no bet.
        item.money = currentChips.size.toDouble()
        item.expect = expect
        if (canBetting?.invoke(item) == true) {
            val chipsRow = findViewCached(R.id.recyclerView_chips) as RecyclerView
            // The chip flies from the selected chip in the row; if that holder is not laid out, it
            // starts from the row's left edge at the top of the row's parent.
            val start = chipsRow.findViewHolderForLayoutPosition(
                (chipsRow.adapter as EasyAdapter<*>).data.indexOf(currentChips).coerceAtLeast(0))?.itemView
            val x = (start?.x ?: 0f) + chipsRow.left
            val y = (start?.y ?: 0f) + (chipsRow.parent as View).top
            addChip(x, y, UserManager.getInstance().user.uid, item.money, tag, currentChips)
            addToTotal(tag, item.money, true)
            // The balance drops locally by the stake: a shown 1000 with a 100 chip becomes
            // "900.00".
            updateGoldText(Ext.parseMoney((findViewCached(R.id.tvGoldCoin) as TextView).text.toString()) - item.money)
        }
    }

    private fun addChip(x: Float, y: Float, uid: Long, money: Double, tag: String, chips: Ext.NewChips) {
        val chip = ImageView(context).apply {
            this.x = x
            this.y = y
            // The view's tag holds the bet as JSON, so the chip carries its owner, round and area
            // with it.
            this.tag = Ext.TigerChipsTag(uid, liveId, expect, money, tag).toJson()
            widthAndHeight(chipSize, chipSize)
            setImageResource(chips.normal)
        }
        (findViewCached(R.id.fl_chips) as ChipsView).addView(chip)
        records[chip] = Ext.BettingTigerResult(x, y, uid, money, expect, liveId, tag)
        // Every add rewrites the stored records, so a rebuilt table can replay them through
        // getHistoryData.
        TigerGameData.saveRecords(records, false)
    }

    /** A position inside the chip's area, in this table's coordinates. */
    fun randomPosition(chipView: View, chipTag: Ext.TigerChipsTag): Array<Int> {
        val area = findViewCached(areas[chipTag.position] ?: R.id.fl_tie)!!
        var left = area.left
        var top = area.top
        var parent = area.parent as? View
        // left and top are relative to the immediate parent, so the offsets are summed up the
        // parent chain until this view is reached.
        while (parent != null && parent !== this) {
            left += parent.left
            top += parent.top
            parent = parent.parent as? View
        }
        // The chip size is taken off so the chip stays wholly inside: a 200 px area with a 60 px
        // chip gives offsets 0 to 140, and an area smaller than the chip gives 0.
        val width = (area.width - chipSize).coerceAtLeast(0)
        val height = (area.height - chipSize).coerceAtLeast(0)
        return arrayOf(left + (0..width).random(Random), top + (0..height).random(Random))
    }

    /** Strictly more than money must be shown as the balance. */
    fun canAfford(money: Double): Boolean =
        Ext.parseMoney((findViewCached(R.id.tvGoldCoin) as TextView).text.toString()) - money > 0.0

    /** Another player's bet (or the server's echo of one's own) lands on its area from the seats. */
    fun placeBetItem(item: BettingItemEntity, fromMySelf: Boolean = false) {
        // Bets without an area tag, or with a tag outside the three areas, are ignored.
        val tag = item.num ?: return
        if (!areas.containsKey(tag)) return
        val money = item.money ?: 0.0
        val mine = item.uid == UserManager.getInstance().user.uid
        // With fromMySelf, the user's own bets are skipped because the tap already placed them;
        // otherwise they land like any other bet and count toward the user's part.
        if (fromMySelf && mine) return
        val seat = findViewCached(R.id.iv_online_other)!!
        // These chips start at the seats image and use the selected chip's picture, whatever the
        // amount.
        addChip(seat.x, (seat.parent as View).top.toFloat(), item.uid ?: 0, money, tag, currentChips)
        addToTotal(tag, money, mine)
    }

    /** A bet the server refused: one chip of that amount leaves the area and goes back to the balance. */
    fun resolveBet(money: Double, title: String) {
        // Amounts are compared in whole units, so a refusal of 100.0 removes the first chip of
        // 100.4 on that area; with no match, the total and the balance still change.
        val chip = records.entries.firstOrNull { it.value?.position == title && it.value?.money?.toInt() == money.toInt() }?.key
        chip?.let {
            (findViewCached(R.id.fl_chips) as ChipsView).removeView(it)
            records.remove(it)
            TigerGameData.saveRecords(records, false)
        }
        addToTotal(title, -money, true)
        updateGoldText(Ext.parseMoney((findViewCached(R.id.tvGoldCoin) as TextView).text.toString()) + money)
    }

    private fun addToTotal(tag: String, money: Double, mine: Boolean) {
        // Negative money subtracts, as resolveBet uses it; an area not yet seen starts at 0/0.
        val value = areaValues.getOrPut(tag) { Ext.TopValueInfo(0.0, 0.0) }
        value.total += money
        if (mine) value.user += money
        (findViewCached(totals[tag]!!) as TextView).text = Ext.formatMoney(value.total) + "/" + Ext.formatMoney(value.user)
    }

    private fun resetTotals() {
        areas.keys.forEach { tag ->
            areaValues[tag] = Ext.TopValueInfo(0.0, 0.0)
            (findViewCached(totals[tag]!!) as TextView).text = "0/0"
        }
    }

    private fun updateGoldText(gold: Double) {
        (findViewCached(R.id.tvGoldCoin) as TextView).text = NumberFormats.formatMoney(gold)
    }

    fun showPhaseNumber(result: GameResultEntity) {
        (findViewCached(R.id.tv_phase) as TextView).text = result.endExpect + string(R.string.phase_number)
    }

    fun updateTimeStatus(state: TigerCattleVM.CattleState) {
        (findViewCached(R.id.tv_time_status) as TextView).text = state.getTitle() + " " + Ext.formatTime(state.value)
    }

    /** The recent results, newest first, each named by its result text. */
    @Suppress("UNCHECKED_CAST")
    fun setHistory(descriptions: List<String?>?) {
        val adapter = (findViewCached(R.id.recyclerView_history) as RecyclerView).adapter as? EasyAdapter<String> ?: return
        // Only the text before the first colon is kept, so "x:y" shows as "x"; a null list shows
        // nothing and a null entry shows as empty.
        adapter.data = (descriptions ?: emptyList()).map { (it ?: "").split(":")[0] }.toMutableList()
        adapter.notifyDataSetChanged()
    }

    /** The chips of this round, as they were before the table was rebuilt. */
    fun getHistoryData() {
        // Replayed chips go back through addChip, which stores the same bets again, and their
        // amounts add onto the current totals like new bets; currentChips must already be set.
        TigerGameData.getHistory(liveId, expect, false)?.forEach { record ->
            addChip(record.x, record.y, record.uid, record.money, record.position, currentChips)
            addToTotal(record.position, record.money, record.uid == UserManager.getInstance().user.uid)
        }
    }

    fun updateOnlineUsers(users: OnlineUserEntity?) {
        // Dealer, rich man and fortune teller come first, with nulls skipped, then the others;
        // only the first three names fill seats, and seats without a name get "".
        val seats = listOfNotNull(users?.dealer, users?.richMan, users?.fortuneTeller) + (users?.otherUser?.filterNotNull() ?: emptyList())
        listOf(R.id.tv_seat1, R.id.tv_seat2, R.id.tv_seat3).forEachIndexed { index, id ->
            (findViewCached(id) as TextView).text = seats.getOrNull(index)?.nickName ?: ""
        }
    }

    /** Who won what in the round being drawn. */
    fun setOpenData(open: OpenEntity) {
        msgList = open.msgList ?: emptyList()
    }

    /**
     * The round's draw: lotteryResult is [dragon rank, tiger rank, dragon suit, tiger suit] and the
     * description starts with the winning tag. The cards turn, the winning area lights, and after
     * two seconds the table clears and onEnd runs.
     */
    fun launchResult(result: NewCattleResultEntity) {
        val numbers = result.resultList ?: return
        // A result with fewer than four numbers is ignored and leaves the table as it is.
        if (numbers.size < 4) return
        resultJob?.cancel()
        resultJob = GlobalScope.launch(Dispatchers.Main) {
            EffectTools.playGameEffect(EffectTools.GameEffect.TigerGame)
            (findViewCached(R.id.iv_dragon_card) as ImageView).setImageResource(Ext.pokerOf(numbers[2], numbers[0]).pokerRes)
            delay(500)
            (findViewCached(R.id.iv_tiger_card) as ImageView).setImageResource(Ext.pokerOf(numbers[3], numbers[1]).pokerRes)
            // Any winner other than dragon or tiger shows the tie text; the winner's tag must be
            // an area, since its view is looked up with !!.
            val winner = Ext.resultOfDescription(result.description ?: "")
            (findViewCached(R.id.tv_result) as TextView).text = string(
                when (winner) {
                    Ext.TigerResult.Dragon -> R.string.dragons
                    Ext.TigerResult.Tiger -> R.string.tiger
                    else -> R.string.togethers
                })
            findViewCached(areas[winner.tag]!!)!!.isSelected = true
            // Only the user's own entries from setOpenData count: wins of 50 and 30 add 80 to the
            // shown balance.
            val won = msgList.filter { it.uid == UserManager.getInstance().user.uid }.sumOf { it.winMoney?.toDouble() ?: 0.0 }
            if (won > 0) updateGoldText(Ext.parseMoney((findViewCached(R.id.tvGoldCoin) as TextView).text.toString()) + won)
            // Cancelling during this wait leaves the cards, the result text and the lit area as
            // they are.
            delay(2000)
            clearTable()
            findViewCached(areas[winner.tag]!!)!!.isSelected = false
            onEnd?.invoke()
        }
    }

    /**
     * Also drops this round's stored records, so getHistoryData has nothing to replay afterwards.
     */
    private fun clearTable() {
        (findViewCached(R.id.fl_chips) as ChipsView).removeAllViews()
        records.clear()
        TigerGameData.removeRecords(expect, false)
        resetTotals()
        msgList = emptyList()
        (findViewCached(R.id.iv_dragon_card) as ImageView).setImageResource(R.drawable.card_back)
        (findViewCached(R.id.iv_tiger_card) as ImageView).setImageResource(R.drawable.card_back)
        (findViewCached(R.id.tv_result) as TextView).text = ""
    }

    fun cancelResultJob() {
        // Stops the draw where it is; clearTable and onEnd then do not run for that round.
        resultJob?.cancel()
    }
}
