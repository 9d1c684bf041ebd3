/*
 * Holds TableProjector's result: the initial cards and the follow-up batches in table order.
 */
package app.zaltatec

import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecTableCard

data class ZaltatecTableProjection(
    val initialCards: List<ZaltatecTableCard>,
    val batches: List<ZaltatecTableBatch>,
) {
    /**
     * An initial code is its own root; otherwise the last batch holding the code supplies it, and
     * unknown codes give null.
     */
    fun findRootCode(code: String): String? =
        initialCards.firstOrNull { it.code == code }?.code
            ?: batches.lastOrNull { batch -> batch.cards.any { it.code == code } }?.rootCode
}
