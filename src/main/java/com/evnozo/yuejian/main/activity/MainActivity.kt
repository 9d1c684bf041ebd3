/*
 * Hosts the app's main screen: a bottom navigation bar over a ViewPager2 with the home, insight,
 * diary-list and personal fragments. It routes each incoming intent to a tab, a consult screen,
 * the diary composer or a widget target. A TouchpointController (homeCardHelper) for "app_home" is
 * started, reset and fed visibility changes by the activity lifecycle, page changes and user
 * input. Its show condition reads the shared state sidebarOpen and the pager's page and scroll
 * state. bindEvents and setupBottomNavigation register the layout, fragment and page listeners,
 * and onDestroy removes them.
 */
package com.evnozo.yuejian.main.activity

import com.umeng.analytics.MobclickAgent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import anim.TabAnimation
import api.ApiCallback
import api.ApiError
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.bean.ImageVersionBean
import com.synonor.common.utils.LoginUtils
import com.synonor.common.widget.view.widget.BottomNavigation.bean.NavigationIconInfo
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.CaldelioInfoDetailActivity
import com.evnozo.yuejian.caldelio.CaldelioInfoEditActivity
import com.evnozo.yuejian.bean.AppConfigBean
import com.evnozo.yuejian.bean.CaldelioSelriNorBean
import com.evnozo.yuejian.bean.FriendUserDTO
import com.evnozo.yuejian.consult.activity.ConsultActivity
import com.evnozo.yuejian.databinding.ActivityMainBinding
import com.evnozo.yuejian.healing.HealingDialogueActivity
import com.evnozo.yuejian.insight.f041.F041InsightFragment
import com.evnozo.yuejian.main.fragment.DiaryListFragment
import com.evnozo.yuejian.main.fragment.HomeFragment
import com.evnozo.yuejian.utils.requireLoginForActivity
import app.tarot.spread.ConsultTool
import core.BackHandler
import app.core.ProfileType
import app.support.AppUpdateChecker
import app.diary.edit.AstroTransformCoinDialog
import app.diary.edit.EditRecordDialog
import app.fragment.BaseFragment
import app.healing.ConsultMode
import app.healing.modeFor
import imagesync.TarotImageSyncStarter
import log.Logger
import login.LoginManager
import app.diary.detail.PersonalFragment
import app.auth.NetworkServiceInitializer
import push.PushManager
import app.region.loader.AssetRegionSource
import bratetix.BrateTix
import rx.CallAdapterHelper
import tab.TabBadge
import app.touchpoint.TouchpointController
import app.touchpoint.TouchpointStore
import app.common.util.ActivityNavigator
import app.common.util.AppContext
import app.common.util.FlagParser
import app.common.util.PreferenceUtils

class MainActivity : BaseActivity() {
    /**
     * The first access inflates the layout and calls setContentView, so this must not be touched
     * before requestFeature in onCreate has run.
     */
    val binding by lazy { ActivityMainBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    /**
     * True between onResume and onPause; homeCardHelper is only started while it is set.
     */
    private var resumed = false
    /**
     * True from onEnterAnimationComplete until onStop; isReadyForTouchpoint requires it.
     */
    private var started = false
    /**
     * Set only by the update checker's dismiss callback; while false the homeCardHelper condition
     * is false on every page.
     */
    private var sidebarOpen = false
    /**
     * Last selected page, so onPageSelected reacts only when the position actually changes.
     */
    private var currentPage = 0
    var statusFlag = false
    /** Whether the background music is on; HomeFragment's music toggle sets it and the app's
     * foreground observer reads it to resume the music. */
    var auditMode = false
    /**
     * The three config callbacks fire together on a successful fetchAppConfig, in the order
     * updated, loaded, ready.
     */
    var onAppConfigLoaded: ((AppConfigBean) -> Unit)? = null
    var onAppConfigReady: ((AppConfigBean) -> Unit)? = null
    var onAppConfigUpdated: ((AppConfigBean) -> Unit)? = null
    /**
     * Every global layout pass of the root view schedules a PushManager refresh.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { refreshAfterLayout() }
    /**
     * Registered recursively in bindEvents, so the detach of any fragment, nested ones included,
     * also triggers a refresh.
     */
    private val fragmentLifecycleCallback = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) = refreshAfterLayout()
    }
    /**
     * Created on first use; its condition holds only when sidebarOpen is set, the pager rests idle
     * on page 0 and the home fragment's view is shown.
     */
    private val homeCardHelper by lazy {
        TouchpointController(this, "app_home") {
            sidebarOpen && binding.bottomNavigationBar.getmViewPager().currentItem == 0 &&
                binding.bottomNavigationBar.getmViewPager().scrollState == ViewPager2.SCROLL_STATE_IDLE &&
                homeFragment?.view?.isShown == true
        }
    }
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            // Work waits for the scroll to settle, so a candidate is fetched only once a page is
            // actually showing.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                homeCardHelper.fetchCandidate()
                refreshAfterLayout()
            }
        }

        override fun onPageSelected(position: Int) {
            // Example: moving from page 0 to page 2 sets currentPage to 2 and resets the helper
            // without restarting it; returning to 0 while resumed starts it again.
            if (currentPage != position) {
                currentPage = position
                homeCardHelper.reset()
                if (resumed && position == 0) homeCardHelper.start()
            }
        }
    }

    /**
     * Each tab fragment is created lazily but typed nullable, so callers use safe calls
     * throughout.
     */
    val homeFragment: HomeFragment? by lazy { BaseFragment.newInstance(HomeFragment::class.java, null) }
    val insightFragment: F041InsightFragment? by lazy { BaseFragment.newInstance(F041InsightFragment::class.java, null) }
    val diaryFragment: DiaryListFragment? by lazy { BaseFragment.newInstance(DiaryListFragment::class.java, null) }
    val mineFragment: PersonalFragment? by lazy { BaseFragment.newInstance(PersonalFragment::class.java, null) }
    /**
     * Runs at construction and forces all four lazy fragments; the add order fixes the tab
     * positions 0 to 3.
     */
    private val fragments = ArrayList<Fragment?>().apply {
        add(homeFragment)
        add(insightFragment)
        add(diaryFragment)
        add(mineFragment)
    }
    /**
     * Titles are resolved through AppContext while the activity object is being constructed, so
     * the application context must already be available.
     */
    private val navigationItems = listOf(
        NavigationIconInfo(lottieAnimationData = "home.json", normalIcon = R.drawable.svg_home_normal, selectIcon = R.drawable.svg_home_sel, title = AppContext.get().getString(R.string.tab_home)),
        NavigationIconInfo(lottieAnimationData = "sports.json", normalIcon = R.drawable.svg_astrology_normal, selectIcon = R.drawable.svg_astrology_sel, title = AppContext.get().getString(R.string.tab_insight)),
        NavigationIconInfo(lottieAnimationData = "kankan.json", normalIcon = R.drawable.ic_icon_reply_chat, selectIcon = R.drawable.ic_icon_reply_chat, title = AppContext.get().getString(R.string.hashtag_diary)),
        NavigationIconInfo(lottieAnimationData = "mine.json", normalIcon = R.drawable.svg_my_normal, selectIcon = R.drawable.svg_my_sel, title = AppContext.get().getString(R.string.tab_mine)),
        NavigationIconInfo(lottieAnimationData = "mine.json", normalIcon = R.drawable.svg_diary_normal, selectIcon = R.drawable.svg_diary_sel, title = AppContext.get().getString(R.string.tab_diary)),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, which is why this
        // precedes super.onCreate and any use of binding.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The helper is reset and restarted after the next frame, so a new intent never leaves a
        // stale touchpoint running.
        homeCardHelper.reset()
        TouchpointStore.refresh()
        binding.root.post { if (resumed && binding.bottomNavigationBar.getmViewPager().currentItem == 0) homeCardHelper.start() }
        // A widget route takes priority over every other extra, and the method returns right after
        // handling it.
        if (intent.getIntExtra("widget_route", -1) != -1) {
            openWidgetRoute(intent.getIntExtra("widget_route", -1))
            return
        }
        // The diary composer request is checked next and also ends processing.
        if (intent.getBooleanExtra(EXTRA_OPEN_DIARY_COMPOSER, false)) {
            openDiaryComposer(intent.getStringExtra(EXTRA_DIARY_PROMPT_TITLE))
            return
        }
        // Position defaults to 0, and -1 skips tab routing while the refreshes below still run.
        val position = intent.getIntExtra("position", 0)
        val tool = TabBadge.consultToolFor(intent.hasExtra("selectConsultTool"), intent.getStringExtra("selectConsultTool"))
        // A missing extra or one of another type leaves user null.
        val user = intent.getParcelableExtra<Parcelable>("user_data") as? FriendUserDTO
        val isLogout = intent.getBooleanExtra("isLogout", false)
        if (position != -1) routeTab(position, tool, user)
        // A logout refreshes home through refreshAfterLogin and hides the message tab tip; other
        // intents just retry loading.
        if (isLogout) homeFragment?.refreshAfterLogin() else homeFragment?.onRetry()
        insightFragment?.refresh()
        if (isLogout) mineFragment?.hideMessageTabTip()
        diaryFragment?.onRetry()
        if (LoginUtils.isLogin()) {
            LoginManager.getInstance().fetchUserCenter(this)
            TouchpointStore.refresh()
        }
        // The flag defaults to true and is cleared only after a reward dialog has been shown, so
        // each new intent retries until then.
        val firstAstroCoin = PreferenceUtils.getBoolean("key_first_astro_coin", true)
        if (LoginUtils.isLogin() && firstAstroCoin) requestSelriNorReward()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        if (binding.bottomNavigationBar.getmViewPager().currentItem == 0) homeCardHelper.start()
    }

    override fun onPause() {
        // The flag is cleared before super.onPause so that no later start can occur during the
        // pause.
        resumed = false
        homeCardHelper.reset()
        super.onPause()
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        // The touchpoint gate stays closed until the enter transition has finished.
        started = true
        refreshAfterLayout()
    }

    /**
     * super writes into a new, discarded Bundle, so outState receives none of the activity's or
     * its fragments' saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) = super.onSaveInstanceState(Bundle())

    override fun onStop() {
        started = false
        super.onStop()
    }

    override fun onDestroy() {
        // Undoes the registrations made in bindEvents and setupBottomNavigation, so the listeners
        // do not outlive the activity.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallback)
        binding.bottomNavigationBar.getmViewPager().unregisterOnPageChangeCallback(pageChangeCallback)
        homeCardHelper.reset()
        super.onDestroy()
    }

    override fun onUserInteraction() {
        // Every key, touch or trackball event reaches this method, and each one resets the helper.
        homeCardHelper.reset()
        super.onUserInteraction()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus changes are forwarded in both directions; a refresh follows only when focus is
        // gained.
        homeCardHelper.onVisibilityChanged(hasFocus)
        if (hasFocus) refreshAfterLayout()
    }

    override fun bindEvents() {
        super.bindEvents()
        // The lifecycle and layout listeners are registered before the navigation is built, so the
        // first tab's layout passes already trigger refreshes.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallback, true)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        BrateTix.init(AssetRegionSource(), AppContext.get())
        fetchImageVersion()
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.app_global_color).navigationBarColor(R.color.c_F7F8FA).fitsSystemWindows(false).init()
        setupBottomNavigation()
        // Back presses go to BackHandler rather than the default finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = BackHandler.handleBack()
        })
        setupHomeCardHelper()
        fetchAppConfig()
        if (LoginUtils.isLogin()) LoginManager.getInstance().fetchUserCenter(this)
        // This reads the launch intent; later intents go through onNewIntent instead. A widget
        // route returns before the login check below.
        val widgetRoute = intent.getIntExtra("widget_route", -1)
        if (widgetRoute != -1) {
            openWidgetRoute(widgetRoute)
            return
        }
        // Called with an empty block and reached only when the launch intent carries no widget
        // route.
        requireLoginForActivity { }
    }

    fun refreshAfterLayout() {
        // Posting defers the refresh until after the current layout or callback has finished.
        binding.root.post { PushManager.refreshIfCurrent(this) }
    }

    fun refreshAfterDelay() {
        binding.root.post { homeCardHelper.fetchCandidate() }
    }

    fun refreshTabs() {
        // Refreshes the home, insight and diary tabs; the personal tab is not refreshed here.
        homeFragment?.refreshAllData()
        insightFragment?.refresh()
        diaryFragment?.onRetry()
        if (LoginUtils.isLogin()) LoginManager.getInstance().fetchUserCenter(this)
    }

    fun updateBadge(position: Int) {
        // TabBadge.forCount maps the position to a tab index, and a null result leaves the current
        // tab unchanged.
        TabBadge.forCount(position)?.let { binding.bottomNavigationBar.setCurrentTab(it.toInt()) }
    }

    fun setMessageTabVisible(show: Boolean) {
        if (show) {
            // Index 3 is the personal tab's slot in the navigation bar.
            binding.bottomNavigationBar.showRedDot(3, true)
            return
        }
        binding.bottomNavigationBar.hideRedDot(3)
    }

    fun startConsult(tool: ConsultTool = ConsultTool.TAROT, question: String? = null) {
        // The consult screen opens only through the login gate.
        requireLoginForActivity {
            ConsultActivity.launch(this, tool, question)
        }
    }

    fun openAuditedHome() = requireLoginForActivity {
        // The flag comes from fetchAppConfig and reads false once a failed fetch has removed it.
        // Modes other than HEALING and CONSULT open nothing.
        when (modeFor(PreferenceUtils.getBoolean("key_audit_mode", false))) {
            ConsultMode.HEALING -> HealingDialogueActivity.launch(this)
            ConsultMode.CONSULT -> ConsultActivity.launch(this, ConsultTool.TAROT)
            else -> Unit
        }
    }

    fun routeTab(position: Int, tool: ConsultTool? = null, user: FriendUserDTO? = null) = when (position) {
        // Tab 2 is never selected directly. With a tool or user it opens a consult, defaulting to
        // tarot and taking the user's question; otherwise it opens the audited home. Example:
        // routeTab(2, null, user) calls startConsult(TAROT, user.questionStr).
        2 -> if (tool != null || user != null) startConsult(tool ?: ConsultTool.TAROT, user?.questionStr) else openAuditedHome()
        else -> updateBadge(position)
    }

    fun openDiaryComposer(promptTitle: String?) = requireLoginForActivity {
        // Switches tabs through updateBadge(3) before showing the record dialog in mode 1 with the
        // prompt title.
        updateBadge(3)
        EditRecordDialog.showDialog(this@MainActivity.supportFragmentManager, 1, promptTitle = promptTitle)
    }

    fun requestSelriNorReward() {
        NetworkServiceInitializer.getNewService().getSelriNorExchangeSet()
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<CaldelioSelriNorBean>() {
                override fun onError(apiError: ApiError?) {
                    Logger.error(apiError?.message)
                }

                override fun onSuccess(bean: CaldelioSelriNorBean?) {
                    // A null bean or a missing count gives 0, so no dialog is shown and the
                    // first-time flag stays set for a later retry.
                    val total = bean?.caldelioNumber?.total ?: 0
                    if (bean != null && total > 0) {
                        AstroTransformCoinDialog.show(this@MainActivity.supportFragmentManager)
                        // The flag is cleared only after the dialog has been shown, which stops
                        // onNewIntent and the update callback from requesting again.
                        PreferenceUtils.putBoolean("key_first_astro_coin", false)
                    }
                }
            })
    }

    fun setupHomeCardHelper() {
        val updateChecker = AppUpdateChecker(this)
        // Only a Boolean true counts as dismissed; any other value leaves sidebarOpen false, so no
        // home touchpoint can qualify.
        updateChecker.onDismissCallback = { dismissed: Any? ->
            val configExpired = dismissed == true
            val firstAstroCoin = PreferenceUtils.getBoolean("key_first_astro_coin", true)
            if (configExpired && LoginUtils.isLogin() && firstAstroCoin) requestSelriNorReward()
            sidebarOpen = configExpired
            homeCardHelper.fetchCandidate()
        }
        // The dismiss callback above runs only after this check, so touchpoints wait for the
        // update flow to finish.
        updateChecker.checkForUpdate()
    }

    /** Whether the user has an own chart: user-centre type 1 (type 2 has none yet). */
    private fun fetchUserType(onResult: (Boolean) -> Unit) =
        LoginManager.getInstance().fetchUserCenter(this, { center -> onResult(center.type == 1) })

    fun fetchAppConfig() {
        NetworkServiceInitializer.getNewService().checkUserConfig()
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<AppConfigBean>() {
                override fun onError(apiError: ApiError?) {
                    // Removing the key makes openAuditedHome fall back to its default of false.
                    PreferenceUtils.remove("key_audit_mode")
                }

                override fun onSuccess(bean: AppConfigBean?) {
                    if (bean != null) {
                        // A null bean leaves the stored flag as it was and fires none of the
                        // callbacks.
                        PreferenceUtils.putBoolean("key_audit_mode", FlagParser.isOne(bean.isCheck))
                        onAppConfigUpdated?.invoke(bean)
                        onAppConfigLoaded?.invoke(bean)
                        onAppConfigReady?.invoke(bean)
                    }
                }
            })
    }

    fun fetchImageVersion() {
        NetworkServiceInitializer.getNewService().getImageVersion("1")
            .compose(CallAdapterHelper.bindLifecycle())
            .subscribe(object : ApiCallback<ImageVersionBean>() {
                // Image sync starts either way; a failed version request passes null instead of a
                // version bean.
                override fun onError(apiError: ApiError?) = TarotImageSyncStarter.start(AppContext.get(), null)
                override fun onSuccess(bean: ImageVersionBean?) = TarotImageSyncStarter.start(AppContext.get(), bean)
            })
    }

    fun setupBottomNavigation() {
        val bottomNavigation = binding.bottomNavigationBar
        // Swiping and smooth scrolling are disabled and one offscreen page is kept, so tabs change
        // only through taps or setCurrentTab.
        bottomNavigation.setIconInfoList(navigationItems).setFragmentList(fragments).setLifecycle(this.lifecycle).setFragmentManager(supportFragmentManager)
            .setIconMode(1).setDefaultIndex(0).setCanScroll(false).setSmoothScroll(false).setOffscreenLimit(1)
            .setAnimation(TabAnimation.ZoomIn).setOnTabClickListener(::handleNavClick).build()
        // Registered after build, which creates the pager; onDestroy unregisters it.
        bottomNavigation.getmViewPager().registerOnPageChangeCallback(pageChangeCallback)
        bottomNavigation.navigationLayout.setBackgroundResource(R.drawable.sp_bg_tip_tab)
    }

    private fun handleNavClick(view: View, position: Int): Boolean {
        return when (position) {
            // A tap on position 2 opens the audited home and returns true; every other position
            // returns false.
            2 -> {
                openAuditedHome()
                true
            }
            else -> false
        }
    }

    /**
     * Opens the page picked on the home screen widget; [route] is the "widget_route" extra.
     */
    fun openWidgetRoute(route: Int) {
        // The analytics event is logged before the login check, so it also records opens by users
        // who are not signed in.
        MobclickAgent.onEvent(this, "widget_open_app", mapOf("route" to route.toString()))
        requireLoginForActivity {
            when (route) {
                // Users with an caldelio go to the fortune detail, others are sent to create one
                // first.
                0 -> fetchUserType { hasCaldelio ->
                    if (hasCaldelio) FortuneDetailActivity.launch(this, null)
                    else CaldelioInfoEditActivity.launch(this)
                }
                // Routes 0, 3 and 4 first ask the user centre for the user type; 1 opens a tarot
                // consult and 2 opens the chat directly.
                1 -> startConsult(ConsultTool.TAROT)
                2 -> ConsultActivity.launchChat(this)
                3 -> fetchUserType { hasCaldelio ->
                    if (hasCaldelio) startConsult(ConsultTool.ASTROLOGY)
                    else CaldelioInfoEditActivity.launch(this)
                }
                4 -> fetchUserType { hasCaldelio ->
                    if (hasCaldelio) CaldelioInfoDetailActivity.launch(
                        this,
                        ProfileType.User.value,
                        LoginUtils.accountId,
                    )
                    else CaldelioInfoEditActivity.launch(this)
                }
                // Route 5 always opens the edit screen, whatever the user type; unknown routes do
                // nothing.
                5 -> CaldelioInfoEditActivity.launch(this)
                6 -> {
                    // Route 6 switches tab like openDiaryComposer but opens the dialog without a
                    // prompt title.
                    updateBadge(3)
                    EditRecordDialog.showDialog(this@MainActivity.supportFragmentManager, 1)
                }
                else -> Unit
            }
        }
    }

    fun isReadyForTouchpoint(): Boolean {
        // All of these must hold: resumed, the enter animation finished, window focus, and a root
        // view that is laid out and shown.
        if (resumed && started && hasWindowFocus() && binding.root.isLaidOut && binding.root.isShown) {
            val insets = ViewCompat.getRootWindowInsets(binding.root)
            // Missing insets count as not ready; a visible keyboard or a moving pager also blocks
            // touchpoints.
            if (insets != null && !insets.isVisible(WindowInsetsCompat.Type.ime()) &&
                binding.bottomNavigationBar.getmViewPager().scrollState == ViewPager2.SCROLL_STATE_IDLE
            ) {
                return true
            }
        }
        return false
    }

    companion object {
        private const val EXTRA_OPEN_DIARY_COMPOSER = "openDiaryComposer"
        private const val EXTRA_DIARY_PROMPT_TITLE = "diaryPromptTitle"

        fun launch(
            context: Context?,
            position: Int = 0,
            tool: ConsultTool? = null,
            fromLogout: Boolean = false,
            user: FriendUserDTO? = null,
            clearTask: Boolean = false,
        ) {
            // A null context launches nothing.
            context?.let {
                val extras = bundleOf("position" to position, "isLogout" to fromLogout, "user_data" to user).apply {
                    // The tool is stored only when given, because onNewIntent uses hasExtra on
                    // this key to tell whether a tool was passed.
                    if (tool != null) putString("selectConsultTool", tool.name)
                }
                // clearTask starts the main screen as the only activity of a new task.
                if (clearTask) {
                    it.startActivity(Intent(it, MainActivity::class.java).putExtras(extras)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                } else {
                    ActivityNavigator.startActivity(extras, it, MainActivity::class.java)
                }
            }
        }

        /**
         * Within this class only onNewIntent reads these extras, so they take effect when the
         * intent reaches an existing instance.
         */
        fun launchDiaryComposer(context: Context, promptTitle: String?) =
            ActivityNavigator.startActivity(
                bundleOf(EXTRA_OPEN_DIARY_COMPOSER to true, EXTRA_DIARY_PROMPT_TITLE to promptTitle),
                context,
                MainActivity::class.java,
            )
    }
}
