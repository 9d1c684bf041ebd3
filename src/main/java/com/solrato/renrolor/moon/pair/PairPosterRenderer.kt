/*
 * Renders a two-person poster as a bitmap 1080 px wide, in one of three layouts. Each layout calls
 * render, which creates the bitmap, paints the background and the noise texture, builds one
 * PairPainter and hands both to the layout block. The block stacks sections from top to bottom: it
 * passes a y in 360-wide design units and pads the y returned by the previous section. PairPainter
 * shares its Paint, Rect, RectF and Path objects across methods, and each method sets size,
 * spacing, color and alignment itself before drawing. Layouts one and three call the measure
 * methods first and shrink sizes until the content fits above the brand row.
 */
package com.solrato.renrolor.moon.pair

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import app.renrolor.BrandMark
import app.renrolor.Fonts
import java.util.Random
import zodiac.PairLeadInfo
import zodiac.TextWrapper

/**
 * 合盘海报的三套方案。
 * 多数尺寸按 360 宽的设计稿给出，画时乘 3 换成 1080 宽的像素。
 */
object PairPosterRenderer {

    /** 一张合盘海报要画的内容 */
    class PairCardData(
        val names: Pair<String, String>,
        val signs: Pair<String, String>,
        val moons: Pair<Bitmap?, Bitmap?>,
        val end: String,
        val lines: List<String>,   // 关系描述分行，供 drawLines 画
        val photo: Bitmap?,
        val lead: PairLeadInfo,
    )

    /**
     * One instance per render call; rect, path and bounds are scratch objects overwritten by every
     * method, so no value kept in them survives the next call.
     */
    class PairPainter(private val context: Context) {
        /**
         * Public so renderLayoutThree can measure into it. It is used with the glyph "月" to centre
         * text vertically: baseline = centre - (top + bottom) / 2.
         */
        val bounds = Rect()
        private val rect = RectF()
        private val path = Path()

        private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        /**
         * Public, and every caller sets strokeWidth before drawing, since the value left by the
         * previous caller persists.
         */
        val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = 0xFF1C1C1E.toInt()
            strokeCap = Paint.Cap.BUTT
        }
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { typeface = Typeface.DEFAULT }
        private val boldPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
        /**
         * Public so renderLayoutThree can set size, color and spacing directly; drawLines and
         * drawLead overwrite these again.
         */
        val serifPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { typeface = Fonts.serif }
        val serifBoldPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { typeface = Fonts.serifBold }

        /** 96×96 的淡噪点平铺纹理，固定种子，每次生成都一样 */
        val texturePaint: Paint = run {
            // The fixed seed 23 gives the same texture on every run.
            val random = Random(23L)
            // The alpha is the random value scaled into 0..12 by integer maths (255 gives 12, 100
            // gives 4), shifted into the alpha byte over a fixed RGB, which makes a very faint
            // speckle.
            val pixels = IntArray(96 * 96) { (random.nextInt(256) * 12 / 255 shl 24) or 0x3A3022 }
            Paint().apply {
                shader = BitmapShader(
                    Bitmap.createBitmap(pixels, 96, 96, Bitmap.Config.ARGB_8888),
                    Shader.TileMode.REPEAT,
                    Shader.TileMode.REPEAT,
                )
            }
        }

        /** 头部：两个「月亮 名字 星座」胶囊用乘号相连，返回下方内容的起点 */
        fun drawHeader(canvas: Canvas, data: PairCardData, y: Float): Float {
            // Pixel sizes are given directly here (34.5 = 11.5 × 3). Only y is in design units; it
            // is multiplied by 3 below, and the return adds the 28-unit pill height (84 px).
            val iconSize = 60f
            textPaint.textSize = 34.5f
            boldPaint.textSize = 34.5f

            // 胶囊宽度：左边距 + 图标 + 间距 + 名字 + 间距 + 星座 + 右边距
            fun measureRow(name: String, sign: String): Float =
                iconSize + 12f + 18f + textPaint.measureText(name) + 18f + boldPaint.measureText(sign) + 33f

            // The gap holding "×": 21 px on each side of the glyph width.
            val crossWidth = textPaint.measureText("×") + 21f + 21f

            // 两个胶囊加乘号的总宽不能超过 984
            val (nameRow1, nameRow2) = TextWrapper.wrapPair(data.names.first, data.names.second) { firstName, secondName ->
                measureRow(firstName, data.signs.first) + crossWidth + measureRow(secondName, data.signs.second) <= 984f
            }

            val rows = listOf(
                Triple(nameRow1, data.signs.first, data.moons.first),
                Triple(nameRow2, data.signs.second, data.moons.second),
            )

            val rowWidths = rows.map { (name, sign) -> measureRow(name, sign) }
            val totalWidth = rowWidths[0] + crossWidth + rowWidths[1]

            // 540 is the horizontal centre of the 1080 px canvas; for example a total width of 900
            // starts the first pill at x = 90.
            var x = 540f - totalWidth / 2
            val top = 3f * y
            rows.forEachIndexed { i, (name, sign, moon) ->
                //Curved rectangle
                rect.set(x, top, x + rowWidths[i], top + 84f)
                fillPaint.color = Color.WHITE
                val radius = 84f / 2
                canvas.drawRoundRect(rect, radius, radius, fillPaint)
                // Inset by half the 5.4 px stroke so the border lies inside the white fill, with
                // the corner radius reduced by the same amount so the corners stay concentric.
                linePaint.strokeWidth = 5.3999996f
                rect.inset(2.6999998f, 2.6999998f)
                canvas.drawRoundRect(rect, radius - 2.6999998f, radius - 2.6999998f, linePaint)

                //Icon circle
                val iconX = 12f + x
                fillPaint.color = 0xFF151A30.toInt()
                val iconRadius = iconSize / 2
                val centerY = radius + top
                canvas.drawCircle(iconX + iconRadius, centerY, iconRadius, fillPaint)

                //image draw
                if (moon != null) {
                    // A 60 px square from top + 12 to top + 72, centred on centerY = top + 42, the
                    // same as the dark circle.
                    rect.set(iconX, 24f / 2 + top, iconX + iconSize, top + 144f / 2)
                    canvas.drawBitmap(moon, null, rect, bitmapPaint)
                }
                //Text draw
                val textX = iconX + 78f
                textPaint.getTextBounds("月", 0, 1, bounds)
                val baseline = centerY - (bounds.top + bounds.bottom) / 2f
                textPaint.color = 0xFF6B655C.toInt()
                canvas.drawText(name, textX, baseline, textPaint)
                // The sign starts after the name plus an 18 px gap, the same gap measureRow
                // counts.
                val signX = textX + (textPaint.measureText(name) + 18f)
                boldPaint.color = 0xFF1C1C1E.toInt()
                canvas.drawText(sign, signX, baseline, boldPaint)
                x += rowWidths[i]

                //Middle sign
                if (i == 0) {
                    textPaint.textSize = 36f
                    canvas.drawText("×", x + 21f, baseline, textPaint)
                    textPaint.textSize = 34.5f
                    x += crossWidth
                }
            }
            return y + 28f
        }

        /** 底部品牌行：横线、标志、「月见」和右侧一句邀请 */
        fun drawBrand(canvas: Canvas, y: Float, pad: Float) {
            // y is in design units: the rule sits 30 units above y and the logo is centred 9 units
            // above it.
            val lineY = (y - 12f - 18f) * 3
            linePaint.strokeWidth = 4.5f
            val left = pad * 3
            val right = (360f - pad) * 3
            canvas.drawLine(left, lineY, right, lineY, linePaint)
            val logoY = (y - 9f) * 3
            // Drawn only when a mark bitmap is returned. SRC_IN tints it dark, and the filter is
            // cleared afterwards so later fills with fillPaint are not tinted.
            BrandMark.loadBrandMark(context)?.let { bitmap ->
                fillPaint.colorFilter = PorterDuffColorFilter(0xFF1C1C1E.toInt(), PorterDuff.Mode.SRC_IN)
                val half = 54f / 2
                canvas.drawBitmap(
                    bitmap,
                    null,
                    RectF(left, logoY - half, 54f + left, half + logoY),
                    fillPaint,
                )

                fillPaint.colorFilter = null
            }
            serifBoldPaint.textSize = 45f
            serifBoldPaint.letterSpacing = 0.08f
            serifBoldPaint.color = 0xFF1C1C1E.toInt()
            serifBoldPaint.getTextBounds("月", 0, 1, bounds)
            // The wordmark begins 72 px right of the logo's left edge: the 54 px logo plus an 18
            // px gap.
            canvas.drawText("月见", left + 72f, logoY - (bounds.top + bounds.bottom) / 2f, serifBoldPaint)

            textPaint.textSize = 30f
            textPaint.color = 0xFF6B655C.toInt()
            // Right-aligned to the right margin. The alignment is then reset because textPaint is
            // shared.
            textPaint.textAlign = Paint.Align.RIGHT
            textPaint.getTextBounds("月", 0, 1, bounds)
            canvas.drawText("打开月见，看看你们出生那天的月亮", right, logoY - (bounds.top + bounds.bottom) / 2f, textPaint)
            textPaint.textAlign = Paint.Align.LEFT
        }

        /** 把关系句按 936 宽排开，返回各行和缩放后的字号 */
        private fun fitLead(data: PairCardData, size: Float): Pair<List<String>, Float> {
            // The design size is times 3 for pixels. The measure lambda subtracts one
            // letter-spacing unit (0.05 em in px), so the spacing after the last glyph does not
            // count against 936.
            serifPaint.textSize = size * 3
            serifPaint.letterSpacing = 0.05f
            val fit = TextWrapper.fitText(data.lead, 936f) {
                serifPaint.measureText(it) - serifPaint.textSize * 0.05f
            }
            // fitText's second value is a scale, applied to the design size; for example 22 with
            // scale 0.9 gives 19.8.
            return fit.first to size * fit.second
        }

        /**
         * height and the returned bottom are in design units. The card spans from pad to 360 - pad
         * horizontally.
         */
        fun drawPhotoCard(
            canvas: Canvas, data: PairCardData, y: Float, height: Float,
            pad: Float = 26f,
        ): Float {
            val radius = 36f
            val xStart = pad * 3
            val xEnd = (360f - pad) * 3
            val yStart = y * 3
            val bottom = y + height
            val yEnd = 3f * bottom
            fillPaint.color = 0xFF1C1C1E.toInt()
            // 右下偏移的投影
            rect.set(xStart + 12f, yStart + 15f, 12f + xEnd, 15f + yEnd)
            canvas.drawRoundRect(rect, radius, radius, fillPaint)
            rect.set(xStart, yStart, xEnd, yEnd)
            canvas.drawRoundRect(rect, radius, radius, fillPaint)

            // The 7.8 px inset leaves a dark frame; the inner radius 28.2 = 36 - 7.8 keeps the
            // corners concentric.
            rect.set(xStart + 7.7999997f, yStart + 7.7999997f, xEnd - 7.7999997f, yEnd - 7.7999997f)
            path.reset()
            path.addRoundRect(rect, 28.2f, 28.2f, Path.Direction.CW)
            // The clip is confined between save and restore so it does not cut later sections.
            canvas.save()
            canvas.clipPath(path)
            val photo = data.photo
            if (photo != null) {
                // 居中裁切，铺满卡片
                val imgRatio = photo.width.toFloat() / photo.height
                val areaRatio = rect.width() / rect.height()
                val src = if (imgRatio > areaRatio) {
                    val w = photo.height * areaRatio
                    Rect(((photo.width - w) / 2).toInt(), 0, ((photo.width + w) / 2).toInt(), photo.height)
                } else {
                    val h = photo.width / areaRatio
                    Rect(0, ((photo.height - h) / 2).toInt(), photo.width, ((photo.height + h) / 2).toInt())
                }
                canvas.drawBitmap(photo, src, rect, bitmapPaint)
            } else {
                // With no photo, a flat fill and a centred caption take its place.
                fillPaint.color = 0xFFE7E0D2.toInt()
                canvas.drawRect(rect, fillPaint)
                textPaint.textSize = 36f
                textPaint.color = 0xFF6B655C.toInt()
                textPaint.textAlign = Paint.Align.CENTER
                textPaint.getTextBounds("月", 0, 1, bounds)
                canvas.drawText("这一组的画面还在画", rect.centerX(), rect.centerY() - (bounds.top + bounds.bottom) / 2f, textPaint)
                textPaint.textAlign = Paint.Align.LEFT
            }
            canvas.restore()
            return bottom
        }

        /**
         * Each entry of lines is wrapped to the width between the pads (pad 26 gives 308 × 3 = 924
         * px). Each wrapped row takes lineHeight units with the glyph centred in it, and 6 units
         * follow every entry, including the last.
         */
        fun drawLines(canvas: Canvas, data: PairCardData, y: Float, fontSize: Float, lineHeight: Float, pad: Float) {
            serifPaint.textSize = fontSize * 3
            serifPaint.letterSpacing = 0f
            serifPaint.color = 0xFF3A3630.toInt()
            serifPaint.getTextBounds("月", 0, 1, bounds)
            val maxWidth = (360f - pad * 2) * 3
            var current = y * 3
            data.lines.forEach { line ->
                TextWrapper.wrapText(line, maxWidth) { serifPaint.measureText(it) }.forEach { compactLine ->
                    canvas.drawText(compactLine, pad * 3, current + (lineHeight * 3 - bounds.height()) / 2 - bounds.top, serifPaint)
                    current += lineHeight * 3
                }
                current += 6f * 3
            }
        }

        /**
         * Must use the same size, spacing and width as drawLines so the row counts match. It adds
         * the 6-unit gap only between entries, and an empty list returns -6.
         */
        fun measureLines(data: PairCardData, fontSize: Float, lineHeight: Float, pad: Float): Float {
            serifPaint.textSize = fontSize * 3
            serifPaint.letterSpacing = 0f
            val count =
                data.lines.sumOf { TextWrapper.wrapText(it, (360f - pad * 2) * 3) { text -> serifPaint.measureText(text) }.size }
            return count * lineHeight + (data.lines.size - 1) * 6f
        }

        /** 居中的关系句，下面接「」括起的结语，返回结语下沿 */
        fun drawLead(canvas: Canvas, data: PairCardData, y: Float, leadFontSize: Float, endingFontSize: Float): Float {
            val (lines, size) = fitLead(data, leadFontSize)
            serifPaint.textSize = size * 3
            serifPaint.letterSpacing = 0.05f
            serifPaint.color = 0xFF2A2723.toInt()
            serifPaint.textAlign = Paint.Align.CENTER
            serifPaint.getTextBounds("月", 0, 1, bounds)
            val totalLen =
                if (lines.size == 1) {
                    leadFontSize * 1.3f
                } else {
                    size * 1.24f * (lines.size - 1) + size * 1.3f
                }
            lines.forEachIndexed { i, line ->
                val top = y + (if (lines.size == 1) totalLen - size * 1.3f else i * size * 1.24f)
                canvas.drawText(
                    line,
                    serifPaint.textSize * 0.025f + 540f,
                    (top + (size * 1.3f - bounds.height() / 3f) / 2) * 3 - bounds.top,
                    serifPaint,
                )
            }
            serifPaint.textAlign = Paint.Align.LEFT
            serifBoldPaint.textSize = endingFontSize * 3
            serifBoldPaint.letterSpacing = 0.05f
            serifBoldPaint.color = 0xFF1C1C1E.toInt()
            serifBoldPaint.textAlign = Paint.Align.CENTER
            serifBoldPaint.getTextBounds("月", 0, 1, bounds)
            // The ending row is 1.22 × endingFontSize tall and begins right after the lead block.
            val endingLen = 1.22f * endingFontSize
            val end = "「" + data.end + "」"
            val endTop = y + totalLen
            canvas.drawText(
                end,
                serifBoldPaint.textSize * 0.025f + 540f,
                ((endingLen - bounds.height() / 3f) / 2 + endTop) * 3 - bounds.top,
                serifBoldPaint,
            )
            serifBoldPaint.textAlign = Paint.Align.LEFT
            return endTop + endingLen
        }

        /**
         * Repeats drawLead's height arithmetic without drawing; the two must change together.
         */
        fun measureLead(data: PairCardData, leadFontSize: Float, endingFontSize: Float): Float {
            val (lines, size) = fitLead(data, leadFontSize)
            val totalLen = if (lines.size == 1) leadFontSize * 1.3f else 1.24f * size * (lines.size - 1) + size * 1.3f
            return totalLen + endingFontSize * 1.22f
        }
    }

    /** 带照片和描述行的长图：先缩描述字号，再压照片高度，直到整体放得下 */
    fun renderLayoutOne(context: Context, data: PairCardData): Bitmap = render(context, 1920) { canvas, canvasPainter ->
        var lineFontSize = 13.5f
        var lineHeight = 23f
        var photoHeight = 205f

        fun fits(maxHeight: Float): Boolean =
            canvasPainter.measureLead(data, 22f, 38f) + 80f + 20f + photoHeight + 22f +
                canvasPainter.measureLines(data, lineFontSize, lineHeight, 26f) <= maxHeight

        // The description shrinks first, by 0.5 in size and 0.75 in line height, stopping at size
        // 11 (at most 5 steps, ending at 19.25 line height). Then the photo shrinks by 5 down to
        // 150, and drawing goes ahead even if it still does not fit.
        while (!fits(574f) && lineFontSize > 11f) {
            lineFontSize -= 0.5f
            lineHeight -= 0.75f
        }
        while (!fits(574f) && photoHeight > 150f) {
            photoHeight -= 5f
        }

        var sy = canvasPainter.drawHeader(canvas, data, 30f) + 22f
        sy = canvasPainter.drawLead(canvas, data, sy, 22f, 38f) + 20f
        sy = canvasPainter.drawPhotoCard(canvas, data, sy, photoHeight) + 22f
        canvasPainter.drawLines(canvas, data, sy, lineFontSize, lineHeight, 26f)
        // The brand row is pinned at 618 units regardless of the content above.
        canvasPainter.drawBrand(canvas, 618f, 26f)
    }

    /** 头部 → 关系句与结语 → 照片 → 品牌行 */
    fun renderLayoutTwo(context: Context, data: PairCardData): Bitmap = render(context, 1440) { canvas, painter ->
        val brandPad = 24f
        var y = painter.drawHeader(canvas, data, 28f) + 20f
        y = painter.drawLead(canvas, data, y, 22f, 40f) + 20f
        painter.drawPhotoCard(canvas, data, y, 210f, brandPad)
        painter.drawBrand(canvas, 460f, brandPad)
    }

    /** 无照片版：左对齐的关系句与结语 → 短横线 → 描述行 → 品牌行 */
    fun renderLayoutThree(context: Context, data: PairCardData): Bitmap = render(context, 1440) { canvas, painter ->
        val nameX = 90f
        var height = 0f

        // These are pixel sizes set directly: 39 = 13 × 3 and 45 = 15 × 3.
        painter.serifPaint.textSize = 39f
        painter.serifPaint.color = 0xFF6B655C.toInt()
        painter.serifPaint.letterSpacing = 0.06f

        painter.serifBoldPaint.textSize = 45f
        painter.serifBoldPaint.color = 0xFF1C1C1E.toInt()
        painter.serifBoldPaint.letterSpacing = 0.04f

        val lead = data.lead.text + " "
        val end = "「" + data.end + "」"

        painter.serifPaint.getTextBounds("月", 0, 1, painter.bounds)
        // Places the baseline so the glyph top lands at 108 px.
        var y = 108f - painter.bounds.top

        val totalWidth = painter.serifPaint.measureText(lead) + painter.serifBoldPaint.measureText(end)
        // If lead and ending fit in 900 px together, the ending continues on the same line right
        // after the lead.
        if (totalWidth <= 900f) {
            canvas.drawText(lead, nameX, y, painter.serifPaint)
            canvas.drawText(end, painter.serifPaint.measureText(lead) + nameX, y, painter.serifBoldPaint)
        } else {
            // Otherwise the lead is wrapped and scaled. Each row advances 13 × scale × 1.24 units,
            // 13 being the base design size, and height collects those units for the sections
            // below.
            val (wrapped, scale) = TextWrapper.fitText(data.lead, 900f) { painter.serifPaint.measureText(it) }
            painter.serifPaint.textSize = painter.serifPaint.textSize * scale
            wrapped.forEach {
                canvas.drawText(it, nameX, y, painter.serifPaint)
                val step = 13f * scale * 1.24f
                y += step * 3
                height += step
            }
            canvas.drawText(end, nameX, y + 3f, painter.serifBoldPaint)
            height += 3f
        }

        painter.linePaint.strokeWidth = 4.5f
        // A short rule from x 90 to 174 px, 68 units plus the extra height below the top.
        val lineY = (68f + height) * 3
        canvas.drawLine(nameX, lineY, 174f, lineY, painter.linePaint)

        var fontSize = 16f
        var lineHeight = 29f

        // Shrinks by 0.5 in size and 0.9 in line height until the block ends above 416 units or
        // the size reaches 13.5, which is at most 5 steps.
        while (nameX + height + painter.measureLines(data, fontSize, lineHeight, 30f) > 416f && fontSize > 13.5f) {
            fontSize -= 0.5f
            lineHeight -= 0.9f
        }

        painter.drawLines(canvas, data, nameX + height, fontSize, lineHeight, 30f)

        painter.drawBrand(canvas, 460f, 30f)
    }

    /**
     * The drawing order matters: a solid background, then the translucent texture tiled in 96 px
     * over it, then the layout block.
     */
    private fun render(context: Context, height: Int, block: (Canvas, PairPainter) -> Unit): Bitmap {
        val bitmap = Bitmap.createBitmap(1080, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(0xFFF3EDE2.toInt())
        val painter = PairPainter(context)
        canvas.drawRect(0f, 0f, bitmap.width.toFloat(), height.toFloat(), painter.texturePaint)
        block(canvas, painter)
        return bitmap
    }
}
