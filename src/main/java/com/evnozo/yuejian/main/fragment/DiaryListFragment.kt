/*
 * Shows the user's diary entries in a refreshable list loaded through LoginGatedListLoader. When
 * the user is logged out or the server answers with code "1008", a guide view takes the list's
 * place, holding a horizontally snapping, overlapping card carousel with three page indicators.
 * Composer events reach onEvent through the event bus and reload the list; type 1 also opens a
 * server-sent-events stream. Each streamed reply updates DiaryReplyReadState, refreshes the
 * matching row and shows a tip that opens the record detail. The one live stream is held in
 * eventSource and cancelled before each new subscription and when the view is destroyed.
 */
package com.evnozo.yuejian.main.fragment

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import event.DiaryUpdateEvent
import org.greenrobot.eventbus.Subscribe
import divider.DividerDecorationBuilder
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.auth.AuthInterceptor
import app.common.util.AppActivityStack
import app.common.util.DensityUtils
import app.common.util.JsonUtils
import app.common.util.ViewPaddingUtils
import app.core.TipDialogHelper
import app.diary.edit.EditRecordDialog
import app.fortune.LoginGatedListLoader
import app.insight.CardGuideAdapter
import app.insight.DiaryRecordAdapter
import app.list.BaseListFragment
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.applyLinearGradient
import com.synonor.base.view.FragmentBindingDelegate
import com.evnozo.yuejian.R
import com.evnozo.yuejian.analytics.MainTabAnalytics
import com.evnozo.yuejian.bean.ItemDiaryBean
import com.evnozo.yuejian.bean.SEEResultBean
import com.evnozo.yuejian.databinding.FragmentDiaryListBinding
import com.evnozo.yuejian.main.DiaryReplyReadState
import com.evnozo.yuejian.main.activity.RecordDetailActivity
import com.evnozo.yuejian.utils.requireLoginForFragment
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import network.NetworkConfig
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import api.ApiError
import annotation.AnalyticsModel
import org.greenrobot.eventbus.ThreadMode

class DiaryListFragment :
    BaseListFragment<ItemDiaryBean, LoginGatedListLoader, DiaryRecordAdapter>() {
    val binding by FragmentBindingDelegate(FragmentDiaryListBinding::class.java)
    /**
     * The single open reply stream, or null; startTimeChatSubscribe replaces it and stopSubscribe
     * cancels it.
     */
    private var eventSource: EventSource? = null
    /**
     * Not reset in onDestroyView, so the diary-view analytics event fires at most once per
     * fragment instance.
     */
    private var diaryViewTracked = false

    override fun getLayoutId(): Int = R.layout.fragment_diary_list

    /**
     * Non-null cast for code that runs once the adapter exists; it throws if the adapter is null.
     */
    private val mAdapter get() = adapter as DiaryRecordAdapter
    /**
     * Nullable cast used from onResume and the stream callback, where `?.` makes the work a no-op
     * when no adapter is set.
     */
    private val listAdapter get() = adapter as DiaryRecordAdapter?

    public override fun isAutoLoad(): Boolean = false

    // onEvent below takes the composer's DiaryUpdateEvent.
    override fun usesEventDispatcher(): Boolean = true

    public override fun isRefreshable(): Boolean = true

    public override fun createPresenter(): LoginGatedListLoader = LoginGatedListLoader(this, 1)

    /**
     * Sets the root background from the windowBackground attribute of AppTheme; the TypedArray is
     * recycled right after the one read.
     */
    override fun initView(view: View?) {
        super.initView(view)
        val typedArray = requireContext().obtainStyledAttributes(
            R.style.AppTheme,
            intArrayOf(android.R.attr.windowBackground),
        )
        view?.background = typedArray.getDrawable(0)
        typedArray.recycle()
        // Pushes the toolbar down by the status bar height so it is not drawn under the status
        // bar.
        ViewPaddingUtils.setPadding(binding.toolbar, 0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        binding.btAddDiary.setOnClickListener { openEditDialog() }
        // Row clicks look the bean up by adapter position in the current data list.
        mAdapter.setOnItemClickListener { _, _, position ->
            openRecordDetail(mAdapter.data[position])
        }
    }

    /**
     * The adapter also receives openRecordDetail, so both this callback and the row click listener
     * lead to the detail screen.
     */
    override fun createAdapter(): DiaryRecordAdapter = DiaryRecordAdapter(::openRecordDetail)

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return DividerDecorationBuilder.ItemDecorationBuilderStep(requireContext())
            .color(ContextCompat.getColor(requireContext(), R.color.color_F5F5F5))
            .size(R.dimen.dp_1)
            .skipLast()
            .build()
    }

    override fun showError(error: ApiError?) {
        // The writing guide (or the error page) stands in the empty list's place: the base class
        // hands this flag to the adapter's empty view.
        setLoadMoreEnabled(true)
        super.showError(error)
        // Runs after super.showError, so the floating add button stays hidden whenever the guide
        // or error view is shown; the guide carries its own add button.
        binding.btAddDiary.visibility = View.GONE
    }

    override fun onDataLoaded(
        data: MutableList<Any?>?,
        isRefresh: Boolean,
        error: ApiError?,
    ) {
        // The base class applies the page first, so mAdapter.data below is the whole merged list,
        // not only this page.
        super.onDataLoaded(data, isRefresh, error)
        val resolved = mAdapter.data
        // Read state is recomputed over every loaded record on each page, not only over the new
        // ones.
        mAdapter.selectedTimeIds = DiaryReplyReadState.syncRecords(resolved)
        binding.btAddDiary.visibility = if (mAdapter.data.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the selected ids from DiaryReplyReadState on every resume, so replies marked
        // while this screen was away show up without a reload.
        listAdapter?.let {
            it.selectedTimeIds = DiaryReplyReadState.syncRecords(it.data)
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean, isFirst: Boolean, isResumed: Boolean) {
        super.onVisibilityChanged(isVisible, isFirst, isResumed)
        // Tracks the view the first time the fragment becomes visible, not on later tab switches.
        if (isVisible && !diaryViewTracked) {
            diaryViewTracked = true
            MainTabAnalytics.trackDiaryView()
        }
    }

    public override fun getErrorLayoutId(): Int = R.layout.layout_error

    override fun createErrorView(error: ApiError?): View? {
        // The guide view is only shown when logged out or for error code "1008"
        if (!presenter.isLoggedOut && error?.code != "1008") {
            // Returning null leaves the choice of error view to the base class.
            return null
        }
        val emptyView = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_header_diary, recyclerView, false)
        emptyView.findViewById<View>(R.id.bt_add_diary)!!.setOnClickListener {
            openEditDialog()
        }
        val textView = emptyView.findViewById<AppCompatTextView>(R.id.benefits)!!
        // Paints the benefits text with a white-to-grey gradient at 90 degrees.
        textView.applyLinearGradient(
            ContextCompat.getColor(requireContext(), android.R.color.white),
            ContextCompat.getColor(requireContext(), R.color.color_666666),
            90F,
        )
        setupCardList(emptyView)
        return emptyView
    }

    private fun openEditDialog() {
        // Logged-in users get the editor at once; otherwise the login flow runs and onRetry is
        // passed as its callback, so the list reloads through it.
        if (LoginUtils.isLogin()) {
            EditRecordDialog.showDialog(childFragmentManager, 1)
        } else {
            requireLoginForFragment(true) {
                onRetry()
            }
        }
    }

    private fun openRecordDetail(bean: ItemDiaryBean) {
        RecordDetailActivity.start(context, bean.timeId, bean.sessionId, false)
    }

    private fun setupCardList(emptyView: View) {
        val recyclerView = emptyView.findViewById<RecyclerView>(R.id.cardRecyclerView)!!
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val snapHelper = CenterSnapHelper(recyclerView)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = CardGuideAdapter()
        // Item animations are switched off for the carousel.
        recyclerView.itemAnimator = null
        recyclerView.addItemDecoration(OverlapItemDecoration())
        snapHelper.attachToRecyclerView(recyclerView)

        // Three indicators match card positions 0 to 2; SnapScrollListener clamps the snapped
        // position into this range.
        val indicators = listOf(
            emptyView.findViewById<View>(R.id.indicator_0)!!,
            emptyView.findViewById<View>(R.id.indicator_1)!!,
            emptyView.findViewById<View>(R.id.indicator_2)!!,
        )

        recyclerView.addOnScrollListener(
            SnapScrollListener(
                recyclerView = recyclerView,
                snapHelper = snapHelper,
                layoutManager = layoutManager,
                indicators = indicators,
                fragment = this,
            ),
        )

        // Keep horizontal drags inside the card list instead of letting the parent intercept them
        var downX = 0F
        var downY = 0F
        recyclerView.setOnTouchListener { rv, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    // Claims the gesture on DOWN, before its direction is known, so the parent
                    // cannot intercept the first moves.
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    rv.parent.requestDisallowInterceptTouchEvent(false)
                }

                MotionEvent.ACTION_MOVE -> {
                    // For example a move of dx=30, dy=10 keeps the claim, while dx=5, dy=20 lets
                    // the parent scroll vertically.
                    val isHorizontal = abs(event.x - downX) > abs(event.y - downY)
                    rv.parent.requestDisallowInterceptTouchEvent(isHorizontal)
                }
            }
            // Returning false lets the RecyclerView handle the event itself.
            false
        }

        // Starts with indicator 1 active, matching the card that setupSnapLayout centers.
        updateIndicators(indicators, 1)
        // Posted because the RecyclerView width is 0 until the first layout pass, and the padding
        // depends on it.
        recyclerView.post {
            setupSnapLayout(recyclerView, layoutManager, snapHelper)
        }
    }

    private fun setupSnapLayout(
        recyclerView: RecyclerView,
        layoutManager: LinearLayoutManager,
        snapHelper: CenterSnapHelper,
    ) {
        // Pad both sides so the first and last card can reach the center
        val sideSpace = ((recyclerView.width - DensityUtils.dp2px(190F)) / 2).coerceAtLeast(0)
        recyclerView.setPadding(sideSpace, 0, sideSpace, 0)
        layoutManager.scrollToPositionWithOffset(1, 0)
        // Posted again so the padding and scroll are laid out before position 1 is looked up.
        recyclerView.post { snapToFirst(layoutManager, snapHelper, recyclerView) }
    }

    private fun snapToFirst(
        layoutManager: LinearLayoutManager,
        snapHelper: CenterSnapHelper,
        recyclerView: RecyclerView,
    ) {
        // Centers position 1 (the middle card). If it is not laid out yet the scroll is skipped,
        // but scaling still runs.
        val view = layoutManager.findViewByPosition(1)
        if (view != null) {
            val distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, view)
            recyclerView.scrollBy(distance[0], distance[1])
        }
        scaleVisibleCards(recyclerView)
    }

    // Fades, lowers and flattens cards the further they are from the center
    private fun scaleVisibleCards(recyclerView: RecyclerView) {
        val hostCenterX = recyclerView.width / 2F
        val maxDistance = DensityUtils.dp2px(150F).toFloat()
        val maxYOffset = DensityUtils.dp2px(24F).toFloat()
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val childCenterX = (child.left + child.right) / 2F
            // At density 3, maxDistance is 450px; a card 225px off-center gets ratio 0.5, alpha
            // 0.6, translationY 36px and elevation 6px.
            val ratio = (kotlin.math.abs(childCenterX - hostCenterX) / maxDistance)
                .coerceIn(0F, 1F)
            // At the largest ratio of 1, 1 - 0.8 already gives 0.2, so alpha ranges from 1 down to
            // 0.2.
            child.alpha = (1F - ratio * 0.8F).coerceAtLeast(0.2F)
            // The centered card has no downward offset; the offset grows to 24dp at full
            // distance.
            child.translationY = ratio * maxYOffset
            child.elevation = (1F - ratio) * DensityUtils.dp2px(4F)
        }
    }

    private fun updateIndicators(indicators: List<View>, activePosition: Int) {
        // The active dot is 15dp wide in the main color; the others are 5dp wide in grey at alpha
        // 128 of 255. Every dot after the first has a 4dp start margin.
        indicators.forEachIndexed { index, view ->
            val isActive = index == activePosition
            // The cast assumes the indicators sit in a LinearLayout; params from another parent
            // would throw ClassCastException.
            val params = view.layoutParams as LinearLayout.LayoutParams
            params.width = DensityUtils.dp2px(if (isActive) 15F else 5F)
            params.marginStart = if (index == 0) 0 else DensityUtils.dp2px(4F)
            view.layoutParams = params
            view.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = DensityUtils.dp2px(2.5F).toFloat()
                setColor(
                    if (isActive) {
                        ContextCompat.getColor(requireContext(), R.color.color_main)
                    } else {
                        ColorUtils.setAlphaComponent(
                            ContextCompat.getColor(requireContext(), R.color.color_666666),
                            128,
                        )
                    },
                )
            }
        }
    }

    // Listens for server-sent replies to diary entries
    private fun startTimeChatSubscribe() {
        // Cancels any previous stream first, so at most one subscription is open.
        stopSubscribe()
        val request = Request.Builder()
            .url("${NetworkConfig.getBaseUrl()}api/gateway/timeChat/subscribe")
            .addHeader("Authorization", LoginUtils.token)
            .build()

        // One-day connect and read timeouts keep the long-lived, mostly idle stream from being
        // closed by OkHttp's default timeouts.
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor())
            .connectTimeout(1, TimeUnit.DAYS)
            .readTimeout(1, TimeUnit.DAYS)
            .build()

        // Both the request and this client send authorization: the request carries the token
        // header and AuthInterceptor is added to the client.
        val source = RealEventSource(request, object : EventSourceListener() {
            override fun onOpen(eventSource: EventSource, response: Response) {
                super.onOpen(eventSource, response)
            }

            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                super.onEvent(eventSource, id, type, data)
                // Each event payload is parsed into SEEResultBean, and only its data field is
                // used.
                val answerBean = JsonUtils.fromJson(data, SEEResultBean::class.java).data
                // Stream callbacks run off the main thread, so UI work is posted here; if the
                // fragment has no activity, the event is dropped.
                activity?.runOnUiThread {
                    // Skips the update once the fragment is detached or its view is gone.
                    if (!isAdded || view == null) return@runOnUiThread
                    // Records the reply in the read-state store even when the entry is not in the
                    // loaded list.
                    DiaryReplyReadState.markEntryReplied(
                        answerBean?.timeId,
                        answerBean?.answer,
                    )
                    // Yields -1 when no row has the timeId or there is no adapter; then no row
                    // changes and no tip is shown.
                    val index = listAdapter?.data?.indexOfFirst { item ->
                        item.timeId == answerBean?.timeId
                    } ?: -1
                    if (index >= 0) {
                        val item = listAdapter?.data?.get(index) ?: return@runOnUiThread
                        item.answer = answerBean?.answer
                        item.emotion = answerBean?.emotion
                        item.sessionId = answerBean?.sessionId
                        // Re-syncs the selected ids so the new reply's state shows before the row
                        // is redrawn.
                        listAdapter?.selectedTimeIds =
                            DiaryReplyReadState.syncRecords(listAdapter?.data ?: emptyList())
                        listAdapter?.notifyItemChanged(index)
                        // The tip is shown on whatever activity is on top of the stack, not
                        // necessarily this fragment's.
                        val currentActivity = AppActivityStack.instance().currentActivity()
                        TipDialogHelper.showTip(
                            currentActivity,
                            answerBean?.answer,
                        ) {
                            // Closes any open detail screen first, so only one
                            // RecordDetailActivity is open before a new one starts with the final
                            // flag set to true.
                            if (AppActivityStack.instance()
                                    .findActivity(RecordDetailActivity::class.java) != null
                            ) {
                                AppActivityStack.instance()
                                    .finishActivity(RecordDetailActivity::class.java)
                            }
                            RecordDetailActivity.start(
                                AppActivityStack.instance().currentActivity(),
                                answerBean?.timeId,
                                answerBean?.sessionId,
                                true,
                            )
                        }
                    }
                }
            }

            override fun onClosed(eventSource: EventSource) {
                super.onClosed(eventSource)
            }

            // A failed stream is not reconnected here; a new one starts only on the next type-1
            // event.
            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                super.onFailure(eventSource, t, response)
            }
        })
        // Stored before connecting, so stopSubscribe can cancel the stream even while it is still
        // connecting.
        eventSource = source
        source.connect(client)
    }

    private fun stopSubscribe() {
        eventSource?.cancel()
        eventSource = null
    }

    @AnalyticsModel
    @Subscribe(
        priority = 100,
        threadMode = ThreadMode.POSTING,
    )
    /**
     * Priority 100 with POSTING runs on the poster's thread. Type 1 reloads and opens the reply
     * stream, type 2 only reloads, and null or other types do nothing.
     */
    fun onEvent(event: DiaryUpdateEvent?) {
        when (event?.type) {
            1 -> {
                onRetry()
                startTimeChatSubscribe()
            }

            2 -> onRetry()
        }
    }

    override fun onDestroyView() {
        // Cancels the stream before the view goes away; callbacks already queued are still stopped
        // by the view-null check.
        stopSubscribe()
        super.onDestroyView()
    }

    /**
     * On each scroll frame it rescales cards. When scrolling settles, it finds the snapped card,
     * clamps its adapter position to the indicator range and updates both indicators and scaling.
     */
    private class SnapScrollListener(
        private val recyclerView: RecyclerView,
        private val snapHelper: CenterSnapHelper,
        private val layoutManager: LinearLayoutManager,
        private val indicators: List<View>,
        private val fragment: DiaryListFragment,
    ) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val snapView = snapHelper.findSnapView(layoutManager) ?: return
                val position = layoutManager.getPosition(snapView)
                    .coerceIn(0, indicators.lastIndex)
                fragment.updateIndicators(indicators, position)
                fragment.scaleVisibleCards(this.recyclerView)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            fragment.scaleVisibleCards(this.recyclerView)
        }
    }

    // Negative right offset makes neighbouring cards overlap
    private class OverlapItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // Every card except the last gets a -40dp right offset, so with three cards only
            // positions 0 and 1 overlap their next neighbour.
            if (parent.getChildAdapterPosition(view) < state.itemCount - 1) {
                val overlap = DensityUtils.dp2px(40F)
                outRect.right = -overlap
            }
        }
    }

    // Snaps the card closest to the center of the padded content area
    private class CenterSnapHelper(
        private val recyclerView: RecyclerView,
    ) : LinearSnapHelper() {
        override fun calculateDistanceToFinalSnap(
            layoutManager: RecyclerView.LayoutManager,
            targetView: View,
        ): IntArray {
            // A positive result means the card sits right of center: a card centered at 700px with
            // content center 540px gives 160, and scrollBy(160, 0) moves it left into place.
            return intArrayOf(viewCenter(targetView) - recyclerCenter(), 0)
        }

        /**
         * Linear scan over the attached children; the strict comparison keeps the earlier child on
         * a tie, and null is returned when none are attached.
         */
        override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
            val children = mutableListOf<View>()
            for (i in 0 until layoutManager.childCount) {
                layoutManager.getChildAt(i)?.let(children::add)
            }
            if (children.isEmpty()) return null

            var closestView = children[0]
            var closestDistance = kotlin.math.abs(viewCenter(closestView) - recyclerCenter())
            for (i in 1 until children.size) {
                val candidate = children[i]
                val distance = kotlin.math.abs(viewCenter(candidate) - recyclerCenter())
                if (closestDistance > distance) {
                    closestDistance = distance
                    closestView = candidate
                }
            }
            return closestView
        }

        private fun recyclerCenter(): Int {
            val contentStart = recyclerView.paddingLeft
            // With a width of 1080px and 255px padding on each side, the content is 570px wide and
            // its center is 255 + 285 = 540px.
            val contentWidth = recyclerView.width - recyclerView.paddingLeft - recyclerView.paddingRight
            return contentStart + contentWidth / 2
        }

        private fun viewCenter(view: View): Int {
            return view.left + view.width / 2
        }
    }
}
