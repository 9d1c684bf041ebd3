/*
 * One follow-up batch from TableProjector; index counts from 1 after the initial table.
 */
package app.zaltatec

import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecTableCard

data class ZaltatecTableBatch(
    val index: Int,
    val anchorCode: String,
    val rootCode: String,
    val question: String,
    val cards: List<ZaltatecTableCard>,
)
