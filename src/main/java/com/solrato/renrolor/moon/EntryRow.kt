/*
 * Builds a row of two equally wide, clickable cards. Each card draws a gradient rounded panel, a
 * title and subtitle, an arrow badge, and one or two moon sprites with a glow behind them. The
 * moon images are made once on a background HandlerThread with MoonRenderer and GlowRenderer. They
 * are then handed to the main thread, which stores them in the shared bitmaps and glows lists and
 * redraws both cards. Until then the cards draw without moons. Clicks go to onSoul and onPair.
 */
package com.solrato.renrolor.moon

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import almanac.MoonRenderer
import app.renrolor.Fonts

/** Two side-by-side moon-themed entry cards. */
@SuppressLint("ViewConstructor")
class EntryRow(
    context: Context, private val backdrop: () -> Bitmap?,
) : LinearLayout(context) {
    private val density = resources.displayMetrics.density
    private val soulCard = MoonCard(context, "月亮灵魂人格", "你出生那天的月亮", false)
    private val pairCard = MoonCard(context, "月亮互补", "看看你们的理想结局", true)
    /**
     * Both lists are replaced together on the main thread once rendering finishes. Index 0 belongs
     * to the plain card, and indices 1 and 2 to the highlighted card.
     */
    private var bitmaps = listOf<Bitmap>()
    private var glows = listOf<GlowRenderer.GlowBitmap>()

    /**
     * Read at click time, so a callback assigned after construction still takes effect. While it
     * is null, a click does nothing.
     */
    var onSoul: (() -> Unit)? = null
    var onPair: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        // Zero width with weight 1 splits the row evenly between the two 102dp-tall cards.
        addView(soulCard, LayoutParams(0, (density * 102).toInt(), 1f))
        addView(pairCard, LayoutParams(0, (density * 102).toInt(), 1f).apply {
            leftMargin = (density * 12).toInt()
        })
        soulCard.setOnClickListener { onSoul?.invoke() }
        pairCard.setOnClickListener { onPair?.invoke() }
        startRendering()
    }

    fun invalidateCards() { soulCard.invalidate(); pairCard.invalidate() }

    private fun startRendering() {
        // Sprites are rendered at 1.5 times the 32dp they are drawn at, so they are scaled down
        // when drawn. At density 2, 96 px are rendered into a 64 px square.
        val size = (density * 32 * 1.5f).toInt()
        // A dedicated thread keeps moon and glow rendering off the main thread. It runs this
        // single task and then quits.
        val thread = HandlerThread("renrolor-entry-moon").also { it.start() }
        Handler(thread.looper).post {
            val renderer = MoonRenderer(context).also { it.setSize(size) }
            val gl = mutableListOf<GlowRenderer.GlowBitmap>()
            val bm = mutableListOf<Bitmap>()
            // The three sprites are made in this order so their list positions match the indices
            // that onDraw passes to drawGlowAt.
            for (lng in listOf(125.0, 120.0, 300.0)) {
                val b = renderer.render(lng, 1f,
                    Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888), 1.6f)
                // Reads renderer.brightness right after each render, so each glow pairs with the
                // sprite just produced.
                gl.add(GlowRenderer.createGlow(renderer.brightness, size))
                bm.add(b)
            }
            // The lists are published and the cards invalidated on the main thread, where onDraw
            // also reads them, so a draw never sees a half-filled list.
            Handler(Looper.getMainLooper()).post {
                bitmaps = bm; glows = gl
                soulCard.invalidate(); pairCard.invalidate()
            }
            // quitSafely ends the thread after this task. The main-thread post above is already
            // queued on the other looper.
            thread.quitSafely()
        }
    }

    private inner class MoonCard(
        context: Context, val title: String, val subtitle: String, val highlighted: Boolean,
    ) : View(context) {
        private val rect = RectF()
        private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE; strokeWidth = maxOf(1f, density)
        }
        private val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            .apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SCREEN) }
        private val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 16f * resources.displayMetrics.scaledDensity
            color = -0xa0a0b
            typeface = Fonts.serif
        }
        private val subtitlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 12f * resources.displayMetrics.scaledDensity
            color = -0x33000001
        }
        private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0x1af5f5f5
        }
        private val arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = maxOf(1f, density)
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            color = -0x232324
        }
        private val arrowPath = Path()
        private val textBounds = Rect()

        init {
            isClickable = true
        }

        override fun onDraw(canvas: Canvas) {
            val r = 16 * density
            rect.set(0f, 0f, width.toFloat(), height.toFloat())
            canvas.drawRoundRect(rect, r, r, fillPaint)

            // Border — gradient stroke via simple RoundRect with stroke paint
            val inset = borderPaint.strokeWidth / 2
            // Insetting by half the stroke keeps the whole stroke inside the view. Shrinking the
            // radius by the same amount keeps the border concentric with the fill.
            val borderRect = RectF(inset, inset, width - inset, height - inset)
            canvas.drawRoundRect(borderRect, r - inset, r - inset, borderPaint)

            // Moon icons in the bottom-right corner
            val gs = 32 * density
            // (ox, oy) is the centre of a 32dp moon whose edges sit 10.5dp from the right and
            // bottom edges.
            val ox = width - 10.5f * density - gs / 2
            val oy = height - 10.5f * density - gs / 2
            // Nothing is drawn until all three sprites have arrived.
            if (bitmaps.size == 3) {
                glowPaint.alpha = 204
                if (!highlighted) {
                    drawGlowAt(canvas, 0, ox, oy, gs)
                } else {
                    // Two moons, the second one shifted left
                    val by = height - 7.5f * density - gs / 2 - gs * 0.1f
                    // The left moon is moved by two thirds of a moon width, so the two sprites
                    // overlap.
                    drawGlowAt(canvas, 1, ox - gs * 0.67f, by, gs)
                    drawGlowAt(canvas, 2, ox, by, gs)
                }
            }

            // Text
            val tx = 16 * density
            // A glyph's top is negative relative to the baseline, so subtracting it puts the top
            // of the text 17.5dp below the card top (45.5dp for the subtitle).
            titlePaint.getTextBounds("月", 0, 1, textBounds)
            canvas.drawText(title, tx, 17.5f * density - textBounds.top, titlePaint)
            subtitlePaint.getTextBounds("月", 0, 1, textBounds)
            canvas.drawText(subtitle, tx, 45.5f * density - textBounds.top, subtitlePaint)

            // Arrow badge
            val bw = 20 * density; val bh = 16 * density
            val bx = tx; val by = height - 16 * density - bh
            canvas.drawRoundRect(bx, by, bx + bw, by + bh, bh / 2, bh / 2, dotPaint)
            arrowPath.reset()
            arrowPath.moveTo(bx + 8.5f * density, by + 4.5f * density)
            arrowPath.lineTo(bx + 11.5f * density, by + 8 * density)
            arrowPath.lineTo(bx + 8.5f * density, by + 11.5f * density)
            canvas.drawPath(arrowPath, arrowPaint)
        }

        /**
         * Draws glow idx and then sprite idx, both centred at (cx, cy), through the SCREEN paint,
         * which lightens what is below. Glow size is in sprite pixels and is scaled by size /
         * sprite width. For example, a glow of 200 with a 96 px sprite drawn at 64 px becomes
         * about 133 px. A missing glow skips only that layer.
         */
        private fun drawGlowAt(canvas: Canvas, idx: Int, cx: Float, cy: Float, size: Float) {
            val spriteBitmap = bitmaps[idx]; val g = glows.getOrNull(idx)
            if (g != null) {
                // Glow is scaled by the same factor as the sprite.
                val gs = g.size * (size / spriteBitmap.width)
                glowPaint.alpha = 112
                rect.set(cx - gs / 2, cy - gs / 2, cx + gs / 2, cy + gs / 2)
                canvas.drawBitmap(g.bitmap, null, rect, glowPaint)
                glowPaint.alpha = 204
            }
            rect.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2)
            canvas.drawBitmap(spriteBitmap, null, rect, glowPaint)
        }

        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            // The shaders depend on the view size, so they are rebuilt here. The fill runs left to
            // right and the border fades top to bottom.
            val c1 = if (highlighted) -0xc9c7a1 else -0xc9c1a2
            val c2 = -0xdfd8c4
            fillPaint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f,
                c1, c2, Shader.TileMode.CLAMP)
            borderPaint.shader = LinearGradient(0f, 0f, 0f, h.toFloat(),
                0x2effffff, 0x0dffffff, Shader.TileMode.CLAMP)
        }

        override fun setPressed(pressed: Boolean) {
            super.setPressed(pressed)
            // Dimming the whole card is its only press feedback.
            alpha = if (pressed) 0.75f else 1f
        }
    }
}
