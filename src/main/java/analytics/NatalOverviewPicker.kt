/*
 * Picks the natal overview module key with the largest visible area from the candidates. Entries
 * with a non-positive area or a key outside the fixed list are dropped, and duplicate keys
 * collapse to their maximum area. The survivors are then sorted so the first one wins.
 */
package analytics

/**
 * 从“停留最久”候选集合里选出 Top key（natal_overview_xxx）。
 */
object NatalOverviewPicker {

    /**
     * 本命盘模块白名单（固定集合）：
     * - 用于“取 Top”时过滤。
     * - 同分时按此顺序选更靠前的。
     */
    private val NATAL_OVERVIEW_KEYS: List<String> = listOf(
        "natal_overview_persona",
        "natal_overview_summary",
        "natal_overview_nine_grid",
        "natal_overview_partners",
        "natal_overview_alleria_entry",
        "natal_overview_house_energy",
        "natal_overview_share_card",
        "natal_overview_deep_reading",
    )

    /**
     * 取“停留最久”的 moduleId（key）。
     *
     * - 过滤：visibleArea<=0
     * - 过滤：moduleId 不在 [NATAL_OVERVIEW_KEYS] 白名单
     * - 规则：visibleArea max；若相等 -> 按白名单顺序选更靠前的
     * - 全空：返回 "unknown"
     */
    internal fun pickTopKey(candidates: List<VisibleModuleCandidate>): String {
        // 口径：过滤 + 聚合去重（按 moduleId 取最大值）+ 白名单稳定 tie-break
        val aggregated: List<VisibleModuleCandidate> = candidates
            .asSequence()
            .filter(::isPositiveKnown)
            .groupBy(VisibleModuleCandidate::moduleId)
            .map { (moduleId, items) -> VisibleModuleCandidate(moduleId = moduleId, visibleArea = items.maxOf { it.visibleArea }) }

        // Example: summary at 120 and persona at 120 tie on area, and persona sits earlier in the
        // list, so it comes first. If every candidate was filtered out, "unknown" is returned.
        return aggregated
            .sortedWith(
                object : Comparator<VisibleModuleCandidate> {
                    override fun compare(a: VisibleModuleCandidate, b: VisibleModuleCandidate): Int {
                        // 规则：visibleArea max；若相等 -> 按 NATAL_OVERVIEW_KEYS 顺序选更靠前的
                        val byArea = compareValues(b.visibleArea, a.visibleArea)
                        // The arguments are swapped so that larger areas sort first.
                        if (byArea != 0) return byArea
                        // Both indexes are non-negative here, because isPositiveKnown already
                        // removed any key missing from the list.
                        val ia = NATAL_OVERVIEW_KEYS.indexOf(a.moduleId)
                        val ib = NATAL_OVERVIEW_KEYS.indexOf(b.moduleId)
                        return compareValues(ia, ib)
                    }
                },
            )
            .firstOrNull()
            ?.moduleId
            ?: "unknown"
    }

    private fun isPositiveKnown(candidate: VisibleModuleCandidate): Boolean =
        candidate.visibleArea > 0L && NATAL_OVERVIEW_KEYS.contains(candidate.moduleId)
}
