/*
 * Pairs a history extra value with its HistoryExtraType tag.
 */
package app.healing

data class HealingHistoryExtra(
    val type: HistoryExtraType,
    val value: String
)
