/*
 * Shows one day's fortune in a list, with a horizontal strip of 17 dates running from two days
 * back to fourteen days ahead. Picking a strip date scrolls the strip to it, writes the date into
 * presenter.date and reloads the list. Tapping a domain on the first fortune item first checks
 * FortuneCache; on a miss it requests the domain remotely, merges the result into that item,
 * caches it and passes the VIP flag and lucky number to the host FortuneDetailActivity. A midnight
 * timer and a day check in onResume both start a fresh FortuneDetailActivity and finish the
 * current one. Vertical scrolling is locked whenever the first item's type is 1.
 */
package com.evnozo.yuejian.main.fragment

import com.umeng.analytics.MobclickAgent
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.NetworkServiceInitializer
import app.fortune.cache.FortuneCache
import app.fortune.cache.FortuneType
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.CaldelioInfoDetailActivity
import com.evnozo.yuejian.caldelio.CaldelioInfoEditActivity
import com.evnozo.yuejian.bean.DailyFortuneBean
import com.evnozo.yuejian.bean.ItemCalendarBean
import com.evnozo.yuejian.bean.ModifyUserInfoCommitBean
import com.evnozo.yuejian.databinding.FragmentDayLuckBinding
import com.evnozo.yuejian.main.activity.FortuneDetailActivity
import com.evnozo.yuejian.main.activity.MainConfigureActivity
import com.evnozo.yuejian.utils.requireLoginForFragment
import com.evnozo.yuejian.vip.VipActivity
import com.evnozo.yuejian.vip.VipEntryScene
import app.core.ProfileType
import app.core.ScrollEndSmoothScroller
import platform.dialog.PlatformHeaderImgDialog
import divider.DividerDecorationBuilder
import event.DiaryUpdateEvent
import app.insight.CalendarAdapter
import app.insight.DayLuckAdapter
import app.list.BaseListFragment
import listener.ButtonClickCallback
import login.LoginManager
import annotation.AnalyticsModel
import api.ApiCallback
import api.ApiError
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import app.fortune.DailyFortuneListLoader
import app.bootstrap.FormBodyBuilder
import res.ResourceUtils
import rx.CallAdapterHelper
import app.common.util.DateFormatUtils
import app.common.util.ToastUtils
import java.util.Calendar

class DayLuckFragment : BaseListFragment<DailyFortuneBean, DailyFortuneListLoader, DayLuckAdapter>() {
    private val binding by FragmentBindingDelegate(FragmentDayLuckBinding::class.java)
    /**
     * Holds the pending midnight task, or null when none is posted; cancelMidnightRefresh removes
     * it from the handler and clears it.
     */
    private var midnightRunnable: Runnable? = null
    /**
     * Last known local day; onResume compares it with the current day to detect a date change
     * while the screen was paused.
     */
    private var today: LocalDate = LocalDate.now()
    /**
     * Uses the main looper, so the midnight task runs on the UI thread and can start an activity.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Built on first access. The selected item comes from the "timeStr" argument, and from the
     * current time when that argument is absent.
     */
    private val calendarAdapter: CalendarAdapter by lazy {
        val list = arrayListOf<ItemCalendarBean>()
        val now = DateTime.now(DateTimeZone.getDefault())
        val nowDate = now.withTimeAtStartOfDay()
        // The range is inclusive, giving 17 items; index 2 is today.
        for (itemDate in -2..14) {
            val date = nowDate.plusDays(itemDate)
            list.add(ItemCalendarBean(dateTime = date))
        }
        CalendarAdapter(list).apply {
            list.indices.forEach { index ->
                val date = list[index].dateTime.toString(DateTimeFormat.forPattern("yyyy-MM-dd"))
                val timeStr = arguments?.getString("timeStr") ?: DateFormatUtils.getNowTime("yyyy-MM-dd HH:mm:ss")
                val tjDate =
                    DateFormatUtils.formatDate(DateFormatUtils.parseDate(timeStr), "yyyy-MM-dd")
                // Dates are compared as yyyy-MM-dd strings. A timeStr three days ahead matches
                // index 5. A date outside the strip matches nothing, so setSelectedPosition is not
                // called here.
                if (date == tjDate) {
                    setSelectedPosition(index)
                }
            }
        }
    }

    override fun usesEventDispatcher(): Boolean = true

    override fun isAutoLoad(): Boolean = false

    /**
     * 检查日期是否需要重新加载
     */
    fun checkDate(dateTime: DateTime) {
        // The checked window is the current ISO week, from Monday 00:00 through the last
        // millisecond of Sunday. Despite its name, endOfMonth is that Sunday end: next Monday's
        // start minus 1 ms.
        val fullTimeStr = DateTime()
        val time = fullTimeStr.withDayOfWeek(1).withTimeAtStartOfDay()
        val endOfMonth = fullTimeStr.withDayOfWeek(7).withTimeAtStartOfDay().plusDays(1).minusMillis(1)

        // A date inside this week takes reloadFirstPage and any other date takes loadFirstPage.
        // For example, a strip date ten days ahead always falls outside the week.
        val shouldLoadFirst = (dateTime.isEqual(time) || dateTime.isAfter(time)) &&
                              (dateTime.isBefore(endOfMonth) || dateTime.isEqual(endOfMonth))

        if (shouldLoadFirst) {
            reloadFirstPage()
        } else {
            loadFirstPage()
        }
    }

    /**
     * 更新领域状态并绑定到adapter
     */
    fun updateDomainState(isVip: Boolean?, fortune: Int?) {
        // Does nothing if the list adapter is not a DayLuckAdapter.
        val adapter = adapter as? DayLuckAdapter ?: return
        adapter.bindDomain(isVip, fortune)
    }

    fun navigateToFortuneDetail() {
        // Opens a new detail screen, sliding up from the bottom, and finishes the current
        // activity, which also tears down this fragment.
        val activity = requireActivity()
        activity.startActivity(Intent(activity, FortuneDetailActivity::class.java))
        activity.overridePendingTransition(R.anim.anim_in_bottom_up, R.anim.anim_zero)
        activity.finish()
    }

    fun onUserInfoUpdated(event: DiaryUpdateEvent?) {
        // Returns quietly unless the event carries a ModifyUserInfoCommitBean and the list has a
        // first item with a user.
        val commitBean = event?.data as? ModifyUserInfoCommitBean ?: return
        val adapter = adapter as? DayLuckAdapter ?: return
        val oldFortune = adapter.data.firstOrNull() ?: return
        val oldUser = oldFortune.user ?: return

        // Null fields in the commit keep the old values, so a partial edit changes only the fields
        // it carries.
        val newUser = oldUser.copy(
            relationship = commitBean.relationshipStatus ?: oldUser.relationship,
            socialIdentity = commitBean.job ?: oldUser.socialIdentity
        )
        val newFortune = oldFortune.copy(user = newUser)
        (adapter as? DayLuckAdapter)?.setData(0, newFortune)

        // The edited item is cached under presenter.date, so a later cache hit in the domain click
        // handler returns the updated user.
        FortuneCache.saveFortune(
            fortuneType = FortuneType.DAY,
            selectedDate = presenter.date,
            fortune = newFortune
        )
    }

    fun scrollToTop() {
        // Stops any fling first, so a running scroll cannot carry the list away from the top after
        // the jump.
        recyclerView.stopScroll()
        recyclerView.scrollToPosition(0)
    }

    /**
     * While true, the list's layout manager refuses vertical scrolling.
     */
    private var scrollLocked: Boolean = false
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return object : LinearLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean {
                // Only blocks vertical scrolling, and still defers to the default answer when
                // unlocked.
                return !scrollLocked && super.canScrollVertically()
            }
        }
    }
    fun scheduleMidnightRefresh() {
        // Removes any earlier task first, so at most one midnight task is pending.
        cancelMidnightRefresh()
        val now = Calendar.getInstance()
        val nextMidnight = (Calendar.getInstance()).apply {
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Example: at 23:30:00 the delay is 1,800,000 ms. Calendar.add rolls the year over, so the
        // last day of the year also works.
        val delay = nextMidnight.timeInMillis - now.timeInMillis
        midnightRunnable = Runnable {
            today = LocalDate.now()
            navigateToFortuneDetail()
            // Re-arms itself for the following midnight; onPause and onDestroyView remove it.
            scheduleMidnightRefresh()
        }
        handler.postDelayed(midnightRunnable!!, delay)
    }

    fun setScrollLocked(locked: Boolean) {
        // Jumps to the top on every lock request, even when already locked; only a real change of
        // state updates the flag and invalidates the list.
        if (locked) scrollToTop()
        if (scrollLocked == locked) return
        scrollLocked = locked
        recyclerView.invalidate()
    }

    override fun getLayoutId(bundle: Bundle?): Int = R.layout.fragment_day_luck

    /**
     * Loading UI is delegated to the host, and only when the host is a FortuneDetailActivity; any
     * other host shows nothing.
     */
    override fun hideLoading() {
        val firend = getBaseActivity() as? FortuneDetailActivity
        firend?.hideLoading()
    }

    override fun onDataLoaded(data: List<*>?, isLoadMore: Boolean, error: ApiError?) {
        super.onDataLoaded(data, isLoadMore, error)
        // Re-evaluates the lock from the newly loaded first item after the base class has applied
        // the data.
        updateScrollLock()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the pending task so it cannot fire after the view is gone.
        cancelMidnightRefresh()
    }

    /**
     * Priority 100 with POSTING delivery runs this on the thread that posted the event. Only code
     * 11 is handled; other codes and null events are ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.POSTING)
    @AnalyticsModel
    fun onEvent(event: DiaryUpdateEvent?) {
        when (event?.code ?: return) {
            11 -> onUserInfoUpdated(event)
        }
    }

    override fun onPause() {
        super.onPause()
        // The timer is paused with the screen; onResume checks the day and reschedules.
        cancelMidnightRefresh()
    }

    override fun onResume() {
        super.onResume()
        val currentDay = LocalDate.now()
        // If the day rolled over while paused, the screen is rebuilt for the new day instead of
        // waiting for the timer.
        if (currentDay != today) {
            today = currentDay
            navigateToFortuneDetail()
        }
        scheduleMidnightRefresh()
    }

    override fun showLoading() {
        val firend = getBaseActivity() as? FortuneDetailActivity
        firend?.showLoading()
    }

    fun cancelMidnightRefresh() {
        midnightRunnable?.let { handler.removeCallbacks(it) }
        midnightRunnable = null
    }

    fun selectDate(selectedPosition: Int) {
        // The strip scrolls first. Its highlighted item changes only when the scroll animation
        // ends, in scrollToCalendarItem.
        scrollToCalendarItem(selectedPosition)
        val calendarItem = calendarAdapter.data[selectedPosition]
        val dateTime = calendarItem.dateTime
        // Strip dates are at start of day, so this always ends in 00:00:00.
        presenter.date = dateTime.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))
        scrollToTop()
        // Today's strip date is its midnight, which is not after now. So only later days take this
        // branch, and today goes to the else branch.
        if (dateTime.isAfter(DateTime.now())) {
            MobclickAgent.onEvent(context, "nm_future_daily")
            checkDate(dateTime)
        } else {
            // Past dates and today drop any scroll lock and redraw the list before reloading.
            setScrollLocked(false)
            (adapter as DayLuckAdapter).notifyDataSetChanged()
            checkDate(dateTime)
        }
    }
    override fun createAdapter(): DayLuckAdapter {
        val adapter = DayLuckAdapter()
        // Handles a domain tap on the fortune item for the date in presenter.date.
        adapter.domainClickListener = { domain ->
            val cachedEntry = FortuneCache.getCachedFortune(
                fortuneType = FortuneType.DAY,
                selectedDate = presenter.date
            )

            if (cachedEntry != null && cachedEntry.domainGenerated) {
                val fortune = cachedEntry.fortune
                adapter.bindDomain(
                    vip = fortune.user?.vip,
                    luckyNumber = fortune.user?.luckyDomainNumber,
                    content = fortune.domain?.content,
                    name = fortune.domain?.name,
                    suggestion = fortune.domain?.suggestion
                )
            } else {
                // The skeleton stays up until either callback hides it; while it shows, strip taps
                // are rejected in setupCalendar.
                adapter.showSkeleton()

                val type = 1
                val requestBody = FormBodyBuilder.create()
                    .add("time", presenter.date)
                    .add("domain", domain)
                    .add("type", type)
                    .build()

                NetworkServiceInitializer.getNewService()
                    .getAstrologyDomain(requestBody)
                    .compose(CallAdapterHelper.bindLifecycle(this))
                    .subscribe(object : ApiCallback<DailyFortuneBean>() {
                        // On failure the domain section is bound in its locked state, after the
                        // error message is shown.
                        override fun onError(error: ApiError?) {
                            adapter.hideSkeleton()
                            ToastUtils.show(error?.message)
                            adapter.bindDomain(locked = true)
                        }

                        override fun onSuccess(result: DailyFortuneBean) {
                            adapter.hideSkeleton()

                            // Merges the remote domain into the list's current first item and
                            // caches it; if no entry is produced, the raw response is used
                            // instead.
                            val cacheEntry = FortuneCache.createWithDomain(
                                fortuneType = FortuneType.DAY,
                                selectedDate = presenter.date,
                                selectedDomain = domain,
                                bean = (this@DayLuckFragment.adapter as? DayLuckAdapter)?.data?.firstOrNull(),
                                remoteDomainBean = result
                            )
                            val fortuneBean: DailyFortuneBean? = cacheEntry?.fortune ?: run {
                                result
                            }
                            if (fortuneBean != null) {
                                val currentAdapter = this@DayLuckFragment.adapter as? DayLuckAdapter
                                // Item 0 is replaced only if the list is not empty; the domain
                                // section is bound either way.
                                if ((currentAdapter?.data?.size ?: 0) > 0) {
                                    currentAdapter?.setData(0, fortuneBean)
                                }
                                val isVip = fortuneBean.user?.vip
                                val luckyNo = fortuneBean.user?.luckyDomainNumber
                                val content = fortuneBean.domain?.content
                                val title = fortuneBean.domain?.name
                                val goodGift = fortuneBean.domain?.suggestion

                                adapter.bindDomain(
                                    vip = isVip,
                                    luckyNumber = luckyNo,
                                    content = content,
                                    name = title,
                                    suggestion = goodGift
                                )

                                // Passes the VIP flag and lucky number to the host when it is a
                                // FortuneDetailActivity; other hosts are skipped.
                                val detailActivity = getBaseActivity() as? FortuneDetailActivity
                                if (detailActivity != null) {
                                    detailActivity.refreshDayLuck(fortuneBean.user?.vip, fortuneBean.user?.luckyDomainNumber)
                                }
                            } else {
                                adapter.bindDomain(locked = true)
                            }
                        }
                    })
            }
        }

        return adapter
    }

    override fun createPresenter(): DailyFortuneListLoader {
        // Uses the same timeStr fallback as the strip's initial selection, so the loader's first
        // date matches the highlighted item.
        val timeStr = arguments?.getString("timeStr") ?: DateFormatUtils.getNowTime("yyyy-MM-dd HH:mm:ss")
        return DailyFortuneListLoader(this, timeStr)
    }

    fun scrollToCalendarItem(selectedPosition: Int) {
        val layoutManager = binding.calendarRecyclerView.layoutManager
        // Throws if the strip has another layout manager; setupCalendar installs a
        // LinearLayoutManager.
        layoutManager as LinearLayoutManager
        val smoothScroller =
            ScrollEndSmoothScroller(
                requireContext(),
                onAnimationEnd = {
                    calendarAdapter.setSelectedPosition(selectedPosition)
                    calendarAdapter.notifyDataSetChanged()
                }
            )

        // Until the animation ends, getSelectedPosition still returns the previous item, so the
        // repeat-tap guard compares against the old selection.
        smoothScroller.targetPosition = selectedPosition
        layoutManager.startSmoothScroll(smoothScroller)
    }

    private fun showCaldelioPrompt() {
        PlatformHeaderImgDialog.Builder(childFragmentManager)
            .title(getString(R.string.dialog_unlock_caldelio_title))
            .desc(getString(R.string.dialog_unlock_caldelio_desc))
            .cancelText(getString(R.string.dialog_more_setting_cancel))
            .confirmText(getString(R.string.btn_unlock))
            .confirmListener(object : ButtonClickCallback() {
                override fun onBtnClick() {
                    // Confirming the prompt opens the caldelio info editor; cancelling only closes
                    // the dialog.
                    CaldelioInfoEditActivity.launch(requireContext())
                }
            })
            .show()
    }

    fun setupCalendar() {
        // The strip scrolls horizontally, with a divider after every item, the last one included.
        binding.calendarRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = calendarAdapter
            addItemDecoration(
                DividerDecorationBuilder.ItemDecorationBuilderStep(context)
                    .color(ResourceUtils.getColor(context, R.color.white_10))
                    .sizeResId(R.dimen.dp_24)
                    .showLastDivider()
                    .build()
            )
        }
        (adapter as DayLuckAdapter).setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                R.id.tvUnlockBtn -> {
                    // Opens the VIP screen for the daily astrology scene and registers a callback
                    // that runs when the VIP flow returns.
                    VipActivity.start(requireActivity(), VipEntryScene.DAILY_ASTROLOGY)
                    VipActivity.setCallback {
                        // After the VIP flow, selectDate is called for the selected strip item.
                        // This reloads the same date, which the repeat-tap guard below would
                        // otherwise ignore. If that item is not laid out, the view holder is null
                        // and nothing reloads.
                        val selectedPosition = calendarAdapter.getSelectedPosition()
                        if (binding.calendarRecyclerView
                            .findViewHolderForAdapterPosition(selectedPosition) != null) {
                            selectDate(selectedPosition = selectedPosition)
                        }

                    }
                }
                R.id.tv_modify_info -> {
                    // The profile lookup runs only once the login requirement is met.
                    requireLoginForFragment {
                        LoginManager.getInstance().fetchUserCenter(
                            this@DayLuckFragment,
                            { center ->
                                val hasCaldelioInfo = center.type == 1
                                if (hasCaldelioInfo) {
                                    // Users with caldelio info open their own detail page. Others
                                    // get the unlock prompt.
                                    CaldelioInfoDetailActivity.launch(
                                        requireContext(),
                                        ProfileType.User.value(),
                                        LoginUtils.accountId,
                                    )
                                } else {
                                    showCaldelioPrompt()
                                }
                            }
                        )
                    }
                }
                R.id.tv_date_info -> {
                    // Opens the configuration screen.
                    MainConfigureActivity.start(context)
                }
            }
        }

        calendarAdapter.setOnItemClickListener { _, _, i ->
            if ((adapter as? DayLuckAdapter)?.skeletonShowing == true) {
                ToastUtils.show(getString(R.string.btn_loading_new))
                return@setOnItemClickListener
            }
            if (i == calendarAdapter.getSelectedPosition()) return@setOnItemClickListener // 重复点击不触发
            selectDate(i)
        }
    }

    override fun initView(view: View) {
        // setupCalendar casts the list adapter to DayLuckAdapter, so it runs after the base setup.
        super.initView(view)
        setupCalendar()
        // Records today before arming the timer, so the first onResume compares against a current
        // value.
        today = LocalDate.now()
        scheduleMidnightRefresh()
    }

    fun updateScrollLock() {
        // A first item of type 1 locks scrolling. An empty list or a null adapter unlocks it.
        val currentFortune = (adapter as? DayLuckAdapter)?.data?.firstOrNull()
        setScrollLocked(currentFortune?.type == 1)
    }
}
