/*
 * Hosts the new-user guide: it shows the task fragment in a container, loads the guide status from
 * the server and switches between the welcome, task and completed layouts based on pageStatus.
 * bindEvents sets everything up and then calls fetchGuideStatus. A successful fetch goes through
 * handleGuideStatus to storeStatus, which caches the result and passes it to the registered state
 * callback. The two claim buttons either refetch or close the page. A WorkManager observer, armed
 * by onPageChanged(true), refetches once after the add-widget report finishes.
 */
package com.evnozo.yuejian.home.guide

import android.view.View
import api.ApiCallback
import api.ApiError
import rx.CallAdapterHelper
import app.auth.NetworkServiceInitializer
import app.common.util.FragmentUtils
import app.common.util.ToastUtils
import app.common.util.ViewPaddingUtils
import app.fragment.BaseFragment
import app.ui.base.BaseActivity
import app.widget.GuideAddWidgetTaskReporter
import androidx.work.WorkManager
import com.gyf.immersionbar.ImmersionBar
import com.evnozo.yuejian.analytics.GuideAnalytics
import com.evnozo.yuejian.bean.GuideFinalRewardResultBean
import com.evnozo.yuejian.bean.GuideStatusBean
import com.evnozo.yuejian.databinding.ActivityNewUserGuideBinding
import guide.GuideNavigator
import guide.NewUserGuideTaskFragment

/**
 * 容器 Activity，负责状态获取、埋点及奖励领取
 */
class NewUserGuideActivity : BaseActivity() {

    /**
     * The first access inflates the layout and calls setContentView, so the toolbar access in
     * bindEvents is what puts the layout on screen.
     */
    private val binding by lazy { ActivityNewUserGuideBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    /**
     * A single task fragment instance, created on first use and placed into frameContainer by
     * bindEvents.
     */
    private val repository by lazy { (BaseFragment.newInstance(NewUserGuideTaskFragment::class.java, null) as NewUserGuideTaskFragment) }
    private val navigator = GuideNavigator()

    /**
     * The last fetch result, kept so a callback registered later can still receive it.
     */
    private var guideStatus: GuideStatusBean? = null
    private var rewardResponse: ApiError? = null
    /**
     * Separates "no fetch has finished yet" from a finished fetch whose bean and error are both
     * null.
     */
    private var stateReady = false
    private var stateCallback: ((GuideStatusBean?, ApiError?) -> Unit)? = null
    /**
     * Keeps trackPageView to one call per activity instance, even though status is fetched many
     * times.
     */
    private var statusReported = false

    /**
     * Set once the add-widget report has been seen pending since the observer was armed.
     */
    private var pendingAddWorkResult = false
    /**
     * Arms the WorkManager observer; while false, every emission is ignored.
     */
    private var pendingAddWorkReturn = false

    override fun bindEvents() {
        // 顶部留出状态栏高度
        ViewPaddingUtils.setPadding(
            binding.toolbar,
            paddingStart = 0,
            paddingTop = ImmersionBar.getStatusBarHeight(this),
            paddingEnd = 0,
            paddingBottom = 0
        )
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        FragmentUtils.replaceFragment(
            fragmentManager = supportFragmentManager,
            fragment = repository,
            containerId = binding.frameContainer.id,
            addToBackStack = false
        )
        observeWorkManager()

        fetchGuideStatus()

        binding.btOpen.setOnClickListener {
            claimReward()
        }
        binding.btReceive.setOnClickListener {
            claimFinalReward()
        }
    }

    /**
     * If a fetch has already finished, the cached state is replayed right away, so a fragment that
     * registers after the response still gets it. Passing null detaches the listener.
     */
    fun setStateCallback(callback: ((GuideStatusBean?, ApiError?) -> Unit)?) {
        stateCallback = callback
        if (callback != null && stateReady) {
            callback(guideStatus, rewardResponse)
        }
    }

    /**
     * Every path that ends a fetch calls this, except an unknown pageStatus, which leaves the
     * cached state unchanged.
     */
    private fun storeStatus(bean: GuideStatusBean?, error: ApiError?) {
        guideStatus = bean
        rewardResponse = error
        stateReady = true
        stateCallback?.invoke(bean, error)
    }

    /**
     * onSuccess runs only for a non-null bean whose status is not FINISHED.
     */
    private fun fetchGuideStatus(onSuccess: ((GuideStatusBean) -> Unit)? = null) {
        NetworkServiceInitializer.getNewService().getGuideStatus()
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<GuideStatusBean>() {
                override fun onError(error: ApiError?) {
                    ToastUtils.show(error?.message)
                    // The error is still stored so listeners learn that the fetch ended.
                    storeStatus(null, error)
                }

                override fun onSuccess(data: GuideStatusBean?) {
                    handleGuideStatus(data, onSuccess)
                }
            })
    }

    private fun handleGuideStatus(bean: GuideStatusBean?, onSuccess: ((GuideStatusBean) -> Unit)?) {
        if (bean == null) {
            storeStatus(null, null)
            return
        }
        GuideAnalytics.onStatusUpdated(bean)
        // There is no else branch, so an unknown status changes no view and stores nothing.
        // Analytics and onSuccess below still run for it.
        when (bean.pageStatus) {
            "NOT_STARTED" -> {
                showWelcomeView()
                storeStatus(bean, null)
            }
            "PROCESSING" -> {
                showTaskView()
                storeStatus(bean, null)
            }
            "FINISHED" -> {
                // 引导已完成，关闭页面
                storeStatus(bean, null)
                // Returns early, so FINISHED skips page-view and completion tracking and the
                // onSuccess hook.
                finish()
                return
            }
            "FINAL_REWARD" -> {
                showCompletedView()
                storeStatus(bean, null)
            }
        }
        if (!statusReported) {
            GuideAnalytics.trackPageView(bean)
            statusReported = true
        }
        // Runs on every handled fetch, not only the first.
        GuideAnalytics.trackItemCompletions(bean)
        onSuccess?.invoke(bean)
    }

    private fun claimReward() {
        NetworkServiceInitializer.getNewService().activateGuide()
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<Any>() {
                override fun onError(error: ApiError?) {
                    ToastUtils.show(error?.message)
                }

                override fun onSuccess(data: Any?) {
                    // The activation success event is tracked only if the refreshed status is
                    // non-null and not FINISHED.
                    fetchGuideStatus { GuideAnalytics.trackActivateSuccess(it) }
                }
            })
    }

    private fun claimFinalReward() {
        NetworkServiceInitializer.getNewService().receiveFinalReward()
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<GuideFinalRewardResultBean>() {
                override fun onError(error: ApiError?) {
                    ToastUtils.show(error?.message)
                }

                override fun onSuccess(data: GuideFinalRewardResultBean?) {
                    // Uses the cached status from the last fetch, which may be null.
                    GuideAnalytics.trackFinalReward(guideStatus)
                    GuideAnalytics.clearProgress()
                    finish()
                }
            })
    }

    /**
     * Each show method makes exactly one group visible. The navigation title appears only in the
     * task view.
     */
    private fun showWelcomeView() {
        binding.groupWelcome.visibility = View.VISIBLE
        binding.groupTask.visibility = View.GONE
        binding.groupCompleted.visibility = View.GONE
        binding.tvNavigationTitle.visibility = View.GONE
    }

    private fun showTaskView() {
        binding.groupWelcome.visibility = View.GONE
        binding.groupTask.visibility = View.VISIBLE
        binding.groupCompleted.visibility = View.GONE
        binding.tvNavigationTitle.visibility = View.VISIBLE
    }

    private fun showCompletedView() {
        binding.groupWelcome.visibility = View.GONE
        binding.groupTask.visibility = View.GONE
        binding.groupCompleted.visibility = View.VISIBLE
        binding.tvNavigationTitle.visibility = View.GONE
    }

    /**
     * Any page change drops the navigator's pending redirect, so onResume will not refetch for it.
     */
    fun onPageChanged(isTaskPage: Boolean) {
        navigator.clearPendingRedirect()
        if (isTaskPage) {
            // Entering the task page re-arms the observer and clears any earlier pending result.
            pendingAddWorkReturn = true
            pendingAddWorkResult = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches only when the navigator still holds a pending redirect.
        if (navigator.hasPendingRedirect()) {
            fetchGuideStatus()
        }
    }

    fun reloadGuideStatus() {
        fetchGuideStatus()
    }

    fun refreshCompletedView() {
        showCompletedView()
    }

    private fun observeWorkManager() {
        val manager = WorkManager.getInstance(this)
        manager.getWorkInfosForUniqueWorkLiveData(GuideAddWidgetTaskReporter.getWorkName())
            .observe(this) { infos ->
                if (!pendingAddWorkReturn) {
                    return@observe
                }
                // Example: after onPageChanged(true), an emission with the report pending sets the
                // result flag. A later emission with the report done clears both flags and fetches
                // once.
                if (GuideAddWidgetTaskReporter.isReportPending()) {
                    pendingAddWorkResult = true
                    return@observe
                }
                if (pendingAddWorkResult && GuideAddWidgetTaskReporter.isReportDone()) {
                    pendingAddWorkReturn = false
                    pendingAddWorkResult = false
                    // 结果回来后从服务器刷新一次
                    fetchGuideStatus()
                    return@observe
                }
                // The report was seen pending but is no longer pending, and is not done either.
                // Both flags are cleared without a fetch, so the next refetch needs
                // onPageChanged(true) again.
                if (pendingAddWorkResult) {
                    pendingAddWorkReturn = false
                    pendingAddWorkResult = false
                }
            }
    }

    companion object
}
