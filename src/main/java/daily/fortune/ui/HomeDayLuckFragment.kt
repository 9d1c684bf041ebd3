/*
 * Shows the daily fortune card for one day, identified by a timeStr, as one of several states:
 * login prompt, cached or loaded fortune, loading, error, timeout, upgrade prompt or info-entry
 * prompt. loadFortune stores the day and waits in pendingTimeStr until the view exists, where
 * onLazyLoad or postPendingLoad picks it up; it then calls fetchFortune, which skips repeat loads,
 * resets the views and either shows a cached entry or subscribes to FortuneRepository.
 * requestSequence and the login key from buildLoginKey turn stale callbacks and delayed tasks into
 * no-ops; onDestroyView and onTimeout advance the sequence. Start times feed one analytics report
 * per request id, and shown content also refreshes home-screen widgets for today and reports its
 * exposure once per content key.
 */
package daily.fortune.ui

import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import api.ApiCallback
import api.ApiError
import app.camera.ViewExposureTracker
import app.common.util.DateFormatUtils
import app.common.util.PreferenceUtils
import app.fortune.cache.FortuneCache
import app.fortune.cache.FortuneRepository
import app.fortune.cache.FortuneType
import app.fragment.BaseFragment
import res.ResourceUtils
import rx.CallAdapterHelper
import app.user.edit.UserInfoEditor
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.applyLinearGradient
import com.synonor.common.widget.TextOrder
import com.evnozo.yuejian.R
import com.evnozo.yuejian.analytics.MainTabAnalytics
import com.evnozo.yuejian.analytics.MainTabAnalytics.FunctionStatus
import com.evnozo.yuejian.caldelio.CaldelioInfoEditActivity
import com.evnozo.yuejian.bean.DailyFortuneBean
import com.evnozo.yuejian.bean.ScoresBean
import com.evnozo.yuejian.databinding.FragmentHomeDayLuckBinding
import com.evnozo.yuejian.main.activity.FortuneDetailActivity
import com.evnozo.yuejian.utils.requireLoginForFragment
import com.evnozo.yuejian.vip.VipActivity
import com.evnozo.yuejian.vip.VipEntryScene
import com.evnozo.yuejian.widget.DailyFortuneWidgetProvider
import com.evnozo.yuejian.widget.FortuneCache as FortuneWidgetCache
import com.evnozo.yuejian.widget.QuoteWidgetProvider
import com.evnozo.yuejian.widget.ScoreWidgetProvider
import login.LoginManager

class HomeDayLuckFragment : BaseFragment() {

    private val bindingDelegate = FragmentBindingDelegate(FragmentHomeDayLuckBinding::class.java)

    private val binding by bindingDelegate
    /**
     * Runs the delayed loading-tip and timeout tasks on the main thread; clearLoadingState removes
     * both tasks.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Day currently asked for. isRequestCurrent compares every callback against it, and setTimeStr
     * mirrors it into the arguments.
     */
    private var timeStr: String? = null
    /**
     * Goes up for each new request, on timeout and in onDestroyView; a callback or posted task
     * holding an older id is ignored.
     */
    private var requestSequence: Long = 0L
    private var loadingTipTask: Runnable? = null
    private var timeoutTask: Runnable? = null
    /**
     * Day asked for while the view was missing or the fragment not added; consumed by onLazyLoad
     * or postPendingLoad.
     */
    private var pendingTimeStr: String? = null
    /**
     * Together with loadingSignature, the day and login key of the request now in flight; a
     * non-forced fetch with the same pair returns early so only one subscription runs.
     */
    private var loadingTimeStr: String? = null
    private var loadingSignature: String? = null
    /**
     * Together with errorSignature, set after the login prompt, a cache hit or a successful load,
     * but not after a failure. A non-forced fetch with the same pair is skipped, so only
     * forceRefresh or clearing the pair reloads a resolved day.
     */
    private var errorTimeStr: String? = null
    private var errorSignature: String? = null
    /**
     * Type of the last shown fortune (0, 1 or 2 as handled in showFortune); null after resetViews
     * or before anything is shown.
     */
    private var fortuneType: Int? = null
    /**
     * Content key whose exposure was already reported; stops a second report for the same content.
     */
    private var widgetSignature: String? = null
    private var widgetObserver: ViewExposureTracker? = null
    /**
     * Set by setVisibleState; gates startLoadingMotion and the reload in reloadAfterLogin.
     */
    private var visibleToUser = false
    private var loadInFlight = false
    /**
     * Request id mapped to the elapsedRealtime at which the network request started; an entry is
     * removed when its result is reported.
     */
    private val requestStartTimes = linkedMapOf<Long, Long>()
    /**
     * Ids whose result has already been reported, so a second result for one id is not reported
     * again; cleared in onDestroyView.
     */
    private val reportedRequestIds = linkedSetOf<Long>()

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.fragment_home_day_luck

    override fun bindViews(view: View?) {
        super.bindViews(view)
        // Asks the parent to measure again after this frame, as updateRootLayout does after each
        // state change.
        view?.post { (view.parent as? View)?.requestLayout() }
        applyButtonGradient()
        setupLoadingTipView()
        postPendingLoad()
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // Precedence is a deferred request first, then the last day set, then the day in the
        // arguments.
        val timeStr = pendingTimeStr ?: timeStr ?: arguments?.getString("timeStr")
        this.timeStr = timeStr
        pendingTimeStr = null
        loadFortune(timeStr)
    }

    fun loadFortune(timeStr: String?, forceRefresh: Boolean = false) {
        setTimeStr(timeStr)
        // Without a view the bindings cannot be touched, so the day is kept and the load runs
        // later from onLazyLoad or postPendingLoad.
        if (view == null || !isAdded) {
            pendingTimeStr = timeStr
            return
        }
        pendingTimeStr = null
        fetchFortune(timeStr, forceRefresh)
    }

    override fun onDestroyView() {
        // Advancing the sequence makes callbacks and posted tasks from this view's requests fail
        // isRequestCurrent; clearing both key pairs lets a recreated view load the same day again.
        requestSequence += 1L
        loadingTimeStr = null
        loadingSignature = null
        errorTimeStr = null
        errorSignature = null
        clearLoadingState()
        cancelWidgetObserver()
        clearRequestStarts()
        reportedRequestIds.clear()
        // Released last, because clearLoadingState above still calls stop on this view.
        binding.loadingMotionView.release()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        startLoadingMotion()
    }

    override fun onPause() {
        binding.loadingMotionView.stop()
        super.onPause()
    }

    /**
     * timeStr is set first so the current-request checks compare against this day.
     */
    private fun fetchFortune(timeStr: String?, forceRefresh: Boolean) {
        this.timeStr = timeStr
        val repository = FortuneRepository
        val fortuneScope = repository.scope
        // "guest" when logged out, otherwise "login:<accountId>:<scope version>"; a change of
        // account or scope version makes earlier pairs stop matching.
        val signature = buildLoginKey()
        // For example, calling loadFortune twice with the same day while the first request is
        // pending subscribes only once.
        if (!forceRefresh && timeStr == loadingTimeStr && signature == loadingSignature) {
            return
        }
        if (!forceRefresh && timeStr == errorTimeStr && signature == errorSignature) {
            return
        }
        // The id is taken before the early returns below, so a login prompt or cache hit also
        // invalidates any older request still pending.
        val requestId = nextRequestId()
        loadingTimeStr = null
        loadingSignature = null
        // resetViews also clears the recorded start times, so an older request's result is never
        // reported.
        resetViews()
        if (!LoginUtils.isLogin()) {
            errorTimeStr = timeStr
            errorSignature = signature
            binding.noLoginContainer.isVisible = true
            // The callback reads the fragment's timeStr when it runs, so the day shown at that
            // moment is reloaded.
            binding.btnLogin.setOnClickListener { requireLoginForFragment {
                loadFortune(this@HomeDayLuckFragment.timeStr, forceRefresh = true)
            } }
            updateRootLayout()
            return
        }
        // A cache hit is shown without a network call, an analytics report or a widget update.
        val cached = FortuneCache.getCachedFortune(FortuneType.DAY, timeStr)
        if (cached != null) {
            errorTimeStr = timeStr
            errorSignature = signature
            showFortune(cached.fortune)
            return
        }
        loadingTimeStr = timeStr
        loadingSignature = signature
        recordRequestStart(requestId)
        showLoading2(timeStr, requestId, signature)
        loadInFlight = true
        // bindLifecycle ties the subscription to this fragment's lifecycle.
        repository.observeFortunes(timeStr, FortuneType.DAY.value, fortuneScope)
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<DailyFortuneBean?>() {

                override fun onSuccess(t: DailyFortuneBean?) {
                    // A result is dropped if the day changed, a newer request started, or the
                    // login key changed since this request began.
                    if (!isRequestCurrent(timeStr, requestId, signature)) {
                        return
                    }
                    // A null body counts as a failure; the error pair stays unset, so a later
                    // non-forced load tries again.
                    if (t == null) {
                        reportLoadResult(requestId, FunctionStatus.FAILURE)
                        loadingTimeStr = null
                        loadingSignature = null
                        showErrorForTimeStr(timeStr)
                        return
                    }
                    reportLoadResult(requestId, FunctionStatus.SUCCESS)
                    val entry = FortuneCache.saveFortune(FortuneType.DAY, timeStr, t)
                    // Falls back to the received bean when the cache returns no entry.
                    val fortune = entry?.fortune ?: t
                    // Widgets are written only when this day is today; see updateWidgets.
                    updateWidgets(timeStr, fortune)
                    loadingTimeStr = null
                    loadingSignature = null
                    errorTimeStr = timeStr
                    errorSignature = signature
                    showFortune(fortune)
                }

                override fun onError(apiError: ApiError) {
                    if (!isRequestCurrent(timeStr, requestId, signature)) {
                        return
                    }
                    reportLoadResult(requestId, FunctionStatus.FAILURE)
                    loadingTimeStr = null
                    loadingSignature = null
                    showErrorForTimeStr(timeStr)
                }
            })
    }

    /**
     * For example, request 3 started for day A: it stops being current when the user moves to day
     * B, when a new fetch makes the sequence 4, or when the account changes.
     */
    private fun isRequestCurrent(timeStr: String?, requestId: Long, signature: String): Boolean {
        return timeStr == this.timeStr && requestId == requestSequence && signature == buildLoginKey()
    }

    private fun nextRequestId(): Long {
        requestSequence += 1L
        return requestSequence
    }

    /**
     * Each call site runs resetViews first, so only the containers set here become visible; a type
     * other than 0, 1 or 2 leaves the card with no state shown.
     */
    private fun showFortune(data: DailyFortuneBean) {
        clearLoadingState()
        fortuneType = data.type
        when (data.type) {
            0 -> {
                showContent()
                binding.tvTitle.text = data.fortune?.title
                binding.tvContent.text = data.fortune?.content
                binding.tvContent.isSingleLine = false
                showScores(data.scores)
                bindWidgetUpdate(data)
                // In audit mode the card has no click to the detail screen.
                if (!PreferenceUtils.getBoolean("key_audit_mode", false)) {
                    // 点击查看详情
                    binding.rootView.setOnClickListener {
                        // Only opens the detail screen while content is showing; passes the day
                        // held when the click happens.
                        if (binding.groupContent.isVisible) {
                            FortuneDetailActivity.launch(
                                context, timeStr
                            )
                        }
                    }
                }
            }

            1 -> {
                // In audit mode type 1 shows its full content; otherwise the text is emptied to
                // three blank lines under invalidProView.
                if (PreferenceUtils.getBoolean("key_audit_mode", false)) {
                    binding.tvContent.text = data.fortune?.content
                    binding.tvContent.isSingleLine = false
                } else {
                    binding.invalidProView.isVisible = true
                    binding.tvContent.text = ""
                    binding.tvContent.setLines(3)
                    // 点击去开通高级会员
                    binding.btGoPro.setOnClickListener {
                        VipActivity.start(
                            requireContext(), VipEntryScene.DAILY_ASTROLOGY
                        )
                        // After the membership screen, the user center is fetched again and the
                        // day is force-reloaded only if the membership plan check passes.
                        VipActivity.setCallback {
                            LoginManager.fetchUserCenter(this, {
                                if (UserInfoEditor.isStatusBetween1And4(it.privilege?.membershipPlan)) {
                                    loadFortune(timeStr, true)
                                }
                            })
                        }
                    }
                }
                // Both branches of type 1 show the title and scores, but neither sets up exposure
                // tracking or the detail click.
                showContent()
                binding.tvTitle.text = data.fortune?.title
                showScores(data.scores)
            }

            2 -> {
                // Type 2 shows only the add-info prompt: no title, content, scores or exposure
                // tracking.
                binding.noCaldelioInfoContainer.isVisible = true
                binding.btnAdd.setOnClickListener {
                    CaldelioInfoEditActivity.launch(context)
                }
            }
        }
        updateRootLayout()
    }

    private fun showContent() {
        binding.groupContent.isVisible = true
        // Stops any running alpha animation and restores full opacity so the content is not left
        // faded.
        binding.rootView.animate().cancel()
        binding.rootView.alpha = 1f
    }

    /**
     * Hides every state container, drops the card click, the exposure tracker and the recorded
     * start times, and forgets the shown type.
     */
    fun resetViews() {
        clearLoadingState()
        cancelWidgetObserver()
        clearRequestStarts()
        binding.rootView.animate().cancel()
        binding.rootView.alpha = 1f
        binding.rootView.setOnClickListener(null)
        fortuneType = null
        binding.groupContent.isVisible = false
        binding.noCaldelioInfoContainer.isVisible = false
        binding.noLoginContainer.isVisible = false
        binding.loadingTimeoutContainer.isVisible = false
        binding.loadingErrorContainer.isVisible = false
        binding.invalidProView.isVisible = false
        binding.tvTimeoutFeedback.isVisible = false
    }

    /**
     * 展示loading状态
     */
    private fun showLoading2(timeStr: String?, requestId: Long, signature: String) {
        // The loading view is made visible before startLoadingMotion, which does nothing while it
        // is hidden.
        binding.tvLoadingView.isVisible = true
        startLoadingMotion()
        binding.loadingTipView.isVisible = false
        binding.loadingTipView.stopLoading()
        updateRootLayout()
        // The rotating tip appears after 6 s, and only if the same request is still current.
        val loadingTipTask = Runnable {
            if (!isRequestCurrent(timeStr, requestId, signature)) {
                return@Runnable
            }
            binding.loadingTipView.isVisible = true
            binding.loadingTipView.startLoading()
        }
        mainHandler.postDelayed(loadingTipTask, 6_000L)
        this.loadingTipTask = loadingTipTask

        // After 60 s a still-current request is turned into the timeout state.
        val timeoutTask = Runnable {
            if (!isRequestCurrent(timeStr, requestId, signature)) {
                return@Runnable
            }
            onTimeout(timeStr)
        }
        mainHandler.postDelayed(timeoutTask, 60_000L)
        this.timeoutTask = timeoutTask
    }

    private fun clearLoadingState() {
        // Both tasks are removed before the references are dropped, so neither can fire after
        // loading ends.
        loadingTipTask?.let(mainHandler::removeCallbacks)
        timeoutTask?.let(mainHandler::removeCallbacks)
        loadingTipTask = null
        timeoutTask = null
        binding.loadingMotionView.stop()
        binding.loadingTipView.stopLoading()
        binding.loadingTipView.isVisible = false
        // 收起整段 loading，避免再残留占位高度。
        binding.tvLoadingView.isVisible = false
    }

    private fun showScores(scores: ScoresBean?) {
        // A missing score shows as "0".
        binding.tvComprehensiveScoreValue.text = (scores?.score ?: 0).toString()
        binding.tvComprehensiveScoreKey.text = scores?.name
        val items = scores?.dimensionScores
        val progressBars = listOf(
            binding.progressLove, binding.progressCareer, binding.progressWealth, binding.progressLessons
        )
        val titleViews = listOf(
            binding.tvLoveTitle, binding.tvCareerTitle, binding.tvWealthTitle, binding.tvLessonsTitle
        )
        if (items != null) {
            // Fills the four bars in a fixed order from the first four dimension items. With six
            // items the last two are ignored; with two items bars three and four keep their
            // earlier values.
            items.take(progressBars.size).forEachIndexed { index, item ->
                val score = item.score ?: 0
                progressBars[index].apply {
                    setProgress(score)
                    setScoreColor(score)
                    setLabelText(score.toString())
                }
                titleViews[index].text = item.name
            }
        }
    }

    private fun showErrorForTimeStr(timeStr: String?) {
        showErrorView(timeStr)
    }

    private fun showErrorView(timeStr: String?) {
        clearLoadingState()
        binding.loadingErrorContainer.isVisible = true
        binding.tvRetry.paintFlags = binding.tvRetry.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // forceRefresh lets the retry bypass both early-return checks in fetchFortune.
        binding.tvRetry.setOnClickListener { loadFortune(timeStr, forceRefresh = true) }
        updateRootLayout()
    }

    /**
     * The feedback link can be clicked once per timeout; the next timeout enables and underlines
     * it again.
     */
    private fun showTimeout(title: String, subtitle: String, timeStr: String?) {
        clearLoadingState()
        binding.loadingTimeoutContainer.isVisible = true
        binding.tvTimeoutTitle.text = title
        binding.tvTimeoutSubtitle.text = subtitle
        binding.tvTimeoutRetry.text = "重新加载"
        binding.tvTimeoutRetry.setOnClickListener { loadFortune(timeStr, forceRefresh = true) }
        binding.tvTimeoutFeedback.isVisible = true
        binding.tvTimeoutFeedback.isEnabled = true
        binding.tvTimeoutFeedback.text = "告诉月见这次太慢了"
        binding.tvTimeoutFeedback.paintFlags = binding.tvTimeoutFeedback.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
        binding.tvTimeoutFeedback.setOnClickListener {
            MainTabAnalytics.trackFeedbackClick()
            binding.tvTimeoutFeedback.text = "已收到，会记录这次加载"
            // Clears only the underline bit from the paint flags.
            binding.tvTimeoutFeedback.paintFlags = binding.tvTimeoutFeedback.paintFlags and android.graphics.Paint.UNDERLINE_TEXT_FLAG.inv()
            binding.tvTimeoutFeedback.isEnabled = false
        }
        updateRootLayout()
    }

    private fun setupLoadingTipView() {
        binding.loadingTipView.apply {
            // Tips show with no icon, over several lines, in random order, using the 7 000 ms
            // loading duration.
            setIconResource(null)
            setSingleLine(false)
            setTextOrder(TextOrder.RANDOM)
            setLoadingDuration(7_000L)
            setLoadingTexts(buildTipTexts())
        }
    }

    private fun buildTipTexts(): List<String> {
        // Each string from the array gets the "小知识：" prefix.
        return resources.getStringArray(R.array.home_day_luck_loading_tips)
            .mapIndexed { index, text -> "小知识：$text" }
    }

    private fun applyButtonGradient() {
        binding.btnAdd.applyLinearGradient(
            startColor = ResourceUtils.getColor(context, R.color.colorE758B6),
            endColor = ResourceUtils.getColor(context, R.color.color8639EA),
            angleDegrees = 90f
        )
    }

    // Runs a load that was requested before the view existed.
    private fun postPendingLoad() {
        // Posted on rootView so it runs after this binding pass; the day is cleared before
        // loadFortune so it is not loaded twice.
        binding.rootView.post {
            val pending = pendingTimeStr
            if (pending != null) {
                pendingTimeStr = null
                loadFortune(pending)
            }
        }
    }

    private fun onTimeout(timeStr: String?) {
        // The task only runs for the current request, so requestSequence is that request's id;
        // advancing it afterwards discards a late response. The error pair is left as is, so a
        // non-forced load can retry.
        reportLoadResult(requestSequence, FunctionStatus.TIMEOUT)
        requestSequence += 1L
        loadingTimeStr = null
        loadingSignature = null
        showTimeout(
            title = "这次有点久了",
            subtitle = "比平时慢了不少，要不重试看看",
            timeStr = timeStr,
        )
    }

    /**
     * The flag is stored even without a view so that later starts of the motion respect it.
     */
    fun setVisibleState(visible: Boolean) {
        visibleToUser = visible
        if (view == null) {
            return
        }
        if (!visible) {
            binding.loadingMotionView.stop()
        } else {
            startLoadingMotion()
        }
    }

    private fun updateRootLayout() {
        binding.rootView.post { (binding.rootView.parent as? View)?.requestLayout() }
    }

    private fun recordRequestStart(requestId: Long) {
        reportedRequestIds.remove(requestId)
        // Clears any reported mark for this id before storing its start time.
        requestStartTimes[requestId] = SystemClock.elapsedRealtime()
    }

    private fun reportLoadResult(requestId: Long, status: FunctionStatus) {
        // Reports only if a start time is still recorded and the id was not reported before. For
        // example, started at 10 000 ms and finished at 12 500 ms gives a duration of 2 500 ms.
        val startedAt = requestStartTimes.remove(requestId) ?: return
        if (!reportedRequestIds.add(requestId)) {
            return
        }
        val elapsedMs = SystemClock.elapsedRealtime() - startedAt
        MainTabAnalytics.trackFunctionCall(
            status = status, duration = elapsedMs
        )
    }

    private fun clearRequestStarts() {
        requestStartTimes.clear()
    }

    private fun startLoadingMotion() {
        // Needs the fragment shown to the user, resumed and loading; onResume, setVisibleState and
        // showLoading2 all call this, so whichever call first meets all three starts the motion.
        if (!visibleToUser || !isResumed || !binding.tvLoadingView.isVisible) {
            return
        }
        binding.loadingMotionView.start()
        binding.loadingMotionView.resume()
    }

    private fun bindWidgetUpdate(data: DailyFortuneBean) {
        // A tracker is started only when the content key differs from the one already reported.
        val signature = buildCacheKey(data)
        if (widgetSignature == signature) {
            return
        }
        cancelWidgetObserver()
        val fragment = this
        widgetObserver = ViewExposureTracker(
            targetView = binding.rootView,
            lifecycleOwner = viewLifecycleOwner,
        ) {
            // Reports at most once per content key, and only while content is showing when the
            // view counts as exposed.
            if (fragment.widgetSignature == signature || !binding.groupContent.isVisible) {
                return@ViewExposureTracker
            }
            fragment.widgetSignature = signature
            MainTabAnalytics.trackFortuneExposure()
        }.also { it.startTracking() }
    }

    private fun cancelWidgetObserver() {
        widgetObserver?.stopTracking()
        widgetObserver = null
    }

    private fun buildCacheKey(data: DailyFortuneBean): String {
        // For example, a total named "A" with score 80 and items ("love", 70) and ("career", no
        // score) gives "A:80:love:70,career:0".
        val scoreKey = data.scores?.let { scores ->
            val childScores = scores.dimensionScores.orEmpty().joinToString(",") { item ->
                "${item.name.orEmpty()}:${item.score ?: 0}"
            }
            "${scores.name.orEmpty()}:${scores.score ?: 0}:$childScores"
        }
        // Joined with "|", so a change in day, login, user, title, content or any score gives a
        // new key.
        return listOf(
            timeStr.orEmpty(),
            buildLoginKey(),
            data.user?.userId.orEmpty(),
            data.fortune?.title.orEmpty(),
            data.fortune?.content.orEmpty(),
            scoreKey.orEmpty(),
        ).joinToString("|")
    }

    private fun updateWidgets(timeStr: String?, fortune: DailyFortuneBean) {
        // Reduces the "yyyy-MM-dd HH:mm:ss" day to "yyyy-MM-dd"; a parse failure yields null.
        val fortuneDate = runCatching {
            DateFormatUtils.formatDate(
                DateFormatUtils.parseDate(timeStr, "yyyy-MM-dd HH:mm:ss"),
                "yyyy-MM-dd",
            )
        }.getOrNull()
        if (fortuneDate != DateFormatUtils.todayText("yyyy-MM-dd")) {
            return
        }
        val ctx = context ?: return
        // The fortune is saved to the widget cache before the three widget kinds are refreshed to
        // read it.
        FortuneWidgetCache.save(ctx, fortune)
        DailyFortuneWidgetProvider.refreshAllWidgets(ctx)
        QuoteWidgetProvider.refreshAll(ctx)
        ScoreWidgetProvider.refreshAll(ctx)
    }

    private fun buildLoginKey(): String {
        if (!LoginUtils.isLogin()) {
            return "guest"
        }
        val accountId = LoginUtils.accountId.orEmpty()
        val version = FortuneRepository.scope.version
        return "login:$accountId:$version"
    }

    fun updateTimeStr(timeStr: String?) {
        // Only records the day; it does not start a load.
        setTimeStr(timeStr)
    }

    fun setTimeStr(timeStr: String?) {
        // Moving to another day clears loadInFlight, which makes loadPendingFortune do nothing
        // until a new request starts.
        if (this.timeStr != timeStr) {
            loadInFlight = false
        }
        this.timeStr = timeStr
        // Writes into existing arguments; new arguments are created only while the fragment is not
        // added.
        arguments?.let {
            it.putString("timeStr", timeStr)
        } ?: run {
            if (!isAdded) {
                arguments = bundleOf("timeStr" to timeStr)
            }
        }
    }

    fun reloadAfterLogin() {
        // Reloads only a future day whose last shown type was 1. Both key pairs are cleared even
        // when hidden, so a later non-forced load fetches it again.
        if (isFutureDate(timeStr) && fortuneType == 1) {
            errorTimeStr = null
            errorSignature = null
            fortuneType = null
            if (visibleToUser) {
                loadFortune(timeStr, forceRefresh = true)
            }
        }
    }

    fun loadPendingFortune() {
        // loadInFlight is set when a request starts and is cleared only when setTimeStr changes
        // the day. This reloads only when no content type was shown or the caldelio-info prompt
        // (type 2) is up.
        if (loadInFlight && (fortuneType == null || fortuneType == 2)) {
            loadFortune(timeStr ?: arguments?.getString("timeStr"), forceRefresh = true)
        }
    }

    /**
     * The "yyyy-MM-dd" strings have fixed width, so string comparison orders them by date; an
     * unparsable day counts as not in the future.
     */
    private fun isFutureDate(timeStr: String?): Boolean {
        val fortuneDate = runCatching {
            DateFormatUtils.formatDate(
                DateFormatUtils.parseDate(timeStr, "yyyy-MM-dd HH:mm:ss"),
                "yyyy-MM-dd",
            )
        }.getOrNull() ?: return false
        return fortuneDate > DateFormatUtils.todayText("yyyy-MM-dd")!!
    }
}
