/*
 * Shows the insight stream as a list page, with a top profile card and recommendation items, and
 * routes taps on its entries to profile, report, relationship and portrait screens. Each refresh
 * takes an InsightRefreshState snapshot of audit mode, login, account and the user's own profile
 * flags. If the snapshot matches the last one applied and a real profile card is on screen, the
 * current list stays. Otherwise a freshly built list replaces it, and then the first page reloads.
 * onDataLoaded either takes the profile flags from the result or falls back to a skeleton list.
 * Most entry clicks first check login, then whether the profile status was fetched, then whether
 * the profile is complete, and only then navigate.
 */
package com.evnozo.yuejian.insight.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import annotation.AnalyticsModel
import app.astro.PlatformBridge
import app.auth.NetworkServiceInitializer
import app.camera.ExposureTracker
import app.camera.ViewExposureTracker
import app.common.util.DensityUtils
import app.common.util.PreferenceUtils
import app.common.util.ToastUtils
import app.common.util.ViewPaddingUtils
import res.ResourceUtils
import app.core.ProfileType
import event.DiaryUpdateEvent
import divider.DividerDecorationBuilder
import app.insight.InsightAdapter
import app.fortune.InsightReportPresenter
import insight.InsightListBuilder
import app.list.BaseListFragment
import api.ApiCallback
import api.ApiError
import rx.CallAdapterHelper
import analytics.PredestinationTracker
import com.gyf.immersionbar.ImmersionBar
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.MultipleClickUtil
import com.evnozo.yuejian.R
import com.evnozo.yuejian.analytics.InsightAnalytics
import com.evnozo.yuejian.caldelio.ArchiveListActivity
import com.evnozo.yuejian.caldelio.CaldelioInfoDetailActivity
import com.evnozo.yuejian.caldelio.CaldelioInfoEditActivity
import com.evnozo.yuejian.caldelio.FriendCaldelioInfoEditActivity
import com.evnozo.yuejian.bean.InsightBean
import com.evnozo.yuejian.bean.ItemProfileBean
import com.evnozo.yuejian.bean.ItemSoulmatesBean
import com.evnozo.yuejian.bean.RecommendDataContentBean
import com.evnozo.yuejian.databinding.FragmentInsightBinding
import com.evnozo.yuejian.insight.activity.ReportSellActivity
import com.evnozo.yuejian.main.activity.MainActivity
import com.evnozo.yuejian.portrait.activity.PortraitActivity
import com.evnozo.yuejian.portrait.activity.SelectSexActivity
import com.evnozo.yuejian.relationship.activity.RelationshipAlleriaEntryActivity
import com.evnozo.yuejian.relationship.activity.RelationshipAlleriaResultActivity
import com.evnozo.yuejian.utils.requireLoginForFragment
import login.LoginManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import platform.dialog.PlatformHeaderImgDialog

class InsightFragment : BaseListFragment<InsightBean, InsightReportPresenter, InsightAdapter>() {

    val binding: FragmentInsightBinding by FragmentBindingDelegate(FragmentInsightBinding::class.java)

    /**
     * The snapshot last applied to the list or recorded after a successful load.
     * isSameRefreshState compares it with a new snapshot to decide whether the list can be kept.
     */
    private var lastRefreshState: InsightRefreshState? = null
    /**
     * The snapshot taken when refreshInsightData starts a load. The error path rebuilds the
     * skeleton from it, and every load result clears it.
     */
    private var pendingRefreshState: InsightRefreshState? = null

    // 自己档案是否完成，用于决定后续点击入口。
    private var selfProfileComplete = false

    // 当前账号档案状态是否已成功获取，用于区分请求失败和档案未完成。
    private var selfProfileStatusAvailable = false

    // 重试时是否需要刷新完整洞察流数据。
    private var needsRefresh = false

    // 当前 Fragment 是否已上报过页面可见事件。
    private var hasReportedVisible = false

    // 当前 Fragment 的曝光跟踪器。
    private var exposureTracker: ExposureTracker? = null

    // 引导入口的曝光追踪器。
    private var guideOverlay: ViewExposureTracker? = null

    // 已上报曝光的 key。
    private val exposedKeys = mutableSetOf<String>()

    // 目标事件入口弹窗曝光埋点防重复标记。
    private var guideVisible = false

    override fun isAutoLoad(): Boolean {
        return false
    }

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    /**
     * The error path of onDataLoaded feeds this value back to refreshHelper, so load-more stays
     * off after a failed refresh as well.
     */
    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    /**
     * The adapter only reports events. Every decision about exposure, guide tracking, navigation
     * and retry is made by the fragment methods these listeners call.
     */
    override fun createAdapter(): InsightAdapter {
        return InsightAdapter().apply {
            // trackElementClick only binds the view to the target's exposure key. The click itself
            // is tracked in onItemChildClick.
            exposureListener = { target, view -> trackElementClick(target, view) }
            viewExposureListener = { view ->
                exposureTracker?.unbindView(view)
            }
            mergeAstroViewListener = { view ->
                showGuideOverlay(view)
            }
            secondaryViewListener = { dismissGuideOverlay() }
            reportClickListener = {
                openReportSell(it.getReportProductId())
            }
            placeholderClickListener = {
                openCaldelioEdit()
            }
            retryListener = {
                refreshOnResume()
            }
            profileClickListener = { item, position ->
                openCaldelioDetail(item, position)
            }
            mergeAstroClickListener = {
                openAlleria(it)
            }
            setOnItemChildClickListener { _, view, position ->
                onItemChildClick(view, position)
            }
        }
    }

    override fun createPresenter(): InsightReportPresenter {
        return InsightReportPresenter(this)
    }

    override fun onCreateLayout(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_insight
    }

    override fun initView(view: View?) {
        super.initView(view)
        // 使用主题的 window 背景作为 fragment 背景
        val typedArray = requireContext().obtainStyledAttributes(
            com.synonor.astral.R.style.Astral_Theme, intArrayOf(android.R.attr.windowBackground)
        )
        // Index 0 is the only attribute requested, windowBackground. The TypedArray is recycled
        // right after the read.
        view?.background = typedArray.getDrawable(0)
        typedArray.recycle()
        binding.apply {
            // Top padding equal to the status bar height keeps the toolbar content below the
            // status bar.
            ViewPaddingUtils.setPadding(toolbar, 0, ImmersionBar.getStatusBarHeight(this@InsightFragment), 0, 0)
        }
        // 配置更新后刷新洞察数据
        (activity as? MainActivity)?.setOnAppConfigUpdated { refreshInsightData() }
    }

    override fun onResume2() {
        // Reloads only when no load is running and the presenter holds no data, so returning to
        // the page does not start a second load over existing content.
        if (!loading && presenter.isEmpty2()) {
            refreshInsightData()
        }
    }

    /**
     * Draws 24dp dividers between items. InsightListBuilder decides from the current adapter data
     * which positions hide theirs, and parent is not used for that decision.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return DividerDecorationBuilder.ItemDecorationBuilderStep(requireContext())
            .color(ResourceUtils.getColor(requireContext(), R.color.color_EAEDF2))
            .size(DensityUtils.dpToPx(24f)).visibilityProvider { position, parent ->
                shouldHideDivider(
                    position, parent
                )
            }.build()
    }

    private fun shouldHideDivider(position: Int, parent: RecyclerView): Boolean {
        return InsightListBuilder.shouldHideDivider(adapter.getData(), position)
    }

    /**
     * The tracker is created lazily against viewLifecycleOwner. exposedKeys belongs to the
     * fragment, so it outlives each tracker, which onDestroyView drops and the next call here
     * rebuilds.
     */
    private fun getExposureTracker(): ExposureTracker {
        val current = exposureTracker
        if (current != null) {
            return current
        }
        val tracker = ExposureTracker.create(
            viewLifecycleOwner,
            { target: InsightAnalytics.ElementTarget -> target.exposureKey() },
            { target: InsightAnalytics.ElementTarget -> InsightAnalytics.trackView(target) },
            exposedKeys,
        )
        exposureTracker = tracker
        return tracker
    }

    private fun trackElementClick(target: InsightAnalytics.ElementTarget, view: View) {
        getExposureTracker().bindViewKey(target, view)
    }

    // 监听入口视图曝光，首次曝光时上报埋点。
    private fun showGuideOverlay(view: View) {
        // guideVisible is only ever set to true, so after the first reported exposure every later
        // call returns here. Before that, any previous tracker is stopped so that only one view is
        // watched at a time.
        if (guideVisible) return
        guideOverlay?.stopTracking()
        guideOverlay = ViewExposureTracker(view, viewLifecycleOwner) {
            if (!guideVisible) {
                guideVisible = true
                PredestinationTracker.trackInsightEntryView()
            }
        }.also { it.startTracking() }
    }

    // 停止入口视图的曝光监听。
    private fun dismissGuideOverlay() {
        guideOverlay?.stopTracking()
        guideOverlay = null
    }

    private fun onItemChildClick(view: View, position: Int) {
        when (view.id) {
            R.id.tv_action -> {
                // getOrNull ignores a position that no longer exists in the data, for example
                // after the list was replaced.
                val item = adapter.getData().getOrNull(position) ?: return
                val content = item.getRecommendDataContent()
                // The click is tracked only when targetForRoute finds a target for the content
                // type and report id. Navigation runs either way.
                InsightAnalytics.targetForRoute(
                    content?.getContentType(),
                    content?.getContentAttributes()?.getReportProductId(),
                )?.let { InsightAnalytics.trackClick(it) }
                handleRecommendContent(item.getRecommendDataContent())
            }

            R.id.ll_archives -> {
                onArchiveClick()
            }

            R.id.ctl_create_dorvovex, R.id.tv_self_caldelio -> {
                onSelfCaldelioClick()
            }

            R.id.cl_provide_tip -> {
                // Item type 4 opens the soul page and type 5 the pair page. Any other type, or a
                // missing item, does nothing.
                val itemType = adapter.getData().getOrNull(position)?.getItemType()
                with(MultipleClickUtil) {
                    view.click {
                        if (itemType == 4) {
                            PlatformBridge.openSoulPage(requireActivity())
                        } else if (itemType == 5) {
                            PlatformBridge.openPairPage(requireActivity())
                        }
                    }
                }
            }

            R.id.retry_chakra_button -> {
                with(MultipleClickUtil) {
                    view.click {
                        // Order: login first, then the profile status fetch inside
                        // checkProfileReadyForRefresh, then the portrait flow.
                        requireLoginForFragment(this@InsightFragment) {
                            checkProfileReadyForRefresh()
                        }
                    }
                }
            }
        }
    }

    private fun refreshInsightData() {
        val state = buildRefreshState()
        pendingRefreshState = state
        // This must be computed before applyRefreshState, because that call overwrites
        // lastRefreshState. Example: with the same account, audit mode and flags and a real card
        // shown, the flag becomes true, the list is kept, and only the reload runs.
        pendingProfileRefresh = isSameRefreshState(state)
        if (!pendingProfileRefresh) {
            applyRefreshState(state)
        }
        reloadFirstPage()
    }

    /**
     * When logged out, the profile counts as incomplete but its status as known, so callers show
     * the confirm dialog instead of the failure toast. When logged in, the first callback gives
     * completeness and the second marks the status as unavailable. In every outcome the action
     * runs.
     */
    private fun runAfterLoginCheck(action: () -> Unit) {
        if (!LoginUtils.isLogin()) {
            selfProfileComplete = false
            selfProfileStatusAvailable = true
            action()
            return
        }
        LoginManager.getInstance().ensureLogin(this, {
            selfProfileComplete = it
            selfProfileStatusAvailable = true
            action()
        }) {
            selfProfileStatusAvailable = false
            action()
        }
    }

    private fun onSelfCaldelioClick() {
        requireLoginForFragment(this) {
            // The status check must come before the completeness check. A failed fetch leaves
            // selfProfileComplete false, and that must not be read as an incomplete profile.
            if (checkArchiveStatus()) return@requireLoginForFragment
            if (isProfileIncomplete()) {
                showConfirmDialog()
            } else {
                FriendCaldelioInfoEditActivity.launch(context, source = "insight_page_top")
            }
        }
    }

    /**
     * Only the first soulmate decides the route. Status 1 or 4 shows a wait toast. Any other
     * status, including null, opens the portrait page. A null or empty list opens sex selection.
     * The request is bound to the fragment lifecycle.
     */
    private fun loadDorvovexStatusAndNavigate() {
        NetworkServiceInitializer.getApiService().getSoulmates().compose(
            CallAdapterHelper.bindLifecycle(this)
        ).subscribe(object : ApiCallback<ArrayList<ItemSoulmatesBean>?>() {


            override fun onSuccess(data: ArrayList<ItemSoulmatesBean>?) {
                if (!data.isNullOrEmpty()) {
                    val item = data[0]
                    val status = item?.getMateStatus()
                    when (status) {
                        1 -> {
                            ToastUtils.show("灵魂伴侣描述信息生成中,请稍后重试")
                        }
                        4 -> {
                            ToastUtils.show("灵魂伴侣照片生成中,请稍后重试")
                        }
                        else -> {
                            PortraitActivity.start(requireContext(), 0)
                        }
                    }
                } else {
                    SelectSexActivity.start(context)
                }
            }

            override fun onFailure(error: ApiError?) {
                ToastUtils.show(error?.message)
            }
        })
    }


    companion object {
        /**
         * Equality covers all five fields. Example: switching account, or a change in
         * completeness, makes the next refresh rebuild the list instead of keeping it.
         */
        data class InsightRefreshState(
            val isAuditMode: Boolean,
            val isLoggedIn: Boolean,
            val accountId: String?,
            val isSelfProfileComplete: Boolean,
            val isSelfProfileStatusAvailable: Boolean,
        )
    }

    /**
     * 获取我的档案数据,判断档案是否采集完整
     */
    private fun checkProfileReadyForRefresh() {
        // The network request for soulmates runs only when the status is known and the profile is
        // complete.
        runAfterLoginCheck {
            if (checkArchiveStatus()) {
                return@runAfterLoginCheck
            }
            if (!selfProfileComplete) {
                showConfirmDialog()
                return@runAfterLoginCheck
            }
            loadDorvovexStatusAndNavigate()
        }
    }

    private fun isProfileIncomplete(): Boolean {
        return !selfProfileComplete
    }

    /**
     * Returns true, and shows the failure toast, only when the profile status is unknown. Callers
     * then stop without navigating.
     */
    private fun checkArchiveStatus(): Boolean {
        if (selfProfileStatusAvailable) {
            return false
        }
        ToastUtils.show("档案状态获取失败，请稍后重试")
        return true
    }

    private fun onArchiveClick() {
        requireLoginForFragment(this) {
            if (checkArchiveStatus()) {
                return@requireLoginForFragment
            }
            if (isProfileIncomplete()) {
                showConfirmDialog()
            } else {
                ArchiveListActivity.start(requireContext())
            }
        }
    }

    private fun openAlleria(item: ItemProfileBean?) {
        requireLoginForFragment(this) {
            if (checkArchiveStatus()) {
                return@requireLoginForFragment
            }
            if (isProfileIncomplete()) {
                showConfirmDialog()
                return@requireLoginForFragment
            }
            // A null item or the user's own profile opens the alleria entry page rather than a
            // result page.
            if (item == null || InsightListBuilder.isSelectedProfile(item, LoginUtils.accountId)) {
                RelationshipAlleriaEntryActivity.start(requireContext(), InsightListBuilder.buildSignSummary(item))
                return@requireLoginForFragment
            }
            val profileId = item.getProfileId().orEmpty()
            // orEmpty turns a null id into an empty string, so a null id and a blank id both end
            // here with the toast.
            if (profileId.isBlank()) {
                ToastUtils.show("朋友档案信息缺失")
                return@requireLoginForFragment
            }
            RelationshipAlleriaResultActivity.start(
                requireContext(),
                profileId,
                item.getProfileType() ?: ProfileType.Friend.value,
                item.getNickname(),
                item.getAvatarUrl(),
            )
        }
    }

    /**
     * True while a reload runs over a kept list whose snapshot matched. It makes the error path
     * keep that list, and every load result resets it.
     */
    private var pendingProfileRefresh = false

    override fun onDataLoaded(list: List<InsightBean>?, append: Boolean, error: ApiError?) {
        if (error != null) {
            refreshHelper?.setRefreshing(false)
            refreshHelper?.setLoadMoreEnabled(isLoadMoreEnabled())
            // Example: a kept list with a real card plus a failed reload gives at most a toast. A
            // replaced list, or one still showing a skeleton, falls back to the full skeleton.
            if (pendingProfileRefresh && hasProfileCard()) {
                // 已有真实模块时不打断页面，只提示刷新失败。
                showAuditMessage(error)
            } else {
                // 首次进入完整洞察流失败时，整页回到骨架页。
                selfProfileStatusAvailable = false
                // Marks the list so the adapter's retry runs a full refreshInsightData instead of
                // only replacing the card.
                needsRefresh = true
                // Falls back to a new snapshot when this load was not started by
                // refreshInsightData.
                val state = pendingRefreshState ?: buildRefreshState()
                // The snapshot's status flag is forced to false so the skeleton matches the field
                // just cleared.
                applyRefreshStateWithSkeleton(state.copy(isSelfProfileStatusAvailable = false))
            }
            pendingProfileRefresh = false
            pendingRefreshState = null
            return
        }
        pendingProfileRefresh = false
        needsRefresh = false
        // The flags must be updated before the snapshot is built, so lastRefreshState matches the
        // profile that was just fetched. It is stored only after super.onDataLoaded returns.
        updateSelfProfileFlags(list)
        val refreshState = buildRefreshState()
        pendingRefreshState = null
        super.onDataLoaded(list, append, error)
        lastRefreshState = refreshState
    }

    private fun refreshOnResume() {
        if (needsRefresh) {
            refreshInsightData()
            return
        }
        loadWithLoginCheck()
    }

    /**
     * When logged out, this asks for login and calls itself again from the login callback, so the
     * card loads only once a session exists.
     */
    private fun loadWithLoginCheck() {
        if (!LoginUtils.isLogin()) {
            requireLoginForFragment(this) {
                loadWithLoginCheck()
            }
            return
        }
        loadInsightList()
    }

    /**
     * 只替换顶部 ItemType=1 的推荐档案数据，避免重建其它既有模块。
     */
    private fun loadInsightList() {
        NetworkServiceInitializer.getApiService().getProfiles().compose(
            CallAdapterHelper.bindLifecycle(this),
        ).subscribe(object : ApiCallback<ArrayList<InsightBean>?>() {
            override fun onSuccess(data: ArrayList<InsightBean>?) {
                replaceProfileItem(data, false)
            }

            override fun onFailure(error: ApiError?) {
                replaceProfileItem(null, true)
            }
        })
    }

    /**
     * Replaces only the header entry in place and leaves the other modules untouched. With no
     * header in the list it returns at once and leaves needsRefresh as it was. A failed request
     * still builds a card, from null data with failed set to true.
     */
    private fun replaceProfileItem(data: ArrayList<InsightBean>?, failed: Boolean) {
        val list = adapter.getData()
        val headerIndex = InsightListBuilder.indexOfHeader(list)
        if (headerIndex < 0) {
            return
        }
        needsRefresh = false
        val isLoggedIn = LoginUtils.isLogin()
        val newList = InsightListBuilder.buildInsightItems(
            data,
            failed,
            null,
            true,
            isAuditMode(),
            isLoggedIn,
            selfProfileComplete,
            selfProfileStatusAvailable,
            LoginUtils.accountId,
        )
        // ItemType 为 1 的是顶部档案卡片
        val profileItem = newList.first { it.getItemType() == 1 }
        adapter.setData(headerIndex, profileItem)
    }

    override fun onPageVisibilityChanged(visible: Boolean, isHidden: Boolean, isVisibleToUser: Boolean) {
        super.onPageVisibilityChanged(visible, isHidden, isVisibleToUser)
        // 洞察流 Fragment 首次进入可见时上报页面曝光。
        if (visible && !hasReportedVisible) {
            hasReportedVisible = true
            InsightAnalytics.trackPageView()
        }
    }

    override fun onDestroyView() {
        // Both trackers follow the view lifecycle. Dropping their references lets
        // getExposureTracker and showGuideOverlay attach new ones to the next view.
        exposureTracker?.clear()
        exposureTracker = null
        dismissGuideOverlay()
        super.onDestroyView()
    }

    private fun buildRefreshState(): InsightRefreshState {
        return InsightRefreshState(
            isAuditMode = isAuditMode(),
            isLoggedIn = LoginUtils.isLogin(),
            accountId = LoginUtils.accountId,
            isSelfProfileComplete = selfProfileComplete,
            isSelfProfileStatusAvailable = selfProfileStatusAvailable,
        )
    }

    private fun hasProfileCard(): Boolean {
        // True only when a type 1 item exists and its skeleton flag is false. A null adapter, a
        // missing card or a skeleton card all give false.
        return adapter?.getData()?.firstOrNull { it.getItemType() == 1 }?.getShowProfileSkeleton() == false
    }

    private fun isSameRefreshState(state: InsightRefreshState): Boolean {
        return hasProfileCard() && lastRefreshState == state
    }

    private fun applyRefreshState(state: InsightRefreshState) {
        lastRefreshState = state
        // Among the snapshot's fields, only audit mode shapes this list. The loaded data fills it
        // afterwards.
        adapter?.setNewData(InsightListBuilder.buildInsightList(state.isAuditMode))
    }

    private fun applyRefreshStateWithSkeleton(state: InsightRefreshState) {
        val isLoggedIn = state.isLoggedIn
        lastRefreshState = state
        // Builds the list from no data, using the snapshot's login, account and profile flags.
        adapter?.setNewData(
            InsightListBuilder.buildInsightItems(
                null,
                isLoggedIn,
                null,
                true,
                state.isAuditMode,
                isLoggedIn,
                state.isSelfProfileComplete,
                state.isSelfProfileStatusAvailable,
                state.accountId,
            ),
        )
    }

    private fun isAuditMode(): Boolean {
        // Audit mode comes from preferences and defaults to false when never written.
        return PreferenceUtils.getBoolean("key_audit_mode", false)
    }

    private fun showAuditMessage(error: ApiError) {
        // Errors with code "4" and errors without a readable message show nothing.
        if (error.code == "4") return
        val message = error.message?.takeIf { it.isNotBlank() } ?: return
        ToastUtils.show(message)
    }

    /**
     * 从洞察流数据中读取自己档案的状态。
     */
    private fun updateSelfProfileFlags(list: List<InsightBean>?) {
        // When the list is null or has no type 1 item, both flags keep their previous values.
        val selfProfile = list?.firstOrNull { it.getItemType() == 1 } ?: return
        selfProfileComplete = selfProfile.isSelfProfileComplete()
        selfProfileStatusAvailable = selfProfile.isSelfProfileStatusAvailable()
    }

    private fun showConfirmDialog() {
        val dialog = PlatformHeaderImgDialog.Builder(childFragmentManager)
            .title(getString(R.string.friend_profile_in_review_title))
            .desc(getString(R.string.friend_profile_in_review_desc))
            .cancelText(getString(R.string.cancel))
            .confirmText(getString(R.string.network_action_confirm))
            .confirmListener {
                // Only confirming opens the profile editor. Cancel just closes the dialog.
                CaldelioInfoEditActivity.launch(requireContext())
            }
        dialog.show()
    }

    private fun openCaldelioEditWithLogin() {
        requireLoginForFragment(this) {
            CaldelioInfoEditActivity.launch(requireContext())
        }
    }

    private fun openCaldelioEdit() {
        if (!LoginUtils.isLogin()) {
            // A logged-out tap logs in and then refreshes the stream instead of opening the
            // editor.
            requireLoginForFragment(this) { refreshInsightData() }
        } else {
            CaldelioInfoEditActivity.launch(requireContext())
        }
    }

    private fun openCaldelioDetail(item: ItemProfileBean?, position: Int = 0) {
        requireLoginForFragment(this) {
            if (checkArchiveStatus()) {
                return@requireLoginForFragment
            }
            if (isProfileIncomplete()) {
                showConfirmDialog()
                return@requireLoginForFragment
            }
            val isSelfProfile = InsightListBuilder.isSelectedProfile(item, LoginUtils.accountId)
            // A null item or the user's own profile opens the User detail with the account id.
            // Example: a friend item with a null type opens as Friend with that item's profile id.
            val profileType = if (item != null && !isSelfProfile) {
                item.getProfileType() ?: ProfileType.Friend.value
            } else {
                ProfileType.User.value
            }
            val profileId = if (item != null && !isSelfProfile) {
                item.getProfileId()
            } else {
                LoginUtils.accountId
            }
            CaldelioInfoDetailActivity.launch(
                requireContext(),
                profileType,
                profileId,
                position,
                item?.getNickname(),
                "insight_page",
            )
        }
    }

    private fun openReportSell(reportId: String?) {
        // A null or blank id is dropped before any login prompt.
        if (reportId.isNullOrBlank()) {
            return
        }
        requireLoginForFragment(this) {
            // In audit mode this single report id opens the user's own profile detail instead of
            // the sales page.
            if (isAuditMode() && reportId == "report_self_exploration") {
                openCaldelioDetail(null)
            } else {
                ReportSellActivity.start(requireContext(), reportId)
            }
        }
    }

    private fun handleRecommendContent(content: RecommendDataContentBean?) {
        // Two content types open the report page. A null content or an unlisted type does nothing.
        when (content?.getContentType()) {
            "report_view_report_product", "view_report_product" -> {
                openReportSell(content?.getContentAttributes()?.getReportProductId())
            }
            "profile_update_user_profile" -> {
                openCaldelioEditWithLogin()
            }

            "profile_create_friend_profile" -> {
                openBannerPage(source = "insight_page_profile_banner")
            }
        }
    }

    private fun openBannerPage(source: String) {
        requireLoginForFragment(this) {
            if (checkArchiveStatus()) {
                return@requireLoginForFragment
            }
            if (isProfileIncomplete()) {
                showConfirmDialog()
            } else {
                FriendCaldelioInfoEditActivity.launch(requireContext(), source = source)
            }
        }
    }

    override fun onRetry() {
        refreshInsightData()
    }

    @AnalyticsModel
    @Subscribe(priority = 100, threadMode = ThreadMode.POSTING)
    fun onEvent(event: DiaryUpdateEvent?) {
        // Only event type 8 triggers a refresh. A null event is ignored.
        if (event?.type == 8) {
            refreshInsightData()
        }
    }
}
