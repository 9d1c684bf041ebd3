/*
 * Places up to four explanatory callout labels around a circular chart and returns them as pins.
 * buildChartLayout estimates the chart radius from the endpoints of the aspect lines and derives a
 * scale unit from it. It then sets up four text slots around the centre, and each placed label
 * removes its slot so no two labels share one. The sun label is placed first, by direction. An
 * aspect label is placed next, somewhere along a line segment. Sign and house labels then compete
 * for the first two slots left, and placeLabel turns each chosen target and slot into a pin whose
 * leader stops at the target's radius.
 */
package com.evnozo.yuejian.caldelio.chart

import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

internal object ChartLayout {
    fun buildChartLayout(
        scene: AstroScene,
        facts: AstroFacts?,
        box: RectF,
        hidden: Set<String>,
        anchor: (AstroHit) -> PointF?,
        badgeRadius: (String) -> Float?,
    ): List<AstroLearnPin> {
        val center = PointF(box.centerX(), box.centerY())
        val hits = scene.hits ?: emptyList()
        val aspectHits = hits.filter { it.kind == "aspect" && it.id !in hidden }
        val segments = aspectHits.mapNotNull { it.toSegment() }
        // Takes the median distance of all segment endpoints from the centre: endpoints at 50, 50,
        // 60 and 60 px give index 2, which is 60. With no segments, or a zero median, it falls
        // back to 18.6% of the box width.
        val baseRadiusPx = segments
            .flatMap { listOf(distance(center, it.start), distance(center, it.end)) }
            .sorted()
            .let { values -> values.getOrNull(values.size / 2)?.takeIf { it > 0f } }
            ?: box.width() * 0.186f
        // Every gap below is measured in units, so the layout scales with the chart; a 110 px
        // radius gives a unit of 2.
        val unit = baseRadiusPx / 55f
        val longestLabel = listOf("\u5b57\u662f\u884c\u661f", "\u7ebf\u662f\u76f8\u4f4d", "\u5916\u5708\u662f\u661f\u5ea7", "\u6570\u5b57\u662f\u5bab\u4f4d").maxOf { estimateTextWidth(it) }
        // The titles are four or five characters long, so the widest is estimated at 12 + 5 * 7.2
        // = 48, and the side slots sit at least 26 px out.
        val reservedHalf = maxOf(28f * unit, 2f + longestLabel / 2f)
        val verticalGap = 36f * unit
        // Label slots above, right of, below and left of the chart centre.
        val slots = mutableListOf(
            Slot(PointF(center.x, center.y - verticalGap), -PI / 2),
            Slot(PointF(center.x + reservedHalf, center.y), 0.0),
            Slot(PointF(center.x, center.y + verticalGap), PI / 2),
            Slot(PointF(center.x - reservedHalf, center.y), PI),
        )
        val labels = mutableListOf<AstroLearnPin>()

        // If there is no sun hit, or it has no anchor, all four slots stay free for the later
        // labels.
        hits.firstOrNull { it.id == "sun" }?.let { sun -> anchor(sun) }?.let { sunPoint ->
            val slot = slots.minBy { angleDelta(it.angle, angleOf(center, sunPoint)) }
            labels += placeLabel(Target("sun", sunPoint, (badgeRadius("sun") ?: 7.2f) + 2.3f), "\u5b57\u662f\u884c\u661f", slot)
            slots -= slot
        }

        // The searches get looser in turn: first trine segments only with a gap of at most 26
        // units, then all segments at 26, then all segments at 40. The first result that is not
        // null wins.
        val highlightedAspectIds = facts?.aspects.orEmpty().filter { it.type == "trine" }.mapTo(HashSet()) { it.id }
        val aspectPlacement = findLabelPlacement(center, unit, slots, segments.filter { it.hitId in highlightedAspectIds }, 26f)
            ?: findLabelPlacement(center, unit, slots, segments, 26f)
            ?: findLabelPlacement(center, unit, slots, segments, 40f)
        aspectPlacement?.let { (target, slot) ->
            labels += placeLabel(target, "\u7ebf\u662f\u76f8\u4f4d", slot, fixedKnockout = true)
            slots -= slot
        }

        // buildTargets looks these groups up by each hit's index in the hit list.
        val glyphsByHit = (scene.nodes ?: emptyList())
            .filter { it.type == "glyph" }
            .groupBy { it.hit }
        // Planet anchors are obstacles that the sign and house leader lines try to avoid.
        val occupiedPoints = hits.filter { it.kind == "planet" }.mapNotNull(anchor)
        val freeSignTargets = buildTargets(hits, anchor, glyphsByHit, "sign", 9f)
        val freeHouseTargets = buildTargets(hits, anchor, glyphsByHit, "house", 6.5f)
        // This assumes at least two slots remain, which holds because at most two were taken
        // above. Only those two slots are tried, in both sign/house orders. For example, two
        // labels with leaders totalling 80 score 80, while a single label with a 20 px leader
        // scores 1019.
        val bestFreeSlots = listOf(Pair(slots[0], slots[1]), Pair(slots[1], slots[0]))
            .map { (signSlot, houseSlot) ->
                listOfNotNull(
                    pickNearestTarget(center, occupiedPoints, freeSignTargets, signSlot, "\u5916\u5708\u662f\u661f\u5ea7")?.let { placeLabel(it, "\u5916\u5708\u662f\u661f\u5ea7", signSlot) },
                    pickNearestTarget(center, occupiedPoints, freeHouseTargets, houseSlot, "\u6570\u5b57\u662f\u5bab\u4f4d")?.let { placeLabel(it, "\u6570\u5b57\u662f\u5bab\u4f4d", houseSlot) },
                )
            }
            // Missing labels weigh heavily; otherwise shorter leader lines win.
            .minBy { (2 - it.size) * 999.0 + it.sumOf { label -> distance(label.target, PointF(label.label.centerX(), label.label.centerY())).toDouble() } }
        labels += bestFreeSlots
        return labels
    }

    /**
     * Samples each segment at 6%, 10% and so on up to 94%, and skips points more than 50 units
     * from the centre. For every slot within the angle limit of a point's direction, it measures
     * the gap from the point to the nearest spot on the slot's text box. The lowest score, meaning
     * the gap closest to 11 units, wins; null means no point qualified.
     */
    private fun findLabelPlacement(
        center: PointF,
        unit: Float,
        slots: List<Slot>,
        candidates: List<Segment>,
        idealGap: Float,
    ): Pair<Target, Slot>? {
        var best: Pair<Target, Slot>? = null
        var bestScore = Float.POSITIVE_INFINITY
        for (segment in candidates) {
            for (step in 6..94 step 4) {
                val point = lerpPoint(segment.start, segment.end, step / 100f)
                if (distance(point, center) > unit * 50f) continue
                val direction = angleOf(center, point)
                for (slot in slots) {
                    if (angleDelta(direction, slot.angle) > 0.9075712110370514) continue
                    val rect = slot.textRect("\u7ebf\u662f\u76f8\u4f4d")
                    val gap = distance(point, clampToRect(rect, point))
                    // The box is grown only after the gap has been measured, so the 3 px margin
                    // affects only the containment test.
                    rect.inset(-3f, -3f)
                    if (gap > idealGap * unit || gap < 3f * unit || rect.contains(point.x, point.y)) continue
                    val score = abs(gap - 11f * unit)
                    if (score < bestScore) {
                        bestScore = score
                        best = Target(segment.hitId, point, 2.2f) to slot
                    }
                }
            }
        }
        return best
    }

    /**
     * Keeps the targets within the angle limit of the slot and sorts them by angle, closest first.
     * The first target qualifies if its leader passes at least 9 px from every planet and it sits
     * at least 12 px from each of them. If none qualifies, the closest by angle is used, or null
     * if the filter left nothing.
     */
    private fun pickNearestTarget(
        center: PointF,
        occupiedPoints: List<PointF>,
        candidates: List<Target>,
        slot: Slot,
        title: String,
    ): Target? {
        val sorted = candidates
            .filter { angleDelta(angleOf(center, it.point), slot.angle) <= 0.8726646259971648 }
            .sortedBy { angleDelta(angleOf(center, it.point), slot.angle) }
        // Prefer a target whose leader line keeps clear of the planets.
        return sorted.firstOrNull { target ->
            val labelRect = slot.textRect(title)
            val anchor = clampToRect(labelRect, target.point)
            occupiedPoints.none { distanceToSegment(it, anchor, target.point) < 9f || distance(it, target.point) < 12f }
        } ?: sorted.firstOrNull()
    }

    /**
     * Makes one target for each hit of the given kind that has an anchor. A union of glyph boxes
     * measuring 10x10 gives a radius of hypot(10, 10) / 2 + 1.6, about 8.67; with no glyph boxes,
     * fallbackRadius is used.
     */
    private fun buildTargets(
        hits: List<AstroHit>,
        pointOfHit: (AstroHit) -> PointF?,
        glyphsByHit: Map<Int?, List<AstroNode>>,
        kind: String,
        fallbackRadius: Float,
    ): List<Target> = hits.mapIndexedNotNull { hitIndex, hit ->
        if (hit.kind != kind) return@mapIndexedNotNull null
        val point = pointOfHit(hit) ?: return@mapIndexedNotNull null
        // Glyphs are keyed by hit index, not by id. Nodes missing x or y are skipped, w serves as
        // both width and height, and a missing w gives a zero-size box.
        val rects = glyphsByHit[hitIndex].orEmpty().mapNotNull { node ->
            val left = node.x ?: return@mapNotNull null
            val top = node.y ?: return@mapNotNull null
            RectF(left, top, left + (node.w ?: 0f), top + (node.w ?: 0f))
        }
        val glyphBounds = rects.reduceOrNull { rect, other ->
            RectF(min(rect.left, other.left), min(rect.top, other.top), max(rect.right, other.right), max(rect.bottom, other.bottom))
        }
        val radius = glyphBounds?.let { hypot(it.width(), it.height()) / 2f + 1.6f } ?: fallbackRadius
        Target(hit.id, point, radius)
    }

    /**
     * The leader runs from the target to the nearest point of the text box. The knockout point
     * lies target.radius along the leader from the target, so radius 9 over a 30 px leader gives
     * an amount of 0.3. The 0.001 floor avoids division by zero when the target lies on the
     * anchor.
     */
    fun placeLabel(target: Target, title: String, slot: Slot, fixedKnockout: Boolean = false): AstroLearnPin {
        val labelRect = slot.textRect(title)
        val knockoutAnchor = clampToRect(labelRect, target.point)
        val length = distance(knockoutAnchor, target.point)
        val knockout = lerpPoint(target.point, knockoutAnchor, target.radius / length.coerceAtLeast(0.001f))
        return AstroLearnPin(target.hitId, target.point, target.radius, title, labelRect, knockoutAnchor, knockout, fixedKnockout)
    }

    fun AstroHit.toSegment(): Segment? {
        val area = area ?: return null
        if (area.type != "line") return null
        val x1 = area.x1 ?: return null
        val y1 = area.y1 ?: return null
        val x2 = area.x2 ?: return null
        val y2 = area.y2 ?: return null
        return Segment(id, PointF(x1, y1), PointF(x2, y2))
    }

    /**
     * Projects the point onto the line and clamps t to 0..1, so points beyond either end are
     * measured to that endpoint. A zero-length segment is measured to start.
     */
    fun distanceToSegment(point: PointF, start: PointF, end: PointF): Float {
        val dx = end.x - start.x
        val dy = end.y - start.y
        val length2 = dx * dx + dy * dy
        if (length2 == 0f) return distance(point, start)
        val t = (((point.x - start.x) * dx + (point.y - start.y) * dy) / length2).coerceIn(0f, 1f)
        return distance(point, lerpPoint(start, end, t))
    }

    fun distance(a: PointF, b: PointF): Float = hypot((a.x - b.x).toDouble(), (a.y - b.y).toDouble()).toFloat()
    private fun angleOf(center: PointF, point: PointF): Double = atan2((point.y - center.y).toDouble(), (point.x - center.x).toDouble())
    /**
     * Gives the smallest angle between two directions, from 0 to PI. For -PI/2 and PI, abs gives
     * 3PI/2, and 2PI - 3PI/2 = PI/2.
     */
    private fun angleDelta(a: Double, b: Double): Double {
        val value = abs(a - b) % (PI * 2)
        return min(value, PI * 2 - value)
    }
    /**
     * x is kept 4 px inside the box sides, while y may reach the top or bottom edge.
     */
    fun clampToRect(rect: RectF, point: PointF): PointF = PointF(point.x.coerceIn(rect.left + 4f, rect.right - 4f), point.y.coerceIn(rect.top, rect.bottom))
    fun lerpPoint(start: PointF, end: PointF, amount: Float): PointF = PointF(start.x + (end.x - start.x) * amount, start.y + (end.y - start.y) * amount)
    /**
     * Rough estimate: 12 px of padding plus 7.2 px per character.
     */
    private fun estimateTextWidth(text: String): Float = 12f + text.length * 7.2f

    data class Segment(val hitId: String, val start: PointF, val end: PointF)
    data class Target(val hitId: String, val point: PointF, val radius: Float)
    /**
     * textRect centres a box 13 px tall and as wide as the estimated title on the slot centre.
     */
    data class Slot(val center: PointF, val angle: Double) {
        fun textRect(title: String): RectF {
            val half = estimateTextWidth(title) / 2f
            return RectF(center.x - half, center.y - 6.5f, center.x + half, center.y + 6.5f)
        }
    }
}
