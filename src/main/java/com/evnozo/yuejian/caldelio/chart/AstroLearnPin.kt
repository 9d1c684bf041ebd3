/*
 * Holds one pin's hit id, target point and radius, text, label rectangle, link endpoints and dot
 * flag.
 */
package com.evnozo.yuejian.caldelio.chart

import android.graphics.PointF
import android.graphics.RectF

data class AstroLearnPin(
    val hitId: String,
    val target: PointF,
    val radius: Float,
    val text: String,
    val label: RectF,
    val linkStart: PointF,
    val linkEnd: PointF,
    val isDot: Boolean
)
