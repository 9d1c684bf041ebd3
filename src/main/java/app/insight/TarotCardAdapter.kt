/*
 * Shows tarot card slots sized for three columns and tracks one selected slot together with its
 * upright or reversed orientation. Taps on a card or its orientation label are reported by
 * position through itemClickListener and toggleClickListener. selectCard and toggleCard then
 * rewrite data in place and notify the changed rows. selectedStates keeps each card's orientation
 * by imageKey across deselection and across setItems.
 */
package app.insight

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.bean.ItemTarotCard
import com.synonor.common.widget.view.widget.RoundFrameLayout
import com.synonor.common.widget.view.widget.RoundTextView
import com.synonor.common.widget.view.widget.RoundedImageView
import com.evnozo.yuejian.R
import com.evnozo.yuejian.tarot.loadCardInto
import app.common.util.DensityUtils
import app.common.util.FlagParser
import app.common.util.ScreenUtils
import app.common.util.ViewPaddingUtils
import app.diary.edit.ArcanaUtils
import adapter.BaseAdapter
import kotlin.math.roundToInt

/**
 * 卡牌 Adapter，payload 用 [ArcanaUtils.CardSlot]。
 *
 * 选中后立刻把正位/逆位定下来，[selectedStates] 按牌记住，
 * 牌被取消选中再选回来，显示的还是刚才那个朝向。
 */
class TarotCardAdapter :
    BaseAdapter<ArcanaUtils.CardSlot>(R.layout.item_list_tarot_card) {

    /**
     * Index into data of the selected slot, or RecyclerView.NO_POSITION (-1) when there is none;
     * only selectCard and setItems assign it.
     */
    var selectedPosition = RecyclerView.NO_POSITION
        private set

    /** 按牌记住的朝向：牌 key → 朝向(原值，0/1)。 */
    private val selectedStates = mutableMapOf<String, Int>()

    /** 点了正/逆按钮 */
    var toggleClickListener: ((position: Int) -> Unit)? = null

    /** 点了整张牌 */
    var itemClickListener: ((position: Int) -> Unit)? = null

    /** 牌的 key：优先用图片 id，没有时用牌名。 */
    fun imageKey(card: ItemTarotCard): String =
        card.imagesId ?: card.aliasName.orEmpty()

    /** 已存在（DISABLED_EXISTED）的牌点了没反应。 */
    private fun onToggleClicked(holder: BaseViewHolder, item: ArcanaUtils.CardSlot, button: View) {
        // The position is read from the holder at tap time, not captured at bind, so any move
        // since the bind is respected. NO_POSITION means the holder is no longer bound, and the
        // tap is dropped.
        val position = holder.bindingAdapterPosition
        if (item.state == ArcanaUtils.SlotState.DISABLED_EXISTED || position == RecyclerView.NO_POSITION) return
        toggleClickListener?.invoke(position)
    }

    /** 已存在（DISABLED_EXISTED）的牌不认点。 */
    private fun onItemClicked(holder: BaseViewHolder, item: ArcanaUtils.CardSlot, view: View) {
        val position = holder.bindingAdapterPosition
        if (item.state == ArcanaUtils.SlotState.DISABLED_EXISTED || position == RecyclerView.NO_POSITION) return
        itemClickListener?.invoke(position)
    }

    override fun convert(holder: BaseViewHolder, item: ArcanaUtils.CardSlot) {
        // Selection is decided by comparing with selectedPosition, not by item.state, so the
        // highlight follows that index.
        val isSelected = holder.bindingAdapterPosition == selectedPosition
        val card = item.card
        // A card counts as upright when FlagParser.isOne accepts imagesState; otherwise its image
        // is rotated 180 degrees below.
        val isUpright = FlagParser.isOne(card.imagesState)

        val buttonTextColorRes =
            if (isUpright) R.color.primary_color else R.color.success_green
        val buttonBorderColorRes =
            if (isUpright) R.color.upright_border_color else R.color.surface_color

        val contentAlpha = ArcanaUtils.cardAlpha(item.state)
        // 3 列：屏宽减去 64dp 后均分
        val cardWidth = (ScreenUtils.screenWidth() - DensityUtils.dpToPx(64f)) / 3
        // 牌框高度：按牌面宽高比算出牌高，再取其约 26%
        val cardHeight = ((cardWidth * 1.7788461f).toInt() * 0.25945947f).roundToInt()
        // Fading is applied to each child view instead, so the row itself is reset to fully opaque
        // in case a recycled view kept another alpha.
        holder.itemView.alpha = 1f

        holder.getView<RoundedImageView>(R.id.ivCard).run {
            ViewPaddingUtils.applyAspectRatio(this, cardWidth, 1.7788461f, 0)
            alpha = contentAlpha
            borderWidth = 0f
            borderColor = ContextCompat.getColor(context, R.color.divider_color)
            rotation = if (isUpright) 0f else 180f
        }
        holder.getView<RoundedImageView>(R.id.ivCard).loadCardInto(card)

        holder.getView<RoundFrameLayout>(R.id.cvCard).run {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                // With a 1080 px screen at 3 px per dp, cardWidth is (1080 − 192) / 3 = 296. The
                // scaled height truncates to 526, and 526 × 0.25945947 rounds to a 136 px frame.
                height = cardHeight
            }
            alpha = contentAlpha
        }

        // The vBg layer is visible only on the selected row, and ivBg switches between the two
        // flame masks to match.
        holder.setGone(R.id.vBg, !isSelected)
        holder.getView<AppCompatImageView>(R.id.ivBg).run {
            alpha = contentAlpha
            setBackgroundResource(
                if (isSelected) R.drawable.insight_card_flame_mask
                else R.drawable.insight_card_ambient_flame_mask
            )
        }

        holder.setText(R.id.tvCardContent, card.aliasName.orEmpty())
        holder.getView<AppCompatTextView>(R.id.tvCardContent).alpha = contentAlpha

        // 正/逆位角标，点击切换朝向
        holder.getView<RoundTextView>(R.id.tvCardType).run {
            alpha = contentAlpha
            text = if (isUpright) "正" else "逆"
            setTextColor(ContextCompat.getColor(context, buttonTextColorRes))
            delegate.setStrokeColor(ContextCompat.getColor(context, buttonBorderColorRes))
            // Listeners are set on every bind so they capture this bind's item, and the
            // DISABLED_EXISTED check uses that item's state.
            setOnClickListener { onToggleClicked(holder, item, it) }
        }

        // 只有已存在的牌显示角标
        holder.getView<AppCompatTextView>(R.id.tvBadge).alpha = ArcanaUtils.badgeAlpha(item.state)
        holder.setGone(R.id.tvBadge, item.state != ArcanaUtils.SlotState.DISABLED_EXISTED)

        holder.itemView.setOnClickListener { onItemClicked(holder, item, it) }
    }

    fun getSelectedCard(): ItemTarotCard? =
        data.getOrNull(selectedPosition)?.card

    /**
     * 选中卡牌，并把正位/逆位定下来（记过的沿用，没记过用牌当前的朝向，缺省为 1）。
     */
    fun selectCard(position: Int): ItemTarotCard? {
        // An out-of-range position returns null. A DISABLED_EXISTED slot or the slot that is
        // already selected leaves everything unchanged and returns the current selection.
        val newSlot = data.getOrNull(position) ?: return null
        if (newSlot.state == ArcanaUtils.SlotState.DISABLED_EXISTED) return getSelectedCard()
        if (position == selectedPosition) return getSelectedCard()

        // prevIndex is null when nothing was selected or the old index no longer fits data; in
        // that case no slot is reset.
        val prevIndex = selectedPosition
            .takeIf { it in data.indices }

        // 1) 把旧选中牌的正/逆位写回记录，随后把上一张选中槽复位回可选，
        //    避免两张牌同时处于 SELECTED。
        prevIndex?.let { prev ->
            val prevSlot = data[prev]
            // Example: card A is selected reversed (0), then card B is chosen. A's 0 is recorded,
            // and A is redrawn upright and AVAILABLE. Choosing A again restores 0 from
            // selectedStates through getOrPut.
            selectedStates[imageKey(prevSlot.card)] = prevSlot.card.imagesState ?: 1
            data[prev] = prevSlot.copy(
                card = prevSlot.card.copy(imagesState = 1),
                state = ArcanaUtils.SlotState.AVAILABLE
            )
        }

        // 2) 给新牌定正/逆位：记过的沿用，没记过用当前朝向（没有就 1）
        val finalState = selectedStates.getOrPut(imageKey(newSlot.card)) {
            newSlot.card.imagesState ?: 1
        }

        // Slots are replaced by copies rather than changed in place, written straight into the
        // adapter's own data list.
        data[position] = newSlot.copy(
            card = newSlot.card.copy(imagesState = finalState),
            state = ArcanaUtils.SlotState.SELECTED
        )
        selectedPosition = position

        // Both the old and the new row are notified so convert redraws their highlight and
        // orientation.
        prevIndex?.let { notifyItemChanged(it) }
        notifyItemChanged(selectedPosition)
        return getSelectedCard()
    }

    /**
     * 覆盖列表数据。payload 里含 SELECTED 时要稳定正/逆位：
     *   - 同一张牌的朝向从记录里取，重排后换了实例也不变；
     *   - [selectedPosition] 从 data 实扫，别信事先算的索引。
     */
    fun setItems(items: List<ArcanaUtils.CardSlot>) {
        // 1) 先把所有 SELECTED 归一化：同一张牌（按 key）的正/逆位只认各自记录的，
        //    没记过就落当前值写进记录，后续不再变。
        val normalized = items.map { slot ->
            if (slot.state != ArcanaUtils.SlotState.SELECTED) return@map slot
            // getOrPut makes a recorded orientation win over the incoming imagesState, so a
            // rebuilt list that carries a different value still shows the card as it was last set.
            val finalState = selectedStates.getOrPut(imageKey(slot.card)) {
                slot.card.imagesState ?: 1   // 没记过按当前朝向（没有就 1）
            }
            slot.copy(card = slot.card.copy(imagesState = finalState))
        }
        // 2) 选中索引：在最终 data 上实扫，永远和 data 内容同序
        selectedPosition = normalized.indexOfFirst { it.state == ArcanaUtils.SlotState.SELECTED }
        // If no slot is SELECTED, indexOfFirst gives -1, which equals RecyclerView.NO_POSITION; if
        // several are, only the first becomes selectedPosition.
        setNewData(normalized.toMutableList())
    }

    /** 点中已选中的牌时翻转正/逆位，否则选中该牌。 */
    fun toggleCard(position: Int): ItemTarotCard? {
        val current = data.getOrNull(position) ?: return null
        // Disabled slots are ignored, and a tap on any other unselected slot is handed to
        // selectCard.
        if (current.state == ArcanaUtils.SlotState.DISABLED_EXISTED) return getSelectedCard()

        if (position != selectedPosition) {
            return selectCard(position)
        }

        // 翻正/逆：按 index 直改，保证和 data 同序
        val target = selectedPosition.takeIf { it in data.indices } ?: return getSelectedCard()
        val slot = data[target]
        // Turns 1 into 0 and anything isOne rejects into 1. The new value is recorded under the
        // card's key so a later reselect keeps it, and only this row is redrawn.
        val flippedState = if (FlagParser.isOne(slot.card.imagesState)) 0 else 1
        // 翻转后的朝向记进记录
        selectedStates[imageKey(slot.card)] = flippedState
        data[target] = slot.copy(card = slot.card.copy(imagesState = flippedState))
        notifyItemChanged(target)
        return getSelectedCard()
    }

    companion object
}
