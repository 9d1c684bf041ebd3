/*
 * Draws a small preview of a chart pattern, placing each member point on a circle at an angle
 * taken from its ecliptic longitude and turned so the ascendant sits where the full chart scene
 * draws it. All geometry is computed once in init, where members become corners. Clustered pattern
 * types are spread apart and drawn as one shaded wedge. For the other types, nearby corners are
 * merged and then joined by major-aspect lines. onDraw only reads the corners and links, reusing
 * one Paint whose style and color are set before each drawing step.
 */
package com.evnozo.yuejian.caldelio.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.view.View
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * 星盘格局的迷你缩略图：角位 = 各成员点的黄经按 ASC 显示角定向；
 * 聚簇类格局画成扇区，其余画成员之间的主相位连线。
 */
class AstroPatternMiniView(context: Context, chart: AstroChart, pattern: AstroPattern) :
    View(context) {

    private data class Corner(var angle: Double, val members: MutableSet<String>)
    private data class Link(val from: Int, val to: Int, val color: Int)

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeCap = Paint.Cap.ROUND }
    private val clustered = pattern.type in setOf("stellium", "conjunction", "cazimi")
    private val corners: List<Corner>
    private val links: List<Link>
    private val conjunctionColor = aspectColor(chart, "conjunction")
    private val fullCircle = Math.PI * 2

    init {
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        val points = chart.chart?.points.orEmpty().associateBy { it.id }
        // ASC 显示角：asc 命中点相对 viewBox 中心的方向。
        val viewBox = chart.scene?.viewBox.orEmpty()
        val ascHit = chart.scene?.hits.orEmpty().firstOrNull { it.id == "asc" }
        // The angle is measured from the viewBox center and needs a four-value viewBox (x, y,
        // width, height) plus both hit coordinates; otherwise it falls back to π, the left side of
        // the circle.
        val ascAngle = if (viewBox.size == 4 && ascHit?.x != null && ascHit.y != null) {
            val dy = ascHit.y!! - viewBox[1].toFloat() - viewBox[3].toFloat() / 2
            val dx = ascHit.x!! - viewBox[0].toFloat() - viewBox[2].toFloat() / 2
            atan2(dy.toDouble(), dx.toDouble())
        } else {
            Math.PI
        }
        // Example: sign 2, deg 15, min 30 gives 75.5; an id missing from the chart yields 0.0.
        fun longitude(id: String): Double =
            points[id]?.let { it.sign * 30.0 + it.deg + it.min / 60.0 } ?: 0.0
        val ascLongitude = longitude("asc")
        val resolved = pattern.members.orEmpty().mapNotNull { id ->
            points[id]?.let { Corner(ascAngle - (longitude(id) - ascLongitude) * Math.PI / 180.0, mutableSetOf(id)) }
        }
        // 聚簇类格局：环形展开各角；其余：近角归并，避免两顶点叠在一点。
        corners = if (clustered) spreadCorners(resolved) else mergeCloseCorners(resolved)
        val pointToCorner = corners.mapIndexed { index, corner -> corner.members.map { it to index } }
            .flatten().toMap()
        // Aspects are sorted by orb before distinctBy, so each corner pair keeps the tightest
        // aspect's color; pairs are stored low-to-high so both directions collapse, and aspects
        // falling inside one merged corner are dropped.
        links = if (clustered) {
            emptyList()
        } else {
            chart.chart?.aspects.orEmpty()
                .filter { it.type in listOf("opposition", "square", "trine", "sextile") }
                .sortedBy { it.orb }
                .mapNotNull { aspect ->
                    val a = pointToCorner[aspect.a]
                    val b = pointToCorner[aspect.b]
                    if (a != null && b != null && a != b) {
                        Link(min(a, b), max(a, b), aspectColor(chart, aspect.type))
                    } else null
                }
                .distinctBy { it.from to it.to }
        }
    }

    // 归并：角距小于 0.292 弧度（约 17°）的顶点并到一起，位置取逐次均值。
    private fun mergeCloseCorners(corners: List<Corner>): List<Corner> {
        val merged = mutableListOf<Corner>()
        for (corner in corners) {
            val nearest = merged.firstOrNull { abs(normalizeAngle(it.angle - corner.angle)) < 0.292 }
            if (nearest == null) {
                merged += corner
            } else {
                // Running mean: with one member at 0 and a new corner at 0.2, the angle becomes
                // 0.1; the difference is normalized so merging across ±π works.
                nearest.angle += normalizeAngle(corner.angle - nearest.angle) / (nearest.members.size + 1)
                nearest.members += corner.members
            }
        }
        return merged
    }

    private fun normalizeAngle(angle: Double): Double {
        var a = angle % fullCircle
        // Kotlin % keeps the dividend's sign, so both ends are folded; 3π/2 becomes -π/2.
        if (a > Math.PI) a -= fullCircle else if (a < -Math.PI) a += fullCircle
        return a
    }

    // 以首角为基准展开到同一圈段，排序后保证相邻角距至少 0.24，再平移回原中心。
    private fun spreadCorners(corners: List<Corner>): List<Corner> {
        val seed = corners.firstOrNull()?.angle ?: return emptyList()
        // Unwrapping around the first angle keeps every corner within π of it before sorting.
        var ordered = corners.map { it.copy(angle = seed + normalizeAngle(it.angle - seed)) }.sortedBy { it.angle }
        var center = (ordered.first().angle + ordered.last().angle) / 2
        for (index in 1 until ordered.size) {
            ordered[index].angle = max(ordered[index].angle, ordered[index - 1].angle + 0.24)
        }
        // Example: 0, 0.1, 0.2 spread to 0, 0.24, 0.48; the span midpoint moves from 0.1 to 0.24,
        // so all angles shift by -0.14.
        center -= (ordered.first().angle + ordered.last().angle) / 2
        ordered = ordered.map { it.copy(angle = it.angle + center) }
        return ordered
    }

    private fun aspectColor(chart: AstroChart, type: String): Int =
        chart.scene?.palette?.aspects?.get(type)?.let {
            // A missing or unparsable palette entry gives white.
            runCatching { Color.parseColor(it) }.getOrDefault(Color.WHITE)
        } ?: Color.WHITE

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (corners.isEmpty()) return
        val cx = width / 2f
        val cy = height / 2f
        val r = min(width, height) * 0.36f
        val tickRadius = r * 1.16f
        // 绘制序：先外圈，再扇区或连线，最后顶点。
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = 1.2f
        strokePaint.color = 0x55FFFFFF
        canvas.drawCircle(cx, cy, tickRadius, strokePaint)

        if (clustered) {
            // Relies on corners being sorted ascending, as spreadCorners returns them; the wedge
            // is padded by 0.16 rad on each side, and drawArc takes degrees measured clockwise
            // like the corner angles.
            val from = corners.first().angle - 0.16
            val to = corners.last().angle + 0.16
            // Keeps the conjunction color's RGB and replaces its alpha with 0x33.
            strokePaint.color = (conjunctionColor and 0xFFFFFF) or 0x33000000
            strokePaint.style = Paint.Style.FILL
            canvas.drawArc(
                cx - tickRadius, cy - tickRadius, cx + tickRadius, cy + tickRadius,
                (from * 180 / Math.PI).toFloat(), ((to - from) * 180 / Math.PI).toFloat(),
                true, strokePaint,
            )
        } else {
            strokePaint.strokeWidth = 2f
            for (link in links) {
                val a = polarToPoint(cx, r, cy, corners[link.from].angle)
                val b = polarToPoint(cx, r, cy, corners[link.to].angle)
                strokePaint.color = link.color
                canvas.drawLine(a.x, a.y, b.x, b.y, strokePaint)
            }
        }
        // 顶点：白色实心圆点，不画字形。
        strokePaint.style = Paint.Style.FILL
        strokePaint.color = Color.WHITE
        for (corner in corners) {
            val p = polarToPoint(cx, r, cy, corner.angle)
            canvas.drawCircle(p.x, p.y, r * 0.075f, strokePaint)
        }
    }

    companion object {
        // 画布坐标系 x 右正 y 下正，角因此顺时针增长。
        private fun polarToPoint(cx: Float, radius: Float, cy: Float, angle: Double): PointF {
            val cosAngle = cos(angle).toFloat()
            val sinAngle = sin(angle).toFloat()
            return PointF(cx + radius * cosAngle, cy + radius * sinAngle)
        }
    }
}
