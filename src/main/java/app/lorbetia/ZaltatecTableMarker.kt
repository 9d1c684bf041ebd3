/*
 * Immutable record of one marker: batch, codes, question and anchor point.
 */
package app.lorbetia

data class ZaltatecTableMarker(
    val batchIndex: Int,
    val rootCode: String,
    val anchorCode: String,
    val question: String,
    val centerX: Float,
    val baselineY: Float
)
