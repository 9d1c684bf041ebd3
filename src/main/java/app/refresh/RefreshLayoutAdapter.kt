package app.refresh

import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Passes itself to the layout as listener and forwards each layout callback to whichever listener
 * was stored last.
 */
class RefreshLayoutAdapter(val layout: SmartRefreshLayout) : RefreshController, OnRefreshListener, OnLoadMoreListener {

    /**
     * Both listeners stay null until their setters run, and a layout callback arriving before then
     * does nothing.
     */
    var refreshListener: ConversationSnapshot? = null
    var loadMoreListener: LoadMoreListener? = null

    // Refresh callback from the layout
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshListener?.onRefresh()
    }

    // Load-more callback from the layout
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMoreListener?.onLoadMore()
    }

    override fun isRefreshEnabled(): Boolean = layout.B()

    override fun setRefreshEnabled(enabled: Boolean) {
        layout.setEnableRefresh(enabled)
    }

    override fun setRefreshListener(listener: ConversationSnapshot) {
        refreshListener = listener
        layout.setOnRefreshListener(this)
    }

    override fun setAutoLoadMoreEnabled(enabled: Boolean) {
        layout.setEnableAutoLoadMore(enabled)
    }

    override fun isLoadMoreEnabled(): Boolean = layout.C()

    override fun setLoadMoreEnabled(enabled: Boolean) {
        layout.setEnableLoadMore(enabled)
    }

    override fun setLoadMoreListener(listener: LoadMoreListener) {
        loadMoreListener = listener
        layout.setOnLoadMoreListener(this)
    }

    override fun finishRefresh() {
        layout.finishRefresh()
    }

    override fun finishLoadMoreWithNoMoreData(noMoreData: Boolean) {
        layout.finishLoadMoreWithNoMoreData()
    }
}
