/*
 * Collects the fixed data of the card-table games in one object. Enums map the server's area,
 * result and hand-type texts to pictures, and data classes describe bets and chips laid on a
 * table. Helpers build chip rows, card and die pictures, and format amounts. The enums are looked
 * up by their text fields or listed in declaration order, so reordering constants changes those
 * lists. Money and time formats use Locale.US, so the decimal separator is a dot on every device.
 */
package com.live.fox.tools

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.live.fox.R
import com.live.fox.data.entity.response.MinuteTabItem
import com.live.fox.utils.ImageLoader
import com.live.fox.utils.NumberFormats
import com.live.fox.utils.ResIdUtils
import com.yichen.androidktx.AndroidKTX
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * The card-table games (cattle, dragon-tiger, dice, red packet): their areas, cards, chips, hand
 * types and results, and the number formats their screens show.
 */
object Ext {

    /**
     * A betting area of the cattle table. aliasName is the area in the server's win/lose messages,
     * rectName the area a bet names; chipsRect is the bet item the server lists for the area.
     */
    enum class ChipsPosition(val aliasName: String, val rectName: String) {
        /**
         * Each area uses the same text for both names, so a win message and a bet for an area
         * match on either field.
         */
        LEFT_TOP("天", "天"), RIGHT_TOP("地", "地"), LEFT_BOTTOM("玄", "玄"), RIGHT_BOTTOM("黄", "黄");

        /**
         * Enum constants are single objects, so this value is shared across the process: setting
         * it for one table changes it for every reader, and it stays null until set.
         */
        var chipsRect: MinuteTabItem? = null
    }

    /** Where the chips of one area may be dropped: the area's corner on the table. */
    data class RawChipsPosition(val x: Int, val y: Int, val position: ChipsPosition)

    /** A bet carried in a chip view's tag, as JSON. */
    data class ChipsTag(
        val uid: Long,
        val liveId: Long,
        val expect: String,
        val money: Double,
        val chipsPosition: ChipsPosition,
    )

    /** A chip lying on the table, kept so the table can be rebuilt for the same round. */
    data class BettingResult(
        val x: Float,
        val y: Float,
        val uid: Long,
        val money: Double,
        val expect: String,
        val liveId: Long,
        val chipsPosition: ChipsPosition,
    )

    /** The dragon-tiger table's bet tag; position is the area name (dragon, tiger or tie). */
    data class TigerChipsTag(
        val uid: Long,
        val liveId: Long,
        val expect: String,
        val money: Double,
        val position: String,
    )

    /** A chip lying on the dragon-tiger table. */
    data class BettingTigerResult(
        val x: Float,
        val y: Float,
        val uid: Long,
        val money: Double,
        val expect: String,
        val liveId: Long,
        val position: String,
    )

    /** The amounts of one area: all bets and the current user's own. */
    data class TopValueInfo(var total: Double, var user: Double)

    /**
     * A card seat of the table. order is the card's place in the deal; a card's index in the
     * 25 dealt cards is (order - orderFactor) / pokerFactor + pokerFactor * (orderFactor - offset).
     */
    data class PokerInfo(
        val originX: Float,
        val originY: Float,
        val order: Int,
        val orderFactor: Int,
        val offset: Int = 0,
        val pokerFactor: Int = 5,
        val defaultImg: Int = R.drawable.card_back,
        var resultImg: Int = R.drawable.card_back,
    )

    /** A card: suit code 1 to 4 and rank 1 to 13, with its picture. */
    data class Poker(val suit: Int, val rank: Int, val pokerRes: Int)

    /** A chip value with its pictures; isSelected marks the chip the next bet uses. */
    data class NewChips(val size: Int, val normal: Int, val selected: Int, var isSelected: Boolean = false)

    /** The outcome of an area: the name in the result text, the text colour and the badge. */
    enum class OpenResult(val aliasName: String, val color: String, val resultRes: Int) {
        // None pairs white text with the card back picture.
        None("none", "#FFFFFF", R.drawable.card_back),
        Win("win", "#FFD54F", R.drawable.win_rectangle),
        Lose("lost", "#B0B0B0", R.drawable.lose_rectangle);

        fun drawable(): Drawable? = ContextCompat.getDrawable(AndroidKTX.context, resultRes)
    }

    /** A cattle hand type as the result text names it ("1" no bull, "2-N" bull N, "3" bull-bull, "4" five flowers). */
    enum class CattleType(val type: String, val res: Int) {
        /**
         * CattleNone's res of 0 is what makes drawable() return null instead of loading a picture.
         */
        CattleNone("", 0),
        NoCattle("1", R.drawable.niuwu),
        Cattle1("2-1", R.drawable.niu1),
        Cattle2("2-2", R.drawable.niu2),
        Cattle3("2-3", R.drawable.niu3),
        Cattle4("2-4", R.drawable.niu4),
        Cattle5("2-5", R.drawable.niu5),
        Cattle6("2-6", R.drawable.niu6),
        Cattle7("2-7", R.drawable.niu7),
        Cattle8("2-8", R.drawable.niu8),
        Cattle9("2-9", R.drawable.niu9),
        CattleCattle("3", R.drawable.niuniu),
        FiveFlowers("4", R.drawable.niuhuase);

        fun drawable(): Drawable? = if (res == 0) null else ContextCompat.getDrawable(AndroidKTX.context, res)
    }

    /** A dragon-tiger result as the result text names it. */
    enum class TigerResult(val tag: String, val res: Int) {
        Dragon("long", R.drawable.ic_long_sel),
        Tiger("hu", R.drawable.ic_hu_sel),
        Tie("he", R.drawable.ic_tiger_tie),
    }

    /** The dice bets: above, below, odd, even; playType is what a bet sends (the codes PlayNum and the odds name). */
    enum class DiceBetPlay(val playType: String) {
        BetPlayD("D"), BetPlayX("X"), BetPlayO("单"), BetPlayE("双")
    }

    /** A die face and its picture. */
    data class Dice(val value: Int, val img: Int)

    /** What the app tells the server when the user enters or leaves a game table. */
    enum class GameEvent(val event: Int) {
        JoinGame(1), ExitGame(0)
    }

    /**
     * The three chip arrays are paired by index in allChips, so they must keep the same length and
     * order; for example, chipValues[2] = 100 goes with chip_100 and chip_100_selected.
     */
    private val chipValues = intArrayOf(10, 50, 100, 500, 1000, 5000)
    private val chipNormal = intArrayOf(
        R.drawable.chip_10, R.drawable.chip_50, R.drawable.chip_100,
        R.drawable.chip_500, R.drawable.chip_1000, R.drawable.chip_5000
    )
    private val chipSelected = intArrayOf(
        R.drawable.chip_10_selected, R.drawable.chip_50_selected, R.drawable.chip_100_selected,
        R.drawable.chip_500_selected, R.drawable.chip_1000_selected, R.drawable.chip_5000_selected
    )
    /**
     * The index is the face minus one: findDice(3) takes dicePictures[2], which is ic_dice_3.
     */
    private val dicePictures = intArrayOf(
        R.drawable.ic_dice_1, R.drawable.ic_dice_2, R.drawable.ic_dice_3,
        R.drawable.ic_dice_4, R.drawable.ic_dice_5, R.drawable.ic_dice_6
    )

    /** Every chip value, none selected. */
    fun allChips(): List<NewChips> = chipValues.indices.map { NewChips(chipValues[it], chipNormal[it], chipSelected[it]) }

    /**
     * Gives all six chips with 10 selected. allChips builds new NewChips objects on each call, so
     * marking one as selected never reaches another caller's list. For example, chipsList(true,
     * false) drops the 5000 chip and selects 10, and first() cannot fail with five chips left.
     */
    fun defaultChipsList(): List<NewChips> = chipsList(selectFirst = true, includeLargest = true)

    /** The chips a table offers: the first one selected when asked, the largest left out when not wanted. */
    fun chipsList(selectFirst: Boolean, includeLargest: Boolean): List<NewChips> =
        allChips().let { if (includeLargest) it else it.dropLast(1) }
            .also { if (selectFirst) it.first().isSelected = true }

    fun chipsPositionList(): List<ChipsPosition> = ChipsPosition.values().toList()

    fun openResults(): List<OpenResult> = OpenResult.values().toList()

    fun cattleTypes(): List<CattleType> = CattleType.values().toList()

    /** The card of a suit code and a rank, pictured as the card array orders them (four suits per rank). */
    fun pokerOf(suit: Int, rank: Int): Poker {
        // Suit codes map in reverse to the card's position inside a rank: 1 to 4, 2 to 3, 3 to 2,
        // and 4 or any other code to 1.
        val suitIndex = when (suit) {
            1 -> 4
            2 -> 3
            3 -> 2
            else -> 1
        }
        // Example: suit 1, rank 13 gives (13 - 1) * 4 + 4 = 52, and suit 4, rank 1 gives 1, so
        // valid cards use indexes 1 to 52; only the first resolved id is kept.
        val res = ResIdUtils().resolveResourceIds(R.array.card, intArrayOf((rank - 1) * 4 + suitIndex))[0]
        return Poker(suit, rank, res)
    }

    fun createPoker(suit: Int, rank: Int): Poker = pokerOf(suit, rank)

    /** The dragon-tiger result named by the first part of a result text; an unknown name is a tie. */
    fun resultOfDescription(description: String): TigerResult = itemOf(description.split(":")[0])

    /**
     * resultOfDescription matches a text without a colon as a whole; "hu:..." gives Tiger, and an
     * empty or unknown tag gives Tie.
     */
    fun itemOf(tag: String): TigerResult = TigerResult.values().find { it.tag == tag } ?: TigerResult.Tie

    /** The die showing value (1 to 6), or null for no throw. */
    fun findDice(value: Int): Dice? = if (value in 1..6) Dice(value, dicePictures[value - 1]) else null

    /**
     * These three return null for a negative or too large index instead of throwing; getOrNull
     * also accepts a null list.
     */
    fun <T> getOrNull(list: List<T>?, index: Int): T? = list?.getOrNull(index)

    fun <T> elementOrNull(list: List<T>, index: Int): T? = list.getOrNull(index)

    fun <T> safeGet(list: List<T>, index: Int): T? = list.getOrNull(index)

    /**
     * A new format is made on each call, so no DecimalFormat instance is shared between threads;
     * the pattern keeps at most two decimals and no grouping.
     */
    private fun plain() = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US))

    /** Amounts without trailing zeros: 50.0 gives "50", 12.5 gives "12.5". */
    fun formatMoney(money: Double?): String = plain().format(money ?: 0.0)

    /** A money text from the server; unreadable text counts as 0. */
    fun formatMoney(money: String?): String = formatMoney(money?.toDoubleOrNull())

    /**
     * Uses the same pattern as formatMoney, so a null coin shows "0". parseMoney reads such texts
     * back, including grouped ones: "1,234.50" becomes 1234.5, and "abc" or an empty text becomes
     * 0.0.
     */
    fun formatCoin(coin: Double?): String = plain().format(coin ?: 0.0)

    /** The balance line: grouped with two decimals, read back by parseMoney. */
    fun formatGold(gold: Double): String = NumberFormats.formatMoney(gold)

    /** A shown amount back to a number; grouping commas are ignored and unreadable text is 0. */
    fun parseMoney(text: String): Double = text.replace(",", "").trim().toDoubleOrNull() ?: 0.0

    /** A countdown in seconds as "mm:ss"; below zero shows "00:00". */
    fun formatTime(seconds: Int): String {
        val s = seconds.coerceAtLeast(0)
        // Minutes are not capped at 59: 125 gives "02:05" and 3600 gives "60:00".
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
    }

    /**
     * Both loaders pass the view's own context to ImageLoader, and a null url is handed on as it
     * is.
     */
    fun loadAvatar(view: ImageView, url: String?) {
        ImageLoader.loadCircle(view.context, url, view)
    }

    fun loadImage(view: ImageView, url: String?) {
        ImageLoader.loadDefault(view.context, url, view)
    }
}
