package app.tarot.spread

import app.consult.ConsultPageItem

/** Consecutive bubbles of one side form a group; only the group's last bubble shows its tail. */
object MessageGrouping {
    /** Assistant text (12) and user question (5) rows have bubbles. */
    fun isGroupableType(itemType: Int): Boolean = itemType == 12 || itemType == 5

    fun isGroupTail(items: List<ConsultPageItem>, index: Int): Boolean =
        items.getOrNull(index + 1)?.itemType != items[index].itemType
}
