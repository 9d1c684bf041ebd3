/*
 * Holds card wheel display settings and rejects an invalid deck when it is constructed.
 */
package app.deck.visual

import androidx.annotation.DrawableRes

internal data class CardDeckVisualConfig(
    val cardCount: Int,
    @param:DrawableRes val cardBackRes: Int,
    val unavailableIndices: Set<Int> = emptySet(),
    val useRemainingCardWheel: Boolean = false,
) {
    init {
        require(cardCount >= 2) { "Card wheel requires at least two cards" }
        // Indices are zero-based, so with cardCount 5 only 0 through 4 pass; an empty set always
        // passes.
        require(unavailableIndices.all { it in 0 until cardCount }) {
            "Unavailable card index is outside the configured deck"
        }
    }
}
