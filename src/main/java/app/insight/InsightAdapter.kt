/*
 * Drives a multi-type insight list: a profile header (type 1), a recommended-report block with
 * nested sections (type 2), a static card (type 3) and two moon entry cards (types 4 and 5) that
 * share one layout. Each view holder gets its view binding when it is created, and convert fills
 * it according to the item's type. The header remembers the chosen profile in selectedProfile
 * across rebinds, feeds a nested ProfileAdapter, and shows a shimmer skeleton whose single handle
 * belongs to the whole adapter. Clicks and exposures are passed on to the nullable listener
 * properties, so the host must assign them before binding or exposures fired during convert are
 * lost.
 */
package app.insight

import adapter.BaseAdapter
import decoration.DividerBuilder
import divider.DividerDecorationBuilder
import insight.InsightListBuilder
import viewbinding.getViewBinding
import viewbinding.withBinding
import analytics.PredestinationTracker
import app.common.util.DensityUtils
import app.common.util.PreferenceUtils
import module.ItemConverter
import res.ResourceUtils
import android.animation.AnimatorInflater
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.analytics.InsightAnalytics
import com.evnozo.yuejian.bean.InsightBean
import com.evnozo.yuejian.bean.InsightReportUiBean
import com.evnozo.yuejian.bean.ItemProfileBean
import com.evnozo.yuejian.databinding.ItemInsightHeadBinding
import com.evnozo.yuejian.databinding.ItemInsightMoonEntryBinding
import com.evnozo.yuejian.databinding.ItemInsightReportBinding
import com.evnozo.yuejian.databinding.ItemInsightDorvovexBinding

/**
 * Every item is an InsightBean, and its type field selects one of the layouts registered in init.
 */
class InsightAdapter : BaseAdapter<InsightBean>(), ItemConverter {

    var reportClickListener: ((InsightReportUiBean) -> Unit)? = null
    var placeholderClickListener: (() -> Unit)? = null
    var retryListener: (() -> Unit)? = null
    /**
     * The Int is 0 when the disposition card is clicked and 1 when the config card is clicked.
     */
    var profileClickListener: ((profile: ItemProfileBean?, type: Int) -> Unit)? = null
    var mergeAstroClickListener: ((profile: ItemProfileBean?) -> Unit)? = null
    /**
     * Gets the analytics target with its view for tracked elements; views that have no target in
     * the current state go to viewExposureListener instead.
     */
    var exposureListener: ((InsightAnalytics.ElementTarget, View) -> Unit)? = null
    var viewExposureListener: ((View) -> Unit)? = null
    var mergeAstroViewListener: ((View) -> Unit)? = null
    var secondaryViewListener: ((View) -> Unit)? = null
    /**
     * The profile shown in the header, kept across rebinds so a refreshed list can keep the user's
     * choice; it changes only when content is shown or a profile is clicked.
     */
    var selectedProfile: ItemProfileBean? = null
    
    // 骨架屏状态管理
    private var skeletonHandle: ViewSkeletonScreen? = null
    /**
     * The view the current skeleton is bound to, so showSkeleton can skip rebinding the same view.
     */
    private var skeletonView: View? = null

    private val profileAdapter by lazy {
        ProfileAdapter()
    }

    /**
     * The lambdas read the outer listener properties at click time, so listeners assigned after
     * this adapter is first created still take effect.
     */
    private val reportAdapter by lazy {
        InsightSectionAdapter().apply {
            setItemClickListener { reportClickListener?.invoke(it) }
            setTargetClickListener { target, view -> exposureListener?.invoke(target, view) }
            setFallbackClickListener { view -> viewExposureListener?.invoke(view) }
        }
    }

    /**
     * The child ids are registered with the base adapter for child click handling, and types 4 and
     * 5 deliberately map to the same layout.
     */
    init {
        // 可点击的子 View
        addChildClickViewIds(
            2131428876,
            2131428502,
            2131427526,
            2131428118,
            2131429096,
            2131428127,
        )
        // type
        addItemType(1, R.layout.item_insight_head)
        addItemType(2, R.layout.item_insight_report)
        addItemType(3, R.layout.item_insight_dorvovex)
        addItemType(4, R.layout.item_insight_moon_entry)
        addItemType(5, R.layout.item_insight_moon_entry)
    }

    // 为各类型的 ViewHolder 关联 ViewBinding
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            1 -> super.onCreateDefViewHolder(parent, viewType).withBinding<ItemInsightHeadBinding> {
                ItemInsightHeadBinding.bind(it)
            }

            2 -> super.onCreateDefViewHolder(parent, viewType).withBinding<ItemInsightReportBinding> {
                ItemInsightReportBinding.bind(it)
            }

            3 -> super.onCreateDefViewHolder(parent, viewType).withBinding<ItemInsightDorvovexBinding> {
                ItemInsightDorvovexBinding.bind(it)
            }

            // Moon entry content depends only on the view type, so it is set once here; convert
            // only adjusts title visibility and bottom padding per position.
            4, 5 -> {
                super.onCreateDefViewHolder(parent, viewType).withBinding<ItemInsightMoonEntryBinding> { view ->
                    ItemInsightMoonEntryBinding.bind(view).also { binding ->
                        bindMoonEntry(binding, viewType == 4)
                    }
                }
            }

            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    private fun InsightAdapter.bindMoonEntry(binding: ItemInsightMoonEntryBinding, isSoulPerson: Boolean) {
        with(binding.moonEntryView) {
            topLeft.isVisible = true
            ivBgRight.setImageResource(
                if (isSoulPerson) R.drawable.ic_moon_entry_soul else R.drawable.ic_moon_entry_mutual,
            )
            // Type 4 gets the soul variant of image and texts, and type 5 gets the mutual one.
            tvTitle.text = if (isSoulPerson) "月亮灵魂人格" else "月亮互补"
            tvTitleSub.text = if (isSoulPerson) {
                "你出生那天的月亮"
            } else {
                "看看你们的理想结局"
            }
            // Gives the card pressed-state animation; it is loaded per holder because each view
            // needs its own animator instance.
            root.stateListAnimator = AnimatorInflater.loadStateListAnimator(root.context, R.animator.on_tap_layout)
        }
    }

    private fun InsightAdapter.onConstellationDispositionClick(
        profile: ItemProfileBean?,
        view: View,
    ) {
        InsightAnalytics.trackClick(InsightAnalytics.natalSignTarget)
        profileClickListener?.invoke(profile, 0)
    }

    private fun InsightAdapter.onConstellationConfigClick(
        profile: ItemProfileBean?,
        view: View,
    ) {
        InsightAnalytics.trackClick(InsightAnalytics.caldelioTarget)
        profileClickListener?.invoke(profile, 1)
    }

    private fun InsightAdapter.onMergeAstroClick(
        profile: ItemProfileBean?,
        view: View,
    ) {
        PredestinationTracker.trackInsightEntryClick()
        mergeAstroClickListener?.invoke(profile)
    }

    private fun InsightAdapter.onPlaceholderButtonClick(
        isFillNow: Boolean,
        view: View,
    ) {
        // Only the fill-now variant is counted as a tracked click, but the placeholder listener
        // fires in both cases.
        if (isFillNow) {
            InsightAnalytics.trackClick(InsightAnalytics.completeProfileTarget)
        }
        placeholderClickListener?.invoke()
    }

    private fun InsightAdapter.onRetryClick(view: View) {
        retryListener?.invoke()
    }

    /**
     * Called from profile clicks in the nested list; it updates the remembered selection and
     * rebinds only the header text, image and listeners, not the profile list.
     */
    fun bindProfile(binding: ItemInsightHeadBinding, profile: ItemProfileBean?, auditMode: Boolean) {
        selectedProfile = profile
        bindHeadContent(binding, profile, auditMode)
    }

    private fun updateRecyclerLayoutParams(showAddProfileTip: Boolean, binding: ItemInsightHeadBinding) {
        val layoutParams = binding.recyclerView.layoutParams as? ConstraintLayout.LayoutParams ?: return
        // With the tip shown, the list wraps its content and sits at the start (bias 0). Without
        // it, width 0 lets the constraints size it and bias 0.5 centres it.
        val newWidth = if (showAddProfileTip) ConstraintLayout.LayoutParams.WRAP_CONTENT else 0
        val newBias = if (showAddProfileTip) 0f else 0.5f

        // Skips reassigning layoutParams when nothing changed, since that assignment requests a
        // new layout on every bind.
        if (layoutParams.width == newWidth && layoutParams.horizontalBias == newBias) {
            return
        }

        layoutParams.width = newWidth
        layoutParams.horizontalBias = newBias
        binding.recyclerView.layoutParams = layoutParams
    }

    private fun bindHeadContent(
        binding: ItemInsightHeadBinding,
        profile: ItemProfileBean?,
        auditMode: Boolean,
    ) {
        // A result of 0 means there is no drawable, so the image is cleared rather than left
        // showing a recycled holder's previous sign.
        val sunSignId = InsightListBuilder.getSunSignId(profile)
        if (sunSignId != 0) {
            binding.ipImage.setImageResource(sunSignId)
        } else {
            binding.ipImage.setImageDrawable(null)
        }
        // A blank summary falls back to a fixed literal, so the line is never left empty.
        binding.tvSunMoonRise.text = InsightListBuilder.buildSignSummary(profile).ifBlank { "星座信息待完善" }
        binding.tvMergeAstro.text = if (InsightListBuilder.isSelectedProfile(profile, LoginUtils.accountId)) {
            "探索你们是?的关系"
        } else {
            "查看你和${profile?.nickname ?: "TA"}的关系合盘"
        }
        // Listeners are rebuilt on every bind so they capture the profile currently shown and not
        // one from an earlier bind.
        binding.constellationDisposition.setOnClickListener { view ->
            onConstellationDispositionClick(profile, view)
        }
        binding.constellationConfig.setOnClickListener { view ->
            onConstellationConfigClick(profile, view)
        }
        // In audit mode the listener is removed, so the hidden merge entry cannot be clicked.
        binding.mergeAstro.setOnClickListener(
            if (!auditMode) {
                View.OnClickListener { view ->
                    onMergeAstroClick(profile, view)
                }
            } else {
                null
            },
        )
        // Exposure is reported on each bind, which includes rebinds after a profile click.
        exposureListener?.invoke(InsightAnalytics.natalSignTarget, binding.constellationDisposition)
        exposureListener?.invoke(InsightAnalytics.caldelioTarget, binding.constellationConfig)
        // The merge view goes to a different listener depending on audit mode; in audit mode it is
        // reported as untargeted through both view listeners.
        if (!auditMode) {
            mergeAstroViewListener?.invoke(binding.mergeAstro)
        } else {
            viewExposureListener?.invoke(binding.mergeAstro)
            secondaryViewListener?.invoke(binding.mergeAstro)
        }
    }

    /**
     *  绑定数据
     */
    override fun convert(holder: BaseViewHolder, item: InsightBean) {
        when (item.type) {
            1 -> {
                val binding = holder.getViewBinding<ItemInsightHeadBinding>()
                // The skeleton takes precedence: while it shows, the placeholder and failure views
                // are hidden whatever their flags say.
                val showProfileSkeleton = item.showProfileSkeleton
                binding.profileSkeletonView.isVisible = showProfileSkeleton
                binding.loadingFailedView.isVisible = !showProfileSkeleton && item.showProfileLoadingFailed

                // The previously remembered selection is tried first and the item's own selection
                // is passed as the fallback.
                val profileList = item.profileList ?: emptyList()
                val profile = InsightListBuilder.findMatchingProfile(
                    profileList = profileList,
                    currentProfile = selectedProfile,
                    fallbackProfile = item.selectedProfile,
                )
                binding.placeholderView.isVisible = !showProfileSkeleton && item.showProfilePlaceholder
                // Content shows only when the skeleton, placeholder and failure states are all
                // off; for example, placeholder true gives placeholderView visible, groupContent
                // hidden and an early return below.
                val showContent = !showProfileSkeleton &&
                    !item.showProfilePlaceholder &&
                    !item.showProfileLoadingFailed
                // The selection is only committed when content is visible, so a placeholder or
                // failure pass does not overwrite the user's choice.
                if (showContent) {
                    selectedProfile = profile
                }
                binding.groupContent.isVisible = showContent
                binding.button.text = item.profilePlaceholderButtonText
                // The button kind is detected by comparing the display text with a literal, so
                // changing that text also changes the tracking below.
                val isFillNow = item.profilePlaceholderButtonText == "立即填写"
                binding.button.setOnClickListener { view ->
                    onPlaceholderButtonClick(isFillNow, view)
                }
                // The button counts as a tracked target only when the placeholder is visible with
                // the fill-now text; otherwise it is reported as a plain view.
                if (binding.placeholderView.isVisible && isFillNow) {
                    exposureListener?.invoke(InsightAnalytics.completeProfileTarget, binding.button)
                } else {
                    viewExposureListener?.invoke(binding.button)
                }
                // OR-ing keeps the existing paint flags, and repeated binds leave the result
                // unchanged.
                binding.btRetry.paintFlags = binding.btRetry.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.btRetry.setOnClickListener { view -> onRetryClick(view) }
                
                // 骨架屏控制
                if (showProfileSkeleton) {
                    showSkeleton(binding.profileSkeletonView)
                } else {
                    clearSkeleton()
                }
                // Read on every bind, so a change to the stored flag shows on the next rebind.
                val auditMode = PreferenceUtils.getBoolean("key_audit_mode", false)
                binding.mergeAstro.isVisible = showContent && !auditMode
                // Without content, the tip and merge click are reset and all three header views
                // are reported as untargeted before returning, so the list binding and head
                // content below are skipped.
                if (!showContent) {
                    binding.tvAddProfileTip.isVisible = false
                    updateRecyclerLayoutParams(false, binding)
                    binding.mergeAstro.setOnClickListener(null)
                    viewExposureListener?.invoke(binding.constellationDisposition)
                    viewExposureListener?.invoke(binding.constellationConfig)
                    viewExposureListener?.invoke(binding.mergeAstro)
                    secondaryViewListener?.invoke(binding.mergeAstro)
                    return
                }
                binding.tvAddProfileTip.isVisible = item.showAddProfileTip
                updateRecyclerLayoutParams(item.showAddProfileTip, binding)
                with(binding.recyclerView) {
                    adapter = profileAdapter
                    // Reassigned each bind so the click uses this holder's binding and the current
                    // audit mode.
                    profileAdapter.setOnProfileClick { click -> bindProfile(binding, click, auditMode) }
                    // The RecyclerView survives rebinds, so the divider is added only once instead
                    // of stacking up a new one on each bind.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(
                            DividerBuilder.Step(context)
                                .color(ResourceUtils.getColor(context, R.color.color_efeef0))
                                .size(R.dimen.dp1_3)
                                .build(),
                        )
                    }
                }
                // The nested adapter is given the id and type of the resolved profile before its
                // list is replaced, so the rows are drawn with this selection.
                profileAdapter.selectedProfileId = profile?.profileId
                profileAdapter.selectedProfileType = profile?.profileType
                profileAdapter.setList(item.profileList)
                bindHeadContent(binding, profile, auditMode)
            }

            2 -> {
                val binding = holder.getViewBinding<ItemInsightReportBinding>()
                val content = item.recommendDataContent
                val attributes = content?.contentAttributes
                // The recommend card is shown only when the content has attributes; a missing
                // content or missing attributes both hide it.
                val hasAttributes = attributes != null
                
                // 设置推荐报告的显示/隐藏
                binding.recommendGroup.isVisible = hasAttributes

                // Resolves the analytics target from the route type and product id; a null result
                // means the card is reported as an untargeted view.
                val target = InsightAnalytics.targetForRoute(
                    routeType = content?.contentType,
                    productId = attributes?.reportProductId,
                )
                if (hasAttributes) {
                    binding.tvTitle.text = attributes?.title
                    binding.ivBgRight.setNetImage(attributes?.picture)
                    if (target != null) {
                        exposureListener?.invoke(target, binding.bgRecommendView)
                    } else {
                        viewExposureListener?.invoke(binding.bgRecommendView)
                    }
                } else {
                    viewExposureListener?.invoke(binding.bgRecommendView)
                }
                
                // 设置报告 RecyclerView
                binding.tvReportTitle.isVisible = !item.reportSections.isNullOrEmpty()
                with(binding.reportRecyclerView) {
                    adapter = reportAdapter
                    reportAdapter.setList(item.reportSections)
                    // Same guard as the header list: the divider is added only on the first bind
                    // of this RecyclerView.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(
                            DividerDecorationBuilder.ItemDecorationBuilderStep(context)
                                .color(ResourceUtils.getColor(context, R.color.color_efeef0))
                                .size(R.dimen.dp2)
                                .build(),
                        )
                    }
                }
            }

            3 -> {
                val binding = holder.getViewBinding<ItemInsightDorvovexBinding>()
                // Only forces the top-left element visible; this type has no item-specific data to
                // bind.
                with(binding.dorvovexView) {
                    topLeft.isVisible = true
                }
            }

            4, 5 -> {
                val binding = holder.getViewBinding<ItemInsightMoonEntryBinding>()
                // The position is taken from the whole data list, so the first-in-section and
                // last-item checks look at neighbours of any type.
                val positionInUnscoped = getItemPosition(item)
                binding.tvTitle.isVisible = InsightListBuilder.isFirstSectionItem(data, positionInUnscoped)
                // The last item gets 24dp of bottom padding and any other gets 16dp; with six
                // items, position 5 equals lastIndex and gets 24dp.
                binding.root.updatePadding(
                    bottom = DensityUtils.dpToPx(
                        if (positionInUnscoped == data.lastIndex) 24f else 16f,
                    ),
                )
            }

            else -> {}
        }
    }
    
    /**
     * 显示骨架屏
     */
    private fun showSkeleton(view: View) {
        // Returns early when this view already has a live skeleton, so rebinding the header does
        // not restart the shimmer.
        if (skeletonView == view && skeletonHandle != null) return

        // 清理旧的骨架屏
        clearSkeleton()
        
        // 创建新的骨架屏
        skeletonView = view
        // Only one skeleton exists per adapter; binding a new view first hides the previous one
        // through clearSkeleton.
        skeletonHandle = Skeleton.bind(view)
            .load(R.layout.profile_item_skeleton)
            .shimmer(true)
            .angle(20)
            .duration(1500)
            .color(R.color.default_bg_color)
            .show()
    }
    
    /**
     * 清理骨架屏
     */
    fun clearSkeleton() {
        // Hides the shimmer and drops both references, so the next showSkeleton call builds a
        // fresh skeleton even for the same view.
        skeletonHandle?.hide()
        skeletonHandle = null
        skeletonView = null
    }
}
