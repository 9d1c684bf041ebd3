/*
 * Holds a deserialized chart, with report products parsed through a custom Gson adapter.
 * isDrawable decides whether the scene can be drawn. hiddenAspects builds the set of aspect ids to
 * hide, and focus(hit, hidden) uses that set so hidden aspects never widen a highlight. Both focus
 * overloads turn a tapped hit or a pattern into an AstroFocus of ids to highlight.
 */
package com.evnozo.yuejian.caldelio.chart

import com.evnozo.yuejian.bean.ReportProductSummaryBean
import com.evnozo.yuejian.bean.ReportProductsDeserializer
import com.evnozo.yuejian.bean.ZodiacTimePrecisionBean
import annotation.AnalyticsModel
import com.google.gson.annotations.JsonAdapter

@AnalyticsModel
data class AstroChart(
    val sceneSchema: Int,
    val scene: AstroScene?,
    val chart: AstroFacts?,
    val patterns: List<AstroPattern>?,
    val timePrecision: ZodiacTimePrecisionBean?,
    @JsonAdapter(ReportProductsDeserializer::class)
    val reportProducts: List<ReportProductSummaryBean>?,
) {
    /**
     * 场景数据完整且有效时才可绘制。
     */
    internal val isDrawable: Boolean
        get() = sceneSchema == 1
            && !chart?.points.isNullOrEmpty()
            && scene?.viewBox?.size == 4
            && scene.viewBox.none { it.isInfinite() || it.isNaN() }
            && scene.viewBox[2] > 0f
            && scene.viewBox[3] > 0f
            && !scene.nodes.isNullOrEmpty()
            && !scene.hits.isNullOrEmpty()
            && scene.palette?.selection != null
            && scene.palette.dimming != null
            && scene.touch != null

    /** 未出现在场景命中中、或类型被显示设置关闭的相位都会隐藏。 */
    internal fun hiddenAspects(settings: AstroDisplaySettings): Set<String> {
        // A null scene or hits list gives an empty set here, so every aspect in the chart is
        // hidden.
        val typedIds = scene?.hits.orEmpty().map { it.id }.toSet()
        return chart?.aspects.orEmpty()
            .filterNot { it.id in typedIds && settings.showsAspect(it.type) }
            .map { it.id }
            .toSet()
    }

    internal fun focus(hit: AstroHit, hidden: Set<String>): AstroFocus {
        // Without chart facts, the focus holds only the hit itself.
        val normalFacts = chart ?: return AstroFocus(setOf(hit.id), hit.id)
        val visibleAspects = normalFacts.aspects.orEmpty().filterNot { it.id in hidden }
        val points = normalFacts.points.orEmpty()
        // base is the highlighted set: the hit plus its visible aspects and their ends. An aspect
        // hit that is hidden falls back to just its own id.
        val base = when (hit.kind) {
            "aspect" -> visibleAspects.find { it.id == hit.id }
                ?.let { setOf(it.id, it.a, it.b) } ?: setOf(hit.id)

            "planet", "axis" ->
                visibleAspects.filter { it.a == hit.id || it.b == hit.id }
                    .flatMap { listOf(it.id, it.a, it.b) }.toSet() + hit.id

            "sign" -> {
                // For "sign:5" this gives 5, and a non-numeric suffix gives null.
                val sign = hit.id.substringAfter(':').toIntOrNull()
                val planets = points.filter { it.sign == sign }.map { it.id }.toSet()
                normalFacts.idsAmong(planets, visibleAspects) + hit.id
            }

            "house" -> normalFacts.idsAmong(
                normalFacts.houses.orEmpty().find { it.id == hit.id }?.members.orEmpty().toSet(),
                visibleAspects,
            ) + hit.id

            else -> setOf(hit.id)
        }
        // direct keeps only the points tied to the hit itself, which are an aspect's two ends or
        // the tapped planet or axis. Other kinds add nothing further.
        val direct = when (hit.kind) {
            "aspect" -> visibleAspects.find { it.id == hit.id }
                ?.let { setOf(it.a, it.b) } ?: emptySet()
            "planet", "axis" -> setOf(hit.id)
            else -> emptySet()
        }
        // 直接关联的点再展开其所在的宫位和星座节点。
        val connected = points.filter { it.id in direct }
            .flatMap { listOf("house:" + it.house, "sign:" + it.sign) }
        // relatedIds is base without the added house and sign nodes.
        return AstroFocus(base + connected, hit.id, relatedIds = base)
    }

    internal fun focus(pattern: AstroPattern): AstroFocus {
        val facts = chart
        // Only stellium patterns get a group node, and house wins over sign, so house 3 gives
        // "house:3".
        val group = if (pattern.type == "stellium") {
            pattern.house?.let { "house:$it" }
                ?: pattern.sign?.let { "sign:$it" }
        } else null
        val base = pattern.members.orEmpty().toSet().let { members ->
            facts?.idsAmong(members, facts.aspects.orEmpty()) ?: members
        }
        // A null group adds nothing to the set and leaves the focus id null.
        return AstroFocus(base + listOfNotNull(group), group, patternId = pattern.id)
    }
}
