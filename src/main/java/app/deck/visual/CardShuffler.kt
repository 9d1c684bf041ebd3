/*
 * Keeps the draw order of a fixed set of cards and, about once per second of active time, swaps
 * neighbouring pairs near the top of that order, but only once the two rotated cards no longer
 * overlap. advance runs on each tick: it starts a batch of slot indices, swaps the separated pairs
 * and keeps the rest pending for later ticks. A nested separating-axis test decides whether two
 * cards are separated.
 */
package app.deck.visual

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/** Swaps the draw order of neighbouring cards once they no longer overlap. */
internal class CardShuffler(count: Int, initialPairs: Int = 5) {
    /**
     * order[i] is the card in slot i and starts as the identity. pending holds slots i whose pair
     * (i, i+1) still waits for a swap. pairsPerStep is capped at count / 2.
     */
    val order = IntArray(count) { it }; var pending = emptyList<Int>(); val pairsPerStep = initialPairs.coerceIn(0, count / 2)
    private var accumulator = 0f

    fun reset() { pending = emptyList(); accumulator = 0f }

    fun advance(deltaSeconds: Float, active: Boolean, cards: Array<ShuffleCardState>, cardWidth: Float, cardHeight: Float) {
        if (!active) { reset(); return }
        if (cards.size != order.size || pairsPerStep == 0) return
        if (pending.isEmpty()) {
            // NaN, infinite and negative deltas add nothing. Any time past one second is dropped
            // when the accumulator is reset.
            accumulator += deltaSeconds.takeIf { !it.isInfinite() && !it.isNaN() }?.coerceAtLeast(0f) ?: 0f
            if (accumulator < 1f) return
            accumulator = 0f
            // With 10 cards and 5 pairs, start is 9 and pending is 8, 7, 6, 5, 4, so the batch
            // runs downward from the top pair.
            val start = order.lastIndex; pending = (start - 1 downTo start - pairsPerStep).toList()
        }
        val next = ArrayList<Int>()
        // Pairs share slots and run in list order, so a card swapped into slot 8 can be swapped
        // again at slot 7 in the same call.
        for (index in pending) {
            val left = order[index]; val right = order[index + 1]
            if (OVERLAP_CHECK.areSeparated(cards[left], cards[right], cardWidth, cardHeight)) { order[index] = right; order[index + 1] = left }
            else next += index
        }
        // Pairs that are not yet separated retry on later calls, and a new batch starts only after
        // every pair has swapped.
        pending = next
    }

    /** Separating-axis test between two rotated cards of the same size. */
    private class CardOverlap {
        fun areSeparated(first: ShuffleCardState, second: ShuffleCardState, cardWidth: Float, cardHeight: Float): Boolean {
            // Rotations are in degrees. Each card's unit axis and its normal give the four
            // candidate axes.
            val firstR = first.rotation * PI.toFloat() / 180f; val secondR = second.rotation * PI.toFloat() / 180f
            val ax = cos(firstR); val ay = sin(firstR); val bx = cos(secondR); val by = sin(secondR)
            val dx = second.x - first.x; val dy = second.y - first.y
            return isSeparatedOnAxis(ax, ay, cardWidth, cardHeight, bx, by, dx, dy, ax, ay) ||
                isSeparatedOnAxis(ax, ay, cardWidth, cardHeight, bx, by, dx, dy, -ay, ax) ||
                isSeparatedOnAxis(ax, ay, cardWidth, cardHeight, bx, by, dx, dy, bx, by) ||
                isSeparatedOnAxis(ax, ay, cardWidth, cardHeight, bx, by, dx, dy, -by, bx)
        }

        private fun isSeparatedOnAxis(ax: Float, ay: Float, aw: Float, ah: Float, bx: Float, by: Float, dx: Float, dy: Float, collisionAxisX: Float, collisionAxisY: Float): Boolean {
            val radiusA = abs(ax * collisionAxisX + ay * collisionAxisY) * aw * 0.5f + abs(-ay * collisionAxisX + ax * collisionAxisY) * ah * 0.5f
            val radiusB = abs(bx * collisionAxisX + by * collisionAxisY) * aw * 0.5f + abs(-by * collisionAxisX + bx * collisionAxisY) * ah * 0.5f
            // Each card's half-extents are projected onto the axis. The gap must exceed 1 unit, so
            // cards that just touch still count as overlapping.
            return abs(dx * collisionAxisX + dy * collisionAxisY) > radiusA + radiusB + 1f
        }
    }

    private companion object {
        val OVERLAP_CHECK = CardOverlap()
    }
}
