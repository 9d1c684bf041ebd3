/*
 * Paints soft colored glows for the elements and labels each glow with its symbol, description and
 * percentage. onSizeChanged does the heavy work once per size. It renders three rotated elliptical
 * gradients per element into a low-resolution off-screen bitmap that overhangs the view on every
 * side, softens it, and records one label anchor per element in lights. onDraw only stretches that
 * bitmap over bounds and draws the text at the anchors, so nothing appears until a positive size
 * has been laid out.
 */
package com.evnozo.yuejian.caldelio.chart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import com.synonor.common.utils.BundledTypeface
import com.evnozo.yuejian.R
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 四元素格子里的一组柔光。每个元素绘制 3 团位置、尺寸、朝向、透明度各不相同的
 * 椭圆光，并在光团处标出符号、名称和占比。
 */
internal class ZodiacElementAura(
    context: Context,
    private val content: ZodiacElements,
) : View(context) {
    /**
     * Offsets and radii are in units of fitScale; boundX and boundY are the half-width and
     * half-height of the rotated ellipse's axis-aligned box, so radii 1.10 by 0.92 turned -14°
     * give about 1.09 and 0.93.
     */
    private data class Oval(
        val offsetX: Float,
        val offsetY: Float,
        val radiusX: Float,
        val radiusY: Float,
        val degrees: Float,
        val opacity: Float,
    ) {
        val radians = Math.toRadians(degrees.toDouble())
        val boundX = hypot(radiusX * cos(radians), radiusY * sin(radians)).toFloat()
        val boundY = hypot(radiusX * sin(radians), radiusY * cos(radians)).toFloat()
    }

    private data class Light(
        val x: Float,
        val y: Float,
        val item: ZodiacElements.Item,
    )

    private val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        /**
         * SCREEN blending makes overlapping ovals brighten one another instead of covering each
         * other.
         */
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SCREEN)
    }
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val bounds = RectF()
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.LEFT }
    private val symbolTypeface = BundledTypeface.getFont(context, R.font.noto_sans_symbols_2_regular)
    private val labelTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    private var auraBitmap: Bitmap? = null
    private var lights: List<Light> = emptyList()

    init {
        contentDescription = content.items.joinToString("，") { "${it.name} ${it.description} ${it.percent}%" }
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        auraBitmap?.let { canvas.drawBitmap(it, null, bounds, bitmapPaint) }

        lights.forEach { light ->
            val item = light.item
            val nameSize = spToPx(if (item.isTop) 12.5f else 11.5f)
            val detail = " · ${item.percent}%"
            // Typeface and font features are reset on every pass because the previous item's name
            // left the symbol or label typeface set. The description is measured at the name size
            // and the detail with tabular numerals, and their summed width centers the line.
            textPaint.typeface = Typeface.DEFAULT
            textPaint.textSize = nameSize
            val labelWidth = textPaint.measureText(item.description)
            textPaint.textSize = spToPx(10.5f)
            textPaint.fontFeatureSettings = "'tnum'"
            val textWidth = textPaint.measureText(detail) + labelWidth
            // 说明与占比同一行居中于光团下方；符号画在光团处，不计入居中宽度。
            val left = light.x - textWidth / 2f
            val labelY = light.y + dp(16)
            textPaint.color = if (item.isTop) 0x88FFFFFF.toInt() else 0x72F5F5F5
            canvas.drawText(detail, left + labelWidth, labelY, textPaint)
            textPaint.fontFeatureSettings = null
            textPaint.textSize = nameSize
            textPaint.color = if (item.isTop) 0xDBFFFFFF.toInt() else 0xB8F5F5F5.toInt()
            canvas.drawText(item.description, left, labelY, textPaint)
            textPaint.color = if (item.isTop) 0xFFFFFFFF.toInt() else 0xEBF5F5F5.toInt()
            textPaint.typeface = if (item.isTop) symbolTypeface else labelTypeface
            textPaint.textSize = spToPx(if (item.isTop) 19f else 14f)
            canvas.drawText(item.name, left, light.y, textPaint)
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        // Clearing both on an empty size makes onDraw draw nothing.
        if (width <= 0 || height <= 0) {
            lights = emptyList()
            auraBitmap = null
            return
        }
        val minSide = min(width, height).toFloat()
        val overflow = dp(24).toFloat()
        val w = width + overflow * 2f
        val h = height + overflow * 2f
        val safeX = min(dp(6).toFloat(), width * 0.1f)
        val safeY = min(dp(4).toFloat(), height * 0.08f)
        val density = resources.displayMetrics.density
        // Dividing by density renders at about one pixel per dp. A 300×200 px view at density 3
        // with 72 px of overflow gives w 444 and h 344, so the bitmap is 148×115 and the canvas is
        // scaled by about one third. A density below 1 keeps full resolution, and coerceAtLeast(1)
        // prevents a zero-sized bitmap.
        val bitmap = Bitmap.createBitmap(
            (w / max(density, 1f)).roundToInt().coerceAtLeast(1),
            (h / max(density, 1f)).roundToInt().coerceAtLeast(1),
            Bitmap.Config.ARGB_8888,
        )
        val bitmapCanvas = Canvas(bitmap)
        bitmapCanvas.scale(bitmap.width / w, bitmap.height / h)
        bitmapCanvas.translate(overflow, overflow)

        val anchors = listOf(
            0.58f to 0.46f,
            0.25f to 0.30f,
            0.28f to 0.74f,
            0.80f to 0.77f,
        )
        val nextLights = ArrayList<Light>(content.items.size)
        content.items.forEachIndexed { index, item ->
            val (fx, fy) = anchors[index]
            // 每个元素由三个旋转角不同的椭圆叠成；权重影响透明度和尺寸。
            val ovals = listOf(
                Oval(0f, 0f, 1.10f, 0.92f, -14f + index * 22f, 1.00f),
                Oval(0.42f, -0.30f, 0.65f, 0.55f, 28f - index * 16f, 0.55f),
                Oval(-0.40f, 0.34f, 0.60f, 0.48f, -30f + index * 10f, 0.45f),
            )
            val rawMinX = ovals.minOf { it.offsetX - it.boundX }
            val rawMaxX = ovals.maxOf { it.offsetX + it.boundX }
            val rawMinY = ovals.minOf { it.offsetY - it.boundY }
            val rawMaxY = ovals.maxOf { it.offsetY + it.boundY }
            // Size grows with the square root of weight but stays small enough that the group's
            // height fits the view minus both vertical margins; weight 0.25 with a 200 px minimum
            // side gives (0.5 × 0.23 + 0.13) × 200 = 49 px per unit.
            val fitScale = min(
                (sqrt(item.weight) * 0.23f + 0.13f) * minSide,
                (height - safeY * 2f) / (rawMaxY - rawMinY),
            )

            val biasedX = width * fx
            // Squeezes the group horizontally when it would cross a side margin. Centered 30 px
            // from the left with a 6 px margin and a left reach of 1.2 units at 49 px, the factor
            // is 24 / 58.8 ≈ 0.41; it never exceeds 1.
            val horizontalScale = min(
                1f,
                min((biasedX - safeX) / (-rawMinX * fitScale), (width - biasedX - safeX) / (rawMaxX * fitScale)),
            )
            val lightX = biasedX
            var lightY = height * fy
            // The clamp keeps the group's vertical extent inside the margins, and the shift for
            // index 1 comes after it, so the clamp does not limit that shift.
            lightY = lightY
                .coerceAtLeast(safeY - rawMinY * fitScale)
                .coerceAtMost(height - safeY - rawMaxY * fitScale)
            if (index == 1) lightY -= dp(5)   // 第二个光团上移 5dp。

            // 颜色取调色板中该元素的 RGB，透明度按权重和椭圆不透明度计算。
            val rgb = ChartShadowHelper.PALETTE[item.index] and 0x00FFFFFF
            ovals.forEach { blob ->
                val cx = lightX + blob.offsetX * fitScale * horizontalScale
                val cy = lightY + blob.offsetY * fitScale
                val maxX = blob.boundX * fitScale * horizontalScale
                val maxY = blob.boundY * fitScale
                // Weight 0.5 on the first oval gives alpha 0.38, so the gradient's alpha runs from
                // 96 at the center to 60 at 55% of the radius and to 0 at the rim.
                val alpha = (0.10f + 0.56f * item.weight) * blob.opacity
                val stops = floatArrayOf(1.00f, 0.62f, 0.00f)
                val colors = IntArray(stops.size) { stopIndex ->
                    rgb or ((255 * alpha * stops[stopIndex]).toInt() shl 24)
                }
                val shader = RadialGradient(0f, 0f, 1f, colors, floatArrayOf(0f, 0.55f, 1f), Shader.TileMode.CLAMP)
                // The unit-radius gradient is scaled to the oval, rotated, then squeezed along the
                // screen x-axis and moved to its center. Squeezing after rotation matches the
                // horizontally scaled box that drawRect fills.
                val matrix = Matrix().apply {
                    setScale(blob.radiusX * fitScale, blob.radiusY * fitScale)
                    postRotate(blob.degrees)
                    postScale(horizontalScale, 1f)
                    postTranslate(cx, cy)
                }
                shader.setLocalMatrix(matrix)
                glowPaint.shader = shader
                bitmapCanvas.drawRect(cx - maxX, cy - maxY, cx + maxX, cy + maxY, glowPaint)
            }
            nextLights += Light(lightX, lightY, item)
        }
        lights = nextLights
        glowPaint.shader = null

        // 柔化离屏位图中的光团。
        ChartShadowHelper.softenBitmap(bitmap)
        // bounds covers the view plus the overflow, the same area the bitmap was rendered for, so
        // onDraw stretches the bitmap back to full size.
        bounds.set(-overflow, -overflow, width + overflow, height + overflow)
        auraBitmap = bitmap
    }

    private fun spToPx(sp: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp,
        resources.displayMetrics,
    )
}
