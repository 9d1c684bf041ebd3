/*
 * Loads the consultation history list one page at a time for a ConsultView, and stops early if the
 * user is not logged in or a required keyword is missing. Each server page is turned into
 * ItemDiaryBean rows, sorted newest first and, for openable types, merged with local session
 * snapshots from ConsultContinuityStore. The refresh path in loadPage prunes that store and clears
 * the placeholder flag, and createCall later reads the flag to insert at most one separator row
 * per refresh.
 */
package app.consult.history

import analytics.ConsultHistoryTracker
import app.auth.NetworkServiceInitializer
import app.consult.continuity.ConsultContinuityPolicy
import app.consult.continuity.ConsultContinuityStore
import app.core.ProfileType
import app.list.BaseListPresenter
import app.refresh.ConsultView
import com.synonor.base.model.ConditionBean
import com.synonor.common.utils.LoginUtils
import com.synonor.network.responseHandle.BaseResponse
import com.evnozo.yuejian.bean.ConsultationV1ConsultationInfoDTO
import com.evnozo.yuejian.bean.ItemDiaryBean
import com.evnozo.yuejian.bean.ItemProfileBean
import com.evnozo.yuejian.consult.continuity.ActiveConsultHistoryState
import com.evnozo.yuejian.consult.continuity.ActiveConsultSnapshot
import search.KeywordRules
import io.reactivex.rxjava3.core.Observable
import api.ApiError

/**
 * @Description: “咨询记录”列表逻辑。
 */
class ConsultHistoryPresenter(
    view: ConsultView,
    private val consultType: Int?,
    keyword: String?,
    private val keywordRequired: Boolean
) : BaseListPresenter(view) {

    /**
     * True once the expired-session placeholder row is in some loaded page; only a refresh
     * (showToggleLoading) clears it, so later pages never get a second placeholder.
     */
    private var placeholderInserted = false

    // 当前关键字，构造时先规范化，之后可由外部直接更新。
    var keyword: String? = KeywordRules.normalizeKeyword(keyword)

    /**
     * The integer consultType becomes the server's tool-type filter. The response is then
     * rewritten so the view gets beans, not DTOs, and its paging fields stay unchanged where
     * present.
     */
    override fun createCall(pageNo: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<ItemDiaryBean>>> {
        val toolType = toolTypeName(consultType)
        return NetworkServiceInitializer.newService
            .listConsultationV2(pageNo, pageSize, toolType, keyword, null, null, null, SORT_ORDER_DESC)
            .map { response ->
                val data = response.data
                val openableType = ConsultContinuityPolicy.isOpenableType(consultType)
                val snapshots = if (openableType) ConsultContinuityStore.snapshotMap() else emptyMap()
                val now = System.currentTimeMillis()
                // Snapshot lookup and "now" are taken once per page, so every row on the page is
                // judged against the same clock.
                val list = data?.data?.map { dto ->
                    buildDiaryBean(dto, snapshots, now)
                }?.sortedWith(Comparator { o1, o2 ->
                    val updateTime2 = (o2.updateTime ?: o2.timeStamp ?: 0L)
                    val updateTime1 = (o1.updateTime ?: o1.timeStamp ?: 0L)
                    // The arguments are swapped, so the order is descending: a row with updateTime
                    // 10 comes before one with updateTime null and timeStamp 5. Rows with neither
                    // value count as 0 and sink to the end.
                    compareValues(updateTime2, updateTime1)
                })?.toMutableList() ?: mutableListOf()

                if (openableType) {
                    // Pushes the server's update times back into the local store, keyed by session
                    // id. If two rows share an id, associateBy keeps the later one in the sorted
                    // list, which is the older time.
                    ConsultContinuityStore.applyUpdateTimes(
                        list.filter { it.updateTime != null }.associateBy({ it.sessionId.orEmpty() }, { it.updateTime!! })
                    )
                    insertExpiredPlaceholder(list)
                }

                // The fallback totalCount is the size of the rebuilt list, which already includes
                // any placeholder row.
                BaseResponse(
                    response.msg,
                    ConditionBean(
                        data?.pageCount ?: 0,
                        data?.pageSize ?: pageSize,
                        data?.pageNo ?: pageNo,
                        data?.totalCount ?: list.size,
                        data = list
                    ),
                    response.code,
                    response.success
                )
            }
    }

    /**
     * The placeholder flag and the pruning are reset before the login and keyword checks, so a
     * refused refresh still clears both.
     */
    override fun loadPage(nextPage: Int, showToggleLoading: Boolean) {
        if (showToggleLoading) {
            placeholderInserted = false
            // 刷新时清理本地会话缓存。
            ConsultContinuityStore.pruneExpired()
        }

        if (!LoginUtils.isLogin()) {
            // Paging is reset before the error is reported, so the next attempt starts again from
            // the first page.
            resetPaging()
            val error = ApiError("1008")
            if (isViewAttached) {
                (view as ConsultView).onDataLoaded(null, showToggleLoading, error)
            }
            return
        }

        if (!KeywordRules.isKeywordAllowed(keywordRequired, keyword)) {
            resetPaging()
            if (isViewAttached) {
                (view as ConsultView).onDataLoaded(null, showToggleLoading, ApiError("CONSULT_HISTORY_KEYWORD_REQUIRED"))
            }
            return
        }

        super.loadPage(nextPage, showToggleLoading)
    }

    /**
     * Only called after the page is sorted, so the placeholder lands just ahead of the first
     * EXPIRED row in update-time order. A page with no expired rows leaves the flag false, and a
     * later page can still insert it.
     */
    private fun insertExpiredPlaceholder(list: MutableList<ItemDiaryBean>) {
        if (placeholderInserted) return
        if (!ConsultContinuityPolicy.isOpenableType(consultType)) return

        val expiredIndex = list.indexOfFirst { it.continuityState == ActiveConsultHistoryState.EXPIRED }
        if (expiredIndex < 0) return

        list.add(expiredIndex, ItemDiaryBean(timeLogType = CONTINUITY_PLACEHOLDER_TYPE))
        placeholderInserted = true
    }

    /**
     * With a single profile, both the user and the partner resolve to that same profile, because
     * the partner falls back to lastOrNull.
     */
    private fun buildDiaryBean(
        dto: ConsultationV1ConsultationInfoDTO,
        snapshots: Map<String, ActiveConsultSnapshot>,
        nowMs: Long
    ): ItemDiaryBean {
        val item = dto.toolProperties
        val profiles = item?.profiles
        val type = toolTypeCode(dto.toolType, profiles)
        val userProfile = profiles?.getOrNull(0)
        val partnerProfile = profiles?.getOrNull(1) ?: profiles?.lastOrNull()
        // The partner id is kept only for types 8 and 9, which are astrology for a non-User
        // profile and alleria.
        val partnerProfileId = if (type == 8 || type == 9) partnerProfile?.profileId else null
        val sessionId = dto.conversationId
        val snapshot = snapshots[sessionId]
        // Called for every row, including rows with no snapshot, where the value passed is null.
        ConsultHistoryTracker.trackUnexpectedExit(snapshot)
        val continuityState = ConsultContinuityPolicy.resolveStateForType(
            type = type,
            nowMillis = nowMs,
            updatedAtMillis = dto.updateTime,
            snapshot = snapshot
        )
        return ItemDiaryBean(
            timeId = dto.conversationId,
            sessionId = dto.conversationId,
            // The list rows format this themselves, as seconds.
            timeLogSecond = dto.updateTime?.let { (it / 1000).toString() },
            timeLogType = type,
            createTime = dto.createTime?.toString(),
            updateTime = dto.updateTime,
            userInput = dto.query,
            combineChartId = partnerProfileId,
            content = dto.summary,
            imageUrl = item?.picture,
            tarotImageList = item?.tarotCards?.let { ArrayList(it) },
            zaltatecCardCodes = item?.cards?.map { it.code }?.let { ArrayList(it) },
            targetName = partnerProfile?.nickname,
            targetProfileType = partnerProfile?.profileType,
            targetImageUrl = partnerProfile?.avatarUrl,
            mainName = userProfile?.nickname,
            mainProfileType = userProfile?.profileType,
            mainImageUrl = userProfile?.avatarUrl,
            continuityState = continuityState,
            continuityExitType = if (continuityState != null) snapshot?.lastExitType else null,
            remainingMillis = if (continuityState != null) snapshot?.remainingMillis else null,
            useTimeMinutes = if (continuityState != null) snapshot?.useTimeMinutes else null
        )
    }

    /**
     * Turns the screen's integer type into the server filter. Any other code, including null,
     * gives a null filter.
     */
    private fun toolTypeName(type: Int?): String? {
        return when (type) {
            2 -> "TAROT"
            4 -> "HEAL"
            6 -> "ASTROLOGY"
            9 -> "ALLERIA_CHART"
            10 -> "ZALTATEC"
            5 -> "ALL"
            else -> null
        }
    }

    // 工具类型码映射：后端的 toolType 字符串 -> 业务用的整数类型码
    // 如果传入 consultType=4，直接按 4 处理
    private fun toolTypeCode(toolType: String?, profiles: List<ItemProfileBean>?): Int {
        // When the screen is type 4, every row is forced to 4 whatever the server's toolType is.
        // Otherwise unknown or null tool types fall back to 2. ASTROLOGY rows with no profiles, or
        // with a first profile that is not User, become 8.
        return when (consultType) {
            4 -> 4
            else -> when (toolType) {
                "TAROT_PICTURE" -> 7
                "TAROT" -> 2
                "ZALTATEC" -> 10
                "HEAL" -> 4
                "ASTROLOGY" -> {
                    val profileType = profiles?.firstOrNull()?.profileType
                    if (profileType == ProfileType.User.code()) {
                        6
                    } else {
                        8
                    }
                }
                "ALLERIA_CHART" -> 9
                else -> 2
            }
        }
    }

    companion object {
        private const val SORT_ORDER_DESC = "desc"
        /**
         * Kept apart from every code that toolTypeCode can return (2, 4, 6, 7, 8, 9, 10), so the
         * view can tell this row apart from real entries.
         */
        private const val CONTINUITY_PLACEHOLDER_TYPE = 1001
    }
}
