/*
 * Models a titled group of cards, made of root items plus titled subgroups, and slices them into
 * display blocks that can be capped to a preview count.
 */
package com.evnozo.yuejian.insight.f041

import annotation.AnalyticsModel

@AnalyticsModel
data class F041Group(
    val type: String,
    val title: String,
    val previewLimit: Int? = null,
    val alleriaEntry: F041Alleria? = null,
    val items: List<F041Card>? = emptyList(),
    val subgroups: List<F041Subgroup>? = emptyList(),
    val id: String? = null
) {
    /**
     * Null lists count as empty, so the total is root cards plus every subgroup's cards.
     */
    val count: Int get() = (items ?: emptyList()).size + (subgroups ?: emptyList()).sumOf { (it.items ?: emptyList()).size }

    fun blocks(preview: Boolean): List<Pair<String?, List<F041Card>>> {
        // One card budget is shared across the blocks in order, and a missing or non-positive
        // previewLimit falls back to all cards. For example, a limit of 3 with 2 root cards and 4
        // subgroup cards yields the root block with 2 cards and the subgroup with 1.
        var remaining = if (preview) previewLimit?.takeIf { it > 0 } ?: count else count
        val rootBlock = null to (items ?: emptyList())
        val subgroupBlocks = (subgroups ?: emptyList()).map { subgroup -> subgroup.title to (subgroup.items ?: emptyList()) }
        return (listOf(rootBlock) + subgroupBlocks).mapNotNull { (title, cards) ->
            val limited = cards.take(remaining)
            remaining -= limited.size
            title to limited
        }.filter { (_, cards) -> cards.isNotEmpty() }
    }
}
