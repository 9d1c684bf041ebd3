/*
 * Binds a five-card merged chart overview in one multi-type RecyclerView: element scores, sign
 * analysis, lunar mansions, a two-person relationship panel and report-product entries, chosen by
 * MergeCaldelioInfoBean.type. The type ids registered in init pick a layout, onCreateDefViewHolder
 * attaches the matching view binding, and convert hands each item to bindItem, which fills that
 * card's views and its nested list. Cards 1 to 3 share bindAnalysisSection, which decides whether
 * to show a link that opens ReportSellActivity through openReportSell; card 5 opens the same page
 * per product. The relationship card keeps the chosen person in selectedIndex across binds, and
 * each card reports its exposure views through exposureListener every time it is bound.
 */
package analysis

import com.chad.library.adapter.base.module.LoadMoreModule
import divider.DividerDecorationBuilder

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

import androidx.core.content.ContextCompat

import app.analysis.text.RelationshipTextFormatter
import app.common.util.DensityUtils
import app.core.ProfileType
import app.core.SpanUtils
import app.ui.adapter2.ReportProductAdapter
import viewbinding.getViewBinding
import viewbinding.withBinding
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.setNetImage
import com.synonor.common.widget.view.widget.RoundedImageView
import com.evnozo.yuejian.R
import com.evnozo.yuejian.analytics.AlleriaOverviewAnalytics
import com.evnozo.yuejian.bean.FriendUserDTO
import com.evnozo.yuejian.bean.ItemContentBean
import com.evnozo.yuejian.bean.ItemMergeSignAnalysis
import com.evnozo.yuejian.bean.ItemRelationshipAnalysisBean
import com.evnozo.yuejian.bean.MergeCaldelioInfoBean
import com.evnozo.yuejian.bean.MindUserDTO
import com.evnozo.yuejian.bean.ProfileBean
import com.evnozo.yuejian.bean.RelationshipAnalysisBean
import com.evnozo.yuejian.databinding.ItemMergeAstroLunarMansionBinding
import com.evnozo.yuejian.databinding.ItemMergeAstroMiddleBinding
import com.evnozo.yuejian.databinding.ItemMergeAstroRelationshipBinding
import com.evnozo.yuejian.databinding.ItemMergeAstroTopBinding
import com.evnozo.yuejian.databinding.ItemStarBottomBinding
import com.evnozo.yuejian.insight.activity.ReportSellActivity
import com.evnozo.yuejian.utils.AlternatingFlowLayout

/**
 * 合盘星盘总览适配器。
 *
 * - 渲染“元素 / 星座 / 星宿 / 关系（含解读）/ 报告入口”五类条目。
 * - 同步承接埋点曝光和解读条目点击回调。
 * - 通过报告入口打开报告售卖页。
 */
class AlleriaOverviewAdapter : BaseMultiItemQuickAdapter<MergeCaldelioInfoBean, BaseViewHolder>(), LoadMoreModule {

    /** 顶部元素区根布局。 */
    var topLayout: ConstraintLayout? = null
        /**
         * Set only when a type 1 item is bound, so it stays null until then and afterwards holds
         * the root of the most recently bound top card.
         */
        private set

    /** 星座区根布局。 */
    var middleLayout: ConstraintLayout? = null
        /**
         * Assigned only in the type 2 branch of bindItem; null before the first sign card is
         * bound.
         */
        private set

    /** 关系区当前选中的人物索引。 */
    private var selectedIndex: Int = 0

    /** 解读条目点击回调，参数为解读内容与星体编码。 */
    var relationshipClickListener: ((List<ItemContentBean>?, String?) -> Unit)? = null

    /** 可埋点的曝光区域回调。 */
    var exposureListener: ((AlleriaOverviewAnalytics.ExposureTarget, android.view.View?) -> Unit)? = null

    /** 元素区本地适配器。 */
    private val elementAdapter: ElementScoreAdapter by lazy { ElementScoreAdapter() }

    /** 星座区本地适配器。 */
    private val signAdapter: SignAnalysisAdapter by lazy {
        // One lazily created instance serves every type 2 card, so each bind swaps its list with
        // setList rather than building a new adapter.
        SignAnalysisAdapter().apply {
            // The click forwards the tapped row's analysis content and planet code to
            // relationshipClickListener, the same callback the relationship lists use.
            setOnItemClickListener { _, _, position ->
                val item = data[position] as ItemMergeSignAnalysis
                // A null planet leaves the code null, and nothing is invoked when no listener is
                // set.
                relationshipClickListener?.invoke(item.analysis, item.planet?.code)
            }
        }
    }

    /** 星宿区本地适配器。 */
    private val lunarAdapter: MansionAdapter by lazy { MansionAdapter() }

    /**
     * These ids must match MergeCaldelioInfoBean.type and the cases in O and bindItem.
     */
    init {
        // 按条目类型注册对应布局。
        addItemType(1, R.layout.item_merge_astro_top)
        // Each id must equal the type value that bindItem switches on; an item whose type has no
        // registered layout gets no binding and no branch in bindItem.
        addItemType(2, R.layout.item_merge_astro_middle)
        addItemType(3, R.layout.item_merge_astro_lunar_mansion)
        addItemType(4, R.layout.item_merge_astro_relationship)
        addItemType(5, R.layout.item_star_bottom)
    }

    /**
     * 按不同布局类型创建 viewBinding。
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // withBinding stores the binding on the holder so that bindItem can fetch it with
            // getViewBinding; the generic parameter used there must match the class bound here for
            // the same id.
            1 -> super.onCreateDefViewHolder(parent, viewType).withBinding(ItemMergeAstroTopBinding::bind)
            2 -> super.onCreateDefViewHolder(parent, viewType).withBinding(ItemMergeAstroMiddleBinding::bind)
            3 -> super.onCreateDefViewHolder(parent, viewType).withBinding(ItemMergeAstroLunarMansionBinding::bind)
            4 -> super.onCreateDefViewHolder(parent, viewType).withBinding(ItemMergeAstroRelationshipBinding::bind)
            5 -> super.onCreateDefViewHolder(parent, viewType).withBinding(ItemStarBottomBinding::bind)
            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    /** 五类条目共享的统一类型分发入口。 */
    override fun convert(holder: BaseViewHolder, item: MergeCaldelioInfoBean) {
        // Delegates to bindItem, which is public, so the same binding path can also be called
        // directly with a holder and an item.
        bindItem(holder, item)
    }

    /** 按条目类型绑定对应卡片。 */
    fun bindItem(holder: BaseViewHolder, item: MergeCaldelioInfoBean) {
        // There is no else branch, so an item with an unregistered type is left unbound.
        when (item.type) {
            1 -> {
                val binding = holder.getViewBinding<ItemMergeAstroTopBinding>()
                // Keeps this holder's root so callers can reach the top card's layout after
                // binding.
                topLayout = binding.root
                val profiles = item.profiles
                // An empty or null profile list leaves the avatars and names as they were; a
                // single profile fills only the first slot.
                if (!profiles.isNullOrEmpty()) {
                    val first = profiles[0]
                    binding.ivFirstHead.setNetImage(first.avatarUrl)
                    binding.tvFirstNickname.text = first.nickname
                    binding.ivFirstSmallHead.setNetImage(first.avatarUrl)
                    binding.tvFirstSmallNickname.text = first.nickname
                    if (profiles.size > 1) {
                        val second = profiles[1]
                        binding.ivSecondHead.setNetImage(second.avatarUrl)
                        binding.tvSecondNickname.text = second.nickname
                        binding.ivSecondSmallHead.setNetImage(second.avatarUrl)
                        binding.tvSecondSmallNickname.text = second.nickname
                    }
                }
                // A null elementAnalysis clears the title and passes null scores to
                // elementAdapter.
                val elementAnalysis = item.elementAnalysis
                binding.tvTitle.text = elementAnalysis?.subject
                binding.tvConnectLabel.text = "能量"
                val recyclerView = binding.mRecyclerView
                recyclerView.adapter = elementAdapter
                elementAdapter.setScores(elementAnalysis?.analysisItems)
                // Holders are reused, so this guard adds the divider only once; without it each
                // rebind would stack another decoration on the same list.
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(
                        DividerDecorationBuilder.ItemDecorationBuilderStep(recyclerView.context)
                            .color(ContextCompat.getColor(recyclerView.context, R.color.gfjw_E1E4E9))
                            .size(R.dimen.spacing_12)
                            .showLastDivider()
                            .build()
                    )
                }
                // The link text falls back to a fixed question when the analysis has no external
                // link title, and a click is tracked before the report page opens.
                bindAnalysisSection(
                    item,
                    binding.line,
                    binding.tvUnderstandOneself,
                    binding.ivArrow,
                    elementAnalysis?.externalLink?.title ?: "这样的元素组合意味着什么"
                ) { AlleriaOverviewAnalytics.trackExternalLinkClick() }
                // Fired on every bind, so the listener receives the link view each time the card
                // is rebound.
                exposureListener?.invoke(
                    AlleriaOverviewAnalytics.ExposureTarget.ELEMENTS,
                    binding.tvUnderstandOneself
                )
            }

            2 -> {
                val binding = holder.getViewBinding<ItemMergeAstroMiddleBinding>()
                // Like topLayout, this always points at the most recently bound sign card.
                middleLayout = binding.root
                val profiles = item.profiles
                if (!profiles.isNullOrEmpty()) {
                    val first = profiles[0]
                    binding.ivFirstSmallHead.setNetImage(first.avatarUrl)
                    binding.tvFirstSmallNickname.text = first.nickname
                    if (profiles.size > 1) {
                        val second = profiles[1]
                        binding.ivSecondSmallHead.setNetImage(second.avatarUrl)
                        binding.tvSecondSmallNickname.text = second.nickname
                    }
                }
                val signAnalysis = item.signAnalysis
                binding.tvTitle.text = signAnalysis?.subject
                binding.tvConnectLabel.text = "星体"
                val recyclerView = binding.mRecyclerView
                recyclerView.adapter = signAdapter
                // A null analysis passes null to setList, which empties the shared sign list.
                signAdapter.setList(signAnalysis?.analysisItems)
                // Only the first bind of this RecyclerView adds a divider.
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(
                        DividerDecorationBuilder.ItemDecorationBuilderStep(recyclerView.context)
                            .color(ContextCompat.getColor(recyclerView.context, R.color.gfjw_E1E4E9))
                            .size(R.dimen.spacing_12)
                            .showLastDivider()
                            .build()
                    )
                }
                bindAnalysisSection(
                    item,
                    binding.line,
                    binding.tvUnderstandOneself,
                    binding.ivArrow,
                    signAnalysis?.externalLink?.title ?: "这组星座配置意味着什么"
                ) { AlleriaOverviewAnalytics.trackSignsLinkClick() }
                exposureListener?.invoke(
                    AlleriaOverviewAnalytics.ExposureTarget.SIGNS,
                    binding.tvUnderstandOneself
                )
            }

            // The mansion card reuses the head-and-name pattern of cards 1 and 2 but stores no
            // root reference.
            3 -> {
                val binding = holder.getViewBinding<ItemMergeAstroLunarMansionBinding>()
                val profiles = item.profiles
                if (!profiles.isNullOrEmpty()) {
                    val first = profiles[0]
                    binding.ivFirstSmallHead.setNetImage(first.avatarUrl)
                    binding.tvFirstSmallNickname.text = first.nickname
                    if (profiles.size > 1) {
                        val second = profiles[1]
                        binding.ivSecondSmallHead.setNetImage(second.avatarUrl)
                        binding.tvSecondSmallNickname.text = second.nickname
                    }
                }
                val lunarMansionAnalysis = item.lunarMansionAnalysis
                binding.tvTitle.text = lunarMansionAnalysis?.subject
                binding.tvConnectLabel.text = "关系"
                val recyclerView = binding.mRecyclerView
                recyclerView.adapter = lunarAdapter
                lunarAdapter.setList(lunarMansionAnalysis?.analysisItems)
                // Unlike cards 1 and 2, this divider builder does not call showLastDivider.
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(
                        DividerDecorationBuilder.ItemDecorationBuilderStep(recyclerView.context)
                            .color(ContextCompat.getColor(recyclerView.context, R.color.gfjw_E1E4E9))
                            .size(R.dimen.spacing_12)
                            .build()
                    )
                }
                // No click tracker is passed, so tapping this link only opens the report page.
                bindAnalysisSection(
                    item,
                    binding.line,
                    binding.tvUnderstandOneself,
                    binding.ivArrow,
                    lunarMansionAnalysis?.externalLink?.title ?: "这样的星宿关系意味着什么"
                )
                exposureListener?.invoke(
                    AlleriaOverviewAnalytics.ExposureTarget.XINGXIU,
                    binding.tvUnderstandOneself
                )
                // The placeholder tap forwards the mansion analysis with a null planet code, since
                // this card has no single planet.
                binding.placeholderClick.setOnClickListener {
                    relationshipClickListener?.invoke(lunarMansionAnalysis?.analysis, null)
                }
            }

            4 -> {
                val binding = holder.getViewBinding<ItemMergeAstroRelationshipBinding>()
                val profiles = item.profiles
                // The legend layout is configured again on every bind.
                setupLegendFlow(binding)
                bindProfileHeads(binding, profiles)
                // selectedIndex survives rebinds as an adapter field; it is normalised by
                // resolveTripleIndex from its last value, the profile count and the relationship
                // analysis count before the first draw.
                selectedIndex = RelationshipTextFormatter.resolveTripleIndex(
                    selectedIndex,
                    profiles.size,
                    item.relationshipAnalysis.orEmpty().size
                )
                // withAnimation is false here so a rebind places the indicator directly instead of
                // sliding it.
                bindRelationshipSection(binding, item, selectedIndex, false)
                exposureListener?.invoke(
                    AlleriaOverviewAnalytics.ExposureTarget.RELATIONSHIP,
                    binding.relationshipLegendView
                )
                exposureListener?.invoke(
                    AlleriaOverviewAnalytics.ExposureTarget.RELATIONSHIP_AVATAR,
                    binding.tvFirstNickname
                )
                // Taps on the first head or name select index 0 with animation; taps on the second
                // select index 1.
                binding.ivFirstHead.setOnClickListener {
                    bindRelationshipSection(binding, item, 0, true)
                }
                binding.tvFirstNickname.setOnClickListener {
                    bindRelationshipSection(binding, item, 0, true)
                }
                binding.ivSecondHead.setOnClickListener {
                    // Only this second-head tap is tracked among the four head and name handlers.
                    AlleriaOverviewAnalytics.trackAvatarClick()
                    bindRelationshipSection(binding, item, 1, true)
                }
                binding.tvSecondNickname.setOnClickListener {
                    bindRelationshipSection(binding, item, 1, true)
                }
                // The switch button toggles between 0 and 1 based on selectedIndex, which
                // bindRelationshipSection updates on every call, so repeated taps alternate: 0
                // goes to 1, 1 to 0, and any other value goes to 1.
                binding.ivChange.setOnClickListener {
                    AlleriaOverviewAnalytics.trackSwitchClick()
                    bindRelationshipSection(binding, item, if (selectedIndex == 0) 1 else 0, true)
                }
            }

            5 -> {
                val binding = holder.getViewBinding<ItemStarBottomBinding>()
                // Products with a null or blank id are dropped before both the visibility check
                // and the list.
                val reportProducts = item.reportProducts.orEmpty()
                    .filter { !it.reportProductId.isNullOrBlank() }
                // The card shows only when hasOnlySelf is false and at least one product remains;
                // for example two profiles that both pass isSelf hide it even when products exist.
                binding.root.visibility =
                    if (!hasOnlySelf(item.profiles) && reportProducts.isNotEmpty()) View.VISIBLE else View.GONE
                // A fresh adapter is made on each bind, so its click listener always sees this
                // item.
                val reportsAdapter = ReportProductAdapter()
                reportsAdapter.setOnItemClickListener { _, _, position ->
                    val reportProductId = reportsAdapter.data.getOrNull(position)?.reportProductId
                    if (reportProductId != null) {
                        AlleriaOverviewAnalytics.trackReportEntryClick()
                        // Passes the tapped product id, overriding openReportSell's default of the
                        // first product.
                        openReportSell(item, reportProductId)
                    }
                }
                binding.reportRecyclerView.adapter = reportsAdapter
                reportsAdapter.setList(reportProducts)
                // Exposure is reported with the root even when it was just set to GONE.
                exposureListener?.invoke(
                    AlleriaOverviewAnalytics.ExposureTarget.REPORT_ENTRY,
                    binding.root
                )
            }
        }
    }

    /**
     * 绑定合盘双方的头像与昵称。
     */
    private fun bindProfileHeads(
        binding: ItemMergeAstroRelationshipBinding,
        profileList: List<ProfileBean>
    ) {
        // getOrNull lets a list with fewer than two profiles fill the missing slot with a null
        // image url and an empty nickname.
        val self = profileList.getOrNull(0)
        val other = profileList.getOrNull(1)
        binding.ivFirstHead.setNetImage(self?.avatarUrl)
        binding.tvFirstNickname.text = self?.nickname.orEmpty()
        binding.ivSecondHead.setNetImage(other?.avatarUrl)
        binding.tvSecondNickname.text = other?.nickname.orEmpty()
    }

    /** 根据当前选中人物切换关系区昵称颜色与头像描边。 */
    private fun updateNicknameColors(
        binding: ItemMergeAstroRelationshipBinding,
        focusIndex: Int
    ) {
        // Index 0 or 1 colours and outlines that side; any other index greys both names and both
        // borders.
        val selectedColor = ContextCompat.getColor(context, R.color.gfjw_333F55)
        val unselectedColor = ContextCompat.getColor(context, R.color.gfjw_C7CDD3)
        binding.tvFirstNickname.setTextColor(if (focusIndex == 0) selectedColor else unselectedColor)
        binding.tvSecondNickname.setTextColor(if (focusIndex == 1) selectedColor else unselectedColor)
        binding.ivFirstHead.setHeadBorder(focusIndex == 0, selectedColor)
        binding.ivSecondHead.setHeadBorder(focusIndex == 1, selectedColor)
    }

    /**
     * Null highlight ranges are dropped, and each remaining range becomes a start to end-exclusive
     * pair for SpanUtils, with the rest of the text in the normal colour.
     */
    private fun bindTagText(textView: TextView, text: RelationshipTextFormatter.HighlightedText) {
        SpanUtils.highlightRanges(
            context = context,
            textView = textView,
            normalColor = R.color.gfjw_757D85,
            highlightColor = R.color.gfjw_333F55,
            text = text.text,
            ranges = text.highlightRanges.filterNotNull().map { it.start to it.endExclusive }
        )
    }

    /**
     * Lays out up to three legend items per row, 16dp apart horizontally and 8dp between rows,
     * left aligned, with consumeTouchEvents turned off.
     */
    private fun setupLegendFlow(binding: ItemMergeAstroRelationshipBinding) {
        binding.legendFlowLayout.apply {
            maxItemsPerRow = 3
            alignmentMode = AlternatingFlowLayout.AlignmentMode.LEFT
            contentGravity = AlternatingFlowLayout.ContentGravity.START
            itemSpacing = DensityUtils.dp2px(16f)
            lineSpacing = DensityUtils.dp2px(8f)
            consumeTouchEvents = false
        }
    }

    /**
     * True only for a non-null list of exactly two profiles in which both pass isSelf; a single
     * self profile or a list of three returns false.
     */
    private fun hasOnlySelf(profileList: List<ProfileBean>?): Boolean {
        return profileList != null && profileList.size == 2 && profileList.all { it.isSelf() }
    }

    /**
     * A profile counts as self when its profileType equals ProfileType.User.value, or when a
     * non-blank logged-in account id equals its profileId.
     */
    private fun ProfileBean?.isSelf(): Boolean {
        val accountId = LoginUtils.accountId
        return this?.profileType == ProfileType.User.value ||
            (!accountId.isNullOrBlank() && this?.profileId == accountId)
    }

    /**
     * A null profile is never another user; otherwise it must fail isSelf and not have the User
     * profile type.
     */
    private fun ProfileBean?.isOtherUser(): Boolean {
        val profile = this ?: return false
        return !profile.isSelf() && profile.profileType != ProfileType.User.value
    }

    /**
     * Shared by cards 1 to 3 to show or hide the link row under each card.
     */
    private fun bindAnalysisSection(
        item: MergeCaldelioInfoBean,
        lineView: View,
        titleView: TextView,
        arrowView: View,
        analysisTitle: String,
        onClick: (() -> Unit)? = null
    ) {
        // Access needs two things: the profiles are not only-self and the item has at least one
        // report product of any id.
        val hasPublicAccess = !hasOnlySelf(item.profiles) && item.reportProducts.orEmpty().isNotEmpty()
        if (!hasPublicAccess) {
            // The line turns INVISIBLE, keeping its space, while the title and arrow go GONE, and
            // the old click listener is cleared so a reused view cannot open the page.
            lineView.visibility = View.INVISIBLE
            titleView.visibility = View.GONE
            arrowView.visibility = View.GONE
            titleView.setOnClickListener(null)
            return
        }

        lineView.visibility = View.VISIBLE
        titleView.visibility = View.VISIBLE
        arrowView.visibility = View.VISIBLE
        titleView.text = analysisTitle
        // The optional tracker runs first, then openReportSell with its default product id.
        titleView.setOnClickListener {
            onClick?.invoke()
            openReportSell(item)
        }
    }

    /**
     * The default id is the first product's id, which may be null or blank.
     */
    private fun openReportSell(
        item: MergeCaldelioInfoBean,
        reportProductId: String? = item.reportProducts?.firstOrNull()?.reportProductId
    ) {
        // Returns without launching when the id is null or blank or both profiles are self.
        if (reportProductId.isNullOrBlank() || hasOnlySelf(item.profiles)) {
            return
        }
        // Picks the first profile that is neither self nor of the User type; null when none
        // matches.
        val otherProfile = item.profiles.firstOrNull { it.isOtherUser() }
        // For the self-exploration product no partner is sent, even when another profile exists.
        val targetProfile = otherProfile?.takeIf { reportProductId != "report_self_exploration" }
        val partner = targetProfile?.let {
            FriendUserDTO(
                tagImageUrl = it.avatarUrl,
                targetUserName = it.nickname,
                combineChartId = it.profileId
            )
        }
        // Exactly one of friendInfo and mindInfo is filled for a self-exploration id with another
        // user present; for other ids without another profile both are null.
        val mine = if (reportProductId == "report_self_exploration") MindUserDTO() else null
        ReportSellActivity.launch(
            context = context,
            reportId = reportProductId,
            friendInfo = partner,
            mindInfo = mine
        )
    }

    /** 绑定关系区的标题、影响/感受文案与解读列表。 */
    private fun bindAspectOrInfluence(
        binding: ItemMergeAstroRelationshipBinding,
        item: ItemRelationshipAnalysisBean?,
        profileList: List<ProfileBean>?,
        index: Int,
        selfIndex: Int?
    ) {
        // Rebuilds the title, both highlighted headings and both interpretation lists for the
        // chosen person each time a side is selected.
        binding.tvTitle.text = item?.subject
        bindTagText(
            binding.tvInfluenceTitle,
            RelationshipTextFormatter.buildHouseText(profileList, index, selfIndex)
        )
        bindTagText(
            binding.tvFeelingTitle,
            RelationshipTextFormatter.buildAspectText(profileList, index, selfIndex)
        )

        binding.influenceRecyclerView.apply {
            // New adapters are created on every call, so each switch replaces the lists outright
            // instead of reusing adapters.
            val influenceAdapter = RelationshipInterpretationAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    val relationshipItem = data[position] as RelationshipAnalysisBean
                    relationshipClickListener?.invoke(
                        relationshipItem.analysis,
                        relationshipItem.planet?.code
                    )
                }
            }
            // setList runs before the adapter is attached, so the list is complete when the
            // RecyclerView first reads it.
            influenceAdapter.setList(item?.impactAnalysis?.analysisItems)
            adapter = influenceAdapter
            // The holder's RecyclerView keeps its decoration across switches, so only the first
            // call adds a divider.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    DividerDecorationBuilder.ItemDecorationBuilderStep(this.context)
                        .color(ContextCompat.getColor(this.context, R.color.gfjw_E1E4E9))
                        .size(R.dimen.dimen_eq16)
                        .build()
                )
            }
        }

        binding.feelingRecyclerView.apply {
            val feelingAdapter = RelationshipAspectAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    val relationshipItem = data[position] as RelationshipAnalysisBean
                    relationshipClickListener?.invoke(
                        relationshipItem.analysis,
                        relationshipItem.planet?.code
                    )
                }
            }
            // Null feeling analysis gives an empty list.
            feelingAdapter.setList(item?.feelingAnalysis?.analysisItems)
            adapter = feelingAdapter
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    DividerDecorationBuilder.ItemDecorationBuilderStep(this.context)
                        .color(ContextCompat.getColor(this.context, R.color.gfjw_E1E4E9))
                        .size(R.dimen.dimen_eq16)
                        .build()
                )
            }
        }
    }

    /**
     * 绑定关系区。
     *
     * 1. 用 [RelationshipTextFormatter.resolveTripleIndex] 修正选中索引
     * 2. 取出选中索引对应的关系解读
     * 3. 找到当前用户在人物列表中的位置 [selfIndex]
     * 4. 依次刷新人称文案 [bindPerspective]、昵称颜色 [updateNicknameColors]、
     *    指示器 [moveIndicator] 与解读内容 [bindAspectOrInfluence]
     */
    private fun bindRelationshipSection(
        binding: ItemMergeAstroRelationshipBinding,
        item: MergeCaldelioInfoBean,
        index: Int,
        withAnimation: Boolean
    ) {
        // The normalised index is stored before anything is drawn, so the switch button and later
        // rebinds read the side actually shown.
        selectedIndex = RelationshipTextFormatter.resolveTripleIndex(
            index,
            item.profiles.size,
            item.relationshipAnalysis.orEmpty().size
        )
        val relationshipItem = RelationshipTextFormatter.getRelationshipItem(item.relationshipAnalysis, selectedIndex)
        // selfIndex is the position of the first profile that passes isSelf, or null when none
        // does, and the text builders receive it to word each side.
        val selfIndex = item.profiles.indexOfFirst { it.isSelf() }.takeIf { it >= 0 }
        bindPerspective(binding, item.profiles, selectedIndex, selfIndex)
        updateNicknameColors(binding, selectedIndex)
        moveIndicator(binding, selectedIndex, withAnimation)
        bindAspectOrInfluence(binding, relationshipItem, item.profiles, selectedIndex, selfIndex)
    }

    /**
     * 绑定关系区顶部的人称切换文案。
     */
    private fun bindPerspective(
        binding: ItemMergeAstroRelationshipBinding,
        profileList: List<ProfileBean>?,
        index: Int,
        selfIndex: Int?
    ) {
        // The builder returns the text with optional viewer and owner ranges.
        val perspective = RelationshipTextFormatter.buildPerspectiveText(profileList, index, selfIndex)
        // If either range is missing, the plain text is shown with no highlighting.
        if (perspective.visitorRange == null || perspective.ownerRange == null) {
            binding.tvPerspective.text = perspective.text
            return
        }

        // Both ranges use the same highlight colour against the normal colour.
        SpanUtils.highlightTwoRanges(
            context = context,
            textView = binding.tvPerspective,
            normalColor = R.color.gfjw_757D85,
            firstHighlightColor = R.color.gfjw_333F55,
            secondHighlightColor = R.color.gfjw_333F55,
            firstStart = perspective.visitorRange.start,
            firstEnd = perspective.visitorRange.endExclusive,
            secondStart = perspective.ownerRange.start,
            secondEnd = perspective.ownerRange.endExclusive,
            text = perspective.text
        )
    }

    /** 移动三角指示器到当前选中人物头像下方。 */
    private fun moveIndicator(
        binding: ItemMergeAstroRelationshipBinding,
        index: Int,
        withAnimation: Boolean
    ) {
        // Any index other than 1 points at the first head.
        val target = if (index == 1) binding.ivSecondHead else binding.ivFirstHead
        // Posting defers the measurement until after layout, when the widths and x positions the
        // formula reads are set.
        binding.indicatorView.post {
            // Subtracting the current translationX gives the indicator's untranslated position.
            // For example, a head at x 100 and width 60 has centre 130; an indicator at x 40
            // already shifted by 10 with width 20 has base centre 40, so the translation becomes
            // 90.
            val translationX =
                target.x + target.width / 2f - (binding.indicatorView.x - binding.indicatorView.translationX + binding.indicatorView.width / 2f)
            // Cancelling first stops a running slide from a previous tap from overriding the new
            // target.
            binding.indicatorView.animate().cancel()
            if (withAnimation) {
                binding.indicatorView.animate()
                    .translationX(translationX)
                    .setDuration(220L)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            } else {
                // Without animation the indicator jumps straight to the computed offset.
                binding.indicatorView.translationX = translationX
            }
        }
    }

    /** 选中时使用选中色描边，否则使用默认描边色。 */
    private fun RoundedImageView.setHeadBorder(selected: Boolean, selectedColor: Int) {
        // The default border colour is read on each call from the image view's context.
        val unselectedColor = ContextCompat.getColor(context, R.color.gfjw_D7D8D6)
        setBorderColor(if (selected) selectedColor else unselectedColor)
    }

}
