/*
 * Binds a scrolling natal-overview page made of CaldelioDetailBean rows. Each row type gets its
 * own layout, and each new holder gets the matching view binding. convert then sends each item to
 * a bind method, which reads the nested caldelioOverview data and sets text, icons, visibility and
 * click targets. A view whose text is null or blank is hidden. All rows share two callbacks set
 * from outside: an exposure listener, which gets an analytics target (or null to clear it) with
 * its view, and a share click action. The selected grid sign is kept in the adapter and cleared by
 * setNewInstance, and the nested grid and house-list adapters are created once and reused on every
 * rebind.
 */
package analysis

import viewbinding.getViewBinding
import viewbinding.withBinding
import com.chad.library.adapter.base.module.LoadMoreModule

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import androidx.core.content.ContextCompat
import divider.DividerDecorationBuilder
import analytics.NatalOverviewAnalytics
import android.animation.ValueAnimator
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.analysis.text.PersonaTitleParser
import app.astro.PlatformBridge
import app.common.util.PreferenceUtils
import app.common.util.ScreenUtils
import app.common.util.ToastUtils
import app.core.FemaleSignIcon
import app.core.GridSpacingItemDecoration
import app.core.MaleSignIcon
import app.core.ProfileType
import app.ui.adapter2.ReportProductAdapter
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.LoginUtils
import com.synonor.common.widget.view.widget.RoundFrameLayout
import com.synonor.common.widget.view.widget.RoundTextView
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.CaldelioInfoEditActivity
import com.evnozo.yuejian.caldelio.FriendCaldelioInfoEditActivity
import com.evnozo.yuejian.bean.CaldelioDetailBean
import com.evnozo.yuejian.bean.FriendUserDTO
import com.evnozo.yuejian.bean.MindUserDTO
import com.evnozo.yuejian.bean.ProfileBean
import com.evnozo.yuejian.bean.ZodiacElementDistributionBean
import com.evnozo.yuejian.bean.ZodiacGridItemBean
import com.evnozo.yuejian.bean.ZodiacPartnerGroupBean
import com.evnozo.yuejian.databinding.ItemAstroChatHouseBinding
import com.evnozo.yuejian.databinding.ItemAstroChatSignBinding
import com.evnozo.yuejian.databinding.ItemAstroChatTatsuoBinding
import com.evnozo.yuejian.databinding.ItemStarBottomBinding
import com.evnozo.yuejian.databinding.ItemStarTopBinding
import com.evnozo.yuejian.insight.activity.ReportSellActivity
import com.evnozo.yuejian.relationship.activity.RelationshipAlleriaEntryActivity
import com.evnozo.yuejian.relationship.activity.RelationshipAlleriaResultActivity
import com.evnozo.yuejian.utils.AlternatingFlowLayout
import kotlin.math.roundToInt

/**
 * Rows are dispatched on CaldelioDetailBean.type: 1 is the persona card, 2 the sign grid, 3 the
 * partner groups, 4 house energy with the share card, and 5 report products. The chosen grid sign
 * lives here, not in the item, so it survives rebinding.
 */
class CaldelioDetailAdapter : BaseMultiItemQuickAdapter<CaldelioDetailBean, BaseViewHolder>(), LoadMoreModule {

    /**
     * Id of the grid sign last tapped. Null means nothing is chosen, so bindSignSection finds no
     * active item and clears the detail fields. Only setNewInstance resets it.
     */
    private var selectedSignId: String? = null
    /**
     * Gets every exposure target together with its view. A null target is sent whenever a section
     * has nothing to show or a report card is recycled, so the listener can stop tracking that
     * view. While this is null, exposures are dropped.
     */
    private var exposureListener: ((NatalOverviewAnalytics.ExposureTarget?, View) -> Unit)? = null
    /**
     * Called by the share card's button row. While this is null, tapping the row does nothing.
     */
    private var shareClickAction: (() -> Unit)? = null

    /**
     * One instance each, so rows 2 and 4 keep the same nested adapter across rebinds instead of
     * getting a new one per bind.
     */
    private val signAdapter by lazy { ZodiacGridAdapter() }
    private val elementAdapter by lazy { HouseEnergyAdapter() }

    /**
     * Maps each row type to its layout resource. Types 1 to 5 also get a view binding in
     * onCreateDefViewHolder, while type 6 only gets its layout.
     */
    init {
        addItemType(1, R.layout.item_star_top)
        addItemType(2, R.layout.item_astro_chat_sign)
        addItemType(3, R.layout.item_astro_chat_tatsuo)
        addItemType(4, R.layout.item_astro_chat_house)
        addItemType(5, R.layout.item_star_bottom)
        addItemType(6, R.layout.item_star_bottom_des)
    }

    /**
     * Attaches the generated binding for types 1 to 5 to the new holder so convert can fetch it
     * with getViewBinding; any other type gets a plain holder. The binding class chosen here must
     * be the same one that convert's bind method asks for with the same type.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            1 -> {
                super.onCreateDefViewHolder(parent, viewType).withBinding(ItemStarTopBinding::bind)
            }

            2 -> {
                super.onCreateDefViewHolder(parent, viewType).withBinding(ItemAstroChatSignBinding::bind)
            }

            3 -> {
                super.onCreateDefViewHolder(parent, viewType).withBinding(ItemAstroChatTatsuoBinding::bind)
            }

            4 -> {
                super.onCreateDefViewHolder(parent, viewType).withBinding(ItemAstroChatHouseBinding::bind)
            }

            5 -> {
                super.onCreateDefViewHolder(parent, viewType).withBinding(ItemStarBottomBinding::bind)
            }

            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    /**
     * The binding type asked of getViewBinding is inferred from the parameter type of each bind
     * method. Type 6 and any other value bind nothing.
     */
    override fun convert(holder: BaseViewHolder, item: CaldelioDetailBean) {
        when (item.type) {
            1 -> bindStarTop(holder.getViewBinding(), item)
            2 -> bindSignSection(holder.getViewBinding(), item)
            3 -> bindPartnerSection(holder.getViewBinding(), item)
            4 -> bindHouseEnergy(holder.getViewBinding(), item)
            5 -> bindBottom(holder.getViewBinding(), item)
        }
    }

    /**
     * The element seed is the persona's outer element code, or the caldelio element when that is
     * missing. It drives both the background animation and the colours of the personality tag. The
     * sign icon uses the outer sign code with the same kind of fallback, and each text row hides
     * together with its container when its text is blank.
     */
    private fun bindStarTop(binding: ItemStarTopBinding, item: CaldelioDetailBean) {
        val overview = item.caldelioOverview
        val zodiac = overview?.zodiacPersonalityV2
        val persona = zodiac?.persona
        val seed = persona?.outer?.elementCode ?: overview?.caldelio?.element
        bindLottie(binding.lottieView, seed)
        binding.ipImage.setIconResource(
            signIconRes(overview?.profile?.gender, persona?.outer?.signCode ?: overview?.caldelio?.sign?.code)
        )

        val titleResult = PersonaTitleParser.parse(persona?.name)
        binding.tvTitle.setTextOrHide(titleResult.title)
        binding.tvRareTag.visibility = if (titleResult.showRareTag) View.VISIBLE else View.GONE
        bindPersonalityTag(binding.tvPersonality, persona?.tag, SignStyleHelper.getSignStyle(seed))
        binding.tvSunValue.setTextOrHide(persona?.outer?.displayText)
        binding.SunView.visibility = visibilityOf(persona?.outer?.displayText)
        binding.tvGlobalValue.setTextOrHide(persona?.inner?.displayText)
        binding.globalView.visibility = visibilityOf(persona?.inner?.displayText)
        binding.bindElementDistribution(persona?.elementDistribution)
        binding.tvElementDes.setTextOrHide(persona?.educationText)
        binding.elementDesView.visibility = visibilityOf(persona?.educationText)
        binding.bindKeywords(persona?.keywords)
        // The tip shows only when precision data exists, isExactBirthTime is explicitly false
        // (null does not count) and the hint is non-blank. The hint text is still written while
        // the tip is hidden.
        val timePrecision = zodiac?.timePrecision
        val showBirthTimeTip = timePrecision != null && timePrecision.isExactBirthTime == false &&
            !timePrecision.hintText.isNullOrBlank()
        binding.noBirthTimeView.visibility =
            if (showBirthTimeTip) View.VISIBLE else View.GONE
        binding.tvBirthTimeTip.text = timePrecision?.hintText.orEmpty()

        // A null target is sent when the section is absent, so a rebind with less data clears
        // earlier tracking on the same view.
        dispatchExposure(if (persona != null) NatalOverviewAnalytics.personaExposure() else null, binding.bgTop)
        dispatchExposure(if (showBirthTimeTip) NatalOverviewAnalytics.birthTimeTipExposure() else null, binding.noBirthTimeView)
        // Tapping the tip always logs the click. It opens an editor only for user or friend
        // profiles, and does nothing more for any other type or a null profile.
        binding.noBirthTimeView.setOnClickListener {
            NatalOverviewAnalytics.onBirthTimeTipClick()
            openProfileEdit(overview?.profile)
        }
    }

    /**
     * Rebuilds the keyword chips on every bind. The old chips are removed first so recycled
     * holders do not pile up tags, blank keywords are dropped, and the group hides when none
     * remain. Each chip is inflated without attaching and then added, so item_tag_layout must have
     * a RoundTextView as its root.
     */
    private fun ItemStarTopBinding.bindKeywords(keywords: List<String>?) {
        val values = keywords.orEmpty().filter { it.isNotBlank() }
        flowLayout.removeAllViews()
        groupView.visibility = if (values.isEmpty()) View.GONE else View.VISIBLE
        if (values.isNotEmpty()) {
            flowLayout.setLineSpacing(ScreenUtils.dp2px(8f))
            flowLayout.setItemSpacing(ScreenUtils.dp2px(8f))
            flowLayout.setAlignmentMode(AlternatingFlowLayout.AlignmentMode.LEFT)
            values.forEach { keyword ->
                val tagView = LayoutInflater.from(context).inflate(R.layout.item_tag_layout, flowLayout, false) as RoundTextView
                tagView.text = keyword
                flowLayout.addView(tagView)
            }
        }
    }

    /**
     * Binds the summary with highlighted words, then the three-column sign grid and the detail
     * panel for the selected sign. The layout manager and adapter are set on every bind. The
     * spacing decoration is added only when the list has none, so recycled holders do not add
     * spacing twice.
     */
    private fun bindSignSection(binding: ItemAstroChatSignBinding, item: CaldelioDetailBean) {
        val s = ScreenUtils.dp2px(8f)
        binding.tvClickDes.setDrawableSize(s, s)

        val overview = item.caldelioOverview
        val zodiac = overview?.zodiacPersonalityV2
        val summary = zodiac?.summary
        binding.tvDesContent.bindHighlightText(summary?.text, summary?.highlights)
        binding.desView.visibility = visibilityOf(summary?.text)
        dispatchExposure(
            if (summary?.text.isNullOrBlank()) null else NatalOverviewAnalytics.summaryExposure(),
            binding.desView
        )

        // The list sorted by ZodiacGridUtils.sortItems is used both to fill the grid and to find
        // the active item by id, so both follow the same order.
        val rawItems = zodiac?.grid?.items.orEmpty()
        val pairs = ZodiacGridUtils.sortItems(rawItems)

        binding.signRecyclerView.layoutManager = GridLayoutManager(binding.signRecyclerView.context, 3)
        binding.signRecyclerView.adapter = signAdapter
        if (binding.signRecyclerView.itemDecorationCount == 0) {
            binding.signRecyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    binding.signRecyclerView.resources.getDimensionPixelSize(R.dimen.spacing_12),
                    binding.signRecyclerView.resources.getDimensionPixelSize(R.dimen.spacing_8)
                )
            )
        }
        // The handler is replaced on each bind so it writes to the current binding. It stores the
        // id in the adapter and redraws only the detail panel, without rebinding the row.
        signAdapter.onZodiacItemClick = { selectedItem ->
            selectedSignId = selectedItem.id
            bindSignItem(binding, selectedItem, true, item.caldelioOverview?.profile)
        }

        // Passing selectedSignId lets the grid mark the remembered choice after the row is
        // scrolled away and bound again.
        signAdapter.setItems(pairs, selectedSignId)

        // If nothing was tapped yet, or the stored id is not in the new list, activeItem is null
        // and the panel is cleared. isSelected is still true whenever the grid has any items.
        val activeItem = pairs.firstOrNull { it.id == selectedSignId }
        bindSignItem(binding, activeItem, pairs.isNotEmpty(), item.caldelioOverview?.profile)

        binding.signRecyclerView.visibility = if (pairs.isEmpty()) View.GONE else View.VISIBLE
        binding.ivLineSeparation.visibility = if (pairs.isNotEmpty()) View.VISIBLE else View.GONE
        dispatchExposure(
            if (pairs.isNotEmpty()) NatalOverviewAnalytics.signGridExposure() else null,
            binding.signRecyclerView,
        )
    }

    /**
     * The hint and explanation views depend on isSelected and on the empty state that
     * SignStyleHelper derives from selectedSignId, not from item, so they are set before the null
     * check. A null item blanks all four texts and hides the moon entry.
     */
    private fun bindSignItem(
        binding: ItemAstroChatSignBinding,
        item: ZodiacGridItemBean?,
        isSelected: Boolean,
        profile: ProfileBean?,
    ) {
        val emptyState = SignStyleHelper.getEmptyState(selectedSignId)
        binding.tvClickDes.visibility = if (isSelected && emptyState.showClickHint) View.VISIBLE else View.GONE
        binding.explanationView.visibility = if (isSelected && emptyState.showExplanation) View.VISIBLE else View.GONE

        if (item == null) {
            binding.tvSignName.text = ""
            binding.tvSignDes.text = ""
            binding.tvSignTitle.text = ""
            binding.vSignDes.text = ""
            binding.moonSoulEntryView.visibility = View.GONE
            return
        }

        binding.tvSignName.text = item.displayName
        binding.tvSignDes.text = item.summary
        // The planet name gets a fixed question suffix. A null or blank planet name gives an empty
        // title.
        binding.tvSignTitle.text = item.planetName?.takeIf { it.isNotBlank() }?.plus("是什么？").orEmpty()
        // Intro and narration are joined with no separator, skipping null or blank parts. If both
        // are missing, the text is empty.
        binding.vSignDes.text = listOfNotNull(item.intro, item.narration)
            .filter { it.isNotBlank() }
            .joinToString("")
        bindMoonSoulEntry(binding, item, profile)
    }

    private fun bindMoonSoulEntry(
        binding: ItemAstroChatSignBinding,
        item: ZodiacGridItemBean,
        profile: ProfileBean?,
    ) {
        // The entry shows only when SignStyleHelper returns a non-blank title for this planet,
        // profile and account. A tap does nothing unless the adapter context is a
        // FragmentActivity. The soul page gets the profile id, which may be null.
        val moonTitle = SignStyleHelper.getMoonTitle(item.planetCode, profile, LoginUtils.accountId)
        binding.moonSoulEntryView.visibility = visibilityOf(moonTitle)
        binding.tvMoonSoulTitle.text = moonTitle.orEmpty()
        binding.moonSoulEntryView.setOnClickListener {
            val activity = context as? FragmentActivity ?: return@setOnClickListener
            PlatformBridge.instance.openSoulPage(activity, profile?.profileId)
        }
    }

    /**
     * Binds the same-frequency and complementary partner sections, the shared description, and the
     * alleria entry, whose visibility and click depend on the audit-mode preference.
     */
    private fun bindPartnerSection(binding: ItemAstroChatTatsuoBinding, item: CaldelioDetailBean) {
        val overview = item.caldelioOverview
        val partners = overview?.zodiacPersonalityV2?.partners
        val groups = partners?.groups.orEmpty()
        // Each group is looked up by code first and by position second. A positional match that
        // carries the other section's code is skipped, so one group never fills both sections.
        val sameFrequencyGroup = groups.firstOrNull { it.code == "same_frequency" }
            ?: groups.getOrNull(0)?.takeIf { it.code != "complementary" }
        // Worked case: for groups coded [complementary, other], the same-frequency lookup finds no
        // code match and rejects index 0, so that section is empty. This lookup matches index 0 by
        // its code.
        val complementaryGroup = groups.firstOrNull { it.code == "complementary" }
            ?: groups.getOrNull(1)?.takeIf { it.code != "same_frequency" }

        bindPartnerGroup(
            group = sameFrequencyGroup,
            titleView = binding.tvTitle,
            containers = listOf(
                binding.goodMatchView1,
                binding.goodMatchView2,
                binding.goodMatchView3,
            ),
            iconViews = listOf(
                binding.ivSignIcon1,
                binding.ivSignIcon2,
                binding.ivSignIcon3,
            ),
            textViews = listOf(
                binding.tvSignName1,
                binding.tvSignName2,
                binding.tvSignName3,
            ),
        )
        bindPartnerGroup(
            group = complementaryGroup,
            titleView = binding.tvComplementaryMatchTitle,
            containers = listOf(
                binding.complementaryMatchView1,
                binding.complementaryMatchView2,
                binding.complementaryMatchView3,
            ),
            iconViews = listOf(
                binding.ivComplementaryMatch1,
                binding.ivComplementaryMatch2,
                binding.ivComplementaryMatch3,
            ),
            textViews = listOf(
                binding.ivComplementaryMatchName1,
                binding.ivComplementaryMatchName2,
                binding.ivComplementaryMatchName3,
            ),
        )
        // This checks every group, including groups matched to neither section, and counts a group
        // with only blank items as non-empty, because no blank filter is applied here.
        binding.desView.visibility =
            if (groups.any { it.items.orEmpty().isNotEmpty() }) View.VISIBLE else View.GONE
        // The preference is read on every bind. When it is true, the entry group is hidden, its
        // exposure target is null and its click listener is removed.
        val isAuditMode = PreferenceUtils.getBoolean(
            "key_audit_mode",
            false
        )
        binding.group.visibility = if (!isAuditMode) View.VISIBLE else View.GONE
        dispatchExposure(
            groups.any { it.items.orEmpty().isNotEmpty() }.let { visible ->
                if (visible) NatalOverviewAnalytics.partnersExposure() else null
            },
            binding.desView,
        )
        val alleriaExposure = if (isAuditMode) null else NatalOverviewAnalytics.alleriaEntryExposure()
        dispatchExposure(alleriaExposure, binding.relationshipAlleriaEntryView)
        // Passing null also removes a listener set by an earlier bind that was not in audit mode.
        binding.relationshipAlleriaEntryView.setOnClickListener(
            if (isAuditMode) {
                null
            } else {
                View.OnClickListener {
                    NatalOverviewAnalytics.onAlleriaEntryClick()
                    openAlleria(item)
                }
            }
        )
    }

    /**
     * Fills a fixed set of slots from one group. Blank items are dropped and at most
     * containers.size values are used. Every slot without a value is hidden and has its text and
     * icon cleared, so recycled views show nothing old; for example, two names plus one blank fill
     * slots 0 and 1 and hide slot 2. The index runs over containers, so the icon and text lists
     * must be at least as long.
     */
    private fun bindPartnerGroup(
        group: ZodiacPartnerGroupBean?,
        titleView: AppCompatTextView,
        containers: List<View>,
        iconViews: List<AppCompatImageView>,
        textViews: List<AppCompatTextView>,
    ) {
        titleView.setTextOrHide(group?.title)
        val values = group?.items.orEmpty().filter { it.isNotBlank() }.take(containers.size)
        containers.indices.forEach { index ->
            val value = values.getOrNull(index)
            containers[index].visibility = visibilityOf(value)
            if (value == null) {
                textViews[index].text = ""
                iconViews[index].setImageDrawable(null)
            } else {
                textViews[index].text = formatElementName(value)
                iconViews[index].setIconResource(elementIconRes(value))
            }
        }
    }

    /**
     * Trims the value and adds the 座 suffix unless it is already there, so "  X " becomes "X座" and
     * "X座" stays as it is.
     */
    private fun formatElementName(value: String): String {
        val trimmed = value.trim()
        return if (trimmed.endsWith("座")) trimmed else "${trimmed}座"
    }

    /**
     * The name is trimmed and cut before the first 座 before matching. An unknown name gives 0,
     * which setIconResource turns into a cleared image.
     */
    private fun elementIconRes(value: String): Int {
        return when (value.trim().substringBefore("座")) {
            "白羊" -> R.drawable.aries
            "金牛" -> R.drawable.taurus
            "双子" -> R.drawable.gemini
            "巨蟹" -> R.drawable.cancer
            "狮子" -> R.drawable.leo
            "处女" -> R.drawable.virgo
            "天秤" -> R.drawable.libra
            "天蝎" -> R.drawable.scorpio
            "射手" -> R.drawable.sagittarius
            "摩羯" -> R.drawable.capricorn
            "水瓶" -> R.drawable.aquarius
            "双鱼" -> R.drawable.pisces
            else -> 0
        }
    }

    /**
     * Binds the title, a fixed description picked by that title, the per-house list and the house
     * ring, then the share card in the same row. The description uses its own highlight colour and
     * no underline, unlike the summary. The transparent divider, sized by spacing_16, only spaces
     * the items and is added once per list.
     */
    private fun bindHouseEnergy(binding: ItemAstroChatHouseBinding, item: CaldelioDetailBean) {
        val overview = item.caldelioOverview
        val zodiac = overview?.zodiacPersonalityV2
        val houseEnergy = zodiac?.houseEnergy
        val houseItems = houseEnergy?.items

        binding.tvStarAttributeTitle.setTextOrHide(houseEnergy?.title)
        val houseDescription = SignStyleHelper.getHouseDescription(houseEnergy?.title)
        binding.tvStarAttributeDes.visibility =
            visibilityOf(houseDescription?.text)
        binding.tvStarAttributeDes.bindHighlightText(
            houseDescription?.text,
            houseDescription?.highlights,
            R.color.color_DCDCDC,
            showUnderline = false,
        )
        binding.tvDes.setTextOrHide(houseEnergy?.description)
        binding.elementRecyclerView.adapter = elementAdapter
        if (binding.elementRecyclerView.itemDecorationCount == 0) {
            binding.elementRecyclerView.addItemDecoration(
                DividerDecorationBuilder.ItemDecorationBuilderStep(binding.elementRecyclerView.context)
                    .color(ContextCompat.getColor(binding.elementRecyclerView.context, R.color.transparent))
                    .size(R.dimen.spacing_16)
                    .build()
            )
        }
        // setList receives the item list even when it is null. The ring uses only entries that
        // have a non-null houseCode.
        elementAdapter.setList(houseItems)
        binding.bindHouseRing(
            houseCodes = houseItems.orEmpty().mapNotNull { it.houseCode },
            elementCode = overview?.caldelio?.element,
        )

        // The exposure depends only on houseEnergy being present, not on whether it has items.
        dispatchExposure(if (houseEnergy != null) NatalOverviewAnalytics.houseEnergyExposure() else null, binding.bgStarAttribute)

        // 星盘分享卡
        bindShareCard(binding, item)
    }

    /**
     * With no share card, the card is hidden and a null exposure is sent before any field is
     * touched. The card title comes from the partners group coded same_frequency, while the names
     * come from the card's own list. The title row hides when that list has no non-blank names,
     * and the names are joined with slashes, so ["A", "", "B"] becomes "A/B".
     */
    private fun bindShareCard(binding: ItemAstroChatHouseBinding, item: CaldelioDetailBean) {
        val overview = item.caldelioOverview
        val zodiac = overview?.zodiacPersonalityV2
        val shareCard = zodiac?.shareCard
        binding.shareCardContainer.visibility = if (shareCard == null) View.GONE else View.VISIBLE
        dispatchExposure(if (shareCard != null) NatalOverviewAnalytics.shareCardExposure() else null, binding.shareCardContainer)
        if (shareCard == null) return

        binding.tvTitle.setTextOrHide(shareCard.title)
        // Reuses PersonaTitleParser on the card's persona name and shows only the title part.
        binding.tvElement.setTextOrHide(PersonaTitleParser.parse(shareCard.personaName).title)
        binding.tvHealth.setTextOrHide(overview?.profile?.nickname)
        binding.tvSunMoonRise.setTextOrHide(shareCard.astroLine)
        val sameFrequencyTitle = zodiac?.partners?.groups
            ?.firstOrNull { it.code == "same_frequency" }
            ?.title
        val sameFrequencyPartners = shareCard.sameFrequencyPartners
            .orEmpty()
            .filter { it.isNotBlank() }
        (binding.tvCardTitle.parent as? View)?.visibility =
            if (sameFrequencyPartners.isEmpty()) View.GONE else View.VISIBLE
        binding.tvCardTitle.setTextOrHide(sameFrequencyTitle)
        binding.tvGoodMatch.text = sameFrequencyPartners
            .joinToString(separator = "/")
        binding.ipImage.setIconResource(
            signIconRes(
                overview?.profile?.gender,
                zodiac?.persona?.outer?.signCode ?: overview?.caldelio?.sign?.code
            )
        )
        (binding.tvShare.parent as? View)?.setOnClickListener {
            // The action is read at tap time, so setting it after the row is bound still takes
            // effect. The listener sits on tvShare's parent, so the whole row takes the tap.
            shareClickAction?.invoke()
        }
    }

    /**
     * Only products with a non-blank id are listed, and the row hides when none remain. A new
     * ReportProductAdapter with fresh listeners is created on each bind. The list exposure is sent
     * on every bind, whether or not any products remain.
     */
    private fun bindBottom(binding: ItemStarBottomBinding, item: CaldelioDetailBean) {
        val overview = item.caldelioOverview
        val profile = overview?.profile
        dispatchExposure(NatalOverviewAnalytics.reportListExposure(), binding.root)
        val products = item.caldelioOverview?.reportProducts.orEmpty()
            .filter { !it.reportProductId.isNullOrBlank() }
        binding.root.visibility = if (products.isEmpty()) View.GONE else View.VISIBLE
        // A tap looks up the product by position in this adapter's data. A friend profile becomes
        // a FriendUserDTO built from its avatar, nickname and profile id, and any other profile
        // gives no target. The self-exploration product never gets the friend target, and one
        // annual product gets an empty MindUserDTO when there is no friend target.
        val reportsAdapter = ReportProductAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val product = data.getOrNull(position)
                product?.reportProductId?.let { reportProductId ->
                    NatalOverviewAnalytics.onReportProductClick(reportProductId)
                    val appProfile = profile?.takeIf { it.profileType == ProfileType.Friend.value }
                    val targetUser = appProfile?.let {
                        FriendUserDTO(
                            tagImageUrl = it.avatarUrl,
                            targetUserName = it.nickname,
                            combineChartId = it.profileId,
                        )
                    }
                    ReportSellActivity.launch(
                        this@CaldelioDetailAdapter.context,
                        reportProductId,
                        if (reportProductId != "report_self_exploration") targetUser else null,
                        if (targetUser == null && reportProductId == "report_annual_fortune_2026") MindUserDTO() else null,
                    )
                }
            }

            // Each card sends its own exposure when it is bound and clears it with null when it is
            // recycled, so only cards on screen are tracked.
            setBoundListener { product, card ->
                product.reportProductId?.let { exposeReportCard(card, it) }
            }
            setRecycledListener { card ->
                dispatchExposure(null, card)
            }
        }
        binding.reportRecyclerView.adapter = reportsAdapter
        reportsAdapter.setList(products)
    }

    /**
     * Shows up to four elements, highest score first; sortedByDescending places null scores last.
     * A slot needs a bean, a percent, a non-blank name and a style, and otherwise it is hidden
     * with zero width. The bar shows only when isPositive(percent) holds, but the label still
     * shows; it clamps the percent, so 120 reads "Name 100%". The whole proportion view hides when
     * no bar is visible, even if labels are.
     */
    private fun ItemStarTopBinding.bindElementDistribution(distribution: List<ZodiacElementDistributionBean>?) {
        val items = distribution.orEmpty().sortedByDescending { it.score }.take(4)
        val progressViews = listOf(progress1, progress2, progress3, progress4)
        val elementViews = listOf(elementView1, elementView2, elementView3, elementView4)
        val iconViews = listOf(ivElement1, ivElement2, ivElement3, ivElement4)
        val textViews = listOf(tvElement1, tvElement2, tvElement3, tvElement4)
        progressViews.indices.forEach { index ->
            val bean = items.getOrNull(index)
            val percent = bean?.let { displayPercentOf(it) }
            val style = SignStyleHelper.getSignStyle(bean?.elementCode)
            if (bean != null && percent != null && !bean.elementName.isNullOrBlank() && style != null) {
                val showProgress = SignStyleHelper.isPositive(percent)
                setProgressWeight(progressViews[index], if (showProgress) percent else 0)
                progressViews[index].visibility = if (showProgress) View.VISIBLE else View.GONE
                elementViews[index].visibility = View.VISIBLE
                if (showProgress) {
                    progressViews[index].delegate.setGradientColors(context.resources.getIntArray(style.gradientColorsRes))
                    progressViews[index].delegate.setStrokeColor(ContextCompat.getColor(context, style.strokeColorRes))
                }
                iconViews[index].setImageResource(style.iconRes)
                textViews[index].setTextColor(ContextCompat.getColor(context, style.textColorRes))
                textViews[index].text = "${bean.elementName} ${percent.coerceIn(0, 100)}%"
            } else {
                setProgressWeight(progressViews[index], 0)
                progressViews[index].visibility = View.GONE
                elementViews[index].visibility = View.GONE
            }
        }
        applyProgressScale(progressViews.filter { it.visibility == View.VISIBLE })
        elementProportionView.visibility =
            if (progressViews.any { it.visibility == View.VISIBLE }) View.VISIBLE else View.GONE
    }

    /**
     * displayPercent wins when set. Otherwise the score is scaled and rounded, so 0.347 gives 35.
     * If both are null the slot is treated as missing.
     */
    private fun displayPercentOf(bean: ZodiacElementDistributionBean): Int? {
        return bean.displayPercent ?: bean.score?.let { (it * 100).roundToInt() }
    }

    /**
     * Gender 2 uses the female icon set and 1 the male set. Any other gender, a blank code or an
     * unknown code returns 0, which callers treat as no icon.
     */
    private fun signIconRes(gender: Int?, signCode: String?): Int {
        if (!signCode.isNullOrBlank()) {
            val iconRes = when (gender) {
                2 -> FemaleSignIcon.fromCode(signCode)?.iconRes
                1 -> MaleSignIcon.fromCode(signCode)?.iconRes
                else -> null
            }
            if (iconRes != null) {
                return iconRes
            }
        }
        return 0
    }

    /**
     * The tag text hides when it is blank. The text and background colours fall back to fixed
     * colour resources when the element has no style.
     */
    private fun bindPersonalityTag(
        textView: RoundTextView,
        value: String?,
        style: AstrologyStyle?,
    ) {
        textView.setTextOrHide(value)
        textView.setTextColor(
            ContextCompat.getColor(
                context, style?.textColorRes ?: R.color.color_B6DAFF
            )
        )
        textView.delegate.setBackgroundColor(
            ContextCompat.getColor(
                context,
                style?.backgroundColorRes ?: R.color.color_0DB6DAFF
            )
        )
    }

    /**
     * First resets each ring slot to its background image, up to 12 and within the array length.
     * Then it swaps in the highlighted image for each house id from getHouseIds that falls inside
     * the houses array. Both typed arrays are recycled in the finally block even if a lookup
     * throws. The colour maps are rebuilt on each bind, and they stay empty when the element has
     * no gradient.
     */
    private fun ItemAstroChatHouseBinding.bindHouseRing(houseCodes: List<String>, elementCode: String?) {
        val houseIds = SignStyleHelper.getHouseIds(houseCodes)
        val bgArray = context.resources.obtainTypedArray(R.array.house_ring_bg)
        val houseArray = context.resources.obtainTypedArray(R.array.house_ring_houses)
        try {
            for (index in 0 until minOf(bgArray.length(), 12)) {
                rmv.setHouseImage(index, bgArray.getResourceId(index, 0))
            }
            houseIds.forEach { houseId ->
                if (houseId < houseArray.length()) {
                    rmv.setHouseImage(houseId, houseArray.getResourceId(houseId, 0))
                }
            }

        } finally {
            bgArray.recycle()
            houseArray.recycle()
        }

        val gradient = SignStyleHelper.getSignGradient(elementCode)
        val colorMap = hashMapOf<Int, IntArray>()
        val strokeColorMap = hashMapOf<Int, IntArray>()
        if (gradient != null) {
            houseIds.forEach { houseId ->
                colorMap[houseId] = gradient.backgroundColors
                strokeColorMap[houseId] = gradient.strokeColors
            }
        }
        rmv.setSelectBgColorMap(colorMap)
        rmv.setSelectStrokeColorMap(strokeColorMap)
    }

    /**
     * Cancels the running animation first, so a recycled view does not keep the previous element's
     * loop. With no animation name for the element, the drawable is cleared. Otherwise the
     * animation loops without end.
     */
    private fun bindLottie(lottieView: LottieAnimationView, elementCode: String?) {
        lottieView.cancelAnimation()
        val animationName = SignStyleHelper.getBackgroundLottie(elementCode)
        if (animationName == null) {
            lottieView.setImageDrawable(null)
            return
        }
        lottieView.setAnimation(animationName)
        lottieView.repeatCount = ValueAnimator.INFINITE
        lottieView.playAnimation()
    }

    /**
     * Each bar is reset to pivot 0 and scale 1 first so an earlier scale does not linger. The last
     * visible bar is passed isNotLast false. A bar that is already laid out with no layout pending
     * is scaled at once. Otherwise a one-shot listener scales it after its next layout and then
     * removes itself.
     */
    private fun applyProgressScale(progressViews: List<RoundFrameLayout>) {
        progressViews.forEachIndexed { index, view ->
            val isNotLast = index < progressViews.lastIndex
            view.pivotX = 0f
            view.scaleX = 1f
            if (view.isLaidOut && !view.isLayoutRequested) {
                view.pivotX = 0f
                view.scaleX = SignStyleHelper.getProgressScale(
                    view.width,
                    view.height,
                    isNotLast
                )
            } else {
                // Scale once the view has been measured
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        v.pivotX = 0f
                        v.scaleX = SignStyleHelper.getProgressScale(v.width, v.height, isNotLast)
                    }
                })
            }
        }
    }

    private fun setProgressWeight(view: RoundFrameLayout, percent: Int) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        // The percent width is the clamped percent as a fraction: 35 gives 0.35, and -5 gives 0.
        params.matchConstraintPercentWidth = percent.coerceIn(0, 100) / 100f
        // Setting layoutParams again requests a new layout. This is why applyProgressScale usually
        // finds a layout pending and takes the listener path.
        view.layoutParams = params
    }

    private fun exposeReportCard(view: View, productId: String) {
        dispatchExposure(NatalOverviewAnalytics.reportCardExposure(productId), view)
    }

    private fun openAlleria(item: CaldelioDetailBean) {
        val overview = item.caldelioOverview
        val profile = overview?.profile
        // Self profiles go to the alleria entry with the card's astro line. Any other profile
        // needs a non-blank id and defaults its type to friend.
        if (SignStyleHelper.isSelfProfile(profile, LoginUtils.accountId)) {
            RelationshipAlleriaEntryActivity.launch(
                context,
                overview?.zodiacPersonalityV2?.shareCard?.astroLine
            )
            return
        }

        // A profile that is not self and is null stops here with no feedback. A blank profile id
        // shows a toast instead.
        profile ?: return

        val partnerProfileId = profile.profileId.orEmpty()
        if (partnerProfileId.isBlank()) {
            ToastUtils.show("朋友档案信息缺失")
            return
        }

        RelationshipAlleriaResultActivity.start(
            context,
            partnerProfileId,
            profile.profileType ?: ProfileType.Friend.value,
            profile.nickname,
            profile.avatarUrl,
        )
    }

    /**
     * Every section reports through this method, and it does nothing while no listener is set.
     */
    private fun dispatchExposure(target: NatalOverviewAnalytics.ExposureTarget?, view: View) {
        exposureListener?.invoke(target, view)
    }

    /**
     * User profiles open the own-info editor and friend profiles open the friend editor with their
     * profile id. Any other type, or a null profile, does nothing.
     */
    private fun openProfileEdit(profile: ProfileBean?) {
        when (profile?.profileType) {
            ProfileType.User.value -> {
                CaldelioInfoEditActivity.launch(context, true)
            }

            ProfileType.Friend.value -> {
                FriendCaldelioInfoEditActivity.start(context, profile?.profileId)
            }
        }
    }

    /**
     * Clears the selection before the new list goes in, so a sign id from the old data is not
     * applied to the next data.
     */
    override fun setNewInstance(list: MutableList<CaldelioDetailBean>?) {
        selectedSignId = null
        super.setNewInstance(list)
    }

    /**
     * The listener is read at each dispatch during binding, so rows bound before it is set send no
     * exposures until they are bound again.
     */
    fun setExposureListener(listener: ((NatalOverviewAnalytics.ExposureTarget?, View) -> Unit)?) {
        exposureListener = listener
    }

    fun setShareClickAction(action: (() -> Unit)?) {
        shareClickAction = action
    }

    /**
     * Writes the text even when it is blank, then hides the view unless the value has non-blank
     * content.
     */
    private fun AppCompatTextView.setTextOrHide(value: String?) {
        text = value.orEmpty()
        visibility = visibilityOf(value)
    }

    private fun visibilityOf(value: String?): Int {
        return if (!value.isNullOrBlank()) View.VISIBLE else View.GONE
    }

    /**
     * In this adapter 0 means no icon, so it clears the image instead of passing 0 to
     * setImageResource.
     */
    private fun AppCompatImageView.setIconResource(resId: Int) {
        if (resId == 0) {
            setImageDrawable(null)
            return
        }
        setImageResource(resId)
    }

    /**
     * Marks every case-sensitive occurrence of each non-blank word with colour and bold, and with
     * an underline unless that is turned off. The search restarts at the end of each match, so
     * matches of the same word never overlap: in "aaa" the word "aa" is marked once, at 0 to 2. A
     * null or blank value clears the text.
     */
    private fun AppCompatTextView.bindHighlightText(
        value: String?,
        words: List<String>?,
        colorRes: Int = R.color.color_EDC1FF,
        showUnderline: Boolean = true,
    ) {
        if (value.isNullOrBlank()) {
            text = ""
            return
        }

        val content = SpannableString(value)
        (words.orEmpty())
            .filter { it.isNotBlank() }
            .forEach { word ->
                var startIndex = value.indexOf(word)
                while (startIndex >= 0) {
                    val endIndex = startIndex + word.length
                    content.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context, colorRes
                            )
                        ),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    content.setSpan(
                        StyleSpan(android.graphics.Typeface.BOLD),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    if (showUnderline) {
                        content.setSpan(
                            UnderlineSpan(),
                            startIndex,
                            endIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    }
                    startIndex = value.indexOf(word, startIndex = endIndex)
                }
            }
        text = content
    }

    companion object
}
