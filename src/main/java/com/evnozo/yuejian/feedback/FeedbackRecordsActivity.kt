/*
 * Shows the user's feedback records as a paged list of 20 per page, marks replies as read once
 * their reply body is actually on screen, and sends votes on replies. loadPage handles both
 * refresh and load-more, and markVisibleRead gathers the visible unread ids into one request. vote
 * sends a single vote at a time. Confirmed read and vote results are kept in readIds and
 * voteTypes, and withLocalState merges them into each record, so they survive later reloads. The
 * loading flag and pendingFeedbackId stop loads and votes from overlapping.
 */
package com.evnozo.yuejian.feedback

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feedback.FeedbackAdapter
import app.feedback.FeedbackSubmitter
import app.auth.NetworkServiceInitializer
import app.common.util.ToastUtils
import app.common.util.ViewPaddingUtils
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivityFeedbackRecordsBinding

class FeedbackRecordsActivity : BaseActivity() {
    // Inflates the binding reflectively and uses its root as the content view.
    private val binding by lazy {
        val inflated = ActivityFeedbackRecordsBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityFeedbackRecordsBinding
        setContentView(inflated.root)
        inflated
    }
    private val presenter by lazy { FeedbackSubmitter() }
    private var loading = false
    private var hasError = false
    private var pendingRefresh = false
    /**
     * Incremented for each load. A response carrying an older id is ignored.
     */
    private var requestId = 0L
    private val adapter = FeedbackAdapter(::vote)
    private val layoutManager by lazy { LinearLayoutManager(this) }
    /**
     * More pages remain while nextPage <= pageCount. Both start at 1, so the first load-more is
     * allowed.
     */
    private var nextPage = 1
    private var pageCount = 1
    /**
     * Ids already sent, or being sent, in a read request, so they are not sent again. Clearing it
     * in onResume or on refresh lets failed ids be retried.
     */
    private val pendingReadIds = linkedSetOf<String>()
    private val readIds = linkedSetOf<String>()
    private var pendingFeedbackId: String? = null
    /**
     * Confirmed vote type per feedback id. It overrides the reply's own voteType in
     * withLocalState.
     */
    private val voteTypes = linkedMapOf<String, String>()

    companion object {
        fun start(context: Context) =
            context.startActivity(Intent(context, FeedbackRecordsActivity::class.java))
    }

    override fun bindEvents() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.deep_void)
            .navigationBarColor(R.color.void_background)
            .fitsSystemWindows(false)
            .init()
        ViewPaddingUtils.setPadding(binding.toolbar, 0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        binding.pageTitle.text = "反馈列表"
        binding.records.isVisible = false
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
        binding.list.itemAnimator = null
        binding.refresh.setOnRefreshListener { loadPage(true) }
        // Tapping the status refreshes when the failed load was a refresh or the list is empty.
        // Otherwise it loads the next page.
        binding.status.setOnClickListener { loadPage(hasError && pendingRefresh || adapter.data.isEmpty()) }
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Loads more when scrolling down within three rows of the end. With 20 items, last
                // visible index 17 triggers it. This is skipped after an error, so a failed page
                // is retried only by tapping the status.
                if (dy > 0 && !hasError && layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 3 && nextPage <= pageCount) {
                    loadPage(false)
                }
                markVisibleRead()
            }
        })
        binding.list.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // Waits for the next pre-draw so the new row is laid out before its visible rect
                // is measured.
                OneShotPreDrawListener.add(view) { markVisibleRead() }
            }

            override fun onChildViewDetachedFromWindow(view: View) = Unit
        })
        loadPage(true)
    }

    override fun onDestroy() {
        presenter.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // pendingReadIds is cleared so replies whose read request failed are sent again once
        // visible.
        if (!presenter.isSessionValid()) return finish()
        pendingReadIds.clear()
        binding.list.post { markVisibleRead() }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) binding.list.post { markVisibleRead() }
    }

    private fun loadPage(refresh: Boolean) {
        // Any running load or vote blocks this call. The pull-to-refresh spinner is stopped
        // because no response will end it.
        if (loading || pendingFeedbackId != null || !presenter.isSessionValid()) {
            binding.refresh.isRefreshing = false
            return
        }
        // All pages are already loaded, so load-more does nothing.
        if (!refresh && nextPage > pageCount) return
        loading = true
        hasError = false
        val id = ++requestId
        val pageToLoad = if (refresh) 1 else nextPage
        binding.status.isVisible = true
        binding.status.text = "加载中…"
        presenter.submit(NetworkServiceInitializer.noRetryService.userFeedbackRecords(pageToLoad, 20)) { page, error ->
            if (id != requestId) return@submit
            loading = false
            binding.refresh.isRefreshing = false
            // A page number other than the one requested counts as a failure, like an error or a
            // missing page.
            if (error != null || page == null || page.pageNo != pageToLoad) {
                hasError = true
                // Remembers whether the failed load was a refresh, so a tap on the status repeats
                // the same kind of load.
                pendingRefresh = refresh
                binding.status.text = "加载失败，点击重试"
                ToastUtils.show(error ?: "反馈记录加载失败")
                return@submit
            }
            // Records without an id are dropped. Removing each returned id from adapter.votedIds
            // clears the marker a failed vote left, so the record can be voted on again.
            val records = page.list.orEmpty().filter { !it.feedbackId.isNullOrBlank() }.map { record ->
                withLocalState(record)
                    .also { record.feedbackId?.let { feedbackId -> adapter.votedIds.remove(feedbackId) } }
            }
            if (refresh) {
                // A refresh replaces the list and keeps the first record for each duplicate id.
                adapter.setNewData(records.distinctBy { it.feedbackId }.toMutableList())
                pendingReadIds.clear()
            } else {
                val ids = adapter.data.map { it.feedbackId }.toSet()
                // Appended records skip ids already listed, for example when records shift between
                // pages.
                adapter.addData(records.filterNot { it.feedbackId in ids }.distinctBy { it.feedbackId })
            }
            // Paging continues from the page just loaded, using the server's pageCount.
            nextPage = pageToLoad + 1
            pageCount = page.pageCount
            binding.status.text = when {
                adapter.data.isEmpty() -> "还没有反馈记录"
                nextPage <= pageCount -> "点击加载更多"
                else -> "已显示全部反馈"
            }
            // The status is hidden only when the list has items and every page is loaded.
            binding.status.isVisible = adapter.data.isEmpty() || nextPage <= pageCount
            OneShotPreDrawListener.add(binding.list) { markVisibleRead() }
        }
    }

    private fun markVisibleRead() {
        if (!presenter.isSessionValid()) return
        // A reply counts as read only while the activity is resumed, the list is shown and the
        // window has focus.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) || !binding.list.isShown || !hasWindowFocus()) return
        val visibleRect = Rect()
        if (!binding.list.getGlobalVisibleRect(visibleRect)) return
        val ids = mutableListOf<String>()
        repeat(binding.list.childCount) { index ->
            val child = binding.list.getChildAt(index)
            val position = binding.list.getChildAdapterPosition(child)
            // Rows without an adapter position give null from getOrNull and are skipped.
            val record = adapter.data.getOrNull(position) ?: return@repeat
            val id = record.feedbackId ?: return@repeat
            if (!record.needsRead || id in pendingReadIds) return@repeat
            val replyRect = Rect()
            val readableReplyBody = child.findViewById<View>(R.id.reply_body)
            val replyVisible = readableReplyBody?.isShown == true &&
                    readableReplyBody.getGlobalVisibleRect(replyRect)
            // A reply counts when its body is shown and its on-screen rect overlaps the list's
            // visible rect.
            if (replyVisible && Rect.intersects(visibleRect, replyRect)) ids += id
        }
        if (ids.isEmpty()) return
        // The ids are added before the request so later scroll callbacks don't resend them. On
        // error they stay here until onResume or a refresh clears them.
        pendingReadIds += ids
        presenter.submit(NetworkServiceInitializer.noRetryService.markFeedbackRead(FeedbackRead(ids))) { _, error ->
            if (error != null) return@submit ToastUtils.show("已读状态未同步，下拉刷新可重试")
            // On success the ids become read locally, and matching rows are rebuilt through
            // withLocalState.
            readIds += ids
            adapter.data.indices.forEach { index ->
                val record = adapter.data[index]
                if (record.feedbackId in ids) adapter.setData(index, withLocalState(record))
            }
        }
    }

    private fun vote(record: FeedbackRecord, voteType: String) {
        val feedbackId = record.feedbackId ?: return
        // Only one vote runs at a time, and none while a page loads. votedIds.add returns false
        // for an id already marked, so repeated taps are dropped.
        if (loading || pendingFeedbackId != null || !presenter.isSessionValid() || !record.canVote || !adapter.votedIds.add(feedbackId)) return
        pendingFeedbackId = feedbackId
        // Rebinds all rows after the pending vote is recorded.
        adapter.notifyDataSetChanged()
        presenter.submit(NetworkServiceInitializer.noRetryService.voteFeedback(feedbackId, mapOf("voteType" to voteType))) { value, error ->
            pendingFeedbackId = null
            // Any returned vote type other than helpful or unhelpful counts as a failure, and the
            // list is refreshed from page 1.
            if (error != null || value?.voteType !in listOf("helpful", "unhelpful")) {
                ToastUtils.show(error ?: "评价失败，请重试")
                loadPage(true)
                adapter.notifyDataSetChanged()
                return@submit
            }
            adapter.votedIds -= feedbackId
            // The check above has already rejected a null voteType, so requireNotNull passes here.
            voteTypes[feedbackId] = requireNotNull(value?.voteType)
            adapter.data.indices.forEach { index ->
                if (adapter.data[index].feedbackId == feedbackId)
                    adapter.setData(index, withLocalState(adapter.data[index]))
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun withLocalState(record: FeedbackRecord): FeedbackRecord {
        // Records without a visible reply are returned unchanged. Otherwise a reply is read if
        // either the server or readIds says so, and a local vote replaces the server's voteType.
        val reply = record.visibleReply ?: return record
        val isRead = reply.isRead || record.feedbackId in readIds
        val voteType = record.feedbackId?.let(voteTypes::get) ?: reply.voteType
        return record.copy(reply = reply.copy(isRead = isRead, voteType = voteType))
    }
}
