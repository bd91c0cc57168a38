/*
 * Runs the app's main screen around one content container and five tab views. Every tab switch
 * goes through selectTab, which checks the index and asks for a login on the games and mine tabs.
 * It then hides the other pages and shows or creates the chosen one in a single transaction. The
 * chosen tab comes from the saved state, the launch intent, onNewIntent, EventBus messages or the
 * tab listeners, and it is saved again for recreation. Other code opens the screen through start,
 * which reuses an existing instance instead of stacking a new one.
 */
package com.live.fox.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.dialog.CustomDialog
import app.dialog.TwoButtonDialog
import app.messages.MineFragment
import api.client.ConfigApi
import app.state.AppConstants
import app.user.UserManager
import com.google.gson.Gson
import com.live.fox.R
import com.live.fox.common.BaseActivity
import com.live.fox.common.HttpCallback
import com.live.fox.data.entity.MessageEvent
import com.live.fox.ui.home.HomeFragment
import com.live.fox.ui.home.PromoteListFragment
import game.GameFragment
import com.live.fox.ui.mine.MessageTabFragment
import com.live.fox.ui.dialog.notice.NoticeBean
import com.live.fox.ui.dialog.notice.NoticeListDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen: five bottom tabs (home, games, activities, messages, me), each showing its
 * fragment in the content area. Fragments are made on first selection and kept while hidden. On
 * opening it shows the server's notices.
 */
class MainActivity : BaseActivity() {

    /**
     * The order of these ids fixes the tab indexes TAB_HOME to TAB_MINE. tabFragments and tabViews
     * follow the same order, and a page's fragment tag is "tab" plus its index.
     */
    private val tabIds = intArrayOf(
        R.id.tv_main_tab_home, R.id.tv_main_tab_game, R.id.tv_main_tab_activities,
        R.id.tv_main_tab_message, R.id.tv_main_tab_mine
    )
    private val tabFragments = arrayOfNulls<Fragment>(tabIds.size)
    private lateinit var tabViews: List<View>

    /** The selected tab, or -1 before the first selection. */
    private var currentTab = -1

    override fun getRequestTag(): String = "MainActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The !! makes a layout that lacks one of the tab ids fail here.
        tabViews = tabIds.map { findViewById<View>(it)!! }
        tabViews[TAB_HOME].setOnClickListener(HomeTabClickListener(this))
        tabViews[TAB_GAME].setOnClickListener(GameTabClickListener(this))
        tabViews[TAB_ACTIVITIES].setOnClickListener(ActivitiesTabClickListener(this))
        tabViews[TAB_MESSAGE].setOnClickListener(MessageTabClickListener(this))
        tabViews[TAB_MINE].setOnClickListener(MineTabClickListener(this))
        // Made again (a rotation), the screen takes back the tab pages that its fragment manager restored.
        tabIds.indices.forEach { tabFragments[it] = supportFragmentManager.findFragmentByTag("tab$it") }
        // Example: if the screen is rotated on the messages tab, the saved 3 wins over the intent.
        // A fresh start or a saved -1 falls back to the intent's tab, which is home by default.
        // currentTab is still -1 here, so this first call is never skipped as a reselection.
        selectTab(savedInstanceState?.getInt(EXTRA_TAB, -1)?.takeIf { it >= 0 } ?: intent.getIntExtra(EXTRA_TAB, TAB_HOME))
        ConfigApi.getInstance().getNotice(requestTag, object : HttpCallback<String>() {
            override fun onResult(code: Int, msg: String?, data: String?) {
                // Only a 200 answer with data is parsed; any other answer shows nothing.
                if (code == 200 && data != null) showNotices(Gson().fromJson(data, NoticeBean::class.java))
            }
        })
    }

    /** The server's notices, when it has any, open over the main screen. */
    private fun showNotices(notices: NoticeBean?) {
        // isFinishing stops the dialog when the answer arrives after the screen has begun closing.
        if (notices?.configAppNoticeList.isNullOrEmpty() || isFinishing) return
        NoticeListDialog.newInstance(notices).show(supportFragmentManager, "notice")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A -1 saved before any tab was chosen is ignored on restore, and the intent's tab is used
        // instead.
        outState.putInt(EXTRA_TAB, currentTab)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // With no tab extra, the current tab is passed, and selectTab ignores it.
        selectTab(intent.getIntExtra(EXTRA_TAB, currentTab))
    }

    /** The fragment each tab shows, one line a tab. */
    private fun newTabFragment(tab: Int): Fragment = when (tab) {
        TAB_HOME -> HomeFragment()
        TAB_GAME -> GameFragment.newInstance()
        TAB_ACTIVITIES -> PromoteListFragment.newInstance()
        TAB_MESSAGE -> MessageTabFragment.newInstance(false)
        else -> MineFragment.newInstance()
    }

    private fun selectTab(tab: Int) {
        if (tab < 0 || tab >= tabIds.size || tab == currentTab) return
        // The games and mine tabs show the user's own account: without one they open the login screen instead.
        if ((tab == TAB_GAME || tab == TAB_MINE) && !UserManager.getInstance().requireLogin(this)) return
        val transaction = supportFragmentManager.beginTransaction()
        // Every other page that exists is hidden, so only the chosen tab is visible after the
        // commit.
        tabFragments.forEachIndexed { i, page -> if (i != tab) page?.let { transaction.hide(it) } }
        val fragment = tabFragments[tab]
        if (fragment == null) {
            // The tag lets onCreate find this page again after recreation.
            tabFragments[tab] = newTabFragment(tab).also { transaction.add(R.id.fl_main_content, it, "tab$tab") }
        } else {
            transaction.show(fragment)
        }
        // The commit runs at once, so tabFragments and the views agree before selectTab returns.
        // It also runs after the state has been saved, in which case the change may not be kept on
        // restore.
        transaction.commitNowAllowingStateLoss()
        tabViews.forEachIndexed { i, view -> view.isSelected = i == tab }
        currentTab = tab
    }

    /** Tells the screen that a game is opening, so leaving for it keeps the floating live window. */
    fun onEnterGame() {
        // Nothing in this class sets the flag back to false.
        AppConstants.isReconnecting = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        // Other event types are ignored.
        when (event.type) {
            MessageEvent.SWITCH_TAB_HOME -> selectTab(TAB_HOME)
            MessageEvent.SWITCH_TAB_GAME -> selectTab(TAB_GAME)
        }
    }

    /** Opens the main screen. */
    class Navigator {
        fun launch(context: Context) = start(context, TAB_HOME)

        fun open(context: Context, tab: Int) = start(context, tab)
    }

    /** Alert dialog buttons that only close their dialog. */
    object AlertHandler {
        @JvmStatic
        fun onAlertClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
    }

    /** The buttons of the screen's custom dialogs: confirm and close both close it. */
    object PopupHandler {
        @JvmStatic
        fun onPopupClick(activity: MainActivity, view: View, dialog: CustomDialog) = dialog.dismiss()

        @JvmStatic
        fun onPopupClose(view: View, dialog: CustomDialog) = dialog.dismiss()
    }

    companion object {
        const val EXTRA_TAB = "tab"
        const val TAB_HOME = 0
        const val TAB_GAME = 1
        const val TAB_ACTIVITIES = 2
        const val TAB_MESSAGE = 3
        const val TAB_MINE = 4

        @JvmField
        val launcher = Navigator()

        /**
         * The same Navigator object as launcher, under a second name.
         */
        @JvmField
        val navigator = launcher

        /** Opens the main screen on the given tab; an open main screen is brought back and switched. */
        fun start(context: Context, tab: Int) {
            // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task is kept, the
            // screens above it are finished, and the tab arrives through onNewIntent.
            val intent = Intent(context, MainActivity::class.java)
                .putExtra(EXTRA_TAB, tab)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Starting an activity from a context that is not an activity, such as the
            // application, needs NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun startActivity(context: Context) = start(context, TAB_HOME)

        @JvmStatic
        fun onHomeTabClick(activity: MainActivity, view: View) = activity.selectTab(TAB_HOME)

        @JvmStatic
        fun onGameTabClick(activity: MainActivity, view: View) = activity.selectTab(TAB_GAME)

        @JvmStatic
        fun onActivitiesTabClick(activity: MainActivity, view: View) = activity.selectTab(TAB_ACTIVITIES)

        @JvmStatic
        fun onMessageTabClick(activity: MainActivity, view: View) = activity.selectTab(TAB_MESSAGE)

        @JvmStatic
        fun onMineTabClick(activity: MainActivity, view: View) = activity.selectTab(TAB_MINE)

        /**
         * Both buttons of a TwoButtonDialog only dismiss it.
         */
        @JvmStatic
        fun onFirstDialogClick(activity: MainActivity, view: View, dialog: TwoButtonDialog) = dialog.dismiss()

        @JvmStatic
        fun onSecondDialogClick(activity: MainActivity, view: View, dialog: TwoButtonDialog) = dialog.dismiss()

        /**
         * These two call the function with the value and return its Unit.
         */
        @JvmStatic
        fun invokeOnAccept(function: Function1<Any?, Unit>, value: Any?) = function(value)

        @JvmStatic
        fun invokeOnChanged(function: Function1<Any?, Unit>, value: Any?) = function(value)
    }
}
