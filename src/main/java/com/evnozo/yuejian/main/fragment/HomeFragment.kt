/*
 * Drives the home tab, which combines the base list screen (presenter plus HomeAdapter) with a
 * horizontal date strip, a moon-phase icon, a background-music toggle and several entry points to
 * other screens, most of them gated by a login check and then a birth-info check. Date items flow
 * from buildTimeItem into timeItems and on into the strip adapter. The strip's selected index is
 * mirrored into the list adapter's viewPager and into updateMoonPhase. List scroll callbacks drive
 * header snapping, header fade and the top fading edge, and they share tempRect and the
 * autoScrolling flag. A main-thread timer reloads the list and the dates when the day changes;
 * onPause cancels it, onResume compares dates and rearms it, and onDestroyView releases trackers,
 * animators and observers.
 */
package com.evnozo.yuejian.main.fragment

import org.joda.time.LocalDate
import adapter.HomeAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiCallback
import api.ApiError
import app.core.MoonPhaseIcons
import app.core.ProfileType
import app.list.BaseListFragment
import listener.ButtonClickCallback
import com.gyf.immersionbar.ImmersionBar
import com.solrato.renrolor.moon.MoonPhaseActivity
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.R
import com.evnozo.yuejian.analytics.MainTabAnalytics
import com.evnozo.yuejian.caldelio.CaldelioInfoDetailActivity
import com.evnozo.yuejian.caldelio.CaldelioInfoEditActivity
import com.evnozo.yuejian.bean.HomeFragmentBean
import com.evnozo.yuejian.bean.ItemSoulmatesBean
import com.evnozo.yuejian.bean.ItemTimeBean
import com.evnozo.yuejian.bean.ReportProductSummaryBean
import com.evnozo.yuejian.consult.activity.ConsultActivity
import com.evnozo.yuejian.consult.continuity.ActiveConsultContinuityChangedEvent
import com.evnozo.yuejian.databinding.FragmentHomeBinding
import com.evnozo.yuejian.home.scene.SceneListActivity
import com.evnozo.yuejian.insight.activity.ReportSellActivity
import com.evnozo.yuejian.main.activity.MainActivity
import com.evnozo.yuejian.portrait.activity.PortraitActivity
import com.evnozo.yuejian.portrait.activity.SelectSexActivity
import com.evnozo.yuejian.relationship.activity.RelationshipAlleriaEntryActivity
import com.evnozo.yuejian.utils.EdgeFadeRecyclerView
import com.evnozo.yuejian.utils.MusicService
import com.evnozo.yuejian.utils.requireLoginForFragment
import app.common.util.DateFormatUtils
import app.common.util.PreferenceUtils
import app.common.util.ToastUtils
import app.common.util.ViewPaddingUtils
import app.consult.continuity.ConsultContinuityStore
import dialog.CommonDialog
import event.DiaryUpdateEvent
import app.camera.ViewExposureTracker
import homeui.HeaderScrollHelper
import app.renrolor.MoonCalculator
import app.renrolor.YearMonthDay
import app.auth.NetworkServiceInitializer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.home.HomeListPresenter
import report.ReportEntryAction
import report.ReportEntryResolver
import rx.CallAdapterHelper
import app.insight.DateStripAdapter
import analytics.ConsultHistoryTracker
import analytics.PredestinationTracker
import app.repository.UserCenterRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class HomeFragment : BaseListFragment<HomeFragmentBean, HomeListPresenter, HomeAdapter>() {
    // 当前日期，用于检测跨天
    private var currentDate: LocalDate = LocalDate.now()
    /**
     * Bound to the main looper, so the day-change Runnable runs on the UI thread where it touches
     * views and adapters.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Holds the one pending day-change Runnable, so cancelDayChangeTimer can remove it before a
     * new one is posted.
     */
    private var dayChangeRunnable: Runnable? = null

    /**
     * Set by smoothScrollToTop when it starts a programmatic scroll, so the next IDLE state is
     * skipped instead of snapping a second time. A user drag clears it.
     */
    private var autoScrolling = false
    /**
     * Holds the conversation ids already reported by trackExposure, so each id is reported at most
     * once per fragment instance.
     */
    private val exposedAlleriaIds = linkedSetOf<String>()
    private var alleriaExposureTracker: ViewExposureTracker? = null
    /**
     * Holds the view currently watched by alleriaExposureTracker.
     * clearRelationshipAlleriaEntryExposure compares against it by identity.
     */
    private var alleriaEntryView: View? = null
    // 合盘入口是否已上报曝光
    private var alleriaEntryExposed = false
    // 首页 Tab 首次可见是否已上报
    private var homeTabTracked = false

    override fun usesEventDispatcher(): Boolean {
        return true
    }

    /**
     * The cast holds because createAdapter always returns a HomeAdapter.
     */
    private val mAdapter: HomeAdapter get() = adapter as HomeAdapter

    val mBinding: FragmentHomeBinding by FragmentBindingDelegate(
        FragmentHomeBinding::class.java
    )

    // 音乐图标旋转动画
    private var musicAnimator: ObjectAnimator? = null
    private var musicLifecycleObserver: LifecycleEventObserver? = null

    override fun createPresenter(): HomeListPresenter {
        return HomeListPresenter(this)
    }

    override fun createAdapter(): HomeAdapter {
        val adapter = HomeAdapter(this)
        // Child clicks are dispatched by view id. position is the adapter position, used only to
        // read that row's data.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.btHeal -> (getBaseActivity() as? MainActivity)?.updateBadge(2)
                R.id.btSceneMore -> SceneListActivity.start(getBaseActivity())
                R.id.headerContainer -> {
                    // getOrNull makes a stale or out-of-range position yield null, so the click
                    // does nothing instead of throwing.
                    val entry = mAdapter.data.getOrNull(position)?.activeConsultEntry
                    if (entry != null) {
                        ConsultHistoryTracker.trackHomeEntryClick()
                        ConsultActivity.start(
                            requireContext(),
                            entry.conversationId,
                            entry.chatRoomType,
                            entry.remainingMillis,
                            entry.useTimeMinutes
                        )
                    }
                }

                R.id.ivActiveConsultClose -> {
                    val entry = mAdapter.data.getOrNull(position)?.activeConsultEntry
                    if (entry != null) {
                        // The stored snapshot is removed first, then the presenter is told, then
                        // the adapter row is cleared, so the entry does not come back from the
                        // store on the next load.
                        ConsultContinuityStore.removeSnapshot(entry.conversationId)
                        presenter?.clearActiveConsult(entry.conversationId)
                        clearActiveConsultEntry()
                    }
                }

                R.id.ivConsultationEntrance -> (getBaseActivity() as? MainActivity)?.updateBadge(2)
                R.id.rootDiaryEntry -> {
                    // The prompt's title resource is resolved to text. Without a prompt, null is
                    // passed to the composer.
                    val prompt = mAdapter.data.getOrNull(position)?.diaryPrompt?.let { getString(it.title) }
                    (getBaseActivity() as? MainActivity)?.openDiaryComposer(prompt)
                }
            }
        }
        // Tab indexes 0 and 1 both open the detail screen with that index. 2 opens the moon phase
        // screen, 3 the relationship entry and 4 the soulmate flow. Any other index is ignored.
        adapter.onTabClickListener = { index ->
            when (index) {
                0 -> openCaldelioDetail(0)
                1 -> openCaldelioDetail(1)
                2 -> MoonPhaseActivity.start(requireActivity())
                3 -> openRelationshipAlleria()
                4 -> openDorvovex()
            }
        }
        // The adapter reports binds and recycles through these callbacks, which feed the once-only
        // exposure tracking below.
        adapter.onConsultEntryListener = { entry -> trackExposure(entry.conversationId) }
        adapter.onDiscoveryBoundListener = { trackRelationshipAlleriaEntryExposure(it) }
        adapter.onRecycledListener = { clearRelationshipAlleriaEntryExposure(it) }
        return adapter
    }

    // 不使用分割线
    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // An empty decoration replaces the base class one, so rows are drawn with no divider.
        return object : RecyclerView.ItemDecoration() {}
    }

    /**
     * Rebuilds the date strip. The initial call from initView passes false; reloads after login or
     * a day change pass true so the pager also scrolls to today.
     */
    fun loadTimeList(isScrollToday: Boolean = false) {
        mBinding.timeRecyclerView.adapter = getTimeAdapter()
        val todayMillis = DateFormatUtils.getCurrentDateMillisecond()
        val sequence = DateStripAdapter.windowOffsets

        // Each window offset becomes a day shift from todayMillis. For example, an offset of -1
        // gives yesterday's item.
        val dataList: List<ItemTimeBean> = sequence.map { position ->
            val (day, weekText, fullDate) = buildTimeItem(todayMillis, position.toInt())
            ItemTimeBean(fullDate, day, weekText)
        }

        // 设置月亮数据源
        DateStripAdapter.replaceWindow(timeItems, dataList)

        // Index 2 is the default selection, and the same index is used for viewPager below, so
        // strip and pager start on the same entry.
        getTimeAdapter().selectedPosition = 2
        // The adapter receives a copy, so later changes to its data do not alter timeItems.
        getTimeAdapter().setNewInstance(ArrayList(timeItems))

        // 更新今天的月相，并让 HomeAdapter 滚动到今天
        val fullDateStr = timeItems.getOrNull(2)?.fullDateStr
        if (fullDateStr != null) {
            // fullDateStr has the form "yyyy-MM-dd HH:mm:ss". substringBefore(' ') keeps only the
            // date part. If parsing yields null, the moon icon is left unchanged.
            YearMonthDay.parse(fullDateStr.substringBefore(' '))?.let { updateMoonPhase(it) }
        }
        mAdapter.releaseResources()

        // false jumps to the page without animation.
        mAdapter.viewPager?.setCurrentItem(2, false)

        if (isScrollToday) {
            mAdapter.scrollToToday(true)
        }
    }

    fun updateMoonPhase(date: YearMonthDay) {
        // The icon is chosen from the day's phase together with the moon angle at that day's
        // epochMillis.
        val moonDay = MoonCalculator.getDayInfo(date)
        mBinding.ivMoonPhase.setBackgroundResource(
            MoonPhaseIcons.moonPhaseIconRes(moonDay.phase, MoonCalculator.moonPhaseAngle(moonDay.epochMillis))
        )
    }

    fun selectTimeItem(position: Int) {
        val timeAdapter = getTimeAdapter()
        // A full refresh redraws every item, so the previously selected one loses its highlight.
        timeAdapter.selectedPosition = position
        timeAdapter.notifyDataSetChanged()
    }

    fun onReportCardClick(card: ReportProductSummaryBean) {
        // The action depends on the product id and the login state. INVALID shows a toast,
        // INTRODUCTION opens the sell page with this card preloaded, LOGIN starts login, and any
        // other action does nothing.
        val type = ReportEntryResolver.resolve(
            card.reportProductId,
            LoginUtils.isLogin()
        )
        when (type) {
            ReportEntryAction.INVALID -> ToastUtils.showToast("报告信息不完整，请稍后重试")
            ReportEntryAction.INTRODUCTION -> {
                ReportSellActivity.launch(
                    requireContext(),
                    card.reportProductId,
                    preloadData = card
                )
            }

            ReportEntryAction.LOGIN -> {
                // The empty block means nothing runs once login succeeds; the user has to tap the
                // card again.
                requireLoginForFragment(false) {}
            }

            else -> {}
        }
    }

    /**
     * Left empty, so load errors reported by the base list are not shown by this fragment.
     */
    override fun showError(apiError: ApiError?) {
    }

    override fun isLoadMoreEnabled(): Boolean {
        // The home list is loaded as one page, so paging at the bottom is turned off.
        return false
    }

    fun openCaldelioDetail(index: Int) {
        requireLoginForFragment {
            // After login, the birth-info check decides the target. Complete info opens the detail
            // screen on tab index; incomplete info shows the fill-in dialog.
            UserCenterRepository.getInstance().checkBirthInfo(this, { complete ->
                if (complete) {
                    CaldelioInfoDetailActivity.launch(
                        requireContext(),
                        ProfileType.User.type,
                        LoginUtils.accountId,
                        index,
                        referrerPage = "home_page"
                    )
                } else {
                    showBirthInfoDialog()
                }
            }, true)
        }
    }

    private fun openRelationshipAlleria() {
        // The click is tracked before the login check, so it is counted even when the user is not
        // logged in.
        PredestinationTracker.trackHomeEntryClick()
        requireLoginForFragment {
            UserCenterRepository.getInstance().fetchUserCenter(this, { userCenter ->
                if (UserCenterRepository.getInstance().hasBirthInfo(userCenter)) {
                    RelationshipAlleriaEntryActivity.launch(requireContext(), userCenter.user?.planetSign)
                } else {
                    showBirthInfoDialog()
                }
            }, true)
        }
    }

    private fun openDorvovex() {
        requireLoginForFragment {
            UserCenterRepository.getInstance().checkBirthInfo(this, { complete ->
                if (!complete) {
                    showBirthInfoDialog()
                } else {
                    // The request is bound to this fragment's lifecycle through
                    // CallAdapterHelper.bindLifecycle.
                    NetworkServiceInitializer.getApiService().getSoulmates()
                        .compose(CallAdapterHelper.bindLifecycle(this))
                        .subscribe(object : ApiCallback<ArrayList<ItemSoulmatesBean>>() {
                            override fun onFailure(error: ApiError?) {
                                ToastUtils.showToast(error?.message)
                            }

                            override fun onSuccess(data: ArrayList<ItemSoulmatesBean>?) {
                                // Only the first item's mateStatus is read. A null list, an empty
                                // list and a null status all lead to SelectSexActivity.
                                val mateStatus = data?.firstOrNull()?.mateStatus
                                when {
                                    mateStatus == null -> SelectSexActivity.launch(this@HomeFragment.context)
                                    // Status 1 and status 4 only show a toast; every other
                                    // non-null status opens PortraitActivity.
                                    mateStatus == 1 -> ToastUtils.showToast("灵魂伴侣描述信息生成中,请稍后重试")
                                    mateStatus == 4 -> ToastUtils.showToast("灵魂伴侣照片生成中,请稍后重试")
                                    else -> PortraitActivity.start(this@HomeFragment.requireContext(), 0)
                                }
                            }
                        })
                }
            }, true)
        }
    }

    // 提示用户先完善出生信息
    private fun showBirthInfoDialog() {
        // Built on childFragmentManager, so the dialog belongs to this fragment. Confirm opens the
        // birth-info edit screen; cancel only closes the dialog.
        CommonDialog.Builder(childFragmentManager)
            .setTitle(getString(R.string.text_common_dialog_title))
            .setContent(getString(R.string.text_common_dialog_title_des))
            .setCancelText(getString(R.string.text_common_cancel))
            .setConfirmText(getString(R.string.text_common_confirm_fill_in))
            .setOnButtonClickListener(object : ButtonClickCallback() {
                override fun onBtnClick() {
                    CaldelioInfoEditActivity.launch(requireContext())
                }
            })
            .show()
    }

    /**
     * 会话连续性变化时，重新加载进行中的会话入口
     */
    fun loadActiveConsultEntry(currentConsultId: String?) {
        // The id only gates the request: a null or blank id skips loading, and the presenter
        // fetches the active consult by itself.
        if (currentConsultId.isNullOrBlank()) return
        presenter?.requestActiveConsult { bean ->
            mAdapter.updateActiveConsult(bean)
        }
    }

    fun trackExposure(alleriaId: String?) {
        val id = alleriaId?.takeIf { it.isNotBlank() } ?: return
        // add returns false for an id already in the set, so repeated binds of the same entry
        // report only once.
        if (!exposedAlleriaIds.add(id)) return
        ConsultHistoryTracker.trackHomeEntryView()
    }

    private fun trackRelationshipAlleriaEntryExposure(view: View) {
        // Once the entry has been reported, later binds start no tracker. Otherwise the previous
        // tracker is stopped, so at most one view is watched at a time.
        if (alleriaEntryExposed) return
        alleriaExposureTracker?.stopTracking()
        alleriaEntryView = view
        val tracker = ViewExposureTracker(view, viewLifecycleOwner) {
            // The callback checks the flag again, so a tracker firing more than once still reports
            // a single view event.
            if (!alleriaEntryExposed) {
                alleriaEntryExposed = true
                PredestinationTracker.trackHomeEntryView()
            }
        }
        tracker.startTracking()
        alleriaExposureTracker = tracker
    }

    fun clearRelationshipAlleriaEntryExposure(view: View) {
        // Only the recycling of the watched view stops tracking; other recycled rows are ignored.
        // alleriaEntryExposed stays set, so tracking never restarts after a report.
        if (alleriaEntryView !== view) return
        alleriaExposureTracker?.stopTracking()
        alleriaExposureTracker = null
        alleriaEntryView = null
    }

    override fun onRetry() {
        // The diary entry is reset only when the presenter holds no data, before the base retry
        // reloads.
        if (presenter?.data?.isEmpty() == true) presenter?.resetDiaryEntry()
        super.onRetry()
    }

    private var pendingExposureTracker: ViewExposureTracker? = null

    fun refreshAfterLogin() {
        // Unlike reloadData, this path does not show the refresh indicator.
        reloadFirstPage()
        loadTimeList(true)
    }

    fun refreshAllData() {
        reloadData()
    }

    /**
     * 重新加载 列表数据 和 日期月历
     */
    private fun reloadData() {
        // The indicator is shown before the list reload, and the date strip is rebuilt in the same
        // pass.
        setRefreshing(true)
        reloadFirstPage()
        loadTimeList(true)
    }

    fun refreshActiveConsult() {
        mAdapter.refreshPagerDates()
    }

    fun refreshAlleriaEntry() {
        mAdapter.notifyDataSetChanged()
    }

    fun clearActiveConsultEntry() {
        mAdapter.updateActiveConsult(null)
    }

    // === 跨过12点刷新 ===
    private fun scheduleMidnightRefresh() {
        // Any pending run is cancelled first, so only one midnight Runnable is ever queued.
        cancelDayChangeTimer()
        val now = Calendar.getInstance()
        // Next day at 00:00:00.000, computed in the device's default time zone.
        val midnight = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // For example, a call at 23:30:00.000 gives a delay of 1,800,000 ms.
        val delay = midnight.timeInMillis - now.timeInMillis

        // When it fires, currentDate is updated before the reload, and then the next midnight is
        // scheduled, which chains the timer day after day.
        dayChangeRunnable = Runnable {
            // 当天零点刚好 刷新全部数据和月历
            currentDate = LocalDate.now()
            reloadData()
            // 下一次 继续定时
            scheduleMidnightRefresh()
        }.also { mainHandler.postDelayed(it, delay) }
    }

    private fun cancelDayChangeTimer() {
        // removeCallbacks drops the posted Runnable if it has not run yet. The field is then
        // nulled so a cancel twice in a row is harmless.
        dayChangeRunnable?.let { mainHandler.removeCallbacks(it) }
        dayChangeRunnable = null
    }

    override fun onCreateLayout(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_home
    }


    override fun initView(contentView: View?) {
        super.initView(contentView)
        // 恢复窗口背景（主题是透明背景）
        val ta = requireContext().obtainStyledAttributes(
            R.style.AppTheme_Transparent,
            intArrayOf(android.R.attr.windowBackground)
        )
        contentView?.background = ta.getDrawable(0)
        ta.recycle()
        val binding = mBinding
        // 设置状态栏的垫块
        ViewPaddingUtils.setPadding(
            binding.spacer,
            0,
            ImmersionBar.getStatusBarHeight(this),
            0,
            0
        )

        val mainActivity = getBaseActivity() as? MainActivity
        if (mainActivity != null) {
            // === 背景音乐开关初始化 ===
            var isOpen: Boolean = PreferenceUtils.getBoolean("is_bgm_open", true)
            mainActivity.auditMode = isOpen

            binding.ivMusic.setBackgroundResource(if (mainActivity.auditMode) R.drawable.mp_btn_music_bgm_on else R.drawable.mp_btn_music_bgm_off)
            // The rotation is started only when music is on. When music starts off, musicAnimator
            // stays null until the first toggle on.
            if (mainActivity.auditMode) startMusicRotation()

            // === 按钮点击切换 ===
            binding.ivMusic.setOnClickListener(View.OnClickListener { _ ->
                // 点击切换背景音乐
                if (mainActivity.auditMode) {
                    // --- 关闭音乐 ---
                    val intent = Intent(getBaseActivity(), MusicService::class.java)
                    intent.action = "PAUSE_MUSIC"
                    requireActivity().startService(intent)

                    binding.ivMusic.setBackgroundResource(R.drawable.mp_btn_music_bgm_off)

                    // pause keeps the current angle, so a later resume continues from the same
                    // position.
                    musicAnimator?.pause()

                    // 存入sp -- 音乐关闭
                    PreferenceUtils.putBoolean(
                        "is_bgm_open",
                        false
                    )
                } else {
                    // --- 开启音乐 ---
                    val intent = Intent(getBaseActivity(), MusicService::class.java)
                    intent.action = "RESUME_MUSIC"
                    requireActivity().startService(intent)

                    binding.ivMusic.setBackgroundResource(R.drawable.mp_btn_music_bgm_on)

                    // 如果动画对象还没创建，就创建并开始
                    if (musicAnimator == null) {
                        startMusicRotation()
                    } else {
                        musicAnimator?.resume()
                    }

                    // 存入sp -- 音乐开启
                    PreferenceUtils.putBoolean(
                        "is_bgm_open",
                        true
                    )
                }
                // The flip comes after both branches, so each branch acts on the old state.
                mainActivity.auditMode = !mainActivity.auditMode

            })
        }

        // The date strip is built before the RecyclerView setup. Its moon update is then
        // overridden by the today call below.
        loadTimeList()
        initRecyclerView()


        updateMoonPhase(YearMonthDay.today())

        // 监听生命周期,暂停和开启
        musicLifecycleObserver = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event.name == "ON_RESUME") {
                    // 从sp判断 是否开启音乐
                    if (PreferenceUtils.getBoolean(
                            "is_bgm_open",
                            true
                        )
                    ) musicAnimator?.resume()
                    mAdapter.setAnimatorsPaused(true)
                } else if (event.name == "ON_PAUSE") {
                    musicAnimator?.pause()
                    mAdapter.setAnimatorsPaused(false)
                }
            }
        }.also { lifecycle.addObserver(it) }

        // 应用配置就绪后刷新列表
        (context as? MainActivity)?.onAppConfigReady = { it ->
            mAdapter.savedPosition = it.isCheck
            presenter?.setMemberLevel(it.isCheck)
            reloadFirstPage()
        }

        // 初始化日期和跨天监听
        currentDate = LocalDate.now()
        scheduleMidnightRefresh()
    }

    fun initRecyclerView() {
        // 禁止 RecyclerView 展示滚动到顶/底时的阴影效果
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER)
        recyclerView.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.color_f7f5ee)
        )
        // 启用垂直方向的 FadingEdge
        recyclerView.setVerticalFadingEdgeEnabled(true)

        val fadeView = recyclerView as? EdgeFadeRecyclerView
        // 初始时关闭顶部渐变
        fadeView?.isTopFadingEdgeEnabled = false
        // 监听 RecyclerView 滚动状态，自动吸顶
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // At IDLE, a finished programmatic scroll is skipped and a finished user scroll is
            // snapped. DRAGGING clears the flag, so a drag during the animation does not suppress
            // the next snap.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // 滚动停止时调用
                        if (autoScrolling) {
                            // 程序自动动画滚动结束
                            autoScrolling = false
                            return
                        }
                        // 将头部吸附到顶部或底部
                        smoothScrollToTop()
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // 用户开始拖动
                        autoScrolling = false
                    }

                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        // 惯性滑动中，不处理
                    }
                }
            }

            // Runs on every scroll offset change, so the header fade and the fading edge follow
            // the finger.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateHeaderAlpha()
                updateTopFadingEdge()
            }
        })

        // 首次布局后刷新效果
        recyclerView.post(Runnable {
            updateHeaderAlpha()
            updateTopFadingEdge()
        })
    }

    /**
     * 处理头部吸附至顶部或底部的逻辑
     */
    fun smoothScrollToTop() {
        // Works only while the header row (position 0) is attached; once it has scrolled away,
        // nothing snaps.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findViewByPosition(0) ?: return

        layoutManager.getDecoratedBoundsWithMargins(first, tempRect)
        val range = tempRect.height().coerceAtLeast(1)
        // For example, a header range of 600 with its top at -200 gives scrolledTop 200. That is
        // neither 0 nor 600, so it snaps, scrolling by snapTarget minus 200.
        val scrolledTop = (-tempRect.top).coerceIn(0, range)

        // 已经完全展开或完全收起时不处理
        if (scrolledTop == 0 || scrolledTop == range) return

        val targetScroll = HeaderScrollHelper.snapTarget(scrolledTop, range)
        val dyToTarget = targetScroll - scrolledTop
        if (dyToTarget != 0) {
            // 标记为程序动画，避免触发二次吸附
            autoScrolling = true
            // A 180 ms decelerating scroll toward the snap target.
            recyclerView.smoothScrollBy(0, dyToTarget, decelerateInterpolator, 180)
        }
    }

    /**
     * Initialized at construction like every property, so declaring it after the methods that use
     * it is fine.
     */
    private val decelerateInterpolator = DecelerateInterpolator()
    /**
     * A single Rect reused on the main thread by smoothScrollToTop and updateTopFadingEdge, so
     * scroll callbacks do not allocate.
     */
    private val tempRect = Rect()

    /**
     * 启动音乐图标无限旋转动画
     */
    fun startMusicRotation() {
        // 创建动画：从0度转到720度（转两圈）
        musicAnimator =
            ObjectAnimator.ofFloat(mBinding.ivMusic, "rotation", 0f, 360f * 2f) // 转2圈
        // 720 degrees in 15000 ms is 48 degrees per second. RESTART jumps from 720 back to 0,
        // which is the same visual angle. Each call replaces musicAnimator with a new animator.
        musicAnimator?.setDuration(15000) // 15秒转两圈（数字越大越慢）
        musicAnimator?.setRepeatCount(ObjectAnimator.INFINITE) // 无限循环
        musicAnimator?.repeatMode = ObjectAnimator.RESTART // 从头开始转
        musicAnimator?.interpolator = LinearInterpolator() // 匀速转，不要加速减速
        musicAnimator?.start()
    }


    /**
     * Shared date list, filled during loadTimeList and read at index 2. The strip adapter receives
     * a copy of it.
     */
    val timeItems: ArrayList<ItemTimeBean> = ArrayList()

    // 底部日期时间列表
    private val timeAdapterLazy: Lazy<DateStripAdapter> = lazy {
        // Created on the first getTimeAdapter call, with its click listener attached once.
        DateStripAdapter().apply {
            setOnItemClickListener { _, _, position ->
                // 切换选中状态 只操作当前，其他保持不动
                if (selectedPosition != position) {
                    selectedPosition = position
                    notifyDataSetChanged()

                    // 根据点击的日期切换页面并更新月相
                    mAdapter.viewPager?.setCurrentItem(position, true)

                    // Reads the adapter's own copy of the items. A missing date string or a failed
                    // parse leaves the moon icon unchanged.
                    data[position].fullDateStr?.let { dateStr ->
                        YearMonthDay.parse(dateStr.substringBefore(' '))?.let { updateMoonPhase(it) }
                    }
                }
            }
        }
    }

    fun getTimeAdapter(): DateStripAdapter {
        return timeAdapterLazy.value
    }

    // 设置时间
    fun buildTimeItem(
        baseMillis: Long,
        addDays: Int,
        zoneId: String = "Asia/Shanghai"
    ): Triple<Int, String, String> {

        // 1. 创建指定时区
        val tz = TimeZone.getTimeZone(zoneId)

        // 2. 用指定时区创建 Calendar
        val cal = Calendar.getInstance(tz)
        // cal.add handles month and year rollover. For example, day 31 plus 1 gives day 1 of the
        // next month, and a Sunday plus 1 maps to R.string.monday.
        cal.timeInMillis = baseMillis

        // 3. 加天数
        cal.add(Calendar.DAY_OF_MONTH, addDays)

        // 4. 日期数字（自动用正确时区）
        val dayText = cal.get(Calendar.DAY_OF_MONTH)

        // 5. 中文星期
        val weekText = when (cal.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> requireContext().getString(R.string.monday)
            Calendar.TUESDAY -> requireContext().getString(R.string.tuesday)
            Calendar.WEDNESDAY -> requireContext().getString(R.string.wednesday)
            Calendar.THURSDAY -> requireContext().getString(R.string.thursday)
            Calendar.FRIDAY -> requireContext().getString(R.string.friday)
            Calendar.SATURDAY -> requireContext().getString(R.string.saturday)
            Calendar.SUNDAY -> requireContext().getString(R.string.sunday)
            else -> ""
        }

        // 6. 完整格式：yyyy-MM-dd HH:mm:ss
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // The formatter uses the same zone as the Calendar, so the date part of fullDate matches
        // dayText.
        sdf.timeZone = tz  // 格式化也用同一个时区
        val fullDate = sdf.format(cal.time)

        return Triple(dayText, weekText, fullDate)
    }


    fun applyHeaderAlpha(alpha: Float) {
        // The lottie view, the mask and the moon icon fade together with the header row.
        mBinding.lottieView.setAlpha(alpha)
        mBinding.viewMask.setAlpha(alpha)
        mBinding.ivMoonPhase.setAlpha(alpha)
    }

    /**
     * For example, a header 600 tall with its top at -150 gives scroll 150. translationY of 150
     * cancels the upward movement, so the header appears fixed while alphaFor(150, 600) fades it.
     */
    fun updateHeaderAlpha() {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val headerView = layoutManager.findViewByPosition(0)
        if (headerView != null) {
            // coerceAtLeast(1) keeps the range positive for a header that has not been measured
            // yet.
            val range = headerView.height.coerceAtLeast(1)
            val scroll = (-headerView.top).coerceIn(0, range)
            val alpha = HeaderScrollHelper.alphaFor(scroll, range)
            headerView.translationY = scroll.toFloat()
            headerView.alpha = alpha
            applyHeaderAlpha(alpha)
            return
        }
        // With the header detached and a later row first, the overlays become fully transparent. A
        // result of 0 or -1 leaves them unchanged.
        if (layoutManager.findFirstVisibleItemPosition() > 0) applyHeaderAlpha(0f)
    }

    override fun onDestroyView() {
        // The timer is cancelled and the lifecycle observer removed here, so no queued refresh or
        // observer touches views of the destroyed view.
        super.onDestroyView()
        pendingExposureTracker?.stopTracking()
        pendingExposureTracker = null
        alleriaExposureTracker?.stopTracking()
        alleriaExposureTracker = null
        alleriaEntryView = null
        // The lottie animation is stopped and its drawable dropped; end() then finishes the music
        // animator before its reference is cleared.
        mBinding.lottieView.cancelAnimation()
        mBinding.lottieView.setImageDrawable(null)
        musicAnimator?.end()
        musicAnimator = null
        cancelDayChangeTimer()
        musicLifecycleObserver?.let { lifecycle.removeObserver(it) }
        musicLifecycleObserver = null
    }

    // 根据事件类型刷新首页对应模块
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 100)
    @Keep
    fun onEvent(event: DiaryUpdateEvent?) {
        // Dispatched by code: 3 redraws the list and 5 toggles music through the real click
        // handler. 9 reloads the consult entry when the payload has the expected type, and 10
        // refreshes the pager dates; all other codes are ignored.
        when (event?.code) {
            3 -> refreshAlleriaEntry()
            // performClick reuses the toggle path, including the service intent and the stored
            // preference. It is skipped when the fragment is not added.
            5 -> if (isAdded) mBinding.ivMusic.performClick()
            9 -> (event?.data as? ActiveConsultContinuityChangedEvent)?.let { loadActiveConsultEntry(it.conversationId) }
            10 -> refreshActiveConsult()
        }
    }

    override fun onPause() {
        super.onPause()
        // No midnight refresh runs while paused; onResume compares the current LocalDate.now() value with
        // currentDate instead.
        cancelDayChangeTimer()
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.refreshAfterDelay()
        // Called on every resume, before the date comparison below.
        mAdapter.resumeFragments()
        val now = LocalDate.now()
        // Reload only when the LocalDate.now() value differs from the one stored at the
        // last reload or at initView.
        if (now != currentDate) {
            currentDate = now
            reloadData()
        }
        // Rearms the timer that onPause cancelled, with a delay computed fresh from the current
        // time.
        scheduleMidnightRefresh()
    }

    fun updateTopFadingEdge() {
        val fadeView = recyclerView as? EdgeFadeRecyclerView ?: return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // When no view exists for the first position, the padding top stands in as the offset
        // passed to the helper.
        val first = layoutManager.findFirstVisibleItemPosition()
        val holder = layoutManager.findViewByPosition(first)
        val scrollTop = if (holder == null) {
            recyclerView.paddingTop
        } else {
            layoutManager.getDecoratedBoundsWithMargins(holder, tempRect)
            tempRect.top
        }
        val shouldFade = HeaderScrollHelper.shouldFadeTop(
            first,
            scrollTop,
            recyclerView.paddingTop
        )
        // The flag is written only when it changes, so a scroll frame with the same state sets
        // nothing.
        if (fadeView.isTopFadingEdgeEnabled != shouldFade) {
            fadeView.isTopFadingEdgeEnabled = shouldFade
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean, isHidden: Boolean, isVisibleToUser: Boolean) {
        super.onVisibilityChanged(isVisible, isHidden, isVisibleToUser)
        // The home view event is sent only the first time the tab becomes visible in this fragment
        // instance.
        if (isVisible && !homeTabTracked) {
            homeTabTracked = true
            MainTabAnalytics.trackHomeView()
        }
        // The adapter's animator pause flag is passed the visibility on every change.
        mAdapter.setAnimatorsPaused(isVisible)
    }


}
