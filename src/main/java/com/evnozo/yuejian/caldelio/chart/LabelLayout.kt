/*
 * Finds a spot for a fixed-size label near a circular anchor inside a bounding box. placeLabel
 * builds sixty candidate boxes around the anchor, clamps each into bounds and scores it. It keeps
 * the box with the lowest Score, and segmentOverlap supplies the line term.
 */
package com.evnozo.yuejian.caldelio.chart

import kotlin.math.hypot
import kotlin.math.max

object LabelLayout {
    data class Point(val x: Float, val y: Float)
    data class Box(val x: Float, val y: Float, val width: Float, val height: Float) {
        val right: Float get() = x + width
        val bottom: Float get() = y + height
        /**
         * Edges count as inside, so a sample lying exactly on the border is a hit.
         */
        fun contains(x: Float, y: Float): Boolean = x in this.x..right && y in this.y..bottom
        /**
         * Uses strict comparisons, so boxes that only share an edge do not overlap.
         */
        fun overlaps(other: Box): Boolean =
            x < other.right && right > other.x && y < other.bottom && bottom > other.y
        /**
         * On each axis the gap is zero when the point lies within the span; otherwise it is the
         * distance to the nearer edge, so an x span of 0..10 and a point at 15 give max(-15, 5) =
         * 5.
         */
        fun distanceTo(point: Point): Float = hypot(
            max(x - point.x, max(0f, point.x - right)),
            max(y - point.y, max(0f, point.y - bottom))
        )
    }
    data class Circle(val center: Point, val radius: Float)
    data class Segment(val from: Point, val to: Point)

    // Candidates are ranked by these fields in order; lower is better.
    data class Score(
        val controls: Int,
        val anchor: Int,
        val neighbors: Int,
        val lines: Int,
        val distance: Float
    ) : Comparable<Score> {
        /**
         * Compares field by field in order, so one control overlap outweighs any advantage in the
         * later fields.
         */
        override fun compareTo(other: Score): Int = compareValuesBy(
            this,
            other,
            Score::controls,
            Score::anchor,
            Score::neighbors,
            Score::lines,
            Score::distance
        )
    }

    fun placeLabel(
        labelWidth: Float,
        labelHeight: Float,
        anchor: Circle,
        bounds: Box,
        controls: List<Box>,
        relatedPoints: List<Circle>,
        relatedLines: List<Segment>,
        leader: Segment?
    ): Box {
        // Clamping lets the label fit inside bounds and keeps the coerceIn ranges below non-empty.
        val width = labelWidth.coerceIn(0f, bounds.width)
        val height = labelHeight.coerceIn(0f, bounds.height)
        val anchorCenter = anchor.center
        var bestBox = Box(bounds.x, bounds.y, width, height)
        var bestScore: Score? = null

        // Clamping can make different raw positions collapse onto the same box.
        fun tryCandidate(x: Float, y: Float, penalty: Boolean = false) {
            val candidate = Box(
                x.coerceIn(bounds.x, bounds.right - width),
                y.coerceIn(bounds.y, bounds.bottom - height),
                width,
                height
            )
            // Overlap with the leader counts double.
            val lineOverlap = relatedLines.sumOf { segmentOverlap(it, candidate).toDouble() } +
                (leader?.let { segmentOverlap(it, candidate) * 2f } ?: 0f)
            val score = Score(
                controls = controls.count(candidate::overlaps),
                anchor = if (candidate.distanceTo(anchorCenter) < anchor.radius) 1 else 0,
                neighbors = relatedPoints.count { candidate.distanceTo(it.center) < it.radius },
                lines = (lineOverlap / 8).toInt(),
                distance = candidate.distanceTo(anchorCenter) + if (penalty) 16f else 0f
            )
            // Strict less-than keeps the earliest candidate on ties, so the order of generation
            // decides.
            if (bestScore == null || score < bestScore!!) {
                bestBox = candidate
                bestScore = score
            }
        }

        // Three rings at growing gaps from the anchor's edge give 3 × 5 × 4 = 60 candidates.
        for (offset in listOf(6f, 26f, 46f)) {
            val distance = anchor.radius + offset
            for (step in -2..2) {
                // The ratio runs from -0.5 to 0.5; with width 40 and step 2, the label's left edge
                // sits at the anchor centre.
                val ratio = step / 4f
                val centeredX = anchorCenter.x - width / 2f + ratio * width
                val centeredY = anchorCenter.y - height / 2f + ratio * height
                tryCandidate(centeredX, anchorCenter.y - distance - height)
                tryCandidate(centeredX, anchorCenter.y + distance, penalty = true)
                tryCandidate(anchorCenter.x - distance - width, centeredY)
                tryCandidate(anchorCenter.x + distance, centeredY)
            }
        }
        return bestBox
    }

    // Approximates the length of the segment lying inside the box by sampling points along it.
    fun segmentOverlap(segment: Segment, box: Box): Float {
        var hits = 0
        val deltaX = segment.to.x - segment.from.x
        val deltaY = segment.to.y - segment.from.y
        // Takes 41 samples, including both endpoints.
        val steps = 40
        for (step in 0..steps) {
            val ratio = step / steps.toFloat()
            if (box.contains(segment.from.x + deltaX * ratio, segment.from.y + deltaY * ratio)) hits++
        }
        val length = hypot(deltaX, deltaY)
        // Multiplies the length by the hit fraction, so a zero-length segment yields 0.
        return length * hits / (steps + 1)
    }
}
