package app.tarot.spread

/**
 * The gaps (in dp) under the rows of a knowledge page's groups: rows of a group sit close together,
 * and the last row of a group leaves room before the next section.
 */
object SpacingCalculator {

    fun suitableCardSpacing(index: Int, count: Int): Float = if (index == count - 1) 24f else 12f

    fun toolLinkSpacing(index: Int, count: Int): Float = if (index == count - 1) 24f else 8f

    /** Under each tip of the tips group; the last tip has no gap. */
    fun spacingFor(index: Int, count: Int): Float = if (index == count - 1) 0f else 12f
}
