/*
 * Shows a row of tarot cards from one of two sources: regular card beans, or codes looked up in
 * the Zaltatec deck. The companion factories wrap each input in a CardItem variant. Binding then
 * dispatches on that variant to set rotation, image, position label and name. Every bind writes
 * all three views, so a reused holder keeps nothing from its previous card.
 */
package app.ui.adapter

import app.common.util.FlagParser
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.synonor.common.bean.ItemTarotCard
import com.evnozo.yuejian.R
import com.evnozo.yuejian.tarot.loadCardImage
import app.tarot.adapter.TarotCardItems as CardItem
import tarot.zaltatec.ZaltatecDeck

/**
 * The constructor is private, so instances come only from createFromCodes or createFromCards.
 */
class TarotCardAdapter private constructor(private val cards: List<CardItem>) :
    RecyclerView.Adapter<TarotCardAdapter.CardViewHolder>() {

    class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes holder creation fail at once if the inflated layout lacks any of these ids.
         */
        val imageView: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.iv_tarot_card)!!
        val positionView: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.tv_position)!!
        val aliasView: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.tv_alias)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_tarot_card, parent, false)
        return CardViewHolder(view)
    }

    /**
     * Each position is its own view type, so a recycled holder is bound again only to the position
     * it was created for.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun getItemCount(): Int = cards.size

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: CardViewHolder, position: Int) {
        when (val item = cards[position]) {
            is CardItem.TarotItem -> bindTarotCard(holder, item.card)
            is CardItem.ZaltatecItem -> bindZaltatecCard(holder, item.code)
        }
    }

    private fun bindTarotCard(holder: CardViewHolder, card: ItemTarotCard) {
        // Only imagesState 1 is upright; 0, null or any other value turns the card 180 degrees.
        holder.imageView.rotation = if (FlagParser.isOne(card.imagesState)) 0f else 180f
        Glide.with(holder.imageView).load(loadCardImage(holder.imageView.context, card)).into(holder.imageView)
        val posName = card.positionName
        // Null and empty names both hide the label and clear its text.
        if (posName.isNullOrEmpty()) {
            holder.positionView.visibility = View.GONE
            holder.positionView.text = ""
        } else {
            holder.positionView.visibility = View.VISIBLE
            holder.positionView.text = card.positionName
        }
        holder.aliasView.text = card.aliasName
    }

    private fun bindZaltatecCard(holder: CardViewHolder, cardCode: String) {
        val card = ZaltatecDeck.findCard(cardCode)
        // Zaltatec cards are always upright and have no position label.
        holder.imageView.rotation = 0f
        holder.positionView.visibility = View.GONE
        holder.positionView.text = ""
        if (card == null) {
            // Fallback: show blank
            holder.aliasView.text = ""
            // Clearing cancels any Glide load still aimed at this view before the image is
            // blanked.
            Glide.with(holder.imageView).clear(holder.imageView)
            holder.imageView.setImageDrawable(null)
            return
        }
        holder.aliasView.text = card.displayName
        Glide.with(holder.imageView)
            .load("file:///android_asset/${card.assetPath}")
            .into(holder.imageView)
    }

    companion object {
        fun createFromCodes(cardCodes: List<String>): TarotCardAdapter =
            TarotCardAdapter(cardCodes.map { CardItem.ZaltatecItem(it) })

        fun createFromCards(cards: List<ItemTarotCard>): TarotCardAdapter =
            TarotCardAdapter(cards.map { CardItem.TarotItem(it) })
    }
}
