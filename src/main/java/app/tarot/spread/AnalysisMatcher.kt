package app.tarot.spread

import app.consult.ConsultPageItem

object AnalysisMatcher {
    /** Whether [item] is the last analysis (type 7) row of the page. */
    fun isLatestAnalysis(items: List<ConsultPageItem>, item: ConsultPageItem): Boolean =
        items.lastOrNull { it.itemType == 7 }?.messageId == item.messageId
}
