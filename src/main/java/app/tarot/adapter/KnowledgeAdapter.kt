/*
 * Renders a knowledge page for a consult tool as a list of several view types: a header with
 * title, quote and highlighted intro, question cards, Q&A cards, headings, tip groups and links to
 * another tool. init registers seven type numbers with their layouts, and convert picks a bind
 * method by the item's subclass. Colors and gradients come from the item's ConsultTool through
 * colorRes and gradientColorsRes. Taps leave through two listeners: pageClickListener for tool
 * links whose target resolves to a ConsultTool, and headerClickListener for tips whose action is
 * PHOTO_READING.
 */
package app.tarot.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.common.util.DensityUtils
import app.consult.ConsultKnowledgeItem
import app.core.SpanUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.widget.view.widget.RoundConstraintLayout
import com.synonor.common.widget.view.widget.RoundTextView
import com.evnozo.yuejian.R
import com.evnozo.yuejian.consult.repository.ConsultKnowledgeTextSegment
import com.evnozo.yuejian.consult.repository.ConsultKnowledgeTip
import app.tarot.span.IconSpan
import app.tarot.spread.ConsultTool
import app.tarot.spread.SpacingCalculator

/**
 * topInset is added unchanged to the header title's pixel top margin, on top of 54dp, so it is
 * taken in pixels.
 */
class KnowledgeAdapter(private val topInset: Int) :
    BaseMultiItemQuickAdapter<ConsultKnowledgeItem, BaseViewHolder>() {

    /**
     * Called with the resolved target tool when a tool link card is tapped; it is not called when
     * the link's target matches no ConsultTool.
     */
    var pageClickListener: ((ConsultTool) -> Unit)? = null
    /**
     * Called when a tip whose action is PHOTO_READING is tapped.
     */
    var headerClickListener: (() -> Unit)? = null
    /**
     * A null tool is dropped here, so a link with an unresolved target makes the tap do nothing.
     */
    private fun onPageItemClick(tool: ConsultTool?, view: View) {
        tool?.let { pageClickListener?.invoke(it) }
    }

    /**
     * A click listener is attached to every tip, so this flag decides whether the tap is
     * forwarded.
     */
    private fun onHeaderClick(action: Boolean, view: View) {
        if (action) {
            headerClickListener?.invoke()
        }
    }

    /**
     * Each number pairs with a layout, and every bind method looks up view ids that exist only in
     * its own layout. A change here must stay in step with the itemType that ConsultKnowledgeItem
     * subclasses report.
     */
    init {
        addItemType(
            1,
            R.layout.item_knowledge_page_header,
        )
        addItemType(
            2,
            R.layout.item_consult_answer_section,
        )
        addItemType(
            3,
            R.layout.item_knowledge_suitable_card,
        )
        addItemType(
            4,
            R.layout.item_knowledge_unsuitable_card,
        )
        addItemType(
            5,
            R.layout.item_consult_report_section_title,
        )
        addItemType(
            6,
            R.layout.item_knowledge_tool_instruction,
        )
        addItemType(
            7,
            R.layout.item_knowledge_tool_link,
        )
    }

    override fun convert(holder: BaseViewHolder, item: ConsultKnowledgeItem) {
        // Dispatch is by subclass, while the inflated layout comes from the item's itemType, so
        // the two have to agree for the getView lookups to succeed.
        when (item) {
            is ConsultKnowledgeItem.Header -> bindPage(holder, item)
            is ConsultKnowledgeItem.SuitableCard -> bindQuestions(holder, item)
            is ConsultKnowledgeItem.UnsuitableCard -> bindQa(holder, item)
            is ConsultKnowledgeItem.ToolLink -> bindAction(holder, item)
            is ConsultKnowledgeItem.AnswerCard -> bindSectionTitle(holder, item)
            is ConsultKnowledgeItem.SectionTitle -> bindSpacer(holder, item)
            is ConsultKnowledgeItem.TipsGroup -> bindTips(holder, item)
        }
    }

    private fun bindSectionTitle(holder: BaseViewHolder, item: ConsultKnowledgeItem.AnswerCard) {
        holder.setText(R.id.tv_section_title, item.text)
    }

    private fun bindPage(
        holder: BaseViewHolder,
        item: ConsultKnowledgeItem.Header,
    ) {
        val page = item.page
        val titleView = holder.getView<RoundTextView>(R.id.tv_title)
        val dividerView = holder.getView<View>(R.id.view_divider)
        val quoteView = holder.getView<AppCompatTextView>(R.id.tv_quote_text)
        val quoteAuthorView = holder.getView<AppCompatTextView>(R.id.tv_quote_author)
        val introView = holder.getView<AppCompatTextView>(R.id.tv_intro)

        // The margin is set to a fresh sum on each bind, so it does not grow on recycled views.
        // For example, topInset 80px plus a 54dp that converts to 162px gives 242px.
        titleView.layoutParams = (titleView.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = topInset + dpToPx(54f)
        }
        // Null fields become empty strings so a recycled header keeps no text from an earlier
        // page.
        titleView.text = page.title ?: ""
        titleView.setTextGradientAngle(0f)
        titleView.setTextGradientColors(
            context.resources.getIntArray(item.tool.gradientColorsRes()),
        )
        dividerView.setBackgroundColor(colorOf(item.tool.colorRes()))
        quoteView.text = page.quote?.text ?: ""
        quoteAuthorView.text = page.quote?.author ?: ""
        bindIntro(introView, item.tool, page.intro ?: emptyList())

    }

    /**
     * Joins the segments into one string, records the [start, end) range of each highlighted,
     * non-empty segment, then lets SpanUtils color the text. Example: segments "ab", "cde"
     * (highlighted) and "" (highlighted) give "abcde" and ranges [(2, 5)]; the empty one is
     * skipped because start equals cursor.
     */
    private fun bindIntro(
        view: AppCompatTextView,
        tool: ConsultTool,
        segments: List<ConsultKnowledgeTextSegment>,
    ) {
        val text = buildString {
            segments.forEach { append(it.text?:"") }
        }
        // cursor must advance by exactly the length appended in the first pass, with null counted
        // as empty in both, or every later range would drift.
        var cursor = 0
        val highlightedRanges = buildList {
            segments.forEach { segment ->
                val start = cursor
                cursor = start+(segment.text?:"").length
                if (segment.highlighted == true && start < cursor) add(start to cursor)
            }
        }
        SpanUtils.highlightRanges(
            context = context,
            textView = view,
            normalColor = R.color.color_D29560,
            highlightColor = tool.colorRes(),
            text = text,
            ranges = highlightedRanges,
        )
    }

    /**
     * The bottom padding of view_spacer, spacingAfterDp converted to pixels, sets the gap below
     * the heading.
     */
    private fun bindSpacer(holder: BaseViewHolder, item: ConsultKnowledgeItem.SectionTitle) {
        holder.setText(R.id.tv_heading, item.titleRes)
        holder.getView<View>(R.id.view_spacer).setPadding(0, 0, 0, dpToPx(item.spacingAfterDp.toFloat()))
    }

    /**
     * Shows at most two questions, and further entries are ignored. With one question the second
     * view is gone, with none both are, and their text is still reset so recycled rows keep no old
     * questions.
     */
    private fun bindQuestions(
        holder: BaseViewHolder,
        item: ConsultKnowledgeItem.SuitableCard,
    ) {
        val viewSpacer = holder.getView<View>(R.id.view_spacer)
        val viewMarker = holder.getView<View>(R.id.view_marker)
        val tvTitle = holder.getView<AppCompatTextView>(R.id.tv_card_title)
        val ivIcon = holder.getView<AppCompatImageView>(R.id.iv_icon)
        val tvQuestion1 = holder.getView<AppCompatTextView>(R.id.tv_question_1)
        val tvQuestion2 = holder.getView<AppCompatTextView>(R.id.tv_question_2)
        val questions = item.card.questions ?: emptyList()
        viewSpacer.setPadding(0, 0, 0, dpToPx(item.spacingAfterDp.toFloat()))
        viewMarker.setBackgroundColor(colorOf(item.tool.colorRes()))
        tvTitle.setTextColor(colorOf(item.tool.colorRes()))
        tvTitle.text = item.card.title ?: ""
        // An unknown or null icon tag maps to resource 0.
        ivIcon.setImageResource(item.card.icon.tagIconRes())

        tvQuestion1.text = questions.getOrNull(0) ?: ""
        tvQuestion1.visibility = if (questions.isEmpty()) View.GONE else View.VISIBLE
        tvQuestion2.text = questions.getOrNull(1) ?: ""
        tvQuestion2.visibility = if (questions.size <= 1) View.GONE else View.VISIBLE
    }

    /**
     * Unlike the other cards, the gap below is a fixed 12dp, not the item's spacing.
     */
    private fun bindQa(
        holder: BaseViewHolder,
        item: ConsultKnowledgeItem.UnsuitableCard,
    ) {
        val viewSpacer = holder.getView<View>(R.id.view_spacer)
        val tvQuestion = holder.getView<AppCompatTextView>(R.id.tv_question)
        val tvAnswer = holder.getView<AppCompatTextView>(R.id.tv_answer)
        viewSpacer.setPadding(0, 0, 0, dpToPx(12f))
        tvQuestion.text = item.section.question ?: ""
        tvAnswer.text = item.section.explanation ?: ""
    }

    private fun bindTips(
        holder: BaseViewHolder,
        item: ConsultKnowledgeItem.TipsGroup,
    ) {
        val container = holder.getView<LinearLayout>(R.id.ll_tips_container)
        // Tip views are built in code, so a recycled holder still holds the previous group's
        // views. Clearing first keeps them from piling up.
        container.removeAllViews()
        item.tips.forEachIndexed { index, tip ->
            container.addView(createTipView(item.tool, tip, index, item.tips.size))
        }
    }

    private fun bindAction(
        holder: BaseViewHolder,
        item: ConsultKnowledgeItem.ToolLink,
    ) {
        val viewSpacer = holder.getView<View>(R.id.view_spacer)
        val cardView = holder.getView<View>(R.id.card_view)
        val cardContent = holder.getView<RoundConstraintLayout>(R.id.cl_card)
        val tvAction = holder.getView<AppCompatTextView>(R.id.tv_action)
        val backgroundColor = colorOf(item.tool.colorRes())
        // Resolved once per bind and captured by the click lambda, so a null result leaves the
        // card tap without effect.
        val targetTool = findToolType(item.link.targetTool)
        viewSpacer.setPadding(0, 0, 0, dpToPx(item.spacingAfterDp.toFloat()))
        holder.setText(R.id.tv_link_text, item.link.text ?: "")
        tvAction.text = item.link.actionText ?: ""
        tvAction.setTextColor(backgroundColor)
        // 255 * 0.2 truncates to 51, giving the card a 20% tint of the tool color while the action
        // text uses the full color.
        cardContent.delegate.setBackgroundColor(
            ColorUtils.setAlphaComponent(backgroundColor, (255 * 0.2f).toInt()),
        )
        cardView.setOnClickListener { onPageItemClick(targetTool, it) }
    }

    /**
     * Inflated without a parent, so layout params for the container LinearLayout are set by hand.
     * The bottom margin comes from SpacingCalculator for this index within total, in dp, converted
     * to pixels.
     */
    private fun createTipView(
        tool: ConsultTool,
        tip: ConsultKnowledgeTip,
        index: Int,
        total: Int,
    ): View {
        val tipView = LayoutInflater.from(context).inflate(R.layout.item_knowledge_tips, null, false)
        val bottomMargin = dpToPx(SpacingCalculator.spacingFor(index, total).toFloat())
        tipView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            this.bottomMargin = bottomMargin
        }

        val ivIcon = tipView.requireViewById<AppCompatImageView>(R.id.iv_number)
        val tvTitle = tipView.requireViewById<AppCompatTextView>(R.id.tv_tip)
        val iconRes = tip.number.numberIconRes()
        // Tips numbered other than 01 to 03 hide the number icon.
        ivIcon.visibility = if (iconRes == 0) View.GONE else View.VISIBLE
        if (iconRes != 0) ivIcon.setImageResource(iconRes)
        tvTitle.text = buildTipText(tip)
        // Compared ignoring case. A null action never matches, so such a tip is not clickable.
        val canNavigate = tip.action.equals("PHOTO_READING", ignoreCase = true)
        tipView.isClickable = canNavigate
        tipView.setOnClickListener { onHeaderClick(canNavigate, it) }
        return tipView
    }

    /**
     * Adds a VIP badge only when showVip is true and the drawable loads; otherwise it returns the
     * plain text, with null as empty. The badge is one object replacement character spanned by
     * IconSpan, its drawable bounded to 36 by 16 dp, followed by a space before the text.
     */
    private fun buildTipText(tip: ConsultKnowledgeTip): CharSequence {
        if (tip.showVip != true) return tip.text.orEmpty()

        val drawable = AppCompatResources.getDrawable(context, R.mipmap.ic_vip_gold) ?: return tip.text.orEmpty()
        val badgeWidth = dpToPx(36f)
        val badgeHeight = dpToPx(16f)
        drawable.setBounds(0, 0, badgeWidth, badgeHeight)

        return SpannableStringBuilder().apply {
            val start = length
            append("\uFFFC")
            setSpan(IconSpan(drawable), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(" ")
            append(tip.text.orEmpty())
        }
    }

    /**
     * Only "01", "02" and "03" map to icons. Anything else, null included, gives 0, which
     * createTipView treats as no icon.
     */
    private fun String?.numberIconRes(): Int = when (this) {
        "01" -> R.mipmap.ic_number_01
        "02" -> R.mipmap.ic_number_02
        "03" -> R.mipmap.ic_number_03
        else -> 0
    }

    /**
     * Known card tags of the four tools map to icons; other values and null give 0.
     */
    private fun String?.tagIconRes(): Int = when (this) {
        "card_job" -> R.mipmap.ic_tag_card_job
        "card_relationship" -> R.mipmap.ic_tag_card_relationship
        "card_choice" -> R.mipmap.ic_tag_card_choice

        "zaltatec_response" -> R.mipmap.ic_tag_zaltatec_response
        "zaltatec_result" -> R.mipmap.ic_tag_zaltatec_result
        "zaltatec_decision" -> R.mipmap.ic_tag_zaltatec_decision

        "astrology_self" -> R.mipmap.ic_tag_astrology_self
        "astrology_other" -> R.mipmap.ic_tag_astrology_other
        "astrology_stage" -> R.mipmap.ic_tag_astrology_stage

        "alleria_fit" -> R.mipmap.ic_tag_alleria_fit
        "alleria_together" -> R.mipmap.ic_tag_alleria_together
        "alleria_conflict" -> R.mipmap.ic_tag_alleria_conflict
        else -> 0
    }

    /**
     * There is no else branch, so a new ConsultTool value needs a branch here and in colorRes
     * before this compiles.
     */
    private fun ConsultTool.gradientColorsRes(): Int = when (this) {
        ConsultTool.TAROT -> R.array.profile_text_color
        ConsultTool.ZALTATEC -> R.array.zaltatec_profile_text_color
        ConsultTool.ASTROLOGY -> R.array.astrology_profile_text_color
        ConsultTool.ALLERIA -> R.array.alleria_profile_text_color
    }

    private fun ConsultTool.colorRes(): Int = when (this) {
        ConsultTool.TAROT -> R.color.color_333333
        ConsultTool.ZALTATEC -> R.color.color_A487A4
        ConsultTool.ASTROLOGY -> R.color.color_6581AC
        ConsultTool.ALLERIA -> R.color.color_659393
    }


    private fun colorOf(colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /**
     * Matches the enum name or its code, ignoring case, and returns the first hit in declaration
     * order. Null or unknown values give null.
     */
    private fun findToolType(value: String?): ConsultTool? =
        ConsultTool.values().firstOrNull {
            it.name.equals(value, ignoreCase = true) || it.code.equals(value, ignoreCase = true)
        }

    private fun dpToPx(dp: Float): Int = DensityUtils.toPx(dp)

    companion object

}
