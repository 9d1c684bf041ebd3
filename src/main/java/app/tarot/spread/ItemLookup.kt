/*
 * Pure helpers over the consult item list that take no state between calls. They classify items by
 * numeric type, locate the last anchor, count distinct Zaltatec card codes and turn usage counts
 * into a clamped 0..1 factor, which scaleProgress can multiply into a rounded integer.
 */
package app.tarot.spread

import app.consult.ConsultPageItem
import app.consult.ItemStatus
import kotlin.math.roundToInt

/**
 * 消息流条目的锚点查找、计数与进度换算工具，只依赖 [ConsultPageItem] 入参。
 */
internal object ItemLookup {
    fun isAnchorType(item: ConsultPageItem) =
        item.itemType == 10 ||
            item.itemType == 11 ||
            item.itemType == 16

    /**
     * 查找最后一个锚点类型（10 / 11 / 16）的条目，返回其位置与条目；没有时返回 null。
     */
    fun findLastAnchor(items: List<ConsultPageItem>) =
        items.indexOfLast { isAnchorType(it) }
            .takeIf { it >= 0 }
            ?.let { ResultAnchor(position = it, item = items[it]) }

    /** 统计类型 16 条目及补充状态为成功的类型 17 条目中，去重后的 Zaltatec 牌码数量。 */
    fun countResolvedChildren(items: List<ConsultPageItem>): Int =
        items.asSequence()
            .filter {
                // A code repeated across several entries counts once; for example, entries with
                // codes [A, B] and [B, C] give 3.
                it.itemType == 16 ||
                    (it.itemType == 17 && it.zaltatecSupplementStatus == ItemStatus.SUCCESS)
            }
            .flatMap { it.zaltatecCardCodes.asSequence() }
            .distinct()
            .count()

    /** 把非负的 [img] 按比例（截取到 [0, 1]）缩放并四舍五入。 */
    fun scaleProgress(ratio: Float, img: Int): Int = (img.coerceAtLeast(0) * ratio.coerceIn(0f, 1f)).roundToInt()

    /**
     * position is an index into the list that was passed to findLastAnchor, so it no longer holds
     * once that list changes.
     */
    data class ResultAnchor(val position: Int, val item: ConsultPageItem)

    /** 是否为类型 16 的条目。 */
    fun isSeparatorItem(item: ConsultPageItem): Boolean =
        item.itemType == 16

    /**
     * 进度比值（0..1）：used 为空时按 position 是否小于非负的 limit 判定；
     * total 非正时按 used 是否非正判定；否则取 (total - used) / total 并截取到 [0, 1]。
     */
    fun progressFactor(used: Int?, position: Int, limit: Int, total: Int): Float = when {
        // As an example of the last branch, used 3 with total 10 gives 0.7, while used 12 with
        // total 10 gives -0.2, which is clamped to 0.
        used == null -> if (limit >= 0 && position < limit) 1f else 0f
        total <= 0 -> if (used <= 0) 1f else 0f
        else -> ((total - used).toFloat() / total.toFloat()).coerceIn(0f, 1f)
    }

    /** 去掉类型 11 的条目后返回。 */
    fun filterOutType11(items: List<ConsultPageItem>): List<ConsultPageItem> =
        items.filter { it.itemType != 11 }
}
