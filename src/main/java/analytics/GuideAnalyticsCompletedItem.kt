/*
 * Non-null item name and group key of one rewarded guide item.
 */
package analytics

data class GuideAnalyticsCompletedItem(
    val itemName: String,
    val groupKey: String
)
