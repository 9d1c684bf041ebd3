/*
 * Renders a consultation chat list in one RecyclerView adapter, choosing each row's binding from
 * its integer item type: a tool tab panel, user prompts, typed assistant replies, notices,
 * analysis cards, task rows, tarot and chart results, and stickers. Public mutators such as
 * diffItems, updateItems and addToolMessage change the backing data. They send either full rebinds
 * or string payloads, and the payload overload of convert redraws only the affected part.
 * Assistant replies of type 12 are typed out by one main-thread runnable per messageId, and
 * typingProgressMap holds how many characters each has revealed. runBatchUpdate wraps a block with
 * typingSuppressed set, so chart rows bound during it are queued in pendingInserts and refreshed
 * afterwards. User actions are reported through the nullable listener properties.
 */
package app.tarot.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

import divider.DividerDecorationBuilder
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnNextLayout
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.DensityUtils
import app.core.SpanUtils
import app.tarot.batch.BatchCountController
import app.tarot.span.IconSpan
import app.tarot.spread.AnalysisMatcher
import app.tarot.spread.ConsultTool
import app.tarot.spread.ConsultationHelper
import app.tarot.spread.ExistingItemMerger
import app.tarot.spread.ItemLookup
import app.tarot.spread.MessageGrouping
import app.tarot.spread.ResultImageHelper
import app.tarot.spread.SpreadCatalog
import app.tarot.sticker.StickerKeyResolver
import app.tarot.task.TaskTextFormatter
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.synonor.common.bean.ItemTarotCard
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.BundledTypeface
import com.synonor.common.utils.applyLinearGradient
import com.synonor.common.utils.clearGradient
import com.synonor.common.utils.setNetImage
import com.synonor.common.widget.view.widget.RoundedImageView
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.chart.ConsultChartThumbnail
import app.consult.ConsultPageItem
import app.consult.ItemStatus
import com.evnozo.yuejian.consult.view.ConsultMessageBubbleLayout
import com.evnozo.yuejian.consult.view.ConsultToolTabBackgroundView
import com.evnozo.yuejian.utils.PrinterTextView

/**
 * 咨询页面适配器。
 * 统一渲染工具面板与聊天消息项，并承接塔罗、星盘等视图绑定逻辑。
 */
class ConsultPageAdapter : BaseMultiItemQuickAdapter<ConsultPageItem, BaseViewHolder>() {

    companion object {
        /**
         * Payload strings are compared by equality in the payload overload of convert. Each one
         * selects a partial rebind instead of a full convert.
         */
        private const val PAYLOAD_ASSISTANT_TYPING_PROGRESS = "assistant_typing_progress"
        private const val PAYLOAD_ASSISTANT_TYPING_COMPLETE = "assistant_typing_complete"
        private const val PAYLOAD_MESSAGE_GROUPING = "message_grouping"
        private const val PAYLOAD_RECOMMENDATION_QUESTIONS = "recommendation_questions"
        /**
         * Delay between revealed characters. A 100-character reply takes about 100 × 40 ms = 4 s
         * to type out.
         */
        private const val TYPING_INTERVAL_MS = 40L
        /**
         * Used as LayoutAnimationController.delay, which is a fraction of the animation duration,
         * so each question row starts 0.2 of a duration after the previous one.
         */
        private const val QUESTION_ANIMATION_STAGGER = 0.2f
    }

    /**
     * Receives the raw item count in getItemCount and runs the batch in runBatchUpdate.
     */
    private val diffHelper = BatchCountController()
    private var typingSuppressed = false  // 批量更新期间为 true
    /**
     * Holds adapter positions of chart result rows bound while typingSuppressed was set.
     * runBatchUpdate refreshes those still in range and then clears the set. Because it is a set,
     * a row bound twice is refreshed only once.
     */
    private val pendingInserts = mutableSetOf<Int>()

    /**
     * Maps messageId to the number of characters revealed so far. A missing entry is read as zero
     * by updateTypingText.
     */
    private val typingProgressMap = mutableMapOf<String, Int>()
    /**
     * Maps messageId to its pending typing runnable. An entry here also stops startTypingAnimation
     * from queuing a second runnable for the same message.
     */
    private val typingTaskMap = mutableMapOf<String, Runnable>()
    /**
     * Typing ticks run on the main thread, so they read data and notify the adapter on the same
     * thread that binds rows.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Turns a messageId plus its occurrence count into the stable id returned by getItemId.
     */
    private val stableIds = MessageIdMapper()

    /**
     * Listener properties are read when a click happens, not when the row is bound. Replacing one
     * therefore takes effect for rows already on screen.
     */
    var toolClickListener: ((ConsultTool) -> Unit)? = null
    var questionSelectListener: ((ConsultTool, String) -> Unit)? = null
    var toolInfoListener: ((ConsultTool) -> Unit)? = null
    var caldelioClickListener: ((ConsultTool) -> Unit)? = null
    var expandClickListener: ((ConsultPageItem) -> Unit)? = null
    var itemClickListener: ((ConsultPageItem) -> Unit)? = null
    var resultClickListener: ((ConsultPageItem) -> Unit)? = null
    var toolCardSelectListener: ((ConsultPageItem, Int) -> Unit)? = null
    var cardSelectListener: ((ConsultPageItem, Int) -> Unit)? = null
    var promptClickListener: ((ConsultPageItem) -> Unit)? = null
    var avatarClickListener: ((ConsultPageItem) -> Unit)? = null
    var taskSubmitListener: ((ConsultPageItem) -> Unit)? = null
    var retryListener: ((ConsultPageItem) -> Unit)? = null
    var typingProgressListener: ((ConsultPageItem) -> Unit)? = null
    var typingCompleteListener: ((ConsultPageItem) -> Unit)? = null
    var longClickListener: ((ConsultPageItem) -> Unit)? = null

    init {
        // Stable ids come from getItemId, which makes ids for repeated messageIds differ by
        // occurrence.
        setHasStableIds(true)
        // Registers each item type with its layout. Types 6 and 14 share the notice layout, 8 and
        // 15 share the module message layout, and 10 and 16 share the tarot task layout, so each
        // pair differs only in how convert binds it.
        addItemType(0, R.layout.item_consult_tool_panel)
        addItemType(5, R.layout.layout_item_ai_analysis_prompt)
        addItemType(12, R.layout.item_assistant_message)
        addItemType(6, R.layout.item_consult_notice)
        addItemType(14, R.layout.item_consult_notice)
        addItemType(7, R.layout.layout_item_ai_analysis)
        addItemType(9, R.layout.layout_item_ai_analysis_supplementary)
        addItemType(8, R.layout.item_assistant_module_message)
        addItemType(10, R.layout.item_ai_task_tarot)
        addItemType(11, R.layout.item_consult_chart_result)
        addItemType(13, R.layout.layout_item_ai_analysis_sticker)
        addItemType(15, R.layout.item_assistant_module_message)
        addItemType(16, R.layout.item_ai_task_tarot)
        addItemType(17, R.layout.item_ai_task_status)
    }

    /**
     * Full bind, dispatched by item type. Unknown types bind nothing.
     */
    override fun convert(holder: BaseViewHolder, item: ConsultPageItem) {
        when (item.itemType) {
            0 -> bindToolTabs(holder, item)
            5 -> bindPromptItem(holder, item)
            // Type 6 always shows the same notice string and ignores item.text.
            6 -> bindNotice(holder, context.getString(R.string.consult_notice_insufficient_points))
            7 -> bindTarotItem(holder, item)
            8 -> bindAnalysisPlaceholder(holder, item)
            9 -> bindQuestionRow(holder, item)
            10 -> bindFortuneResult(holder, item)
            11 -> bindCaldelioResult(holder, item)
            12 -> bindPrinterMessage(holder, item)
            13 -> bindImageSticker(holder, item)
            // Type 14 shows its own text. It falls back to an in-progress string when the text is
            // null or blank, and whitespace-only text counts as blank.
            14 -> {
                var text = item.text ?: ""
                if (text.isBlank()) {
                    text = context.getString(R.string.consult_in_progress)
                }
                bindNotice(holder, text)
            }
            15 -> bindEmptyState(holder, item)
            16 -> bindToolCards(holder, item)
            17 -> bindTaskStatus(holder, item)
            else -> Unit
        }
    }

    /**
     * Partial rebind. An empty payload list matches none of the checks and falls through to the
     * full convert.
     */
    override fun convert(holder: BaseViewHolder, item: ConsultPageItem, payloads: List<Any>) {
        // A question refresh on the tool panel rebinds only the recommendation list, leaving the
        // tabs and their listeners as they were bound.
        if (item.itemType == 0 && payloads.any { it == PAYLOAD_RECOMMENDATION_QUESTIONS }) {
            bindRecommendedQuestions(holder, item)
            return
        }
        val typingUpdate = payloads.any { it == PAYLOAD_ASSISTANT_TYPING_PROGRESS || it == PAYLOAD_ASSISTANT_TYPING_COMPLETE }
        // A grouping payload only redraws the bubble tail. If a typing payload arrived in the same
        // merged batch, the text update below still runs.
        if (payloads.any { it == PAYLOAD_MESSAGE_GROUPING }) {
            updateTailVisibility(holder, item)
            if (!typingUpdate) return
        }
        // Typing payloads on a type 12 row update only the text, so the printer view keeps its
        // listeners. Any other payload, or a typing payload on another type, causes a full bind.
        if (item.itemType == 12 && typingUpdate) {
            updateTypingText(holder, item)
        } else {
            convert(holder, item)
        }
    }

    /**
     * The count reported to the RecyclerView is diffHelper.adjustCount applied to the real list
     * size, not the list size itself.
     */
    override fun getItemCount(): Int = diffHelper.adjustCount(super.getItemCount())

    /**
     * A position with no data entry gets -1L.
     */
    override fun getItemId(position: Int): Long {
        val item = data.getOrNull(position) ?: return -1L
        // 同一 messageId 在当前位置之前出现的次数，用于区分重复消息
        var occurrence = 0
        // Counting is linear in position. Example: messageIds A, B, A give occurrences 0, 0, 1, so
        // the two A rows get different ids from stableIds.idFor.
        for (index in 0 until position) {
            if (data[index].messageId == item.messageId) {
                occurrence += 1
            }
        }
        return stableIds.idFor(item.messageId, occurrence)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // bindingAdapterPosition is used directly as a data index here.
        val item = data.getOrNull(holder.bindingAdapterPosition) ?: return
        // A type 12 row that is still typing is redrawn from its stored progress and its runnable
        // is restarted. startTypingAnimation returns early if a runnable is already queued.
        if (item.itemType == 12 && item.isTyping) {
            updateTypingText(holder, item)
            startTypingAnimation(item)
            return
        }
        // A sticker row that is still typing is rebound, and that bind posts the step that marks
        // it finished.
        if (item.itemType == 13 && item.isTyping) {
            bindImageSticker(holder, item)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        // Releases per-row work before the holder is reused: the chart thumbnail is rebound to
        // nothing, any loading animation is cancelled, and the printer view stops and drops its
        // listeners. findViewById returns null for layouts without the view, so each step applies
        // only to rows that have it.
        holder.itemView.findViewById<ConsultChartThumbnail>(R.id.chart_thumbnail)?.bind(null, null, false) {}
        holder.itemView.findViewById<LottieAnimationView>(R.id.tool_message_loading)?.cancelAnimation()
        holder.itemView.findViewById<PrinterTextView>(R.id.tv_content)?.let {
            it.stopPrinting()
            it.setOnPrinterProgressListener(null)
            it.setOnPrinterCompleteListener(null)
            it.setOnLongClickListener(null)
        }
        super.onViewRecycled(holder)
    }

    /**
     * Stops one message's typing by removing its queued runnable from the handler and forgetting
     * its progress. A later start therefore begins at zero.
     */
    private fun cancelPendingTyping(messageId: String) {
        typingTaskMap.remove(messageId)?.let { mainHandler.removeCallbacks(it) }
        typingProgressMap.remove(messageId)
    }

    /**
     * Merges incoming items into the list and returns at once on empty input. If any incoming item
     * is type 11, existing rows go through ItemLookup.filterOutType11 first. The merged result
     * replaces data only when its size differs. The new items then take the slot of the last type
     * 6 notice, or are appended when no notice exists.
     */
    fun updateItems(items: List<ConsultPageItem>) {
        if (items.isEmpty()) return
        // Works on a copy, so data is untouched until setList.
        var mergedData: List<ConsultPageItem> = data.toMutableList()
        if (items.any { it.itemType == 11 }) {
            mergedData = ItemLookup.filterOutType11(mergedData)
        }
        val nextData = ExistingItemMerger.mergeExistingItems(mergedData, items)
        if (nextData.size != data.size) {
            setList(nextData)
        }

        // Collects the indices of type 7 rows before the insertion below. notifyToolChanged
        // refreshes them at the end.
        val toolPanelIndices = mutableListOf<Int>()
        data.forEachIndexed { i, item ->
            if (item.itemType == 7) toolPanelIndices.add(i)
        }
        // The last type 6 notice is the slot the first new item takes over. Example: data [P, N]
        // with N of type 6 at index 1 and items [X, Y] gives [P, X, Y].
        val loadingIndex = data.indexOfLast { it.itemType == 6 }
        if (loadingIndex < 0) {
            addData(items); notifyToolChanged(toolPanelIndices); return
        }
        setData(loadingIndex, items.first())
        // The remaining items go right after the replaced slot, in their original order.
        if (items.size > 1) {
            addData(loadingIndex + 1, items.drop(1))
        }
        notifyToolChanged(toolPanelIndices)
    }

    /**
     * Replaces the first row with this id by a copy whose isTyping is false, then sends the
     * complete payload. Returns null when no row has the id. Returns the item unchanged when it
     * was not typing, and the copy otherwise.
     */
    fun finishTyping(messageId: String): ConsultPageItem? {
        val index = data.indexOfFirst { it.messageId == messageId }
        if (index < 0) return null
        val item = data[index]
        if (!item.isTyping) return item
        val updated = item.copy(isTyping = false)
        data[index] = updated
        notifyItemChanged(index, PAYLOAD_ASSISTANT_TYPING_COMPLETE)
        return updated
    }

    /**
     * Does nothing unless the item is typing, has non-empty text and has no runnable queued for
     * its id. Each tick reveals one more character, sends a progress payload and calls
     * typingProgressListener. When the count reaches the text length, the tick clears state, calls
     * finishTyping and reports completion.
     */
    fun startTypingAnimation(item: ConsultPageItem) {
        val fullText = item.text ?: ""
        if (!item.isTyping || fullText.isEmpty() || typingTaskMap.containsKey(item.messageId)) return

        val runnable = object : Runnable {
            override fun run() {
                // The row is looked up again on every tick because rows may be inserted or removed
                // while the runnable waits.
                val currentIndex = data.indexOfFirst { it.messageId == item.messageId }
                val currentItem = data.getOrNull(currentIndex)
                // Stops if the row is gone, is no longer typing, or has changed type.
                if (currentItem == null || !currentItem.isTyping || currentItem.itemType != 12) {
                    cancelPendingTyping(item.messageId)
                    return
                }
                // Uses the current text, which may differ from the text when typing began.
                val currentText = currentItem.text ?: ""
                val nextLength = (typingProgressMap[item.messageId] ?: 0) + 1
                // The clamp keeps progress within the current text. Example: if the text shrank
                // from 50 to 30 characters while progress was 40, the next tick sets 30 and
                // finishes.
                val safeLength = nextLength.coerceAtMost(currentText.length)
                typingProgressMap[item.messageId] = safeLength
                notifyItemChanged(currentIndex, PAYLOAD_ASSISTANT_TYPING_PROGRESS)
                typingProgressListener?.invoke(currentItem)
                if (safeLength >= currentText.length) {
                    // State is cleared before finishTyping. By the time typingCompleteListener
                    // runs, no runnable or progress remains for this id.
                    typingTaskMap.remove(item.messageId)
                    typingProgressMap.remove(item.messageId)
                    finishTyping(item.messageId)?.let { typingCompleteListener?.invoke(it) }
                    return
                }
                // Re-posts the same object, so the entry in typingTaskMap stays valid for
                // removeCallbacks.
                mainHandler.postDelayed(this, TYPING_INTERVAL_MS)
            }
        }
        // Stored before posting, so a repeated call returns early instead of queuing a second
        // runnable.
        typingTaskMap[item.messageId] = runnable
        mainHandler.postDelayed(runnable, TYPING_INTERVAL_MS)
    }

    /**
     * Maps each tool to its tab avatar icon. The when is exhaustive over the four tools.
     */
    fun getToolIconRes(tool: ConsultTool): Int = when (tool) {
        ConsultTool.TAROT -> R.drawable.ic_kf_tab_tarot
        ConsultTool.ZALTATEC -> R.drawable.ic_kf_tab_zaltatec
        ConsultTool.ASTROLOGY -> R.drawable.ic_kf_tab_astrology
        ConsultTool.ALLERIA -> R.drawable.ic_kf_tab_alleria
    }

    /**
     * Returns true when the text is cut at maxLines. It first counts newlines: "a\nb\nc" with
     * maxLines 1 has 2 breaks, which is at least 1, so the result is true without a layout.
     * Otherwise it needs the view's layout, returns null while none exists, and returns true if
     * any line reports ellipsized characters.
     */
    private fun hasEllipsisLines(textView: AppCompatTextView, text: CharSequence, maxLines: Int): Boolean? {
        var breakCount = 0
        for (index in 0 until text.length) {
            if (text[index] == '\n') {
                breakCount += 1
            }
        }
        if (breakCount >= maxLines) return true
        val layout = textView.layout ?: return null
        return (0 until layout.lineCount).any { layout.getEllipsisCount(it) > 0 }
    }

    /**
     * Lays the text out off-screen with the view's paint, break strategy, hyphenation, padding and
     * spacing, so the line count matches the view without its maxLines limit. Returns null while
     * the view has no width yet, and true at seven or more lines.
     */
    private fun exceedsSevenLines(textView: AppCompatTextView, text: CharSequence): Boolean? {
        // The width excludes compound padding. Example: a 300 px view with 16 px of padding on
        // each side lays out at 268 px.
        val width = textView.width - textView.compoundPaddingStart - textView.compoundPaddingEnd
        if (width <= 0) return null
        val layout = StaticLayout.Builder
            .obtain(text, 0, text.length, textView.paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setBreakStrategy(textView.breakStrategy)
            .setHyphenationFrequency(textView.hyphenationFrequency)
            .setIncludePad(textView.includeFontPadding)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .build()
        return layout.lineCount >= 7
    }

    /**
     * Sends the grouping payload to the row before index, because a change at index can alter
     * whether that earlier message ends its group. Nothing is sent for index 0 or less, or when
     * that row is not a groupable type.
     */
    fun refreshGroupingAt(index: Int) {
        val message = data.getOrNull(index - 1) ?: return
        if (!MessageGrouping.isGroupableType(message.itemType)) return
        notifyItemChanged(index - 1, PAYLOAD_MESSAGE_GROUPING)
    }

    /**
     * Appends the item, then rebinds the last type 7 row found before the append so it binds
     * against the grown list.
     */
    fun addToolItem(item: ConsultPageItem) {
        val loadingIndex = data.indexOfLast { it.itemType == 7 }
        addData(item)
        if (loadingIndex >= 0) notifyItemChanged(loadingIndex)
    }

    /**
     * Rebinds the given positions, skipping indices outside data and the last type 7 row.
     */
    fun notifyToolChanged(indices: List<Int>) {
        val loadingIndex = data.indexOfLast { it.itemType == 7 }
        indices.forEach { if (it in data.indices && it != loadingIndex) notifyItemChanged(it) }
    }

    /**
     * Sizes are in dp and converted here. Example: 196 × 110 dp on a 3x screen gives 588 × 330 px.
     */
    private fun applyImageSize(view: RoundedImageView, size: ResultImageHelper.ImageSize) {
        val layoutParams = view.layoutParams
        layoutParams.width = DensityUtils.dp2pxInt(size.width)
        layoutParams.height = DensityUtils.dp2pxInt(size.height)
        view.layoutParams = layoutParams
    }

    /**
     * Installs a layout animation that plays on the recycler's next layout. Rows start in list
     * order, each staggered by QUESTION_ANIMATION_STAGGER.
     */
    fun playLayoutAnimation(recyclerView: RecyclerView) {
        val animation = AnimationUtils.loadAnimation(context, R.anim.item_ai_task_question_layout_in)
        val controller = LayoutAnimationController(animation)
        controller.order = LayoutAnimationController.ORDER_NORMAL
        controller.delay = QUESTION_ANIMATION_STAGGER
        recyclerView.layoutAnimation = controller
        recyclerView.scheduleLayoutAnimation()
    }

    /**
     * Selected tabs get a semibold bundled font and a gradient from the title colour to the tool's
     * colour. Unselected tabs get the default typeface and the normal colour. The gradient is
     * cleared first so a tab turning unselected loses it; both branches use 14 sp.
     */
    fun applyToolTextStyle(view: AppCompatTextView, tool: ConsultTool, selected: Boolean) {
        view.clearGradient()
        if (selected) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            view.typeface = BundledTypeface.getFont(context, R.font.poppins_semibold)
            view.setTextColor(ContextCompat.getColor(context, R.color.consult_text_title))
            view.applyLinearGradient(
                ContextCompat.getColor(context, R.color.consult_text_title),
                ContextCompat.getColor(context, getToolTextColorRes(tool)),
                0f,
            )
        } else {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            view.typeface = Typeface.DEFAULT
            view.setTextColor(ContextCompat.getColor(context, R.color.consult_text_normal))
        }
    }

    /**
     * Stops every typing runnable and forgets all progress. Rows keep their isTyping flag, so a
     * later bind or attach restarts typing from zero.
     */
    fun cancelAllTyping() {
        typingTaskMap.values.forEach(mainHandler::removeCallbacks)
        typingTaskMap.clear()
        typingProgressMap.clear()
    }

    /**
     * Adds a user question and a fresh analysis result for a tool. The pair is appended or
     * replaces the whole list, unless the standing result at the end of the list can be reused in
     * place.
     */
    fun addToolMessage(tool: ConsultTool, query: String, playFullAddAnimation: Boolean) {
        val resultItem = ConsultPageItem.createAnalysis(tool, null)
        val previousResultIndex = data.indexOfLast { it.itemType == 8 }
        // In-place replacement applies only when animating and the latest type 8 row is also the
        // last row.
        val replaceStandingPrompt = playFullAddAnimation &&
            previousResultIndex >= 0 &&
            previousResultIndex == data.lastIndex

        if (replaceStandingPrompt) {
            // The row just above becomes the user's text only if it is a type 5 prompt. Otherwise
            // it is left alone and only the result row is replaced.
            val promptIndex = previousResultIndex - 1
            if (promptIndex >= 0 && data[promptIndex].itemType == 5) {
                setData(promptIndex, ConsultPageItem.createUserText(tool, query))
            }
            setData(previousResultIndex, resultItem)
            return
        }

        val pair = listOf(
            ConsultPageItem.createUserText(tool, query),
            resultItem,
        )
        // With animation the pair is appended; without it, the pair replaces the whole list.
        if (playFullAddAnimation) {
            addData(pair)
        } else {
            setList(pair)
        }
    }

    private fun updateTypingText(holder: BaseViewHolder, item: ConsultPageItem) {
        val contentView = holder.getView<PrinterTextView>(R.id.tv_content)
        val loadingView = holder.getView<View>(R.id.tv_printing_loading)
        val fullText = item.text ?: ""
        // When not typing, or with empty text, the full text is set. The loading view is
        // visible only while the message is still typing.
        if (!item.isTyping || fullText.isEmpty()) {
            contentView.text = fullText
            loadingView.visibility = if (item.isTyping) View.VISIBLE else View.GONE
            return
        }
        // Progress is clamped to the text length, and with no entry yet nothing is shown. Example:
        // "Hello world" at progress 5 shows "Hello|", and at progress 6 shows "Hello ".
        val visibleCount = typingProgressMap[item.messageId]?.coerceIn(0, fullText.length) ?: 0
        contentView.text = buildString {
            append(fullText.substring(0, visibleCount))
            // 奇数进度时追加光标，形成闪烁效果
            if ((visibleCount and 1) == 1) append('|')
        }
        loadingView.visibility = View.VISIBLE
    }

    /**
     * Type 8 row: the avatar is set to pending, and the row shows analysisScope or, when that is
     * blank, a waiting string.
     */
    fun bindAnalysisPlaceholder(holder: BaseViewHolder, item: ConsultPageItem) {
        setAvatarState(holder, false)
        var text = item.analysisScope ?: ""
        if (text.isBlank()) {
            text = context.getString(R.string.consult_analysis_waiting)
        }
        holder.setText(R.id.tv_analysis_content, text)
    }

    /**
     * The action button follows zaltatecSupplementStatus, with null treated as PENDING. Each bind
     * first resets the button, the result view and the click listener, so a recycled row keeps
     * nothing from an earlier state.
     */
    fun bindTaskStatus(holder: BaseViewHolder, item: ConsultPageItem) {
        val kindLabel = TaskTextFormatter.kindLabel(item.zaltatecDrawCount)
        val subject = TaskTextFormatter.subjectText(item.zaltatecAnchorName, item.zaltatecAnchorCode ?: "")
        holder.setImageResource(R.id.iv_result_icon, R.drawable.ic_ai_task_status)
        holder.setText(R.id.tv_result_title, context.getString(R.string.ai_task_title_format, kindLabel, subject))
        holder.setText(R.id.tv_analysis_prompt, item.text ?: "")
        val resultView = holder.getView<AppCompatTextView>(R.id.tv_task_result)
        val actionView = holder.getView<AppCompatTextView>(R.id.btn_task_action)
        resultView.visibility = View.GONE
        actionView.visibility = View.VISIBLE
        actionView.isEnabled = true
        actionView.alpha = 1f
        actionView.setOnClickListener(null)
        // Only PENDING and FAILED get click handlers. SUBMITTING and CANCELLED show the action
        // disabled, at 0.5 and 0.2 alpha.
        when (item.zaltatecSupplementStatus ?: ItemStatus.PENDING) {
            ItemStatus.PENDING -> {
                actionView.text = context.getString(R.string.ai_task_action_format, kindLabel)
                actionView.setOnClickListener { taskSubmitListener?.invoke(item) }
            }
            ItemStatus.SUBMITTING -> {
                actionView.text = context.getString(R.string.ai_task_action_format, kindLabel)
                actionView.isEnabled = false
                actionView.alpha = 0.5f
            }
            ItemStatus.CANCELLED -> {
                actionView.text = context.getString(R.string.ai_task_action_format, kindLabel)
                actionView.isEnabled = false
                actionView.alpha = 0.2f
            }
            // Success hides the action and shows the success text. When the selection text built
            // from zaltatecCardCodes is non-empty, it is highlighted in corner brackets.
            ItemStatus.SUCCESS -> {
                actionView.visibility = View.GONE
                resultView.visibility = View.VISIBLE
                val successText = context.getString(R.string.ai_task_success)
                val selection = TaskTextFormatter.selectionText(item.zaltatecCardCodes)
                resultView.text = successText
                if (selection.isNotEmpty()) {
                    SpanUtils.highlight(context, resultView, successText, "「$selection」", "", R.color.ai_task_highlight)
                }
            }
            ItemStatus.FAILED -> {
                actionView.setText(R.string.ai_task_retry)
                actionView.setOnClickListener { retryListener?.invoke(item) }
            }
        }
    }

    /**
     * Replaces the whole list with exactly two rows: the result followed by the prompt.
     */
    fun replaceWithResult(resultItem: ConsultPageItem, promptItem: ConsultPageItem) {
        setList(listOf(resultItem, promptItem))
    }

    /**
     * Reconciles data with a new list in place. It walks the shared prefix while messageIds match
     * position by position, writing and notifying each changed item. At the first id mismatch,
     * everything after it is removed and the rest of items is appended. The row before the
     * earliest type change or structural edit then gets a grouping refresh.
     */
    fun diffItems(items: List<ConsultPageItem>) {
        val oldItems = data
        var firstChanged: Int? = null
        val minSize = minOf(oldItems.size, items.size)
        var index = 0
        // Example: old ids [A, B, C] and new ids [A, B, D, E]. Positions 0 and 1 match and 2
        // mismatches, so index is 2. C is removed, D and E are inserted at 2 and 3, and
        // refreshGroupingAt(2) refreshes the row at 1.
        for (i in 0 until minSize) {
            if (oldItems[i].messageId != items[i].messageId) break
            val oldItem = oldItems[i]
            val newItem = items[i]
            // Type 5 expansion is local UI state. Copying the old flag keeps an expanded prompt
            // expanded and stops equality from failing on that flag alone.
            val normalizedNewItem = if (oldItem.itemType == 5 && newItem.itemType == 5) {
                newItem.copy(isUserQuestionExpanded = oldItem.isUserQuestionExpanded)
            } else {
                newItem
            }
            if (oldItem != normalizedNewItem) {
                // A type change marks the earliest changed point. A change that keeps the type
                // only rebinds that row.
                if (oldItem.itemType != normalizedNewItem.itemType) {
                    firstChanged = firstChanged?.coerceAtMost(i) ?: i
                }
                // Written straight into the adapter's own list before the matching notify.
                oldItems[i] = normalizedNewItem
                notifyItemChanged(i)
            }
            index = i + 1
        }

        // Any removal or insertion after the prefix moves firstChanged to the end of the prefix,
        // unless an earlier type change was already found.
        if (index < oldItems.size || index < items.size) {
            firstChanged = firstChanged?.coerceAtMost(index) ?: index
        }

        if (index < oldItems.size) {
            val deleteCount = oldItems.size - index
            // Rows are removed from the end one at a time, then reported as one range.
            repeat(deleteCount) { oldItems.removeAt(oldItems.lastIndex) }
            notifyItemRangeRemoved(index, deleteCount)
        }
        if (index < items.size) {
            val insertItems = items.subList(index, items.size)
            oldItems.addAll(insertItems)
            // Each inserted row is reported separately at its final position.
            insertItems.indices.forEach { offset -> notifyItemInserted(index + offset) }
        }

        firstChanged?.let(::refreshGroupingAt)
        // Typing ids are the type 12 messages still typing in the new list. Runnables for any
        // other id are cancelled, and startTypingAnimation is called for each typing item,
        // returning early for those already running.
        val typingIds = items
            .asSequence()
            .filter { it.itemType == 12 && it.isTyping }
            .map { it.messageId }
            .toHashSet()
        // filterNot builds a separate list, so cancelPendingTyping can remove entries from
        // typingTaskMap during the loop.
        typingTaskMap.keys.filterNot { it in typingIds }.toList().forEach(::cancelPendingTyping)
        items
            .filter { it.messageId in typingIds }
            .forEach(::startTypingAnimation)
    }

    /**
     * Shared by types 6 and 14. It sets the text and starts the loading animation, which
     * onViewRecycled cancels.
     */
    fun bindNotice(holder: BaseViewHolder, text: String) {
        holder.setText(R.id.tv_notice, text)
        holder.getView<LottieAnimationView>(R.id.tool_message_loading).playAnimation()
    }

    /**
     * View id of each tool's tab indicator image, which bindToolTabItem shows only for the
     * selected tool.
     */
    fun getToolPanelId(tool: ConsultTool): Int = when (tool) {
        ConsultTool.TAROT -> R.id.led_tarot
        ConsultTool.ZALTATEC -> R.id.led_lenor
        ConsultTool.ASTROLOGY -> R.id.led_astrology
        ConsultTool.ALLERIA -> R.id.led_alleria
    }

    /**
     * Shows or hides the bubble tail for type 12 and type 5 rows; other types return unchanged.
     * The tail is shown when the holder has no position or the derived index falls outside data.
     */
    private fun updateTailVisibility(holder: BaseViewHolder, item: ConsultPageItem) {
        val bubbleId = when (item.itemType) {
            12 -> R.id.assistantMessageBubble
            5 -> R.id.analysisPromptBubble
            else -> return
        }
        val bindingAdapterPosition = holder.bindingAdapterPosition
        // The adapter position is shifted by the header count to index data. Example: with one
        // header, adapter position 4 reads data[3].
        val dataIndex = bindingAdapterPosition - headerLayoutCount
        val showTail = if (bindingAdapterPosition == RecyclerView.NO_POSITION || dataIndex !in data.indices) true else MessageGrouping.isGroupTail(data, dataIndex)
        holder.getView<ConsultMessageBubbleLayout>(bubbleId).setTailVisible(showTail)
    }

    /**
     * Text view id of each tool's tab label.
     */
    fun getToolTextId(tool: ConsultTool): Int = when (tool) {
        ConsultTool.TAROT -> R.id.tv_tarot
        ConsultTool.ZALTATEC -> R.id.tv_lenor
        ConsultTool.ASTROLOGY -> R.id.tv_astrology
        ConsultTool.ALLERIA -> R.id.tv_alleria
    }

    /**
     * Type 9 row: binds the question and a supplementary line that can be collapsed. The divider,
     * toggle and text are hidden when there is no supplementary content.
     */
    fun bindQuestionRow(holder: BaseViewHolder, item: ConsultPageItem) {
        holder.setText(R.id.tv_question, item.normalizedQuestion ?: "")
        val hasSupplementary = ConsultationHelper.isFilled(item.normalizedQuestion, item.normalizedSupplementary)
        holder.setGone(R.id.divider, !hasSupplementary)
        val textView = holder.getView<AppCompatTextView>(R.id.tv_supplementary)
        val moreView = holder.getView<AppCompatTextView>(R.id.tv_more)
        // A fresh token per bind, held in the view tag. Deferred callbacks compare it by identity
        // and quit if the view was bound again in the meantime.
        val token = Any()
        textView.tag = token
        // Clears any enlarged hit area left from a previous bind.
        applyTouchDelegate(textView, moreView, token, false, 12)
        moreView.setOnClickListener(null)
        moreView.setText(
            if (item.isNormalizedSupplementaryExpanded) {
                R.string.analysis_prompt_collapse
            } else {
                R.string.analysis_prompt_expand
            },
        )
        // INVISIBLE keeps the toggle's space in the layout until the check after layout sets it
        // VISIBLE or GONE.
        moreView.visibility = View.INVISIBLE
        // With no supplementary text, the divider is hidden, the toggle is gone and the expanded
        // flag is reset on the item itself.
        if (!hasSupplementary) {
            textView.text = null
            moreView.visibility = View.GONE
            item.isNormalizedSupplementaryExpanded = false
            return
        }
        val supplementaryText = buildStyledPromptText(item.normalizedSupplementary ?: "")
        textView.text = supplementaryText
        // The text is always measured collapsed at one line, even if the item was expanded. The
        // layout callback then reapplies the stored state.
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        // Runs once after the next layout. It returns without change if the view was rebound or
        // has no layout yet. Text that fits on one line clears the expanded flag and hides the
        // toggle.
        textView.doOnNextLayout {
            if (textView.tag !== token) return@doOnNextLayout
            val hasEllipsis = hasEllipsisLines(textView, supplementaryText, 1) ?: return@doOnNextLayout
            if (!hasEllipsis) {
                item.isNormalizedSupplementaryExpanded = false
            }
            applyTextState(item, textView, moreView, hasEllipsis)
            applyTouchDelegate(textView, moreView, token, hasEllipsis, 12)
        }
        // Forces a layout pass, so the callback above fires even when nothing else changed size.
        textView.requestLayout()
        // Clicks are ignored while the toggle is not visible. Otherwise the item's flag flips and
        // is applied directly, without measuring again, before expandClickListener is called.
        moreView.setOnClickListener {
            if (moreView.visibility != View.VISIBLE) return@setOnClickListener
            item.isNormalizedSupplementaryExpanded = !item.isNormalizedSupplementaryExpanded
            applyTextState(item, textView, moreView, true)
            applyTouchDelegate(textView, moreView, token, true, 12)
            expandClickListener?.invoke(item)
        }
    }

    /**
     * Root view id of each tool's tab, which bindToolTabItem uses as the click target.
     */
    fun getToolRootId(tool: ConsultTool): Int = when (tool) {
        ConsultTool.TAROT -> R.id.tarot_layout
        ConsultTool.ZALTATEC -> R.id.lenor_layout
        ConsultTool.ASTROLOGY -> R.id.astrology_layout
        ConsultTool.ALLERIA -> R.id.alleria_layout
    }

    /**
     * Always clears the parent's touch delegate first. When enabled, on the next pre-draw it grows
     * the toggle's hit rect by expandDp on each side and installs a TouchDelegate. Example: 12 dp
     * on a 3x screen adds 36 px per side, so a 100 × 40 px toggle answers touches in 172 × 112 px.
     */
    private fun applyTouchDelegate(textView: View, toggleView: View, token: Any, enabled: Boolean, expandDp: Int) {
        // Needs a View parent; otherwise nothing is done.
        val parentView = toggleView.parent as? View ?: return
        parentView.touchDelegate = null
        if (!enabled) return
        // 扩大展开按钮的点击区域
        parentView.doOnPreDraw {
            // Skipped if the view was rebound or the toggle is not visible by the time of the
            // draw.
            if (textView.tag !== token || toggleView.visibility != View.VISIBLE) return@doOnPreDraw
            val bounds = Rect()
            toggleView.getHitRect(bounds)
            val padding = DensityUtils.dp2pxInt(expandDp)
            bounds.inset(-padding, -padding)
            parentView.touchDelegate = TouchDelegate(bounds, toggleView)
        }
    }

    /**
     * Fills the nested question list. The adapter and layout manager are created once per
     * RecyclerView and reused on later binds, and the list is hidden when there are no questions.
     */
    fun bindRecommendedQuestions(holder: BaseViewHolder, item: ConsultPageItem) {
        val recyclerView = holder.getView<RecyclerView>(R.id.rc_question)
        var adapter = recyclerView.adapter as? TextAdapter
        if (adapter == null) {
            adapter = TextAdapter()
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            recyclerView.isNestedScrollingEnabled = false
        }
        val questionAdapter = adapter
        // Rebound on every call, so a click reports the tool of the item bound now rather than an
        // earlier one.
        adapter.setOnItemClickListener { _, _, position ->
            questionAdapter.data.getOrNull(position)?.let { questionSelectListener?.invoke(item.tool, it) }
        }
        // The guard stops a recycled RecyclerView from stacking a second transparent divider.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                DividerDecorationBuilder.ItemDecorationBuilderStep(context)
                    .color(ContextCompat.getColor(context, R.color.transparent))
                    .size(R.dimen.consult_question_divider_height)
                    .showLastDivider()
                    .build(),
            )
        }
        recyclerView.visibility = if (item.questions.isEmpty()) View.GONE else View.VISIBLE
        // setNewInstance receives a new mutable copy, not the item's questions list.
        adapter.setNewInstance(item.questions.toMutableList())
        // animateQuestions is cleared on the item itself, so the entry animation plays once per
        // updateToolQuestions call and not on later rebinds. Otherwise any pending layout
        // animation is removed.
        if (item.animateQuestions) {
            item.animateQuestions = false
            playLayoutAnimation(recyclerView)
        } else {
            recyclerView.clearAnimation()
            recyclerView.layoutAnimation = null
        }
    }

    /**
     * Without expand support, the toggle is gone and the text is held at one ellipsized line. When
     * expanded, the line limit and the ellipsis are both removed.
     */
    private fun applyTextState(item: ConsultPageItem, view: AppCompatTextView, toggle: AppCompatTextView, supportsExpand: Boolean) {
        val expanded = supportsExpand && item.isNormalizedSupplementaryExpanded
        toggle.visibility = if (!supportsExpand) View.GONE else View.VISIBLE
        toggle.setText(
            if (expanded) {
                R.string.analysis_prompt_collapse
            } else {
                R.string.analysis_prompt_expand
            },
        )
        view.maxLines = if (expanded) Int.MAX_VALUE else 1
        view.ellipsize = if (expanded) null else TextUtils.TruncateAt.END
    }

    /**
     * Puts the new questions on the first tool panel row for that tool, with animateQuestions set,
     * then sends the questions payload so only the list rebinds. Does nothing if no such row
     * exists.
     */
    fun updateToolQuestions(tool: ConsultTool, questions: List<String>) {
        val index = data.indexOfFirst { it.itemType == 0 && it.tool == tool }
        if (index < 0) return
        val item = data[index]
        data[index] = item.copy(questions = questions, animateQuestions = true)
        notifyItemChanged(index, PAYLOAD_RECOMMENDATION_QUESTIONS)
    }

    /**
     * Counterpart for type 5 prompts. Collapsed shows six lines without an ellipsis and shows the
     * spacer; expanded lifts the limit and hides the spacer. Without support, the toggle and
     * spacer are both gone.
     */
    private fun applyAnswerExpand(item: ConsultPageItem, view: AppCompatTextView, space: View, toggle: AppCompatTextView, supportsExpand: Boolean) {
        val expanded = supportsExpand && item.isUserQuestionExpanded
        toggle.visibility = if (supportsExpand) View.VISIBLE else View.GONE
        space.visibility = if (!supportsExpand || expanded) View.GONE else View.VISIBLE
        toggle.setText(
            if (expanded) {
                R.string.analysis_prompt_collapse
            } else {
                R.string.analysis_prompt_expand_full
            },
        )
        view.maxLines = if (expanded) Int.MAX_VALUE else 6
        view.ellipsize = null
    }

    /**
     * Binds one tab: selection state, click, indicator visibility, label text, style and
     * horizontal offset. The indicator and the label share the same translationX from
     * getToolScale.
     */
    private fun bindToolTabItem(holder: BaseViewHolder, tool: ConsultTool, selected: ConsultTool) {
        val rootId = getToolRootId(tool)
        val moduleId = getToolPanelId(tool)
        val textId = getToolTextId(tool)

        val root = holder.getView<View>(rootId)
        val module = holder.getView<AppCompatImageView>(moduleId)
        val text = holder.getView<AppCompatTextView>(textId)

        val isSelected = tool == selected
        root.isSelected = isSelected
        root.setOnClickListener { toolClickListener?.invoke(tool) }

        module.visibility = if (isSelected) View.VISIBLE else View.GONE
        text.text = ConsultationHelper.toolName(tool)
        applyToolTextStyle(text, tool, isSelected)

        val center = getToolScale(tool, isSelected)
        module.translationX = center
        text.translationX = center
    }

    /**
     * Hands diffHelper.runBatch the current base count, targetCount, a range callback and a block
     * that runs capture with typingSuppressed set, then returns its result. The callback reports
     * only the count change: from 10 rows to 7 it removes positions 7 to 9, and from 7 to 10 it
     * inserts 7 to 9.
     */
    fun runBatchUpdate(targetCount: Int, capture: () -> Any?): Any? {
        // Uses the base count, not the adjusted count from getItemCount.
        val oldCount = super.getItemCount()

        val result = diffHelper.runBatch(
            oldCount,
            targetCount,
            { old, new ->
                if (new < old) {
                    notifyItemRangeRemoved(new, old - new)
                } else if (new > old) {
                    notifyItemRangeInserted(old, new - old)
                }
            },
        ) {
            typingSuppressed = true
            // Reset in finally, so a capture that throws still leaves typing unsuppressed.
            try {
                capture()
            } finally {
                typingSuppressed = false
            }
        }

        // Positions are checked against data's current size, since the batch may have shrunk it.
        pendingInserts.forEach { pos ->
            if (pos >= 0 && pos < data.size) notifyItemChanged(pos)
        }
        pendingInserts.clear()

        return result
    }

    /**
     * Binds a type 5 user prompt at up to six lines. After pre-draw, it measures whether the full
     * text needs seven or more lines to decide whether a toggle is shown. It uses the same token
     * guard as bindQuestionRow.
     */
    fun bindPromptItem(holder: BaseViewHolder, item: ConsultPageItem) {
        updateTailVisibility(holder, item)
        val textView = holder.getView<AppCompatTextView>(R.id.tv_analysis_prompt)
        val space = holder.getView<View>(R.id.space)
        val moreView = holder.getView<AppCompatTextView>(R.id.tv_analysis_prompt_more)
        val text = item.text ?: ""
        val token = Any()
        textView.tag = token
        // Clears the old enlarged hit area and resets the toggle and spacer to gone before
        // measuring.
        applyTouchDelegate(textView, moreView, token, false, 12)
        moreView.setOnClickListener(null)
        space.visibility = View.GONE
        moreView.visibility = View.GONE
        textView.text = text
        textView.maxLines = 6
        textView.ellipsize = null
        // Quits if the view was rebound or still has no width. Seven lines is the first count that
        // the six-line limit cuts off; shorter text resets the expanded flag and gets no toggle.
        textView.doOnPreDraw {
            if (textView.tag !== token) return@doOnPreDraw
            val needsToggle = exceedsSevenLines(textView, text) ?: return@doOnPreDraw
            if (!needsToggle) {
                item.isUserQuestionExpanded = false
            }
            applyAnswerExpand(item, textView, space, moreView, needsToggle)
            applyTouchDelegate(textView, moreView, token, needsToggle, 12)
        }
        textView.requestLayout()
        // A click flips the item's flag and applies it directly, without measuring again.
        moreView.setOnClickListener {
            if (moreView.visibility != View.VISIBLE) return@setOnClickListener
            item.isUserQuestionExpanded = !item.isUserQuestionExpanded
            applyAnswerExpand(item, textView, space, moreView, true)
            applyTouchDelegate(textView, moreView, token, true, 12)
        }
    }

    /**
     * Builds an optional icon, a label and the content. The icon is a 14 dp drawable attached
     * through IconSpan to an object replacement character. If the drawable cannot be loaded, the
     * text starts at the label; the label and content each get their own colour span.
     */
    fun buildStyledPromptText(text: String): CharSequence {
        val builder = SpannableStringBuilder()
        AppCompatResources.getDrawable(context, R.drawable.ic_start)?.let { icon ->
            val iconSize = DensityUtils.dp2px(14f)
            icon.setBounds(0, 0, iconSize, iconSize)
            val iconStart = builder.length
            builder.append("\uFFFC")
            builder.setSpan(IconSpan(icon), iconStart, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(" ")
        }
        val labelStart = builder.length
        builder.append(context.getString(R.string.analysis_prompt_label))
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.consult_text_normal)), labelStart, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(" ")
        val contentStart = builder.length
        builder.append(text)
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.consult_text_normal)), contentStart, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * Shows the sticker resolved from item.text, leaving the image empty for unknown keys. A
     * typing sticker is not typed out: a posted step marks it finished, provided the view still
     * shows this message and the row is still typing.
     */
    fun bindImageSticker(holder: BaseViewHolder, item: ConsultPageItem) {
        val imageView = holder.getView<AppCompatImageView>(R.id.iv_sticker)
        // Cleared first, so a recycled view never shows the previous sticker.
        imageView.setImageDrawable(null)
        imageView.tag = item.messageId
        StickerKeyResolver.stickerResOf(item.text)?.let(imageView::setImageResource)
        if (!item.isTyping) return
        imageView.post {
            if (imageView.tag != item.messageId) return@post
            if (data.firstOrNull { it.messageId == item.messageId }?.isTyping != true) return@post
            finishTyping(item.messageId)?.let { finishedItem ->
                typingCompleteListener?.invoke(finishedItem)
            }
        }
    }

    /**
     * Binds a chart result row at a fixed 72 dp height. Clicks and the content block start
     * disabled; chartImage.bind receives updateClick as its callback and can turn them on.
     */
    fun bindCaldelioResult(holder: BaseViewHolder, item: ConsultPageItem) {
        val container = holder.itemView
        val lp = container.layoutParams
        lp.height = DensityUtils.dp2px(72f)
        container.layoutParams = lp
        holder.setText(R.id.tv_result_title, item.toolResultTitle ?: "")
        val chartImage = holder.getView<ConsultChartThumbnail>(R.id.chart_thumbnail)
        val cardContent = holder.getView<View>(R.id.cl_result_content)

        // Turns the row and content clicks on or off together, and shows the content only when
        // clickable. Both click targets call avatarClickListener.
        fun updateClick(shouldHandleClick: Boolean) {
            val onClick = if (shouldHandleClick) {
                View.OnClickListener { avatarClickListener?.invoke(item) }
            } else {
                null
            }
            holder.itemView.setOnClickListener(onClick)
            holder.itemView.isClickable = shouldHandleClick
            cardContent.setOnClickListener(onClick)
            cardContent.isClickable = shouldHandleClick
            cardContent.visibility = if (shouldHandleClick) View.VISIBLE else View.GONE
        }

        // Reset on every bind, so a recycled row does not keep the previous item's click.
        updateClick(false)

        // 批量更新期间缓存位置到 pendingInserts，由 runBatchUpdate 末尾统一 notifyItemChanged 刷新
        if (typingSuppressed && holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            pendingInserts.add(holder.bindingAdapterPosition)
        }

        // The suppression flag is also passed to the thumbnail.
        chartImage.bind(item.chartSource, item.caldelioSvg, typingSuppressed, ::updateClick)
    }

    /**
     * Clears printer state left by a previous bind: stops printing, drops listeners and the tag,
     * and hides the loading view.
     */
    private fun resetPrinterView(printerTextView: PrinterTextView, loadingView: View) {
        printerTextView.stopPrinting()
        printerTextView.setOnPrinterProgressListener(null)
        printerTextView.setOnPrinterCompleteListener(null)
        printerTextView.setOnLongClickListener(null)
        printerTextView.tag = null
        loadingView.visibility = View.GONE
    }

    /**
     * Type 0 panel: binds all four tabs with item.tool as the selected one, plus the avatar icon,
     * the title and a guide label built from the tool title and a fixed suffix. It also fills the
     * recommended question list.
     */
    fun bindToolTabs(holder: BaseViewHolder, item: ConsultPageItem) {
        val tabBackgroundView = holder.getView<ConsultToolTabBackgroundView>(R.id.ivToolTabBackground)
        tabBackgroundView.selectTool(item.tool, false)
        tabBackgroundView.setInteractionEnabled(true)

        bindToolTabItem(holder, ConsultTool.TAROT, item.tool)
        bindToolTabItem(holder, ConsultTool.ZALTATEC, item.tool)
        bindToolTabItem(holder, ConsultTool.ASTROLOGY, item.tool)
        bindToolTabItem(holder, ConsultTool.ALLERIA, item.tool)

        holder.setImageResource(R.id.assistantAvatar, getToolIconRes(item.tool))
        holder.setText(R.id.toolRecommendedTitle, item.text ?: "")
            .setText(
                R.id.toolGuideAction,
                ConsultationHelper.toolTitle(item.tool) + "小知识",
            )
        holder.getView<View>(R.id.toolGuideAction).setOnClickListener { toolInfoListener?.invoke(item.tool) }
        bindRecommendedQuestions(holder, item)
        holder.getView<View>(R.id.reportLayout).setOnClickListener { caldelioClickListener?.invoke(item.tool) }
    }

    /**
     * SpreadCatalog finds the row and builds its updated item. Returns false without change when
     * nothing is found; otherwise replaces that row and returns true.
     */
    fun selectItemByCode(selectedCode: String, targetName: String): Boolean {
        val (index, item) = SpreadCatalog.buildSelectedItem(data, selectedCode, targetName) ?: return false
        setData(index, item)
        return true
    }

    /**
     * Sets the analysis avatar's background and label to their success or pending form.
     */
    fun setAvatarState(holder: BaseViewHolder, isSuccess: Boolean) {
        val backgroundRes = if (isSuccess) R.drawable.shape_consult_avatar_active else R.drawable.shape_consult_avatar_pending
        val labelRes = if (isSuccess) R.string.analysis_avatar_star else R.string.consult_analysis_writing
        holder.getView<AppCompatImageView>(R.id.analysisAvatar).setBackgroundResource(backgroundRes)
        holder.setText(R.id.assistantLabel, labelRes)
    }

    /**
     * The tag layout shows only for the latest analysis, as judged by AnalysisMatcher. The angle
     * toggle is clickable, and its arrow shown, only when that row is also a tarot analysis. The
     * status view follows SpreadCatalog.isNamedTarot.
     */
    fun bindTarotItem(holder: BaseViewHolder, item: ConsultPageItem) {
        setAvatarState(holder, item.isAnalysisSuccess)
        val isCompanion = AnalysisMatcher.isLatestAnalysis(data, item)
        val isBackstage = isCompanion && item.tool == ConsultTool.TAROT
        val displayState = SpreadCatalog.isNamedTarot(item)
        holder.setText(R.id.analysisScopeText, item.analysisScope ?: "")
        holder.setText(R.id.analysisAngleText, item.analysisText ?: "")
        holder.setText(
            R.id.analysisTargetText,
            item.analysisTarget.orEmpty().ifBlank { ConsultationHelper.toolTitle(item.tool) },
        )
        val toggleView = holder.getView<View>(R.id.analysisAngleToggle)
        toggleView.isClickable = isBackstage
        toggleView.isEnabled = isBackstage
        // The handler is cleared before being set conditionally, so a recycled row loses the
        // previous handler.
        toggleView.setOnClickListener(null)
        if (isBackstage) toggleView.setOnClickListener { itemClickListener?.invoke(item) }
        holder.setGone(R.id.ivAnalysisAngleArrow, !isBackstage)
        holder.setGone(R.id.tvAnalysisStatus, !displayState)
        holder.setGone(R.id.analysisTagsLayout, !isCompanion)
    }

    /**
     * Type 16 row: a title with the card count and a horizontal list of ZaltatecItem cards. The
     * chart, the retake button and the content block are hidden, and the row itself is not
     * clickable.
     */
    fun bindToolCards(holder: BaseViewHolder, item: ConsultPageItem) {
        holder.setText(R.id.tv_result_title, context.getString(R.string.ai_task_cards_title, item.zaltatecCardCodes.size))
        holder.setImageResource(R.id.iv_result_icon, R.drawable.ic_ai_task_cards)
        holder.getView<View>(R.id.iv_chart).visibility = View.GONE
        holder.getView<View>(R.id.btn_retake).visibility = View.GONE
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_tarot)
        recyclerView.visibility = View.VISIBLE
        recyclerView.isNestedScrollingEnabled = false
        var cardAdapter = recyclerView.adapter as? TarotCardAdapter
        if (cardAdapter == null) {
            cardAdapter = TarotCardAdapter()
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = cardAdapter
        }
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                DividerDecorationBuilder.ItemDecorationBuilderStep(context)
                    .color(ContextCompat.getColor(context, R.color.transparent))
                    .sizeProvider { _, _ -> DensityUtils.dp2px(16f) }
                    .build(),
            )
        }
        cardAdapter.setNewInstance(item.zaltatecCardCodes.map { TarotCardItems.ZaltatecItem(it) }.toMutableList())
        // The position is checked against the item's codes, so an out-of-range click reports
        // nothing.
        cardAdapter.setOnItemClickListener { _, _, position ->
            if (position >= 0 && position < item.zaltatecCardCodes.size) {
                toolCardSelectListener?.invoke(item, position)
            }
        }
        val contentView = holder.getView<View>(R.id.cl_result_content)
        contentView.visibility = View.GONE
        contentView.setOnClickListener(null)
        contentView.isEnabled = false
        contentView.isClickable = false
        holder.itemView.setOnClickListener(null)
        holder.itemView.isClickable = false
    }

    /**
     * Type 10 row with two modes. With a picture, it shows a pending title and icon, hides the
     * cards and shows the image. Without one, it shows the result title and the card list.
     */
    fun bindFortuneResult(holder: BaseViewHolder, item: ConsultPageItem) {
        val hasPicture = !item.picture.isNullOrBlank()
        val layoutParams = holder.itemView.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        holder.itemView.layoutParams = layoutParams
        holder.setText(
            R.id.tv_result_title,
            if (hasPicture) {
                // A blank title falls back to a default string before formatting.
                val title = item.toolResultTitle.orEmpty().ifBlank { context.getString(R.string.consult_ai_task_title_default) }
                context.getString(R.string.consult_ai_task_title_result_pending, title)
            } else {
                context.getString(R.string.consult_ai_task_title_result, item.toolResultTitle.orEmpty())
            },
        )
        holder.setImageResource(
            R.id.iv_result_icon,
            if (hasPicture) R.drawable.ic_ai_task_tarot_pending else R.drawable.icon_tarot_triple_star,
        )
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_tarot)
        var tarotAdapter = recyclerView.adapter as? TarotCardAdapter
        if (tarotAdapter == null) {
            tarotAdapter = TarotCardAdapter()
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = tarotAdapter
            recyclerView.isNestedScrollingEnabled = false
            // The decoration is added only when the adapter is first created here, whereas
            // bindToolCards checks the decoration count instead.
            recyclerView.addItemDecoration(
                DividerDecorationBuilder.ItemDecorationBuilderStep(context)
                    .color(ContextCompat.getColor(context, R.color.transparent))
                    .sizeProvider { _, _ -> DensityUtils.dp2px(16f) }
                    .build(),
            )
        }
        recyclerView.visibility = if (hasPicture) View.GONE else View.VISIBLE
        tarotAdapter.setNewInstance(
            if (hasPicture) {
                ArrayList<TarotCardItems>()
            } else {
                item.tarotCards.map { TarotCardItems.TarotItem(it as ItemTarotCard) }.toMutableList()
            },
        )
        tarotAdapter.setOnItemClickListener { _, _, position ->
            if (position >= 0 && position < item.tarotCards.size) {
                cardSelectListener?.invoke(item, position)
            }
        }
        val chartImage = holder.getView<RoundedImageView>(R.id.iv_chart)
        // Cancels any pending Glide load on this view and clears the drawable. The tag records
        // which picture this bind expects.
        Glide.with(chartImage).clear(chartImage)
        chartImage.setImageDrawable(null)
        chartImage.tag = item.picture
        chartImage.visibility = if (hasPicture) View.VISIBLE else View.GONE
        chartImage.scaleType = ImageView.ScaleType.FIT_CENTER
        chartImage.setCornerRadius(DensityUtils.dp2px(12f).toFloat())
        // Placeholder size of 196 × 110 dp until the bitmap arrives. Then fitSize picks a size
        // from the bitmap's dimensions and the scale type switches to FIT_END.
        applyImageSize(chartImage, ResultImageHelper.ImageSize(196, 110))
        if (hasPicture) {
            chartImage.setNetImage(item.picture) { bitmap, _ ->
                if (chartImage.tag != item.picture || bitmap == null) return@setNetImage
                chartImage.scaleType = ImageView.ScaleType.FIT_END
                chartImage.setCornerRadius(DensityUtils.dp2px(12f).toFloat())
                applyImageSize(chartImage, ResultImageHelper.fitSize(bitmap.width, bitmap.height))
                chartImage.setImageBitmap(bitmap)
            }
        }
        val retakeButton = holder.getView<View>(R.id.btn_retake)
        // Retake shows only when it is enabled on the item and ResultImageHelper matches the
        // picture to the conversation.
        val canShowRetake = item.isPhotoRetakeEnabled && ResultImageHelper.matchesConversation(item.picture, item.conversationId)
        retakeButton.visibility = if (canShowRetake) View.VISIBLE else View.GONE
        retakeButton.isEnabled = canShowRetake
        retakeButton.isClickable = canShowRetake
        retakeButton.setOnClickListener(null)
        if (canShowRetake) {
            retakeButton.setOnClickListener { promptClickListener?.invoke(item) }
        }
        val contentView = holder.getView<View>(R.id.cl_result_content)
        holder.itemView.setOnClickListener(null)
        contentView.setOnClickListener(null)
        // The content is clickable when there is a picture or at least one card.
        contentView.isEnabled = hasPicture || item.tarotCards.isNotEmpty()
        contentView.isClickable = contentView.isEnabled
        if (contentView.isEnabled) {
            contentView.setOnClickListener { resultClickListener?.invoke(item) }
        }
    }

    /**
     * Writes conversationId onto the last type 10 row that has a picture. Does nothing for a null
     * or blank id, or when no such row exists.
     */
    fun updateRecommendedTitle(conversationId: String?) {
        if (conversationId.isNullOrBlank()) return
        val index = data.indexOfLast {
            it.itemType == 10 &&
                !it.picture.isNullOrBlank()
        }
        if (index < 0) return
        setData(index, data[index].copy(conversationId = conversationId))
    }

    /**
     * Sets isPhotoRetakeEnabled on that same last type 10 row with a picture. setData runs only
     * when the value changes, so an unchanged value causes no rebind.
     */
    fun setLastPromptExpanded(expanded: Boolean) {
        val index = data.indexOfLast {
            it.itemType == 10 &&
                !it.picture.isNullOrBlank()
        }
        if (index >= 0) {
            val item = data[index]
            if (item.isPhotoRetakeEnabled != expanded) {
                setData(index, item.copy(isPhotoRetakeEnabled = expanded))
            }
        }
    }

    /**
     * Type 12 row: sets the tail, resets the printer, tags the view with the messageId and binds
     * the long click. It then shows the current text and starts typing, which does nothing if the
     * row is not typing or is already running.
     */
    private fun bindPrinterMessage(holder: BaseViewHolder, item: ConsultPageItem) {
        updateTailVisibility(holder, item)
        val printerTextView = holder.getView<PrinterTextView>(R.id.tv_content)
        val loadingView = holder.getView<View>(R.id.tv_printing_loading)
        resetPrinterView(printerTextView, loadingView)
        printerTextView.tag = item.messageId
        printerTextView.setOnLongClickListener {
            longClickListener?.invoke(item)
            true
        }
        updateTypingText(holder, item)
        startTypingAnimation(item)
    }

    /**
     * End colour of the selected tab's gradient for each tool.
     */
    private fun getToolTextColorRes(tool: ConsultTool): Int = when (tool) {
        ConsultTool.TAROT -> R.color.consult_text_tab_blue
        ConsultTool.ZALTATEC -> R.color.consult_text_tab_green
        ConsultTool.ASTROLOGY -> R.color.consult_text_tab_purple
        ConsultTool.ALLERIA -> R.color.consult_text_tab_pink
    }

    /**
     * Pixel offsets for the selected tab: tarot -5dp, alleria +4dp, others 0. On a 3x screen
     * tarot moves -15px.
     */
    private fun getToolScale(tool: ConsultTool, isSelected: Boolean): Float {
        // Unselected tabs are never shifted.
        if (!isSelected) return 0f
        return when (tool) {
            ConsultTool.TAROT -> -DensityUtils.dp2px(5f).toFloat()
            ConsultTool.ALLERIA -> DensityUtils.dp2px(4f).toFloat()
            ConsultTool.ZALTATEC, ConsultTool.ASTROLOGY -> 0f
        }
    }

    /**
     * Type 15 row. The label set by setAvatarState is replaced with the empty-assistant label.
     * ZALTATEC always shows its title string; other tools show item.text, or that same string when
     * the text is blank.
     */
    fun bindEmptyState(holder: BaseViewHolder, item: ConsultPageItem) {
        setAvatarState(holder, isSuccess = false)
        holder.setText(R.id.assistantLabel, R.string.consult_empty_assistant)
        val text = when {
            item.tool == ConsultTool.ZALTATEC -> context.getString(R.string.consult_zaltatec_title)
            item.text.isNullOrBlank() -> context.getString(R.string.consult_zaltatec_title)
            else -> item.text.orEmpty()
        }
        holder.setText(R.id.tv_analysis_content, text)
        holder.itemView.setOnClickListener(null)
        holder.itemView.isClickable = false
    }
}
