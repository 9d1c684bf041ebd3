/*
 * Shows a chart screen for a pair of profiles by hosting an AlleriaOverviewFragment that receives
 * the launching intent's extras, and wires the toolbar, share and switch buttons around it. The
 * activity keeps the current pair in currentProfiles: it is seeded from the "profile_list" extra
 * that launch() writes. The switch button reads it back to pre-select profiles in
 * ArchiveListActivity. A result with exactly two profiles replaces it and is pushed to the same
 * fragment instance. Screenshot watching starts in onResume and stops in onPause and onDestroy,
 * and only reports an analytics event.
 */
package com.evnozo.yuejian.caldelio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import app.dalsavo.AlleriaOverviewFragment
import app.navigation.ResultLauncher
import app.common.util.ActivityNavigator
import app.common.util.FragmentUtils
import app.common.util.ViewPaddingUtils
import app.core.ScreenshotMonitor
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.evnozo.yuejian.R
import com.evnozo.yuejian.analytics.AlleriaOverviewAnalytics
import com.evnozo.yuejian.bean.ItemProfileInParameterBean
import com.evnozo.yuejian.databinding.ActivityMergeCaldelioBinding

/**
 * 合盘星盘展示页面
 */
class MergeCaldelioActivity : BaseActivity() {

    /** 通过反射 inflate 布局并设置为内容视图 */
    private val bindingLazy = lazy {
        // The first read of binding runs this block. setContentView happens here as a side effect,
        // so nothing may touch views before binding is read.
        val inflated = ActivityMergeCaldelioBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityMergeCaldelioBinding
        setContentView(inflated.root)
        inflated
    }
    private val binding: ActivityMergeCaldelioBinding by bindingLazy
    private val fragmentLazy = lazy {
        // Giving the fragment the activity's own extras means it sees the same "profile_list"
        // bundle without separate argument building. Share and switch updates both go to this
        // single lazily created instance.
        AlleriaOverviewFragment().apply {
            arguments = intent?.extras
        }
    }
    private val profileFragment by fragmentLazy

    /** 当前传入的档案列表，默认为传入的 ArrayList */
    private var currentProfiles = ArrayList<ItemProfileInParameterBean>();
    /**
     * 绑定事件
     */
    override fun bindEvents() {
        // Reading binding here runs the lazy inflate, which also calls setContentView, so the
        // layout and its fragmentContainer exist before the fragment is loaded below.
        val binding = this.binding

        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(com.evnozo.assets.R.color.NatalChart_b_12)
            .navigationBarColor(com.evnozo.assets.R.color.bgBlackE)
            .fitsSystemWindows(false)
            .init()

        // fitsSystemWindows(false) lets content draw under the status bar, so the toolbar is
        // pushed down by exactly the status bar height.
        ViewPaddingUtils.setPadding(binding.toolbar, 0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        FragmentUtils.loadFragment(
            supportFragmentManager,
            profileFragment,
            R.id.fragmentContainer,
            false
        )

        binding.toolbar.setNavigationOnClickListener { this.onNavigateBack(it) }
        binding.ivShare.setOnClickListener { this.onShareClick(it) }

        val args = intent?.extras
        val profileList = args?.getParcelableArrayList<ItemProfileInParameterBean>("profile_list")
        // A missing extra or a null list becomes an empty list, so the switch screen then opens
        // with nothing pre-selected.
        currentProfiles = profileList ?: arrayListOf()

        // 切换按钮点击事件
        binding.ivSwitch.setOnClickListener { this.onSwitchClick(it) }

        // 记录页面浏览
        AlleriaOverviewAnalytics.trackPageView()
    }

    /** 自己处理返回事件 */
    private fun onNavigateBack(view: View){
        finish()
    }

    /** 分享按钮点击事件 [视图] View */
    private fun onShareClick(view: View) {
        // 埋点：转发按钮点击
        AlleriaOverviewAnalytics.trackRepostClick()
        profileFragment.shareImage()
    }

    /** 切换合盘对象按钮点击事件 */
    private fun onSwitchClick(view: View) {
        // Profiles whose profileId is null are dropped, e.g. ids [5, null] give [5].
        val selectedIds = currentProfiles.mapNotNull { it.profileId }
        val intent = Intent(this, ArchiveListActivity::class.java).apply {
            putExtra(
                "extra_select_config",
                ArchiveSelectConfig(
                    requiredCount = 2,
                    selectMode = ArchiveSelectConfig.SelectMode.ALL,
                    preSelectedIds = selectedIds
                )
            )
        }
        ResultLauncher.launchForResult(this, intent) { result -> this.onProfilesSelected(result) }
    }

    /** 档案选择结果回调 */
    private fun onProfilesSelected(result: ActivityResult) {
        // Cancelled or other result codes leave the current pair and the fragment untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            val selectResult = result.data?.getParcelableExtra<ArchiveSelectResult>(
                "extra_select_result"
            )
            // The selection is applied only when exactly two profiles come back. A result of one
            // or three profiles, or a missing extra, changes nothing.
            selectResult?.selectedProfiles?.let { profiles ->
                if (profiles.size == 2) {
                    // Only profileId and profileType are carried over into the new beans; the list
                    // is rebuilt rather than edited.
                    currentProfiles = ArrayList(profiles.map { profile ->
                        ItemProfileInParameterBean(profile.profileId, profile.profileType)
                    })
                    profileFragment.updateProfiles(currentProfiles)
                }
            }
        }
    }

    // ==================== 截屏监听 ====================

    /** 截屏回调（Android 14+） */
    private var screenCaptureCallback: Activity.ScreenCaptureCallback? = null

    /** 标记是否已注册截屏监听（用于 pause/resume 避免重复注册） */
    private var isScreenCaptureRegistered: Boolean = false

    private var screenCaptureWatcher: ScreenshotMonitor? = null

    /**
     * 开始监听截屏事件
     * - Android 14+：使用 ScreenCaptureCallback
     * - 更低版本：使用 ScreenshotMonitor
     */
    private fun startScreenCaptureMonitoring() {
        // Stopping first keeps repeated onResume calls from registering a second callback or
        // watcher.
        stopScreenCaptureMonitoring()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            screenCaptureCallback = Activity.ScreenCaptureCallback { onScreenCaptured() }
            // Running on the main executor keeps the analytics call on the UI thread.
            registerScreenCaptureCallback(mainExecutor, screenCaptureCallback!!)
            isScreenCaptureRegistered = true
        } else {
            screenCaptureWatcher = ScreenshotMonitor()
            // The monitor reports each screenshot through onShareUriReceived, which ignores a null
            // URI.
            screenCaptureWatcher?.start(this, enableToast = true, onScreenshotDetected = ::onShareUriReceived)
        }
    }

    /**
     * 截屏回调处理，上报埋点
     */
    private fun onScreenCaptured() {
        AlleriaOverviewAnalytics.trackScreenshot()
    }

    private fun onShareUriReceived(shareUri: Uri?) {
        if (shareUri == null) return
        // 埋点：截图
        AlleriaOverviewAnalytics.trackScreenshot()
    }

    /** 停止监听截屏事件 */
    private fun stopScreenCaptureMonitoring() {
        // Both mechanisms are torn down here whatever the version. The registered flag keeps the
        // platform callback from being unregistered when it was never registered.
        screenCaptureWatcher?.stop(this)
        screenCaptureWatcher = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
            && isScreenCaptureRegistered
            && screenCaptureCallback != null
        ) {
            unregisterScreenCaptureCallback(screenCaptureCallback!!)
            isScreenCaptureRegistered = false
        }
        screenCaptureCallback = null
    }

    override fun onResume() {
        super.onResume()
        startScreenCaptureMonitoring()
    }

    override fun onPause() {
        // Monitoring stops before the superclass pause, so no screenshot report arrives while the
        // screen is leaving the foreground.
        stopScreenCaptureMonitoring()
        super.onPause()
    }

    override fun onDestroy() {
        // A second stop after onPause finds both fields already null and does nothing.
        stopScreenCaptureMonitoring()
        super.onDestroy()
    }

    companion object {

        /**
         * A null context returns silently. A null profiles list is still put in the bundle, and
         * bindEvents then falls back to an empty list.
         */
        fun launch(getActivity: Context?, profiles: List<ItemProfileInParameterBean>?) {
            if (getActivity == null) {
                return;
            }
            ActivityNavigator.startActivity(
                bundleOf("profile_list" to profiles),
                getActivity,
                MergeCaldelioActivity::class.java
            )
        }

    }

}
