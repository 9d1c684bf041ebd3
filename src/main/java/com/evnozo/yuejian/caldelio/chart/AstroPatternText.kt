/*
 * Turns an AstroPattern into a one-line Chinese caption, choosing the wording by its type and
 * getting names through CaldelioLookup. describe only delegates to the private buildDescription.
 * When facts is null, the point and aspect lookups are empty, so sign names and the opposition
 * pair drop out. Unknown types, and cases missing the data they need, give null.
 */
package com.evnozo.yuejian.caldelio.chart

import java.util.Locale
import kotlin.math.roundToInt

// 匹配百分比文本
val percentPattern = Regex("[0-9]+(?:\\.[0-9]+)?%")

/**
 * Builds a one-sentence Chinese description for a pattern.
 * 把一个格局结构化转成一句中文说明。
 */
fun AstroPattern.describe(facts: AstroFacts?): String? =
    buildDescription(facts)

private fun AstroPattern.buildDescription(facts: AstroFacts?): String? {
    val memberIds = members.orEmpty()
    // If two points share an id, associateBy keeps the later one.
    val pointById = facts?.points.orEmpty().associateBy { it.id }
    return when (type) {
        "conjunction", "cazimi" -> {
            // Only exactly two members get a caption, and any other count returns null.
            if (memberIds.size == 2) {
                val pair = memberIds.joinToString("合", transform = CaldelioLookup::getBodyName)
                // An orb under 1 is shown in arc-minutes, for example 0.42 gives 25′. Otherwise it
                // is shown in degrees to one place, for example 3.14 gives 3.1°.
                val orbText = orb?.let { value ->
                    if (value < 1.0) {
                        "${(value * 60).roundToInt()}′"
                    } else {
                        String.format(Locale.ROOT, "%.1f°", value)
                    }
                }
                if (orbText == null) pair else "$pair，相距 $orbText"
            } else {
                null
            }
        }
        "stellium" -> {
            // House wins over sign. A sign is used only when house is null and its label isn't
            // blank, and otherwise the result is null.
            val place = house?.let { "第 $it 宫" }
                ?: sign?.let { CaldelioLookup.getSignLabel(it).takeIf { label -> label.isNotBlank() } }
            place?.let { "${memberIds.size} 颗星聚在$it" }
        }
        "grand_trine", "kite" -> {
            val tail = tails.orEmpty()
            // Tail members are left out, and repeated signs collapse through distinct.
            val signNames = memberIds.minus(tail.toSet())
                .mapNotNull { id -> pointById[id]?.sign?.let { CaldelioLookup.signNamesCn.getOrNull(it) } }
                .distinct()
            // An element that is missing from elementNames gives index -1, so getOrNull returns
            // null and only the sign names remain.
            val elementText = CaldelioLookup.elementTraits.getOrNull(CaldelioLookup.elementNames.indexOf(element))?.second
            listOfNotNull(elementText, signNames.joinToString("、").takeIf { it.isNotBlank() })
                .joinToString(" · ")
                .takeIf { it.isNotBlank() }
        }
        "t_square" -> {
            // Without an apex the result is null, and only the first apex is named.
            val apex = apexes.orEmpty().firstOrNull()?.let { CaldelioLookup.getBodyName(it) } ?: return null
            val members = memberIds.minus(apexes.orEmpty().toSet())
            // The chosen opposition is the one with the smallest orb among the aspects joining two
            // non-apex members.
            val oppositionPair = facts?.aspects.orEmpty()
                .filter {
                    it.type == "opposition" && it.a in members && it.b in members
                }
                .minByOrNull { it.orb }
            // Names follow memberIds order. If no opposition is found, the caption names only the
            // apex.
            val opposite = memberIds
                .filter { it == oppositionPair?.a || it == oppositionPair?.b }
                .joinToString("、", transform = CaldelioLookup::getBodyName)
            if (opposite.isBlank()) "${apex}在顶点" else "${opposite}对冲，${apex}在顶点"
        }
        "grand_cross" -> "两组对冲，排成一个十字"
        else -> null
    }
}
