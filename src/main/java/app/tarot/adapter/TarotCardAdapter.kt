/*
 * Shows drawn cards of two kinds, tarot and Zaltatec, in one list, each with an image, an optional
 * name and, for tarot, a position tag. When showName is false, names and tags are hidden.
 */
package app.tarot.adapter

import androidx.appcompat.widget.AppCompatImageView
import app.common.util.FlagParser
import app.diary.edit.PositionNameUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.bean.ItemTarotCard
import com.evnozo.yuejian.R
import com.evnozo.yuejian.tarot.loadCardInto
import tarot.zaltatec.ZaltatecDeck

class TarotCardAdapter(private val showName: Boolean = true) :
    BaseQuickAdapter<TarotCardItems, BaseViewHolder>(R.layout.item_tarot_card) {

    override fun convert(holder: BaseViewHolder, item: TarotCardItems) {
        // view_line is visible only on the row at layout position 0.
        holder.setGone(R.id.view_line, holder.layoutPosition != 0)
        when (item) {
            is TarotCardItems.TarotItem -> bindTarot(holder, item.card)
            is TarotCardItems.ZaltatecItem -> bindZaltatec(holder, item.code)
        }
    }

    private fun bindTarot(holder: BaseViewHolder, card: ItemTarotCard) {
        holder.setGone(R.id.tv_name, !showName)
        holder.setText(R.id.tv_name, card.aliasName ?: "")

        val position = PositionNameUtils.normalizeWhitespace(card.positionName)
        // The tag is hidden when names are off or the position is empty after whitespace
        // normalization.
        holder.setGone(R.id.tv_tag, !showName || position.isEmpty())
        holder.setText(R.id.tv_tag, position)

        val imageView = holder.getView<AppCompatImageView>(R.id.iv_photo)
        // The image stands upright when FlagParser.isOne(imagesState) holds and is turned 180
        // degrees otherwise.
        imageView.rotation = if (FlagParser.isOne(card.imagesState)) 0f else 180f
        imageView.loadCardInto(card = card)
    }

    private fun bindZaltatec(holder: BaseViewHolder, code: String) {
        val card = ZaltatecDeck.findCard(code)
        // Zaltatec rows never show a position tag. The text is cleared as well as hidden, so
        // recycled tarot text does not linger.
        holder.setGone(R.id.tv_tag, true)
        holder.setText(R.id.tv_tag, "")
        holder.setGone(R.id.tv_name, !showName)
        holder.setText(R.id.tv_name, card?.displayName ?: "")

        val imageView = holder.getView<AppCompatImageView>(R.id.iv_photo)
        // The rotation is reset because a recycled tarot row may have left the view at 180
        // degrees.
        imageView.rotation = 0f
        if (card == null) {
            // Clearing stops a previous load, so a recycled row does not show another card's
            // image.
            Glide.with(imageView).clear(imageView)
            return
        }
        Glide.with(imageView)
            .load("file:///android_asset/${card.assetPath}")
            .into(imageView)
    }
}
