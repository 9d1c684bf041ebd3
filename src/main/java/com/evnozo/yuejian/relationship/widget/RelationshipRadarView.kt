/*
 * Draws a five-axis radar chart of relationship scores. setScores stores up to five items and
 * invalidates; onDraw pads them with zero-score defaults, derives the geometry from the current
 * size, maps scores to vertices, then paints the grid, the clipped gradient fill, the outline, the
 * vertex dots, the center icon and the axis labels, in that order, so later layers cover earlier
 * ones. The paints are shared fields: drawFilledSegments sets the fill shader and then clears it,
 * and drawOffsetLabel changes text alignment and then restores it. Geometry is recomputed on every
 * draw, and the only cached state besides the scores is the lazily decoded center icon.
 */
package com.evnozo.yuejian.relationship.widget

import theme.CenterIconRes
import theme.RadarColors
import theme.RadarFont
import app.common.util.DensityUtils
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.synonor.common.utils.BundledTypeface
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaScoreItem
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * 亲密关系五维星座星域雷达图
 *
 * 默认维度：灵魂共鸣 / 成长课题 / 沟通默契 / 长久指数 / 吸引力
 *
 * 视觉设计：
 * 1. 网格：外圈 1dp 虚线圆 + 5 层多边形；轴向线 1dp `0x1AF5F5F5`
 * 2. 数据多边形：每个扇区切成若干三角形，以中心为圆心径向渐变填充
 * 3. 多边形描边：1dp 紫色 `#EDC1FF`
 * 4. 顶点光点：6dp 描边紫 `#EDC1FF` + 深色填充
 * 5. 轴向标签：名称 + 数值紧凑排版
 */
class RelationshipRadarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Number of axes. The angle list, the truncation in setScores and normalizedScores, and
         * the five-item default list all line up with it.
         */
        private const val DIMENSION_COUNT = 5
        /**
         * Each sector between two adjacent axes is split into this many thin triangles, so one
         * draw issues up to 5 × 48 = 240 fill paths, each with its own gradient.
         */
        private const val FILLED_SEGMENT_COVER_STEPS = 48
        /**
         * Labels are anchored at 1.3 times the chart radius. For example, a 100px radius puts the
         * label point 130px from the center.
         */
        private const val LABEL_OFFSET_RATIO = 1.3f
    }

    // ─── 数据 ────────────────────────────────────────────────
    private var scores: List<RelationshipAlleriaScoreItem> = emptyList()

    /**
     * Replaces the previous list and keeps only the first five items. An empty list is allowed;
     * normalizedScores then falls back to defaults.
     */
    fun setScores(newScores: List<RelationshipAlleriaScoreItem>) {
        scores = newScores.take(DIMENSION_COUNT)
        invalidate()
    }

    /**
     * Always yields five items. For example, two supplied items are kept as indices 0 and 1, and
     * drop(2) fills indices 2 to 4 with the zero-score communication, longevity and attraction
     * defaults.
     */
    private val normalizedScores: List<RelationshipAlleriaScoreItem>
        get() = when {
            scores.isEmpty() -> createDefaultScoreItems()
            // setScores already truncates, so in practice this branch only sees exactly five
            // items.
            scores.size >= DIMENSION_COUNT -> scores.take(DIMENSION_COUNT)
            else -> (scores + createDefaultScoreItems().drop(scores.size))
                .take(DIMENSION_COUNT)
        }

    /**
     * Builds a new list on each call. The order fixes the axis positions: index 0 sits at the top
     * and the rest follow clockwise.
     */
    private fun createDefaultScoreItems(): List<RelationshipAlleriaScoreItem> = listOf(
        RelationshipAlleriaScoreItem("resonance", 0, "灵魂共鸣"),
        RelationshipAlleriaScoreItem("growth", 0, "成长课题"),
        RelationshipAlleriaScoreItem("communication", 0, "沟通默契"),
        RelationshipAlleriaScoreItem("longevity", 0, "长久指数"),
        RelationshipAlleriaScoreItem("attraction", 0, "吸引力")
    )

    // ─── 画笔 ────────────────────────────────────────────────
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#1AF5F5F5")
        style = Paint.Style.STROKE
        strokeWidth = DensityUtils.dpToPxFloat(1f)
    }

    private val dashedGridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#1AF5F5F5")
        style = Paint.Style.STROKE
        strokeWidth = DensityUtils.dpToPxFloat(1f)
        // Dashes are 10dp on and 10dp off, starting at phase 0.
        pathEffect = DashPathEffect(floatArrayOf(DensityUtils.dpToPxFloat(10f), DensityUtils.dpToPxFloat(10f)), 0f)
    }

    private val axisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#1AF5F5F5")
        style = Paint.Style.STROKE
        strokeWidth = DensityUtils.dpToPxFloat(1f)
    }

    private val fillGradientPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // This color only matters when no shader is set. During drawFilledSegments the
        // RadialGradient shader takes precedence over it.
        color = RadarColors.gradientColors().first()
        style = Paint.Style.FILL
    }

    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The Long literal is converted to an ARGB Int with full alpha, the same color as the dot
        // stroke.
        color = 0xFFEDC1FF.toInt()  // #EDC1FF 紫色描边
        style = Paint.Style.STROKE
        strokeWidth = DensityUtils.dpToPxFloat(1f)
    }

    private val dotFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#111319")
        style = Paint.Style.FILL
    }

    private val dotStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#EDC1FF")
        style = Paint.Style.STROKE
        strokeWidth = DensityUtils.dpToPxFloat(1f)
    }

    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#CCDCDCDC")
        textSize = DensityUtils.dpToPxFloat(14f)
        textAlign = Paint.Align.CENTER
    }

    private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#CCEDC1FF")
        textSize = DensityUtils.dpToPxFloat(14f)
        textAlign = Paint.Align.CENTER
    }

    /**
     * The bitmap is decoded on the first draw, not at construction. If decodeResource returns
     * null, lazy caches that null and the icon is never drawn.
     */
    private val centerIconLazy = kotlin.lazy {
        BitmapFactory.decodeResource(resources, CenterIconRes.resId())
    }

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isFilterBitmap = true
        isDither = true
    }

    /**
     * Property initializers run in declaration order before this block, so both text paints
     * already exist when they get the bundled typeface.
     */
    init {
        val typeface = BundledTypeface.getFont(context, RadarFont.fontName())
        labelPaint.typeface = typeface
        valuePaint.typeface = typeface
    }

    private fun getCenterIconBitmap(): Bitmap? = centerIconLazy.value

    /**
     * The width is taken from the spec size whatever its mode, and the desired height is 0.86 ×
     * width resolved against the parent. For example, width 1000 gives 860, which an AT_MOST 500
     * height spec caps to 500.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = resolveSize((w * 0.86f).toInt(), heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    /**
     * Each pass rebuilds everything from the current scores and size. The outline is drawn after
     * the fill so it stays crisp over the clipped triangles.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val scores = normalizedScores
        val geometry = buildGeometry()
        val vertexPoints = mapScoresToPoints(geometry, scores)
        val dataPath = buildPath(vertexPoints)

        drawGrid(canvas, geometry)
        drawFilledSegments(canvas, geometry, scores, dataPath)
        canvas.drawPath(dataPath, outlinePaint)
        drawPoints(canvas, vertexPoints)
        drawCenterIcon(canvas, geometry.centerX, geometry.centerY)
        drawAxisLabels(canvas, geometry, scores)
    }

    /**
     * The center sits slightly above mid-height and the radius is 31% of the shorter side. The
     * angles start at -90°, which is the top because screen y grows downward, and step by 72°:
     * -90, -18, 54, 126, 198. Index 1 is upper right, 2 lower right, 3 lower left and 4 upper
     * left.
     */
    private fun buildGeometry(): RadarGeometry {
        val cx = width / 2f
        val cy = height * 0.48f
        val radius = min(width, height) * 0.31f
        val angles = List(DIMENSION_COUNT) { i ->
            Math.toRadians((-90f + i * (360f / DIMENSION_COUNT)).toDouble())
        }
        return RadarGeometry(cx, cy, radius, angles)
    }

    private fun drawGrid(canvas: Canvas, geometry: RadarGeometry) {
        // The dashed circle marks full radius. Below it, five polygons sit at 1/5 to 5/5 of the
        // radius, followed by one spoke per axis.
        canvas.drawCircle(geometry.centerX, geometry.centerY, geometry.radius, dashedGridPaint)
        repeat(5) { ring ->
            val path = buildRingPath(geometry, geometry.radius * (ring + 1) / 5f)
            canvas.drawPath(path, gridPaint)
        }
        geometry.angles.forEach { angle ->
            val edge = polarToPoint(geometry, angle, geometry.radius)
            canvas.drawLine(geometry.centerX, geometry.centerY, edge.x, edge.y, axisPaint)
        }
    }

    /**
     * Clipping to the data polygon trims any triangle edge that would extend past the outline. The
     * try/finally restores the canvas and drops the shader even if drawing throws, so neither the
     * clip nor the last gradient leaks into later draws.
     */
    private fun drawFilledSegments(
        canvas: Canvas,
        geometry: RadarGeometry,
        scoreItems: List<RelationshipAlleriaScoreItem>,
        dataPath: Path
    ) {
        val saveCount = canvas.save()
        try {
            canvas.clipPath(dataPath)
            val segments = scoreItems.size
            for (i in 0 until segments) {
                val nextIndex = (i + 1) % scoreItems.size
                val startAngle = geometry.angles[i]
                // The last sector wraps back to axis 0. Adding 2π turns its end angle from -90°
                // into 270°, so the span from 198° is +72° instead of -288°.
                val endAngle = if (nextIndex == 0) {
                    geometry.angles[nextIndex] + (2 * Math.PI)
                } else {
                    geometry.angles[nextIndex]
                }
                val coverSteps = FILLED_SEGMENT_COVER_STEPS
                for (step in 0 until coverSteps) {
                    val startFraction = step / coverSteps.toFloat()
                    val endFraction = (step + 1) / coverSteps.toFloat()
                    val blendRadius = RadarColors.segmentBlend(
                        geometry.radius, scoreItems[i].score, scoreItems[nextIndex].score,
                        startFraction, endFraction
                    )
                    // Steps with a non-positive blend radius are skipped. RadialGradient rejects a
                    // radius ≤ 0, and such a step has nothing to fill anyway.
                    if (blendRadius <= 0f) continue
                    applyFillGradient(geometry.centerX, geometry.centerY, blendRadius)
                    val segPath = buildSegmentPath(
                        geometry, scoreItems[i].score, scoreItems[nextIndex].score,
                        startAngle, endAngle, startFraction, endFraction
                    )
                    canvas.drawPath(segPath, fillGradientPaint)
                }
            }
        } finally {
            canvas.restoreToCount(saveCount)
            fillGradientPaint.shader = null
        }
    }

    private fun buildRingPath(geometry: RadarGeometry, radius: Float): Path =
        buildPath(geometry.angles.map { polarToPoint(geometry, it, radius) })

    /**
     * Pairs each item with the angle at the same index, so the list must not be longer than the
     * angle list. The distance from the center comes from RadarColors.scoreRatio.
     */
    private fun mapScoresToPoints(
        geometry: RadarGeometry,
        scoreItems: List<RelationshipAlleriaScoreItem>
    ): List<PointF> = scoreItems.mapIndexed { index, item ->
        polarToPoint(
            geometry,
            geometry.angles[index],
            RadarColors.scoreRatio(geometry.radius, item.score)
        )
    }

    /**
     * Connects the points in list order with straight lines, and close() joins the last point back
     * to the first.
     */
    private fun buildPath(pointsList: List<PointF>): Path = Path().apply {
        pointsList.forEachIndexed { idx, p ->
            if (idx == 0) moveTo(p.x, p.y) else lineTo(p.x, p.y)
        }
        close()
    }

    /**
     * The fill is drawn before the stroke, so the 1dp purple ring stays visible on top of the 6dp
     * dark disc.
     */
    private fun drawPoints(canvas: Canvas, pointsList: List<PointF>) {
        val dotRadius = DensityUtils.dpToPxFloat(6f)
        pointsList.forEach { p ->
            // 深色内填 + 紫色描边
            canvas.drawCircle(p.x, p.y, dotRadius, dotFillPaint)
            canvas.drawCircle(p.x, p.y, dotRadius, dotStrokePaint)
        }
    }

    private fun drawCenterIcon(canvas: Canvas, cx: Float, cy: Float) {
        val bitmap = getCenterIconBitmap() ?: return
        val drawSize = DensityUtils.dp2px(18f)
        val half = drawSize / 2f
        // A null source rect scales the whole bitmap into the 18dp square centered on the chart
        // center.
        canvas.drawBitmap(bitmap, null, RectF(cx - half, cy - half, cx + half, cy + half), bitmapPaint)
    }

    /**
     * 按维度分发到对应的绘制手段。
     *
     * 规则：
     * - 第 0 维（顶部）：居中绘制在顶点上方
     * - 有偏移的维度：按 [LabelLayout.sideOf] 贴在轴端点左侧或右侧
     * - 其余：由 [drawOffsetLabel] 按对齐方式上下两行绘制
     */
    private fun drawAxisLabels(
        canvas: Canvas,
        geometry: RadarGeometry,
        scoreItems: List<RelationshipAlleriaScoreItem>
    ) {
        scoreItems.forEachIndexed { index, item ->
            drawAxisLabel(canvas, geometry, geometry.angles[index], index, item)
        }
    }

    private fun drawAxisLabel(
        canvas: Canvas,
        geometry: RadarGeometry,
        angle: Double,
        index: Int,
        item: RelationshipAlleriaScoreItem
    ) {
        // The label point lies 1.3 radii out and the axis point sits exactly on the outer vertex.
        // Each branch below mixes their x and y differently.
        val labelPoint = polarToPoint(geometry, angle, geometry.radius * LABEL_OFFSET_RATIO)
        val axisPoint = polarToPoint(geometry, angle, geometry.radius)

        when {
            // The top label uses the label point's x, which equals the center x at -90°, and the
            // vertex's y, so it is positioned relative to the vertex itself.
            index == 0 -> drawTopLabel(canvas, labelPoint.x, axisPoint.y, item)
            LabelLayout.hasOffset(index) -> {
                val offset = DensityUtils.dp2px(LabelLayout.offsetOf(index))
                when (LabelLayout.sideOf(index)) {
                    LabelLayout.Side.LEFT -> drawLabelAndValue(
                        canvas, axisPoint.x - offset, labelPoint.y, item
                    )
                    LabelLayout.Side.RIGHT -> drawRightAlignedLabel(
                        canvas, axisPoint.x + offset, labelPoint.y, item
                    )
                    else -> drawCenteredLabel(canvas, labelPoint.x, labelPoint.y, item)
                }
            }
            else -> drawOffsetLabel(canvas, labelPoint.x, labelPoint.y, axisPoint.x, axisPoint.y, index, item)
        }
    }

    /**
     * 居中绘制「名称 + 值」一组。
     */
    private fun drawCenteredLabel(canvas: Canvas, cx: Float, cy: Float, item: RelationshipAlleriaScoreItem) {
        // Shifts the group left by half its total width so its midpoint lands on cx. For example,
        // a name of 56px, spacing of 8px and value of 16px give a width of 80px, so left is cx −
        // 40.
        drawLabelAndValue(canvas, cx - measureLabelWidth(item) / 2f, cy, item)
    }

    /**
     * 名称右端对齐到 [right]，值紧随其后。
     */
    private fun drawRightAlignedLabel(canvas: Canvas, right: Float, cy: Float, item: RelationshipAlleriaScoreItem) {
        // The name's right edge lands on right, and the value extends further to the right past
        // it.
        drawLabelAndValue(canvas, right - labelPaint.measureText(item.name), cy, item)
    }

    /**
     * 把一组「名称 + 间距 + 值」从 [left] 起绘制，前后半部分都按各自实际宽度落点。
     */
    private fun drawLabelAndValue(canvas: Canvas, left: Float, cy: Float, item: RelationshipAlleriaScoreItem) {
        // Both paints are CENTER aligned, so each x passed to drawText must be that text's center.
        // With left 100, name width 56, spacing 8 and value width 16, the name is centered at 128
        // and the value at 172, on a shared baseline.
        val valueText = item.score.toString()
        val nameWidth = labelPaint.measureText(item.name)
        val valueWidth = valuePaint.measureText(valueText)
        val spacing = DensityUtils.dp2px(4f)
        canvas.drawText(item.name, left + nameWidth / 2f, cy, labelPaint)
        canvas.drawText(valueText, left + nameWidth + spacing + valueWidth / 2f, cy, valuePaint)
    }

    /**
     * 顶部标签：居中绘制在顶点上方。
     */
    private fun drawTopLabel(
        canvas: Canvas,
        cx: Float,
        geomCy: Float,
        item: RelationshipAlleriaScoreItem
    ) {
        val nameMetrics = labelPaint.fontMetrics
        val valueMetrics = valuePaint.fontMetrics
        val maxDescent = max(nameMetrics.descent, valueMetrics.descent)
        // Lifts the baseline by 12dp plus the larger descent, so the lowest descender sits 12dp
        // above the top vertex.
        drawCenteredLabel(canvas, cx, geomCy - DensityUtils.dp2px(12f) - maxDescent, item)
    }

    /**
     * 按 [LabelLayout.anchorOf] 对齐，名称与数值分上下两行绘制。
     */
    private fun drawOffsetLabel(
        canvas: Canvas,
        labelCx: Float,
        geomCy: Float,
        axisCx: Float,
        axisCy: Float,
        index: Int,
        item: RelationshipAlleriaScoreItem
    ) {
        // The other label paths rely on CENTER alignment. The alignments are saved here and put
        // back after drawing.
        val saveName = labelPaint.textAlign
        val saveValue = valuePaint.textAlign
        val anchor = LabelLayout.anchorOf(index)
        val align = when (anchor) {
            LabelLayout.Anchor.LEFT -> Paint.Align.LEFT
            LabelLayout.Anchor.RIGHT -> Paint.Align.RIGHT
            LabelLayout.Anchor.CENTER -> Paint.Align.CENTER
        }
        labelPaint.textAlign = align
        valuePaint.textAlign = align

        val nameMetrics = labelPaint.fontMetrics
        val valueMetrics = valuePaint.fontMetrics
        val valueText = item.score.toString()
        // For a LEFT anchor, x moves left of the vertex by the gap; for a RIGHT anchor, it moves
        // right. A CENTER anchor keeps the label point's x.
        val xAdjust = DensityUtils.dp2px(LabelLayout.gapOf(index))
        val cx = when (LabelLayout.anchorOf(index)) {
            LabelLayout.Anchor.LEFT -> axisCx - xAdjust
            LabelLayout.Anchor.RIGHT -> axisCx + xAdjust
            LabelLayout.Anchor.CENTER -> labelCx
        }
        // 先定数值行基线，名称行排在数值行上方
        val valueBaseline = if (LabelLayout.isBelow(index)) {
            // Android's descent is positive below the baseline, so here the value's lowest pixel
            // sits on the vertex's y and the name stacks above it.
            axisCy - valueMetrics.descent
        } else {
            val yOffset = DensityUtils.dp2px(4f)
            // Puts the value's top (baseline plus its negative ascent) 4dp plus the name descent
            // below geomCy. Combined with the next line, the name baseline lands exactly on
            // geomCy.
            geomCy + nameMetrics.descent + yOffset - valueMetrics.ascent
        }
        // Places the name's descent 4dp above the value's top, leaving a 4dp gap between the two
        // lines.
        val nameBaseline = valueBaseline + valueMetrics.ascent - DensityUtils.dp2px(4f) - nameMetrics.descent
        canvas.drawText(item.name, cx, nameBaseline, labelPaint)
        canvas.drawText(valueText, cx, valueBaseline, valuePaint)

        labelPaint.textAlign = saveName
        valuePaint.textAlign = saveValue
    }

    /**
     * 整组「名称 + 值」的像素宽度（名称 + 间距 + 值）。
     */
    private fun measureLabelWidth(item: RelationshipAlleriaScoreItem): Float {
        val valueText = item.score.toString()
        val spacing = DensityUtils.dp2px(4f)
        // This width must match the layout in drawLabelAndValue, which uses the same 4dp spacing,
        // or centered groups will drift.
        return labelPaint.measureText(item.name) + spacing + valuePaint.measureText(valueText)
    }

    /**
     * Takes the angle in radians, with 0 pointing right and positive angles turning clockwise on
     * screen. For example, -π/2 at radius r gives (cx, cy − r).
     */
    private fun polarToPoint(geometry: RadarGeometry, angle: Double, radius: Float): PointF = PointF(
        geometry.centerX + cos(angle).toFloat() * radius,
        geometry.centerY + sin(angle).toFloat() * radius
    )

    private fun applyFillGradient(centerX: Float, centerY: Float, radius: Float) {
        // A new gradient centered on the chart is created per call. CLAMP extends the edge colors
        // beyond the radius, and Android requires the color and position arrays to have equal
        // length.
        fillGradientPaint.shader = RadialGradient(
            centerX,
            centerY,
            radius,
            RadarColors.gradientColors(),
            RadarColors.gradientPositions(),
            Shader.TileMode.CLAMP
        )
    }

    /**
     * Builds one triangle: center, start point, end point. Angles are interpolated linearly across
     * the sector, and the radii come from segmentValue. For example, step 0 of sector 0 spans -90°
     * to -88.5°, and the next step starts at -88.5°, so the 48 triangles tile the sector without
     * gaps.
     */
    private fun buildSegmentPath(
        geometry: RadarGeometry,
        startScore: Int,
        endScore: Int,
        startAngle: Double,
        endAngle: Double,
        startFraction: Float,
        endFraction: Float
    ): Path {
        val angleSpan = endAngle - startAngle
        val startRadius = RadarColors.segmentValue(
            geometry.radius,
            startScore,
            endScore,
            startFraction
        )
        val endRadius = RadarColors.segmentValue(
            geometry.radius,
            startScore,
            endScore,
            endFraction
        )

        val startPoint = polarToPoint(geometry, startAngle + angleSpan * startFraction, startRadius)
        val endPoint = polarToPoint(geometry, startAngle + angleSpan * endFraction, endRadius)

        return Path().apply {
            moveTo(geometry.centerX, geometry.centerY)
            lineTo(startPoint.x, startPoint.y)
            lineTo(endPoint.x, endPoint.y)
            close()
        }
    }

    /**
     * A per-draw snapshot. The angles are in radians and indexed the same way as the score items.
     */
    private data class RadarGeometry(
        val centerX: Float,
        val centerY: Float,
        val radius: Float,
        val angles: List<Double>
    )
}
