/*
 * Shows recognised tarot cards in an order the user can change, followed by one footer row naming
 * the spread. setCardsAndSpread builds the rows: one type 1 row per card, then a type 2 footer
 * only when there are cards, and it remembers spreadText so that setCards can rebuild with the
 * same spread. moveItem lets only card rows swap places. notifyCardRangeChanged then rebinds them,
 * because the position label comes from layoutPosition. Row and footer taps go to two separate
 * optional callbacks.
 */
package app.insight

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

import androidx.core.content.ContextCompat

import app.util.CardStateHelper
import com.bumptech.glide.Glide
import app.common.util.OutlineHelper
import app.common.util.dp
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.bean.ItemTarotCard
import com.synonor.common.widget.view.widget.RoundTextView
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.TarotRecognitionResultRow
import com.evnozo.yuejian.tarot.loadCardImage
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class TarotResultAdapter :
    BaseMultiItemQuickAdapter<TarotRecognitionResultRow, BaseViewHolder>() {

    /**
     * Kept so that setCards can rebuild the footer with the last spread text passed in.
     */
    private var spreadText: String? = null

    private var itemClickListener: ((Int) -> Unit)? = null
    private var footerClickListener: (() -> Unit)? = null

    // Item type 1 is a card row, item type 2 is the spread footer row
    init {
        addItemType(
            1,
            R.layout.list_item_tarot_card
        )
        addItemType(
            2,
            R.layout.list_footer_tarot_spread
        )
    }

    private fun bindCard(
        holder: BaseViewHolder,
        card: ItemTarotCard
    ) {
        // Picks the label, text colour and background colour together, so an upright card is green
        // and a reversed one is red.
        val isUpright = CardStateHelper.isUpright(card.imagesState)
        val upright = if (isUpright) "正" else "逆"
        val color = if (isUpright) R.color.global_green else R.color.global_red
        val bgColor = if (isUpright) R.color.global_green_bg else R.color.global_red_bg

        val positionName = card.positionName ?: ""

        holder.getView<AppCompatImageView>(R.id.ivIMG).run {
            with(OutlineHelper) { clipToRoundRect(8f.dp.toFloat()) }
            // A reversed card is drawn rotated 180 degrees; the rotation is reset to 0 for upright
            // cards so recycled views do not stay flipped.
            rotation = if (isUpright) 0f else 180f
            Glide.with(this).load(loadCardImage(context, card)).into(this)
        }
        holder.setText(R.id.tvName, card.aliasName ?: "")
        holder.getView<RoundTextView>(R.id.tvStatus).run {

            text = upright
            setTextColor(ContextCompat.getColor(context, color))
            delegate.setBackgroundColor(ContextCompat.getColor(context, bgColor))
        }

        // The label number is one-based and taken from the row's current layout position, so the
        // first card reads 1; moved rows show the old number until rebound.
        holder.setText(R.id.tvSequence, "位置${holder.layoutPosition + 1}")
        // Blank position names hide the label instead of showing an empty chip.
        holder.setGone(R.id.tvLabel, positionName.isBlank())
        holder.setText(R.id.tvLabel, positionName)

        holder.itemView.setOnClickListener {
            // The position is read at tap time, so after moveItem the callback gets the row's
            // current index.
            itemClickListener?.invoke(holder.bindingAdapterPosition)
        }
    }

    private fun bindSpreadItem(
        holder: BaseViewHolder,
        spreadText: String?
    ) {
        holder.setText(
            R.id.tvSpreadName,
            context.getString(R.string.s_selected_spread, spreadText ?: "")
        )
        holder.getView<View>(R.id.btnSpreadDetail).setOnClickListener {
            footerClickListener?.invoke()
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: TarotRecognitionResultRow
    ) {
        when (item.itemType) {
            1 -> {
                // A type 1 row without a card binds nothing.
                item.card?.let { bindCard(holder, it) }
            }

            2 -> {
                bindSpreadItem(holder, item.spreadText)
            }
        }
    }

    fun setCards(newCards: List<ItemTarotCard>) {
        setCardsAndSpread(newCards, spreadText)
    }

    fun setCardsAndSpread(
        newCards: List<ItemTarotCard>,
        spreadText: String?
    ) {
        this.spreadText = spreadText

        val newList =
            (newCards.map { TarotRecognitionResultRow(1, it) }).toMutableList()
        // With no cards the list is left empty, without a footer. For example, 3 cards give 4 rows
        // with the footer at index 3.
        if (newCards.isNotEmpty()) {
            newList.add(TarotRecognitionResultRow(2, spreadText = spreadText))
        }
        // Replaces the backing list with newList instead of diffing it.
        setNewInstance(newList)
    }

    fun getCards(): List<ItemTarotCard> {
        // Skips the footer row, which carries no card, and returns the cards in their current
        // on-screen order.
        val cards = data.mapNotNull { it.card }
        return cards.toMutableList()
    }

    fun isCardItem(position: Int): Boolean {
        return data.getOrNull(position)?.itemType == 1
    }

    fun moveItem(from: Int, to: Int): Boolean {
        // Refuses moves that involve the footer, a missing index, or no change, and returns false
        // so the caller can cancel the drag.
        if (!isCardItem(from) || !isCardItem(to) || from == to) {
            return false
        }

        val item = data.removeAt(from)
        data.add(to, item)
        notifyItemMoved(from, to)
        return true
    }

    fun notifyCardRangeChanged() {
        // Card rows are always the leading rows, so refreshing from 0 across cardCount rebinds
        // every card and updates its position number without touching the footer.
        val cardCount = data.count {
            it.itemType == 1
        }
        if (cardCount > 0) {
            notifyItemRangeChanged(0, cardCount)
        }
    }

    fun setItemClickListener(listener: ((Int) -> Unit)?) {
        itemClickListener = listener
    }

    fun setFooterClickListener(
        listener: (() -> Unit)?
    ) {
        footerClickListener = listener
    }
}
