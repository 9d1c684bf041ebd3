/*
 * Binds dialogue history rows of several kinds into one multi-type list. The value of timeLogType
 * does three jobs: it picks the layout registered in init, it picks the binding attached in
 * onCreateDefViewHolder, and convert casts getViewBinding() back to that binding class, so these
 * three type lists must agree. Healing chats, the three card-reading kinds and the astrology talks
 * each fill their own views, and they share keyword highlighting, the selection icon and a
 * continuity badge. The selectMode, selectedIds and keyword values are adapter-wide state read
 * while binding; updateSelection and setKeyword change them and redraw every row.
 */
package app.insight

import analytics.ConsultHistoryTracker
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.util.AppContext
import app.common.util.DateFormatUtils
import app.common.util.DensityUtils
import app.common.util.ViewPaddingUtils
import app.core.ProfileType
import app.tarot.adapter.TarotCardAdapter
import app.tarot.adapter.TarotCardItems
import viewbinding.attachBinding
import viewbinding.getViewBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.applyLinearGradient
import com.synonor.common.utils.clearGradient
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemDiaryBean
import com.evnozo.yuejian.consult.continuity.ActiveConsultHistoryState
import com.evnozo.yuejian.databinding.ItemRecordCaldelioDialogueBinding
import com.evnozo.yuejian.databinding.ItemRecordContinuityDividerBinding
import com.evnozo.yuejian.databinding.ItemRecordHealDialogueBinding
import com.evnozo.yuejian.databinding.ItemRecordTarotDialogueBinding
import divider.DividerDecorationBuilder
import com.chad.library.adapter.base.module.LoadMoreModule
import search.KeywordRules

class DialogueRecordAdapter : BaseMultiItemQuickAdapter<ItemDiaryBean, BaseViewHolder>(), LoadMoreModule {
    /**
     * When true, bindSelectIcon makes the check icon visible on each content row; change it
     * through updateSelection so a redraw follows.
     */
    var selectMode: Boolean = false
    /**
     * Holds sessionId values; a row shows the selected icon only when its sessionId is contained
     * in this set.
     */
    var selectedIds: Set<String> = emptySet()
    /**
     * Private normalized search term, changed only by setKeyword; null or no match leaves titles
     * without highlight spans.
     */
    private var keyword: String? = null
    /**
     * Receives the item and row view from onItemClicked when the row has a resolved continuity
     * state and a non-blank sessionId.
     */
    var onItemClickListener: ((ItemDiaryBean, View) -> Unit)? = null
    /**
     * Receives the row view in every other case: healing and divider rows from convert, rows with
     * no continuity state, and rows that onItemClicked rejects.
     */
    var onContinuityClickListener: ((View) -> Unit)? = null


    init {
        // Child views with this id report taps through the base adapter's child-click callback
        // instead of the row click.
        addChildClickViewIds(2131428795)

        // 疗愈聊天
        addItemType(4, R.layout.item_record_heal_dialogue)
        // 塔罗占卜
        addItemType(2, R.layout.item_record_tarot_dialogue)
        // 拍照占卜
        addItemType(7, R.layout.item_record_tarot_dialogue)
        // 雷诺曼牌
        addItemType(10, R.layout.item_record_tarot_dialogue)
        // 占星对谈（单星盘）
        addItemType(6, R.layout.item_record_caldelio_dialogue)
        // Type 8 reuses the single-chart layout; convert tells it apart from type 6 only by which
        // avatar and target text it shows.
        addItemType(8, R.layout.item_record_caldelio_dialogue)
        // 占星对谈（双星盘）
        addItemType(9, R.layout.item_record_caldelio_dialogue)
        // 续问分隔
        addItemType(1001, R.layout.item_record_continuity_divider)
    }

    /**
     * Attaches the matching view binding once per created holder, so convert can fetch it with
     * getViewBinding(). An unlisted type gets the bare holder, and convert has no branch that
     * reads a binding for such a type.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val defViewHolder = super.onCreateDefViewHolder(parent, viewType)
        return when (viewType) {
            // 塔罗占卜
            2 -> defViewHolder.attachBinding { ItemRecordTarotDialogueBinding.bind(it) }
            // 疗愈聊天
            4 -> defViewHolder.attachBinding { ItemRecordHealDialogueBinding.bind(it) }
            // 续问分隔
            1001 -> defViewHolder.attachBinding { ItemRecordContinuityDividerBinding.bind(it) }
            // 占星对谈（单星盘）
            6 -> defViewHolder.attachBinding { ItemRecordCaldelioDialogueBinding.bind(it) }
            // 拍照占卜
            7 -> defViewHolder.attachBinding { ItemRecordTarotDialogueBinding.bind(it) }
            // 占星对谈（单星盘）
            8 -> defViewHolder.attachBinding { ItemRecordCaldelioDialogueBinding.bind(it) }
            // 占星对谈（双星盘）
            9 -> defViewHolder.attachBinding { ItemRecordCaldelioDialogueBinding.bind(it) }
            // 雷诺曼牌
            10 -> defViewHolder.attachBinding { ItemRecordTarotDialogueBinding.bind(it) }
            else -> defViewHolder
        }
    }


    /**
     * Every content branch sets the type tag, time, title highlight and select icon, while only
     * the card and astrology branches show the continuity badge.
     */
    override fun convert(holder: BaseViewHolder, item: ItemDiaryBean) {
        // Healing rows and the divider never reach bindContinuityStatus, so their row view is
        // handed to onContinuityClickListener here.
        if (!isExpandableType(item)) {
            onContinuityClickListener?.invoke(holder.itemView)
        }

        when (item.timeLogType) {
            4 -> {
                // 疗愈聊天
                val binding: ItemRecordHealDialogueBinding =
                    holder.getViewBinding() as ItemRecordHealDialogueBinding
                binding.ivTypeIcon.setBackgroundResource(R.drawable.ic_record_tag_heal)
                binding.viewGroupType.setBackgroundResource(R.drawable.bg_record_tag_diary)
                binding.ivTypeText.text = context.getString(R.string.record_tag_heal)
                // A null timeLogSecond leaves tvTime as it was.
                item.timeLogSecond?.let { binding.tvTime.text = DateFormatUtils.formatTime(it) }
                // Healing titles fall back to a solid color, while the other types use a gradient
                // when no keyword matches.
                applyKeywordHighlight(binding.tvTitle, item.userInput, showGradient = false)
                binding.ivSelectRecord.bindSelectIcon(item)
            }

            10,
            2,
            7 -> {
                // Types 10, 2 and 7 share one layout, so each branch sets the photo and card-strip
                // visibility itself; a reused holder may last have shown the other view.
                val binding: ItemRecordTarotDialogueBinding =
                    holder.getViewBinding() as ItemRecordTarotDialogueBinding
                when (item.timeLogType) {
                    10 -> {
                        // 雷诺曼牌
                        binding.ivTypeIcon.setBackgroundResource(R.drawable.ic_record_tag_zaltatec)
                        binding.viewGroupType.setBackgroundResource(R.drawable.bg_record_tag_diary)
                        binding.ivTypeText.text = context.getString(R.string.record_tag_zaltatec)
                        item.timeLogSecond?.let { binding.tvTime.text = DateFormatUtils.formatTime(it) }
                        bindContinuityStatus(binding.tvContinuityStatus, binding.tvCountdown, item, holder.itemView)
                        applyKeywordHighlight(binding.tvTitle, item.userInput, showGradient = true)

                        // 隐藏图片
                        binding.ivPhoto.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                        // The layout manager and card adapter are replaced on each bind, so the
                        // strip always reflects this item's codes; null codes give an empty strip.
                        binding.recyclerView.layoutManager =
                            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                        binding.recyclerView.adapter = TarotCardAdapter(showName = true).apply {
                            val codes = item.zaltatecCardCodes.orEmpty()
                            setNewInstance(codes.map { TarotCardItems.ZaltatecItem(it) }.toMutableList())
                        }

                        // Decorations stay on a reused RecyclerView, so adding one on every bind
                        // would stack extra dividers.
                        if (binding.recyclerView.itemDecorationCount == 0) {
                            binding.recyclerView.addItemDecoration(
                                DividerDecorationBuilder.ItemDecorationBuilderStep(context)
                                    .color(ContextCompat.getColor(context, R.color.color_DADADAFF))
                                    .size(R.dimen.divider_height)
                                    .showLastDivider()
                                    .build()
                            )
                        }
                        // Touches on the card strip are also fed to a gesture detector that
                        // replays taps and long presses on the row view.
                        setupLongPressListener(binding.recyclerView, holder.itemView)
                    }
                    2 -> {
                        // 塔罗占卜
                        binding.ivTypeIcon.setBackgroundResource(R.drawable.ic_record_tag_tarot)
                        binding.viewGroupType.setBackgroundResource(R.drawable.bg_record_tag_diary)
                        binding.ivTypeText.text = context.getString(R.string.record_tag_tarot)
                        item.timeLogSecond?.let { binding.tvTime.text = DateFormatUtils.formatTime(it) }
                        bindContinuityStatus(binding.tvContinuityStatus, binding.tvCountdown, item, holder.itemView)
                        applyKeywordHighlight(binding.tvTitle, item.userInput, showGradient = true)

                        binding.recyclerView.visibility = View.VISIBLE
                        binding.ivPhoto.visibility = View.GONE
                        // Same card-strip setup as type 10, but filled from tarotImageList instead
                        // of zaltatecCardCodes.
                        binding.recyclerView.layoutManager =
                            LinearLayoutManager(binding.recyclerView.context, LinearLayoutManager.HORIZONTAL, false)

                        binding.recyclerView.adapter = TarotCardAdapter(showName = true).apply {
                            val images = item.tarotImageList.orEmpty()
                            setNewInstance(images.map { TarotCardItems.TarotItem(it) }.toMutableList())
                        }

                        if (binding.recyclerView.itemDecorationCount == 0) {
                            binding.recyclerView.addItemDecoration(
                                DividerDecorationBuilder.ItemDecorationBuilderStep(binding.recyclerView.context)
                                    .color(ContextCompat.getColor(binding.recyclerView.context, R.color.color_DADADAFF))
                                    .size(R.dimen.divider_height)
                                    .showLastDivider()
                                    .build()
                            )
                        }
                        setupLongPressListener(binding.recyclerView, holder.itemView)

                    }

                    7 -> {
                        // 拍照占卜
                        binding.ivTypeIcon.setBackgroundResource(R.drawable.ic_record_tag_tarot)
                        binding.viewGroupType.setBackgroundResource(R.drawable.bg_record_tag_diary)
                        binding.ivTypeText.text = context.getString(R.string.record_tag_tarot)
                        item.timeLogSecond?.let { binding.tvTime.text = DateFormatUtils.formatTime(it) }
                        bindContinuityStatus(binding.tvContinuityStatus, binding.tvCountdown, item, holder.itemView)
                        applyKeywordHighlight(binding.tvTitle, item.userInput, showGradient = true)
                        binding.recyclerView.visibility = View.GONE
                        binding.ivPhoto.visibility = View.VISIBLE

                        // The callback sizes the photo once the bitmap is known. Wider than tall
                        // takes the landscape path; square images, and a null bitmap (read as 0 by
                        // 0), take the portrait path.
                        binding.ivPhoto.setNetImage(item.imageUrl, callback = { bitmap, _ ->
                            val width = bitmap?.width ?: 0
                            val height = bitmap?.height ?: 0
                            val isLandscape = width > height
                            if (isLandscape) {
                                binding.ivPhoto.scaleType = ImageView.ScaleType.FIT_START
                                // Landscape passes 12/7 with 80dp in the last slot and rounds
                                // corners by 12dp; portrait passes 80dp first with 7/12 and rounds
                                // corners by 8dp.
                                ViewPaddingUtils.applyLandscapeSize(binding.ivPhoto,0,12f/7f,DensityUtils.dp(80f))
                                binding.ivPhoto.setCornerRadius(DensityUtils.dp(12f))
                            } else {
                                binding.ivPhoto.scaleType = ImageView.ScaleType.FIT_START
                                ViewPaddingUtils.applyPortraitSize(binding.ivPhoto,DensityUtils.dp(80f),7f/12f,0)
                                binding.ivPhoto.setCornerRadius(DensityUtils.dp(8f))
                            }
                            binding.ivPhoto.setImageBitmap(bitmap)
                        })
                    }
                }
                // Description and select icon are bound after the inner when, so all three card
                // types share them.
                binding.tvDes.text = item.content
                binding.ivSelectRecord.bindSelectIcon(item)
            }


            6,
            8,
            9 -> {
                val binding: ItemRecordCaldelioDialogueBinding =
                    holder.getViewBinding() as ItemRecordCaldelioDialogueBinding

                // Tag background, time, badge and title are common to types 6, 8 and 9; below,
                // only gradient colors, icon, avatars and target text differ.
                binding.viewGroupType.setBackgroundResource(R.drawable.bg_record_tag_caldelio)

                item.timeLogSecond?.let { binding.tvTime.text = DateFormatUtils.formatTime(it) }

                bindContinuityStatus(binding.tvContinuityStatus, binding.tvCountdown, item, holder.itemView)
                applyKeywordHighlight(binding.tvTitle, item.userInput, showGradient = true)
                when (item.timeLogType) {
                    9 -> {
                        // 占星对谈（双星盘）
                        binding.rightBottom.delegate.setBackgroundColors(AppContext.resources.getIntArray(R.array.gradientViewModeColors_2))
                        binding.rightBottom.delegate.setTextColors(AppContext.resources.getIntArray(R.array.gradientViewModeTextColors_2))
                        binding.ivTypeIcon.setBackgroundResource(R.drawable.ic_alleria)
                        binding.ivTypeText.text = context.getString(R.string.record_tag_alleria)
                        binding.otherGroup.visibility = View.VISIBLE
                        binding.myAvatar.setNetImage(item.mainImageUrl)
                        binding.otherAvatar.setNetImage(item.targetImageUrl)
                        binding.tvTargetName.text = buildRelationText(item)

                    }

                    else -> {
                        // 占星对谈（单星盘）
                        binding.rightBottom.delegate.setBackgroundColors(AppContext.resources.getIntArray(R.array.gradientViewModeColors_1))
                        binding.rightBottom.delegate.setTextColors(AppContext.resources.getIntArray(R.array.gradientViewModeTextColors_1))
                        binding.ivTypeIcon.setBackgroundResource(R.drawable.ic_record_tag_caldelio)
                        binding.ivTypeText.text = context.getString(R.string.record_tag_caldelio)
                        // The other-person group is hidden here, since a holder reused from a type
                        // 9 row would still have it visible.
                        binding.otherGroup.visibility = View.GONE
                        // Type 8 shows the target's avatar and name, with an empty name when
                        // targetName is null; type 6 shows the main avatar and the self label.
                        binding.tvTargetName.text = if (item.timeLogType != 6) {
                            binding.myAvatar.setNetImage(item.targetImageUrl)
                            context.getString(R.string.record_target_person_name, item.targetName ?: "")
                        } else {
                            binding.myAvatar.setNetImage(item.mainImageUrl)
                            context.getString(R.string.record_target_person_self)
                        }
                    }
                }
                binding.tvDes.text = item.content
                binding.ivSelectRecord.bindSelectIcon(item)
            }
            1001 -> {
                // 续问分隔
                val binding = holder.getViewBinding() as ItemRecordContinuityDividerBinding
                // The divider row only sets its fixed label; it has no selection icon or badge.
                binding.tvDivider.text = context.getString(R.string.diary_continuity_divider)
            }
        }
    }

    /**
     * With no match, the whole title gets either the two-color gradient or a solid color. With
     * matches, any gradient is cleared, the base color is set and each range gets a foreground
     * span.
     */
    private fun applyKeywordHighlight(
        view: AppCompatTextView,
        content: String?,
        showGradient: Boolean,
    ) {
        // A null title becomes an empty string, so findRanges always receives text.
        val text = content.orEmpty()
        val ranges = KeywordRules.findRanges(text, keyword)
        if (ranges.isEmpty()) {
            if (showGradient) {
                view.applyLinearGradient(
                    ContextCompat.getColor(context, R.color.color_EBECF3FF),
                    ContextCompat.getColor(context, R.color.color_A6ABC0FF),
                    0f,
                )
            } else {
                view.clearGradient()
                view.setTextColor(ContextCompat.getColor(context, R.color.color_BF3FF))
            }
            view.text = text
            return
        }

        // Clears a gradient that an earlier bind of this holder may have applied, before the
        // highlighted title is set.
        view.clearGradient()
        view.setTextColor(ContextCompat.getColor(context, R.color.color_EBECF3FF))
        val spannable = SpannableString(text)
        val highlightColor = ContextCompat.getColor(context, R.color.color_FFD977FF)
        // IntRange is inclusive but the span end is exclusive: range 3..5 becomes setSpan(3, 6),
        // which colors characters 3, 4 and 5.
        ranges.forEach { range ->
            spannable.setSpan(
                ForegroundColorSpan(highlightColor),
                range.first,
                range.last + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        view.text = spannable
    }

    /**
     * Sets visibility and icon on every call, so a reused holder always reflects the current
     * selectMode and selectedIds.
     */
    private fun AppCompatImageView.bindSelectIcon(item: ItemDiaryBean) {
        visibility = if (selectMode) View.VISIBLE else View.GONE
        setImageResource(
            if (item.sessionId in selectedIds) R.drawable.ic_record_select_selected else R.drawable.ic_record_select_unselected
        )
    }


    private fun bindContinuityStatus(
        statusView: View,
        countdownView: AppCompatTextView,
        item: ItemDiaryBean,
        normalClickView: View,
    ) {
        // The REMAINING and RENEW states show the badge and let onItemClicked choose a listener;
        // any other state hides the badge.
        when (item.continuityState) {
            ActiveConsultHistoryState.REMAINING -> {
                statusView.visibility = View.VISIBLE
                // Rounds up to whole minutes with a floor of 1. For 90000 ms, (90000 + 59999) /
                // 60000 = 2; for 60000 ms the result is 1; null or 0 gives 0 and is lifted to 1.
                val minutes = (((item.remainingMillis ?: 0L) + 60 * 1000L - 1L) / (60 * 1000L)).coerceAtLeast(1L)
                countdownView.text = context.getString(R.string.diary_record_remaining_minutes, minutes)
                countdownView.setTextColor(ContextCompat.getColor(context, R.color.color_13C5FF))
                onItemClicked(item, normalClickView)
            }
            ActiveConsultHistoryState.RENEW -> {
                statusView.visibility = View.VISIBLE
                countdownView.text = context.getString(R.string.diary_record_completed)
                countdownView.setTextColor(ContextCompat.getColor(context, R.color.color_record_renew))
                onItemClicked(item, normalClickView)
            }
            else -> {
                // Hiding the badge and emptying the countdown keeps a reused holder from showing
                // the previous row's state.
                statusView.visibility = View.GONE
                countdownView.text = ""
                onContinuityClickListener?.invoke(normalClickView)
            }
        }
    }
    private fun onItemClicked(item: ItemDiaryBean, view: View) {
        // A non-null result from the tracker plus a non-blank sessionId sends the row to
        // onItemClickListener; a null result or a null or blank sessionId sends the view to
        // onContinuityClickListener.
        val activeState = ConsultHistoryTracker.resolveItemTypeUnlessHidden(
            state = item.continuityState,
            lastExitType = item.continuityExitType,
            isPageAlive = selectMode
        )
        if (activeState != null && !item.sessionId.isNullOrBlank()) {
            onItemClickListener?.invoke(item, view)
        } else {
            onContinuityClickListener?.invoke(view)
        }
    }

    /**
     * 监听 view 的触摸事件，把长按和单击转发给 targetView
     */
    private fun setupLongPressListener(view: View, targetView: View) {
        // Each call creates fresh closure state and a new detector, and setOnTouchListener
        // replaces the listener set by the previous bind of this view.
        var downX = 0f
        var downY = 0f
        var hasLongPressed = false
        val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop

        val gestureDetector = GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                // Marks the gesture so onSingleTapUp will not also fire a click on the row.
                hasLongPressed = true
                // 触发 targetView 的长按事件
                targetView.performLongClick()
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // 如果没有长按，触发点击
                if (!hasLongPressed) {
                    targetView.performClick()
                }
                return true
            }
        })

        // Returning false leaves each event for the RecyclerView itself, so its own touch handling
        // still runs while the detector only observes.
        view.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    val dx = event.x - downX
                    val dy = event.y - downY
                    // 抬起位置仍在触摸阈值内时重置长按标记
                    if (dx * dx + dy * dy < touchSlop * touchSlop) {
                        hasLongPressed = false
                    }
                }
            }

            // 让 GestureDetector 处理手势识别
            gestureDetector.onTouchEvent(event)

            // 返回 false，不消费事件
            false
        }
    }

    /**
     * 将 profile_type 转换为显示名称。
     * profile_type 为用户本人时显示“你”，否则显示实际姓名。
     */
    private fun resolveDisplayName(name: String?, profileType: String?): String {
        // Only an exact match with ProfileType.User.value yields the fixed label; otherwise a null
        // name becomes an empty string.
        return if (profileType == ProfileType.User.value) "你" else name.orEmpty()
    }

    /**
     * 双方名称都不为空时生成关系文案，否则只显示对方名称。
     */
    private fun buildRelationText(item: ItemDiaryBean): String {
        val mainDisplay = resolveDisplayName(item.mainName, item.mainProfileType)
        val targetDisplay = resolveDisplayName(item.targetName, item.targetProfileType)
        // A blank main name, such as a null mainName on a non-user profile, falls back to the
        // single-name text even when the target name is blank too.
        return if (mainDisplay.isNotBlank() && targetDisplay.isNotBlank()) {
            context.getString(R.string.record_target_relation, mainDisplay, targetDisplay)
        } else {
            context.getString(R.string.record_target_single, targetDisplay)
        }
    }

    /**
     * Lists exactly the types whose convert branches call bindContinuityStatus; convert uses the
     * negation to route other rows straight to onContinuityClickListener, so the two lists must
     * change together.
     */
    private fun isExpandableType(item: ItemDiaryBean): Boolean {
        return item.timeLogType == 2
            || item.timeLogType == 7
            || item.timeLogType == 10
            || item.timeLogType == 6
            || item.timeLogType == 8
            || item.timeLogType == 9
    }

    fun updateSelection(selectMode: Boolean, selectedIds: Set<String>) {
        this.selectMode = selectMode
        // toSet stores a separate set, so later edits to a caller's mutable set have no effect
        // until the next updateSelection call and redraw.
        this.selectedIds = selectedIds.toSet()
        notifyDataSetChanged()
    }

    fun setKeyword(keyword: String?) {
        // Comparing after normalization means that inputs which normalize alike skip the full
        // redraw.
        val normalized = KeywordRules.normalize(keyword)
        if (this.keyword == normalized) return
        this.keyword = normalized
        notifyDataSetChanged()
    }
}
