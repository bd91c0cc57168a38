/*
 * Shows live columns as tabs over a ViewPager: the layout is inflated and its views looked up in
 * onCreateView, then loadColumns fetches the columns from ConfigApi and builds one tab per column
 * plus a LivePagerAdapter over the same list. Loading runs when the fragment becomes visible while
 * added, or when a REFRESH_HOME event arrives through EventBus, which the fragment is registered
 * with from onAttach to onDetach. The search icon opens search for a signed-in user and the login
 * chooser otherwise. tabLayout and viewPager are set only in initViews, so loadColumns depends on
 * onCreateView having run first.
 */
package app.live.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import api.client.ConfigApi
import app.user.EventTracker
import app.user.UserManager
import com.google.android.material.tabs.TabLayout
import com.live.fox.R
import com.live.fox.common.BaseFragment
import com.live.fox.common.HttpCallback
import com.live.fox.data.entity.LiveColumn
import com.live.fox.data.entity.MessageEvent
import com.live.fox.ui.SearchActivity
import com.live.fox.ui.login.LoginModeSelActivity
import com.live.fox.utils.ClickThrottle
import adapter.LivePagerAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedHashMap

class LiveListFragment : BaseFragment(), View.OnClickListener {
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null
    /**
     * Public map keyed by Int; in this class it is only emptied, when the view is destroyed.
     */
    val viewCache: MutableMap<Int, View?> = LinkedHashMap()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_live_list, container, false)
        initViews(rootView)
        return rootView
    }

    private fun initViews(rootView: View) {
        tabLayout = rootView.findViewById(R.id.tabLayout)
        viewPager = rootView.findViewById(R.id.viewPager)
        rootView.findViewById<ConstraintLayout>(R.id.home_live_title_box)

        val ivSearch = rootView.findViewById<View>(R.id.iv_search)
        ivSearch.setOnClickListener(this)

        applyStatusBarPadding(this.rootView.findViewById(R.id.home_live_title_box))
    }

    override fun getRequestTag(): String {
        return TAG
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun loadColumns() {
        ConfigApi.getInstance()
            .getLiveColumnList(TAG, object : HttpCallback<List<LiveColumn>>() {
                override fun onResult(code: Int, msg: String, these: List<LiveColumn>?) {
                    // Fresh columns are saved; without a result the defaults are shown
                    val list = if (these == null) {
                        EventTracker.getDefaultColumns()
                    } else {
                        EventTracker.saveColumns(these)
                        these
                    }
                    list.let {
                        val tabLen: Int = it.size
                        for (i in 0 until tabLen) {
                            val column = it[i]
                            // Each tab shows the column's name and carries the LiveColumn itself
                            // as its tag.
                            val tab = tabLayout!!.newTab()
                            tab.text = column.name
                            tab.tag = column
                            tabLayout!!.addTab(tab)
                        }

                        // The adapter gets the same list the tabs were built from, so page i
                        // belongs to column i.
                        tabLayout!!.setupWithViewPager(viewPager)
                        val adapter = LivePagerAdapter(childFragmentManager, list)
                        viewPager!!.adapter = adapter
                    }
                }
            })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The check avoids a second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onClick(v: View) {
        // Taps that come too quickly after the last one are dropped.
        if (ClickThrottle.isFastClick()) {
            return
        }

        if (v.id == R.id.iv_search) {
            // With no signed-in user, the login chooser opens instead of search.
            if (UserManager.getInstance().user == null) {
                LoginModeSelActivity.start(requireActivity())
                return
            }
            SearchActivity.start(requireActivity())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onDetach() {
        super.onDetach()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread because the reload touches the tab and pager views. Only type
     * REFRESH_HOME triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: MessageEvent) {
        if (msg.type == MessageEvent.REFRESH_HOME) {
            loadColumns()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // The hint can arrive while the fragment is not attached to an activity; loading is
            // skipped then.
            if (!isAdded) return
            loadColumns()
        }
    }

    companion object {
        private const val TAG = "LiveListFragment"

        /**
         * Lets Java callers use the getter as a static method; each access returns a new,
         * unconfigured fragment.
         */
        @JvmStatic
        val newInstance: LiveListFragment
            get() {
                return LiveListFragment()
            }
    }
}
