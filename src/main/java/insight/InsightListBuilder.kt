/*
 * Builds the flat list of InsightBean rows for a list screen, and offers the helpers that screen
 * calls for each row. Both builders give the same shape: one itemType 1 header row with profile
 * state, one itemType 2 row with report sections and their flattened items, then the fixed rows
 * from addDefaultItems. Report sections come from either a hard-coded default set or the remote
 * marketing bean. Profile selection, sign icon lookup, sign summary text and report icon lookup
 * are stateless helpers over ItemProfileBean.
 */
package insight

import app.core.FemaleSignIcon
import app.core.MaleSignIcon
import app.core.ProfileType

import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ContentAttributesBean
import com.evnozo.yuejian.bean.InsightBean
import com.evnozo.yuejian.bean.InsightReportSectionUiBean
import com.evnozo.yuejian.bean.InsightReportUiBean
import com.evnozo.yuejian.bean.ItemProfileBean
import com.evnozo.yuejian.bean.MarketingDialogBean
import com.evnozo.yuejian.bean.RecommendDataContentBean

internal object InsightListBuilder {

    /**
     * The item types that isFirstSectionItem looks for; addDefaultItems appends these same types.
     */
    private val insightItemTypes = setOf(3, 4, 5)

    // ─── 公开 API ────────────────────────────────────────────────────────────

    /**
     * 构建完整列表来源
     */
    fun buildInsightList(isPreview: Boolean): List<InsightBean> {
        // The preview flag changes the wording and keeps only the first section. reportItems is
        // the items of all sections flattened in order, so the full set gives four items from
        // three sections and preview gives one.
        val reportSections = buildDefaultSections(isPreview)
        val reportItems = reportSections.flatMap { it.items }
        return mutableListOf<InsightBean>().apply {
            // This header row has no profiles; only isCurrentGuest is set.
            add(
                InsightBean(
                    isCurrentGuest = true,
                    itemType = 1
                )
            )
            // Both lists are wrapped in new ArrayList instances, and this source never carries a
            // recommend dialog.
            add(
                InsightBean(
                    itemType = 2,
                    recommendDialog = null,
                    reportSections = ArrayList(reportSections),
                    reportItems = ArrayList(reportItems)
                )
            )
            // Preview leaves out the type 3 row, so a preview list has four rows and a normal one
            // has five.
            addDefaultItems(this, showProfile = isPreview)
        }
    }

    /**
     * 根据资料与营销数据构建完整列表
     */
    fun buildInsightItems(
        profiles: List<ItemProfileBean>?,
        isFirstTime: Boolean = false,
        marketing: MarketingDialogBean?,
        hideReports: Boolean,
        isPreview: Boolean,
        isLoggedIn: Boolean,
        isProfileEnabled: Boolean,
        isProfileEditable: Boolean = true,
        selectedProfileId: String?
    ): List<InsightBean> {
        // A null profiles argument becomes an empty list, and an empty list makes currentProfile
        // null.
        val profileList = profiles.orEmpty().toMutableList()
        // Falls back to the first profile when none matches, so currentProfile is null only for an
        // empty list.
        val currentProfile = findSelectedProfile(profileList, selectedProfileId)
        // On any visit after the first, the confirm prompt shows when the user is logged out, sync
        // is off or no profile exists. For example, isFirstTime=false, isLoggedIn=true and
        // isProfileEnabled=true with an empty list gives true.
        val showConfirmProfile = !isFirstTime && (
            !isLoggedIn || !isProfileEnabled || currentProfile == null
        )
        // Never true together with showConfirmProfile. It needs every profile to pass
        // isSelectedProfile, meaning each is the User type or has the selected id. The list cannot
        // be empty here, because an empty list already sets showConfirmProfile.
        val showProfileWarning = isLoggedIn && isProfileEnabled && !isFirstTime &&
            !showConfirmProfile && profileList.none { isUnmatchedProfile(it, selectedProfileId) }
        
        // reportItems is again the sections flattened in order, so it always matches
        // reportSections.
        val resolvedSections = buildReportSections(marketing, hideReports, isPreview)
        val resolvedItems = resolvedSections.flatMap { it.items }
        // The banner is kept only outside preview, when reports are not hidden and when
        // isValidRecommendContent accepts it. Otherwise the row gets null.
        val recommendDialog = marketing?.insightProfileBanner
            ?.takeIf { !isPreview && !hideReports && isValidRecommendContent(it) }
        
        return mutableListOf<InsightBean>().apply {
            // actionTitle depends on login state, and isSyncEnabled mirrors isProfileEnabled.
            add(
                InsightBean(
                    profiles = profileList,
                    currentProfile = currentProfile,
                    isFirstTime = isFirstTime,
                    showConfirmProfile = showConfirmProfile,
                    showProfileWarning = showProfileWarning,
                    isSyncEnabled = isProfileEnabled,
                    isProfileEditable = isProfileEditable,
                    actionTitle = if (isLoggedIn) "立即填写" else "去登录",
                    itemType = 1
                )
            )
            add(
                InsightBean(
                    recommendDialog = recommendDialog,
                    reportSections = ArrayList(resolvedSections),
                    reportItems = ArrayList(resolvedItems),
                    itemType = 2
                )
            )
            addDefaultItems(this, showProfile = isPreview)
        }
    }

    // ─── 辅助方法 ────────────────────────────────────────────────────────────

    private fun createReportBean(
        title: String? = null,
        id: String,
        title2: String,
        desc: String,
        isExpanded: Boolean = false
    ): InsightReportUiBean {
        // The cover is picked by product id. Any id not listed, including the annual report id,
        // gets the else image.
        val cover = when (id) {
            "report_other_exploration" -> "https://image.report-cdn.example/report/report_other_exploration/cover_85ccf444.png"
            "report_self_exploration" -> "https://image.report-cdn.example/report/report_self_exploration/cover_e097e981.png"
            "report_relationship_exploration" -> "https://oss-bucket.storage.example/admin/images/2026/10/27c4086a-cd2f-4b3b-beab-ab8e8e5a04b6.png"
            else -> "https://image.report-cdn.example/report/report_annual_fortune_2026.png"
        }

        // Every default bean is locked. Title may be null, as it is for the second relationship
        // item.
        return InsightReportUiBean(
            title, title2, desc, cover, recommendedReportProductId = id,
            isExpanded = isExpanded, isLocked = true
        )
    }

    /**
     * 在列表末尾追加固定的 Item（showProfile 为 true 时省略类型 3）
     */
    private fun addDefaultItems(list: MutableList<InsightBean>, showProfile: Boolean){
        // The type 3 row is added only when showProfile is false.
        if(!showProfile){
            list.add(InsightBean(itemType = 3))
        }
        list.add(InsightBean(itemType = 4))
        list.add(InsightBean(itemType = 5))
    }

    private fun buildDefaultSections(toPreview: Boolean): List<InsightReportSectionUiBean> {
        val exp1 = createReportBean(
            "认识自己",
            "report_self_exploration",
            if(toPreview) "全面了解你自己" else "全面了解自己",
            if(toPreview) "探索你未被发现的天赋" else "深度解读报告，解锁你的出场设置",
            isExpanded = true
        )
        // Preview returns only the first section, with its preview wording.
        if(toPreview){
            return listOf(
                InsightReportSectionUiBean(
                    title = "认识自己",
                    items = arrayListOf(exp1)
                )
            )
        }
        // Outside preview, the first item of each section is expanded. The second relationship
        // item keeps the default false.
        return listOf(
            InsightReportSectionUiBean(
                title = "认识自己",
                items = arrayListOf(exp1)
            ),
            InsightReportSectionUiBean(
                title = "亲密关系",
                items = arrayListOf(
                    createReportBean(
                        "亲密关系",
                        "report_other_exploration",
                        "探索TA的世界",
                        "深度解读报告",
                        isExpanded = true
                    ),
                    createReportBean(
                        id = "report_relationship_exploration",
                        title2 = "了解你们的关系",
                        desc = "星语 · 关系深度解读报告"
                    )
                )
            ),
            InsightReportSectionUiBean(
                title = "事业与成长",
                items = arrayListOf(
                    createReportBean(
                        "事业与成长",
                        "report_annual_fortune_2026",
                        "2026年度趋势报告",
                        "掌握先机，让2026年\"开挂\"",
                        isExpanded = true
                    )
                )
            )
        )
    }

    private fun buildReportSections(
        marketing: MarketingDialogBean?,
        hideReports: Boolean,
        isPreview: Boolean
    ): List<InsightReportSectionUiBean> {
        // Preview ignores marketing entirely.
        if (isPreview) return buildDefaultSections(toPreview = true)

        val remoteReports = marketing?.insightReports
        // Hidden reports or a null remote list fall back to the full default set. An empty remote
        // list is not null, so it yields no sections at all.
        if (hideReports || remoteReports == null) {
            return buildDefaultSections(toPreview = false)
        }
        // Within each remote section, content with null attributes or a blank reportProductId is
        // dropped, and then only the first remaining item is expanded. For example, items [blank
        // id, A, B] give [A expanded, B].
        return remoteReports.mapNotNull { section ->
            val mappedItems = section.items.orEmpty()
                .mapNotNull { content ->
                    content.contentAttributes?.toReportBean(section.title, false)
                }
                .mapIndexed { index, item ->
                    item.copy(isExpanded = index == 0) // 约定第一个默认展开
                }
            // A section left with no items is removed instead of being shown empty.
            mappedItems.takeIf { it.isNotEmpty() }?.let {
                InsightReportSectionUiBean(
                    title = section.title,
                    items = ArrayList(it)
                )
            }
        }
    }

    private fun isValidRecommendContent(result: RecommendDataContentBean): Boolean {
        // Null attributes fail for every content type. The two profile types pass with any
        // attributes, and report types need both a non-blank product id and a non-blank title.
        val attributes = result.contentAttributes ?: return false
        return when (result.contentType) {
            "report_view_report_product", "view_report_product" -> {
                !attributes.reportProductId.isNullOrBlank() && !attributes.title.isNullOrBlank()
            }

            "profile_create_friend_profile",
            "profile_update_user_profile" -> true

            else -> false
        }
    }

    /**
     * Returns the first profile that passes isSelectedProfile, then the first profile, then null.
     * A User-type profile passes even when selectedProfileId names another profile, so whichever
     * of them comes earliest wins.
     */
    fun findSelectedProfile(
        profiles: List<ItemProfileBean>,
        selectedProfileId: String?
    ): ItemProfileBean? = profiles.firstOrNull { isSelectedProfile(it, selectedProfileId) }
        ?: profiles.firstOrNull()

    /**
     * First tries the entry equal to currentProfile by id and type. Next it tries the entry equal
     * to selectedProfileId, or returns selectedProfileId itself when that is not in the list. It
     * returns null only when currentProfile is null or unmatched and selectedProfileId is null.
     */
    fun findMatchingProfile(
        profiles: List<ItemProfileBean>,
        currentProfile: ItemProfileBean?,
        selectedProfileId: ItemProfileBean?
    ): ItemProfileBean? {
        if (currentProfile != null) {
            profiles.firstOrNull { isSameProfile(it, currentProfile) }?.let { return it }
        }
        if (selectedProfileId != null) {
            return profiles.firstOrNull { isSameProfile(it, selectedProfileId) } ?: selectedProfileId
        }
        return null
    }

    /**
     * A null or blank selected id never matches by id, so in that case only the User type passes.
     */
    private fun isSelectedProfile(
        profile: ItemProfileBean?,
        selectedProfileId: String?
    ): Boolean = profile != null &&
        (profile.profileType == ProfileType.User.type ||
            (!selectedProfileId.isNullOrBlank() && profile.profileId == selectedProfileId))

    private fun isUnmatchedProfile(
        profile: ItemProfileBean,
        selectedProfileId: String?
    ): Boolean = !isSelectedProfile(profile, selectedProfileId)

    /**
     * Both profileId and profileType must be equal.
     */
    private fun isSameProfile(profile: ItemProfileBean, selectedProfile: ItemProfileBean): Boolean =
        profile.profileId == selectedProfile.profileId && profile.profileType == selectedProfile.profileType

    /**
     * Returns 0 when the profile, its sun sign code or a handled gender is missing.
     */
    fun getSunSignId(profile: ItemProfileBean?): Int =
        resolveSignId(profile?.gender, profile?.signs?.sun?.code)

    // 按性别取值选择对应的星座图标，找不到时返回 0
    private fun resolveSignId(
        gender: Int?,
        signCode: String?
    ): Int = when {
        signCode.isNullOrBlank() -> {
            0
        }

        // Gender 1 uses MaleSignIcon and gender 2 uses FemaleSignIcon. A code that fromCode does
        // not resolve also gives 0.
        gender == 1 -> {
            MaleSignIcon.fromCode(signCode)?.iconRes ?: 0
        }

        gender == 2 -> {
            FemaleSignIcon.fromCode(signCode)?.iconRes ?: 0
        }

        else -> {
            0
        }
    }

    /**
     * Only non-blank sun, moon and ascendant names are kept, each with its symbol. For example,
     * sun A plus ascendant B gives "☉ A · ↑ B".
     */
    fun buildSignSummary(profile: ItemProfileBean?): String {
        val signs = listOfNotNull(
            profile?.signs?.sun?.name?.takeIf { it.isNotBlank() }?.let { "☉ $it" },
            profile?.signs?.moon?.name?.takeIf { it.isNotBlank() }?.let { "☽ $it" },
            profile?.signs?.ascendant?.name?.takeIf { it.isNotBlank() }?.let { "↑ $it" }
        )
        return signs.joinToString(" · ")
    }

    /**
     * Returns 0 for a null or unlisted product id.
     */
    fun getReportIconRes(productId: String?): Int = when (productId) {
        "report_other_exploration" -> R.drawable.icon_report_other
        "report_self_exploration" -> R.drawable.icon_report_self
        "report_relationship_exploration" -> R.drawable.icon_report_relationship
        "report_annual_fortune_2026" -> R.drawable.icon_report_annual
        else -> 0
    }

    private fun ContentAttributesBean.toReportBean(
        sectionTitle: String,
        isExpanded: Boolean
    ): InsightReportUiBean? {
        // A blank or missing product id returns null, and mapNotNull in buildReportSections then
        // drops the item. Unlike createReportBean, this does not set isLocked.
        val reportProductId = this.reportProductId?.takeIf { it.isNotBlank() } ?: return null
        return InsightReportUiBean(
            sectionTitle = sectionTitle,
            title = this.title,
            description = this.subtitle,
            cover = this.picture,
            recommendedReportProductId = reportProductId,
            isExpanded = isExpanded
        )
    }

    /**
     * Checks the row after index. getOrNull returns null past the end, so the last row gives
     * false.
     */
    fun isNextItemReport(items: List<InsightBean>, index: Int): Boolean {
        val type = items.getOrNull(index + 1)?.itemType
        return type == 4 || type == 5
    }

    /**
     * Only the first row of type 3, 4 or 5 qualifies, and none present gives false. In either
     * built list that row is at index 2: type 3 normally, type 4 in preview.
     */
    fun isFirstSectionItem(items: List<InsightBean>, index: Int): Boolean {
        val firstInsightIndex = items.indexOfFirst { it.itemType in insightItemTypes }
        return firstInsightIndex >= 0 && firstInsightIndex == index
    }

    /**
     * Returns -1 when there is no type 1 row; both builders put it at index 0.
     */
    fun indexOfHeader(items: List<InsightBean>): Int =
        items.indexOfFirst { it.itemType == 1 }
}
