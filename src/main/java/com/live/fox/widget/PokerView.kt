/*
 * Draws a five-card dealing game: a banker row, four betting areas with chip piles and win/lose
 * history strips, player avatars and the user's gold balance, and plays each round out on them.
 * Setup is staged: the attribute constructors style and register views right after inflation, a
 * posted onInitPost maps cards, chips and totals, and a second post measures the chip areas and
 * calls onInit. Bets arrive from area taps gated by canBetting, from addBetting and from
 * getHistoryData; each placed chip is kept in bettingRecords and saved through CattleGameData.
 * launchPoker deals 25 cards in a main-thread coroutine, decodes the result, then reveals the
 * banker and each area one second apart, settling chips and gold from the list given to setMsgList
 * before resetting for the next round.
 */
package com.live.fox.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.live.fox.R
import com.live.fox.data.entity.AwardResultEntity
import com.live.fox.data.entity.BettingItemEntity
import com.live.fox.data.entity.BettingResultEntity
import com.live.fox.data.entity.GameUser
import com.live.fox.data.entity.NewCattleResultEntity
import com.live.fox.data.entity.OnlineUserEntity
import com.live.fox.data.entity.OpenEntity
import com.live.fox.data.entity.response.MinuteTabItem
import com.live.fox.tools.Anim
import com.live.fox.tools.CattleGameData
import com.live.fox.tools.EffectTools
import com.live.fox.tools.Ext
import com.live.fox.utils.NumberFormats
import com.lxj.easyadapter.EasyAdapter
import com.yichen.androidktx.core.bindData
import com.yichen.androidktx.core.click
import com.yichen.androidktx.core.color
import com.yichen.androidktx.core.divider
import com.yichen.androidktx.core.gone
import com.yichen.androidktx.core.height
import com.yichen.androidktx.core.invisible
import com.yichen.androidktx.core.load
import com.yichen.androidktx.core.margin
import com.yichen.androidktx.core.string
import com.yichen.androidktx.core.toJson
import com.yichen.androidktx.core.visible
import com.yichen.androidktx.core.widthAndHeight
import com.yichen.androidktx.widget.RoundImageView
import com.yichen.androidktx.widget.ShapeTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random
import app.user.UserManager

/**
 * Every map below is keyed by child view instances, so they hold only for this inflation of
 * R.layout.poker_view. The gold text view doubles as the running balance: hasEnoughGold,
 * subtractGold and updateGoldView all parse and rewrite its text.
 */
class PokerView : FrameLayout {

    /**
     * Lookups by id, filled lazily by findCachedView.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Returns the cached view or falls back to findViewById; only non-null results are cached, so
     * an id missing from the layout is searched for again on every call.
     */
    private fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

    /**
     * T is reified, so this is a checked cast: asking for the wrong view type for an id throws
     * ClassCastException instead of returning null.
     */
    private inline fun <reified T : View> findViewCached(id: Int): T? {
        return findCachedView(id) as T?
    }
    /**
     * Card image view to its deal target and deal order. initPokerInfos replaces it with an
     * insertion-ordered copy sorted by order, which every later forEach relies on for dealing and
     * reveal order.
     */
    private var pointHashMap: HashMap<ImageView, Ext.PokerInfo> = HashMap()
    /**
     * Five placeholders under the banker's cards, indexed 0-4; onStartPokerAnimation hides one
     * each time a left-top card is dealt.
     */
    private val bankerBgViews = mutableListOf<View>()
    /**
     * Each area's chips container to its origin and ChipsPosition, filled in onInitChipsRect;
     * chipClickAt and setChipsRects fail on !! if they run before that.
     */
    private val chipsPositions = HashMap<View, Ext.RawChipsPosition>()
    /**
     * Every chip on the table to who placed it, how much and in which area; saved through
     * CattleGameData after each change and cleared at the end of a round.
     */
    private val bettingRecords = HashMap<View, Ext.BettingResult>()
    /**
     * Avatar slot view to the player shown there; GameUser.order chooses which widgets
     * setOnlineUsers fills (0 banker, 1 rich, 2 fortune, 3-8 others, 9 the online-others icon).
     */
    private val userViews = HashMap<View, GameUser>()
    /**
     * Result badge view to the hand type revealed on it; setResult sets the five entries from
     * description parts 0-4.
     */
    private val resultCattleMap = HashMap<View, Ext.CattleType>()
    /**
     * Area title view to its running stake totals, shown as total/user.
     */
    private val topValueMap = HashMap<View, Ext.TopValueInfo>()
    /**
     * Random offset ranges for a chip inside an area, set in onInitChipsRect; both stay 0 until
     * then.
     */
    var chipsRectWidth = 0
    var chipsRectHeight = 0
    /**
     * Each chip image is 20dp square; the same sizes are subtracted from the area so a chip placed
     * at the largest offset still fits.
     */
    private val chipsWidth = SizeUtils.dp2px(20f)
    private val chipsHeight = SizeUtils.dp2px(20f)
    /**
     * Defaults for the styleable dimensions read in initAttributes; only the attribute
     * constructors replace them.
     */
    private var frameHeight = SizeUtils.dp2px(80f).toFloat()
    private var bottomMargin = SizeUtils.dp2px(32f).toFloat()
    private var topMargin = SizeUtils.dp2px(18f).toFloat()
    /**
     * Called once, at the end of onInitChipsRect, when the chip areas are measured and
     * chipsPositions is filled; setChipsRects depends on that state.
     */
    var onInit: (() -> Unit)? = null
    /**
     * Coroutine of the latest launchPoker call; cancelJob stops it.
     */
    private var job: Job? = null
    var liveId: Long = 0
    /**
     * Round id copied into each tapped bet item and chip tag, and the key under which saved
     * records are read and removed.
     */
    var expect: String = ""
    /**
     * Selected chip denomination; lateinit until initChipsRecycler runs in the posted setup, so
     * createChipView's defaults and chipClickAt throw before that.
     */
    private lateinit var currentChips: Ext.NewChips
    /**
     * History strip contents per area, rebuilt by fillAwardResults.
     */
    private val chipsOpenResults = HashMap<Ext.ChipsPosition, MutableList<Ext.OpenResult>>()
    /**
     * Styleable flag choosing main-style drawables and icons; only it enables the history strips,
     * the third avatar row and updateLatestResult.
     */
    private var mainStyle: Boolean = false
    /**
     * This round's outcome per area in description order 5-8, which getResultOf reads as LEFT_TOP,
     * RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM.
     */
    private val selectedResults = mutableListOf<Ext.OpenResult>()
    /**
     * Milliseconds between dealt cards and the length of each card's flight, so dealing 25 cards
     * takes about 2.5 s.
     */
    val time = 100L
    /**
     * Milliseconds for each chip's flight when a result is settled or a chip is collected.
     */
    val chipsTime = 300L
    /**
     * Asked with the tapped area's bet item before a chip is placed; a null callback or a false
     * answer blocks the bet.
     */
    var canBetting: ((MinuteTabItem) -> Boolean)? = null
    var onUserClick: (() -> Unit)? = null
    var onRechargeClick: (() -> Unit)? = null
    var onEnd: (() -> Unit)? = null
    /**
     * Per-bet outcomes of the round, read by calculateResult. resetPokerViews clears it, and
     * launchPoker resets at its start, so setMsgList must come after launchPoker and before the
     * areas are revealed.
     */
    private var msgList: MutableList<BettingResultEntity> = ArrayList()

    constructor(context: Context) : super(context)

    /**
     * Kotlin runs the init block after super() and before this body, so the layout is already
     * inflated when initAttributes looks views up. The one-argument constructor skips
     * initAttributes, leaving backgrounds, heights, margins, history strips and avatar slots as
     * the layout defines them.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAttributes(context, attributeSet)
    }

    /**
     * Same path as the two-argument constructor; with a null attributeSet every styled value falls
     * back to its field default.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        initAttributes(context, attributeSet)
    }

    init {

        // Inflates straight into this FrameLayout; every findViewCached call depends on it.
        inflate(context, R.layout.poker_view, this)
        // Deferred to a later main-thread turn, so the second setup stage runs after the
        // constructor has finished, including initAttributes.
        post { onInitPost() }
        LogUtils.dTag("PokerView", "init")

    }

    /**
     * Reads by raw index: 0 frame height, 1 bottom margin, 2 top margin, 3 main style; these must
     * match the attribute order of R.styleable.PokerView. Values are copied into fields before
     * recycle, and the also block uses only those fields.
     */
    private fun initAttributes(context: Context, attributeSet: AttributeSet?) {
        context.obtainStyledAttributes(attributeSet, R.styleable.PokerView)
            .apply {
                mainStyle = getBoolean(3, false)
                frameHeight = getDimension(0, frameHeight)
                topMargin = getDimension(2, topMargin)
                bottomMargin = getDimension(1, bottomMargin)
                recycle()
            }.also {
                applyBackgrounds()
                setFrameHeights()
                setMargins()
                // History strips get adapters only in main style; fillAwardResults and
                // updateLatestResult cast those adapters.
                if (mainStyle){
                    initRecyclerViews()
                }
                initUserViews()
            }

    }

    /**
     * Picks the main or plain selector drawables for the four betting frames.
     */
    private fun applyBackgrounds() {
        if (mainStyle){
            findViewCached<FrameLayout>(R.id.fl_left_top)!!.background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.selector_fl_top_left_main
                )
            findViewCached<FrameLayout>(R.id.fl_right_top)!!.background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.selector_fl_top_right_main
                )
            findViewCached<FrameLayout>(R.id.fl_left_bottom)!!.background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.selector_fl_bottom_left_main
                )
            findViewCached<FrameLayout>(R.id.fl_right_bottom)!!.background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.selector_fl_bottom_right_main
                )
        }else{
            findViewCached<FrameLayout>(R.id.fl_left_top)!!.background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.selector_fl_top_left
                )
            findViewCached<FrameLayout>(R.id.fl_right_top)!!.background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.selector_fl_top_right
                )
            findViewCached<FrameLayout>(R.id.fl_left_bottom)!!.background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.selector_fl_bottom_left
                )
            findViewCached<FrameLayout>(R.id.fl_right_bottom)!!.background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.selector_fl_bottom_right
                )
        }

    }

    /**
     * Applies the styled frameHeight to all four area frames.
     */
    private fun setFrameHeights() {
        findViewCached<FrameLayout>(R.id.fl_left_top)!!.height(frameHeight.toInt())
        findViewCached<FrameLayout>(R.id.fl_right_top)!!.height(frameHeight.toInt())
        findViewCached<FrameLayout>(R.id.fl_left_bottom)!!.height(frameHeight.toInt())
        findViewCached<FrameLayout>(R.id.fl_right_bottom)!!.height(frameHeight.toInt())
    }

    /**
     * Only the left frames get margins: topMargin above the top row, and bottomMargin as the top
     * margin of the bottom row.
     */
    private fun setMargins() {
        findViewCached<FrameLayout>(R.id.fl_left_top)!!.margin(topMargin = topMargin.toInt())
        findViewCached<FrameLayout>(R.id.fl_left_bottom)!!.margin(topMargin = bottomMargin.toInt())
    }

    /**
     * Each of the four strips gets an empty reversed horizontal list; !! throws if a strip id is
     * missing from the layout.
     */
    private fun initRecyclerViews() {
        arrayOf(
            findViewCached<RecyclerView>(R.id.recyclerView_left_top),
            findViewCached<RecyclerView>(R.id.recyclerView_right_top),
            findViewCached<RecyclerView>(R.id.recyclerView_left_bottom),
            findViewCached<RecyclerView>(R.id.recyclerView_right_bottom)

            ).forEach {
            initResultRecycler(it!!)

        }
    }

    /**
     * Registers placeholder users for all ten slots with their fixed orders, so setOnlineUsers can
     * draw them before real users arrive. iv_online_other gets order 9, which setOnlineUsers never
     * draws; addBetting and animateChipsToOthers use it as a chip target.
     */
    private fun initUserViews() {
        userViews.clear()
        userViews[findViewCached<LinearLayout>(R.id.ll_bank)!!] = GameUser(isDealer = true, order = 0)
        userViews[findViewCached<LinearLayout>(R.id.ll_rich)!!] = GameUser(isRich = true, order = 1)
        userViews[findViewCached<LinearLayout>(R.id.ll_gold)!!] = GameUser(isFortune = true, order = 2)
        userViews[findViewCached<LinearLayout>(R.id.ll_top_left1)!!] = GameUser(order = 3)
        userViews[findViewCached<LinearLayout>(R.id.ll_top_left2)!!] = GameUser(order = 4)
        userViews[findViewCached<LinearLayout>(R.id.ll_top_right1)!!] = GameUser(order = 5)
        userViews[findViewCached<LinearLayout>(R.id.ll_top_right2)!!] = GameUser(order = 6)

        userViews[findViewCached<LinearLayout>(R.id.ll_top_left3)!!] = GameUser(order = 7)
        userViews[findViewCached<LinearLayout>(R.id.ll_top_right3)!!] = GameUser(order = 8)

        userViews[findViewCached<ImageView>(R.id.iv_online_other)!!] = GameUser(order = 9)
        // The third avatar row is shown only in main style; setOnlineUsers fills it from other
        // users 4 and 5.
        if (mainStyle){
            findViewCached<LinearLayout>(R.id.ll_top_left3)!!.visible()
            findViewCached<LinearLayout>(R.id.ll_top_right3)!!.visible()
        }
        initDefaultOnlineUsers()
    }

    /**
     * Draws the banker avatar from an empty url and pushes a blank dealer, rich man, fortune
     * teller and five other users through setOnlineUsers.
     */
    private fun initDefaultOnlineUsers() {
        Ext.loadAvatar(findViewCached<RoundImageView>(R.id.iv_banker)!!, "")
        setOnlineUsers(
            OnlineUserEntity(
                GameUser(),
                GameUser(),
                listOf(
                    GameUser(),
                    GameUser(),
                    GameUser(),
                    GameUser(),
                    GameUser()
                ),
                GameUser()
            )
        )
    }

    /**
     * Collects the five banker placeholders in slot order and shows them; onStartPokerAnimation
     * hides them by index.
     */
    private fun initBankerViews() {
        bankerBgViews.clear()
        bankerBgViews.add(findViewCached<ShapeTextView>(R.id.iv_banker1_bg)!!)
        bankerBgViews.add(findViewCached<ShapeTextView>(R.id.iv_banker2_bg)!!)
        bankerBgViews.add(findViewCached<ShapeTextView>(R.id.iv_banker3_bg)!!)
        bankerBgViews.add(findViewCached<ShapeTextView>(R.id.iv_banker4_bg)!!)
        bankerBgViews.add(findViewCached<ShapeTextView>(R.id.iv_banker5_bg)!!)
        bankerBgViews.forEach {
            it.visible()
        }
    }

    /**
     * Starts every result badge at CattleNone; setResult overwrites only the badges whose
     * description part matches a known type.
     */
    private fun initResultCattleMap() {
        resultCattleMap[findViewCached<ImageView>(R.id.iv_result_top)!!] = Ext.CattleType.CattleNone
        resultCattleMap[findViewCached<ImageView>(R.id.iv_result_left_top)!!] = Ext.CattleType.CattleNone
        resultCattleMap[findViewCached<ImageView>(R.id.iv_result_right_top)!!] = Ext.CattleType.CattleNone
        resultCattleMap[findViewCached<ImageView>(R.id.iv_result_left_bottom)!!] = Ext.CattleType.CattleNone
        resultCattleMap[findViewCached<ImageView>(R.id.iv_result_right_bottom)!!] = Ext.CattleType.CattleNone

    }

    /**
     * Posts again from inside the already posted setup before frame and title sizes are read. With
     * sizes of 0 the random ranges go negative, and random() on an empty range in
     * randomChipPosition throws.
     */
    private fun postInitChipsRect() {
        findViewCached<FrameLayout>(R.id.fl_left_top)!!.post { onInitChipsRect() }

    }
    /**
     * Measures the chip drop area, records each area's origin, wires ChipsView to
     * ChipClickListener, and reports readiness through onInit.
     */
    private fun onInitChipsRect() {
        LogUtils.dTag("PokerView", "init = initChips")

        val flLeftTop = findViewCached<FrameLayout>(R.id.fl_left_top)!!
        // Room left for a chip's left edge so the whole chip stays inside the frame: a 300 px
        // frame with 60 px chips gives offsets 0-240.
        chipsRectWidth = flLeftTop.width - chipsWidth

        val tvLeftTop = findViewCached<TextView>(R.id.tv_left_top)!!
        // Height below the title minus one chip and half of 36dp: a 240 px frame, 50 px title, 60
        // px chip and 36dp at 108 px give 240 - 50 - 60 - 54 = 76 px of vertical range.
        chipsRectHeight =
            flLeftTop.height - tvLeftTop.height - chipsHeight - SizeUtils.dp2px(36f) / 2
        LogUtils.dTag(
            "PokerView",
            "init = initChipschipsWidth = ${chipsWidth}fl_left_top.height = ${flLeftTop.height}tv_left_top.height = ${tvLeftTop.height}chipsHeight = ${chipsHeight}iv_left_top1.height/2 = ${findViewCached<ImageView>(
                R.id.iv_left_top1
            )!!.height / 2}chipsRectHeight = $chipsRectHeight"
        )

        // The chips area is keyed by its own layout but positioned from the surrounding frame below its title
        fun initPosition(chipsId: Int, frameId: Int, titleId: Int, position: Ext.ChipsPosition) {
            // Origin is the frame's left and its top plus the title height, in the frame's parent
            // coordinates; randomChipPosition adds the random offsets to it.
            chipsPositions[findViewCached<FrameLayout>(chipsId)!!] = Ext.RawChipsPosition(
                findViewCached<FrameLayout>(frameId)!!.left,
                findViewCached<FrameLayout>(frameId)!!.top + findViewCached<TextView>(titleId)!!.height,
                position
            )
        }

        initPosition(R.id.fl_left_top_chips, R.id.fl_left_top, R.id.tv_left_top, Ext.ChipsPosition.LEFT_TOP)
        initPosition(R.id.fl_left_bottom_chips, R.id.fl_left_bottom, R.id.tv_left_bottom, Ext.ChipsPosition.LEFT_BOTTOM)
        initPosition(R.id.fl_right_top_chips, R.id.fl_right_top, R.id.tv_right_top, Ext.ChipsPosition.RIGHT_TOP)
        initPosition(R.id.fl_right_bottom_chips, R.id.fl_right_bottom, R.id.tv_right_bottom, Ext.ChipsPosition.RIGHT_BOTTOM)

        // ChipsView calls this listener as chips are added to it; the listener is given this view.
        findViewCached<ChipsView>(R.id.fl_chips)!!.onViewAdd = ChipClickListener(this)
        // Matches the chip layer's height to this view's height, read after one more post.
        post { resizeChipsView() }
        // Runs last, once chipsPositions and both ranges are set.
        onInit?.invoke()
    }

    private fun resizeChipsView() {
        findViewCached<ChipsView>(R.id.fl_chips)!!.height(height)
    }

    /**
     * Binds a tap on each area frame to chipClickAt with that area's chips container and
     * ChipsPosition.
     */
    private fun bindChipsClicks() {
        findViewCached<FrameLayout>(R.id.fl_left_top)!!.click(1000){
            chipClickAt(R.id.fl_left_top_chips, Ext.ChipsPosition.LEFT_TOP)
        }
        findViewCached<FrameLayout>(R.id.fl_right_top)!!.click(1000){
            chipClickAt(R.id.fl_right_top_chips, Ext.ChipsPosition.RIGHT_TOP)
        }
        findViewCached<FrameLayout>(R.id.fl_left_bottom)!!.click(1000){
            chipClickAt(R.id.fl_left_bottom_chips, Ext.ChipsPosition.LEFT_BOTTOM)
        }
        findViewCached<FrameLayout>(R.id.fl_right_bottom)!!.click(1000){
            chipClickAt(R.id.fl_right_bottom_chips, Ext.ChipsPosition.RIGHT_BOTTOM)
        }

    }


    /**
     * Places the user's chip for a tapped area: builds the bet item, asks canBetting, then drops a
     * chip image at the selected chip button's spot in the chip layer.
     */
    private fun chipClickAt(id: Int, position: Ext.ChipsPosition) {

        // Throws if chipsPositions has no entry yet or setChipsRects has not supplied this area's
        // item.
        val item = buildChipsTabItem(findViewCached<FrameLayout>(id)!!)
        if (canBetting?.invoke(item) == true) {
            // No chip is added when the selected chip's row has no bound view.
            getStartView()?.let { view ->
                val x = view.x + (view.parent as RecyclerView).left
                // The chip button's x and y are relative to its RecyclerView, so the list's left
                // and top are added to get this view's coordinates.
                val y = view.y + (view.parent as RecyclerView).top
                findViewCached<ChipsView>(R.id.fl_chips)!!.addView(
                    createChipView(
                        x, y, item.expect, item.liveId.toLong(),
                        position = position
                    )
                )
            }
        }

    }

    /**
     * Takes the index of the last selected chip, or 0 when none is selected; for data [a, b*, c]
     * it is 1. Returns that row's item view, or null if the row is not bound.
     */
    private fun getStartView(): View? {
        return (findViewCached<RecyclerView>(R.id.recyclerView_chips)!!.adapter as EasyAdapter<Ext.NewChips>).run {
            data.foldIndexed(0) { index, acc, newChips ->
                if (newChips.isSelected) index else acc
            }.let {
                findViewCached<RecyclerView>(R.id.recyclerView_chips)!!.findViewHolderForLayoutPosition(it)
                ?.itemView
            }

        }

    }

    /**
     * Mutates and returns the MinuteTabItem stored on the area's ChipsPosition. ChipsPosition
     * values are singletons (the whens over them need no else), so this item is shared by every
     * PokerView.
     */
    private fun buildChipsTabItem(it: FrameLayout) =
        chipsPositions[it]!!.position.chipsRect!!.apply {
            // The bet amount is the chip denomination as a Double.
            money = currentChips.size.toDouble()
            expect = this@PokerView.expect
        }


    /**
     * Builds a 20dp chip image at x, y carrying its bet as a JSON ChipsTag; the defaults describe
     * the current user's bet with the selected chip, and reading them before initChipsRecycler
     * throws.
     */
    private fun createChipView(
        x: Float, y: Float, expect: String, liveId: Long,
        uid: Long = UserManager.getInstance().user.uid,
        money: Double = currentChips.size.toDouble(), position: Ext.ChipsPosition,
        newChips: Ext.NewChips = currentChips,
    ) = ImageView(context).apply {
        this.x = x
        this.y = y
        // The tag is the only bet data held on the view; collectChip later replaces it with
        // "running".
        tag = Ext.ChipsTag(
            uid = uid,
            liveId = liveId,
            expect = expect,
            money = money,
            chipsPosition = position,
        ).toJson()
        widthAndHeight(chipsWidth, chipsHeight)
        load(newChips.selected)
    }

    /**
     * Selects the first default chip and binds the chip tray; tapping a chip only swaps
     * currentChips, while row images follow each item's isSelected flag.
     */
    private fun initChipsRecycler() {
        currentChips = Ext.defaultChipsList()[0]
        findViewCached<RecyclerView>(R.id.recyclerView_chips)!!
            .divider(color(R.color.transparent), SizeUtils.dp2px(5f))
            .bindData(
                Ext.chipsList(true, true),
                R.layout.item_tiger_chips, ChipIconBinder
            ) { holder, t, position ->
                val chipView = holder.getView<ImageView>(R.id.iv_chip)
                chipView.setImageResource(if (t.isSelected) t.selected else t.normal)
                with(EffectTools) {
                    chipView.clickWithEffect(duration = 0L) {
                        currentChips = t
                    }
                }
            }

    }

    /**
     * Both taps only forward to host callbacks; a null callback does nothing.
     */
    private fun bindOnlineAndRechargeClicks() {
        with(EffectTools) {
            findViewCached<ImageView>(R.id.iv_online_other)!!.clickWithEffect {

                onUserClick?.invoke()
            }
            findViewCached<ShapeTextView>(R.id.tv_recharge)!!.clickWithEffect {
                onRechargeClick?.invoke()
            }
        }

    }

    /**
     * Seeds the balance text from the user's goldCoin; later changes come only from subtractGold
     * and updateGoldView, which parse this text back.
     */
    private fun updateGoldCoinText() {
        (UserManager.getInstance().user.goldCoin.toString()).let {
            findViewCached<TextView>(R.id.tvGoldCoin)!!.text = NumberFormats.formatMoney(it.toDouble())
        }

    }
    /**
     * Second setup stage, run from the post in init. Card positions must be read before
     * resetPokerViews moves the cards onto the deck, and the chip tray must be bound before
     * anything reads currentChips.
     */
    private fun onInitPost() {
        LogUtils.dTag("PokerView", "init post")
        initPokerInfos()
        initChipsRecycler()
        bindChipsClicks()
        initBankerViews()
        initResultCattleMap()
        initTopValues()
        bindOnlineAndRechargeClicks()
        // Only schedules onInitChipsRect; onInit fires later, after this method returns.
        postInitChipsRect()
        resetChipsLists()
        updateGoldCoinText()
        resetPokerViews()

    }

    /**
     * Resets all four area totals to 0/0 and redraws them; also run at the end of each round.
     */
    private fun initTopValues() {

        findViewCached<TextView>(R.id.tv_left_top)!!.let {
            topValueMap[it] = Ext.TopValueInfo(0.0, 0.0)
            it.text = (Ext.formatMoney(topValueMap[it]!!.total).plus("/")
                .plus(Ext.formatMoney(topValueMap[it]!!.user)))
        }
        findViewCached<TextView>(R.id.tv_right_top)!!.let {
            topValueMap[it] = Ext.TopValueInfo(0.0, 0.0)
            it.text = (Ext.formatMoney(topValueMap[it]!!.total).plus("/")
                .plus(Ext.formatMoney(topValueMap[it]!!.user)))
        }
        findViewCached<TextView>(R.id.tv_left_bottom)!!.let {
            topValueMap[it] = Ext.TopValueInfo(0.0, 0.0)
            it.text = (Ext.formatMoney(topValueMap[it]!!.total).plus("/")
                .plus(Ext.formatMoney(topValueMap[it]!!.user)))
        }
        findViewCached<TextView>(R.id.tv_right_bottom)!!.let {
            topValueMap[it] = Ext.TopValueInfo(0.0, 0.0)
            it.text = (Ext.formatMoney(topValueMap[it]!!.total).plus("/")
                .plus(Ext.formatMoney(topValueMap[it]!!.user)))
        }


    }

    /**
     * Binds an empty result list with a horizontal reversed layout, so item 0 sits at the right
     * end in a left-to-right layout.
     */
    private fun initResultRecycler(it: RecyclerView) {
        it.bindData(
            mutableListOf<Ext.OpenResult>(),
            R.layout.item_result, ResultBinder,
            ResultIconBinder
        ).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)

    }

    /**
     * Replaces, rather than clears, each area's list, so lists already handed to adapters keep
     * their contents.
     */
    private fun resetChipsLists() {

        chipsOpenResults[Ext.ChipsPosition.LEFT_TOP] = ArrayList()
        chipsOpenResults[Ext.ChipsPosition.RIGHT_TOP] = ArrayList()
        chipsOpenResults[Ext.ChipsPosition.LEFT_BOTTOM] = ArrayList()
        chipsOpenResults[Ext.ChipsPosition.RIGHT_BOTTOM] = ArrayList()

    }

    /**
     * Records each card's laid-out position as its deal target, with its deal order. Orders run
     * round-robin: left top 1, 6 … 21, right top 2 … 22, left bottom 3 … 23, right bottom 4 … 24,
     * banker 5 … 25. orderFactor is the area's place in that cycle, and the banker's offset of 1
     * moves its cards to the front of the result list.
     */
    private fun initPokerInfos() {
        pointHashMap[findViewCached<ImageView>(R.id.iv_left_top1)!!] =
            Ext.PokerInfo(findViewCached<ImageView>(R.id.iv_left_top1)!!.x, findViewCached<ImageView>(R.id.iv_left_top1)!!.y,
                order = 1, orderFactor = 1)
        pointHashMap[findViewCached<ImageView>(R.id.iv_left_top2)!!] =
            Ext.PokerInfo(findViewCached<ImageView>(R.id.iv_left_top2)!!.x, findViewCached<ImageView>(R.id.iv_left_top2)!!.y,
                order = 6, orderFactor = 1)
        pointHashMap[findViewCached<ImageView>(R.id.iv_left_top3)!!] =
            Ext.PokerInfo(findViewCached<ImageView>(R.id.iv_left_top3)!!.x, findViewCached<ImageView>(R.id.iv_left_top3)!!.y,
                order = 11, orderFactor = 1)
        pointHashMap[findViewCached<ImageView>(R.id.iv_left_top4)!!] =
            Ext.PokerInfo(findViewCached<ImageView>(R.id.iv_left_top4)!!.x, findViewCached<ImageView>(R.id.iv_left_top4)!!.y,
                order = 16, orderFactor = 1)
        pointHashMap[findViewCached<ImageView>(R.id.iv_left_top5)!!] =
            Ext.PokerInfo(findViewCached<ImageView>(R.id.iv_left_top5)!!.x, findViewCached<ImageView>(R.id.iv_left_top5)!!.y,
                order = 21, orderFactor = 1)
        pointHashMap[findViewCached<ImageView>(R.id.iv_right_top1)!!] =
            Ext.PokerInfo(findViewCached<ImageView>(R.id.iv_right_top1)!!.x, findViewCached<ImageView>(R.id.iv_right_top1)!!.y,
                order = 2, orderFactor = 2)
        pointHashMap[findViewCached<ImageView>(R.id.iv_right_top2)!!] =
            Ext.PokerInfo(findViewCached<ImageView>(R.id.iv_right_top2)!!.x, findViewCached<ImageView>(R.id.iv_right_top2)!!.y,
                order = 7, orderFactor = 2)
        pointHashMap[findViewCached<ImageView>(R.id.iv_right_top3)!!] =
            Ext.PokerInfo(findViewCached<ImageView>(R.id.iv_right_top3)!!.x, findViewCached<ImageView>(R.id.iv_right_top3)!!.y,
                order = 12, orderFactor = 2)
        pointHashMap[findViewCached<ImageView>(R.id.iv_right_top4)!!] =
            Ext.PokerInfo(findViewCached<ImageView>(R.id.iv_right_top4)!!.x, findViewCached<ImageView>(R.id.iv_right_top4)!!.y,
                order = 17, orderFactor = 2)
        pointHashMap[findViewCached<ImageView>(R.id.iv_right_top5)!!] =
            Ext.PokerInfo(findViewCached<ImageView>(R.id.iv_right_top5)!!.x, findViewCached<ImageView>(R.id.iv_right_top5)!!.y,
                order = 22, orderFactor = 2)
        pointHashMap[findViewCached<ImageView>(R.id.iv_left_bottom1)!!] =
            Ext.PokerInfo(findViewCached<ImageView>(R.id.iv_left_bottom1)!!.x, findViewCached<ImageView>(R.id.iv_left_bottom1)!!.y,
                order = 3, orderFactor = 3)
        pointHashMap[findViewCached<ImageView>(R.id.iv_left_bottom2)!!] =
            Ext.PokerInfo(findViewCached<ImageView>(R.id.iv_left_bottom2)!!.x, findViewCached<ImageView>(R.id.iv_left_bottom2)!!.y,
                order = 8, orderFactor = 3)
        pointHashMap[findViewCached<ImageView>(R.id.iv_left_bottom3)!!] =
            Ext.PokerInfo(findViewCached<ImageView>(R.id.iv_left_bottom3)!!.x, findViewCached<ImageView>(R.id.iv_left_bottom3)!!.y,
                order = 13, orderFactor = 3)
        pointHashMap[findViewCached<ImageView>(R.id.iv_left_bottom4)!!] =
            Ext.PokerInfo(findViewCached<ImageView>(R.id.iv_left_bottom4)!!.x, findViewCached<ImageView>(R.id.iv_left_bottom4)!!.y,
                order = 18, orderFactor = 3)
        pointHashMap[findViewCached<ImageView>(R.id.iv_left_bottom5)!!] =
            Ext.PokerInfo(findViewCached<ImageView>(R.id.iv_left_bottom5)!!.x, findViewCached<ImageView>(R.id.iv_left_bottom5)!!.y,
                order = 23, orderFactor = 3)
        pointHashMap[findViewCached<ImageView>(R.id.iv_right_bottom1)!!] =
            Ext.PokerInfo(findViewCached<ImageView>(R.id.iv_right_bottom1)!!.x, findViewCached<ImageView>(R.id.iv_right_bottom1)!!.y,
                order = 4, orderFactor = 4)
        pointHashMap[findViewCached<ImageView>(R.id.iv_right_bottom2)!!] =
            Ext.PokerInfo(findViewCached<ImageView>(R.id.iv_right_bottom2)!!.x, findViewCached<ImageView>(R.id.iv_right_bottom2)!!.y,
                order = 9, orderFactor = 4)
        pointHashMap[findViewCached<ImageView>(R.id.iv_right_bottom3)!!] =
            Ext.PokerInfo(findViewCached<ImageView>(R.id.iv_right_bottom3)!!.x, findViewCached<ImageView>(R.id.iv_right_bottom3)!!.y,
                order = 14, orderFactor = 4)
        pointHashMap[findViewCached<ImageView>(R.id.iv_right_bottom4)!!] =
            Ext.PokerInfo(findViewCached<ImageView>(R.id.iv_right_bottom4)!!.x, findViewCached<ImageView>(R.id.iv_right_bottom4)!!.y,
                order = 19, orderFactor = 4)
        pointHashMap[findViewCached<ImageView>(R.id.iv_right_bottom5)!!] =
            Ext.PokerInfo(findViewCached<ImageView>(R.id.iv_right_bottom5)!!.x, findViewCached<ImageView>(R.id.iv_right_bottom5)!!.y,
                order = 24, orderFactor = 4)
        pointHashMap[findViewCached<ImageView>(R.id.iv_banker1)!!] =
            Ext.PokerInfo(findViewCached<ImageView>(R.id.iv_banker1)!!.x, findViewCached<ImageView>(R.id.iv_banker1)!!.y,
                order = 5, orderFactor = 1, offset = 1)
        pointHashMap[findViewCached<ImageView>(R.id.iv_banker2)!!] =
            Ext.PokerInfo(findViewCached<ImageView>(R.id.iv_banker2)!!.x, findViewCached<ImageView>(R.id.iv_banker2)!!.y,
                order = 10, orderFactor = 1, offset = 1)
        pointHashMap[findViewCached<ImageView>(R.id.iv_banker3)!!] =
            Ext.PokerInfo(findViewCached<ImageView>(R.id.iv_banker3)!!.x, findViewCached<ImageView>(R.id.iv_banker3)!!.y,
                order = 15, orderFactor = 1, offset = 1)
        pointHashMap[findViewCached<ImageView>(R.id.iv_banker4)!!] =
            Ext.PokerInfo(findViewCached<ImageView>(R.id.iv_banker4)!!.x, findViewCached<ImageView>(R.id.iv_banker4)!!.y,
                order = 20, orderFactor = 1, offset = 1)
        pointHashMap[findViewCached<ImageView>(R.id.iv_banker5)!!] =
            Ext.PokerInfo(findViewCached<ImageView>(R.id.iv_banker5)!!.x, findViewCached<ImageView>(R.id.iv_banker5)!!.y,
                order = 25, orderFactor = 1, offset = 1)
        // The iteration order of this map is the order in which the cards are dealt
        pointHashMap = pointHashMap.entries.sortedBy { it.value.order }.associateTo(LinkedHashMap()) {
            it.key to it.value
        }
    }

    /**
     * Deals in map order: every 100 ms one card is shown at its current spot and flies to its
     * target over 100 ms. Each left-top card (orders 1, 6, 11, 16, 21) also hides the next banker
     * placeholder, so all five are gone by the fifth cycle.
     */
    private suspend fun onStartPokerAnimation() {
        pointHashMap
            .forEach { (t, u) ->
                delay(time)
                t.visible()
                t.animate().x(u.originX).y(u.originY)
                    .setDuration(time).start()
                when (u.order) {
                    1 -> bankerBgViews[0].invisible()
                    6 -> bankerBgViews[1].invisible()
                    11 -> bankerBgViews[2].invisible()
                    16 -> bankerBgViews[3].invisible()
                    21 -> bankerBgViews[4].invisible()
                }

            }
    }

    /**
     * Returns the table to its pre-deal state: cards hidden, stacked on the deck image and showing
     * their default face; badges and area results hidden; banker placeholders shown; the round's
     * bet outcomes dropped.
     */
    private fun resetPokerViews() {
        pointHashMap
            .forEach { (t, u) ->
                t.invisible()
                // Each deal starts every card from the deck's position; onStartPokerAnimation
                // animates them from here.
                t.x = findViewCached<ImageView>(R.id.iv_poker_group)!!.x
                t.y = findViewCached<ImageView>(R.id.iv_poker_group)!!.y
                t.setImageResource(u.defaultImg)
            }
        resultCattleMap.keys.forEach {
            it.invisible()
        }
        bankerBgViews.forEach {
            it.visible()
        }
        findViewCached<TextView>(R.id.tv_result_left_top)!!.gone()
        findViewCached<TextView>(R.id.tv_result_right_top)!!.gone()
        findViewCached<TextView>(R.id.tv_result_left_bottom)!!.gone()
        findViewCached<TextView>(R.id.tv_result_right_bottom)!!.gone()
        msgList.clear()

    }

    /**
     * Decodes a round. resultList must hold at least 50 non-null values and description at least
     * nine ':'-separated parts, or !! or parts[index] throws. Card i is built from values i + 25
     * and i through Ext.createPoker.
     */
    private fun setResult(entity: NewCattleResultEntity?) {
        if (entity == null) return
        mutableListOf<Ext.Poker>().apply {
            // Indices 0-24; the next line takes 25-49.
            val range1 = entity.resultList?.indices?.take(25)
            val range2 = entity.resultList?.indices?.drop(25)?.take(25)
            val l1 = range1?.map { entity.resultList?.get(it) }?.toMutableList()
            val l2 = range2?.map { entity.resultList?.get(it) }?.toMutableList()
            for (i in 0  until 25) {
                add(Ext.createPoker(l2!![i]!!,l1!![i]!!))
            }
        }.also { l ->
            // Banker cards take indices 0-4, then five cards for each betting area in turn
            pointHashMap.forEach { (_, t) ->
                l[(t.order - t.orderFactor) / t.pokerFactor + t.pokerFactor * (t.orderFactor - t.offset)].apply {
                    // Taking pokerFactor as 5 and an offset of 0 for area cards, left-top order 6
                    // gives (6 - 1) / 5 + 5 * 1 = 6, right-top order 2 gives 0 + 5 * 2 = 10, and
                    // banker order 25 with offset 1 gives 24 / 5 + 0 = 4.
                    t.resultImg = pokerRes
                }.run {
                    LogUtils.dTag (
                        "Order", "order = ${t.order} result = ${(t.order - t.orderFactor) / t.pokerFactor + t.pokerFactor * (t.orderFactor - t.offset)}"
                    )
                }

            }
        }
        // Cleared first, so an unknown name in parts 5-8 leaves fewer than four outcomes and
        // getResultOf then answers None for every area.
        selectedResults.clear()

        // Parts 0-4 set the banker and area badges; a part with no matching type leaves that
        // badge's earlier value. Parts 5-8 are the area outcomes in LEFT_TOP, RIGHT_TOP,
        // LEFT_BOTTOM, RIGHT_BOTTOM order.
        entity.description?.split(":")?.let { parts ->
            for (index in 0 until 9) {
                when(index) {
                    0 -> Ext.cattleTypes().find { t -> t.type == parts[index] }?.let { type ->
                        resultCattleMap[findViewCached<ImageView>(R.id.iv_result_top)!!]=
                             type
                    }
                    1 -> Ext.cattleTypes().find { t -> t.type == parts[index] }?.let { type ->
                        resultCattleMap[findViewCached<ImageView>(R.id.iv_result_left_top)!!]=
                             type
                    }
                    2 -> Ext.cattleTypes().find { t -> t.type == parts[index] }?.let { type ->
                        resultCattleMap[findViewCached<ImageView>(R.id.iv_result_right_top)!!]=
                             type
                    }
                    3 -> Ext.cattleTypes().find { t -> t.type == parts[index] }?.let { type ->
                        resultCattleMap[findViewCached<ImageView>(R.id.iv_result_left_bottom)!!]=
                             type
                    }
                    4 -> Ext.cattleTypes().find { t -> t.type == parts[index] }?.let { type ->
                        resultCattleMap[findViewCached<ImageView>(R.id.iv_result_right_bottom)!!]=
                             type
                    }
                    5,6,7,8 -> Ext.openResults().find { t -> t.aliasName == parts[index] }?.let {  result ->
                        selectedResults.add(result)
                    }
                }
            }
        }

    }

    /**
     * Compares strictly against the displayed balance: with 100 shown, a bet of 100 gives false.
     */
    fun hasEnoughGold(money: Double): Boolean {
        val tvGoldCoin = findViewCached<TextView>(R.id.tvGoldCoin)!!
        val goldValue = Ext.parseMoney(tvGoldCoin.text.toString())
        return (goldValue -  money) > 0.0
    }

    /**
     * Flies at most one matching chip from the given area to the balance and drops its record.
     * Money is compared after truncation to Int, so 10.0 and 10.9 match.
     */
    fun collectChip(money: Double, num: String) {
        synchronized(this) {
            // Iterating bettingRecords ends the whole call at the first chip tagged "running",
            // whichever area it belongs to.
            findChipsPosition(num).let { chipsPosition ->
                bettingRecords.forEach { (view, result) ->
                    if (view.tag == "running") return
                    if (chipsPosition == result.chipsPosition &&
                        result.money.toInt() == money.toInt()
                    ) {
                        // Marks the chip as in flight, replacing its JSON tag.
                        view.tag = "running"
                        view.animate()
                            .x(findViewCached<TextView>(R.id.tvGoldCoin)!!.x)
                            .y(findViewCached<TextView>(R.id.tvGoldCoin)!!.y)
                            .scaleX(0.5f)
                            .scaleY(0.5f)
                            .setDuration(chipsTime)
                            .withEndAction { removeTargetChip(view) }.start()
                        // The remove inside forEach is followed at once by return, so iteration
                        // never continues over the changed map.
                        bettingRecords.remove(view)
                        CattleGameData.saveRecords(bettingRecords, mainStyle)
                        return
                    }
                }

            }
        }

    }

    /**
     * Flies the current user's chips in this area toward the balance text, counting them first and
     * stopping after that many.
     */
    private fun animateUserChipsToBank(
        userWinMoneyAll: Double,
        chipsPosition: Ext.ChipsPosition,
    ) {

        val user = UserManager.getInstance().user
        bettingRecords.filter { it.value.uid == user.uid
                && it.value.chipsPosition == chipsPosition }.toList().run {
            // Count of own chips in this area; the loop over a snapshot list stops once it reaches
            // zero.
            var result = size
            bettingRecords.toList()
                .forEach { (t, u) ->
                    if (result<=0 ) return
                    if (u.chipsPosition == chipsPosition && u.uid == user.uid ) {
                        result -= 1
                        t.animate()
                            .x(findViewCached<TextView>(R.id.tvGoldCoin)!!.x)
                            .y(findViewCached<TextView>(R.id.tvGoldCoin)!!.y)
                            .scaleX(0.5f)
                            .scaleY(0.5f)
                            .setDuration(chipsTime)
                            .withEndAction { removeTargetChip(t) }
                            .start()
                    }
                }
        }
    }

    /**
     * Spreads the area's chips over the avatar slots of the listed bettors, then sends other
     * players' chips to the online-others icon. users holds only entries of bettors other than the
     * current user.
     */
    private fun animateChipsToOthers(users: List<BettingResultEntity>,
                                     chipsPosition: Ext.ChipsPosition
    ) {
        val uid = UserManager.getInstance().user.uid
        // Keyed by uid, so several entries from one bettor count once.
        val bettingUsers = users.associateBy {
            it.uid
        }
        // Slots showing one of these bettors, never the current user.
        val userList = userViews.filter {
            bettingUsers[it.value.uid] != null && it.value.uid != uid
        }.keys
        bettingRecords.filter {
            it.value.chipsPosition == chipsPosition
        }.also {
            // Chips per slot: chips in the area divided by distinct bettors, e.g. 7 chips and 3
            // bettors give 2; with no bettors it is 0 and this pass is skipped.
            val count = if (bettingUsers.isEmpty()) 0 else it.size / bettingUsers.size
            if (count != 0) {
                userList.forEach { sl ->
                    repeat(count) { _ ->
                        it.keys.random(Random).apply {
                            animate()
                                .x(sl.x)
                                .y(sl.y)
                                .scaleX(0.5f)
                                .scaleY(0.5f)
                                .setDuration(chipsTime)
                                .withEndAction { removeTargetChip(this) }
                                .start()
                        }
                    }
                }
            }

        }.forEach {  (view,result) ->
            if (result.uid != uid) {
                // find compares the chip with the slot views; when it matches none, the chip flies
                // to iv_online_other.
                userList.find { view == it } ?: findViewCached<ImageView>(R.id.iv_online_other)!!.let {
                    view.animate()
                        .x(it.x)
                        .y(it.y)
                        .scaleX(0.5f)
                        .scaleY(0.5f)
                        .setDuration(chipsTime)
                        .withEndAction { removeTargetChip(view) }
                        .start()
                }
            }
        }


    }

    /**
     * Every chip in the area, from any player, flies to the banker avatar and is detached when it
     * lands.
     */
    private fun animateBettingToBank(chipsPosition: Ext.ChipsPosition) {
        bettingRecords.forEach { (t, u) ->
            if (u.chipsPosition == chipsPosition) {
                t.animate()
                    .x(findViewCached<LinearLayout>(R.id.ll_bank)!!.x)
                    .y(findViewCached<LinearLayout>(R.id.ll_bank)!!.y)
                    .scaleX(0.5f)
                    .scaleY(0.5f)
                    .setDuration(chipsTime)
                    .withEndAction { removeTargetChip(t) }
                    .start()
            }

        }


    }

    /**
     * Writes this round's outcome over slot 0 of the area's strip, the None placeholder
     * fillAwardResults puts there; an empty list is left as it is.
     */
    private fun updateLatestResult(chipsPosition: Ext.ChipsPosition, result: Ext.OpenResult) {
        val id = when (chipsPosition) {
            Ext.ChipsPosition.LEFT_TOP -> R.id.recyclerView_left_top
            Ext.ChipsPosition.RIGHT_TOP -> R.id.recyclerView_right_top
            Ext.ChipsPosition.LEFT_BOTTOM -> R.id.recyclerView_left_bottom
            Ext.ChipsPosition.RIGHT_BOTTOM -> R.id.recyclerView_right_bottom
        }

        (findViewCached<RecyclerView>(id)!!.adapter as EasyAdapter<Ext.OpenResult>).run {
            val list = data.toMutableList()
            if (list.isEmpty()) return
            list[0] = result
            data = list

            notifyItemChanged(0, "item")
        }

    }

    /**
     * Chips are only detached from the layer; their bettingRecords entries stay until collectChip
     * removes them or the round ends.
     */
    private fun removeTargetChip(targetChip: View) {

        findViewCached<ChipsView>(R.id.fl_chips)?.removeView(targetChip)
    }

    /**
     * Shows the banker cards' faces (orders 5 to 25 in steps of 5) and the banker's hand badge; no
     * chips are settled for the banker.
     */
    private fun showCattleResultTop() {
        EffectTools.playEffect()
        pointHashMap.forEach { (t, u) ->
            when (u.order) {
                5, 10, 15, 20, 25 -> t.setImageResource(u.resultImg)
            }
        }
        findViewCached<ImageView>(R.id.iv_result_top)!!.apply {
            setImageDrawable(resultCattleMap[this]?.drawable())
        }.visible()
    }

    /**
     * Same reveal for the left-top cards, then settles that area's bets; the next three methods
     * mirror it with their own orders and badge.
     */
    private fun showTopLeftResult() {
        EffectTools.playEffect()
        pointHashMap.forEach { (t, u) ->
            when (u.order) {
                1, 6, 11, 16, 21 -> t.setImageResource(u.resultImg)
            }
        }
        findViewCached<ImageView>(R.id.iv_result_left_top)!!.apply {
            setImageDrawable(resultCattleMap[this]?.drawable())
        }.visible()
        calculateResult(Ext.ChipsPosition.LEFT_TOP)
    }

    private fun showTopRightResult() {
        EffectTools.playEffect()
        pointHashMap.forEach { (t, u) ->
            when (u.order) {
                2, 7, 12, 17, 22 -> t.setImageResource(u.resultImg)
            }
        }
        findViewCached<ImageView>(R.id.iv_result_right_top)!!.apply {
            setImageDrawable(resultCattleMap[this]?.drawable())
        }.visible()
        calculateResult(Ext.ChipsPosition.RIGHT_TOP)
    }

    private fun showBottomLeftResult() {
        EffectTools.playEffect()
        pointHashMap.forEach { (t, u) ->
            when (u.order) {
                3, 8, 13, 18, 23 -> t.setImageResource(u.resultImg)
            }
        }
        findViewCached<ImageView>(R.id.iv_result_left_bottom)!!.apply {
            setImageDrawable(resultCattleMap[this]?.drawable())
        }.visible()
        calculateResult(Ext.ChipsPosition.LEFT_BOTTOM)
    }

    private fun showBottomRightResult() {
        EffectTools.playEffect()
        pointHashMap.forEach { (t, u) ->
            when (u.order) {
                4, 9, 14, 19, 24 -> t.setImageResource(u.resultImg)
            }
        }
        findViewCached<ImageView>(R.id.iv_result_right_bottom)!!.apply {
            setImageDrawable(resultCattleMap[this]?.drawable())
        }.visible()
        calculateResult(Ext.ChipsPosition.RIGHT_BOTTOM)
    }

    /**
     * One second apart: banker, left top, right top, left bottom, right bottom, then the round
     * ends, about six seconds in all. Cancelling the job stops the sequence at its next delay.
     */
    private suspend fun showResult() {
        coroutineScope {
            delay(1000)
            showCattleResultTop()
            delay(1000)
            showTopLeftResult()
            delay(1000)
            showTopRightResult()
            delay(1000)
            showBottomLeftResult()
            delay(1000)
            showBottomRightResult()
            delay(1000)
            onEndAnimation()
        }
    }

    /**
     * Ends a round: clears the table, deletes the saved bets for expect, forgets all chip records,
     * zeroes the totals, then notifies the host.
     */
    private fun onEndAnimation() {
        resetPokerViews()
        CattleGameData.removeRecords(expect, mainStyle)
        bettingRecords.clear()
        initTopValues()
        onEnd?.invoke()
    }

    fun setCurrentChips(chips: Ext.NewChips) {
        currentChips = chips
    }

    /**
     * Cancels the running round; views stay wherever the cancelled step left them.
     */
    fun cancelJob() {
        job?.cancel()
    }

    /**
     * Starts a round on the main thread: deal, wait one second, decode, then reveal. A null entity
     * does nothing; job holds only the latest call's coroutine, and malformed result data throws
     * inside it.
     */
    fun launchPoker(entity: NewCattleResultEntity?) {
        LogUtils.dTag("PokerView", "launchPoker")
        if (entity == null) return
        // Runs before the coroutine starts, so cards leave from the deck and msgList is already
        // empty.
        resetPokerViews()
        job = GlobalScope.launch(Dispatchers.Main) {
            onStartPokerAnimation()
            delay(1000)
            setResult(entity)
            showResult()
        }
    }

    /**
     * Puts the dealer, rich man, fortune teller and up to six other users into their slots,
     * setting each GameUser's role flag and order, then redraws every slot from userViews. A null
     * argument or null field keeps the slot's previous user.
     */
    fun setOnlineUsers(userBean: OnlineUserEntity?) {
        userBean?.dealer?.let {
            it.isDealer = true
            it.order = 0
            userViews[findViewCached<LinearLayout>(R.id.ll_bank)!!] =
                it
        }
        userBean?.richMan?.let {
            it.isRich = true
            it.order = 1
            userViews[findViewCached<LinearLayout>(R.id.ll_rich)!!] =
                it
        }
        userBean?.fortuneTeller?.let {
            it.isFortune = true
            it.order = 2
            userViews[findViewCached<LinearLayout>(R.id.ll_gold)!!] =
                it
        }
        // Other users 0-3 fill the first two avatar rows and 4-5 the third; later users get an
        // order but no slot.
        userBean?.otherUser?.forEachIndexed { index, user: GameUser? ->
            user?.let {
                it.order = index + 3
                when (index) {
                    0 -> userViews[findViewCached<LinearLayout>(R.id.ll_top_left1)!!]= it
                    1 ->  userViews[findViewCached<LinearLayout>(R.id.ll_top_left2)!!]= it
                    2 ->  userViews[findViewCached<LinearLayout>(R.id.ll_top_right1)!!]= it
                    3 ->  userViews[findViewCached<LinearLayout>(R.id.ll_top_right2)!!]= it
                    4 ->  userViews[findViewCached<LinearLayout>(R.id.ll_top_left3)!!]= it
                    5 ->  userViews[findViewCached<LinearLayout>(R.id.ll_top_right3)!!]= it
                }
            }
        }
        LogUtils.dTag("")
        // Draws by order rather than by key; order 9, the online-others icon, has no branch.
        userViews.forEach { (_, user) ->
            when (user.order) {
                0 -> {
                    Ext.loadAvatar(findViewCached<RoundImageView>(R.id.iv_banker)!!, user.avatar)
                    // A null nickname sets null text; an empty one becomes "**", masked to "****".
                    findViewCached<TextView>(R.id.tv_bank_name)!!.text = user.nickName?.let {
                        maskName(if (it.isEmpty()) "**" else it)
                    }
                }
                1 -> {
                    Ext.loadAvatar(findViewCached<RoundImageView>(R.id.iv_rich)!!, user.avatar)
                    findViewCached<ShapeTextView>(R.id.tv_rich_gold)!!.text = Ext.formatCoin(user.goldCoin)
                    findViewCached<TextView>(R.id.tv_rich_name)!!.text = user.nickName?.let {
                        maskName(if (it.isEmpty()) "**" else it)
                    }
                }
                2 -> {
                    Ext.loadAvatar(findViewCached<RoundImageView>(R.id.iv_gold)!!, user.avatar)
                    findViewCached<ShapeTextView>(R.id.tv_gold_gold)!!.text = Ext.formatCoin(user.goldCoin)
                    findViewCached<TextView>(R.id.tv_gold_name)!!.text = user.nickName?.let {
                        maskName(if (it.isEmpty()) "**" else it)
                    }
                }
                3 -> {
                    Ext.loadAvatar(findViewCached<RoundImageView>(R.id.iv_user_left1)!!, user.avatar)
                    findViewCached<TextView>(R.id.tv_name_left1)!!.text = user.nickName?.let {
                        maskName(if (it.isEmpty()) "**" else it)
                    }
                }
                4 -> {
                    Ext.loadAvatar(findViewCached<RoundImageView>(R.id.iv_user_left2)!!, user.avatar)
                    findViewCached<TextView>(R.id.tv_name_left2)!!.text = user.nickName?.let {
                        maskName(if (it.isEmpty()) "**" else it)
                    }
                }
                5 -> {
                    Ext.loadAvatar(findViewCached<RoundImageView>(R.id.iv_user_right1)!!, user.avatar)
                    findViewCached<TextView>(R.id.tv_name_right1)!!.text = user.nickName?.let {
                        maskName(if (it.isEmpty()) "**" else it)
                    }
                }
                6 -> {
                    Ext.loadAvatar(findViewCached<RoundImageView>(R.id.iv_user_right2)!!, user.avatar)
                    findViewCached<TextView>(R.id.tv_name_right2)!!.text = user.nickName?.let {
                        maskName(if (it.isEmpty()) "**" else it)
                    }
                }
                7 -> {
                    Ext.loadAvatar(findViewCached<RoundImageView>(R.id.iv_user_left3)!!, user.avatar)
                    findViewCached<TextView>(R.id.tv_name_left3)!!.text = user.nickName?.let {
                        maskName(if (it.isEmpty()) "**" else it)
                    }
                }
                8 -> {
                    Ext.loadAvatar(findViewCached<RoundImageView>(R.id.iv_user_right3)!!, user.avatar)
                    findViewCached<TextView>(R.id.tv_name_right3)!!.text = user.nickName?.let {
                        maskName(if (it.isEmpty()) "**" else it)
                    }
                }
            }
        }

    }

    /**
     * Chip whose integer size equals the truncated money; throws when none matches, e.g. 15.5
     * needs a chip of size 15.
     */
    private fun findNewChipsBySize(money: Double) =
        Ext.allChips().find { money.toInt() == it.size }!!


    /**
     * Places another player's bet as a chip leaving their avatar slot, or the online-others icon
     * when they have none, and adds it to the area total. The user's own bet only deducts the
     * balance and raises both totals; no chip is added here for it.
     */
    fun addBetting(item: BettingItemEntity, fromMySelf: Boolean = false) {
        if (!fromMySelf) {
            (userViews.entries.find {
                it.value.uid == item.uid
            }?.key ?:  findViewCached<ImageView>(R.id.iv_online_other)).let { view ->
                if (view == null) {
                    return
                }
                val x = view.x
                val y = view.y
                // Throws when num names no chips position.
                val chipsPosition = findChipsPosition(item.num ?: "")
                updateTopValue(item.uid ?: 0L, item.money, chipsPosition)
                findViewCached<ChipsView>(R.id.fl_chips)!!
                    .addView(
                        createChipView(
                            x,
                            y,
                            item.expect,
                            item.liveId ?: 0L,
                            item.uid ?: 0L,
                            item.money ?: 0.0,
                            chipsPosition,
                            findNewChipsBySize(item.money ?: 0.0)
                        )
                    )
            }

        }else{
            // With a null amount nothing is charged, and updateTopValue returns early.
            subtractGold(item.money?: 0.0)
            updateTopValue(
                item.uid ?: 0L,
                item.money,
                findChipsPosition(item.num ?: ""),
                true
            )
        }

    }

    /**
     * Subtracts from the displayed balance: 100 shown minus 30 is rewritten as formatGold(70.0).
     */
    fun subtractGold(count: Double) {
        findViewCached<TextView>(R.id.tvGoldCoin)!!.let {
            Ext.formatGold(Ext.parseMoney(it.text.toString()) - count)
        }.let {
            findViewCached<TextView>(R.id.tvGoldCoin)!!.text = it
        }
    }

    /**
     * Adds a settled amount to the displayed balance; a negative amount lowers it.
     */
    private fun updateGoldView(userWinMoneyAll: Double) {
        LogUtils.dTag("PokerView", "updateGoldView newDouble = $userWinMoneyAll")


        findViewCached<TextView>(R.id.tvGoldCoin)!!.let {
            Ext.parseMoney(it.text.toString()).run {
                LogUtils.dTag("PokerView", "updateGoldView tvGoldCoin = $this")
                this + userWinMoneyAll
            }.let { result ->
                LogUtils.dTag("PokerView", "updateGoldView result = $result")
                it.text = Ext.formatGold(result)
            }
            LogUtils.dTag("PokerView", "updateGoldView tvGoldCoin newText = ${it.text}")

        }

    }

    /**
     * Adds a stake to the area's title: total always, user only for own bets; a null money changes
     * nothing. With 200/50 shown, an own bet of 20 gives 220/70.
     */
    private fun updateTopValue(uid: Long, money: Double?, chipsPosition: Ext.ChipsPosition, isMySelf: Boolean = false) {
        money ?: return
        val id = when (chipsPosition) {
            Ext.ChipsPosition.LEFT_TOP -> R.id.tv_left_top
            Ext.ChipsPosition.RIGHT_TOP -> R.id.tv_right_top
            Ext.ChipsPosition.LEFT_BOTTOM -> R.id.tv_left_bottom
            Ext.ChipsPosition.RIGHT_BOTTOM -> R.id.tv_right_bottom
        }
        topValueMap[findViewCached<TextView>(id)!!]?.let { tvSl ->
            tvSl.total += money
            if (isMySelf) tvSl.user += money
            findViewCached<TextView>(id)!!.let {
                it.text = (Ext.formatMoney(tvSl.total).plus("/").plus(Ext.formatMoney(tvSl.user)))
            }
        }

    }

    /**
     * Finds the chips container whose position matches the tag, records the chip against it, and
     * returns it; throws when none matches.
     */
    private fun findChipsViewByPosition(view: View, tag: Ext.ChipsTag): View {
        var targetView: View?  = null
        chipsPositions.forEach { (t, u) ->
            if (u.position == tag.chipsPosition) {
               targetView =  t
            }
        }
        if (targetView != null) recordBetting(view, targetView!!, tag)
        return targetView!!
    }



    /**
     * Adds a restored bet to its area's totals, counting it as the user's own when its uid is the
     * current user's.
     */
    private fun applyBettingResult(bettingResult: Ext.BettingResult) {
        updateTopValue(bettingResult.uid, bettingResult.money, bettingResult.chipsPosition,
            bettingResult.uid == UserManager.getInstance().user.uid)
    }


    /**
     * Rebuilds the saved chips for this live, round and style: each comes back at its recorded x
     * and y and is added to the totals shown.
     */
    fun getHistoryData() {
        CattleGameData.getHistory(liveId, expect, mainStyle)?.forEach { bettingResult ->
            findViewCached<ChipsView>(R.id.fl_chips)!!
                .addView(
                    createChipView(
                        bettingResult.x,
                        bettingResult.y,
                        bettingResult.expect ,
                        bettingResult.liveId ,
                        bettingResult.uid ,
                        bettingResult.money,
                        bettingResult.chipsPosition,
                        findNewChipsBySize(bettingResult.money)
                    )
                )
            applyBettingResult(bettingResult)
        }
    }


    /**
     * Keyed by the chip view and saved after each new chip. The stored x and y are the chip's
     * position at this moment, which in randomChipPosition is before its random spot is chosen.
     */
    private fun recordBetting(child: View, position: View, tag: Ext.ChipsTag) {
        bettingRecords[child] = Ext.BettingResult(
            child.x,
            child.y,
            tag.uid,
            tag.money,
            tag.expect,
            tag.liveId,
            chipsPositions[position]!!.position
        ).also {
            CattleGameData.saveRecords(bettingRecords, mainStyle)
        }
    }

    /**
     * Matches on rectName and throws when nothing matches.
     */
    private fun findChipsPosition(string: String): Ext.ChipsPosition =
        Ext.chipsPositionList().find {
            string == it.rectName
        }!!

    /**
     * Records the bet and returns a random top-left corner for the chip inside its area; with
     * origin (40, 120) and ranges 240 and 76, x falls in 40-280 and y in 120-196.
     */
    fun randomChipPosition(view: View, tag: Ext.ChipsTag): Array<Int> {
        val rawPosition = chipsPositions[findChipsViewByPosition(view, tag)]!!
        return arrayOf(
            rawPosition.x + (0..chipsRectWidth).random(Random),
            rawPosition.y + (0..chipsRectHeight).random(Random)
        )
    }

    /**
     * Settles one area after its reveal: takes this round's outcomes for the area from msgList,
     * sums the user's winMoney, shows the area's result text, then moves chips and balance
     * according to the outcome.
     */
    private fun calculateResult(chipsPosition: Ext.ChipsPosition) {
        LogUtils.dTag("PokerView", "calculateResult = $chipsPosition")
        val all = msgList.filter {
            // An entry counts for this area only when its wz equals the area's aliasName.
            it.wz == chipsPosition.aliasName
        }
        val my = all.filter {
            it.uid == UserManager.getInstance().user.uid
        }
        val others = all.filter {
            it.uid != UserManager.getInstance().user.uid
        }
        // Entries with null winMoney add nothing; winMoney values 20 and 30 give 50.
        var userWinMoneyAll = 0.0
        val result = getResultOf(chipsPosition)
        my.forEach { entity ->
            entity.winMoney?.let { userWinMoneyAll += it.toDouble() }
        }
        LogUtils.dTag(
            "PokerView",
            "calculateResult status = $result chipsPosition = $chipsPosition userWinMoneyAll = $userWinMoneyAll"
        )
        val tvResultViewResult: TextView =
            when (chipsPosition) {
                Ext.ChipsPosition.LEFT_TOP -> findViewCached<TextView>(R.id.tv_result_left_top)!!
                Ext.ChipsPosition.LEFT_BOTTOM -> findViewCached<TextView>(R.id.tv_result_left_bottom)!!
                Ext.ChipsPosition.RIGHT_TOP -> findViewCached<TextView>(R.id.tv_result_right_top)!!
                Ext.ChipsPosition.RIGHT_BOTTOM -> findViewCached<TextView>(R.id.tv_result_right_bottom)!!
            }
        tvResultViewResult.visible()
        // Only main style has history strips to update.
        if (mainStyle) updateLatestResult(chipsPosition, result)
        // Win: the user's chips fly to the balance, other bettors' chips to their slots, and the
        // area lights up even when the user did not bet. Lose: all chips go to the banker. Any
        // other outcome, including None when results were incomplete, shows the no-bet text and
        // sends chips to the banker.
        when (result) {
            Ext.OpenResult.Win -> {
                if (my.isNotEmpty()) {
                    LogUtils.dTag("PokerView", "calculateResult win")
                    // Only the win text gets a + prefix; the Lose branch prints the sum with no
                    // prefix.
                    tvResultViewResult.text = "+".plus(Ext.formatMoney(userWinMoneyAll))
                    tvResultViewResult.setTextColor(
                        Color.parseColor(
                            Ext.OpenResult.Win.color
                        )
                    )
                    animateUserChipsToBank(userWinMoneyAll, chipsPosition)
                    animateChipsToOthers(others, chipsPosition)
                    // The balance grows by the summed winMoney.
                    updateGoldView(userWinMoneyAll)
                } else {
                    tvResultViewResult.text = string(R.string.none_betting)
                    tvResultViewResult.setTextColor(
                        Color.parseColor(
                            Ext.OpenResult.None.color
                        )
                    )
                    animateChipsToOthers(others, chipsPosition)
                }
                Anim.startLight(
                    getChipsLayout(chipsPosition), getPressIconRes(chipsPosition),
                    getNormalIconRes(chipsPosition)
                )
            }
            Ext.OpenResult.Lose -> {
                if (my.isNotEmpty()) {
                    LogUtils.dTag("PokerView", "calculateResult else toBank")
                    tvResultViewResult.text = Ext.formatMoney(userWinMoneyAll)
                    tvResultViewResult.setTextColor(
                        Color.parseColor(
                            Ext.OpenResult.Lose.color
                        )
                    )
                    animateBettingToBank(chipsPosition)
                    // Applies the summed winMoney to the balance as given; its sign comes from the
                    // data.
                    updateGoldView(userWinMoneyAll)
                } else {
                    tvResultViewResult.text = string(R.string.none_betting)
                    tvResultViewResult.setTextColor(
                        Color.parseColor(
                            Ext.OpenResult.None.color
                        )
                    )
                    animateBettingToBank(chipsPosition)
                }
            }
            else -> {
                tvResultViewResult.text = string(R.string.none_betting)
                tvResultViewResult.setTextColor(Color.parseColor(Ext.OpenResult.None.color))
                animateBettingToBank(chipsPosition)
            }
        }

    }

    /**
     * Resting icon for each area that Anim.startLight returns to after a win, from the main or
     * plain set.
     */
    private fun getNormalIconRes(chipsPosition: Ext.ChipsPosition) =
        when (chipsPosition) {
            Ext.ChipsPosition.LEFT_TOP -> if (mainStyle) R.mipmap.icon_left_top_normal_main else R.mipmap.icon_left_top_normal
            Ext.ChipsPosition.LEFT_BOTTOM -> if (mainStyle) R.mipmap.icon_left_bottom_normal_main else R.mipmap.icon_left_bottom_normal
            Ext.ChipsPosition.RIGHT_TOP -> if (mainStyle) R.mipmap.icon_right_top_normal_main else R.mipmap.icon_right_top_normal
            Ext.ChipsPosition.RIGHT_BOTTOM -> if (mainStyle) R.mipmap.icon_right_bottom_normal_main else R.mipmap.icon_right_bottom_normal
        }

    /**
     * Highlighted icon for each area that Anim.startLight flashes on a win.
     */
    private fun getPressIconRes(chipsPosition: Ext.ChipsPosition) =
        when (chipsPosition) {
            Ext.ChipsPosition.LEFT_TOP -> if (mainStyle) R.mipmap.icon_left_top_press_main else R.mipmap.icon_left_top_press
            Ext.ChipsPosition.LEFT_BOTTOM -> if (mainStyle) R.mipmap.icon_left_bottom_press_main else R.mipmap.icon_left_bottom_press
            Ext.ChipsPosition.RIGHT_TOP -> if (mainStyle) R.mipmap.icon_right_top_press_main else R.mipmap.icon_right_top_press
            Ext.ChipsPosition.RIGHT_BOTTOM -> if (mainStyle) R.mipmap.icon_right_bottom_press_main else R.mipmap.icon_right_bottom_press
        }

    private fun getChipsLayout(chipsPosition: Ext.ChipsPosition): View =
        when (chipsPosition) {
            Ext.ChipsPosition.LEFT_TOP -> findViewCached<FrameLayout>(R.id.fl_left_top)!!
            Ext.ChipsPosition.LEFT_BOTTOM -> findViewCached<FrameLayout>(R.id.fl_left_bottom)!!
            Ext.ChipsPosition.RIGHT_TOP -> findViewCached<FrameLayout>(R.id.fl_right_top)!!
            Ext.ChipsPosition.RIGHT_BOTTOM -> findViewCached<FrameLayout>(R.id.fl_right_bottom)!!
        }

    /**
     * Returns None unless all four outcomes were decoded; otherwise LEFT_TOP reads 0, RIGHT_TOP 1,
     * LEFT_BOTTOM 2 and RIGHT_BOTTOM 3.
     */
    fun getResultOf(chipsPosition: Ext.ChipsPosition): Ext.OpenResult = if(selectedResults.size < 4) Ext.OpenResult.None else {
        when (chipsPosition) {
            Ext.ChipsPosition.LEFT_TOP -> selectedResults[0]
            Ext.ChipsPosition.LEFT_BOTTOM -> selectedResults[2]
            Ext.ChipsPosition.RIGHT_TOP -> selectedResults[1]
            Ext.ChipsPosition.RIGHT_BOTTOM -> selectedResults[3]
        }
    }

    /**
     * Keeps the first and last characters: "abcdef" becomes "a**f" and "x" becomes "x**x"; an
     * empty name throws, which callers avoid by passing "**".
     */
    private fun maskName(name: String): String {
        val c = name.substring(0, 1)
        return c +"**"+name.subSequence((name.length -1),name.length)
    }

    /**
     * Only valid in main style, where the strips have adapters; otherwise the adapter cast in
     * fillAwardResults fails.
     */
    fun setAwardResults(list: List<AwardResultEntity>) {
        fillAwardResults(list)
    }

    /**
     * A null msgList keeps the current list; a new one is used by reference.
     */
    fun setMsgList(result: OpenEntity) {
        result.msgList?.let {  msgList = it}
    }
    /**
     * Stores betItems[0] of the first four tabs as the bet item of left top, right top, left
     * bottom and right bottom. Needs chipsPositions filled, so it belongs after onInit, and each
     * first bet item must be a MinuteTabItem or the cast throws.
     */
    fun setChipsRects(tabItems: List<MinuteTabItem>) {
       tabItems.forEachIndexed { index, minuteTabItem ->
            when (index) {
                0 -> {
                    chipsPositions[findViewCached<FrameLayout>(R.id.fl_left_top_chips)!!]!!.position.let {
                        it.chipsRect = minuteTabItem.betItems[0] as MinuteTabItem
                    }
                }
                1 -> {
                    chipsPositions[findViewCached<FrameLayout>(R.id.fl_right_top_chips)!!]!!.position.let {
                        it.chipsRect = minuteTabItem.betItems[0] as MinuteTabItem
                    }
                }
                2 -> {
                    chipsPositions[findViewCached<FrameLayout>(R.id.fl_left_bottom_chips)!!]!!.position.let {
                        it.chipsRect = minuteTabItem.betItems[0] as MinuteTabItem
                    }
                }
                3 -> {
                    chipsPositions[findViewCached<FrameLayout>(R.id.fl_right_bottom_chips)!!]!!.position.let {
                        it.chipsRect = minuteTabItem.betItems[0] as MinuteTabItem
                    }
                }
            }
        }
    }

    /**
     * Reads at most the first four entries. A non-null description
     * needs at least nine parts; a null one looks up "none". Names with no match are skipped, so
     * each list may hold fewer than four items before the None placeholder goes in at index 0.
     */
    private fun fillAwardResults(list: List<AwardResultEntity>) {
        resetChipsLists()
        for (i in 0 until minOf(4, list.size)) {
            val rl = list[i].description?.split(":")
            Ext.openResults().find {
                it.aliasName == (rl?.get(5) ?: "none")
            }?.let {  result ->
                chipsOpenResults[Ext.ChipsPosition.LEFT_TOP]?.add(result)
            }
            Ext.openResults().find {
                it.aliasName == (rl?.get(6) ?: "none")
            }?.let {  result ->
                chipsOpenResults[Ext.ChipsPosition.RIGHT_TOP]?.add(result)
            }
            Ext.openResults().find {
                it.aliasName == (rl?.get(7) ?: "none")
            }?.let {  result ->
                chipsOpenResults[Ext.ChipsPosition.LEFT_BOTTOM]?.add(result)
            }
            Ext.openResults().find {
                it.aliasName == (rl?.get(8) ?: "none")
            }?.let {  result ->
                chipsOpenResults[Ext.ChipsPosition.RIGHT_BOTTOM]?.add(result)
            }

        }
        // Slot 0 is kept for the current round; updateLatestResult overwrites it once the area is
        // revealed.
        chipsOpenResults[Ext.ChipsPosition.LEFT_TOP]?.add(0, Ext.OpenResult.None)
        chipsOpenResults[Ext.ChipsPosition.RIGHT_TOP]?.add(0, Ext.OpenResult.None)
        chipsOpenResults[Ext.ChipsPosition.LEFT_BOTTOM]?.add(0, Ext.OpenResult.None)
        chipsOpenResults[Ext.ChipsPosition.RIGHT_BOTTOM]?.add(0, Ext.OpenResult.None)

        (findViewCached<RecyclerView>(R.id.recyclerView_left_top)!!.adapter as EasyAdapter<Ext.OpenResult>).let {adapter ->
            adapter.data = chipsOpenResults[Ext.ChipsPosition.LEFT_TOP]!!
            // Hands each adapter its new list and redraws the whole range.
            adapter.notifyItemRangeChanged(0, adapter.data.size)
        }
        (findViewCached<RecyclerView>(R.id.recyclerView_right_top)!!.adapter as EasyAdapter<Ext.OpenResult>).let {adapter ->
            adapter.data = chipsOpenResults[Ext.ChipsPosition.RIGHT_TOP]!!
            adapter.notifyItemRangeChanged(0, adapter.data.size)
        }
        (findViewCached<RecyclerView>(R.id.recyclerView_left_bottom)!!.adapter as EasyAdapter<Ext.OpenResult>).let {adapter ->
            adapter.data = chipsOpenResults[Ext.ChipsPosition.LEFT_BOTTOM]!!
            adapter.notifyItemRangeChanged(0, adapter.data.size)
        }
        (findViewCached<RecyclerView>(R.id.recyclerView_right_bottom)!!.adapter as EasyAdapter<Ext.OpenResult>).let {adapter ->
            adapter.data = chipsOpenResults[Ext.ChipsPosition.RIGHT_BOTTOM]!!
            adapter.notifyItemRangeChanged(0, adapter.data.size)
        }
        // Strips become visible only once their data is set.
        findViewCached<RecyclerView>(R.id.recyclerView_left_top)!!.visible()
        findViewCached<RecyclerView>(R.id.recyclerView_right_top)!!.visible()
        findViewCached<RecyclerView>(R.id.recyclerView_left_bottom)!!.visible()
        findViewCached<RecyclerView>(R.id.recyclerView_right_bottom)!!.visible()
        LogUtils.dTag(
            "PokerView",
            "history rect leftTop = ${chipsOpenResults[Ext.ChipsPosition.LEFT_TOP].toString()}" +
                    "leftBottom = ${chipsOpenResults[Ext.ChipsPosition.LEFT_BOTTOM].toString()}" +
                    "rightTop = ${chipsOpenResults[Ext.ChipsPosition.RIGHT_TOP].toString()}" +
                    "rightBottom = ${chipsOpenResults[Ext.ChipsPosition.RIGHT_BOTTOM].toString()}"
        )

    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
    }

}
