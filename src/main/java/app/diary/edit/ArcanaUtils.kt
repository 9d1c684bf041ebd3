package app.diary.edit

import com.synonor.common.bean.ItemTarotCard

/**
 * The tarot card picker's deck: the five tabs (major arcana and the four suits), and each card of
 * a tab as a slot that is free, chosen, or already used by another position of the entry.
 */
object ArcanaUtils {
    enum class ArcanaCategory { MAJOR_ARCANA, CUPS, WANDS, PENTACLES, SWORDS }

    enum class SlotState { AVAILABLE, SELECTED, DISABLED_EXISTED }

    data class CardSlot(val card: ItemTarotCard, val state: SlotState)

    /** A card used elsewhere is drawn faded; the others fully. */
    fun cardAlpha(state: SlotState): Float = if (state == SlotState.DISABLED_EXISTED) 0.4f else 1f

    /** The "already used" badge shows on used cards only. */
    fun badgeAlpha(state: SlotState): Float = if (state == SlotState.DISABLED_EXISTED) 1f else 0f

    /** A minor card's suit from its name (圣杯三, 权杖王后 ...); any other card, or none, is major arcana. */
    fun categoryOf(card: ItemTarotCard?): ArcanaCategory {
        val name = card?.aliasName.orEmpty()
        return when {
            name.contains("圣杯") -> ArcanaCategory.CUPS
            name.contains("权杖") -> ArcanaCategory.WANDS
            name.contains("星币") || name.contains("钱币") -> ArcanaCategory.PENTACLES
            name.contains("宝剑") -> ArcanaCategory.SWORDS
            else -> ArcanaCategory.MAJOR_ARCANA
        }
    }

    /**
     * The cards of [category] in their given order. The chosen card is SELECTED (with its own
     * orientation); a card another position already holds is DISABLED_EXISTED, unless it is the
     * card this position started with.
     */
    fun buildCandidates(
        modeCandidates: List<ItemTarotCard>,
        category: ArcanaCategory,
        selectedCard: ItemTarotCard?,
        originalCard: ItemTarotCard?,
        occupiedCards: List<ItemTarotCard>,
    ): List<CardSlot> {
        val occupied = occupiedCards.map(::key).toSet() - originalCard?.let(::key)
        return modeCandidates.filter { categoryOf(it) == category }.map { card ->
            when (key(card)) {
                selectedCard?.let(::key) -> CardSlot(card.copy(imagesState = selectedCard.imagesState), SlotState.SELECTED)
                in occupied -> CardSlot(card, SlotState.DISABLED_EXISTED)
                else -> CardSlot(card, SlotState.AVAILABLE)
            }
        }
    }

    private fun key(card: ItemTarotCard): String = card.imagesId ?: card.aliasName.orEmpty()
}
