/*
 * Picks rewarded items out of a guide status snapshot. This happens only while the page status is
 * PROCESSING or FINAL_REWARD. An item is taken only when its status is REWARD or REWARDED and it
 * has a name.
 */
package analytics

internal object GuideRewardCollector {
    private const val PROCESSING_STATUS = "PROCESSING"
    private const val FINAL_REWARD_STATUS = "FINAL_REWARD"
    private const val LEGACY_REWARD_STATUS = "REWARD"
    private const val REWARDED_STATUS = "REWARDED"

    fun collectRewardItems(status: GuideAnalyticsStatusSnapshot): List<GuideAnalyticsCompletedItem> {
        if (!isProcessingStatus(status.pageStatus)) return emptyList()
        // Items without a name are dropped, and a missing group key becomes unknown; the output
        // keeps the snapshot's item order.
        return status.items.mapNotNull { item ->
            if (isRewardedItemStatus(item.status)) {
                item.itemName?.let { itemName ->
                    GuideAnalyticsCompletedItem(
                        itemName = itemName,
                        groupKey = item.groupKey ?: "unknown"
                    )
                }
            } else {
                null
            }
        }
    }

    fun isProcessingStatus(status: String?): Boolean {
        return status == PROCESSING_STATUS || status == FINAL_REWARD_STATUS
    }

    private fun isRewardedItemStatus(status: String?): Boolean {
        return status == LEGACY_REWARD_STATUS || status == REWARDED_STATUS
    }
}
