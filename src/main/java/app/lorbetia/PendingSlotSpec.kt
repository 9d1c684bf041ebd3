/*
 * Describes a batch still being filled: an anchor, a question, a number of slots and the distinct
 * codes already placed.
 */
package app.lorbetia

data class ZaltatecPendingSlotSpec(
    val anchorCode: String,
    val question: String,
    val totalCount: Int,
    val placedCodes: List<String>,
    val isPairLit: Boolean
) {
    /**
     * Throws IllegalArgumentException unless there are 1 to 5 slots, no more placed codes than
     * slots, and no duplicate codes.
     */
    init {
        require(totalCount in 1..5)
        require(placedCodes.size <= totalCount)
        require(placedCodes.toSet().size == placedCodes.size)
    }
}
