/*
 * One guide item's name, group and status; any of them may be null.
 */
package analytics

data class GuideAnalyticsItemSnapshot(
    val itemName: String?,
    val groupKey: String?,
    val status: String?
)
