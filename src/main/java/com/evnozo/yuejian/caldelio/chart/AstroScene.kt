/*
 * Groups a scene's nullable parts: view box, keyed glyphs, paints and overlays, node and hit
 * lists, palette and touch.
 */
package com.evnozo.yuejian.caldelio.chart

import annotation.AnalyticsModel

@AnalyticsModel
data class AstroScene(
    val viewBox: List<Float>?,
    val glyphs: Map<String, AstroGlyph>?,
    val paints: Map<String, AstroPaint>?,
    val nodes: List<AstroNode>?,
    val hits: List<AstroHit>?,
    val overlays: Map<String, List<AstroNode>>?,
    val palette: AstroPalette?,
    val touch: AstroTouch?,
)
