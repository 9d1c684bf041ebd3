/*
 * Shows the result screen for a two-person reading. The companion launches it either with profile
 * extras or with a predestination id. The activity sets up an immersive toolbar with its buttons
 * and hosts one lazily built fragment. That fragment receives the intent extras and reports back
 * through recordListener, which decides whether the merge button is shown. Screen-capture tracking
 * is registered in onResume and removed in onPause and onDestroy. On Android 14 and above it uses
 * the platform callback, and on older versions it uses ScreenshotMonitor. onNewIntent keeps the
 * same fragment, sends the page events again and passes the new extras to it.
 */
package com.evnozo.yuejian.relationship.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.common.util.ActivityNavigator
import app.common.util.FragmentUtils
import app.common.util.ToastUtils
import app.common.util.ViewPaddingUtils
import app.core.ScreenshotMonitor
import analytics.PredestinationTracker
import app.wechatshare.WechatShareHelper
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.MergeCaldelioActivity
import com.evnozo.yuejian.databinding.ActivityRelationshipAlleriaResultBinding
import relationship.alleria.RelationshipAlleriaFragment

/**
 * 双人合盘结果页。
 *
 * 页面包括顶部导航栏、历史记录入口和分享入口。
 * 合盘内容由 RelationshipAlleriaFragment 负责。
 */
class RelationshipAlleriaResultActivity : BaseActivity() {

    companion object Launcher {

        /**
         * Null arguments are stored as null entries in the Bundle. These extras later become the
         * fragment's arguments unchanged.
         */
        fun buildArgs(profileId: String?, profileType: String?, nickname: String?, avatarUrl: String?): Bundle {
            return bundleOf(
                "extra_profile_id" to profileId,
                "extra_profile_type" to profileType,
                "extra_nickname" to nickname,
                "extra_avatar_url" to avatarUrl
            )
        }

        /**
         * 打开双人合盘页面。
         */
        fun start(context: Context?, profileId: String, profileType: String, nickname: String?, avatarUrl: String?) {
            // A null context makes the call do nothing, with no error shown.
            if (context == null) {
                return
            }
            val args = buildArgs(profileId, profileType, nickname, avatarUrl)
            ActivityNavigator.start(
                extra = args,
                context,
                RelationshipAlleriaResultActivity::class.java
            )
        }

        /**
         * 通过预言 ID 打开双人合盘页面。
         */
        fun startByPredestination(context: Context?, predestinationId: String) {
            if (context == null) {
                return
            }
            // With CLEAR_TOP and SINGLE_TOP together, an instance already in the task has the
            // activities above it cleared. That instance then gets onNewIntent instead of a second
            // copy being created.
            val intent = Intent(context, RelationshipAlleriaResultActivity::class.java)
                .putExtras(
                    bundleOf(
                        "extra_predestination_id" to predestinationId
                    )
                )
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // A context that is not an Activity has no task to launch into, so the platform
            // requires NEW_TASK in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * 页面视图绑定对象。
     */
    val binding: ActivityRelationshipAlleriaResultBinding by lazy {
        // The first read of binding inflates the layout and calls setContentView. That first read
        // happens in bindEvents.
        ActivityRelationshipAlleriaResultBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * 合盘内容 Fragment。
     */
    val fragment: RelationshipAlleriaFragment by lazy {
        RelationshipAlleriaFragment().apply {
            // The fragment gets the launch extras as its arguments only once, when it is created.
            // Extras from later intents reach it only through initFromArguments.
            arguments = intent?.extras
            // The merge button is shown only when the reported dto has isAppSource equal to true.
            // A null dto or false hides it again.
            recordListener = { dto ->
                binding.ivMergeCaldelio.visibility = if (dto?.isAppSource == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    private var screenCaptureCallback: Activity.ScreenCaptureCallback? = null

    private var captureGuard: ScreenshotMonitor? = null

    /**
     * Records whether the Android 14 callback is currently registered, so unregister is only
     * called for a callback that was actually added.
     */
    private var captureRegistered = false

    /**
     * 注册截屏与录屏监听，监听后将触发预言埋点上报。
     */
    private fun registerCaptureGuard() {
        // Clearing any earlier listener first means repeated resumes never leave two listeners
        // active at once.
        unregisterCaptureGuard()
        // On API 34 and above the system callback reports captures of this activity and runs on
        // the main executor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val callback = Activity.ScreenCaptureCallback { onScreenCaptured() }
            screenCaptureCallback = callback
            registerScreenCaptureCallback(mainExecutor, callback)
            captureRegistered = true
            return
        }
        val monitor = ScreenshotMonitor()
        captureGuard = monitor
        // 监听截屏与录屏完成后，触发预言页面截屏埋点。
        monitor.start(
            this,
            includeRecordingCompletion = true,
        ) { captureUri ->
            if (captureUri == null) {
                return@start
            }
            PredestinationTracker.trackScreenshotClick()
        }
    }

    /**
     * Android 14 及以上截屏回调。
     */
    private fun onScreenCaptured() {
        PredestinationTracker.trackScreenshotClick()
    }

    /**
     * 取消截屏与录屏监听。
     */
    private fun unregisterCaptureGuard() {
        captureGuard?.stop(this)
        captureGuard = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && captureRegistered) {
            screenCaptureCallback?.let { callback ->
                unregisterScreenCaptureCallback(callback)
                captureRegistered = false
            }
        }
        screenCaptureCallback = null
    }

    /**
     * 绑定页面事件和初始内容。
     */
    override fun bindEvents() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.black)
            .fitsSystemWindows(false)
            .init()

        // fitsSystemWindows(false) lets the content draw under the transparent status bar. The
        // toolbar is therefore padded down by the status bar height.
        ViewPaddingUtils.setPadding(binding.toolbar, 0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        binding.toolbar.setNavigationOnClickListener { view -> handleBackClick(view) }
        // The merge button starts hidden and only recordListener can show it.
        binding.ivMergeCaldelio.visibility = View.GONE
        binding.ivMergeCaldelio.setOnClickListener { view -> handleMergeClick(view) }
        binding.ivRecord.setOnClickListener { view -> handleRecordClick(view) }
        binding.btShare.setOnClickListener { view -> handleShareClick(view) }
        binding.btShareInvite.setOnClickListener { view -> handleShareInviteClick(view) }

        // Passing fragment here is its first access, which creates it and attaches recordListener.
        FragmentUtils.addFragment(supportFragmentManager, fragment, R.id.fragment_container, false)
        PredestinationTracker.trackPageViewWithReferrer()
        PredestinationTracker.trackShareButtonView()
        PredestinationTracker.trackDetailPageView()
    }

    /**
     * 点击返回按钮后关闭当前页面。
     */
    private fun handleBackClick(view: View) {
        finish()
    }

    /**
     * 点击合盘星盘按钮后跳转到合盘星盘入口。
     */
    private fun handleMergeClick(view: View) {
        openMergeCaldelio()
    }

    /**
     * 点击合盘记录按钮后跳转到双人合盘记录页面。
     */
    private fun handleRecordClick(view: View) {
        RelationshipAlleriaRecordActivity.launch(this)
    }

    /**
     * 点击分享按钮后分享合盘结果。
     */
    private fun handleShareClick(view: View) {
        PredestinationTracker.trackShareButtonClick()
        fragment.shareResultImage()
    }

    /**
     * 点击邀请按钮后分享合盘邀请。
     */
    private fun handleShareInviteClick(view: View) {
        PredestinationTracker.trackDetailPageClick()
        WechatShareHelper.shareAlleriaInvite(this)
    }

    /**
     * 打开合盘星盘页面，档案信息缺失时给出提示。
     */
    fun openMergeCaldelio() {
        // A null or empty list shows a toast and stops there, without navigating.
        val items = fragment.buildProfileItems()
        if (items.isNullOrEmpty()) {
            ToastUtils.showToast("\u5408\u76d8\u6863\u6848\u4fe1\u606f\u7f3a\u5931")
            return
        }
        MergeCaldelioActivity.launch(this, items)
    }

    override fun onDestroy() {
        unregisterCaptureGuard()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent return the new extras. The fragment is not
        // recreated, so the new data is applied through initFromArguments below.
        setIntent(intent)
        PredestinationTracker.trackPageViewWithReferrer()
        PredestinationTracker.trackShareButtonView()
        PredestinationTracker.trackDetailPageView()
        fragment.initFromArguments(intent.extras)
    }

    override fun onPause() {
        // Capture tracking stops whenever the page leaves the foreground. onResume registers it
        // again.
        unregisterCaptureGuard()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        registerCaptureGuard()
    }
}
