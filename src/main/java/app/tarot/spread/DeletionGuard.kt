/*
 * Decides whether an analysis entry in the consult message list may be deleted. It checks the
 * entry's type, tool and success flag, its position among type-7 entries, and whether any type-10
 * or type-16 entry already holds cards or text.
 */
package app.tarot.spread

import app.consult.ConsultPageItem

/**
 * 消息流删除门控。仅当 [item] 是成功的塔罗或 Zaltatec 解读（type 7），且是列表中最后一个
 * type 7 条目时才可能允许删除：
 * - 塔罗：列表里不能有带牌或带非空白文本的 type 10 条目；
 * - Zaltatec：列表里不能有带牌码的 type 16 条目。
 */
internal object DeletionGuard {
    fun canDelete(items: List<ConsultPageItem>, item: ConsultPageItem): Boolean {
        if (item.itemType != 7) return false
        if ((item.tool != ConsultTool.TAROT && item.tool != ConsultTool.ZALTATEC) ||
            !item.isAnalysisSuccess) return false
        // The match is by identity, so an equal copy that is not itself in the list gives -1 and
        // the method returns false.
        val idx = items.indexOfFirst { it === item }
        if (idx < 0) return false

        // 必须是列表中最后一个 type 7 条目。
        val lastAnalysisIdx = items.indexOfLast { it.itemType == 7 }
        if (idx != lastAnalysisIdx) return false

        if (item.tool == ConsultTool.TAROT) {
            return items.none {
                it.itemType == 10 && (it.tarotCards.isNotEmpty() || !it.text.isNullOrBlank())
            }
        }

        if (item.tool == ConsultTool.ZALTATEC) {
            return items.none { it.itemType == 16 && it.zaltatecCardCodes.isNotEmpty() }
        }
        return false
    }
}
