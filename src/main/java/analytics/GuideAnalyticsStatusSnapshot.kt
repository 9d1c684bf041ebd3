/*
 * Guide page status, completion counts, item snapshots and final reward, which
 * GuideRewardCollector reads.
 */
package analytics

data class GuideAnalyticsStatusSnapshot(
    val pageStatus: String?,
    val completedCount: Int,
    val totalCount: Int,
    val items: List<GuideAnalyticsItemSnapshot>,
    val finalReward: String?
)
