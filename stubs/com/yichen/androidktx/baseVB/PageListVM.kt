// Stand-in for the AndroidKTX library's PageListVM (com.yichen.androidktx.baseVB): a view model
// that loads a list page by page. Subclasses fetch page `page` in load() and hand the rows to
// processData; bindRecyclerView wires pull-to-refresh, load-more, the state layout and the list.
package com.yichen.androidktx.baseVB

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yichen.androidktx.core.divider
import com.yichen.androidktx.livedata.StateLiveData
import com.yichen.statelayout.StateLayout

abstract class PageListVM<T> : ViewModel() {

    /** The rows shown so far; the same list object for the life of the view model. */
    private val rows = ArrayList<T>()
    private val data = StateLiveData<List<T>>().apply { value = rows }
    private val mainHandler = Handler(Looper.getMainLooper())

    @get:JvmName("listDataLive")
    val listData: StateLiveData<List<T>> get() = data

    fun getListData(): StateLiveData<List<T>> = data

    @set:JvmName("updateStartPage")
    var startPage = 0

    fun setStartPage(page: Int) {
        startPage = page
    }

    /** The page load() fetches. */
    var page = 0

    var hasMore = true
        private set

    /** Fetches page `page` and hands its rows to processData. */
    abstract fun load()

    fun refresh() {
        page = startPage
        data.postLoading()
        load()
    }

    fun loadMore() {
        page++
        load()
    }

    /**
     * Takes the rows of the page just loaded: the first page replaces the rows, later pages are
     * appended; null means the load failed. isPost marks a call from a background thread.
     */
    fun processData(list: List<T>?, isPost: Boolean = false) {
        val apply = {
            if (page == startPage) rows.clear()
            if (list != null) rows.addAll(list)
            hasMore = !list.isNullOrEmpty()
            data.value = rows
            data.state.value = when {
                list == null && rows.isEmpty() -> StateLiveData.State.Error
                rows.isEmpty() -> StateLiveData.State.Empty
                else -> StateLiveData.State.Success
            }
        }
        if (isPost || Looper.myLooper() != Looper.getMainLooper()) mainHandler.post(apply) else apply()
    }

    fun bindRecyclerView(
        owner: LifecycleOwner,
        recyclerView: RecyclerView?,
        smartRefresh: SmartRefreshLayout?,
        stateLayout: StateLayout?,
        isRefreshEnabled: Boolean = true,
        showDivider: Boolean = false
    ) {
        if (showDivider) recyclerView?.divider()
        smartRefresh?.setEnableRefresh(isRefreshEnabled)
        smartRefresh?.setOnRefreshListener { refresh() }
        smartRefresh?.setOnLoadMoreListener { loadMore() }
        data.observe(owner) { recyclerView?.adapter?.notifyDataSetChanged() }
        data.state.observe(owner) {
            when (it) {
                StateLiveData.State.Loading -> stateLayout?.showLoading()
                StateLiveData.State.Empty -> stateLayout?.showEmpty()
                StateLiveData.State.Error -> stateLayout?.showError()
                StateLiveData.State.Success -> stateLayout?.showContent()
                else -> {}
            }
            if (it != StateLiveData.State.Loading && smartRefresh != null) {
                smartRefresh.finishRefresh()
                if (hasMore) smartRefresh.finishLoadMore() else smartRefresh.finishLoadMoreWithNoMoreData()
            }
        }
        // The first page is fetched once the caller has finished setting up.
        mainHandler.post { refresh() }
    }
}
