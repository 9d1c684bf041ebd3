/*
 * Paints a fixed 1080×1440 share poster into a new bitmap. The layers go in order: an elliptical
 * radial gradient, a faint tiled noise grain, the moon scene from SoulStageView, a brand pill,
 * then text blocks down the left column. A single running baseline threads through the text
 * blocks, and each block advances it with topOffset and bottomOffset, so reordering blocks shifts
 * everything below them. Headline size is fixed, while the soul name, tags and lines each shrink
 * step by step toward a floor until they fit the 904px content width.
 */
package com.solrato.renrolor.moon.soul

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import app.renrolor.BrandMark
import app.renrolor.Fonts
import app.soul.SoulProfile
import java.util.Random

private const val POSTER_W = 1080
private const val POSTER_H = 1440
private const val POSTER_PAD = 88

object PosterRenderer {

    class PosterData(
        val soul: SoulProfile,
        val look: MoonLookRegistry.Look,
        val name: String?,
        val fact: String,
    )

    /** Renders the poster: headline text over the moon scene, brand mark top-right. */
    fun drawPoster(context: Context, stage: SoulStageView, d: PosterData): Bitmap {
        val bitmap = Bitmap.createBitmap(POSTER_W, POSTER_H, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val look = d.look
        val soul = d.soul

        val radius = 1368f
        val gradient = RadialGradient(
            POSTER_W * 0.75f, POSTER_H * 0.2f, radius,
            intArrayOf(look.innerColor(), look.midColor(), look.outerColor()),
            floatArrayOf(0f, 0.6f, 1f),
            Shader.TileMode.CLAMP,
        )
        val matrix = Matrix()
        /**
         * The scale pivots on the gradient centre (810, 288), stretching the 1368 radius to about
         * 1642 horizontally and 1094 vertically. CLAMP fills everything beyond with the outer
         * colour.
         */
        matrix.setScale(1.2f, 0.8f, POSTER_W * 0.75f, POSTER_H * 0.2f)
        gradient.setLocalMatrix(matrix)
        canvas.drawRect(0f, 0f, POSTER_W.toFloat(), POSTER_H.toFloat(), Paint().apply { shader = gradient })
        /**
         * The grain covers the full poster at alpha 10 over the gradient and is drawn before the
         * moon, so it never dims the scene or the text.
         */
        canvas.drawRect(0f, 0f, POSTER_W.toFloat(), POSTER_H.toFloat(), createGrainPaint())

        /**
         * The moon is drawn before any text, so the later headline and lines paint over it where
         * they overlap.
         */
        stage.drawMoonWithHalo(canvas, 218f, 290f, 260f)

        // brand pill, top right
        val labeledMoon = Paint().apply {
            textSize = 26f; typeface = Fonts.serifBold; letterSpacing = 0.1f
        }
        val pillLabel = "月见"
        /**
         * The pill is the label width plus 80px of fixed padding. It spans y 72 to 128, so its 28
         * radius is half the height and gives fully round ends.
         */
        val pillWidth = labeledMoon.measureText(pillLabel) + 40f + 18f + 22f
        val pill = RectF(POSTER_W - POSTER_PAD - pillWidth, 72f, POSTER_W - POSTER_PAD.toFloat(), 128f)
        val radiusPill = 28f
        canvas.drawRoundRect(pill, radiusPill, radiusPill, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x1AFFFFFF })
        /**
         * Insetting by half a pixel keeps the 1.5px stroke inside the translucent fill.
         */
        canvas.drawRoundRect(RectF(pill.left + 0.5f, pill.top + 0.5f, pill.right - 0.5f, pill.bottom - 0.5f),
            radiusPill, radiusPill,
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE; strokeWidth = 1.5f; color = 0x33FFFFFF
            })
        BrandMark.drawLabelWithAlpha(
            context, canvas, pill.centerX(), pill.centerY(), 30f, 26f, 10f, look.color, look.color, 0.1f, 1f,
        )

        // headline
        val bounds = Rect()
        val introPaint = createPaint(40f, Fonts.serifBold, look.color, 0.95f, letterSpacing = 0.06f)
        val remainderPaint = createPaint(40f, Typeface.DEFAULT, look.color, 0.78f, letterSpacing = 0.06f)
        var baseline = remainderPaint.topOffset(bounds, 500f)
        if (d.name != null) {
            canvas.drawText(d.name, POSTER_PAD.toFloat(), baseline, introPaint)
            // substringAfter drops the placeholder and leaves the phrase that follows it. That
            // phrase starts right where the measured name ends, on the same baseline.
            canvas.drawText(
                "%s，你的月亮灵魂人格是".substringAfter("%s"),
                POSTER_PAD + introPaint.measureText(d.name), baseline, remainderPaint,
            )
        } else {
            canvas.drawText("你的月亮灵魂人格是", POSTER_PAD.toFloat(), baseline, remainderPaint)
        }
        baseline = remainderPaint.bottomOffset(bounds, baseline)

        // soul name, shrink to fit the content width
        val name = createPaint(190f, Fonts.serifBold, look.color, 1f, letterSpacing = 0.04f)
        val contentWidth = (POSTER_W - POSTER_PAD * 2).toFloat()
        /**
         * The text shrinks in steps of 2 from 190, so the floor is exactly 80 even when a long
         * name still overflows.
         */
        while (name.measureText(soul.name) > contentWidth && name.textSize > 80f) name.textSize -= 2f
        baseline = name.topOffset(bounds, baseline + 18f)
        /**
         * The x is pulled left by 3% of the size, which is 5.7px at 190, and it tracks the size
         * after shrinking.
         */
        canvas.drawText(soul.name, POSTER_PAD - name.textSize * 0.03f, baseline, name)
        baseline = name.bottomOffset(bounds, baseline)

        // tags
        val tagPaint = createPaint(40f, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), look.highlight,
            letterSpacing = 0.04f)
        val dotPaint = createPaint(40f, Typeface.DEFAULT, look.color, 0.4f)
        fun tagsWidth() = soul.tags.sumOf { tagPaint.measureText(it).toDouble() } +
            3 * dotPaint.measureText(" · ")
        /**
         * The dot paint follows the tag size, so separators shrink with the tags; the floor is 24.
         */
        while (tagsWidth() > contentWidth && tagPaint.textSize > 24f) {
            tagPaint.textSize -= 1f; dotPaint.textSize = tagPaint.textSize
        }
        baseline = tagPaint.topOffset(bounds, baseline + 26f)
        var x = POSTER_PAD.toFloat()
        soul.tags.forEachIndexed { i, tag ->
            if (i > 0) { canvas.drawText(" · ", x, baseline, dotPaint); x += dotPaint.measureText(" · ") }
            canvas.drawText(tag, x, baseline, tagPaint)
            x += tagPaint.measureText(tag)
        }
        baseline = tagPaint.bottomOffset(bounds, baseline)

        // soul lines, shrink the text a little to fit when needed
        val linePaint = createPaint(52f, Fonts.serif, look.color, 0.92f)
        val shrinkCap = 30f
        while (soul.lines.maxOf { linePaint.measureText(it) } > contentWidth && linePaint.textSize > shrinkCap) {
            linePaint.textSize -= 1f
        }
        baseline = linePaint.topOffset(bounds, baseline + 34f)
        /**
         * Line spacing is 1.6× the final size, for example 83.2px at 52.
         */
        for (line in soul.lines) { canvas.drawText(line, POSTER_PAD.toFloat(), baseline, linePaint); baseline += linePaint.textSize * 1.6f }

        // footer: divider, fact on the left, caption on the right
        canvas.drawRect(POSTER_PAD.toFloat(), POSTER_H - 130f, POSTER_W - POSTER_PAD.toFloat(), POSTER_H - 130f + 1f,
            Paint().apply { color = look.color; alpha = 35 })
        val footnotePaint = createPaint(24f, Typeface.DEFAULT, look.color, 0.5f)
        /**
         * The footer sits at a fixed position below the divider at y 1310, so a long block of
         * lines above can reach into it rather than push it down.
         */
        val footerBaseline = footnotePaint.topOffset(bounds, 1344f)
        canvas.drawText(d.fact, POSTER_PAD.toFloat(), footerBaseline, footnotePaint)
        /**
         * Switching to right alignment makes the caption end at the right padding edge. It must
         * follow the left-aligned fact, because both share this paint.
         */
        footnotePaint.textAlign = Paint.Align.RIGHT
        canvas.drawText("打开月见，看看你出生那天的月亮",
            POSTER_W - POSTER_PAD.toFloat(), footerBaseline, footnotePaint)

        return bitmap
    }

    fun createPaint(
        size: Float, typeface: Typeface, color: Int,
        opacity: Float = 1f, letterSpacing: Float = 0f,
    ) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = size; this.typeface = typeface
        this.letterSpacing = letterSpacing; this.color = color
        // Alpha is set after color because setting color also sets alpha. The colour's own alpha
        // byte is scaled, so 0xFF at 0.5 gives 127.
        alpha = ((color ushr 24) * opacity).toInt()
    }

    fun createGrainPaint(): Paint {
        val tile = 96
        // The fixed seed makes the noise tile identical on every render.
        val random = Random(11)
        val pixels = IntArray(tile * tile) {
            val v = random.nextInt(256)
            (0xFF shl 24) or (v shl 16) or (v shl 8) or v
        }
        return Paint().apply {
            shader = BitmapShader(
                Bitmap.createBitmap(pixels, tile, tile, Bitmap.Config.ARGB_8888),
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT,
            )
            // With alpha 10 out of 255, the grey noise only faintly textures the gradient beneath
            // it.
            alpha = 10
        }
    }

    // Line offsets are measured from the bounds of the glyph "月".
    fun Paint.bottomOffset(bounds: Rect, lineTop: Float): Float {
        getTextBounds("月", 0, 1, bounds)
        // bounds.bottom is the glyph's extent below the baseline, so this returns the bottom of a
        // line set at lineTop. The shared Rect is overwritten on each call.
        return lineTop + bounds.bottom
    }
    fun Paint.topOffset(bounds: Rect, lineTop: Float): Float {
        getTextBounds("月", 0, 1, bounds)
        // bounds.top is negative above the baseline, so the result sits one glyph height below
        // lineTop.
        return lineTop - bounds.top
    }
}
