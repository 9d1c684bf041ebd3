/*
 * Turns the overview's zodiacPersonalityV2 block into a headline and nine cells in the fixed order
 * of planetLabels, or returns null when any required piece is missing. Building is all-or-nothing:
 * a single missing grid item, blank grid label or unrecognised sign code drops the whole content.
 */
package com.evnozo.yuejian.caldelio.chart

import com.evnozo.yuejian.bean.CaldelioOverviewBean
import com.evnozo.yuejian.bean.ZodiacGridItemBean

/** 把后端 `zodiacPersonalityV2` 整理成可直接展示的表头 + 九宫格单元。 */
internal data class ZodiacContent(
    val headline: String,
    val cells: List<Cell>,
) {
    data class Cell(
        val id: String,
        val domain: String,
        val label: String,
        val data: ZodiacGridItemBean,
    )

    companion object {
        /**
         * Insertion order sets the cell order, and each key is the domain looked up in the grid
         * items and in gridLabels.
         */
        private val planetLabels: LinkedHashMap<String, String> = linkedMapOf(
            "sun" to "自我",
            "moon" to "内心",
            "asc" to "第一印象",
            "venus" to "恋爱",
            "mars" to "行动",
            "mercury" to "表达",
            "northNode" to "方向",
            "juno" to "伴侣",
            "mc" to "事业",
        )

        fun buildZodiacContent(overview: CaldelioOverviewBean): ZodiacContent? {
            val personality = overview.zodiacPersonalityV2 ?: return null
            // Lines are trimmed, empty ones dropped and the rest joined with newlines, so [" a ",
            // "", "b"] gives "a\nb". When that result is blank, the trimmed text field is used
            // instead.
            val headline = personality.headline?.lines
                .orEmpty()
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .joinToString("\n")
                .ifBlank { personality.headline?.text.orEmpty().trim() }
            if (headline.isEmpty()) return null

            val gridItems = personality.grid?.items.orEmpty()
            val cells = buildList(planetLabels.size) {
                for ((domain, label) in planetLabels) {
                    // northNode and mc come from their own fields. Every other domain matches the
                    // first grid item whose trimmed, lowercased planetCode equals the key, and asc
                    // also matches "ascendant".
                    val item = when (domain) {
                        "northNode" -> personality.northNodeCell
                        "mc" -> personality.mcCell
                        else -> gridItems.firstOrNull {
                            val code = it.planetCode.orEmpty().trim().lowercase()
                            code == domain || domain == "asc" && code == "ascendant"
                        }
                    } ?: return null
                    val labelText = personality.gridLabels?.get(domain)?.trim().orEmpty()
                    if (labelText.isEmpty()) return null
                    // The sign code must be in CaldelioLookup.signNames after trimming and
                    // lowercasing.
                    if (item.signCode.orEmpty().trim().lowercase() !in CaldelioLookup.signNames) return null
                    // Arguments go in declared order: id gets the key, domain gets the fixed label
                    // from planetLabels, and label gets the server's grid label.
                    add(Cell(domain, label, labelText, item))
                }
            }
            return ZodiacContent(headline, cells)
        }
    }
}
