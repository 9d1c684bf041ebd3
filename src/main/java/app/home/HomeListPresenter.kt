/*
 * Builds the home feed as an ordered list of typed cards and pushes the whole list to the
 * ConsultView on each change. loadPage starts two parallel loads for a logged-in user, the home
 * page modules and the active-consult entry, and only the home page for a guest. Each finished
 * load calls onItemLoaded. When completedCount reaches expectedCount, loading is cleared so the
 * next loadPage can start again. requestId and a snapshot of the session (buildRequestParams) tag
 * each load, and callbacks whose tag no longer matches are dropped. rebuildCards runs after every
 * partial result, so the view fills in step by step.
 */
package app.home

import com.evnozo.yuejian.R
import app.auth.NetworkServiceInitializer
import app.common.util.AppContext
import app.common.util.FlagParser
import app.common.util.ToastUtils
import app.common.util.UserSession
import app.consult.continuity.ConsultContinuityPolicy
import app.consult.continuity.ConsultContinuityStore
import app.list.BaseListPresenter
import rx.CallAdapterHelper
import api.ApiCallback
import api.ApiError
import app.randomtip.HomeSection
import app.randomtip.HomeSectionPolicy
import app.randomtip.RandomTipPicker
import app.randomtip.TipStringPair
import io.reactivex.rxjava3.core.Observable
import app.refresh.ConsultView
import analytics.ConsultHistoryTracker
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.analytics.GuideAnalytics
import com.evnozo.yuejian.bean.BannerBean
import com.evnozo.yuejian.bean.ConsultationV1ConsultationDetailDTO
import com.evnozo.yuejian.bean.ConsultationV1ConsultationInfoDTO
import com.evnozo.yuejian.bean.HomeActiveConsultEntryBean
import com.evnozo.yuejian.bean.HomeFragmentBean
import com.evnozo.yuejian.bean.HomeGuideEntryBean
import com.evnozo.yuejian.bean.HomePageBean
import com.evnozo.yuejian.bean.ItemSceneBean
import com.evnozo.yuejian.bean.ReportProductSummaryBean
import network.NetworkConfig

class HomeListPresenter(listPage: ConsultView) : BaseListPresenter(listPage) {
    /**
     * True while a load is in flight. loadPage does nothing while it is set, unless the session
     * parameters have changed.
     */
    private var loading = false
    /**
     * The session snapshot of the last load that started, compared with list equality against a
     * fresh snapshot.
     */
    private var lastParams: List<Any?>? = null
    /**
     * Incremented for every new load. Callbacks carry the value from their start and return early
     * if a newer load has begun since.
     */
    private var requestId = 0

    /**
     * Any change in account, token, membership plan, plan expiry or base URL makes this list
     * differ, which marks in-flight results as stale.
     */
    private fun buildRequestParams(): List<Any?> {
        val userInfo = LoginUtils.userInfo
        return listOf(
            LoginUtils.accountId,
            LoginUtils.token,
            userInfo?.privilege?.membershipPlan,
            userInfo?.privilege?.membershipPlanExpiredAt,
            NetworkConfig.currentBaseUrl()
        )
    }

    private var hasPrivilege = false

    private var memberLevel: Int? = null

    /**
     * Counts up to expectedCount. For a logged-in load, expectedCount is 2, so the home page
     * callback and the active-consult result each add one.
     */
    private var completedCount = 0
    private var scenes: ArrayList<ItemSceneBean>? = null
    private var activities: List<BannerBean>? = null
    private val cardBuilder = RandomTipPicker()
    /**
     * Picked once when the presenter is created and kept across rebuilds until resetDiaryEntry
     * picks again.
     */
    private var diaryEntry: TipStringPair = cardBuilder.pickRandomPair()
    private var reports: List<ReportProductSummaryBean> = emptyList()
    private var guideEntry: HomeGuideEntryBean? = null
    private var activeConsult: HomeActiveConsultEntryBean? = null
    private var expectedCount = 0
    private var allLoaded = false

    fun clearActiveConsult(conversationId: String?) {
        // A null or blank id clears the entry unconditionally. A concrete id clears it only when
        // it matches, so clearActiveConsult("b") leaves an entry for "a" in place.
        if (!conversationId.isNullOrBlank() && activeConsult?.conversationId != conversationId) return
        activeConsult = null
    }

    /**
     * Example: logged in, the home page succeeds (1 of 2), then the active consult resolves (2 of
     * 2). That completes the load, rebuilds once more and releases loading.
     */
    private fun onItemLoaded() {
        completedCount++
        if (completedCount == expectedCount) {
            allLoaded = true
            rebuildCards()
            loading = false
        }
    }

    private fun rebuildCards() {
        // Rebuilds from scratch every time, so the card order follows HomeSectionPolicy and never
        // depends on which load finished first.
        dataList.clear()

        val sections = HomeSectionPolicy.sectionsFor(
            fortuneTellRemoved = FlagParser.isOne(memberLevel),
            hasActivities = !activities.isNullOrEmpty(),
            hasScenes = !scenes.isNullOrEmpty()
        )

        // The finished list is sent as a new ArrayList with refresh=true. The view therefore
        // receives a copy that the next clear() here does not empty.
        sections.forEach { section ->
            when (section) {
                HomeSection.FORTUNE_SPACER -> {
                    dataList.add(HomeFragmentBean(1))
                }

                HomeSection.ACTIVE_CONSULT -> {
                    dataList.add(
                        HomeFragmentBean(
                            7,
                            activeConsultEntry = activeConsult
                        )
                    )
                }

                HomeSection.DISCOVERY -> {
                    dataList.add(HomeFragmentBean(3))
                }

                HomeSection.ACTIVITY_TICKER -> {
                    dataList.add(HomeFragmentBean(6, bannerData = activities))
                }

                HomeSection.DIARY -> {
                    dataList.add(HomeFragmentBean(8, diaryPrompt = diaryEntry))
                }

                // Unlike the other sections, this card is skipped when there are no reports, even
                // if the policy lists it.
                HomeSection.REPORTS -> {
                    if (reports.isNotEmpty()) {
                        dataList.add(
                            HomeFragmentBean(
                                5,
                                reportProducts = reports
                            )
                        )
                    }
                }

                HomeSection.SCENES -> {
                    dataList.add(
                        HomeFragmentBean(
                            4,
                            sceneList = scenes
                        )
                    )
                }

                HomeSection.HEALING -> {
                    dataList.add(HomeFragmentBean(9))
                }

                else -> {}
            }
        }

        (view as ConsultView).onDataLoaded(ArrayList(dataList), true, null)
    }

    private fun loadActiveConsult(localRequestId: Int, params: List<Any?>) {
        fetchActiveConsult(
            onResult = { entry ->
                if (localRequestId != requestId || params != buildRequestParams()) return@fetchActiveConsult
                activeConsult = entry
                rebuildCards()
                onItemLoaded()
            },
            onMissing = {
                if (localRequestId != requestId || params != buildRequestParams()) return@fetchActiveConsult
                onItemLoaded()
            }
        )
    }

    /**
     * Shared by loadPage and requestActiveConsult. Each path calls onResult or onMissing at most
     * once. A snapshot is removed only when the server data shows it can no longer be resumed.
     */
    private fun fetchActiveConsult(
        onResult: (HomeActiveConsultEntryBean?) -> Unit,
        onMissing: () -> Unit = {}
    ) {
        // Unexpected exits are tracked from every stored snapshot before the latest abnormal one
        // is chosen. Without a snapshot, the result is null and no request is made.
        val pendingSnapshots = ConsultContinuityStore.loadAll()
        ConsultHistoryTracker.trackUnexpectedExits(pendingSnapshots)
        val activeSnapshot = ConsultContinuityPolicy.findLatestAbnormalSnapshot(
            pendingSnapshots,
            ConsultContinuityStore.getHomeShownEventId()
        ) ?: return onResult(null)

        val call = NetworkServiceInitializer.getNewService()
            .getConsultationDetailV1(activeSnapshot.conversationId, null, "asc", 1, null)
        call.compose(CallAdapterHelper.bindLifecycle(view))
            .subscribe(object : ApiCallback<ConsultationV1ConsultationDetailDTO>() {
                override fun onSuccess(t: ConsultationV1ConsultationDetailDTO?) {
                    // The checks below run in order: a missing conversation, a blank id, an
                    // unknown tool type, or no entry from buildHomeEntry. Each removes the
                    // snapshot and reports null.
                    val conversation = t?.conversation ?: run {
                        ConsultContinuityStore.removeSnapshot(activeSnapshot.conversationId)
                        return onResult(null)
                    }
                    val conversationId = conversation.conversationId
                    if (conversationId.isNullOrBlank()) {
                        ConsultContinuityStore.removeSnapshot(activeSnapshot.conversationId)
                        return onResult(null)
                    }
                    if (!ConsultContinuityPolicy.isKnownRecordKind(conversation.toolType)) {
                        ConsultContinuityStore.removeSnapshot(activeSnapshot.conversationId)
                        return onResult(null)
                    }
                    val entry = ConsultContinuityPolicy.buildHomeEntry(
                        nowMillis = System.currentTimeMillis(),
                        snapshot = activeSnapshot,
                        updatedAtMillis = conversation.updateTime
                    ) ?: run {
                        ConsultContinuityStore.removeSnapshot(activeSnapshot.conversationId)
                        return onResult(null)
                    }
                    // The event is recorded only once the entry is certain to be shown.
                    ConsultContinuityStore.recordAbnormalEvent(entry.snapshot)
                    onResult(
                        HomeActiveConsultEntryBean(
                            conversationId = entry.snapshot.conversationId,
                            chatRoomType = resolveToolOrder(conversation),
                            remainingMillis = entry.snapshot.remainingMillis,
                            useTimeMinutes = entry.snapshot.useTimeMinutes,
                            hasRemainingTime = entry.hasRemainingTime
                        )
                    )
                }

                override fun onFailure(error: ApiError?) {
                    // Only a not-found code discards the snapshot. Other failures keep it for a
                    // later retry and call onMissing, which leaves activeConsult as it was.
                    if (ConsultContinuityPolicy.isConversationNotFound(error?.code)) {
                        ConsultContinuityStore.removeSnapshot(activeSnapshot.conversationId)
                        onResult(null)
                    } else {
                        onMissing()
                    }
                }
            })
    }

    override fun createCall(page: Int, size: Int): Observable<*>? {
        return null
    }

    override fun loadPage(page: Int, refresh: Boolean) {
        refreshing = refresh
        // A guest gets a toast but the load still continues, with only the home page request.
        if (!LoginUtils.isLogin()) {
            ToastUtils.show(
                AppContext.getContext().getString(R.string.not_login_get_fortune)
            )
        }
        if (refresh) {
            resetPaging()
        }

        val params = buildRequestParams()

        // A changed session resets the cached modules and clears loading, so a new load starts
        // even if an older one is still running.
        if (lastParams != params) {
            loading = false
            scenes = null
            activities = null
            reports = emptyList()
            activeConsult = null
        }

        if (!loading) {
            loading = true
            completedCount = 0
            lastParams = params
            // Taken before the request is sent, so both callbacks of this load share one id.
            val localRequestId = ++requestId
            guideEntry = null


            if (!LoginUtils.isLogin()) {
                activities = null
                activeConsult = null
            }

            val call = NetworkServiceInitializer.getNewService().getHomePage()

            // This must match the number of onItemLoaded calls this load makes: one from the home
            // page callback, plus one from loadActiveConsult when logged in.
            expectedCount = if (LoginUtils.isLogin()) 2 else 1
            allLoaded = false

            // Shows the cards right away with the cleared or previous data, before any response
            // arrives.
            rebuildCards()
            if (!LoginUtils.isLogin()) GuideAnalytics.clearProgress()
            call.compose(CallAdapterHelper.bindLifecycle(view))
                .subscribe(object :
                    ApiCallback<HomePageBean?>() {
                    override fun onFailure(error: ApiError?) {
                        if (localRequestId != requestId) return
                        // The session changed mid-request. loadPage is restarted with the new
                        // parameters rather than showing data for the old session.
                        if (params != buildRequestParams()) {
                            loading = false
                            loadPage(page, false)
                            return
                        }
                        // On failure every module is emptied, and the load still counts as
                        // complete, so the page does not stay in loading.
                        scenes = null
                        activities = null
                        reports = emptyList()
                        rebuildCards()
                        ToastUtils.show(error?.message ?: "首页内容加载失败，请重试")
                        onItemLoaded()
                    }


                    override fun onSuccess(t: HomePageBean?) {

                        if (localRequestId != requestId) return
                        if (params != buildRequestParams()) {
                            loading = false
                            loadPage(page, false)
                            return
                        }
                        scenes = ArrayList(t?.scenarios?.visibleItems().orEmpty())
                        activities = t?.banners?.visibleItems().orEmpty()
                        // Reports without content attributes or with a blank product id are
                        // dropped rather than shown half-filled.
                        reports = t?.reports?.visibleItems().orEmpty()
                            .mapNotNull { item ->
                                val attrs = item.contentAttributes ?: return@mapNotNull null
                                val reportProductId = attrs.reportProductId?.takeIf { it.isNotBlank() }
                                    ?: return@mapNotNull null
                                ReportProductSummaryBean(
                                    reportProductId = reportProductId,
                                    title = attrs.title,
                                    subtitle = attrs.subtitle,
                                    coverImageUrl = attrs.picture,
                                    showVipFreeBadge = attrs.showVipFreeBadge
                                )
                            }
                        rebuildCards()

                        t?.let { response ->
                            val modules = listOf(
                                response.banners,
                                response.scenarios,
                                response.reports
                            )
                            if (modules.isEmpty()) {
                                onItemLoaded()
                                return
                            }
                            // The return leaves onSuccess, so several failed modules still produce
                            // one toast and one onItemLoaded call.
                            modules.forEach { module ->
                                if (module == null || module.status == "failed") {
                                    ToastUtils.show("部分首页内容加载失败，请重试")
                                    onItemLoaded()
                                    return
                                }
                            }
                        } ?: run {
                            ToastUtils.show("部分首页内容加载失败，请重试")
                            onItemLoaded()
                            return
                        }
                        onItemLoaded()
                    }
                })
            // Started after the home page subscription, with the same id and snapshot, so both
            // results count toward the same expectedCount.
            if (LoginUtils.isLogin()) {
                loadActiveConsult(localRequestId, params)
            }
        }

    }

    fun setMemberLevel(i: Int?) {
        memberLevel = i
    }

    fun setHasPrivilege(fortuneTellRemoved: Boolean) {
        hasPrivilege = fortuneTellRemoved
    }

    /**
     * Guests get null at once. On a non-not-found failure, onMissing defaults to a no-op, so
     * onResult is not called.
     */
    fun requestActiveConsult(onResult: (HomeActiveConsultEntryBean?) -> Unit) {
        if (!LoginUtils.isLogin()) {
            onResult(null)
            return
        }
        fetchActiveConsult(onResult)
    }

    fun resolveToolOrder(conversation: ConsultationV1ConsultationInfoDTO): Int {
        // The result is passed as chatRoomType. Any tool type not listed gives 1.
        return when (conversation.toolType) {
            "TAROT_PICTURE" -> 4
            "ZALTATEC" -> 5
            "ASTROLOGY", "ALLERIA_CHART" -> 3
            else -> 1
        }
    }

    /**
     * Takes effect on the next rebuildCards.
     */
    fun resetDiaryEntry() {
        diaryEntry = cardBuilder.pickRandomPair()
    }
}
