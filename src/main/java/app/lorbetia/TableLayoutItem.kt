/*
 * One positioned card together with its root, batch index and ordinal within the batch. The center
 * x, right and bottom are computed from left, top, width and height.
 */
package app.lorbetia

data class TableLayoutItem(
    val code: String,
    val anchorCode: String?,
    val question: String?,
    val left: Float,
    val top: Float,
    val width: Float,
    val height: Float,
    val rootCode: String = code,
    val batchIndex: Int = 0,
    val ordinal: Int = 0
) {
    val centerX: Float get() = left + width / 2f
    val right: Float get() = left + width
    val bottom: Float get() = top + height
}
