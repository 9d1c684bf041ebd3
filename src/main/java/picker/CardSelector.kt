package picker

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.synonor.common.bean.ItemTarotCard
import tarot.CardRepository

/**
 * Lets the user replace a recognised card by picking one of the deck's cards by name. There is no
 * selector while the deck has not loaded.
 */
class CardSelector private constructor(private val cards: List<ItemTarotCard>) {

    fun select(context: Context, onSelect: (ItemTarotCard) -> Unit) {
        AlertDialog.Builder(context)
            .setItems(cards.map { it.aliasName.orEmpty() }.toTypedArray()) { _, which -> onSelect(cards[which].copy()) }
            .show()
    }

    companion object {
        fun getInstance(context: Context?): CardSelector? =
            CardRepository.getOrCreate(context)?.getAllCards()?.takeIf { it.isNotEmpty() }?.let { CardSelector(it) }
    }
}
