/*
 * Shows a chat list of user, assistant, healing-reply, loading and retry rows, and reveals typing
 * AI messages one character at a time. setItems reconciles the list by its common id prefix, then
 * cancels or starts per-message typing tasks. Each task ticks on the main-looper handler and
 * requests a PAYLOAD_TYPING partial rebind. On the last character the stored message becomes a
 * copy with isTyping false. Typing state is keyed by message id rather than by view, so it
 * survives recycling.
 */
package app.healing

import android.os.Handler
import android.os.Looper
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnozo.yuejian.R
import com.evnozo.yuejian.utils.PrinterTextView

class ChatAdapter : BaseMultiItemQuickAdapter<HealingMessage, BaseViewHolder>() {

    private var onTypingProgress: ((HealingMessage) -> Unit)? = null
    private var onTypingComplete: ((HealingMessage) -> Unit)? = null
    private var onRetryClick: (() -> Unit)? = null
    private var onLongClick: (() -> Unit)? = null
    /**
     * Characters already revealed per message id. A missing entry counts as zero, and entries are
     * removed on completion or cancellation.
     */
    private val typingProgress = mutableMapOf<String, Int>()
    /**
     * The running tick task for each message id. Its presence is what stops startTyping from
     * launching a second task for the same message.
     */
    private val pendingTypers = mutableMapOf<String, Runnable>()
    private val handler = Handler(Looper.getMainLooper())

    init {
        setHasStableIds(true)
        addItemType(MessageType.USER.ordinal, R.layout.healing_item_user)
        addItemType(MessageType.ASSISTANT.ordinal, R.layout.healing_item_ai)
        addItemType(MessageType.HEALING_REPLY.ordinal, R.layout.healing_item_reply)
        addItemType(MessageType.LOADING.ordinal, R.layout.healing_item_loading)
        addItemType(MessageType.RETRY.ordinal, R.layout.healing_item_retry)
    }

    /**
     * 按相同前缀增量更新列表，并同步各消息的打字任务。
     *
     * @param items 新的消息列表。
     */

    fun setItems(items: List<HealingMessage>) {
        // Items are kept while ids match position by position, and only those that differ are
        // replaced; then the old tail is dropped and the new one appended. Example: old [a, b, c]
        // and new [a, b2, d], where b2 has b's id. Here b is replaced at 1, c is removed at 2, and
        // d is inserted at 2.
        val sameCountSize = minOf(data.size, items.size)
        var prefix = 0
        while (prefix < sameCountSize && data[prefix].id == items[prefix].id) {
            if (data[prefix] != items[prefix]) {
                data[prefix] = items[prefix]
                notifyItemChanged(prefix)
            }
            prefix += 1
        }
        if (prefix < data.size) {
            val removeCount = data.size - prefix
            repeat(removeCount) {
                data.removeAt(data.lastIndex)
            }
            notifyItemRangeRemoved(prefix, removeCount)
        }
        if (prefix < items.size) {
            val appended = items.subList(prefix, items.size)
            data.addAll(appended)
            notifyItemRangeInserted(prefix, appended.size)
        }
        // Tasks for messages that left the list or stopped typing are cancelled. startTyping skips
        // messages that are already pending, so running tasks keep their progress.
        val typingIds = items.filter { it.isTyping && isAiRole(it.type) }.map { it.id }.toSet()
        pendingTypers.keys
            .filterNot { it in typingIds }
            .forEach { cancelTyping(it) }
        items.filter { it.id in typingIds }.forEach { item ->
            startTyping(item)
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A detached holder reports NO_POSITION, which yields null here.
        val item = data.getOrNull(holder.bindingAdapterPosition) ?: return
        if (!item.isTyping || !isAiRole(item.type)) {
            return
        }
        // Redraws the saved progress and starts a task if none is pending, for example after
        // clearTyping.
        bindText(holder, item)
        startTyping(item)
    }

    /**
     * Only view-side work stops here; the message's typing task keeps running.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        val lottieView = holder.itemView.findViewById<LottieAnimationView>(R.id.loadingLottie)
        lottieView?.cancelAnimation()
        val textView = holder.itemView.findViewById<PrinterTextView>(R.id.tvAiContent)
        textView?.stopPrinting()
        textView?.setOnLongClickListener(null)
        super.onViewRecycled(holder)
    }

    override fun getItemId(position: Int): Long {
        // Two message ids with the same string hash get the same item id.
        return data.getOrNull(position)?.id?.hashCode()?.toLong() ?: RecyclerView.NO_ID
    }

    override fun convert(holder: BaseViewHolder, item: HealingMessage) {
        bindItem(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: HealingMessage, payloads: List<Any>) {
        // The payload path refreshes only text and cards, skipping the stopPrinting and listener
        // setup done by a full bind.
        if (payloads.contains(PAYLOAD_TYPING) && isAiRole(item.type)) {
            bindText(holder, item)
        } else {
            bindItem(holder, item)
        }
    }

    /**
     * 按消息类型绑定对应的条目视图。
     *
     * @param holder 用于复用或承载数据的对象。
     * @param item 待绑定的消息。
     */

    private fun bindItem(holder: BaseViewHolder, item: HealingMessage) {
        when (item.type) {
            MessageType.USER -> {
                holder.setText(R.id.tvUserContent, item.content)
            }
            // Both layouts need tvAiContent, healingCards and healingCardDivider, because bindText
            // looks up all three for either type.
            MessageType.ASSISTANT, MessageType.HEALING_REPLY -> bindTypingItem(holder, item)
            MessageType.LOADING -> bindLoading(holder)
            MessageType.RETRY -> bindRetry(holder, item)
            else -> Unit
        }
    }

    /**
     * 将内容按顺序绘制到可见区域。
     *
     * @param holder 用于复用或承载数据的对象。
     * @param item 待绑定的消息。
     */

    private fun bindTypingItem(holder: BaseViewHolder, item: HealingMessage) {
        val tvDynamic = holder.getView<PrinterTextView>(R.id.tvAiContent)
        // Stops any printing left on a recycled view before the text is set directly.
        tvDynamic.stopPrinting()
        tvDynamic.setOnLongClickListener {
            onLongClick?.invoke()
            true
        }
        bindText(holder, item)
        startTyping(item)
    }

    /**
     * 按当前打字进度显示消息内容，打字中时附带闪烁光标。
     *
     * @param holder 用于复用或承载数据的对象。
     * @param item 待绑定的消息。
     */

    private fun bindText(holder: BaseViewHolder, item: HealingMessage) {
        val tv = holder.getView<PrinterTextView>(R.id.tvAiContent)
        val cards = holder.getView<android.view.View>(R.id.healingCards)
        val divider = holder.getView<android.view.View>(R.id.healingCardDivider)
        // Example: content "hello" with progress 3 shows "hel|", and progress 4 shows "hell". The
        // cursor appears on odd counts, so it blinks as ticks advance.
        val progress = typingProgress[item.id]?.coerceIn(0, item.content.length) ?: 0
        // The card container follows the content, but its rows stay hidden while typing because
        // bindCards then receives false.
        cards.isVisible = item.content.isNotBlank()
        // A typing message with empty content takes the else branch, with its divider hidden.
        if (item.isTyping && item.content.isNotEmpty()) {
            val visible = item.content.substring(0, progress)
            val cursor = if ((progress and 1) == 1) "|" else ""
            tv.text = "$visible$cursor"
            divider.isVisible = false
        } else {
            tv.text = item.content
            divider.isVisible = item.content.isNotBlank()
        }
        if (item.type == MessageType.HEALING_REPLY) {
            bindCards(holder, item, !item.isTyping)
        }
    }

    /**
     * 在逐字生成完成后展示疗愈洞察与行动片段卡片。
     *
     * @param holder 用于复用或承载数据的对象。
     * @param item 待绑定的消息。
     * @param visible 控制值是否可见的标志。
     */

    private fun bindCards(holder: BaseViewHolder, item: HealingMessage, visible: Boolean) {
        bindRow(holder, R.id.tvRise, R.id.tvRiseContent, item.rise, visible)
        bindRow(holder, R.id.tvAngel, R.id.tvAngelContent, item.angelBless, visible)
        bindRow(holder, R.id.tvPosit, R.id.tvPositContent, item.posit, visible)
    }

    /**
     * 设置一行卡片的文本，并在文本为空或不可见时隐藏标题与内容。
     *
     * @param holder 用于复用或承载数据的对象。
     * @param labelId 用于定位对应视图的标识符。
     * @param contentId 用于定位对应视图的标识符。
     * @param text 待输入或展示的文本。
     * @param visible 控制值是否可见的标志。
     */

    private fun bindRow(
        holder: BaseViewHolder,
        labelId: Int,
        contentId: Int,
        text: String?,
        visible: Boolean,
    ) {
        // The text is set even when the row is hidden, so a recycled row cannot keep an earlier
        // message's text.
        val show = visible && !text.isNullOrBlank()
        holder.getView<android.view.View>(labelId).isVisible = show
        holder.getView<android.view.View>(contentId).isVisible = show
        holder.setText(contentId, text.orEmpty())
    }

    /**
     * 展示 AI 生成过程中的加载状态。
     *
     * @param holder 用于复用或承载数据的对象。
     */

    private fun bindLoading(holder: BaseViewHolder) {
        holder.setText(
            R.id.tvTyping,
            context.getString(R.string.healing_chat_typing)
        )
        holder.getView<LottieAnimationView>(R.id.loadingLottie).playAnimation()
    }

    /**
     * 展示失败消息和用户触发的重试操作。
     *
     * @param holder 用于复用或承载数据的对象。
     * @param item 待绑定的消息。
     */

    private fun bindRetry(holder: BaseViewHolder, item: HealingMessage) {
        // A null or blank retryText falls back to the string resource.
        val retryText = item.retryText.orEmpty().ifBlank {
            context.getString(R.string.healing_chat_retry)
        }
        holder.setText(R.id.tvRetryText, retryText)
        holder.getView<android.view.View>(R.id.tvRetryAction).setOnClickListener {
            // The listener is read at click time, so one set after binding still applies.
            onRetryClick?.invoke()
        }
    }

    /**
     * 使用确定性的逐字动画推进当前消息的显示进度。
     *
     * @param item 待绑定的消息。
     */

    private fun startTyping(item: HealingMessage) {
        // A typing message with empty content gets no task, so nothing here marks it complete.
        if (!item.isTyping || item.content.isEmpty() || pendingTypers.containsKey(item.id)) {
            return
        }
        val runnable = object : Runnable {
            /**
             * 推进一个字符；未完成时延迟后再次执行。
             */

            override fun run() {
                // The message is looked up by id on every tick because setItems can shift
                // positions. The task ends if the message is gone, is no longer typing or is no
                // longer an AI type.
                val index = data.indexOfFirst { it.id == item.id }
                val current = data.getOrNull(index)
                if (current == null || !current.isTyping || isAiRole(current.type).not()) {
                    cancelTyping(item.id)
                    return
                }
                // One character is added per tick, so content of length 3 completes on the third
                // tick, about 210 ms after the first post.
                val next = (typingProgress[item.id] ?: 0).inc().coerceAtMost(current.content.length)
                typingProgress[item.id] = next
                notifyItemChanged(index, PAYLOAD_TYPING)
                onTypingProgress?.invoke(current)
                if (next >= current.content.length) {
                    // If setItems later receives this message still flagged as typing, it differs
                    // from the stored copy, is replaced, and types again from zero.
                    pendingTypers.remove(item.id)
                    typingProgress.remove(item.id)
                    val completed = current.copy(isTyping = false)
                    data[index] = completed
                    notifyItemChanged(index, PAYLOAD_TYPING)
                    onTypingComplete?.invoke(completed)
                    return
                }
                // The same instance stays in pendingTypers, so cancelTyping can remove the
                // reposted callback.
                handler.postDelayed(this, TYPING_DELAY)
            }
        }
        pendingTypers[item.id] = runnable
        handler.postDelayed(runnable, TYPING_DELAY)
    }

    /**
     * 取消指定消息的打字任务并清除其进度。
     *
     * @param id 目标记录的唯一标识。
     */

    private fun cancelTyping(id: String) {
        pendingTypers.remove(id)?.let { handler.removeCallbacks(it) }
        typingProgress.remove(id)
    }

    private fun isAiRole(type: MessageType): Boolean =
        type == MessageType.ASSISTANT || type == MessageType.HEALING_REPLY

    /**
     * 取消所有打字任务并清空进度。
     */

    fun clearTyping() {
        // The list itself is not changed. Messages still flagged as typing start again from zero
        // on their next bind, attach or setItems.
        pendingTypers.values.forEach { handler.removeCallbacks(it) }
        pendingTypers.clear()
        typingProgress.clear()
    }

    /**
     * 设置重试按钮的点击回调。
     *
     * @param action 点击时执行的操作。
     */

    fun setOnRetryClick(action: () -> Unit) {
        onRetryClick = action
    }

    /**
     * 设置 AI 消息的长按回调。
     *
     * @param action 长按时执行的操作。
     */

    fun setOnLongClick(action: () -> Unit) {
        onLongClick = action
    }

    /**
     * 设置每推进一个字符时的回调。
     *
     * @param listener 用于转发操作的回调。
     */

    fun setOnTypingProgress(listener: (HealingMessage) -> Unit) {
        onTypingProgress = listener
    }

    /**
     * 设置消息打字完成时的回调。
     *
     * @param listener 用于转发操作的回调。
     */

    fun setOnTypingComplete(listener: (HealingMessage) -> Unit) {
        onTypingComplete = listener
    }

    companion object {
        /**
         * A marker payload that makes convert redraw only the text of an AI row.
         */
        private const val PAYLOAD_TYPING = "healing_typing"
        private const val TYPING_DELAY = 70L
    }
}
