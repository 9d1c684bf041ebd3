/*
 * Hosts the memory list on BaseListFragment with automatic first-page loading and without
 * pull-to-refresh or load-more. After each successful load it updates the footer buttons, resets
 * the adapter's cached minimum height, and passes the state to the host activity, which must
 * implement MemoryActions. It then runs adjustTypingLayout before a draw, retrying on each
 * animation frame until the needed views are measured. Typing ticks and scroll-idle events go
 * through scheduleMemoryTypingLayoutUpdate, which merges them into one pre-draw
 * updateTypingLayout. That pass rotates the icons and, while autoScrollEnabled is true, scrolls to
 * keep the text or the rules block at the list bottom.
 */
package consult.memory

import com.evnozo.yuejian.R
import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiError
import app.list.BaseListFragment
import app.common.util.DensityUtils
import memory.MemoryActions
import kotlin.math.max

/**
 * 记忆页 fragment。
 *
 * ### 页面职责
 * 1. 根据记忆状态切换底部按钮区的显隐与文案，并把状态同步给宿主 activity。
 * 2. 打字机推进、滚动停止时重新校正正文块布局与图标角度。
 * 3. 用户未手动滚离底部时，让正文跟随列表底部。
 */
internal class ConsultMemoryFragment : BaseListFragment<ConsultMemoryListItem, ConsultMemoryPresenter, ConsultMemoryAdapter>() {

    /**
     * 底部按钮区。
     */
    private var footerView: View? = null

    /**
     * 是否允许自动贴底。
     *
     * 用户开始拖拽列表即关闭；拖拽结束且列表已无法继续向下滚动时重新开启。
     */
    private var autoScrollEnabled = true

    /**
     * 是否已有待执行的正文布局更新，避免重复注册预绘制回调。
     */
    private var layoutScheduled = false

    /**
     * 监听 RecyclerView 滚动状态：拖拽时停止自动贴底，停止滚动后若已到底部则恢复，并补一轮正文布局更新。
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // A scroll that goes directly to SETTLING without dragging leaves autoScrollEnabled
        // unchanged.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    autoScrollEnabled = false
                }
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // canScrollVertically(1) is false only at the bottom, so stopping anywhere
                    // above it keeps auto-follow off until the user returns to the bottom.
                    if (!recyclerView.canScrollVertically(1)) {
                        autoScrollEnabled = true
                    }
                    // 滚动停稳后补一轮布局校正。
                    scheduleMemoryTypingLayoutUpdate()
                }
            }
        }
    }

    /**
     * 使用独立 adapter 渲染介绍块、记忆正文和规则入口。
     */
    override fun createAdapter(): ConsultMemoryAdapter? {
        // The host activity must implement MemoryActions or this cast throws ClassCastException.
        // The intro button and the rules card call straight into it.
        val callback = requireActivity() as MemoryActions
        return ConsultMemoryAdapter().apply {
            onRetryClick = callback::enableMemory
            onRulesClick = callback::showRules
            // Each typewriter tick goes through the coalescing scheduler, so fast ticks produce at
            // most one pending pre-draw update.
            onTypingUpdate = this@ConsultMemoryFragment::scheduleMemoryTypingLayoutUpdate
        }
    }

    /** The base list keeps its adapter untyped; this is the one createAdapter made. */
    private val memoryAdapter: ConsultMemoryAdapter
        get() = adapter as ConsultMemoryAdapter

    override fun createPresenter(): ConsultMemoryPresenter? {
        return ConsultMemoryPresenter(this)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_consult_knowledge_memory
    }

    /**
     * The list shows a single page, so refresh and load-more are both turned off.
     */
    override fun isRefreshable(): Boolean {
        return false
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun isAutoLoad(): Boolean {
        return true
    }

    /**
     * 重新加载记忆数据。
     */
    fun refreshLayout() {
        // This re-enters the load cycle, which ends in onDataLoaded.
        loadFirstPage()
    }

    /**
     * 把规则块底部对齐到列表可视区底部，只平移 RecyclerView 自身内容。
     *
     * 1. 在当前 item 集合里定位 `TYPE_RULES_ENTRY`。
     * 2. 若目标 viewHolder 已创建就直接求对齐位移；若还没创建就先 `scrollToPosition`，
     *    再在下一轮动画帧安排一次正文布局更新。
     */
    fun scrollToRulesItem() {
        val rulesIndex = memoryAdapter.data.indexOfFirst {
            it.itemType == ConsultMemoryAdapter.TYPE_RULES_ENTRY
        }
        if (rulesIndex < 0) {
            return
        }

        // The data index is turned into an adapter position by skipping the adapter's header
        // views.
        val position = memoryAdapter.headerLayoutCount + rulesIndex
        val holder = recyclerView.findViewHolderForAdapterPosition(position)
        // An unbound holder cannot be measured, so the list first jumps to the item. The follow-up
        // layout update can then call this method again once the holder exists, provided typing is
        // done and auto-follow is on.
        if (holder == null) {
            recyclerView.scrollToPosition(position)
            // The isAdded and view checks run because the fragment may lose its view before the
            // animation frame arrives.
            recyclerView.postOnAnimation {
                if (isAdded && view != null) {
                    scheduleMemoryTypingLayoutUpdate()
                }
            }
            return
        }

        val targetRect = Rect(0, 0, holder.itemView.width, holder.itemView.height)
        // For example, if the rules bottom is at 1900 px in list coordinates and the list is 1800
        // tall with 100 padding, delta is 1900 - 1700 = 200. A negative delta scrolls the other
        // way.
        recyclerView.offsetDescendantRectToMyCoords(holder.itemView, targetRect)
        val delta = targetRect.bottom - (recyclerView.height - recyclerView.paddingBottom)
        if (delta != 0) {
            recyclerView.scrollBy(0, delta)
        }
    }

    /**
     * 按顶部区域、正文块与规则块的位置重新计算正文块最小高度，并同步正文块图标角度。
     *
     * 介绍块只需把最小高度清零。
     *
     * @return true 表示本轮已完成校正，false 表示相关 view 尚未就绪，需要下一帧再试。
     */
    private fun adjustTypingLayout(): Boolean {
        val data = memoryAdapter.data
        // The intro block also counts here, because it too needs its minimum height handled.
        val typingIndex = data.indexOfFirst {
            it.itemType == ConsultMemoryAdapter.TYPE_MEMORY_CONTENT || it.itemType == ConsultMemoryAdapter.TYPE_HEADER_DISABLED_EMPTY
        }
        val rulesIndex = data.indexOfFirst { it.itemType == ConsultMemoryAdapter.TYPE_RULES_ENTRY }
        // With nothing to adjust, true is returned so that postDelayedLayoutUpdate stops retrying.
        if (typingIndex < 0 || rulesIndex < 0) {
            return true
        }

        val adapterOffset = memoryAdapter.headerLayoutCount
        // A holder that is not yet laid out returns false, which makes the caller try again on the
        // next frame.
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(adapterOffset + typingIndex) ?: return false
        val typingType = data[typingIndex].itemType
        // The content block's minimum goes on its inner cl_content, while the intro block's goes
        // on its root view.
        val typingContainer = when (typingType) {
            ConsultMemoryAdapter.TYPE_MEMORY_CONTENT -> {
                viewHolder.itemView.findViewById<ConstraintLayout>(R.id.cl_content)
            }
            else -> viewHolder.itemView as? ConstraintLayout
        } ?: return false

        if (typingType == ConsultMemoryAdapter.TYPE_HEADER_DISABLED_EMPTY) {
            typingContainer.minHeight = 0
            return true
        }

        val rulesViewHolder = recyclerView.findViewHolderForAdapterPosition(adapterOffset + rulesIndex)
        if (rulesViewHolder == null) {
            // 规则块尚未创建：只有它位于最后可见项之后且正文块已有高度时，才按正文块当前高度同步图标。
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return false
            // The rules block counts as simply off-screen when its position lies past the last
            // visible one. In that case the icons follow the current content height and no minimum
            // height is computed.
            if (adapterOffset + rulesIndex > layoutManager.findLastVisibleItemPosition() && typingContainer.height > 0) {
                rotateTypingIcons(viewHolder.itemView, typingType, typingContainer.height)
                return true
            }
            return false
        }

        // cl_kb_height is looked up in the activity layout; if it is missing, or any of the three
        // heights is still 0, the result is false and a retry follows.
        val bottomInputHeight = requireActivity().findViewById<View>(R.id.cl_kb_height) ?: return false
        if (bottomInputHeight.height <= 0 || typingContainer.height <= 0 || rulesViewHolder.itemView.height <= 0) {
            return false
        }

        // Screen coordinates place the activity view and the list children in one common space.
        val kbLocation = IntArray(2)
        val contentLocation = IntArray(2)
        val itemLocation = IntArray(2)
        bottomInputHeight.getLocationOnScreen(kbLocation)
        typingContainer.getLocationOnScreen(contentLocation)
        viewHolder.itemView.getLocationOnScreen(itemLocation)

        val kbBottom = kbLocation[1] + bottomInputHeight.height
        val contentTop = contentLocation[1]
        val itemBottom = itemLocation[1] + viewHolder.itemView.height
        // The bottom is derived as top plus height, so it matches the container's current measured
        // size.
        val contentBottom = typingContainer.height + contentTop
        val contentMinHeight = MemoryLayoutUtils.calculateContentMinHeight(
            kbBottom,
            rulesViewHolder.itemView.height,
            contentTop,
            itemBottom,
            contentBottom
        )

        // The adapter caches the value so that later full rebinds reapply it. It is also set
        // directly because this view is already bound.
        memoryAdapter.updateMinHeight(contentMinHeight)
        typingContainer.minHeight = contentMinHeight
        // The larger of the two heights is used because the new minimum takes effect only on the
        // next layout, after the current height was read.
        rotateTypingIcons(viewHolder.itemView, typingType, max(typingContainer.height, contentMinHeight))
        return true
    }

    /**
     * 打字机更新后同步正文块图标角度，并处理自动贴底：
     *
     * 1. 用户已手动滚离底部时不滚动。
     * 2. 正文已完整展示时，把规则块滚到可视区底部。
     * 3. 否则让正文文本底部保持在列表可视区底部 24dp 之上。
     */
    private fun updateTypingLayout() {
        val data = memoryAdapter.data
        val typingIndex = data.indexOfFirst { it.itemType == ConsultMemoryAdapter.TYPE_MEMORY_CONTENT }
        if (typingIndex >= 0) {
            val memoryHolder = recyclerView.findViewHolderForAdapterPosition(memoryAdapter.headerLayoutCount + typingIndex)
            val contentView = memoryHolder?.itemView
            if (contentView != null) {
                val contentContainer = contentView.findViewById<ConstraintLayout>(R.id.cl_content)
                if (contentContainer != null) {
                    // The icons follow every tick, even while auto-follow is turned off.
                    rotateTypingIcons(contentView, ConsultMemoryAdapter.TYPE_MEMORY_CONTENT, contentContainer.height)
                }
            }

            // 用户已经手动滚过列表后，不再自动滚动。
            if (!autoScrollEnabled) {
                return
            }

            // Once the text is complete, following stops and the rules card is aligned to the
            // bottom instead.
            if (memoryAdapter.isTypingDone()) {
                // 正文已完整展示，把规则入口带回可视区。
                scrollToRulesItem()
                return
            }

            if (contentView != null) {
                // The boundary is the visible bottom less 24 dp. For example, with height 1800,
                // padding 100 and dp2px(24f) at 72, it is 1628; a text bottom at 1700 then scrolls
                // by 72. Only positive deltas scroll, so this never moves the list back up.
                val memoryBoundary = recyclerView.height - recyclerView.paddingBottom - DensityUtils.dp2px(24f)
                val textView = contentView.findViewById<AppCompatTextView>(R.id.tv_memory_content) ?: return
                val targetRect = Rect(0, 0, textView.width, textView.height)
                recyclerView.offsetDescendantRectToMyCoords(textView, targetRect)
                val delta = targetRect.bottom - memoryBoundary
                if (delta > 0) {
                    recyclerView.scrollBy(0, delta)
                }
            }
        }
    }

    /**
     * 在 RecyclerView 下一次绘制前更新正文布局，避免重复注册多个同样的任务。
     */
    private fun scheduleMemoryTypingLayoutUpdate() {
        // At most one pre-draw update is pending at a time; further requests before the draw are
        // dropped.
        if (layoutScheduled) {
            return
        }
        // The check is needed because accessing recyclerView requires the fragment's view to
        // exist.
        if (!isAdded || view == null) {
            return
        }
        layoutScheduled = true
        recyclerView.doOnPreDraw {
            // The flag is cleared before updateTypingLayout runs, so a request made during that
            // pass can register the next one.
            layoutScheduled = false
            updateTypingLayout()
        }
    }

    /**
     * 在 RecyclerView 下一次绘制前校正正文块最小高度；相关 view 尚未就绪时，下一动画帧再试。
     */
    private fun postDelayedLayoutUpdate() {
        // Each failure waits one animation frame and then registers a new pre-draw pass, until
        // adjustTypingLayout returns true or the fragment loses its view.
        recyclerView.doOnPreDraw {
            if (!adjustTypingLayout()) {
                // 规则 item 第一次创建时往往要再等一帧才有高度，这里补一轮校正。
                recyclerView.postOnAnimation {
                    if (isAdded && view != null) {
                        postDelayedLayoutUpdate()
                    }
                }
            }
        }
    }

    /**
     * 数据回调成功后根据记忆状态更新底部按钮区，并交给 activity 同步外层布局。
     */
    override fun onDataLoaded(
        items: List<*>?,
        isFirstPage: Boolean,
        error: ApiError?
    ) {
        // 列表内各项共享同一份状态，取首项即可。
        val uiState = if (error == null) {
            (items?.firstOrNull() as? ConsultMemoryListItem)?.state
        } else {
            null
        }

        if (uiState != null) {
            // 记忆关闭且尚未生成时隐藏底部按钮区。
            footerView?.isVisible = uiState.mode != MemoryUiMode.DISABLED_EMPTY
            // Both footer labels depend only on enabled, independent of mode.
            footerView?.findViewById<AppCompatTextView>(R.id.tv_to_save_memory)?.setText(
                if (uiState.enabled) R.string.chatbot_update_memory_now else R.string.chatbot_enable_memory
            )
            footerView?.findViewById<AppCompatTextView>(R.id.tv_save_memory)?.setText(
                if (uiState.enabled) R.string.chatbot_update_generate_memory else R.string.chatbot_enabled_memory
            )

            // 状态更新后先重置正文块最小高度缓存。
            memoryAdapter.resetMinHeight()

            // 把同一份状态交给宿主 activity。
            val callback = requireActivity() as MemoryActions
            callback.applyState(uiState)
        }

        // The base class processing runs after the footer and the activity have taken the new
        // state.
        super.onDataLoaded(items, isFirstPage, error)

        if (uiState != null) {
            // 数据落地后重新校正一轮正文布局。
            postDelayedLayoutUpdate()
        }
    }

    /**
     * 先移除滚动监听再释放 adapter，避免 fragment 退场时还有 recyclerView 回调回来。
     */
    override fun onDestroyView() {
        // Removing the listener first stops scroll-idle events from scheduling work against a view
        // that is being torn down.
        recyclerView.removeOnScrollListener(scrollListener)
        memoryAdapter.release()
        footerView = null
        // The flag is cleared so that a pre-draw pass that never ran cannot block scheduling when
        // the view is recreated.
        layoutScheduled = false
        super.onDestroyView()
    }

    /**
     * 取出底部按钮区，恢复自动贴底并接上滚动监听。
     */
    override fun initView(view: View?) {
        super.initView(view)
        // If the layout lacks this id, footerView stays null and every footer update in
        // onDataLoaded does nothing.
        footerView = view?.findViewById(R.id.cl_need_save_memory_layout)
        // Auto-follow is turned back on each time the view is recreated, whatever the user did
        // before.
        autoScrollEnabled = true

        recyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * 正文块按高度换算角度，旋转尾部两个图标。
     */
    private fun rotateTypingIcons(view: View, type: Int, height: Int) {
        // Only the content block has these icons; calls for any other type do nothing.
        if (type == ConsultMemoryAdapter.TYPE_MEMORY_CONTENT) {
            val rotation = MemoryLayoutUtils.calculateIconRotation(height, DensityUtils.dp2px(13f))
            // The inner icon turns half as far as its container. For example, a rotation of 30
            // gives -30° for the container and -15° for the icon.
            view.findViewById<View>(R.id.cl_get_more_layout)?.rotation = -rotation
            view.findViewById<View>(R.id.siv_memory_more)?.rotation = -rotation / 2f
        }
    }
}
