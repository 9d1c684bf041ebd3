/*
 * Derives list positions from consultation page items and dialogue messages, using item types and
 * lastInterpretation flags as markers. findAnchorIndex and findRangeBounds read page items only.
 * findLastUserIndex returns an index in a combined list of baseItems followed by messages, and
 * allConditionsMet merges flags that the caller derives from these results.
 */
package app.tarot.spread

import app.consult.ConsultPageItem
import app.consult.dialogue.ConsultDialogueMessage
import app.consult.dialogue.ConsultRole

/**
 * 索引定位纯 helper - 从列表项与对话消息推导序号
 * 零 Android 依赖
 */
object ItemIndexFinder {

    /** 最后一个类型 9 的项 >= 0 ? index : 第一个类型 10/11 的项的 index（不小于 0） */
    fun findAnchorIndex(baseItems: List<ConsultPageItem>): Int {
        val pinnedIndex = baseItems.indexOfLast { it.itemType == 9 }
        if (pinnedIndex >= 0) return pinnedIndex
        // With no type 9 item and no type 10/11 item, -1 is coerced to 0, so an empty list also
        // yields 0.
        return baseItems.indexOfFirst {
            it.itemType == 10 || it.itemType == 11
        }.coerceAtLeast(0)
    }

    /**
     * 找第一个类型 16 的项，以及最后一个类型 12/13 且 lastInterpretation 的项
     *
     * @return 起点到末位的范围，或 null
     */
    fun findRangeBounds(items: List<ConsultPageItem>): IntRange? {
        val firstAnalysis = items.indexOfFirst {
            it.itemType == 16
        }
        if (firstAnalysis < 0) return null
        // Only a type 9 item before the first type 16 item can pull the start back; for example
        // types [9, 5, 16, 12 flagged] give 0..3.
        val pinnedRequestBefore = items.take(firstAnalysis)
            .indexOfLast { it.itemType == 9 }
        val rangeStart = if (pinnedRequestBefore >= 0) pinnedRequestBefore else firstAnalysis
        val lastAnalysis = items.indexOfLast {
            it.lastInterpretation &&
                (it.itemType == 12 ||
                    it.itemType == 13)
        }
        // The flagged type 12/13 item must come after the first type 16 item; otherwise there is
        // no range.
        if (lastAnalysis <= firstAnalysis) return null
        return rangeStart..lastAnalysis
    }

    /**
     * 扫描 messages 找最后一个 lastInterpretation；找不到则取第一个用户消息的前一位，仍无则 size-1
     *
     * @param baseItemsSize baseItems 列表大小
     * @param messages 对话消息列表
     * @return lastUserIndex 或 null（size <= 0 时）
     */
    fun findLastUserIndex(
        baseItemsSize: Int,
        messages: List<ConsultDialogueMessage>,
    ): Int? {
        val size = baseItemsSize + messages.size
        if (size <= 0) return null
        val rel = messages.indexOfLast { it.lastInterpretation }
        return if (rel >= 0) {
            // For example baseItemsSize 4 with the flag on message 2 gives index 6.
            baseItemsSize + rel
        } else {
            val lastUserRel = messages.indexOfFirst { message ->
                message.role == ConsultRole.USER
            }.takeIf { it >= 0 }
            // The result is the position just before the first USER message; for example
            // baseItemsSize 0 with the user at message 0 gives -1, which becomes null.
            if (lastUserRel != null) {
                (baseItemsSize + lastUserRel - 1).takeIf { it >= 0 }
            } else {
                // With no flag and no USER message, the result is the last index of the combined
                // list.
                size - 1
            }
        }
    }

    fun allConditionsMet(
        hasAnchor: Boolean,
        hasLastUserIndex: Boolean,
        lastConsultedIndexEquals: Boolean,
        follow: Boolean,
    ): Boolean = hasAnchor && hasLastUserIndex && !lastConsultedIndexEquals && !follow
}
