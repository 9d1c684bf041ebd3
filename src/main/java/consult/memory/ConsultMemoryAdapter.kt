/*
 * Builds and animates a memory page list of either an intro block or a typewriter content block,
 * followed by a rules entry. Two runnables on one main-thread Handler drive the content block: one
 * reveals characters every 40 ms, the other toggles the cursor every 400 ms. Both notify only the
 * content item with a string payload, so the payload overload of convert rebinds just the TextView
 * text, while other binds go through bindItem. The host writes minHeight through updateMinHeight,
 * and every full bind of the content block applies it. The host must call release when its view
 * goes away so no posted runnable keeps firing.
 */
package consult.memory

import com.evnozo.yuejian.R
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.applyLinearGradient
import kotlin.random.Random

/**
 * 咨询记忆页 RecyclerView adapter。
 *
 * ### 职责
 * 1. 渲染“介绍 / 记忆正文 / 规则入口”三种 item。
 * 2. 维护正文打字机动画的文本进度与光标闪烁状态。
 * 3. 缓存外层测量得到的正文块最小高度。
 */
class ConsultMemoryAdapter : BaseMultiItemQuickAdapter<ConsultMemoryListItem, BaseViewHolder>() {

    /**
     * These itemType values are the contract shared with ConsultMemoryItemFactory and with the
     * fragment's indexOfFirst lookups, so changing one means changing every comparison against it.
     */
    companion object {
        /** 记忆关闭且尚未生成时的介绍块，带开启按钮。 */
        const val TYPE_HEADER_DISABLED_EMPTY = 2

        /** 正文打字机内容块。 */
        const val TYPE_MEMORY_CONTENT = 3

        /** 底部规则入口块。 */
        const val TYPE_RULES_ENTRY = 4

        /** 正文块局部刷新打字文本时使用的 payload。 */
        private const val MEMORY_TYPING_PAYLOAD = "memory_typing"

        /** 正文块图标样式。 */
        private val iconResIds = intArrayOf(
            R.drawable.icon_ai_talk2,
            R.drawable.icon_ai_talk3,
            R.drawable.icon_ai_talk4,
            R.drawable.icon_ai_talk5,
            R.drawable.icon_ai_talk6
        )
    }

    /**
     * 介绍块按钮点击回调。
     */
    var onRetryClick: (() -> Unit)? = null

    /**
     * 规则卡点击回调。
     */
    var onRulesClick: (() -> Unit)? = null

    /**
     * 打字机每次推进正文后的补充回调。
     */
    var onTypingUpdate: (() -> Unit)? = null

    /**
     * 正文块图标在 adapter 创建时随机选定一次。
     */
    private val typingIconRes = iconResIds.random()

    /**
     * 正文块打字机状态与最小高度缓存。
     */
    private val typingProgress = TypewriterState()
    /**
     * A value of 0 means no minimum; resetMinHeight and a non-positive updateMinHeight both return
     * it to 0.
     */
    private var minHeight = 0

    /**
     * Both timers share this handler, so a removeCallbacks on it cancels whichever of them is
     * pending, and their view updates run on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 每 40ms 露出 1~5 个字符。
     */
    private val typingRunnable: Runnable = object : Runnable {
        override fun run() {
            // nextInt(1, 6) excludes 6, so each tick reveals 1 to 5 characters. When revealChars
            // returns false the method returns without reposting, which ends the reveal chain.
            if (!typingProgress.revealChars(Random.nextInt(1, 6))) {
                return
            }
            // The payload notify comes before onTypingUpdate, so the fragment's scheduled layout
            // pass is queued after the text change has been requested.
            notifyTypingItemChanged()
            onTypingUpdate?.invoke()
            if (!typingProgress.isFinished) {
                // 继续按固定间隔推进正文输出，直到全部露出。
                mainHandler.postDelayed(this, 40)
            } else {
                // 正文补满后同时停止光标闪烁任务。
                mainHandler.removeCallbacks(layoutRunnable)
            }
        }
    }

    /**
     * 光标闪烁只切换光标状态，不推进正文文本。
     */
    private val layoutRunnable: Runnable = object : Runnable {
        override fun run() {
            // The blink chain ends when toggleCursor returns false, or when typingRunnable removes
            // it once the text has finished.
            if (!typingProgress.toggleCursor()) {
                return
            }
            notifyTypingItemChanged()
            mainHandler.postDelayed(this, 400)
        }
    }

    /**
     * BaseMultiItemQuickAdapter picks one of these layouts from each ConsultMemoryListItem's
     * itemType; an item of any other type has no registered layout.
     */
    init {
        addItemType(TYPE_HEADER_DISABLED_EMPTY, R.layout.item_consult_memory_header)
        addItemType(TYPE_MEMORY_CONTENT, R.layout.item_consult_memory_typing)
        addItemType(TYPE_RULES_ENTRY, R.layout.item_consult_memory_rules)
    }

    /**
     * 页面销毁时停止定时器并清除打字机回调。
     */
    fun release() {
        // The timers are stopped before the callback is cleared, so no pending tick can reach the
        // fragment after release.
        stopTypingTimers()
        onTypingUpdate = null
    }

    /**
     * 重新加载或切换页面模式时，最小高度缓存必须重置。
     */
    fun resetMinHeight() {
        minHeight = 0
    }

    /**
     * 启动打字机与光标闪烁定时器。
     */
    fun startTypingTimers() {
        // Removing both runnables first means a repeated start call cannot double the tick rate.
        // When the text is already finished, nothing is posted and both timers stay stopped.
        mainHandler.removeCallbacks(typingRunnable)
        mainHandler.removeCallbacks(layoutRunnable)
        if (!typingProgress.isFinished) {
            mainHandler.postDelayed(typingRunnable, 40)
            mainHandler.postDelayed(layoutRunnable, 400)
        }
    }

    /**
     * 停止全部正文动画定时器。
     */
    fun stopTypingTimers() {
        mainHandler.removeCallbacks(typingRunnable)
        mainHandler.removeCallbacks(layoutRunnable)
    }

    /**
     * 写入外层测量得到的正文块最小高度，负值按 0 处理，供正文 item 渲染时撑开高度。
     */
    fun updateMinHeight(value: Int) {
        // For example, a measured -12 is stored as 0.
        minHeight = value.coerceAtLeast(0)
    }

    /**
     * 绑定统一的记忆 item。
     */
    override fun convert(holder: BaseViewHolder, item: ConsultMemoryListItem) {
        bindItem(holder, item)
    }

    /**
     * 如果只有打字文本变化，则走 payload 局部刷新，避免重绘整个记忆页列表。
     */
    override fun convert(holder: BaseViewHolder, item: ConsultMemoryListItem, payloads: List<Any>) {
        // Routes partial updates from notifyTypingItemChanged to bindItemWithPayloads instead of a
        // full bind.
        bindItemWithPayloads(holder, item, payloads)
    }

    /**
     * 绑定介绍块：
     * 1. 停止打字机并清空正文进度。
     * 2. 最小高度清零。
     * 3. 重新铺标题渐变并绑定按钮点击。
     */
    private fun bindHeaderItem(holder: BaseViewHolder) {
        // The intro block shows no typewriter, so the timers are stopped and the typewriter text
        // is emptied while it is on screen.
        stopTypingTimers()
        typingProgress.updateText("")

        // The cast requires the intro layout's root view to be a ConstraintLayout; any other root
        // throws ClassCastException.
        val container = holder.itemView as ConstraintLayout
        container.minHeight = 0

        holder.getView<AppCompatTextView>(R.id.tv_memory_title).applyLinearGradient(
            ContextCompat.getColor(context, R.color.black_4a3aff),
            ContextCompat.getColor(context, R.color.color_618bff)
        )

        holder.getView<View>(R.id.tv_memory_retry).setOnClickListener {
            onRetryClick?.invoke()
        }
    }

    /**
     * 绑定正文块。
     */
    private fun bindTypingItem(holder: BaseViewHolder, state: ConsultMemoryUiState) {
        // 关闭开关时，旧正文仍允许查看，但整体使用半透明态表达“记忆已关闭”。
        holder.getView<View>(R.id.fl_content).alpha =
            if (state.mode == MemoryUiMode.DISABLED_GENERATED) 0.4f else 1f

        // The inner container takes the cached minimum, which is 0 until the fragment has measured
        // one.
        val contentContainer = holder.getView<ConstraintLayout>(R.id.cl_content)
        contentContainer.minHeight = minHeight

        // 正文变化时重新启动打字机。
        val shouldRestartTyping = typingProgress.updateText(state.content)
        // The TextView is refreshed on every full bind, whether or not updateText reported a
        // change.
        bindTypingText(holder)

        // Empty content always stops the timers, even when updateText reported a change. Otherwise
        // the timers restart only on a reported change, so a rebind of unchanged text leaves a
        // running animation alone.
        if (state.content.isEmpty()) {
            stopTypingTimers()
        } else if (shouldRestartTyping) {
            startTypingTimers()
        }

        // 时间文案为空白时隐藏。
        holder.getView<AppCompatTextView>(R.id.tv_memory_date).apply {
            // A blank date hides the view; for example, "  " is blank and hides it.
            text = state.generatedDate
            isVisible = state.generatedDate.isNotBlank()
        }

        holder.getView<AppCompatImageView>(R.id.siv_memory_icon).apply {
            // The icon was chosen once per adapter instance, so every rebind shows the same
            // drawable.
            setImageResource(typingIconRes)
            isVisible = true
        }
        // 正文块常驻展示，因此对应的尾部图标容器始终保持可见。
        holder.getView<View>(R.id.cl_get_more).isVisible = true
    }

    /**
     * 只刷新 TextView 的可见文本，不触碰整个 item binding。
     */
    private fun bindTypingText(holder: BaseViewHolder) {
        // Only what the typewriter state has revealed so far is shown, not the full content.
        holder.setText(R.id.tv_memory_content, typingProgress.visibleText)
    }

    /**
     * 实际执行分类型渲染。
     *
     * 各块职责：
     * 1. 介绍块：按钮回调 + 标题渐变。
     * 2. 正文块：正文动画、时间、图标。
     * 3. 规则入口：纯入口点击事件。
     */
    private fun bindItem(holder: BaseViewHolder, item: ConsultMemoryListItem) {
        // An item whose type matches none of the three branches binds nothing.
        when (item.itemType) {
            TYPE_HEADER_DISABLED_EMPTY -> bindHeaderItem(holder)
            TYPE_MEMORY_CONTENT -> bindTypingItem(holder, item.state)
            TYPE_RULES_ENTRY -> {
                holder.getView<View>(R.id.ll_rules_entry).setOnClickListener {
                    onRulesClick?.invoke()
                }
            }
        }
    }

    /**
     * payload 分支只针对“记忆正文块的 typing payload”做局部刷新。
     *
     * 其他情况退回到完整 bind。
     */
    private fun bindItemWithPayloads(
        holder: BaseViewHolder,
        item: ConsultMemoryListItem,
        payloads: List<Any>
    ) {
        // Only the content block with the typing payload takes the cheap path; any other payload,
        // or any other item type, gets a full rebind.
        if (item.itemType == TYPE_MEMORY_CONTENT && payloads.any { it == MEMORY_TYPING_PAYLOAD }) {
            bindTypingText(holder)
            return
        }
        bindItem(holder, item)
    }

    /**
     * 当前正文是否已经完整展示。
     */
    fun isTypingDone(): Boolean {
        // The fragment reads this to choose between following the text and aligning the rules
        // block.
        return typingProgress.isFinished
    }

    /**
     * 只刷新正文块，避免介绍块和底部规则入口一起重绘。
     *
     * payload 必须和 `bindItemWithPayloads()` 判断的值一致，否则会退化为整条正文 item 的完整重绘。
     */
    private fun notifyTypingItemChanged() {
        // The factory produces at most one content item. In intro mode there is none, and the
        // method returns without notifying.
        val index = data.indexOfFirst { it.itemType == TYPE_MEMORY_CONTENT }
        if (index < 0) {
            return
        }
        // headerLayoutCount is added because adapter header views come before the data items in
        // adapter positions.
        notifyItemChanged(index + headerLayoutCount, MEMORY_TYPING_PAYLOAD)
    }
}
