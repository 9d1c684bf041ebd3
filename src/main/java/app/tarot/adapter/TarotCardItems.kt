package app.tarot.adapter

import com.synonor.common.bean.ItemTarotCard

/** A row of [TarotCardAdapter]: a drawn tarot card, or a Zaltatec card given by its code. */
sealed class TarotCardItems {
    data class TarotItem(val card: ItemTarotCard) : TarotCardItems()
    data class ZaltatecItem(val code: String) : TarotCardItems()
}
