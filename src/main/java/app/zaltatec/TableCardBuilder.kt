/*
 * Builds table card lists whose positions restart at 1 for each added group, the layout
 * TableProjector splits into batches.
 */
package app.zaltatec

import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecTableCard

object TableCardBuilder {
    /**
     * Positions are 1-based, so ["a","b","c"] gives positions 1, 2, 3.
     */
    fun createCards(codes: List<String>): List<ZaltatecTableCard> =
        codes.mapIndexed { index, code ->
            ZaltatecTableCard(
                code = code,
                position = index + 1,
            )
        }

    fun appendCards(
        current: List<ZaltatecTableCard>,
        newCodes: List<String>,
        anchorCode: String,
        question: String?,
    ): List<ZaltatecTableCard> {
        // Any new code already on the table throws IllegalArgumentException; repeats inside
        // newCodes pass.
        require(newCodes.none { code -> current.any { it.code == code } }) {
            "Supplementary cards must not already exist on the table"
        }
        val anchor = current.firstOrNull { it.code == anchorCode }?.copy()
        checkNotNull(anchor) { "Anchor card must exist on the table" }
        // New cards number from 1 again, each linked to a copy of the anchor; an empty newCodes
        // returns current unchanged.
        return current + newCodes.mapIndexed { index, code ->
            ZaltatecTableCard(
                code = code,
                position = index + 1,
                question = question,
                relatedCards = listOf(anchor),
            )
        }
    }
}
