/*
 * Shows a fixed guide of three cards, each pairing an icon drawable with a description string. The
 * list is set once in init, so callers need not supply data. Each bind also copies the description
 * into the row's contentDescription for accessibility.
 */
package app.insight

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnozo.yuejian.R

class CardGuideAdapter : BaseQuickAdapter<CardGuideAdapter.Card, BaseViewHolder>(R.layout.list_item_card_guide) {

    data class Card(val imageRes: Int, val textRes: Int)

    init {
        setList(
            arrayListOf(
                Card(R.drawable.ic_card_wish, R.string.s_card_guide_wish),
                Card(R.drawable.ic_card_forward, R.string.s_card_guide_forward),
                Card(R.drawable.ic_card_direction, R.string.s_card_guide_direction)
            )
        )
    }

    private fun bindCard(
        holder: BaseViewHolder,
        item: Card
    ) {
        holder.setImageResource(R.id.ivIcon, item.imageRes)
        holder.setText(R.id.tvDesc, item.textRes)
        // Newlines in the text become full-width commas, so a screen reader reads the multi-line
        // description as one sentence.
        holder.itemView.contentDescription =
            context.getString(item.textRes).replace('\n', '，')
    }

    override fun convert(
        holder: BaseViewHolder,
        item: Card
    ) {
        bindCard(holder, item)
    }
}
