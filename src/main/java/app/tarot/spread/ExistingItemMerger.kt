package app.tarot.spread

import app.consult.ConsultPageItem

/**
 * 已有 items 合并
 * 零 Android 依赖
 */
object ExistingItemMerger {

    /**
     * - 若 incomingItems 包含类型 9 的项，过滤掉 existingItems 中类型 9 的项
     * - 其它情况：原样保留 existingItems
     */
    fun mergeExistingItems(
        existingItems: List<ConsultPageItem>,
        incomingItems: List<ConsultPageItem>,
    ): List<ConsultPageItem> {
        // Incoming type-9 items replace existing ones. Without any, existing items pass through as
        // a new copy.
        val hasPinned = incomingItems.any { it.itemType == 9 }
        return if (hasPinned) {
            existingItems.filter { it.itemType != 9 }
        } else {
            existingItems.toMutableList()
        }
    }
}
