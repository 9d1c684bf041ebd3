/*
 * Wraps a SmartRefreshLayout behind the RefreshHelper interface. Setting a listener registers this
 * adapter as the layout's callback. Pull-to-refresh then goes to the PageView's onRetry, and
 * load-more goes to the LoadingView's onLoadFinished. Finish calls and enable flags pass straight
 * through to the layout.
 */
package app.refresh

import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.scwang.smart.refresh.layout.SmartRefreshLayout

class RefreshLayoutAdapter(val layout: SmartRefreshLayout) : RefreshHelper, OnRefreshListener, OnLoadMoreListener {

    /**
     * Null until setOnRefreshListener runs, so a refresh callback before then does nothing.
     */
    var refreshListener: PageView? = null
    var loadMoreListener: LoadingView? = null

    // The layout keeps these flags protected, so the adapter remembers what it set (the layout's
    // defaults: refresh on, load-more off).
    private var refreshEnabled = true
    private var loadMoreEnabled = false

    // Refresh callback from the layout
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshListener?.onRetry()
    }

    // Load-more callback from the layout
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMoreListener?.onLoadFinished()
    }

    fun isRefreshEnabled(): Boolean = refreshEnabled

    override fun setRefreshEnabled(enabled: Boolean) {
        refreshEnabled = enabled
        layout.setEnableRefresh(enabled)
    }

    override fun setOnRefreshListener(listener: PageView) {
        refreshListener = listener
        // Registering again replaces the stored listener, and this adapter stays the only callback
        // set on the layout.
        layout.setOnRefreshListener(this)
    }

    override fun setAutoLoadMoreEnabled(enabled: Boolean) {
        // Not recorded locally, unlike the refresh and load-more flags, so this adapter has no
        // getter for it.
        layout.setEnableAutoLoadMore(enabled)
    }

    fun isLoadMoreEnabled(): Boolean = loadMoreEnabled

    override fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreEnabled = enabled
        layout.setEnableLoadMore(enabled)
    }

    override fun setOnLoadMoreListener(listener: LoadingView) {
        loadMoreListener = listener
        layout.setOnLoadMoreListener(this)
    }

    /**
     * Read from the layout itself rather than from a cached flag.
     */
    override fun isLoading(): Boolean = layout.isLoading

    override fun finishLoadMore(success: Boolean) {
        layout.finishLoadMore(success)
    }

    fun finishRefresh() {
        layout.finishRefresh()
    }

    override fun finishLoadMoreWithNoMoreData() {
        layout.finishLoadMoreWithNoMoreData()
    }
}
