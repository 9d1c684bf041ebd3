/*
 * Renders a relationship result screen as a list of five card kinds (header, scores, text,
 * explore, suggestion), keyed by item types 1 to 5. onCreateDefViewHolder attaches a view binding
 * to each holder, and convert fetches that binding and hands it to a per-type bind method. The
 * host receives events through four nullable callback properties. The explore and suggestion cards
 * can also open ReportSellActivity through openReportSell, which acts only for app-sourced records
 * that contain a profile judged to be the other person. Every report product id used for clicks,
 * exposure and launch comes from getReportProductId, which falls back to a fixed id.
 */
package relationship.alleria.result

import viewbinding.bindView
import viewbinding.getViewBinding
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.common.util.DensityUtils
import app.common.util.ToastUtils
import app.core.ProfileType
import res.ResourceUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.FriendUserDTO
import com.evnozo.yuejian.databinding.ItemRelationshipAlleriaResultExploreBinding
import com.evnozo.yuejian.databinding.ItemRelationshipAlleriaResultHeaderBinding
import com.evnozo.yuejian.databinding.ItemRelationshipAlleriaResultScoreBinding
import com.evnozo.yuejian.databinding.ItemRelationshipAlleriaResultSuggestionCardBinding
import com.evnozo.yuejian.databinding.ItemRelationshipAlleriaResultTextCardBinding
import com.evnozo.yuejian.databinding.ItemRelationshipAlleriaScoreDetailBinding
import com.evnozo.yuejian.insight.activity.ReportSellActivity
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaProfileDTO
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaResultItem
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaScoreItem
import image.glide.GlideHelper
import relationship.icon.RelationshipIconMapper

/**
 * Multi-type adapter; each item's itemType selects both its layout and its bind path.
 */
class RelationshipAlleriaResultAdapter(
) : BaseMultiItemQuickAdapter<RelationshipAlleriaResultItem, BaseViewHolder>() {
    /**
     * Called by both the switch control and the relationship label in the header.
     */
    var switchListener: (() -> Unit)? = null
    /**
     * Invoked on every bind of the text, score, explore and suggestion cards, so the same card can
     * report again when it is rebound or recycled.
     */
    var exposureTracker: ((ExposureParam, View) -> Unit)? = null
    /**
     * Receives the report product id before openReportSell runs, even when no screen is opened.
     */
    var unlockListener: ((reportProductId: String) -> Unit)? = null
    /**
     * Only reachable from app-sourced suggestion cards, because the click listener is set only in
     * that case.
     */
    var suggestionListener: ((reportProductId: String) -> Unit)? = null

    /**
     * The numbers 1 to 5 here must match the branches in convert and onCreateDefViewHolder, so
     * adding a card type means updating all three.
     */
    init {
        addItemType(1, R.layout.item_relationship_alleria_result_header)
        addItemType(2, R.layout.item_relationship_alleria_result_score)
        addItemType(3, R.layout.item_relationship_alleria_result_text_card)
        addItemType(4, R.layout.item_relationship_alleria_result_explore)
        addItemType(
            5,
            R.layout.item_relationship_alleria_result_suggestion_card
        )
    }

    override fun convert(holder: BaseViewHolder, item: RelationshipAlleriaResultItem) {
        // Item types outside 1 to 5 fall through every branch and are left unbound.
        when (item.itemType) {
            1 -> {
                bindHeaderItem(holder.getViewBinding(), item)
            }

            2 -> {
                bindScoreItem(holder.getViewBinding(), item)
            }

            3 -> {
                // A null challenge shows as empty content under the fixed title.
                bindTextCard(
                    binding = holder.getViewBinding(),
                    title = "你们的课题",
                    content = item.record.relationshipChallenge.orEmpty(),
                )
                exposureTracker?.invoke(ExposureParam.textCard(), holder.itemView)
            }

            4 -> {
                bindExploreItem(holder.getViewBinding(), item)
            }

            5 -> {
                bindSuggestionItem(holder.getViewBinding(), item)
            }
        }
    }

    /**
     * bindView stores the binding on the holder so convert can fetch it later with getViewBinding;
     * the else branch returns a holder with no binding.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            1 -> {
                super.onCreateDefViewHolder(parent, viewType).bindView(ItemRelationshipAlleriaResultHeaderBinding::bind)
            }

            2 -> {
                super.onCreateDefViewHolder(parent, viewType).bindView(ItemRelationshipAlleriaResultScoreBinding::bind)
            }

            3 -> {
                super.onCreateDefViewHolder(parent, viewType)
                    .bindView(ItemRelationshipAlleriaResultTextCardBinding::bind)
            }

            4 -> {
                super.onCreateDefViewHolder(parent, viewType).bindView(ItemRelationshipAlleriaResultExploreBinding::bind)
            }

            5 -> {
                super.onCreateDefViewHolder(parent, viewType)
                    .bindView(ItemRelationshipAlleriaResultSuggestionCardBinding::bind)
            }

            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    private fun bindHeaderItem(
        binding: ItemRelationshipAlleriaResultHeaderBinding,
        item: RelationshipAlleriaResultItem,
    ) {
        // Example: profiles [A(User), B] give self A and target B; [B, C] with no User give self B
        // and target C; [A(User), D(User)] give self A and target D through getOrNull(1).
        val profiles = item.record.profiles.orEmpty()
        // If no profile has the User type, the first profile is treated as self. The target is
        // never self; without a second profile it is empty.
        val selfProfile = profiles.firstOrNull { it.profileType == ProfileType.User.value } ?: profiles.firstOrNull()
        val targetProfile =
            profiles.firstOrNull { it !== selfProfile && it.profileType != ProfileType.User.value } ?: profiles.getOrNull(1)

        binding.ivHeadLeft.setNetImage(
            selfProfile?.avatarUrl ?: LoginUtils.userAvatar,
            R.drawable.default_avatar
        )
        binding.ivHeadRight.setNetImage(targetProfile?.avatarUrl, R.drawable.default_avatar)
        // Falls back twice: a blank profile nickname uses the logged-in name, and a blank
        // logged-in name uses the fixed label.
        binding.tvNicknameLeft.text = pickNickname(selfProfile, LoginUtils.userName.orEmpty().ifBlank { "我" })
        binding.tvNicknameRight.text = pickNickname(targetProfile, "TA")
        binding.tvRelationship.text = item.record.displayRelationship
        // The icon is looked up from the same relationship string shown in the label.
        val relationshipIcon = RelationshipIconMapper.iconFor(item.record.displayRelationship)
        binding.iconRelationship.setBackgroundResource(relationshipIcon)
        binding.tvRelationshipName.text = item.record.displayRelationshipName
        binding.tvRelationshipDesc.text = item.record.relationshipDescription.orEmpty()
        binding.tvRelationshipDesc.visibility =
            if (!item.record.relationshipDescription.isNullOrBlank()) View.VISIBLE else View.GONE

        // Both controls lead to the same switchListener call.
        binding.relationshipSwitch.setOnClickListener { onSwitchClick(it) }
        binding.tvRelationship.setOnClickListener { onRelationshipClick(it) }
    }

    private fun bindExploreItem(
        binding: ItemRelationshipAlleriaResultExploreBinding,
        item: RelationshipAlleriaResultItem,
    ) {
        val reportCard = item.detail.relationshipExplorationReportCard
        val contentAttributes = reportCard?.contentAttributes
        val reportProductId = getReportProductId(item)
        // With no content attributes the fixed default title is shown; with attributes but a null
        // title the title is empty.
        binding.tvExploreTitle.text =
            if (contentAttributes == null) "深入了解你们的关系" else contentAttributes.title.orEmpty()
        // A null or rejected picture URL shows the default picture and a toast.
        binding.ivReportPicture.loadReportImage(contentAttributes?.picture)
        binding.tvExploreSubtitle.text = contentAttributes?.subtitle.orEmpty()
        binding.tvExploreSubtitle.visibility =
            if (!contentAttributes?.subtitle.isNullOrBlank()) View.VISIBLE else View.GONE

        // The defaults apply only when textItems is null. An empty list from the data hides all
        // five rows, and entries past the fifth are ignored.
        val textItems = contentAttributes?.textItems ?: listOf(
            "关系底色",
            "彼此的期盼",
            "爱与误会",
            "关系里的敏感",
            "让关系更好",
        )
        // Order matters: view index i shows textItems[i].
        val lockViews = listOf(
            binding.tvLockRelationshipBase,
            binding.tvLockExpectation,
            binding.tvLockMisunderstanding,
            binding.tvLockSensitivity,
            binding.tvLockBetter,
        )
        // Example: three text items fill the first three rows, and the last two rows get empty
        // text and are hidden.
        lockViews.forEachIndexed { index, textView ->
            textView.text = textItems.getOrNull(index).orEmpty()
            // Hide the whole row when it has no text
            textView.parent?.let { parent ->
                if (parent is View) {
                    parent.visibility = if (textView.text.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        }

        // One listener serves both the button and the whole card, so a tap anywhere unlocks.
        val unlockClick = View.OnClickListener { view ->
            onUnlockClick(reportProductId, item, view)
        }
        binding.btUnlockReport.setOnClickListener(unlockClick)
        binding.root.setOnClickListener(unlockClick)
        exposureTracker?.invoke(ExposureParam.report(reportProductId), binding.btUnlockReport)
    }

    private fun bindScoreItem(binding: ItemRelationshipAlleriaResultScoreBinding, item: RelationshipAlleriaResultItem) {
        binding.radarView.setScores(item.record.scoreItems)
        exposureTracker?.invoke(ExposureParam.radar(), binding.radarView)
        // A score of zero or below gives empty text rather than "0".
        binding.tvTotalScore.text = item.record.displayScore.takeIf { it > 0 }?.toString().orEmpty()
        // Required because holders are recycled; without it, rows from earlier binds would pile up
        // in the container.
        binding.scoreContainer.removeAllViews()
        val scoreItems = item.record.scoreItems
        // An empty score list shows a single placeholder line and adds no detail rows.
        if (scoreItems.isEmpty()) {
            binding.scoreContainer.addView(createEmptyView("暂无维度详解"))
            return
        }

        // Adds one inflated row per score item, in list order.
        scoreItems.forEach { scoreItem ->
            val scoreView = createScoreDetailView(scoreItem, binding.scoreContainer)
            binding.scoreContainer.addView(scoreView)
        }
    }

    private fun bindTextCard(
        binding: ItemRelationshipAlleriaResultTextCardBinding,
        title: String,
        content: String,
    ) {
        binding.tvCardTitle.text = title
        binding.tvCardContent.text = content
    }

    private fun bindSuggestionItem(
        binding: ItemRelationshipAlleriaResultSuggestionCardBinding,
        item: RelationshipAlleriaResultItem,
    ) {
        binding.tvCardContent.text = item.record.relationshipAdvice.orEmpty()
        val isAppSource = item.record.isAppSource
        val reportProductId = getReportProductId(item)
        // App-sourced records show the divider, prompt and arrow; other records show only the
        // bottom spacer.
        binding.line.visibility = if (isAppSource) View.VISIBLE else View.GONE
        binding.tvUnderstandOneself.visibility = if (isAppSource) View.VISIBLE else View.GONE
        binding.ivArrow.visibility = if (isAppSource) View.VISIBLE else View.GONE
        binding.viewWechatBottomSpace.visibility = if (!isAppSource) View.VISIBLE else View.GONE
        binding.tvUnderstandOneself.text = "针对你们课题的完整相处方案，在深度报告中"
        // Passing null for non-app records clears a listener left on a recycled view by an earlier
        // binding.
        binding.tvUnderstandOneself.setOnClickListener(
            when (isAppSource) {
                false -> null
                true -> View.OnClickListener {
                    onSuggestionClick(reportProductId, item, it)
                }
            }
        )
        // Exposure is reported for both sources, even though only app-sourced cards are clickable.
        exposureTracker?.invoke(ExposureParam.suggestion(reportProductId), binding.root)
    }

    // Loads only http(s) URLs with a host and no user info; anything else shows the placeholder
    private fun ImageView.loadReportImage(url: String?) {
        // runCatching turns a parse exception into null, so that input reaches the placeholder
        // branch.
        val uri = url?.let { runCatching { Uri.parse(it) }.getOrNull() }
        if (uri == null || uri.scheme?.lowercase() !in listOf("http", "https") || uri.host.isNullOrBlank() || !uri.userInfo.isNullOrEmpty()) {
            // Clearing cancels any request still pending from an earlier binding, so a late result
            // cannot overwrite the placeholder.
            GlideHelper.with(this).clear(this)
            setImageResource(R.drawable.default_picture)
            // The toast is shown on every bind with an unusable URL.
            ToastUtils.show("报告图片暂不可用")
            return
        }
        // Decodes as a Bitmap to match ReportImageRequestListener, and shows the default picture
        // while loading and after failure.
        GlideHelper.with(this)
            .asBitmap()
            .load(url)
            .placeholder(R.drawable.default_picture)
            .error(R.drawable.default_picture)
            .listener(ReportImageRequestListener())
            .into(this)
    }

    /**
     * Both callbacks return false, so Glide still applies the resource or error drawable to the
     * view itself.
     */
    private class ReportImageRequestListener : RequestListener<Bitmap> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean,
        ): Boolean {
            ToastUtils.show("报告图片暂不可用")
            return false
        }

        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean = false
    }

    private fun createScoreDetailView(item: RelationshipAlleriaScoreItem, parent: LinearLayout): View {
        // Inflated without attaching; bindScoreItem adds the view to the container.
        val view = LayoutInflater.from(context).inflate(R.layout.item_relationship_alleria_score_detail, parent, false)
        val binding = ItemRelationshipAlleriaScoreDetailBinding.bind(view)
        binding.tvScoreTitle.text = item.name
        // The score is shown exactly as stored, with no formatting or range check.
        binding.tvScore.text = item.score.toString()
        binding.tvScoreDesc.text = item.interpretation.orEmpty()
        // A null or blank interpretation hides the description line.
        binding.tvScoreDesc.visibility =
            if (item.interpretation.isNullOrBlank()) View.GONE else View.VISIBLE
        return view
    }

    private fun createEmptyView(text: String): AppCompatTextView {
        return AppCompatTextView(context).apply {
            this.text = text
            setTextColor(ResourceUtils.getColor(context, R.color.black_35))
            textSize = 14f
            setLineSpacing(DensityUtils.dp(5f).toFloat(), 1f)
            includeFontPadding = false
            // Uses LinearLayout params because the view is added to the score container, which
            // createScoreDetailView takes as a LinearLayout.
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                topMargin = DensityUtils.dp(10f)
            }
        }
    }

    private fun onUnlockClick(reportProductId: String, item: RelationshipAlleriaResultItem, view: View) {
        unlockListener?.invoke(reportProductId)
        openReportSell(item)
    }

    private fun pickNickname(profile: RelationshipAlleriaProfileDTO?, fallback: String): String {
        // A null profile or a blank nickname both yield the fallback.
        return profile?.nickname.orEmpty().ifBlank { fallback }
    }

    private fun isOtherProfile(profile: RelationshipAlleriaProfileDTO?): Boolean {
        // True only for a non-null profile that is neither the User type nor matched to the
        // current account id.
        return profile != null && !isSelfProfile(profile) && profile.profileType != ProfileType.User.value
    }

    private fun isSelfProfile(profile: RelationshipAlleriaProfileDTO?): Boolean {
        val currentAccountId = LoginUtils.accountId
        // && binds tighter than ||. Example: a profile of another type whose profileId equals a
        // non-blank account id counts as self, and a blank account id never matches.
        return profile?.profileType == ProfileType.User.value ||
            !currentAccountId.isNullOrBlank() && profile?.profileId == currentAccountId
    }

    private fun onSwitchClick(view: View) {
        switchListener?.invoke()
    }

    private fun onRelationshipClick(view: View) {
        switchListener?.invoke()
    }

    private fun onSuggestionClick(reportProductId: String, item: RelationshipAlleriaResultItem, view: View) {
        suggestionListener?.invoke(reportProductId)
        openReportSell(item)
    }

    private fun openReportSell(item: RelationshipAlleriaResultItem) {
        // Non-app records open nothing here, although the calling click handler has already
        // notified its listener.
        if (!item.record.isAppSource) {
            return
        }
        // Example: a record whose only profile is of the User type has no other profile, so
        // nothing is launched.
        val otherProfile = item.record.profiles.orEmpty().firstOrNull { isOtherProfile(it) } ?: return
        val reportProductId = getReportProductId(item)
        // The friend info passed to the sell screen is built entirely from the other profile plus
        // the record's relationship label.
        ReportSellActivity.launch(
            context = context,
            reportId = reportProductId,
            friendInfo = FriendUserDTO(
                tagSex = otherProfile.gender,
                targetUserName = otherProfile.nickname,
                relationship = item.record.displayRelationship,
                tagImageUrl = otherProfile.avatarUrl,
                combineChartId = otherProfile.profileId,
            ),
        )
    }

    private fun getReportProductId(item: RelationshipAlleriaResultItem): String {
        // A missing card, missing attributes or a blank id all give the fixed default id.
        return item.detail.relationshipExplorationReportCard?.contentAttributes?.reportProductId.orEmpty()
            .ifBlank { "report_relationship_exploration" }
    }

    companion object {
    }
}
