/*
 * Shows a list of ItemTarotCard rows, each with its alias name, card image and an editable
 * position name. setCards swaps the list and redraws every row. Listeners are attached once per
 * holder and look up the holder's current position when they fire, so they stay correct after
 * rebinding.
 */
package app.insight

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.evnozo.yuejian.databinding.ItemTarotPositionEditCardBinding
import com.evnozo.yuejian.tarot.loadCardInto
import com.synonor.common.bean.ItemTarotCard

/**
 * The cards of TarotPositionEditDialog: each card with its position name, which the user edits in place (the edit is
 * written into the card), and a tap on the card that asks for another card in that slot.
 */
class PositionCardAdapter : RecyclerView.Adapter<PositionCardAdapter.Holder>() {
    private var cards: List<ItemTarotCard> = emptyList()
    private var onItemClick: ((Int) -> Unit)? = null

    class Holder(val binding: ItemTarotPositionEditCardBinding) : RecyclerView.ViewHolder(binding.root)

    fun setCards(cards: List<ItemTarotCard>) {
        this.cards = cards
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount(): Int = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(ItemTarotPositionEditCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        // Writes the typed text into the card at the holder's current position; getOrNull skips
        // the write when that position is NO_POSITION (-1) or past the end.
        holder.binding.etPositionName.doAfterTextChanged { text ->
            cards.getOrNull(holder.bindingAdapterPosition)?.positionName = text?.toString()
        }
        holder.binding.ivCard.setOnClickListener {
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClick?.invoke(it) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val card = cards[position]
        holder.binding.tvName.text = card.aliasName.orEmpty()
        holder.binding.ivCard.loadCardInto(card)
        // Sets the text only when it differs, so a rebind does not reset the cursor; a setText
        // call still fires the watcher above, which writes the same value back.
        if (holder.binding.etPositionName.text?.toString() != card.positionName.orEmpty()) {
            holder.binding.etPositionName.setText(card.positionName.orEmpty())
        }
    }
}
