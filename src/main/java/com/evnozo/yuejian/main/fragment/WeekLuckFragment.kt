/*
 * Shows a weekly fortune list with two tabs, this week and next week, and loads each one through
 * the presenter using presenter.time as the request time. The tab handlers set presenter.time and
 * call loadFirstPage. After each load, onDataLoaded decides from the first item whether a custom
 * LinearLayoutManager should lock vertical scrolling. Choosing a domain in the adapter first looks
 * in FortuneCache under WEEK and presenter.time, and otherwise fetches it, caches it, replaces
 * item 0 and passes vip and lucky-number data to a host FortuneDetailActivity. A type 11
 * DiaryUpdateEvent patches the user's relationship and job into item 0 and into the same cache
 * entry.
 */
package com.evnozo.yuejian.main.fragment

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import annotation.AnalyticsModel
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import app.common.util.DateFormatUtils
import app.common.util.ToastUtils
import app.core.ProfileType
import listener.ButtonClickCallback
import event.DiaryUpdateEvent
import app.fortune.DailyFortunePresenter
import app.fortune.cache.FortuneCache
import app.fortune.cache.FortuneType
import app.insight.DailyFortuneAdapter
import rx.CallAdapterHelper
import app.list.BaseListFragment
import api.ApiCallback
import api.ApiError
import divider.DividerDecorationBuilder
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.CaldelioInfoDetailActivity
import com.evnozo.yuejian.caldelio.CaldelioInfoEditActivity
import com.evnozo.yuejian.bean.DailyFortuneBean
import com.evnozo.yuejian.bean.ModifyUserInfoCommitBean
import com.evnozo.yuejian.databinding.FragmentWeekLuckBinding
import com.evnozo.yuejian.main.activity.FortuneDetailActivity
import com.evnozo.yuejian.main.activity.MainConfigureActivity
import com.evnozo.yuejian.utils.requireLoginForFragment
import com.evnozo.yuejian.vip.VipActivity
import com.evnozo.yuejian.vip.VipEntryScene
import login.LoginManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import platform.dialog.PlatformHeaderImgDialog

/**
 * 提示信息；
 * 星运卡业务；
 * 用户信息修改业务，替换头部的用户信息；
 */
class WeekLuckFragment : BaseListFragment<
    DailyFortuneBean,
    DailyFortunePresenter,
    DailyFortuneAdapter>(
) {

    val binding: FragmentWeekLuckBinding by FragmentBindingDelegate(FragmentWeekLuckBinding::class.java)

    /**
     * 0 means this week and 1 means next week; a click on the tab that is already active returns
     * early, so it does not reload.
     */
    private var tabIndex = 0
    /**
     * canScrollVertically in createLayoutManager reads this flag, and only setScrollLocked changes
     * it.
     */
    private var scrollLocked = false

    override fun initView(view: View) {
        super.initView(view)
        (adapter as DailyFortuneAdapter).setOnItemChildClickListener { _, childView, _ ->
            when (childView.id) {
                // The three child views start VIP purchase, chart-info entry and the relationship
                // configuration screen.
                R.id.advancePaymentView -> onAdvancePaymentClick()
                R.id.fillCaldelioInfo -> onFillCaldelioInfoClick()
                R.id.mainLuckRelationship -> onMainLuckRelationshipClick()
            }
        }

        // 本周一至本周日，下周则各加一周；
        val now = DateTime()
        // Joda's ISO weeks start on Monday. For example, on a Wednesday the start is the Monday
        // two days earlier and the end is the Sunday four days later, both at midnight, and the
        // labels are printed as MM.dd.
        val thisWeekStart = now.withDayOfWeek(1).withTimeAtStartOfDay()
        val thisWeekEnd = now.withDayOfWeek(7).withTimeAtStartOfDay()
        binding.thisWeekTime.text = thisWeekStart.toString("MM.dd") + "-" + thisWeekEnd.toString("MM.dd")
        val nextWeekStart = thisWeekStart.plusWeeks(1)
        val nextWeekEnd = thisWeekEnd.plusWeeks(1)
        binding.nextWeekTime.text = nextWeekStart.toString("MM.dd") + "-" + nextWeekEnd.toString("MM.dd")
        binding.thisWeekGroup.setOnClickListener { onThisWeek() }
        // nextWeekStart is computed once, when the view is set up, and onNextWeek uses it as the
        // request time.
        binding.nextWeekGroup.setOnClickListener { onNextWeek(nextWeekStart) }
    }

    private fun onAdvancePaymentClick() {
        VipActivity.start(requireActivity(), VipEntryScene.DAILY_ASTROLOGY)
        // The callback is registered after the activity starts and reloads the first page, so the
        // list is fetched again once the VIP flow reports back.
        VipActivity.setCallback {
            loadFirstPage()
        }
    }

    /**
     * 填写星盘信息；
     */
    private fun onFillCaldelioInfoClick() {
        requireLoginForFragment {
            LoginManager.fetchUserCenter(this, { center ->
                if (center.type == 1) {
                    CaldelioInfoDetailActivity.launch(requireContext(), ProfileType.User.value, LoginUtils.accountId)
                } else {
                    showEditDialog()
                }
            })
        }
    }

    private fun onMainLuckRelationshipClick() {
        MainConfigureActivity.start(context)
    }

    /**
     * 星盘检测到没有星盘信息，弹窗提示用户填写；
     */
    private fun showEditDialog() {
        // The dialog is attached to childFragmentManager. Only the confirm button has a listener,
        // which opens the edit activity; cancel just closes the dialog.
        PlatformHeaderImgDialog.Builder(childFragmentManager)
            .title(getString(R.string.daily_fortune_edit_dialog_title))
            .desc(getString(R.string.daily_fortune_edit_dialog_content))
            .cancelText(getString(R.string.daily_fortune_edit_dialog_cancel))
            .confirmText(getString(R.string.daily_fortune_edit_dialog_confirm))
            .confirmListener(object : ButtonClickCallback() {
                override fun onBtnClick() {
                    CaldelioInfoEditActivity.launch(requireContext())
                }
            })
            .show()
    }

    /**
     * Loading UI is delegated to the host activity, so nothing is shown when the host is not a
     * FortuneDetailActivity.
     */
    override fun hideLoading() {
        (getBaseActivity() as? FortuneDetailActivity)?.hideLoading()
    }

    override fun onDataLoaded(list: List<*>?, isRefresh: Boolean, error: ApiError?) {
        super.onDataLoaded(list, isRefresh, error)
        // Runs after every load, so the scroll lock always matches the newest first item.
        updateScrollLocked()
    }

    override fun isAutoLoad(): Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_week_luck

    override fun isLoadMoreEnabled(): Boolean = true

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // The divider uses color C0D and size W8, and none is drawn before the first item or after
        // the last.
        return DividerDecorationBuilder.ItemDecorationBuilderStep(requireContext())
            .color(ContextCompat.getColor(requireContext(), R.color.C0D))
            .size(R.dimen.W8)
            .skipLast()
            .skipFirst()
            .build()
    }

    override fun createAdapter(): DailyFortuneAdapter {
        return DailyFortuneAdapter().also { adapter ->
            adapter.setOnDomainSelected { domain ->
                val cache = FortuneCache.getCachedFortune(FortuneType.WEEK, presenter.time)
                // A cache hit needs both an entry for this week key and domainGenerated. It
                // redisplays the stored domain without any network call.
                if (cache != null && cache.domainGenerated) {
                    val bean = cache.fortune
                    adapter.showDomain(
                        bean.user?.vip,
                        bean.user?.luckyDomainNumber,
                        bean.domain?.content,
                        bean.domain?.name,
                        bean.domain?.suggestion
                    )
                    return@setOnDomainSelected
                }

                // While the adapter is loading, onThisWeek and onNextWeek refuse to switch tabs,
                // so presenter.time cannot change before this request returns.
                adapter.startLoading()

                //获取星运卡信息，type 参数为 2；
                val body = FormBodyBuilder.create()
                    .add("time", presenter.time)
                    .add("domain", domain)
                    .add("type", 2)
                    .build()

                // The request is bound to the fragment lifecycle through
                // CallAdapterHelper.bindLifecycle.
                NetworkServiceInitializer.getNewService().getAstrologyDomain(body)
                    .compose(CallAdapterHelper.bindLifecycle(this))
                    .subscribe(object : ApiCallback<DailyFortuneBean>() {

                        override fun onSuccess(bean: DailyFortuneBean?) {
                            adapter.stopLoading()

                            // The qualified this reads the fragment's adapter property, while the
                            // unqualified adapter here is the lambda parameter. The current first
                            // item is handed to the cache together with the new bean.
                            val oldFortune = this@WeekLuckFragment.adapter?.data?.firstOrNull() as? DailyFortuneBean
                            val entry = FortuneCache.createWithDomain(
                                FortuneType.WEEK,
                                presenter.time,
                                domain,
                                oldFortune,
                                bean
                            )

                            // If createWithDomain returns no entry, the raw response bean is shown
                            // instead.
                            val fortune = entry?.fortune ?: bean
                            if (fortune != null) {
                                // Item 0 is replaced only when the list has data; with an empty
                                // list the domain section is still filled from fortune.
                                if ((this@WeekLuckFragment.adapter?.data?.size ?: 0) > 0) {
                                    (this@WeekLuckFragment.adapter as? DailyFortuneAdapter)?.setData(0, fortune)
                                }

                                val user = fortune.user
                                adapter.showDomain(
                                    user?.vip,
                                    user?.luckyDomainNumber,
                                    fortune.domain?.content,
                                    fortune.domain?.name,
                                    fortune.domain?.suggestion
                                )

                                val activity = getBaseActivity()
                                if (activity is FortuneDetailActivity) {
                                    // The host activity receives the same vip and lucky-number
                                    // values so its own display stays in step with this list.
                                    activity.refreshDayLuck(
                                        user?.vip,
                                        user?.luckyDomainNumber
                                    )
                                }
                            } else {
                                // A null result and a failed request both end in
                                // showDomain(loading = true), after the adapter has stopped
                                // loading.
                                adapter.showDomain(loading = true)
                            }
                        }

                        override fun onError(error: ApiError?) {
                            adapter.stopLoading()

                            ToastUtils.show(error?.message)

                            adapter.showDomain(loading = true)
                        }
                    })
            }
        }
    }

    /**
     * The presenter starts with the current time, so the first load is for this week and matches
     * tabIndex 0.
     */
    override fun createPresenter(): DailyFortunePresenter {
        return DailyFortunePresenter(
            this, DateFormatUtils.getNowString("yyyy-MM-dd HH:mm:ss")
        )
    }

    /**
     * Forwards to the adapter. The defaults are vip false and domain 0, and nothing happens if the
     * adapter is not a DailyFortuneAdapter.
     */
    fun showDomain(vip: Boolean? = false, domain: Int? = 0, title: String? = null, content: String? = null, suggestion: String? = null, error: Boolean = false) {
        (adapter as? DailyFortuneAdapter)?.showDomain(vip, domain, title, content, suggestion, error)
    }

    override fun showLoading() {
        (getBaseActivity() as? FortuneDetailActivity)?.showLoading()
    }

    private fun scrollToTop() {
        // stopScroll comes first so that a running fling cannot carry on after the jump to
        // position 0.
        recyclerView.stopScroll()
        recyclerView.scrollToPosition(0)
    }

    private fun setScrollLocked(locked: Boolean) {
        // Locking always scrolls to the top, even when the list is already locked. Unlocking only
        // clears the flag.
        if (locked) {
            scrollToTop()
        }
        if (scrollLocked == locked) {
            return
        }
        scrollLocked = locked
        // invalidate runs only when the flag actually changes.
        recyclerView.invalidate()
    }

    private fun onThisWeek() {
        if ((adapter as? DailyFortuneAdapter)?.isLoading() == true) {
            ToastUtils.show(getString(R.string.app_is_loading))
            return
        }
        if (tabIndex == 0) {
            return
        }

        scrollToTop()

        tabIndex = 0

        binding.thisWeekGroup.alpha = 1f
        binding.nextWeekGroup.alpha = 0.5f

        // 这里要设置一下 recyclerView 是否能滑动；
        setScrollLocked(false)

        (adapter as DailyFortuneAdapter).updateTipText(true)

        // This week's request time is "now" rather than Monday midnight, in the same yyyy-MM-dd
        // HH:mm:ss format as the presenter's initial value.
        presenter.time = DateFormatUtils.getNowString("yyyy-MM-dd HH:mm:ss")

        loadFirstPage()
    }

    /**
     * Unlike onThisWeek, this does not unlock scrolling directly; the lock is recomputed in
     * onDataLoaded after the page loads.
     */
    private fun onNextWeek(nextWeekStart: DateTime) {
        if ((adapter as? DailyFortuneAdapter)?.isLoading() == true) {
            ToastUtils.show(getString(R.string.app_is_loading))
            return
        }
        if (tabIndex == 1) {
            return
        }

        scrollToTop()

        tabIndex = 1

        binding.nextWeekGroup.alpha = 1f
        binding.thisWeekGroup.alpha = 0.5f

        (adapter as DailyFortuneAdapter).updateTipText(false)

        // The request time is Monday of next week at midnight, so the time part is always
        // 00:00:00.
        presenter.time = nextWeekStart.toString("yyyy-MM-dd HH:mm:ss")

        loadFirstPage()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return object : LinearLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean {
                // Scrolling needs both conditions: the list must not be locked and the base
                // manager must allow it.
                return !scrollLocked && super.canScrollVertically()
            }
        }
    }

    private fun updateScrollLocked() {
        // The list locks only when the first item has type 1. An empty list gives null, which
        // compares false, so the list is unlocked.
        val showLoginView = (adapter?.data?.firstOrNull() as? DailyFortuneBean)?.type == 1
        setScrollLocked(showLoginView)
    }

    /**
     * Priority 100 runs this ahead of lower-priority subscribers. POSTING means it runs on the
     * thread that posted the event.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.POSTING)
    @AnalyticsModel
    fun onEvent(event: DiaryUpdateEvent?) {
        if (event?.type == 11) {
            updateUserInfo(event)
        }
    }

    private fun updateUserInfo(event: DiaryUpdateEvent?) {
        // The method returns without changes if the event data is not a ModifyUserInfoCommitBean,
        // the list is empty, or the first item has no user.
        val userInfo = event?.data as? ModifyUserInfoCommitBean ?: return
        val fortune = adapter?.data?.firstOrNull() as? DailyFortuneBean ?: return

        val user = fortune.user ?: return
        // Null fields in the event keep the old values. For example, if job is null,
        // socialIdentity is left unchanged and only relationship may change.
        val updatedUser = user.copy(
            relationship = userInfo.relationshipStatus ?: user.relationship,
            socialIdentity = userInfo.job ?: user.socialIdentity
        )
        val updatedFortune = fortune.copy(user = updatedUser)

        (adapter as? DailyFortuneAdapter)?.setData(0, updatedFortune)
        // The entry is saved under WEEK and the current presenter.time, so a later cache hit in
        // domain selection shows the patched user.
        FortuneCache.saveFortune(FortuneType.WEEK, presenter.time, updatedFortune)
    }
}
