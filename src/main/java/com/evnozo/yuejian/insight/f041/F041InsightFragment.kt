/*
 * Shows a page of profiles (the user's own first, then friends) and a shelf of report cards for
 * the selected profile, fetched from network services. refresh() is the main entry: it pins the
 * data scope (environment, account, session generation), loads the profile list when logged in and
 * needed, then loads the shelf. Callbacks from both requests are dropped unless the view still
 * exists and their scope and request counter are still current; switchScope, resetRequests and
 * onDestroyView move those counters on. archiveState holds the active and pending profile ids,
 * while listLoading, shelfLoading and firstLoad decide when either request is reissued.
 */
package com.evnozo.yuejian.insight.f041

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import rx.CallAdapterHelper
import org.greenrobot.eventbus.Subscribe
import event.DiaryUpdateEvent
import app.astro.PlatformBridge
import app.common.util.PreferenceUtils
import app.common.util.ToastUtils
import app.fragment.BaseFragment
import report.F041ExploreItem
import app.insight.ui.F041Request
import report.F041Shelves
import app.insight.ui.AlleriaEntryGate
import app.insight.ui.openReport
import app.auth.NetworkServiceInitializer
import network.NetworkConfig
import api.ApiCallback
import api.ApiError
import annotation.AnalyticsModel
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.CaldelioInfoDetailActivity
import com.evnozo.yuejian.caldelio.CaldelioInfoEditActivity
import com.evnozo.yuejian.caldelio.ArchiveListActivity
import com.evnozo.yuejian.caldelio.FriendCaldelioInfoEditActivity
import com.evnozo.yuejian.bean.FriendUserDTO
import com.evnozo.yuejian.bean.ItemProfileBean
import com.evnozo.yuejian.bean.ItemSoulmatesBean
import com.evnozo.yuejian.main.activity.MainActivity
import com.evnozo.yuejian.portrait.activity.PortraitActivity
import com.evnozo.yuejian.portrait.activity.SelectSexActivity
import com.evnozo.yuejian.relationship.activity.RelationshipAlleriaEntryActivity
import com.evnozo.yuejian.relationship.activity.RelationshipAlleriaResultActivity
import com.evnozo.yuejian.utils.requireLoginForFragment
import org.greenrobot.eventbus.ThreadMode

class F041InsightFragment : BaseFragment() {
    /**
     * Null once the view is destroyed; isCurrentRequest and isCurrentScope reject every late
     * response while it is null.
     */
    private var pageView: F041PageView? = null
    /**
     * Message of the last failed profile-list load, or null. While set, checkArchiveReady refuses
     * actions, the page shows it as loadError and F041Shelves.resolve receives it.
     */
    private var filterKey: String? = null
    /**
     * Null means nothing loaded or deliberately cleared; applyFilter and the profile-not-found
     * path store an empty shelf instead.
     */
    private var shelf: F041Shelf? = null
    /**
     * True while a shelf request is outstanding; refresh-style shelf loads are skipped and card
     * taps refused while it is set.
     */
    private var shelfLoading = false
    /**
     * Each request takes the next value, and invalidation bumps it too, so an older response no
     * longer matches. Example: a shelf load sends id 3, switchScope raises it to 4, and the id-3
     * reply is ignored.
     */
    private var shelfRequestId = 0
    private var groupRequestId = 0
    /**
     * Only the latest shelf subscription, disposed when another shelf load starts or requests are
     * reset.
     */
    private var disposable: Disposable? = null
    private var profiles = listOf<ItemProfileBean>()
    private val archiveState = ArchiveState()
    private var listLoading = false
    /**
     * True means the next refresh must fetch the profile list; loadArchive sets it false when it
     * starts.
     */
    private var firstLoad = true
    /**
     * Scope the shown data belongs to. It starts empty, which never equals currentScopeKey(), so
     * the first refresh always runs switchScope.
     */
    private var scopeKey = ""
    private val disposables = CompositeDisposable()
    private val alleriaGate = AlleriaEntryGate()
    /**
     * Scope at the moment the friend editor was launched; kept in the saved state so a result
     * after recreation can still be matched.
     */
    private var editScope: String? = null
    /**
     * A result is accepted only when it is RESULT_OK and the scope has not changed since the
     * editor was launched.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val editingScope = editScope
        val currentScope = currentScopeKey()
        // Cleared before the checks so a result from one launch cannot match a later one.
        editScope = null
        if (result.resultCode == Activity.RESULT_OK && editingScope == currentScope) {
            // Aligns local state with the current scope, for example after recreation when
            // scopeKey is still empty; it does nothing when the scopes already match.
            switchScope(currentScope)
            val createdId = result.data?.getStringExtra("created_profile_id")
            if (!createdId.isNullOrBlank()) {
                // The new id goes to archiveState, and the shelf is cleared so cards of the
                // previously shown profile do not stay on screen.
                archiveState.markCreated(createdId)
                clearShelf()
            }
            // Sets firstLoad, so the following refresh fetches the list again, which includes the
            // new profile.
            resetRequests()
            refresh()
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_f041_insight
    }

    override fun onLazyLoad() {
        refresh()
    }

    override fun usesEventDispatcher(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        editScope = savedInstanceState?.getString(KEY_EDIT_FRIEND_SCOPE)
    }

    override fun onVisibilityChanged(isVisible: Boolean, invokeInit: Boolean, fromParent: Boolean) {
        super.onVisibilityChanged(isVisible, invokeInit, fromParent)
        if (isVisible) {
            refresh()
            return
        }
        // Hiding only clears the cover; the data stays for the next time the page is shown.
        pageView?.clearReportCover()
    }

    override fun bindViews(view: View?) {
        pageView = view?.findViewById<F041PageView>(R.id.f041_page)
        pageView?.also {
            it.onAdd = { source: String -> openFriendEditor(source) }
            it.onManage = manage@{
                if (!checkArchiveReady()) return@manage
                ArchiveListActivity.start(requireContext())
            }
            it.onSelect = ::selectProfile
            it.onTool = ::openCaldelioDetail
            it.onGuide = {
                if (!isLoggedIn()) requireLogin()
                else CaldelioInfoEditActivity.launch(requireContext())
            }
            it.onCard = ::openCard
            it.onAlleria = ::openAlleria
            it.onAll = ::openAllReports
            it.onExplore = ::openExplore
            it.onDebug = { }
        }
        (activity as? MainActivity)?.onAppConfigUpdated = { refresh() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_EDIT_FRIEND_SCOPE, editScope)
    }

    override fun onResume() {
        super.onResume()
        alleriaGate.reset()
        // Reloads only when the view exists and is actually shown.
        if (pageView != null && !isHidden && userVisibleHint) refresh()
    }

    override fun onDestroyView() {
        // Cancels subscriptions and bumps both counters so in-flight callbacks are ignored.
        // Resetting the flags lets a recreated view start with a full load.
        disposables.clear()
        disposable = null
        groupRequestId++
        shelfRequestId++
        pageView?.clearReportCover()
        pageView = null
        listLoading = false
        shelfLoading = false
        firstLoad = true
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @AnalyticsModel
    fun onEvent(event: DiaryUpdateEvent?) {
        // The meaning of the numeric event types is not stated here. Type 12 acts only when logged
        // out and the scope has changed; type 8 drops in-flight requests and reloads if the page
        // is showing.
        when (event?.type) {
            12 -> {
                val newScope = currentScopeKey()
                if (!isLoggedIn() && pageView != null && scopeKey != newScope) {
                    switchScope(newScope)
                    if (isResumed && !isHidden && userVisibleHint) refresh()
                }
            }
            8 -> {
                resetRequests()
                if (isResumed && !isHidden && userVisibleHint) refresh()
            }
        }
    }

    fun refresh() {
        if (pageView == null) return
        switchScope(currentScopeKey())
        // needsReload is read before loadArchive runs. When it is true, the shelf waits for the
        // list callback, which picks the load through archiveState.resolve; otherwise a
        // refresh-style shelf load starts at once.
        if (isLoggedIn() && (listLoading || firstLoad)) {
            val needsReload = archiveState.needsReload()
            loadArchive()
            if (needsReload) return
        }
        loadShelf(true)
    }

    /**
     * Invalidates both outstanding requests. shelfLoading stays true while a profile is pending,
     * so card taps are refused until it is confirmed.
     */
    private fun resetRequests() {
        firstLoad = true
        groupRequestId++
        listLoading = false
        shelfRequestId++
        disposable?.dispose()
        disposable = null
        shelfLoading = pendingProfileId() != null
    }

    private fun loadArchive() {
        if (listLoading || !isLoggedIn()) return
        listLoading = true
        firstLoad = false
        val request = F041Request(
            scopeKey = scopeKey,
            requestId = ++groupRequestId,
        )
        NetworkServiceInitializer.newService
            .profiles
            .compose(CallAdapterHelper.bindLifecycle(this))
            .doFinally {
                // Only the current request may clear the flag; a stale request finishing must not
                // clear the flag of a newer one.
                if (isCurrentRequest(request, groupRequestId)) listLoading = false
            }
            .subscribe(object : ApiCallback<ArrayList<ItemProfileBean>>() {
                override fun onSubscribe(d: Disposable) {
                    // Added to the composite so switchScope and onDestroyView cancel it.
                    disposables.add(d)
                }

                override fun onError(error: ApiError?) {
                    if (!isCurrentRequest(request, groupRequestId)) return
                    applyFilter("档案读取失败，点此重试")
                }

                override fun onSuccess(result: ArrayList<ItemProfileBean>?) {
                    if (!isCurrentRequest(request, groupRequestId)) return
                    listLoading = false
                    // A null body is handled like a failure.
                    val list = result ?: run {
                        applyFilter("档案读取失败，请重试")
                        return
                    }
                    // Own profile first, then the friends
                    profiles = list.filterNotNull()
                        .filter { !it.profileId.isNullOrBlank() }
                        .sortedWith { left, right ->
                            compareValues(left.profileType != "user", right.profileType != "user")
                        }
                    // resolve returns either an error message or an action. REPLACE reloads the
                    // shelf and clears it, RETAIN reloads while keeping the shown shelf, and NONE
                    // only redraws it.
                    val action = archiveState.resolve(profiles)
                    action.error?.let {
                        applyFilter(it)
                        return
                    }
                    filterKey = null
                    refreshPage()
                    when (action.action) {
                        ArchiveState.Action.REPLACE -> loadShelf()
                        ArchiveState.Action.RETAIN -> loadShelf(refresh = true)
                        ArchiveState.Action.NONE -> updatePageShelf()
                        else -> Unit
                    }
                }

                override fun onComplete() {
                    // onSuccess clears listLoading, so a completion that still finds it set means
                    // no result arrived; this is treated as a failure.
                    if (isCurrentRequest(request, groupRequestId) && listLoading) {
                        applyFilter("档案读取失败，请重试")
                    }
                }
            })
    }

    private fun loadShelf(refresh: Boolean = false) {
        // No shelf is fetched while a new profile is still pending.
        if (pendingProfileId() != null) return
        if (refresh && shelfLoading) return
        disposable?.dispose()
        // Logged-out users get the snapshot service, which takes no profile id.
        val requestedProfileId = if (isLoggedIn()) activeProfileId() else null
        val request = F041Request(
            scopeKey = scopeKey,
            requestId = ++shelfRequestId,
            profileId = requestedProfileId,
        )
        shelfLoading = true
        // A full load drops the old shelf; a refresh keeps it visible until the reply arrives, and
        // the placeholder is drawn only when no shelf remains.
        if (!refresh) shelf = null
        if (shelf == null) updatePageShelf()
        val source = if (isLoggedIn()) {
            NetworkServiceInitializer.newService
                .getInsightShelf(requestedProfileId)
        } else {
            NetworkServiceInitializer.snapshotService.getInsightShelfSnapshot()
        }
        source
            .compose(CallAdapterHelper.bindLifecycle(this))
            .doFinally {
                // The active profile id at callback time is passed to request.matches together
                // with the shelf counter.
                if (isCurrentRequest(request, requestId = shelfRequestId, requestedProfileId = activeProfileId())) {
                    shelfLoading = false
                }
            }
            .subscribe(object : ApiCallback<F041Shelf>() {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                    disposables.add(d)
                }

                override fun onError(error: ApiError?) {
                    if (!isCurrentRequest(request, requestId = shelfRequestId, requestedProfileId = activeProfileId())) return
                    shelfLoading = false
                    // When the error code means profile-not-found and the selection can move back
                    // to the user's own profile, state is reset, an empty shelf and a toast are
                    // shown, and everything reloads. Other errors go to applyShelf without data.
                    if (request.isProfileNotFound(error?.code) && archiveState.select(null)) {
                        resetRequests()
                        shelf = F041Shelves.empty()
                        refreshPage()
                        updatePageShelf()
                        ToastUtils.show(errorMessageOf(error))
                        this@F041InsightFragment.refresh()
                    } else {
                        applyShelf(request)
                    }
                }

                override fun onSuccess(result: F041Shelf?) {
                    if (!isCurrentRequest(request, requestId = shelfRequestId, requestedProfileId = activeProfileId())) return
                    applyShelf(request, result)
                }

                override fun onComplete() {
                    // Completion without a prior success or error still settles the shelf through
                    // shelfOrDefault.
                    if (isCurrentRequest(request, requestId = shelfRequestId, requestedProfileId = activeProfileId()) && shelfLoading) {
                        applyShelf(request)
                    }
                }
            })
    }

    private fun refreshPage() {
        val currentPage = pageView ?: return
        val snapshot = profiles
        // The selected friend is shown if found, otherwise the user's own profile.
        val current = friendProfile() ?: userProfile()
        val self = userProfile()
        currentPage.bindProfiles(
            nextProfiles = snapshot,
            profile = current,
            hint = self?.profileId,
            isEditable = isLoggedIn() && self?.selfProfileComplete == true,
            loading = listLoading || (firstLoad && profiles.isEmpty()),
            loaded = pendingProfileId() != null,
            loadError = filterKey,
        ) {
            // The retry action forces a list fetch.
            firstLoad = true
            refresh()
        }
    }

    private fun applyShelf(request: F041Request, loaded: F041Shelf? = null) {
        shelfLoading = false
        // shelfOrDefault decides what to show when loaded is null, depending on login state.
        shelf = request.shelfOrDefault(loaded, isLoggedIn())
        updatePageShelf()
    }

    private fun updatePageShelf() {
        // In audit mode only the self-exploration report cards are shown
        val visible = F041Shelves.resolve(shelf, filterKey)?.let { loadedShelf ->
            if (!PreferenceUtils.getBoolean("key_audit_mode", false)) loadedShelf
            else loadedShelf.copy(
                groups = (loadedShelf.groups ?: emptyList()).map { group ->
                    val items = (group.items ?: emptyList())
                        .filter { it.reportProductId == "report_self_exploration" }
                    // Subgroups left empty by the filter are removed, and alleria is hidden, but
                    // top-level groups stay even if empty.
                    val subgroups = (group.subgroups ?: emptyList()).mapNotNull { subgroup ->
                        subgroup.copy(items = (subgroup.items ?: emptyList())
                            .filterTo(java.util.ArrayList()) { it.reportProductId == "report_self_exploration" })
                            .takeIf { (it.items ?: emptyList()).isNotEmpty() }
                    }
                    group.copy(alleriaEntry = null, items = items, subgroups = subgroups)
                }
            )
        }
        // The subtitle falls back to empty when no shelf is resolved.
        pageView?.setHeaderText(visible?.pageSubtitle ?: "")
        // Clears the cards only while a load is running and there is nothing to show.
        pageView?.bindShelf(visible, clearing = shelfLoading && visible == null)
    }

    private fun loadSoulmates() {
        // The scope is captured so a reply after an account change is dropped.
        val requestScope = scopeKey
        NetworkServiceInitializer.newService
            .soulmates
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<ArrayList<ItemSoulmatesBean>>() {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onError(error: ApiError?) {
                    if (isCurrentScope(requestScope)) ToastUtils.show(errorMessageOf(error))
                }

                override fun onSuccess(result: ArrayList<ItemSoulmatesBean>?) {
                    // A reply is also ignored when the fragment is not visible, so no screen opens
                    // from the background.
                    if (!isCurrentScope(requestScope) || !isVisible) return
                    // Only the first entry's mateStatus is checked.
                    val status = result?.firstOrNull()?.mateStatus
                    when {
                        status == null -> SelectSexActivity.launch(context)
                        status == 1 -> ToastUtils.show("灵魂伴侣描述信息生成中,请稍后重试")
                        status == 4 -> ToastUtils.show("灵魂伴侣照片生成中,请稍后重试")
                        else -> PortraitActivity.start(requireContext(), 0)
                    }
                }
            })
    }

    private fun openExplore(item: F041ExploreItem) {
        // Every explore entry needs login; DORVOVEX also needs a ready archive.
        if (!isLoggedIn()) return requireLogin()
        when (item) {
            F041ExploreItem.DORVOVEX -> if (checkArchiveReady()) loadSoulmates()
            F041ExploreItem.MOON_SOUL -> PlatformBridge.instance.openSoulPage(requireActivity())
            F041ExploreItem.MOON_PAIR -> PlatformBridge.instance.openPairPage(requireActivity())
            else -> Unit
        }
    }

    private fun selectProfile(profile: ItemProfileBean) {
        if (pendingProfileId() != null) return
        // After a scope change the tap just reloads instead of selecting.
        if (scopeKey != currentScopeKey()) return refresh()
        // Selecting the user's own profile maps to a null selection.
        val pageAction = if (profile.profileType == "user") null else profile.profileId
        // Continues only when select reports a change. If the list is still loading, everything is
        // reset and reloaded so the shelf follows the fresh list; otherwise the shelf reloads for
        // the new selection.
        if (archiveState.select(pageAction)) {
            pageView?.showReportCover()
            refreshPage()
            if (listLoading) {
                resetRequests()
                clearShelf()
                refresh()
            } else {
                loadShelf()
            }
        }
    }

    private fun openCaldelioDetail(isUser: Boolean) {
        if (!checkArchiveReady()) return
        // Uses the selected friend, otherwise the user's own profile, and does nothing when
        // neither exists.
        val target = friendProfile() ?: userProfile() ?: return
        CaldelioInfoDetailActivity.launch(
            requireContext(),
            target.profileType,
            target.profileId,
            if (!isUser) 1 else 0,
            target.nickname,
        )
    }

    private fun openFriendEditor(createFrom: String) {
        if (!checkArchiveReady()) return
        // Records the scope so a result returning after an account change is ignored.
        editScope = scopeKey
        launcher.launch(
            Intent(requireContext(), FriendCaldelioInfoEditActivity::class.java)
                .putExtra("extra_create_archive_from", createFrom)
        )
    }

    private fun openAlleria(alleria: F041Alleria) {
        if (!checkArchiveReady()) return
        val friend = friendProfile()
        // The gate decides between an error toast, the friend picker and the result page, using
        // the selected id and the loaded friend's id.
        alleriaGate.open(
            entry = alleria.action,
            selectedFriendId = activeProfileId(),
            loadedFriendId = friend?.profileId,
            showError = { ToastUtils.show(it) },
            openPicker = { RelationshipAlleriaEntryActivity.launch(requireContext()) },
            openResult = {
                RelationshipAlleriaResultActivity.start(
                    requireContext(),
                    it,
                    "friend",
                    friend?.nickname,
                    friend?.avatarUrl,
                )
            },
        )
    }

    private fun openAllReports(group: F041Group) {
        if (!checkArchiveReady()) return
        F041AllReportsActivity.start(
            requireContext(),
            group,
            userProfile()?.profileId,
            friendUserDto(),
        )
    }

    private fun openCard(card: F041Card) {
        // Cards with a local cover skip the archive checks and need only login. A scope mismatch
        // triggers a refresh, but the card still opens.
        if (card.localCoverRes != 0) {
            if (scopeKey != currentScopeKey()) refresh()
            if (!isLoggedIn()) return requireLogin()
            // The friend is attached only when the list has settled without error and nothing is
            // pending.
            val friend = if (filterKey == null && pendingProfileId() == null && !listLoading) {
                friendUserDto()
            } else null
            openReport(card, requireContext(), null, friend)
            return
        }
        // Other cards need a ready archive, no shelf load running and no pending profile.
        if (!checkArchiveReady() || shelfLoading || pendingProfileId() != null) return
        val friend = friendUserDto()
        // A friend is selected but missing from the list, so the report is refused instead of
        // opening without them.
        if (activeProfileId() != null && friend == null) {
            ToastUtils.show("所选档案暂不可用，请重试档案加载")
            return
        }
        openReport(card, requireContext(), userProfile()?.profileId, friend)
    }

    private fun checkArchiveReady(): Boolean {
        // The checks run in order and the first failure returns false after its side effect:
        // refresh, login, toast, editor, then toast.
        if (scopeKey != currentScopeKey()) return false.also { refresh() }
        if (!isLoggedIn()) return false.also { requireLogin() }
        if (pendingProfileId() != null) return false.also { ToastUtils.show("正在确认新档案，请稍后") }
        val self = userProfile()
        // && binds tighter than ||, so the editor opens when the own profile is known incomplete,
        // or when the list has settled without error and has no own profile.
        if (self != null && self.selfProfileComplete == false ||
            !listLoading && userProfile() == null && filterKey == null
        ) return false.also { CaldelioInfoEditActivity.launch(requireContext()) }
        // Catches what is still unknown. Example: while the list loads with no own profile, the
        // editor check is skipped because listLoading is true, this check fails, and a toast is
        // shown.
        if (userProfile()?.selfProfileComplete != true || filterKey != null) {
            ToastUtils.show("档案暂不可用，请先重试")
            return false
        }
        return true
    }

    /**
     * A scope change discards every piece of data and request state from the previous scope, then
     * redraws an empty page.
     */
    private fun switchScope(scope: String) {
        if (scopeKey == scope) return
        scopeKey = scope
        disposables.clear()
        disposable?.dispose()
        groupRequestId++
        shelfRequestId++
        profiles = emptyList()
        archiveState.reset()
        filterKey = null
        firstLoad = true
        listLoading = false
        shelfLoading = false
        clearShelf()
        pageView?.setHeaderText("")
        refreshPage()
    }

    private fun clearShelf() {
        shelf = null
        pageView?.clearReportCover()
        pageView?.bindShelf(null, clearing = true)
    }

    /**
     * The message becomes filterKey, an empty shelf is shown, and firstLoad makes the next refresh
     * fetch the list again.
     */
    private fun applyFilter(message: String) {
        listLoading = false
        firstLoad = true
        filterKey = message
        shelf = F041Shelves.empty()
        refreshPage()
        updatePageShelf()
    }

    // A response only counts while the view exists and neither the account scope nor the request id has moved on
    private fun isCurrentRequest(
        request: F041Request,
        requestId: Int,
        requestedProfileId: String? = null,
    ): Boolean = pageView != null && request.matches(
        scopeKey,
        currentScopeKey(),
        requestId,
        requestedProfileId,
    )

    /**
     * Both the stored scope and the live scope must equal the captured one.
     */
    private fun isCurrentScope(scope: String): Boolean = pageView != null && scope == currentScopeKey() && scopeKey == scope

    private fun isLoggedIn(): Boolean = LoginUtils.isLogin()

    private fun requireLogin() {
        requireLoginForFragment { refresh() }
    }

    // Environment, account and session generation together identify the data scope
    private fun currentScopeKey(): String {
        val session = LoginUtils.currentSession()
        // Without a session the account part is empty and the generation renders as "null", giving
        // "<environment>||null".
        return "${NetworkConfig.environment()}|${session?.accountId.orEmpty()}|${session?.generation}"
    }

    private fun errorMessageOf(error: ApiError?): String {
        if (error != null) {
            val message = error.message
            // The message is used only when it is non-blank and differs from the code; otherwise a
            // generic message is returned.
            if (message != null && message.isNotBlank() && message != error.code) return message
        }
        return "请求失败，请重试"
    }

    private fun friendProfile(): ItemProfileBean? {
        // Profiles with blank ids were filtered out, so a null active id matches nothing and this
        // returns null.
        return profiles.firstOrNull { it.profileId == activeProfileId() && it.profileType == "friend" }
    }

    private fun userProfile(): ItemProfileBean? = profiles.firstOrNull { it.profileType == "user" }

    private fun activeProfileId(): String? = archiveState.activeId()

    private fun pendingProfileId(): String? = archiveState.pendingId()

    /**
     * Null whenever no friend is selected or the selected friend is missing from the list.
     */
    private fun friendUserDto(): FriendUserDTO? = friendProfile()?.let {
        FriendUserDTO(it.gender, it.nickname, it.relationship, it.avatarUrl, it.profileId)
    }

    companion object {
        private const val KEY_EDIT_FRIEND_SCOPE = "f041_edit_friend_scope"
    }
}
