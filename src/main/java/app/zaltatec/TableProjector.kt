/*
 * Turns a flat card list into the initial table and anchored follow-up batches, checking their
 * shape and tracing each batch back to the initial card it descends from.
 */
package app.zaltatec

import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecTableCard

object TableProjector {
    fun project(cards: List<ZaltatecTableCard>): ZaltatecTableProjection {
        if (cards.isEmpty()) {
            return ZaltatecTableProjection(emptyList(), emptyList())
        }
        // Every card at position 1 opens a new batch; the first batch is the initial table.
        val grouped = mutableListOf<MutableList<ZaltatecTableCard>>()
        cards.forEach { card ->
            if (card.position == 1) {
                grouped += mutableListOf(card)
            } else {
                // A list whose first card is not at position 1 fails here; positions [1,2,3,1,2]
                // split into [c1,c2,c3] and [c4,c5].
                require(grouped.isNotEmpty()) { "Card table must start a batch at position 1" }
                grouped.last() += card
            }
        }
        val initial = grouped.first().sortedBy { it.position }
        require(initial.size == 3 || initial.size == 5) { "Initial table must contain 3 or 5 cards" }
        require(initial.all { it.relatedCards.isEmpty() }) { "Initial cards cannot have anchors" }
        require(cards.map { it.code }.toSet().size == cards.size) { "Duplicate table card" }

        // Maps each placed code to its initial ancestor; initial cards map to themselves, and the
        // map grows batch by batch, so an anchor must appear earlier.
        val rootByCode = initial.associate { it.code to it.code }.toMutableMap<String?, String?>()
        val batches = grouped.drop(1).mapIndexed { index, rawCards ->
            val anchor = rawCards.first().relatedCards.singleOrNull()
            requireNotNull(anchor) { "Missing batch anchor" }
            require(rawCards.all { it.relatedCards.singleOrNull()?.code == anchor.code }) {
                "Mixed batch anchors"
            }
            val rootCode = requireNotNull(rootByCode[anchor.code]) {
                "Anchor must belong to an earlier batch"
            }
            val batchCards = rawCards.sortedBy { it.position }
            // If batch 1 hangs off initial card A, its cards map to A, and a later batch anchored
            // on them also gets root A.
            batchCards.forEach { rootByCode[it.code] = rootCode }
            // Batch index counts from 1; question is the first non-blank one or an empty string.
            ZaltatecTableBatch(
                index = index + 1,
                anchorCode = anchor.code,
                rootCode = rootCode,
                question = batchCards.firstNotNullOfOrNull { it.question?.takeIf(String::isNotBlank) }.orEmpty(),
                cards = batchCards,
            )
        }
        return ZaltatecTableProjection(initial, batches)
    }
}
