/*
 * Draws a faint ring with aspect lines across it, taking each line's endpoints from the chart
 * scene's aspect hits instead of computing aspects. updateLines turns those endpoints into
 * center-relative fractions stored in lines and requests a redraw. onDraw multiplies the fractions
 * by a radius taken from the view's current size, so the stored lines need no rework on resize.
 * Until updateLines supplies lines, only the ring is drawn.
 */
package com.evnozo.yuejian.caldelio.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/** 十二区中心的相位连线装饰。坐标只来自 AstroScene.hits，不在客户端重算相位。 */
internal class ZodiacAspectMark(context: Context) : View(context) {
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    /**
     * Each entry holds startX, startY, endX, endY relative to the viewBox center, divided by the
     * farthest endpoint distance, so every value lies within ±MAX_LINE_RATIO.
     */
    private var lines: List<FloatArray> = emptyList()

    init {
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    fun updateLines(chart: AstroChart?, settings: AstroDisplaySettings) {
        // The four viewBox values are read as x, y, width and height to find the center; any other
        // size, or a null chart, clears the lines.
        val viewBox = chart?.scene?.viewBox.orEmpty()
        lines = if (chart != null && viewBox.size == 4) {
            val hidden = chart.hiddenAspects(settings)
            val centerX = viewBox[0].toFloat() + viewBox[2] / 2f
            val centerY = viewBox[1].toFloat() + viewBox[3] / 2f
            chart.scene?.hits
                .orEmpty()
                .mapNotNull { hit ->
                    val area = hit.area?.takeIf { hit.kind == "aspect" && hit.id !in hidden } ?: return@mapNotNull null
                    val startX = area.x1 ?: return@mapNotNull null
                    val startY = area.y1 ?: return@mapNotNull null
                    val endX = area.x2 ?: return@mapNotNull null
                    val endY = area.y2 ?: return@mapNotNull null
                    floatArrayOf(startX - centerX, startY - centerY, endX - centerX, endY - centerY)
                }
                .let { raw ->
                    val maxDistance = raw.maxOfOrNull { values ->
                        max(hypot(values[0].toDouble(), values[1].toDouble()), hypot(values[2].toDouble(), values[3].toDouble())).toFloat()
                    } ?: 0f
                    // Zero means no hit qualified or every endpoint sits on the center, and
                    // returning empty avoids dividing by zero; otherwise, with the farthest
                    // endpoint 200 units out, a point at (100, 0) becomes (0.41, 0).
                    if (maxDistance <= 0f) {
                        emptyList()
                    } else {
                        raw.map { values ->
                            FloatArray(4) { index -> values[index] / maxDistance * MAX_LINE_RATIO }
                        }
                    }
                }
        } else {
            emptyList()
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        // In a 400×300 view this gives radius 142.5, so a stored 0.41 lands about 58.4 px right of
        // center.
        val radius = min(cx, cy) * 0.95f
        linePaint.strokeWidth = resources.displayMetrics.density * 0.75f
        linePaint.color = 0x33F5F5F5
        canvas.drawCircle(cx, cy, radius, linePaint)
        linePaint.color = 0x57E7B3F9
        lines.forEach { values ->
            canvas.drawLine(
                cx + values[0] * radius,
                cy + values[1] * radius,
                cx + values[2] * radius,
                cy + values[3] * radius,
                linePaint,
            )
        }
    }

    private companion object {
        const val MAX_LINE_RATIO = 0.82f
    }
}
