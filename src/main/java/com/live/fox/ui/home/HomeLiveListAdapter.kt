/*
 * Renders a home feed whose rows are an advert carousel, a two-column grid of live rooms, or a
 * horizontal strip of game entries. Each grid or strip row builds a fresh inner layout manager and
 * adapter on every bind and fills it with the row's anchors wrapped in AnchorInfoBean. A throttled
 * tap on an inner item sends the anchor and that row's full list to the listener stored by
 * setOnClickLiveRoomListener. Banner rows go through bindBanner, and a banner tap goes to
 * openAdvert, which requires login and a non-empty link before it navigates.
 */
package com.live.fox.ui.home

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import banner.AdvertBannerHolder
import com.live.fox.utils.ClickThrottle
import com.bigkoo.convenientbanner.ConvenientBanner
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.android.material.imageview.ShapeableImageView
import com.live.fox.R
import com.live.fox.data.entity.Advert
import com.live.fox.data.entity.Anchor
import com.live.fox.ui.h5.HuodongWebActivity
import com.live.fox.ui.svga.AnchorInfoBean
import com.live.fox.utils.DepthPageTransformer
import com.live.fox.utils.ImageLoader
import com.live.fox.utils.JumpUtils
import com.live.fox.utils.StringUtils
import decoration.SpaceItemDecoration
import com.live.fox.utils.DensityUtils
import app.user.UserManager

/**
 * Row layout is picked by each item's itemType, so every entry in data must report 1, 2 or 3 and
 * be the matching class that convert casts it to.
 */
class HomeLiveListAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Stays null until setOnClickLiveRoomListener is called; taps made before then are dropped by
     * the safe call.
     */
    private var roomClickListener: OnClickLiveRoomListener? = null

    init {
        // 1: live grid, 2: advert banner, 3: horizontal game list
        addItemType(1, R.layout.item_home_live)
        addItemType(2, R.layout.item_home_live_banner)
        addItemType(3, R.layout.item_home_live_game)
    }

    /**
     * The second argument is the inner adapter's whole data list, so the receiver gets every
     * anchor in the tapped row and not just the tapped one.
     */
    interface OnClickLiveRoomListener {
        fun onLiveRoomClick(anchor: Anchor, allAnchorInfoBeans: List<AnchorInfoBean?>)
    }

    fun setOnClickLiveRoomListener(onClickLiveRoom: OnClickLiveRoomListener) {
        this.roomClickListener = onClickLiveRoom
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        when (item?.itemType) {
            2 -> {
                val convenientBanner: ConvenientBanner<Advert>? = helper?.getView(R.id.itemBanner)
                // A null advert list or a missing banner view makes bindBanner do nothing.
                bindBanner((item as HomeAdvertItem).getAdverts(), convenientBanner)
            }

            1 -> {
                helper?.setText(
                    R.id.itemTitle, (item as HomeLiveHeaderItem).liveBean?.name
                )
                // The argument is !(more == 0), so it is true for any non-zero more and also when
                // liveBean or more is null.
                helper?.setGone(
                    R.id.refresh, !((item as HomeLiveHeaderItem).liveBean?.more == 0)
                )

                // Taps on refresh are reported through the outer adapter's child-click callback,
                // not through roomClickListener.
                helper?.addOnClickListener(R.id.refresh)

                val recyclerView: RecyclerView? = helper?.getView(R.id.rvLiveList)
                val gridLayoutManager = GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false)
                recyclerView?.layoutManager = gridLayoutManager
                // Recycled holders run convert again, and without this check each rebind would
                // stack one more 2dp spacing decoration.
                if ((recyclerView?.itemDecorationCount ?: 0) <= 0) {
                    recyclerView?.addItemDecoration(
                        SpaceItemDecoration(
                            DensityUtils.dp2px(
                                mContext, 2F
                            )
                        )
                    )
                }

                // The click handler below captures this new instance, so the previous adapter and
                // its listener are discarded on rebind.
                val liveAdapter = LiveListAdapter(ArrayList())
                recyclerView?.adapter = liveAdapter
                val listAnchor = ArrayList<AnchorInfoBean?>()
                (item as HomeLiveHeaderItem).liveBean?.let {
                    it.liveList?.forEach { anchor ->
                        anchor.roomType = 0
                        listAnchor.add(AnchorInfoBean(anchor))
                    }
                    // When liveBean is null, setNewData is skipped and the grid shows the empty
                    // list it was created with.
                    liveAdapter.setNewData(listAnchor)
                }

                liveAdapter.setOnItemClickListener { adapter, view, position ->
                    if (ClickThrottle.isFastClick()) return@setOnItemClickListener
                    // getItem returns null for a position outside the data, and that tap is
                    // ignored.
                    if (liveAdapter.getItem(position) == null) return@setOnItemClickListener

                    val anchorInfo: AnchorInfoBean? = liveAdapter.getItem(position)
                    if (anchorInfo != null) {
                        val anchor: Anchor = anchorInfo.t ?: return@setOnItemClickListener
                        roomClickListener?.onLiveRoomClick(anchor, liveAdapter.data)
                    }
                }

            }

            3 -> {
                helper?.setText(
                    R.id.itemTitle, (item as HomeLiveGridItem).liveBean?.name
                )

                helper?.setGone(
                    R.id.refresh, !((item as HomeLiveGridItem).liveBean?.more == 0)
                )

                helper?.addOnClickListener(R.id.refresh)

                val recyclerView: RecyclerView? = helper?.getView(R.id.rvLiveList)
                var linearLayoutManager = LinearLayoutManager(mContext)
                linearLayoutManager.orientation = RecyclerView.HORIZONTAL
                recyclerView?.layoutManager = linearLayoutManager
                val adapter: BaseQuickAdapter<AnchorInfoBean, BaseViewHolder> =
                    object : BaseQuickAdapter<AnchorInfoBean, BaseViewHolder>(R.layout.item_home_live_game_content) {
                        override fun convert(
                            helper: BaseViewHolder, item: AnchorInfoBean
                        ) {
                            val gameImageView = helper.getView<ShapeableImageView>(R.id.game_image_view)
                            val layoutParams =
                                gameImageView.layoutParams as ConstraintLayout.LayoutParams
                            // Width and height both use a quarter of the screen width, so on a
                            // 1080 px wide screen each image is 270 by 270 px.
                            layoutParams.width = DensityUtils.getScreenWidth(mContext) / 4
                            layoutParams.height = DensityUtils.getScreenWidth(mContext) / 4
                            gameImageView.layoutParams = layoutParams

                            ImageLoader.loadRoundedCorners(
                                mContext, item.t.avatar, gameImageView
                            )

                            // An empty or null signature falls back to the nickname for the label.
                            var isEmptySign: Boolean = item.t.signature.isNullOrEmpty()
                            helper.setText(
                                R.id.tv_nickname,
                                if (isEmptySign) item.t.nickname else item.t.signature
                            )
                        }
                    }

                recyclerView?.adapter = adapter
                val listAnchor = ArrayList<AnchorInfoBean?>()
                (item as HomeLiveGridItem).liveBean?.let {
                    it.liveList?.forEach { anchor ->
                        anchor.roomType = 0
                        listAnchor.add(AnchorInfoBean(anchor))
                    }
                    // As in the grid row, a null liveBean leaves this strip empty.
                    adapter.setNewData(listAnchor)
                }

                adapter.setOnItemClickListener { _, _, position ->
                    if (ClickThrottle.isFastClick()) return@setOnItemClickListener
                    if (adapter.getItem(position) == null) return@setOnItemClickListener

                    val anchorInfo = adapter.getItem(position) as AnchorInfoBean?
                    if (anchorInfo != null) {
                        val anchor: Anchor = anchorInfo.t ?: return@setOnItemClickListener
                        roomClickListener?.onLiveRoomClick(anchor, adapter.data)
                    }
                }

            }

        }

    }

    private fun bindBanner(
        list: List<Advert>?, convenientBanner: ConvenientBanner<Advert>?
    ) {
        // The carousel is set up only when both the advert list and the banner view exist.
        if (list != null && convenientBanner != null) {
            convenientBanner
                .setPages({ AdvertBannerHolder() }, list)
                .setPageIndicator(intArrayOf(R.drawable.shape_white_oval_5, R.drawable.shape_theme_height_5_wight_10))
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)

            // The true argument makes the pager draw pages in reverse order, which the depth
            // transformer's overlapping effect relies on.
            convenientBanner.viewPager.setPageTransformer(true, DepthPageTransformer())
            // Turning starts only when isTurning() returns false, with 5000 ms between pages.
            if (!convenientBanner.isTurning) {
                convenientBanner.startTurning(5000)
            }
            // The banner passes the tapped page index, which openAdvert uses to index the same
            // list given to setPages.
            convenientBanner.setOnItemClickListener { openAdvert(list, it) }

        }
    }

    /**
     * Bails out when requireLogin returns false, then when jumpUrl is empty; the address actually
     * opened comes from gettoWebUrl().
     */
    private fun openAdvert(list: List<Advert>, position: Int) {
        if (!UserManager.getInstance()
            .requireLogin(mContext)
        ) {  //未登录，不能跳转
            return
        }
        if (StringUtils.isEmpty(
                list[position].jumpUrl
            )
        ) return

        // openWay 0 opens the address in HuodongWebActivity with an empty first string; every
        // other value hands it to JumpUtils.openUrl.
        if (list[position].openWay == 0) {
            HuodongWebActivity.start(mContext, "", list[position].gettoWebUrl())
        } else {
            JumpUtils.openUrl(mContext, list[position].gettoWebUrl())
        }

    }
}
