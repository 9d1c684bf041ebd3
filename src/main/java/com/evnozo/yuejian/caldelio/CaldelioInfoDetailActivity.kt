/*
 * Shows a profile in two pages, a personality page and a chart page, inside a ViewPager2, with a
 * tab strip kept in step with the pager in both directions. bindEvents reads the profile id and
 * type from the launch extras. They are replaced when another archive is picked or the current one
 * is edited, and updateSelectedProfile then pushes the new values to both fragments. The nickname
 * in the toolbar opens a drop-down popup; popupShowing tracks whether it is open and a rotating
 * arrow shows it. Screen captures are watched between onResume and onPause and sent to analytics
 * only while the personality page is showing.
 */
package com.evnozo.yuejian.caldelio

import analysis.PageFragmentAdapter
import analysis.TabTitleAdapter
import analytics.NatalOverviewAnalytics
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.caldelio.AstroUserInfoPopup
import app.dalsavo.CaldelioInfoDetailFragment
import app.dalsavo.BirthChartFragment
import app.common.util.ActivityNavigator
import app.common.util.PreferenceUtils
import app.common.util.ToastUtils
import app.common.util.ViewPaddingUtils
import app.core.ProfileType
import app.core.ScreenshotMonitor
import app.core.ViewPagerSpeedHelper
import app.navigation.ResultLauncher
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.webview.impl.IWebviewCallback
import com.synonor.common.utils.DepthPageTransformer
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.chart.AstroProfileActivity
import com.evnozo.yuejian.bean.ItemProfileInParameterBean
import com.evnozo.yuejian.bean.ProfileBean
import com.evnozo.yuejian.databinding.ActivityCaldelioInfoDetailBinding

/**
 *  星盘详情类
 */
class CaldelioInfoDetailActivity : BaseActivity() {

    var callback: ((IWebviewCallback) -> Unit)? = null

    /**
     * Set from the launch extras in bindEvents and replaced by updateSelectedProfile; the switch,
     * alleria and edit flows all read these two values.
     */
    private var profileId: String? = null
    private var profileType: String? = null

    /**
     * Calls the binding's static inflate(LayoutInflater) by reflection. The first access also
     * installs the root as the content view, so views are only attached once something first
     * touches binding.
     */
    private val binding by lazy {
        (ActivityCaldelioInfoDetailBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityCaldelioInfoDetailBinding)
            .also { setContentView(it.root) }
    }

    private val tabTitles = listOf("星座性格", "星盘配置")
    /**
     * Both fragments receive the activity's launch extras as arguments. The same instances serve
     * as the pager's pages and as the targets of updateSelectedProfile.
     */
    private val personalityFragment by lazy {
        CaldelioInfoDetailFragment().apply { arguments = intent?.extras }
    }
    private val chartFragment by lazy {
        BirthChartFragment().apply { arguments = intent?.extras }
    }
    /**
     * Refilled in setupViewPager, so it always holds exactly the personality fragment followed by
     * the chart fragment.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * Set after the popup opens and cleared by dismissPopup or the popup's dismiss listener;
     * onViewButtonClick uses it to toggle.
     */
    private var popupShowing = false
    private var popup: AstroUserInfoPopup? = null
    private var captureGuard: ScreenshotMonitor? = null
    private var screenCaptureCallback: Activity.ScreenCaptureCallback? = null
    /**
     * True only while the API 34 callback is registered, so unregistering happens at most once per
     * registration.
     */
    private var screenCaptureRegistered = false

    private val tabAdapter by lazy {
        TabTitleAdapter().apply {
            setList(tabTitles)
            // A tap on the already selected title does nothing. Otherwise the strip is updated and
            // the pager scrolls smoothly, and its onPageSelected calls selectTab again with the
            // same index.
            setOnItemClickListener { _, _, position ->
                if (selectedPosition == position) return@setOnItemClickListener
                selectTab(position)
                binding.viewPage.setCurrentItem(position, true)
            }
        }
    }

    /**
     * Page 0 is the personality fragment, because of the order in setupViewPager.
     */
    val isPersonalityTabSelected: Boolean
        get() = binding.viewPage.currentItem == 0

    fun showProfileNickname(profile: ProfileBean?) {
        setNickname(profile?.nickname)
    }
    fun showProfileMenu() {
        // Until the personality fragment has loaded a profile, the menu cannot open and only a
        // toast is shown.
        val profile = personalityFragment.profile
        if (profile == null) {
            ToastUtils.showToast("档案加载中，请稍后")
            return
        }
        showPopup(binding.toolbar, profile)
        rotateArrow(180f)
        popupShowing = true
    }

    fun setNickname(nickname: String?) {
        // Null, empty or blank names such as "  " hide the arrow and leave the label empty.
        val value = nickname?.takeIf { it.isNotBlank() }
        binding.ivArrow.isVisible = value != null
        binding.tvNickName.text = value.orEmpty()
    }

    fun rotateArrow(degrees: Float) {
        // Rotates to an absolute angle over 150 ms: 180 when the popup opens and 0 when it closes.
        ObjectAnimator.ofFloat(binding.ivArrow, View.ROTATION, degrees)
            .setDuration(150)
            .start()
    }

    fun showPopup(anchor: View, profile: ProfileBean) {
        // Each call builds a new popup and replaces the stored reference. The popup gets the
        // displayed nickname and editCurrentProfile as its edit action.
        popup = AstroUserInfoPopup(
            this,
            profile,
            binding.tvNickName.text?.toString(),
            ::editCurrentProfile
        ).apply {
            setOnDismissListener {
                popupShowing = false
                rotateArrow(0f)
            }
            showAsDropDown(anchor)
        }
    }

    fun registerScreenCapture() {
        // Clears any earlier registration first, so repeated onResume calls never stack listeners.
        unregisterScreenCapture()
        if (Build.VERSION.SDK_INT >= 34) {
            screenCaptureCallback = Activity.ScreenCaptureCallback { reportView() }
            registerScreenCaptureCallback(mainExecutor, screenCaptureCallback!!)
            screenCaptureRegistered = true
            return
        }
        // Below API 34, ScreenshotMonitor reports each capture, and only non-null results trigger
        // a report.
        captureGuard = ScreenshotMonitor().apply {
            start(this@CaldelioInfoDetailActivity, observeManagedQuery = true) {
                if (it != null) {
                    reportView()
                }
            }
        }
    }

    fun unregisterScreenCapture() {
        // Safe to call when nothing is registered; the monitor and the platform callback are each
        // torn down only if present.
        captureGuard?.stop(this@CaldelioInfoDetailActivity)
        captureGuard = null
        if (Build.VERSION.SDK_INT >= 34 && screenCaptureRegistered) {
            screenCaptureCallback?.let {
                unregisterScreenCaptureCallback(it)
                screenCaptureRegistered = false
            }
        }
        screenCaptureCallback = null
    }

    fun updateSelectedProfile(type: String, id: String, nickname: String?) {
        profileId = id
        profileType = type
        // The old profile is cleared before reloading, so the menu shows the loading toast until
        // the new profile arrives.
        personalityFragment.clearProfile()
        setNickname(nickname)
        dismissPopup()
        // When the chart tab is showing, the personality page reloads silently; otherwise it uses
        // the normal reload. The chart fragment is updated in either case.
        if (tabAdapter.selectedPosition == 1) {
            personalityFragment.reloadProfileSilently(type, id)
        } else {
            personalityFragment.reloadProfile(type, id)
        }
        chartFragment.updateProfile(type, id)
    }

    private fun reportView() {
        // Captures taken on the chart tab are not reported.
        if (!isPersonalityTabSelected) return
        NatalOverviewAnalytics.reportView(personalityFragment.buildExposureKey())
    }

    fun parseArchiveResult(intent: Intent?): ArchiveSelectResult? {
        // Returns null when the intent is null or the extra is absent.
        return intent?.getParcelableExtra("extra_select_result")
    }

    private fun bindSwitchListener() {
        binding.ivSwitch.setOnClickListener(::onSwitchClick)
    }

    private fun onSwitchClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // The current profile, if any, is passed as pre-selected. This config differs from the
        // alleria one only in its first argument, 1 instead of 2.
        val selectedIds = profileId?.let { listOf(it) }.orEmpty()
        val intent = Intent(this, ArchiveListActivity::class.java).apply {
            putExtra(
                "extra_select_config",
                ArchiveSelectConfig(1, ArchiveSelectConfig.SelectMode.ALL, selectedIds)
            )
        }
        ResultLauncher.launchForResult(this, intent) { result ->
            if (result.resultCode != RESULT_OK) return@launchForResult
            val selected = parseArchiveResult(result.data)
            // Cancelled results and empty selections are ignored; only the first selected profile
            // is applied.
            val profile = selected?.selectedProfiles?.firstOrNull() ?: return@launchForResult
            updateSelectedProfile(profile.profileType, profile.profileId, profile.nickname)
        }
    }

    private fun onViewButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // The same button opens and closes the menu, depending on popupShowing.
        if (popupShowing) {
            dismissPopup()
            return
        }
        showProfileMenu()
    }

    private fun bindAlleriaListener() {
        binding.btAlleriaView.setOnClickListener(::onAlleriaClick)
    }

    private fun onAlleriaClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val selectedIds = profileId?.let { listOf(it) }.orEmpty()
        val intent = Intent(this, ArchiveListActivity::class.java).apply {
            putExtra(
                "extra_select_config",
                ArchiveSelectConfig(2, ArchiveSelectConfig.SelectMode.ALL, selectedIds)
            )
        }
        ResultLauncher.launchForResult(this, intent) { result ->
            if (result.resultCode != RESULT_OK) return@launchForResult
            // Alleria needs exactly two profiles. Any other count opens nothing.
            val selected = parseArchiveResult(result.data)?.selectedProfiles?.takeIf { it.size == 2 }
            if (selected != null) {
                // Each profile is turned into an id and type pair, in selection order, and the
                // pairs are passed as an ArrayList.
                MergeCaldelioActivity.launch(this, ArrayList(selected.map {
                    ItemProfileInParameterBean(it.profileId, it.profileType)
                }))
            }
        }
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    private fun onShareClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Passes whether the personality page is currently the one showing.
        personalityFragment.onNatalOverviewVisible(isPersonalityTabSelected)
    }

    fun dismissPopup() {
        // Resets the flag and the arrow even when no popup exists, and matches what the dismiss
        // listener does, so calling it twice is harmless.
        popup?.dismiss()
        popupShowing = false
        rotateArrow(0f)
    }

    private fun editCurrentProfile() {
        // Needs both id and type; if either is missing, nothing opens.
        val id = profileId ?: return
        val type = profileType ?: return
        // Only User and Friend types have an edit screen; for any other type the method returns
        // without opening anything.
        val targetClass = when (type) {
            ProfileType.User.value -> CaldelioInfoEditActivity::class.java
            ProfileType.Friend.value -> FriendCaldelioInfoEditActivity::class.java
            else -> return
        }
        val intent = Intent(this, targetClass).apply {
            putExtra("profile_id", id)
            putExtra("isChange", true)
            putExtra("return_after_profile_save", true)
        }
        ResultLauncher.launchForResult(this, intent) { result ->
            if (result.resultCode == RESULT_OK) {
                // Reloads with the nickname currently shown, not one from the edit result.
                updateSelectedProfile(type, id, binding.tvNickName.text?.toString())
            }
        }
    }

    private fun selectTab(position: Int) {
        tabAdapter.selectedPosition = position
        // Redraws every title, so the old and new highlights change together.
        tabAdapter.notifyDataSetChanged()
    }

    private fun applyAuditMode() {
        // Audit mode is off by default. When it is on, the alleria and switch buttons are hidden.
        val isAuditMode = PreferenceUtils.getBoolean("key_audit_mode", false)
        binding.btAlleriaView.isVisible = !isAuditMode
        binding.ivSwitch.isVisible = !isAuditMode
    }

    private fun setupViewPager(type: String?, id: String?) {
        fragments.clear()
        fragments.add(personalityFragment)
        fragments.add(chartFragment)
        binding.mRecyclerView.apply {
            adapter = tabAdapter
        }
        binding.viewPage.apply {
            adapter = PageFragmentAdapter(this@CaldelioInfoDetailActivity, fragments)
            // With a limit of 2, both pages are kept created instead of one being dropped off
            // screen.
            offscreenPageLimit = fragments.size
            setPageTransformer(DepthPageTransformer())
            ViewPagerSpeedHelper.setSlowScroll(this@CaldelioInfoDetailActivity, 200f)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    selectTab(position)
                }
            })
        }

        // Normalised by toTabIndex: only 1 stays 1, and any other value, for example 5, becomes 0.
        val requestedTab = intent?.extras?.getInt("initial_tab", 0) ?: 0
        val initialTab = ProfileLauncher.toTabIndex(requestedTab)
        selectTab(initialTab)
        // Jumps without animation. The callback registered above fires selectTab for the same
        // index.
        binding.viewPage.setCurrentItem(initialTab, false)
        // Matches updateSelectedProfile: when starting on tab 1, the personality page loads
        // silently.
        if (ProfileLauncher.isAlleriaTab(initialTab)) {
            personalityFragment.reloadProfileSilently(type, id)
        }
    }

    private fun bindToolbarListeners() {
        binding.toolbar.setNavigationOnClickListener(::onBackClick)
        binding.ivShare.setOnClickListener(::onShareClick)
    }

    private fun bindViewButtonListener() {
        binding.viewBt.setOnClickListener(::onViewButtonClick)
    }

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_caldelio_info_detail

    private fun setupImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.black)
            .navigationBarColor(R.color.bg_color)
            .fitsSystemWindows(false)
            .init()
        // The bar does not fit system windows, so the toolbar gets the status bar height as top
        // padding to sit below it.
        ViewPaddingUtils.setPadding(binding.toolbar, 0, ImmersionBar.getStatusBarHeight(this), 0, 0)
    }

    override fun bindEvents() {
        super.bindEvents()
        // The extras must be read before setupViewPager, which passes them on, and before any flow
        // that reads profileId or profileType.
        profileType = intent?.extras?.getString("profile_type")
        profileId = intent?.extras?.getString("profile_id")
        setupImmersionBar()
        applyAuditMode()
        val nickname = intent?.extras?.getString("profile_nickname")
        setNickname(nickname)
        bindToolbarListeners()
        bindSwitchListener()
        bindViewButtonListener()
        bindAlleriaListener()
        setupViewPager(profileType, profileId)
    }

    override fun onDestroy() {
        // Unregistering is idempotent, so it does no harm after onPause has already done it.
        unregisterScreenCapture()
        super.onDestroy()
    }

    override fun onPause() {
        unregisterScreenCapture()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Capture watching is active only while the screen is in the foreground.
        registerScreenCapture()
    }

    companion object ProfileLauncher {

        /**
         * Maps any requested tab to 0 or 1; only 1 selects the chart page.
         */
        fun toTabIndex(tab: Int): Int = when (tab) {
            1 -> 1
            else -> 0
        }

        private fun isAlleriaTab(tabIndex: Int): Boolean {
            return toTabIndex(tabIndex) == 1
        }

        fun launch(
            context: Context?,
            profileType: String?,
            profileId: String?,
            initialTab: Int = 0,
            nickname: String? = null,
            referrerPage: String = "",
            readOnly: Boolean = false
        ) {
            // A null context starts nothing.
            if (context == null) return
            // Starts AstroProfileActivity, not this class. It stores a normalised tab index, and a
            // blank nickname is stored as null.
            ActivityNavigator.startActivity(
                bundleOf(
                    "profile_type" to profileType,
                    "profile_id" to profileId,
                    "initial_tab" to toTabIndex(initialTab),
                    "profile_nickname" to nickname?.takeIf { it.isNotBlank() },
                    "referrer_page" to referrerPage,
                    "astro_read_only" to readOnly
                ),
                context,
                AstroProfileActivity::class.java
            )
        }
    }
}
