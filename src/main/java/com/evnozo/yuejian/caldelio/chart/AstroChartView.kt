/*
 * Draws an astrology chart scene into this view and turns taps on it back into the scene's hits.
 * setScene converts the scene's nodes into cached Shape objects, hit paths and hit regions once
 * per scene. updateMatrix fits the viewBox into the view; the resulting matrix draws everything in
 * scene units, and its inverse maps taps back into scene units. The ready flag gates both drawing
 * and touch handling, and it holds only while a non-empty viewBox, a sized view and an invertible
 * matrix all exist. setChart decides which scene, hidden aspects, focus and learn-mode pins onDraw
 * uses, and the public *ById methods report positions in view pixels.
 */
package com.evnozo.yuejian.caldelio.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Region
import android.graphics.Shader
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.graphics.PathParser
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.roundToInt

/** 命盘视图：把场景按 viewBox 缩放绘制到 Canvas，并把点按映射为命中的 hit。 */
class AstroChartView(context: Context) : View(context) {

    /** 场景节点解析后的可绘制形状。 */
    private data class Shape(
        val path: Path,
        val fill: Int?,
        val gradient: Shader?,
        val stroke: Int?,
        val strokeWidth: Float,
        val opacity: Float,
        val cap: Paint.Cap,
        val hit: AstroHit?,
        val glyph: Boolean,
        val radius: Float?,
    )

    /**
     * One Paint is shared by every draw call, so each drawing routine sets shader, color, style
     * and width itself rather than relying on what the previous call left.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeJoin = Paint.Join.ROUND }
    private val viewBox = RectF()
    /**
     * Maps scene coordinates to view pixels; inverseMatrix maps back for touches. Both are rebuilt
     * only in updateMatrix.
     */
    private val matrix = Matrix()
    private val inverseMatrix = Matrix()
    /**
     * Reused by hitAtPoint so a tap does not allocate an array.
     */
    private val pointBuffer = FloatArray(2)

    /**
     * Compared by identity in setChart to decide whether shapes must be rebuilt.
     */
    private var scene: AstroScene? = null
    private var shapes: List<Shape> = emptyList()
    /**
     * Overlay layers keyed by name; onDraw draws only the layer named by focus.patternId.
     */
    private var overlayShapes: Map<String, List<Shape>> = emptyMap()
    /**
     * Parsed area.d paths per hit id, used to fill and outline a selection and as the last anchor
     * fallback; regionsByHitId holds the same areas rasterized for house and sign tap tests.
     */
    private var pathsByHitId: Map<String, Path> = emptyMap()
    private var regionsByHitId: Map<String, Region> = emptyMap()
    private var focus: AstroFocus? = null
    /**
     * False until updateMatrix succeeds; onDraw draws nothing and onTouchEvent declines touches
     * while it is false.
     */
    private var ready = false
    private var hiddenAspects: Set<String> = emptySet() // 隐藏的相位 hit id
    private var aspectLines: List<AstroLearnPin> = emptyList() // 学习态下的盘上连线

    // 点按判定：ACTION_UP 位移未超过系统触屏阈值才算点按（否则视为滑动）。
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Down position compared against the ACTION_UP position to tell a tap from a drag.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    var onChartTap: ((AstroHit?) -> Unit)? = null

    /**
     * hit 在场景坐标中的锚点：点坐标 → 区域线段中点 → 同 hit 的 glyph 节点中心 → 区域路径包围盒中心。
     */
    private fun anchor(hit: AstroHit): PointF? {
        // The result is in scene coordinates, not view pixels.
        val x = hit.x
        val y = hit.y
        // Sign and house hits skip their point coordinates even when present, so their anchor
        // comes from the area or later fallbacks.
        if (hit.kind != "sign" && hit.kind != "house" && x != null && y != null) {
            return PointF(x, y)
        }
        hit.area?.let { area ->
            val x1 = area.x1
            val x2 = area.x2
            val y1 = area.y1
            val y2 = area.y2
            if (x1 != null && x2 != null && y1 != null && y2 != null) {
                // Example: a line area from (0,0) to (10,4) anchors at (5,2).
                return PointF((x1 + x2) / 2f, (y1 + y2) / 2f)
            }
        }
        // Glyph nodes refer to hits by index into scene.hits, so the hit's index is needed to find
        // its glyphs.
        val idx = scene?.hits?.indexOf(hit) ?: -1
        val glyph = scene?.nodes?.filter {
            it.type == "glyph" && it.hit == idx && it.x != null && it.y != null
        }.orEmpty()
        if (glyph.isNotEmpty()) {
            // Each glyph is treated as a w×w box, so its centre is (x + w/2, y + w/2); with two
            // glyphs at x=10 and x=20, both w=4, the x anchor is (12+22)/2 = 17.
            return PointF(
                glyph.map { (it.x ?: 0f) + (it.w ?: 0f) / 2f }.average().toFloat(),
                glyph.map { (it.y ?: 0f) + (it.w ?: 0f) / 2f }.average().toFloat(),
            )
        }
        // Last fallback is the centre of the area path's bounding box; null when the hit has no
        // parsable area.
        return pathsByHitId[hit.id]?.let {
            val bounds = RectF()
            it.computeBounds(bounds, true)
            PointF(bounds.centerX(), bounds.centerY())
        }
    }

    /**
     * 设置命盘、隐藏的相位与焦点。场景变化时重建形状；学习态下生成盘上连线，
     * 并把连线对应的 hit 设为焦点的强调集合。
     */
    fun setChart(
        chart: AstroChart?,
        hiddenAspects: Set<String>,
        focus: AstroFocus? = null,
    ) {
        // A chart that is not drawable counts as no scene, which clears shapes and makes ready
        // false.
        val nextScene = chart?.takeIf { it.isDrawable }?.scene
        // Shapes are rebuilt only for a different scene instance. This must happen before
        // buildChartLayout, because the layout reads viewBox and the shapes through the two
        // callbacks.
        if (scene !== nextScene) {
            scene = nextScene
            setScene(nextScene)
        }
        this.hiddenAspects = hiddenAspects
        // Pins are built only in learn mode. The callbacks give anchors and radii in scene units,
        // unlike anchorById and radiusById, which return pixels.
        aspectLines = if (chart != null && focus?.learn == true && nextScene != null) {
            ChartLayout.buildChartLayout(
                nextScene,
                chart.chart,
                viewBox,
                this.hiddenAspects,
                ::anchor,
                { hitId ->
                    shapes.asSequence().filter { it.hit?.id == hitId }.mapNotNull { it.radius }.firstOrNull()
                },
            )
        } else {
            emptyList()
        }
        // In learn mode the emphasized set is replaced by the hit ids of the pins; otherwise the
        // focus passes through unchanged.
        this.focus = focus?.takeIf { it.learn }?.copy(emphasized = aspectLines.map(AstroLearnPin::hitId).toSet()) ?: focus
        invalidate()
    }

    private fun parseColor(value: String?): Int? =
        value?.takeIf { it.startsWith("#") }?.let { runCatching { Color.parseColor(it) }.getOrNull() }

    /** 场景坐标 → view 像素。 */
    private fun mapPoint(x: Float, y: Float): PointF {
        val point = floatArrayOf(x, y)
        matrix.mapPoints(point)
        return PointF(point[0], point[1])
    }

    /** hitId → view 像素锚点。 */
    fun anchorById(id: String): PointF? {
        // Null when there is no scene, the id is unknown, or anchor finds nothing.
        val hit = scene?.hits?.firstOrNull { it.id == id } ?: return null
        return anchor(hit)?.let { mapPoint(it.x, it.y) }
    }

    /** hitId → 形状半径经 matrix 缩放后的像素值；没有则返回 null。 */
    fun radiusById(id: String): Float? {
        // The first shape of the hit that recorded a radius is used; with a CENTER fit of scale 2,
        // a radius of 5 becomes 10 px.
        val radius = shapes.asSequence()
            .filter { it.hit?.id == id }
            .mapNotNull { it.radius }
            .firstOrNull()
            ?: return null
        return matrix.mapRadius(radius)
    }

    /** hitId → 线段区域两端的 view 像素坐标。 */
    fun lineEndpointsById(id: String): Pair<PointF, PointF>? {
        val area = scene?.hits?.firstOrNull { it.id == id }?.area ?: return null
        // Only "line" areas have two endpoints; any other area type gives null.
        if (area.type != "line") return null
        val x1 = area.x1 ?: return null
        val y1 = area.y1 ?: return null
        val x2 = area.x2 ?: return null
        val y2 = area.y2 ?: return null
        return mapPoint(x1, y1) to mapPoint(x2, y2)
    }

    private fun drawPath(
        canvas: Canvas,
        path: Path,
        fill: Int?,
        gradient: Shader?,
        opacity: Float,
        strokeWidth: Float = 0f,
    ) {
        // Nothing is drawn without a fill or gradient, so stroke passes pass their stroke color
        // through the fill parameter.
        if (fill == null && gradient == null) return
        paint.shader = gradient
        // Setting the color also resets the alpha to the color's own alpha, so the next line
        // scales that alpha rather than a leftover one.
        paint.color = fill ?: Color.WHITE
        // Example: a color with alpha 128 at opacity 0.5 draws with alpha 64; opacity is clamped
        // to 0..1.
        paint.alpha = (paint.alpha * opacity.coerceIn(0f, 1f)).roundToInt()
        // A positive width switches this call to a stroke; the default 0 fills.
        paint.style = if (strokeWidth > 0f) Paint.Style.STROKE else Paint.Style.FILL
        paint.strokeWidth = strokeWidth
        canvas.drawPath(path, paint)
    }

    /**
     * Before layout the width is 0 and ready stays false; the matrix is refit whenever the size
     * changes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) = updateMatrix()

    /** 有命中回调才接管触摸流；只在 ACTION_UP 位移未超 slop 时判为点按。 */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets the parent take touches while there is no tap callback or no valid
        // matrix.
        if (onChartTap == null || !ready) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownY = event.y
            }
            MotionEvent.ACTION_UP -> {
                // Example: with a slop of 8 px, a movement of (6,6) is 8.49 px and is treated as a
                // drag, not a tap.
                if (hypot(event.x - touchDownX, event.y - touchDownY) <= touchSlop) {
                    performClick()
                    onChartTap?.invoke(hitAtPoint(event.x, event.y))
                }
            }
        }
        // DOWN and MOVE are consumed as well; without that, the view would not receive the
        // matching ACTION_UP.
        return true
    }

    override fun performClick(): Boolean {
        // Calling super keeps accessibility click handling; the chart-specific result goes through
        // onChartTap.
        super.performClick()
        return true
    }

    /** view 像素触点 → 命中：先按触点半径找最近的点，再找最近的相位线，最后按宫、星座区域判定。 */
    private fun hitAtPoint(viewX: Float, viewY: Float): AstroHit? {
        pointBuffer[0] = viewX
        pointBuffer[1] = viewY
        // The tap is converted into scene units, so the touch radius and line widths below are
        // scene units too.
        inverseMatrix.mapPoints(pointBuffer)
        val px = pointBuffer[0]
        val py = pointBuffer[1]
        val hits = scene?.hits.orEmpty()
        // Without a configured radius, only a tap exactly on a point selects it.
        val touchRadius = scene?.touch?.radius ?: 0f
        // Point hits win first; the nearest one within the touch radius is chosen.
        hits.filter { it.isPoint && it.x != null && it.y != null }
            .map { it to hypot(px - (it.x ?: 0f), py - (it.y ?: 0f)) }
            .filter { it.second <= touchRadius }
            .minByOrNull { it.second }
            ?.let { return it.first }

        // 隐藏的相位不参与命中。
        hits.filter { it.kind == "aspect" && it.id !in hiddenAspects }
            .mapNotNull { hit -> lineDistance(hit.area, px, py)?.let { hit to it } }
            .minByOrNull { it.second }
            ?.let { return it.first }

        // Houses are tested before signs, and within a kind the first hit in list order wins, not
        // the nearest. Coordinates are truncated to integers because regions are integer grids.
        for (kind in listOf("house", "sign")) {
            hits.firstOrNull { it.kind == kind && regionsByHitId[it.id]?.contains(px.toInt(), py.toInt()) == true }
                ?.let { return it }
        }
        return null
    }

    /** 点到线段区域的距离；超出线宽一半时返回 null。 */
    private fun lineDistance(area: AstroArea?, px: Float, py: Float): Float? {
        if (area == null || area.type != "line") return null
        val x1 = area.x1 ?: return null
        val y1 = area.y1 ?: return null
        val x2 = area.x2 ?: return null
        val y2 = area.y2 ?: return null
        val dx = x2 - x1
        val dy = y2 - y1
        val lengthSquare = dx * dx + dy * dy
        // t is the projection of the tap onto the segment, clamped to its ends. Example: segment
        // (0,0)-(10,0) and tap (15,1) give t=1.5→1 and a distance of hypot(5,1)≈5.10. A
        // zero-length segment measures to its start.
        val t = if (lengthSquare == 0f) 0f else (((px - x1) * dx + (py - y1) * dy) / lengthSquare).coerceIn(0f, 1f)
        val distance = hypot(px - x1 - dx * t, py - y1 - dy * t)
        // A missing width gives half = 0, so only a tap exactly on the line matches.
        val half = (area.w ?: 0f) / 2f
        return if (distance <= half) distance else null
    }

    /** 盘上连线：连线、目标圆圈与圆角文字标签。 */
    private fun drawOverlay(canvas: Canvas) {
        // Runs inside the concatenated matrix, so pin coordinates, widths and text size are scene
        // units. Lines, circles and labels are drawn in separate passes so labels sit above every
        // circle and circles above every line.
        paint.shader = null
        paint.style = Paint.Style.STROKE
        paint.color = 0xFFE7B3F9.toInt()
        paint.strokeWidth = 0.5f
        aspectLines.forEach {
            canvas.drawLine(it.linkStart.x, it.linkStart.y, it.linkEnd.x, it.linkEnd.y, paint)
        }
        paint.strokeWidth = 0.75f
        aspectLines.forEach {
            // Dot pins get a filled disc first; the outline is then drawn over it in the stroke
            // color.
            if (it.isDot) {
                paint.style = Paint.Style.FILL
                paint.color = 0xFFF5F5F5.toInt()
                canvas.drawCircle(it.target.x, it.target.y, it.radius, paint)
                paint.style = Paint.Style.STROKE
                paint.color = 0xFFE7B3F9.toInt()
            }
            canvas.drawCircle(it.target.x, it.target.y, it.radius, paint)
        }
        paint.style = Paint.Style.FILL
        paint.textSize = 7.2f
        paint.textAlign = Paint.Align.CENTER
        aspectLines.forEach {
            val label = it.label
            paint.color = 0xFF2A2440.toInt()
            canvas.drawRoundRect(label, label.height() / 2f, label.height() / 2f, paint)
            paint.color = 0xFFF3E3FB.toInt()
            // Ascent is negative and descent positive, so this centres the glyphs vertically;
            // ascent -7 and descent 2 put the baseline 2.5 below centerY.
            val baseline = label.centerY() - (paint.ascent() + paint.descent()) / 2f
            canvas.drawText(it.text, label.centerX(), baseline, paint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!ready) return
        val scene = scene ?: return
        val selection = scene.palette?.selection
        val hits = scene.hits.orEmpty()
        // Null when there is no focus or the selected id is not in the scene.
        val selectedHit = hits.firstOrNull { it.id == focus?.selectedId }
        val selectedPath = selectedHit?.let { pathsByHitId[it.id] }
        // 学习态用 learn 淡化系数，否则用 focus 淡化系数。
        val dimming = if (focus?.learn == true) scene.palette?.dimming?.learn else scene.palette?.dimming?.focus
        // Everything from here to restore is drawn in scene coordinates through the matrix.
        canvas.save()
        canvas.concat(matrix)
        // The selection fill is drawn first so the chart shapes paint over it.
        if (selectedHit != null && selectedPath != null && selection != null) {
            val fillColor = if (selectedHit.kind == "house") selection.houseFill else selection.signFill
            drawPath(canvas, selectedPath, parseColor(fillColor), null, 1f)
        }
        shapes.forEach { shape ->
            val hitId = shape.hit?.id
            // Any shape belonging to a hidden aspect is skipped entirely.
            if (hitId != null && hitId in hiddenAspects) return@forEach
            val emphasized = hitId != null && hitId in (focus?.emphasized ?: emptySet())
            // 有焦点时，未强调的形状按种类取淡化系数。
            val keep = if (focus != null && shape.hit != null && !emphasized) {
                when (shape.hit.kind) {
                    "planet", "axis" -> dimming?.point
                    "aspect" -> dimming?.aspect
                    else -> dimming?.surface
                } ?: 1f
            } else {
                1f
            }
            // 选中区域时，同 hit 的 glyph 用 labelFill 填充。
            val selectedPlanet = selectedPath != null && shape.glyph && hitId == selectedHit?.id
            // labelFill applies only when the selected hit has an area path.
            val centerFill = if (selectedPlanet) selection?.labelFill else null
            // 强调的相位按 aspectWidthScale 加粗。
            val emphasizedShape = emphasized && shape.hit?.kind == "aspect"
            val scale = if (emphasizedShape) selection?.aspectWidthScale ?: 1f else 1f
            // The override is applied to both fill and stroke of the glyph.
            drawShape(canvas, shape, keep, parseColor(centerFill), scale)
        }
        // 焦点指定的解读图层。
        overlayShapes[focus?.patternId].orEmpty().forEach { shape ->
            drawShape(canvas, shape, 1f, null, 1f)
        }
        // Areas get an outline on top of the shapes; a planet without an area path gets the badge
        // circle instead.
        if (selectedPath != null && selection != null) {
            drawPath(
                canvas,
                selectedPath,
                parseColor(selection.areaStroke),
                null,
                1f,
                selection.areaStrokeWidth,
            )
        } else if (selectedHit != null && selectedHit.kind == "planet") {
            // 选中行星：按其形状的最大半径画描边圈。
            val selectedX = selectedHit.x
            val selectedY = selectedHit.y
            if (selection != null && selectedX != null && selectedY != null) {
                // The largest recorded radius among the planet's shapes sets the badge size; with
                // no recorded radius, no badge is drawn.
                val selectedRadius = shapes
                    .filter { it.hit?.id == selectedHit.id }
                    .mapNotNull { it.radius }
                    .maxOrNull()
                if (selectedRadius != null) {
                    paint.shader = null
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = selection.badgeStrokeWidth
                    paint.color = parseColor(selection.badgeStroke) ?: Color.TRANSPARENT
                    canvas.drawCircle(selectedX, selectedY, selectedRadius, paint)
                }
            }
        }
        // Pins go last so they sit above every chart layer.
        if (aspectLines.isNotEmpty()) drawOverlay(canvas)
        canvas.restore()
    }

    private fun drawShape(
        canvas: Canvas,
        shape: Shape,
        keep: Float,
        fillOverride: Int?,
        strokeScale: Float,
    ) {
        // Example: node opacity 0.8 with a keep of 0.3 draws at 0.24.
        val opacity = shape.opacity * keep
        drawPath(canvas, shape.path, fillOverride ?: shape.fill, shape.gradient, opacity)
        // A stroke pass happens only when the shape has a stroke color and a positive width.
        val stroke = shape.stroke ?: return
        if (shape.strokeWidth <= 0f) return
        // The cap stays on the shared paint afterwards, which is harmless only because every
        // stroke pass sets it again.
        paint.strokeCap = shape.cap
        drawPath(canvas, shape.path, fillOverride ?: stroke, null, opacity, shape.strokeWidth * strokeScale)
    }

    private fun createGradient(paintSpec: AstroPaint, path: Path): Shader? {
        val stops = paintSpec.stops.orEmpty()
        // Only radial paints with at least two stops produce a gradient; anything else leaves the
        // shape with just its plain fill.
        if (paintSpec.type != "radial" || stops.size < 2) return null
        val bounds = RectF()
        path.computeBounds(bounds, true)
        // The gradient is centred on the path bounds, and its radius is half the larger side; a
        // 20×10 path gives radius 10. Stops with unparsable colors become transparent.
        val radius = maxOf(bounds.width(), bounds.height()) / 2f
        // RadialGradient rejects a non-positive radius, so an empty path gets no gradient.
        if (radius <= 0f) return null
        return RadialGradient(
            bounds.centerX(),
            bounds.centerY(),
            radius,
            stops.map { parseColor(it.color) ?: Color.TRANSPARENT }.toIntArray(),
            stops.map { it.offset }.toFloatArray(),
            Shader.TileMode.CLAMP,
        )
    }

    /**
     * 为没有 hit 的节点推断 hit：线段落在某条轴线上且有同色线段指向该轴时取该轴；
     * glyph 中心离轴点不足 12 时取最近的轴点。
     */
    private fun findHit(
        node: AstroNode,
        nodes: List<AstroNode>,
        axisHits: List<AstroHit>,
        scene: AstroScene?,
    ): AstroHit? {
        if (node.type == "line") {
            val x1 = node.x1 ?: return null
            val y1 = node.y1 ?: return null
            val x2 = node.x2 ?: return null
            val y2 = node.y2 ?: return null
            // An axis is chosen only if both line endpoints lie on its infinite line and some line
            // node with the same stroke color already refers to that axis hit by index.
            return axisHits.firstOrNull { hit ->
                val area = hit.area ?: return@firstOrNull false
                val ax = area.x1 ?: return@firstOrNull false
                val ay = area.y1 ?: return@firstOrNull false
                val dx = (area.x2 ?: return@firstOrNull false) - ax
                val dy = (area.y2 ?: return@firstOrNull false) - ay
                val length = hypot(dx, dy)
                // 点到轴线所在直线的距离小于 0.6
                fun onLine(px: Float, py: Float): Boolean =
                    length > 0f && abs(dx * (py - ay) - dy * (px - ax)) / length < 0.6f
                onLine(x1, y1) && onLine(x2, y2) && nodes.any { other ->
                    other.type == "line" && other.stroke == node.stroke &&
                        scene?.hits?.getOrNull(other.hit ?: -1) == hit
                }
            }
        }
        if (node.type == "glyph") {
            val centerX = (node.x ?: return null) + (node.w ?: 0f) / 2f
            val centerY = (node.y ?: return null) + (node.w ?: 0f) / 2f
            // The glyph's w×w box centre must be under 12 scene units from an axis point; the
            // nearest such axis wins.
            return axisHits.mapNotNull { hit ->
                val hx = hit.x ?: return@mapNotNull null
                val hy = hit.y ?: return@mapNotNull null
                (hit to hypot(hx - centerX, hy - centerY)).takeIf { it.second < 12f }
            }.minByOrNull { it.second }?.first
        }
        return null
    }

    private fun buildShape(
        node: AstroNode,
        scene: AstroScene?,
        glyphPaths: Map<String, Path?>,
        hit: AstroHit? = node.hit?.let { scene?.hits?.getOrNull(it) },
    ): Shape? {
        val type = node.type ?: return null
        // Scale matters only for glyphs, where it also scales the stroke width.
        val scale: Float
        val path: Path
        when (type) {
            "circle" -> {
                val cx = node.cx ?: return null
                val cy = node.cy ?: return null
                val r = node.r ?: return null
                path = Path().apply { addCircle(cx, cy, r, Path.Direction.CW) }
                scale = 1f
            }
            "line" -> {
                val x1 = node.x1 ?: return null
                val y1 = node.y1 ?: return null
                val x2 = node.x2 ?: return null
                val y2 = node.y2 ?: return null
                path = Path().apply {
                    moveTo(x1, y1)
                    lineTo(x2, y2)
                }
                scale = 1f
            }
            "path" -> {
                path = parsePath(node.d) ?: return null
                scale = 1f
            }
            "glyph" -> {
                val glyph = scene?.glyphs?.get(node.ref) ?: return null
                // A non-positive box would make the scale below divide by zero or flip the glyph.
                if (glyph.box <= 0f) return null
                val w = node.w ?: return null
                // Example: w=12 on a 24-unit box gives scale 0.5.
                scale = w / glyph.box
                // The cached parsed path is copied so the transform does not alter the path shared
                // by every use of this glyph.
                path = Path(glyphPaths[node.ref] ?: return null)
                // The glyph is scaled first and then moved to (x, y), so the offset is not scaled.
                path.transform(
                    Matrix().apply {
                        setScale(scale, scale)
                        postTranslate(node.x ?: 0f, node.y ?: 0f)
                    },
                )
            }
            else -> return null
        }
        val glyph = node.type == "glyph"
        val fill = parseColor(node.fill)
        // "@name" 引用场景中的渐变定义
        val gradient = node.fill?.takeIf { it.startsWith('@') }
            ?.let { scene?.paints?.get(it.drop(1)) }
            ?.let { createGradient(it, path) }
        // Glyphs stroke with their fill color, which thickens them by the stroke width.
        val stroke = if (glyph) fill else parseColor(node.stroke)
        // Glyph stroke width comes from the node or the glyph definition and is scaled with it; sw
        // 2 at scale 0.5 gives 1. Other nodes default to 1.
        val strokeWidth = if (glyph) {
            (node.sw ?: scene?.glyphs?.get(node.ref)?.sw ?: 0f) * scale
        } else {
            node.sw ?: 1f
        }
        val cap = when (node.cap) {
            "round" -> Paint.Cap.ROUND
            "square" -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
        }
        val opacity = node.op ?: 1f
        // 圆心与 hit 坐标重合的圆才记录半径
        val r = node.r
        val cx = node.cx
        val cy = node.cy
        val hitX = hit?.x
        val hitY = hit?.y
        val radius = if (r != null && cx != null && cy != null && hitX != null && hitY != null &&
            abs(cx - hitX) < 0.5f && abs(cy - hitY) < 0.5f
        ) {
            r
        } else {
            null
        }
        return Shape(path, fill, gradient, stroke, strokeWidth, opacity, cap, hit, glyph, radius)
    }

    private fun parsePath(data: String?): Path? =
        data?.let { runCatching { PathParser.createPathFromPathData(it) }.getOrNull() }

    /** 按场景重建 viewBox、形状、解读图层、hit 路径与命中区域。 */
    private fun setScene(scene: AstroScene?) {
        // viewBox is stored as [x, y, width, height]; a null scene leaves it empty, so ready
        // becomes false.
        viewBox.setEmpty()
        scene?.viewBox?.let { box ->
            viewBox.set(box[0], box[1], box[0] + box[2], box[1] + box[3])
        }
        // Glyph outlines are parsed once per scene and shared by every glyph node.
        val glyphPaths = scene?.glyphs.orEmpty().mapValues { parsePath(it.value.d) }
        val nodes = scene?.nodes.orEmpty()
        // Only axes with line areas take part in hit inference.
        val axisHits = scene?.hits.orEmpty().filter { it.kind == "axis" && it.area?.type == "line" }
        shapes = nodes.mapNotNull { node ->
            val hit = scene?.hits?.getOrNull(node.hit ?: -1) ?: findHit(node, nodes, axisHits, scene)
            buildShape(node, scene, glyphPaths, hit)
        }
        overlayShapes = scene?.overlays.orEmpty().mapValues { (_, overlayNodes) ->
            overlayNodes.mapNotNull { buildShape(it, scene, glyphPaths) }
        }
        pathsByHitId = scene?.hits.orEmpty()
            .mapNotNull { hit -> parsePath(hit.area?.d)?.let { hit.id to it } }
            .toMap()
        // The clip covers the viewBox at integer precision plus one unit, so region edges on the
        // right and bottom borders are kept.
        val clip = Region(
            viewBox.left.toInt(),
            viewBox.top.toInt(),
            viewBox.right.toInt() + 1,
            viewBox.bottom.toInt() + 1,
        )
        regionsByHitId = pathsByHitId.mapValues { (_, path) -> Region().apply { setPath(path, clip) } }
        // The matrix depends on the new viewBox, so it must be refit here, not only on size
        // changes.
        updateMatrix()
    }

    private fun updateMatrix() {
        // The checks short-circuit, so the matrix is refit only for a valid size. The CENTER fit
        // keeps the aspect ratio: a 100×100 viewBox in a 400×300 view scales by 3 and shifts 50 px
        // right.
        ready = !viewBox.isEmpty && width > 0 && height > 0 &&
            matrix.setRectToRect(viewBox, RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER) &&
            matrix.invert(inverseMatrix)
    }
}
