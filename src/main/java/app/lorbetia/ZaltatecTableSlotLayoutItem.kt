/*
 * Holds one slot's box and question, and derives its center, bottom and right edges.
 */
package app.lorbetia

data class ZaltatecTableSlotLayoutItem(
    val index: Int,
    val anchorCode: String,
    val question: String,
    val left: Float,
    val top: Float,
    val width: Float,
    val height: Float,
    val rootCode: String
) {
    /**
     * Horizontal midpoint; for example, left 10 and width 40 give 30.
     */
    val centerX: Float
        get() = left + width / 2f

    val bottom: Float
        get() = top + height

    val right: Float
        get() = left + width
}
