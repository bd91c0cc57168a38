/*
 * Turns award result records into card and outcome images and binds lists of them into
 * RecyclerView rows. buildCattleResult splits lotteryResult into two halves of 25 values and pairs
 * value i of the second half with value i of the first through Ext.pokerOf. It also matches the
 * colon-separated parts of description against Ext.cattleTypes and Ext.openResults.
 * bindAwardsWithOptions calls it once per row of item_award and loads each resulting resource into
 * the matching ImageView, while bindTigerAwards fills item_award_tiger from four lottery values
 * and the description. The binder keeps no fields of its own, so its methods can be called in any
 * order.
 */
package com.live.fox.utils

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.live.fox.R
import com.live.fox.data.entity.AwardResultEntity
import com.live.fox.tools.Ext
import com.live.fox.vm.NewCattleResultVM
import com.yichen.androidktx.AndroidKTX
import com.yichen.androidktx.core.bindData
import com.yichen.androidktx.core.color
import com.yichen.androidktx.core.divider
import com.yichen.androidktx.core.load
import com.yichen.androidktx.core.string
import com.yichen.androidktx.core.vertical
import kotlin.LazyThreadSafetyMode

/**
 * The private constructor leaves instance as the only way to get a binder.
 */
class AwardResultBinder private constructor() {

    companion object {
        /**
         * SYNCHRONIZED makes the first access build the binder under a lock, so concurrent first
         * calls still get one shared object.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AwardResultBinder() }
    }

    /**
     * Fields stay at their AwardResult defaults when lotteryResult or description is null, or when
     * a description part matches nothing. lotteryResult must hold at least 50 values; with 30
     * values the second half has only 5, and pokerCollections[5] throws IndexOutOfBoundsException.
     */
    fun buildCattleResult(awardResultEntity: AwardResultEntity): NewCattleResultVM.AwardResult {
        val result = NewCattleResultVM.AwardResult()
        awardResultEntity.lotteryResult?.let {
            // First 25 entries and the following 25 entries are paired up per card
            val pokers = it.filterIndexed { index, _ -> index in 0..24 }
            // Values past index 49 are ignored. For a list of exactly 50, value 25 lands at
            // pokerCollections[0] and pairs with value 0 to give bankerResult1.
            val pokerCollections = it.filterIndexed { index, _ -> index in 25..49 }
            // The second-half value is always the first argument of pokerOf and the first-half
            // value the second. Groups of five follow: banker 0–4, one 5–9, two 10–14, three
            // 15–19, four 20–24.
            result.bankerResult1 = Ext.pokerOf(pokerCollections[0].toInt(), pokers[0].toInt()).pokerRes
            result.bankerResult2 = Ext.pokerOf(pokerCollections[1].toInt(), pokers[1].toInt()).pokerRes
            result.bankerResult3 = Ext.pokerOf(pokerCollections[2].toInt(), pokers[2].toInt()).pokerRes
            result.bankerResult4 = Ext.pokerOf(pokerCollections[3].toInt(), pokers[3].toInt()).pokerRes
            result.bankerResult5 = Ext.pokerOf(pokerCollections[4].toInt(), pokers[4].toInt()).pokerRes

            result.oneResult1 = Ext.pokerOf(pokerCollections[5].toInt(), pokers[5].toInt()).pokerRes
            result.oneResult2 = Ext.pokerOf(pokerCollections[6].toInt(), pokers[6].toInt()).pokerRes
            result.oneResult3 = Ext.pokerOf(pokerCollections[7].toInt(), pokers[7].toInt()).pokerRes
            result.oneResult4 = Ext.pokerOf(pokerCollections[8].toInt(), pokers[8].toInt()).pokerRes
            result.oneResult5 = Ext.pokerOf(pokerCollections[9].toInt(), pokers[9].toInt()).pokerRes

            result.twoResult1 = Ext.pokerOf(pokerCollections[10].toInt(), pokers[10].toInt()).pokerRes
            result.twoResult2 = Ext.pokerOf(pokerCollections[11].toInt(), pokers[11].toInt()).pokerRes
            result.twoResult3 = Ext.pokerOf(pokerCollections[12].toInt(), pokers[12].toInt()).pokerRes
            result.twoResult4 = Ext.pokerOf(pokerCollections[13].toInt(), pokers[13].toInt()).pokerRes
            result.twoResult5 = Ext.pokerOf(pokerCollections[14].toInt(), pokers[14].toInt()).pokerRes

            result.threeResult1 = Ext.pokerOf(pokerCollections[15].toInt(), pokers[15].toInt()).pokerRes
            result.threeResult2 = Ext.pokerOf(pokerCollections[16].toInt(), pokers[16].toInt()).pokerRes
            result.threeResult3 = Ext.pokerOf(pokerCollections[17].toInt(), pokers[17].toInt()).pokerRes
            result.threeResult4 = Ext.pokerOf(pokerCollections[18].toInt(), pokers[18].toInt()).pokerRes
            result.threeResult5 = Ext.pokerOf(pokerCollections[19].toInt(), pokers[19].toInt()).pokerRes

            result.fourResult1 = Ext.pokerOf(pokerCollections[20].toInt(), pokers[20].toInt()).pokerRes
            result.fourResult2 = Ext.pokerOf(pokerCollections[21].toInt(), pokers[21].toInt()).pokerRes
            result.fourResult3 = Ext.pokerOf(pokerCollections[22].toInt(), pokers[22].toInt()).pokerRes
            result.fourResult4 = Ext.pokerOf(pokerCollections[23].toInt(), pokers[23].toInt()).pokerRes
            result.fourResult5 = Ext.pokerOf(pokerCollections[24].toInt(), pokers[24].toInt()).pokerRes
        }
        awardResultEntity.description?.let {
            // A description such as "a:b:c:d:e:f:g:h:i" yields nine parts, and parts after the
            // ninth are never read. If there are fewer parts, cattleTypes[index] throws once a
            // find lambda compares a missing index.
            val cattleTypes = it.split(":")
            // Index picks the target field: parts 0–4 are matched by type against cattleTypes and
            // give the type images for banker and players one to four. Parts 5–8 are matched by
            // aliasName against openResults.
            for (index in 0 until 9) {
                when (index) {
                    0 -> {
                        Ext.cattleTypes()
                            .find { bankerType -> bankerType.type == cattleTypes[index] }
                            ?.let { type -> result.bankCattleResult = type.drawable() }
                    }
                    1 -> {
                        Ext.cattleTypes().find { oneType -> oneType.type == cattleTypes[index] }
                            ?.let { type -> result.oneCattleResult = type.drawable() }
                    }
                    2 -> {
                        Ext.cattleTypes().find { twoType -> twoType.type == cattleTypes[index] }
                            ?.let { type -> result.twoCattleResult = type.drawable() }
                    }
                    3 -> {
                        Ext.cattleTypes()
                            .find { threeType -> threeType.type == cattleTypes[index] }
                            ?.let { type -> result.threeCattleResult = type.drawable() }
                    }
                    4 -> {
                        Ext.cattleTypes().find { fourType -> fourType.type == cattleTypes[index] }
                            ?.let { type -> result.fourCattleResult = type.drawable() }
                    }
                    // Only players one to four get an outcome image, so the banker's part 0 is
                    // never looked up in openResults.
                    5 -> {
                        Ext.openResults().find { oneType -> oneType.aliasName == cattleTypes[index] }
                            ?.let { openResult -> result.oneResult = openResult.drawable() }
                    }
                    6 -> {
                        Ext.openResults().find { twoType -> twoType.aliasName == cattleTypes[index] }
                            ?.let { openResult -> result.twoResult = openResult.drawable() }
                    }
                    7 -> {
                        Ext.openResults().find { threeType -> threeType.aliasName == cattleTypes[index] }
                            ?.let { openResult -> result.threeResult = openResult.drawable() }
                    }
                    8 -> {
                        Ext.openResults().find { fourType -> fourType.aliasName == cattleTypes[index] }
                            ?.let { openResult -> result.fourResult = openResult.drawable() }
                    }
                }
            }
        }
        // The same AwardResult object is never reused; each call builds a fresh one, so callers
        // may keep it.
        return result
    }

    /**
     * Leaves isMain at false, so the expect text keeps the color from the layout.
     */
    fun bindAwards(
        recyclerView: RecyclerView,
        list: List<AwardResultEntity>,
        isShowExpect: Boolean
    ) {
        bindAwardsWithOptions(recyclerView, list, isShowExpect)
    }

    /**
     * Each call sets a vertical layout and a transparent 16dp divider before binding list to
     * item_award. The lambda then runs for every row shown.
     */
    fun bindAwardsWithOptions(
        recyclerView: RecyclerView,
        list: List<AwardResultEntity>,
        isShowExpect: Boolean = true,
        isMain: Boolean = false
    ) {
        recyclerView.vertical().divider(
            AndroidKTX.context.color(R.color.transparent),
            SizeUtils.dp2px(16f)
        ).bindData(list, R.layout.item_award) { holder, bean, _ ->
            val expectView = holder.getView<TextView>(R.id.tv_expect)
            // isMain is fixed for the whole call, so either every row gets this gray or none does.
            if (isMain) expectView.setTextColor(
                Color.parseColor("#4D4D4D")
            )
            // A null expect leaves only the phase-number string.
            expectView.text = "${bean.expect ?: ""}${AndroidKTX.context.string(R.string.phase_number)}"
            expectView.visibility = if (isShowExpect) View.VISIBLE else View.GONE
            // The result is rebuilt on every bind, so a row scrolled back into view parses its
            // entity again.
            val awardStyle = buildCattleResult(bean)
            holder.getView<ImageView>(R.id.iv_banker_result_1)
                .load(awardStyle.bankerResult1)
            holder.getView<ImageView>(R.id.iv_banker_result_2)
                .load(awardStyle.bankerResult2)
            holder.getView<ImageView>(R.id.iv_banker_result_3)
                .load(awardStyle.bankerResult3)
            holder.getView<ImageView>(R.id.iv_banker_result_4)
                .load(awardStyle.bankerResult4)
            holder.getView<ImageView>(R.id.iv_banker_result_5)
                .load(awardStyle.bankerResult5)

            // The banker block has five cards and a type image but no outcome image, matching the
            // fields buildCattleResult fills.
            holder.getView<ImageView>(R.id.iv_cattle_banker)
                .load(awardStyle.bankCattleResult)

            holder.getView<ImageView>(R.id.iv_one_result_1)
                .load(awardStyle.oneResult1)
            holder.getView<ImageView>(R.id.iv_one_result_2)
                .load(awardStyle.oneResult2)
            holder.getView<ImageView>(R.id.iv_one_result_3)
                .load(awardStyle.oneResult3)
            holder.getView<ImageView>(R.id.iv_one_result_4)
                .load(awardStyle.oneResult4)
            holder.getView<ImageView>(R.id.iv_one_result_5)
                .load(awardStyle.oneResult5)

            holder.getView<ImageView>(R.id.iv_cattle_one)
                .load(awardStyle.oneCattleResult)
            // The outcome image comes from description part 5, and parts 6–8 feed players two to
            // four below.
            holder.getView<ImageView>(R.id.iv_result_one)
                .load(awardStyle.oneResult)

            holder.getView<ImageView>(R.id.iv_two_result_1)
                .load(awardStyle.twoResult1)
            holder.getView<ImageView>(R.id.iv_two_result_2)
                .load(awardStyle.twoResult2)
            holder.getView<ImageView>(R.id.iv_two_result_3)
                .load(awardStyle.twoResult3)
            holder.getView<ImageView>(R.id.iv_two_result_4)
                .load(awardStyle.twoResult4)
            holder.getView<ImageView>(R.id.iv_two_result_5)
                .load(awardStyle.twoResult5)

            holder.getView<ImageView>(R.id.iv_cattle_two)
                .load(awardStyle.twoCattleResult)
            holder.getView<ImageView>(R.id.iv_result_two)
                .load(awardStyle.twoResult)

            holder.getView<ImageView>(R.id.iv_three_result_1)
                .load(awardStyle.threeResult1)
            holder.getView<ImageView>(R.id.iv_three_result_2)
                .load(awardStyle.threeResult2)
            holder.getView<ImageView>(R.id.iv_three_result_3)
                .load(awardStyle.threeResult3)
            holder.getView<ImageView>(R.id.iv_three_result_4)
                .load(awardStyle.threeResult4)
            holder.getView<ImageView>(R.id.iv_three_result_5)
                .load(awardStyle.threeResult5)

            holder.getView<ImageView>(R.id.iv_cattle_three)
                .load(awardStyle.threeCattleResult)
            holder.getView<ImageView>(R.id.iv_result_three)
                .load(awardStyle.threeResult)


            holder.getView<ImageView>(R.id.iv_four_result_1)
                .load(awardStyle.fourResult1)
            holder.getView<ImageView>(R.id.iv_four_result_2)
                .load(awardStyle.fourResult2)
            holder.getView<ImageView>(R.id.iv_four_result_3)
                .load(awardStyle.fourResult3)
            holder.getView<ImageView>(R.id.iv_four_result_4)
                .load(awardStyle.fourResult4)
            holder.getView<ImageView>(R.id.iv_four_result_5)
                .load(awardStyle.fourResult5)

            holder.getView<ImageView>(R.id.iv_cattle_four)
                .load(awardStyle.fourCattleResult)
            holder.getView<ImageView>(R.id.iv_result_four)
                .load(awardStyle.fourResult)
        }
    }

    /**
     * Unlike bindAwardsWithOptions, this method does not call vertical() and has no expect or
     * color options.
     */
    fun bindTigerAwards(
        recyclerView: RecyclerView,
        list: List<AwardResultEntity>
    ) {
        // The divider is 10dp. The expect text shows only the last four characters: "1000123" has
        // length 7, so it becomes substring(3, 7), which is "0123". expect must therefore have at
        // least four characters.
        recyclerView.divider(
            AndroidKTX.context.color(R.color.transparent),
            SizeUtils.dp2px(10f)
        ).bindData(list, R.layout.item_award_tiger) { holder, bean, _ ->
            holder.setText(
                R.id.tv_expect,
                "${bean.expect?.substring((bean.expect?.length ?: 4) - 4, bean.expect?.length ?: 0)}${AndroidKTX.context.string(R.string.phase_number)}"
            )
            // With fewer than four lottery entries the dragon and tiger images are cleared in this
            // bind.
            if ((bean.lotteryResult?.size ?: 0) >= 4) {
                // The dragon card pairs value 2 with value 0 and the tiger card pairs 3 with 1,
                // the same higher-index-first order as buildCattleResult. Values past index 3 are
                // ignored, and ?: 0 only covers a null element.
                holder.getView<ImageView>(R.id.iv_dragon_poker)
                    .setImageResource(
                        Ext.pokerOf(
                            (bean.lotteryResult?.get(2)?.toInt()?:0),
                            (bean.lotteryResult?.get(0)?.toInt()?:0)
                        ).pokerRes
                    )
                holder.getView<ImageView>(R.id.iv_tiger_poker)
                    .setImageResource(
                        Ext.pokerOf(
                            (bean.lotteryResult?.get(3)?.toInt()?:0),
                            (bean.lotteryResult?.get(1)?.toInt()?:0)
                        ).pokerRes
                    )
            } else {
                // Row views are recycled, so without this a short result would keep the previous
                // row's card images.
                holder.getView<ImageView>(R.id.iv_dragon_poker).setImageDrawable(null)
                holder.getView<ImageView>(R.id.iv_tiger_poker).setImageDrawable(null)
            }
            // A null description is passed as an empty string, and the res of whatever
            // Ext.resultOfDescription returns is always set.
            holder.getView<ImageView>(R.id.iv_content)
                .setImageResource(Ext.resultOfDescription(bean.description ?: "").res)
        }
    }
}
