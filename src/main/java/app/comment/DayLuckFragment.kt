/*
 * Shows a horizontal strip of fourteen calendar days, starting from Monday of the current week,
 * above a list of fortune cards that FortuneDayLoader fills for the selected date. Tapping a day
 * smooth-scrolls the strip, writes that day into presenter.date and reloads. Picking a domain on a
 * card sends presenter.date to getDomainFortune and binds the answer into the card adapter. A
 * main-thread handler holds one pending runnable for the next local midnight. onPause and
 * onDestroyView drop it, and onResume schedules it again, first restarting the detail screen if
 * the date changed meanwhile.
 */
package app.comment

import androidx.core.content.ContextCompat

import org.joda.time.format.DateTimeFormat
import org.joda.time.LocalDate
import org.joda.time.DateTime
import com.chad.library.adapter.base.BaseQuickAdapter
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.umeng.analytics.MobclickAgent
import app.fortune.loader.FortuneDayLoader
import app.home.adapter.CalendarDayAdapter
import app.home.adapter.FortuneCardAdapter
import rx.CallAdapterHelper
import app.list.BaseListFragment
import api.ApiCallback
import api.ApiError
import app.remote.ApiModule
import app.bootstrap.FormBodyBuilder
import app.support.OnStopSmoothScroller
import app.user.info.UserInfoModifier
import com.synonor.base.view.FragmentBindingDelegate
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.FortuneBean
import com.evnozo.yuejian.bean.ItemCalendarBean
import com.evnozo.yuejian.databinding.FragmentDayLuckBinding
import com.evnozo.yuejian.main.activity.FortuneDetailActivity
import com.evnozo.yuejian.main.activity.MainConfigureActivity
import com.evnozo.yuejian.vip.VipActivity
import java.util.Calendar

class DayLuckFragment :
    BaseListFragment<FortuneBean, FortuneDayLoader, FortuneCardAdapter>() {

    private val binding by FragmentBindingDelegate(FragmentDayLuckBinding::class.java)
    /**
     * Runnable queued for the next midnight, or null when none is queued; it is kept so it can be
     * removed from the handler.
     */
    private var pendingRefresh: Runnable? = null
    /**
     * Date last seen while running; onResume compares it with today to detect a day change that
     * happened while paused.
     */
    private var currentDate = LocalDate.now()
    private val handler = Handler(Looper.getMainLooper())
    private val calendarAdapter by lazy {
        val ls = mutableListOf<ItemCalendarBean>()
        // Monday at 00:00 of the current week (Joda weeks start on Monday as day 1); the fourteen
        // items are built from it with indexes 0 to 13.
        val theTime = DateTime().withDayOfWeek(1).withTimeAtStartOfDay()
        for (i in 0..13) {
            val dateTime = theTime.y(i)
            ls.add(ItemCalendarBean(dateTime = dateTime))
        }
        return@lazy CalendarDayAdapter(ls)
    }
    override fun isCacheEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_day_luck
    }


    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        MobclickAgent.onEvent(context, "nm_daily_exp")
        setupCalendarRecycler()
        currentDate = LocalDate.now()
        scheduleMidnightRefresh()
    }


    private fun scrollToCalendarPosition(position: Int) {

        val binding = binding
        val layoutManager = binding.calendarRecyclerView.layoutManager as LinearLayoutManager

        // Selection and redraw happen in the scroller's callback rather than before the scroll
        // starts; notifyDataSetChanged rebinds every cell, so the previously selected one is
        // redrawn too.
        val smoothScroller = OnStopSmoothScroller(requireContext()) {
            calendarAdapter.setSelectedPosition(position)
            calendarAdapter.notifyDataSetChanged()
        }

        smoothScroller.targetPosition = position
        layoutManager.startSmoothScroll(smoothScroller)
    }

    private fun cancelPendingRefresh() {
        // Does nothing when no runnable is queued; resetting to null lets the next schedule start
        // clean.
        pendingRefresh?.let { handler.removeCallbacks(it) }
        pendingRefresh = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the queued midnight callback so refreshDate, with its requireActivity call, cannot
        // run after the view is gone.
        cancelPendingRefresh()
    }

    /**
     * The midnight callback is dropped while paused, so onResume must catch a day change that
     * happened in the background and schedule the next one again.
     */
    override fun onPause() {
        super.onPause()
        cancelPendingRefresh()
    }

    override fun onResume() {
        super.onResume()
        val now = LocalDate.now()
        // Example: paused at 23:50 on one day and resumed at 08:00 the next, now differs from
        // currentDate, so the host is replaced before scheduling again.
        if (now != currentDate) {
            currentDate = now
            openDetailActivity()
        }
        scheduleMidnightRefresh()
    }

    /** 刷新当日日期 */
    private fun refreshDate() {
        currentDate = LocalDate.now()
        // 重新启动详情界面
        openDetailActivity()
        // 调度下次零点刷新
        scheduleMidnightRefresh()
    }

    override fun createAdapter(): FortuneCardAdapter {
        val adapter = FortuneCardAdapter()

        adapter.setOnDomainSelected {
            // The skeleton stays up until one of the callbacks below hides it, and onItemClick
            // refuses day changes while it shows.
            adapter.showSkeleton()
            // The time field is presenter.date, so the domain request uses the day currently
            // chosen in the strip.
            val body = FormBodyBuilder.create()
                .add("time", presenter.date)
                .add("domain", it)
                .add("type", 3)
                .build()

            ApiModule.getNewService()
                .getDomainFortune(body)
                .k(CallAdapterHelper.bindLifecycle(this))
                .b(object : ApiCallback<FortuneBean>() {

                    override fun onSuccess(data: FortuneBean?) {
                        adapter.hideSkeleton()
                        if (data != null) {

                            adapter.bindState(
                                data.vip, data.luckyDomainNumber,
                                data.trend, data.domain, data.luckyTip
                            )

                            // Only a FortuneDetailActivity host receives the week values; other
                            // hosts see just the card update.
                            val act = getBaseActivity()
                            if (act is FortuneDetailActivity) {
                                act.refreshWeekLuck(data.vip, data.luckyDomainNumber)
                            }
                        } else {
                            // A successful call with a null body is shown in the same error state
                            // as a failed call.
                            adapter.bindState(error = true)
                        }
                    }

                    override fun onError(e: ApiError?) {
                        adapter.hideSkeleton()
                        O5.y_2.g(e?.message)
                        adapter.bindState(error = true)
                    }
                })
        }
        return adapter
    }

    override fun createPresenter(): FortuneDayLoader {
        // Same pattern that selectDay later writes into presenter.date.
        val date = O5.x_2.j("yyyy-MM-dd HH:mm:ss")
        return FortuneDayLoader(this, date)
    }

    private fun setupCalendarRecycler() {
        val binding = binding
        val recycler = binding.calendarRecyclerView
        recycler.layoutManager = LinearLayoutManager(
            recycler.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        recycler.adapter = calendarAdapter
        val dividerItemDecoration = Y4.c_2.a_2(recycler.context)
            .k(ContextCompat.getColor(recycler.context, R.color.transparent))
            .q(R.dimen.dp_8)
            .n()
            .t()
        recycler.addItemDecoration(dividerItemDecoration)

        // Child clicks inside the fortune cards carry this fragment's binding so the VIP callback
        // can reach the calendar strip.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(binding, adapter, view, position)
        }
        calendarAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    private fun selectDay(position: Int ) {

        scrollToCalendarPosition(position)

        val item = calendarAdapter.data[position] as ItemCalendarBean
        val dateTime = item.dateTime

        // Written before reloading so the loader and later domain requests use the chosen day.
        presenter.date = dateTime.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))

        val now = DateTime()
        val theTime = now.withDayOfWeek(1).withTimeAtStartOfDay()
        // End of this week: Sunday 00:00 plus one day minus one millisecond, which is Sunday
        // 23:59:59.999.
        val afterTime = now.withDayOfWeek(7).withTimeAtStartOfDay().plusDays(1).minusMillis(1)

        // Inclusive range: a day from Monday 00:00 through Sunday 23:59:59.999 of this week calls
        // reload(), while a day of next week, such as next Monday 00:00, calls reloadFromStart().
        if ((dateTime.isEqual(theTime) || dateTime.isAfter(theTime)) &&
            (dateTime.isBefore(afterTime) || dateTime.isEqual(afterTime))
        ) {
            reload()
        } else {
            reloadFromStart()
        }
        val currentDate = DateTime.now()
        // Only days later than this instant count as future; a day stamped 00:00 today is already
        // before now and falls through to hidden details.
        if (dateTime.isAfter(currentDate)) {
            MobclickAgent.onEvent(context, "nm_future_daily")
            UserInfoModifier.loadUserInfo(this, { userInfo ->
                if (UserInfoModifier.isLevelOneToFour(userInfo.isVip)) {
                    adapter.setShowDetails(false)
                } else {
                    adapter.setShowDetails(true)
                }
                adapter.notifyDataSetChanged()
            })
            return

        }
        // Days at or before this instant always hide details.
        adapter.setShowDetails(false)
        adapter.notifyDataSetChanged()
    }

    private fun requestFortune(vip: Boolean?, luckyIdx: Int?) {
        adapter?.bindState(vip, luckyIdx)
    }

    private fun onItemChildClick(
        binding: FragmentDayLuckBinding,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.tvBuy -> {
                VipActivity.start(requireActivity())
                // Once the VIP screen calls back, the day that was selected before the purchase is
                // reloaded.
                VipActivity.setCallback {
                    val selPos = calendarAdapter.getSelectedPosition()
                    val holder =
                        binding.calendarRecyclerView.findViewHolderForAdapterPosition(selPos)
                    // A plain listener replaces the strip's click handling on that cell, so
                    // performClick calls selectDay directly and skips onItemClick's same-position
                    // return; if the cell is not laid out, the holder is null and nothing reloads.
                    holder?.itemView?.setOnClickListener { selectDay(selPos) }

                    val holder1 =
                        binding.calendarRecyclerView.findViewHolderForAdapterPosition(selPos)
                    holder1?.itemView?.performClick()
                }
            }

            R.id.changeE -> {
                MainConfigureActivity.start(context)

            }
        }
    }


    private fun openDetailActivity() {
        val act = requireActivity()
        act.startActivity(Intent(act, FortuneDetailActivity::class.java))
        act.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        // Finishing the host after starting a new FortuneDetailActivity swaps the screen with a
        // fade instead of stacking a second copy.
        act.finish()
    }

    /** 调度在零点自动刷新 */
    private fun scheduleMidnightRefresh() {
        // Cancelling first keeps at most one midnight runnable queued when onResume and
        // refreshDate both reschedule.
        cancelPendingRefresh()
        val now = Calendar.getInstance()
        // Tomorrow at 00:00:00.000 in the default time zone; adding the day first keeps the target
        // in the future even just after midnight.
        val midnight = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Example: at 22:30:00.000 the delay is 90 minutes, 5,400,000 ms.
        val delay = midnight.timeInMillis - now.timeInMillis
        pendingRefresh = Runnable { refreshDate() }
        handler.postDelayed(pendingRefresh!!, delay)
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int
    ) {

        // 运势卡片仍在加载时不允许切换日期
        if (this.adapter != null) {
            if (this.adapter.isSkeletonShowing()) {
                O5.y_2.g(getString(R.string.loading_placeholder))
                return
            }
        }

        // Tapping the day that is already selected does nothing, so the same date is not reloaded.
        if (position == calendarAdapter.getSelectedPosition()) return

        selectDay(position)
    }
}
