/*
 * Shows one list that puts Kefu rows first and then private-letter conversations, under a header
 * that shows the newest system notice. Each refresh (resume, becoming visible, pull-to-refresh, or
 * a type-90 MessageEvent) starts three independent requests. The notice request writes straight
 * into the header views. The Kefu and letter requests each fill their own list, set their loaded
 * flag and call mergeAndShow, which only publishes when both flags are set. Swipe-delete asks the
 * server to delete a conversation, removes its local Letter rows and reloads the conversation list
 * from the database. Tapping a row opens a chat, a URL or QQ.
 */
package com.live.fox.ui.mine

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.yanzhenjie.recyclerview.swipe.SwipeMenu
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.live.fox.GameOverHelper
import com.live.fox.R
import com.live.fox.common.BaseFragment
import com.live.fox.common.HttpCallback
import com.live.fox.data.entity.Kefu
import com.live.fox.data.entity.LanguageUtilsEntity
import com.live.fox.data.entity.Letter
import com.live.fox.data.entity.LetterList
import com.live.fox.data.entity.MessageEvent
import com.live.fox.data.entity.SysNotice
import com.live.fox.data.entity.User
import com.live.fox.ui.honelive.ChatActivity
import com.live.fox.ui.honelive.GfNoticeActivity
import com.live.fox.utils.ClipboardUtils
import com.live.fox.utils.DateUtils
import com.live.fox.utils.ImageLoader
import com.live.fox.utils.JumpUtils
import com.live.fox.utils.LogUtils
import com.live.fox.utils.SpUtils
import com.live.fox.utils.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView

import api.client.ApiClient
import api.client.ConfigApi

import app.dialog.CustomDialog
import app.dialog.DialogHelper
import app.user.UserManager

import dora.db.builder.QueryBuilder
import dora.db.builder.QueryFactory

import dora.db.DatabaseManager

import network.HttpResponse

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import decoration.SpaceItemDecoration

import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import com.live.fox.utils.DensityUtils

/**
 * Expects a "showTitle" boolean argument, which newInstance supplies and onCreateView reads with
 * requireArguments.
 */
class MessageNewFragment : BaseFragment() {
    override fun getRequestTag(): String {
        return tag
    }

    /**
     * Request tag passed to every API call made here and returned from getRequestTag.
     */
    private val tag = MessageNewFragment::class.java.getSimpleName()
    private var recyclerView: SwipeMenuRecyclerView? = null
    var refreshLayout: SmartRefreshLayout? = null
        private set
    private var headView: View? = null
    var desText: TextView? = null
        private set
    var timeText: TextView? = null
        private set


    var adapter: BaseQuickAdapter<Any, BaseViewHolder>? = null
        private set
    /**
     * Single backing list reused on each merge: it is cleared and refilled, then handed to the
     * adapter.
     */
    private val mergedList: MutableList<Any> = ArrayList()

    val letterList: MutableList<LetterList> = ArrayList()
    val kefuList: MutableList<Kefu> = ArrayList()

    /**
     * Two-flag gate: each loader clears its flag when it starts and sets it on every outcome, so
     * mergeAndShow waits until both requests have answered.
     */
    var letterLoaded: Boolean = false
    var kefuLoaded: Boolean = false

    private var showTitle: Boolean = false

    var currentUser: User? = null


    /**
     * Kefu loader: replaces kefuList only on code 200 (a null body empties it). On any other code
     * or an error, the previous entries stay and the merge still runs.
     */
    private fun loadKefuList() {
        kefuLoaded = false
        ConfigApi.getInstance().getKefuList(
            tag,
            object : HttpCallback<List<Kefu>?>() {
                override fun onSuccess(code: Int, msg: String, data: List<Kefu>?) {
                    if (code == 200) {
                        kefuList.clear()
                        if (data != null) {
                            kefuList.addAll(data)
                        }
                    }
                    // Set on every success path so a failed Kefu load cannot block the letter rows
                    // from showing.
                    kefuLoaded = true
                    mergeAndShow()
                }

                override fun onError(t: HttpResponse<String?>) {
                    super.onError(t)
                    kefuLoaded = true
                    mergeAndShow()
                }
            })
    }

    // 从网络和数据库加入一批
    private fun loadLetterList() {
        // The network result is combined with recent contacts stored locally for the logged-in
        // user, and the combined rows replace letterList.
        letterLoaded = false

        ApiClient.getInstance().getLetterList(
            tag,
            object : HttpCallback<List<LetterList>?>() {
                override fun onSuccess(code: Int, msg: String, data: List<LetterList>?) {
                    // Ends the loading dialog and the pull-to-refresh animation whatever the code
                    // is.
                    dismissLoadingDialog()
                    refreshLayout!!.finishRefresh()

                    if (code == 200) {
                        // A null or empty server list clears letterList and returns here.
                        if (data == null || data.isEmpty()) {
                            letterList.clear()
                            letterLoaded = true
                            mergeAndShow()
                            return
                        }

                        letterList.clear()
                        // The user is read fresh here. If it is null, letterList stays cleared and
                        // GameOverHelper.handleGameOver runs instead.
                        currentUser = UserManager.getInstance().getUser()
                        if (currentUser != null) {
                            // Locally stored recent contacts of account type 6 for this login uid,
                            // excluding rows where the other party is the user, newest first.
                            // Mutable because new server rows are appended to it.
                            val dbRecent = DatabaseManager.INSTANCE.dao(LetterList::class.java).query(
                                QueryBuilder.Companion.create()
                                    .where(
                                        QueryFactory.Companion.create()
                                            .equal("login_uid", currentUser!!.uid)
                                            .andEqual("account_type", 6)
                                            .andNotEqual("other_uid", currentUser!!.uid)
                                    )
                                    .orderBy("timestamp desc")
                            ).toMutableList()

                            // Collects the otherUids that already have a local row. Example: DB
                            // holds other uid 5 and the server returns 5 and 7, so the set is {5}.
                            val existingRecentOtherUids: MutableSet<Long> = HashSet()
                            if (!dbRecent.isEmpty()) {
                                for (serverItem in data) {
                                    serverItem.loginUid = currentUser!!.uid
                                    serverItem.otherUid = serverItem.uid
                                    for (j in dbRecent.indices) {
                                        val dbItem = dbRecent[j] as LetterList
                                        if (serverItem.loginUid == dbItem.loginUid && serverItem.otherUid == dbItem.otherUid) {
                                            existingRecentOtherUids.add(dbItem.otherUid)
                                        }
                                    }
                                }
                            }

// dbRecent 存储了最近联系人  dbRecent 表示最近联系人
                            for (i in data.indices) {
                                // Every server row is stamped with the login uid, its uid as
                                // otherUid and account type 6, the same keys the local query uses,
                                // before being filtered.
                                data[i].loginUid = currentUser!!.uid
                                data[i].otherUid = data[i].uid
                                data[i].accountType = 6
                                // Rows already stored locally are dropped, so the local copy wins.
                                // In the example only uid 7 is appended after the DB rows.
                                if (existingRecentOtherUids.contains(data[i].otherUid)) {
                                    continue
                                }
                                // The user's own uid never becomes a conversation row.
                                if (data[i].otherUid == currentUser!!.uid) {
                                    continue
                                }
                                dbRecent.add(data[i])
                            }

                            // Final order: local rows newest first, then new server rows in server
                            // order.
                            letterList.addAll(dbRecent)
                        } else {
                            GameOverHelper.handleGameOver()
                        }
                    } else {
                        // On a non-200 code letterList is not cleared, so the previous
                        // conversations remain shown.
                        LogUtils.w("私信列表获取失败: $msg")
                    }

                    letterLoaded = true
                    mergeAndShow()
                }

                // Network failure also finishes the refresh and sets the flag so the merged list
                // still updates with whatever lists are held.
                override fun onError(t: HttpResponse<String?>) {
                    super.onError(t)
                    dismissLoadingDialog()
                    refreshLayout!!.finishRefresh()
                    letterLoaded = true
                    mergeAndShow()
                }
            })
    }

    /**
     * position indexes adapter.data, the merged list, so it decides whether the row is a
     * conversation or a Kefu entry.
     */
    private fun onItemClick(view: View?, position: Int){
        val o = adapter!!.data[position]
        if (o is LetterList) {
            // A minimal User is built from the conversation row so ChatActivity can open with the
            // other party's uid, avatar, name, sex, level and account type.
            val user = User()
            user.uid = o.otherUid
            user.avatar = o.avatar
            user.nickname = o.nickname
            user.sex = o.sex
            user.userLevel = o.userLevel
            user.accountType =  o.accountType
            LogUtils.print("数据---> Click.getAccountType() " + (o.accountType))
            ChatActivity.start(getContext(), user)
        }
        else if (o is Kefu) {
            val kefu = adapter!!.getItem(position) as Kefu?
            if (kefu!!.type == 2) {
                JumpUtils.openUrl(context, kefu.url)
            } else {
                //  拷贝QQ号
                ClipboardUtils.copyToClipboard(kefu.customId.toString() + "")
                ToastUtils.showToast(getContext()?.getString(R.string.customQQCut))
                openQq(kefu.customId.toString() + "")
            }
        }    }


    /**
     * Must run after rootView is inflated. showTitle only switches the in-page header bar on or
     * off, then the list is set up.
     */
    private fun initView() {
        refreshLayout = rootView.findViewById(R.id.mSrl)
        if (showTitle) {
            rootView.findViewById<View>(R.id.mLinHead).setVisibility(View.VISIBLE)
            rootView.findViewById<View>(R.id.mLine).setVisibility(View.VISIBLE)
            rootView.findViewById<View>(R.id.title_iv_head_left).setVisibility(View.GONE)
            (rootView.findViewById<View?>(R.id.tv_head_title) as TextView).setText(getString(R.string.charting))
            // Pads the header bar by the status bar height, since it is only shown when the page
            // draws its own title.
            applyStatusBarPadding(rootView.findViewById(R.id.mLinHead))
        } else {
            rootView.findViewById<View>(R.id.mLinHead).setVisibility(View.GONE)
            rootView.findViewById<View>(R.id.mLine).setVisibility(View.GONE)
        }

        recyclerView = rootView.findViewById(R.id.message_list_recycler)
        initRecycleView()
    }

    private fun onNoticeClick(view: View?) {
        GfNoticeActivity.start(getContext())
    }

    /**
     * Every row view type gets the same right-side menu: one delete item 40 dp wide and as tall as
     * the row. viewType and leftMenu are not used.
     */
    private fun createSwipeMenu(leftMenu: SwipeMenu?, swipeRightMenu: SwipeMenu, viewType: Int) {
        val width = DensityUtils.dp2px(getContext(), 40f)

        val deleteItem = SwipeMenuItem(getContext())
            .setBackground(R.color.colorPrimaryThem)
            .setImage(R.drawable.message_del)
            .setTextColor(Color.WHITE)
            .setWidth(width)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
       swipeRightMenu.addMenuItem(deleteItem)
    }

    private fun onSwipeMenuClick(menuBridge: SwipeMenuBridge, adapterPosition: Int) {
        // The menu is closed first, so it collapses even when no dialog follows.
        menuBridge.closeMenu()
        // Only direction -1 opens the delete confirmation. Any other direction just closes the
        // menu.
        if (menuBridge.getDirection() == -1) {
            val dialog = DialogHelper.showConfirmDialog(
                getActivity(),
                getString(R.string.delete_message_tips_confirm),
                { view, dialog -> this.onCancelDelete(view, dialog) },
                { view, dialog -> this.onConfirmDelete(adapterPosition, view, dialog) })
            dialog.setTitleText(getString(R.string.delete_message_tips))
        }
    }

    private fun onCancelDelete(view: View?, dialog: CustomDialog) {
        dialog.dismiss()
    }

    /**
     * adapterPosition was captured when the menu was tapped and is re-read from the merged list. A
     * Kefu row casts to null and only closes the dialog.
     */
    private fun onConfirmDelete(adapterPosition: Int, view: View?, dialog: CustomDialog) {
        val item = adapter!!.data[adapterPosition] as? LetterList
        if (item == null) {
            dialog.dismiss()
            return
        }
        val apiClient = ApiClient.getInstance()
        apiClient.deleteLetter(
            tag,
            item.otherUid,
            2,
            object : HttpCallback<Int?>() {
                override fun onSuccess(code: Int, msg: String, data: Int?) {
                    if (code == 200) {
                        // Local chat history is removed only when both uids are positive. The
                        // server delete has already succeeded at this point.
                        if (item.otherUid > 0) {
                            if (item.loginUid > 0) {
                                //--- 刪除和該好友的聊天記录
                                DatabaseManager.INSTANCE.dao(Letter::class.java).delete(
                                    QueryFactory.Companion.create().equal(
                                        "other_uid",
                                        item.otherUid
                                    )
                                        .andEqual("login_uid", item.loginUid)
                                )
                            }
                        }
                        // read before clearing, the list is empty afterwards
                        val loginUid = item.loginUid
                        letterList.clear()
                        // Reloads the whole letter list from the database for this login uid,
                        // newest first. Service rows are merged back in afterwards.
                        letterList.addAll(
                            DatabaseManager.INSTANCE.dao(
                                LetterList::class.java
                            ).query(
                                QueryBuilder.Companion.create()
                                    .where(QueryFactory.Companion.create().equal(
                                        "login_uid",
                                        loginUid.toString()
                                    ))
                                    .orderBy("timestamp desc")
                            )
                        )
                        // Logs the reloaded conversation list as JSON.
                        LogUtils.print("数据---> " + Gson().toJson(letterList))
                        mergeAndShow()
                    } else {
                        // A non-200 code shows the server message and leaves the list unchanged.
                        ToastUtils.showToast(msg)
                    }
                }
            }
        )
        // Runs right after the request is sent, so the dialog closes before the server answers.
        dialog.dismiss()
    }

    /**
     * Example: 2 Kefu rows and 3 conversations give 5 rows, with Kefu at positions 0 and 1. The
     * adapter is null-checked because a load could finish before initRecycleView.
     */
    private fun mergeAndShow() {
        if (kefuLoaded && letterLoaded) {
            mergedList.clear()

            mergedList.addAll(kefuList)
            mergedList.addAll(letterList)
            adapter?.setNewData(mergedList)
        }

    }


    /**
     * Needs refreshLayout and recyclerView already found by initView, otherwise the !! calls
     * throw.
     */
    fun initRecycleView() {
        // Pull-to-refresh only; the whole list comes back in one request, so load-more is off.
        refreshLayout!!.setEnableLoadMore(false)
        refreshLayout!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Same three requests as refreshData, except currentUser is not re-read first;
                // loadLetterList reads the user itself.
                loadSysNotice()
                loadKefuList()
                loadLetterList()

            }
        })

        val layoutManager: LinearLayoutManager = LinearLayoutManager(getContext())
        recyclerView!!.setLayoutManager(layoutManager)
        recyclerView!!.addItemDecoration(
            SpaceItemDecoration(
                1
            )
        )
        recyclerView!!.setSwipeItemClickListener(
            {itemView: View?, position: Int ->  this.onItemClick(itemView, position) }
        )

        //swipe menu 的适配
        val msgs = ArrayList<Any>()
        // Starts empty; mergeAndShow later replaces its data with mergedList.
        adapter = object :
            BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_chatlist, msgs) {
            override fun convert(helper: BaseViewHolder, item: Any) {
                if (item is LetterList) {
                    helper.setText(R.id.tv_nickname, item.nickname)
                    helper.setText(R.id.tv_content, item.content)
                    val timestamp = item.timestamp

                    // A timestamp of 0 hides the time field instead of formatting it.
                    if (timestamp == 0L) {
                        helper.setVisible(
                            com.pandalive.ulive.R.id.tv_time,
                            false
                        )
                    } else {
                        helper.setText(com.pandalive.ulive.R.id.tv_time, DateUtils.formatDateTime(timestamp))
                        helper.setVisible(
                            com.pandalive.ulive.R.id.tv_time,
                            true
                        )
                    }

                    val unReadCount = item.unReadCount
                    // Zero hides the badge. Example: 42 shows "42" and 150 shows "99+".
                    if (unReadCount == 0) {
                        helper.getView<View>(R.id.tv_unreadmsg).setVisibility(View.GONE)
                    } else {
                        helper.getView<View>(R.id.tv_unreadmsg).setVisibility(View.VISIBLE)
                        if (unReadCount <= 99) {
                            helper.setText(R.id.tv_unreadmsg, "" + unReadCount)
                        } else {
                            helper.setText(R.id.tv_unreadmsg, "99+")
                        }
                    }

                    ImageLoader.loadDefault(
                        mContext,
                        item.avatar,
                        helper.getView<ImageView>(R.id.message_avatar)
                    )
                } else if (item is Kefu) {
                    helper.getView<View>(R.id.tv_unreadmsg).setVisibility(View.GONE)
                    val kefu = item
                    val nickname = kefu.nickname
                    // A nickname wrapped in braces is parsed as LanguageUtilsEntity JSON, and
                    // getLanguage picks the text shown. Any other nickname is shown as it is.
                    if (!TextUtils.isEmpty(nickname) && nickname.startsWith("{") && nickname.endsWith("}")) {
                        val languageUtilsEntity =
                            Gson().fromJson<LanguageUtilsEntity?>(
                                nickname,
                                LanguageUtilsEntity::class.java
                            )
                        val language = LanguageUtilsEntity.getLanguage(languageUtilsEntity)
                        helper.setText(R.id.tv_nickname, language)
                    } else {
                        helper.setText(R.id.tv_nickname, nickname)
                    }

                    ImageLoader.loadDefault(
                        mContext,
                        kefu.icon,
                        helper.getView<ImageView>(R.id.message_avatar)
                    )
                }
            }
        }
        // The creator asserts the right menu is non-null because the delete item is always added
        // there.
        recyclerView!!.setSwipeMenuCreator(SwipeMenuCreator { leftMenu: SwipeMenu?, rightMenu: SwipeMenu?, viewType: Int -> this.createSwipeMenu(leftMenu, rightMenu!!, viewType) })
        recyclerView!!.setSwipeMenuItemClickListener(SwipeMenuItemClickListener { menuBridge: SwipeMenuBridge, i: Int -> this.onSwipeMenuClick(menuBridge, i) })
        recyclerView!!.setAdapter(adapter)

        // 添加头部
        headView = layoutInflater.inflate(R.layout.gfgg_head, recyclerView, false)
        desText = headView?.findViewById<View?>(com.pandalive.ulive.R.id.tv_des) as TextView?
        timeText = headView?.findViewById<View?>(R.id.tv_time_gfgg) as TextView?
        recyclerView!!.addHeaderView(headView)

        headView?.setOnClickListener(View.OnClickListener { view: View? ->
            this.onNoticeClick(
                view
            )
        })
    }

    /**
     * Walks the package names in order. The first one that has a launch intent gets a VIEW intent
     * for the QQ chat URI with this id. That path returns while the loading dialog is still
     * showing; the dialog is dismissed only when none of the packages is installed.
     */
    fun openQq(qq: String) {
        showLoadingCancelable()
        val list = ArrayList<String?>()
        list.add("com.tencent.mobileqq")
        list.add("com.tencent.tim")
        list.add("com.tencent.mobileqqi")
        list.add("com.tencent.qqlite")
        list.add("com.tencent.minihd.qq")
        list.add("com.tencent.qq.kddi")
        for (it in list) {
            // A detached fragment has no context, so the manager is null and every package is
            // skipped.
            val manager: PackageManager? = if ((getContext() != null)) (getContext()!!.getPackageManager()) else null
            val i = Intent()
            val packageInfo = manager?.getLaunchIntentForPackage(it!!)
            if (packageInfo == null) {
                continue
            }
            if (getContext() != null) {
                getContext()!!.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=$qq&version=1")
                    )
                )
            }
            return
        }
        dismissLoadingDialog()
    }

    /**
     * On code 200 with items, the list is cached as JSON in the "sysnotice" preferences under
     * "data" and the first item's content and time fill the header. An empty list shows the
     * "nothing" string and leaves the old time text. A non-200 code only logs.
     */
    fun loadSysNotice() {
        ConfigApi.getInstance().getSystemNoticeList(
            tag,
            object : HttpCallback<MutableList<SysNotice>?>() {
                override fun onSuccess(code: Int, msg: String, items: MutableList<SysNotice>?) {
                    if (code == 200) {
                        if (items != null && !items.isEmpty()) {
                            SpUtils.getInstance("sysnotice").putString3("data", Gson().toJson(items))
                            desText!!.setText(items.get(0).content)
                            timeText!!.setText(DateUtils.formatDateTime(items.get(0).createTime))
                        } else {
                            desText!!.setText(getString(R.string.nothing))
                        }
                    } else {
                        LogUtils.w("官方公告获取失败: $msg")
                    }
                }
            })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregistering on detach stops events reaching a fragment that is no longer attached.
     */
    override fun onDetach() {
        super.onDetach()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: MessageEvent) {
        // Only type 90 events reload the lists. All other MessageEvents are ignored here.
        if (msg.getType() == 90) {
            refreshData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.message_activity, container, false)
        // requireArguments throws if the fragment was created without arguments, so it should be
        // built with newInstance.
        showTitle = requireArguments().getBoolean("showTitle")
        initView()
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume. Together with setUserVisibleHint this can start overlapping
        // loads; each loader resets its own flag when it starts.
        refreshData()
    }

    fun refreshData() {
        // currentUser is refreshed before the loads, which read UserManager again where they need
        // it.
        currentUser = UserManager.getInstance().getUser()
        loadSysNotice()
        loadKefuList()
        loadLetterList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            Log.e("isVisibleToUser", "message visible")
            // Becoming visible inside a pager starts a full reload.
            refreshData()
        } else {
            Log.e("isVisibleToUser", "message Gone")
        }
    }

    companion object {
        /**
         * The only place the "showTitle" argument that onCreateView requires is set.
         */
        fun newInstance(showTitle: Boolean): MessageNewFragment {
            val fragment = MessageNewFragment()
            val args = Bundle()
            args.putBoolean("showTitle", showTitle)
            fragment.setArguments(args)
            return fragment
        }
    }
}
