/*
 * Draws the moon soul-reveal playback on one canvas and turns taps into back, skip or plain tap
 * callbacks. The caller drives it through timeline and state properties, and most of their setters
 * call invalidate. onDraw stacks four layers in order: intro quotes, the soul-name block shifted
 * by revealDx, each visible read page shifted by its offset, then the top controls. Every fade,
 * blur and rise is an eased progress against fixed millisecond start times, so the caller only
 * advances the timelines. Read pages are laid out by layoutText, which breaks and justifies text
 * character by character and caches each result. Taps are checked against the button rectangles
 * recorded by the last drawControls call.
 */
package com.solrato.renrolor.moon.soul

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import com.solrato.renrolor.moon.MoonPhaseView
import app.renrolor.Fonts
import app.soul.SoulProfile
import java.util.HashMap

/**
 * 「月亮灵魂人格」播放画面对应的自绘视图。
 *
 * 在单个 [Canvas] 上按时间线绘制导入引言、灵魂人格、课题和画像，以及顶部的导航控件。
 */
@SuppressLint("ViewConstructor")
class SoulRevealView(context: Context) : View(context) {
    /**
     * Per-character layout result: xs is each character's x offset within its line, line is its
     * line index, sent is its sentence index, and lineCount is the number of lines.
     */
    private class TextLayout(
        val chars: String,
        val xs: FloatArray,
        val line: IntArray,
        val sent: IntArray,
        val lineCount: Int,
    )

    /**
     * One read page: kind 1 selects the portrait and any other value selects the lesson, time is
     * the page's own timeline in ms, alpha scales all its opacity and hides it at 0.01 or below,
     * and offset is a horizontal translation.
     */
    class ReadItem(val kind: Int, val time: Float, val alpha: Float, val offset: Float)

    /**
     * density converts dp sizes, while sp (scaledDensity) converts text sizes in createPaint and
     * in the size resets in drawSoulName.
     */
    private val density = resources.displayMetrics.density
    private val sp = resources.displayMetrics.scaledDensity

    /** 导入引言时间轴；负数表示隐藏。 */
    var introMs: Float = -1f
        set(value) { field = value; invalidate() }
    /** 灵魂人格与切片淡入时间轴；负数表示隐藏。 */
    var revealMs: Float = -1f
        set(value) { field = value; invalidate() }
    /** 当前文本层整体透明度。 */
    var revealA = 1f
        set(value) { field = value; invalidate() }
    /** 灵魂人格层的横向偏移量。 */
    var revealDx = 0f
        set(value) { field = value; invalidate() }
    /**
     * Controls opacity: above 0.01 the controls are drawn, and above 0.5 the back and skip areas
     * react to taps.
     */
    var barA: Float = 0f
        set(value) { field = value; invalidate() }
    /**
     * Index of the active progress segment (0 to 3): earlier segments draw full, this one fills by
     * segFill (0 to 1), and later ones draw only their track.
     */
    var seg = 0
        set(value) { field = value; invalidate() }
    var segFill = 0f
        set(value) { field = value; invalidate() }
    /**
     * When true, drawControls draws an X in place of the back chevron.
     */
    var close = false
        set(value) { field = value; invalidate() }
    var showSkip = true
        set(value) { field = value; invalidate() }
    var soul: SoulProfile? = null
        set(value) { field = value; invalidate() }
    /**
     * title, who and fact have no invalidating setters, so a change to them shows only at the next
     * redraw caused by something else.
     */
    var title = ""
    var who: String? = null
    var fact = ""
    var look = MoonLookRegistry.looks()[0]
        set(value) { field = value; invalidate() }
    var reads: List<ReadItem> = emptyList()
        set(value) { field = value; invalidate() }
    var introA = 1f
        set(value) { field = value; invalidate() }
    /**
     * Receives the x coordinate of an ACTION_UP that does not land on an active back or skip area.
     */
    var onTap: ((Float) -> Unit)? = null
    var onSkip: (() -> Unit)? = null
    var onBack: (() -> Unit)? = null

    private val introColor = 0xFFF6F0E8.toInt()
    private val moonPhase = MoonPhaseView.Shared
    private val introQ1 = createPaint(13f, Typeface.DEFAULT, 0.2f, Paint.Align.CENTER)

    private val introQ2 = createPaint(23f, Fonts.serif, 0.06f, Paint.Align.CENTER)
    private val introQ3 = createPaint(14f, Typeface.DEFAULT, 0.02f, Paint.Align.CENTER)

    private val introR = createPaint(11f, Typeface.DEFAULT, 0.04f)

    private val introRi = createPaint(11.5f, Typeface.create(Typeface.SERIF, Typeface.ITALIC), 0.02f)
    private val skin = createPaint(17f, Fonts.serifBold, 0.06f)

    private val goal = createPaint(17f, Typeface.DEFAULT, 0.06f)

    private val hero = createPaint(74f, Fonts.serifBold, 0.04f)
    private val mot = createPaint(16f, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 0.04f)

    private val takeb = createPaint(21f, Fonts.serif, 0f)

    private val take = createPaint(11f, Typeface.DEFAULT, 0.02f)
    private val skp = createPaint(14f, Typeface.DEFAULT, 0f, Paint.Align.RIGHT)

    /**
     * Shared by the segment tracks and fills, so its color and alpha are reset before each
     * drawRoundRect.
     */
    private val segp = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arr = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = 1.8f * density; strokeCap = Paint.Cap.ROUND; strokeJoin = Paint.Join.ROUND
    }
    private val arrowPath = Path()
    /**
     * Scratch bounds reused by every getTextBounds call, so each reader sees the paint measured
     * most recently and moving a measurement changes the later positions.
     */
    private val bnd = Rect()
    private val backR = RectF()
    private val skipR = RectF()

    private val rl = createPaint(12f, Typeface.DEFAULT, 0.10f)

    private val pfcm = createPaint(12f, Fonts.serifBold, 0.10f)

    private val dint = createPaint(12f, Typeface.DEFAULT, 0.26f)
    private val dintWen = createPaint(23f, Fonts.serifBold, 0.02f)
    private val dintTe = createPaint(15.5f, Typeface.DEFAULT, 0.02f)

    /**
     * Keyed by text, size, width and typeface hash; entries are never evicted.
     */
    private val layoutCache = HashMap<String, TextLayout>()

    /**
     * size is in sp, and the result is scaled to pixels here.
     */
    private fun createPaint(size: Float, typeface: Typeface, spacing: Float = 0f, align: Paint.Align = Paint.Align.LEFT) =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = size * sp; this.typeface = typeface; letterSpacing = spacing; textAlign  = align
        }

    /**
     * Scales the color's own alpha byte rather than replacing it, e.g. 0x8C (140) at alpha 0.5
     * gives 70, clamped to 0..255.
     */
    private fun applyColorAlpha(p: Paint, color: Int, alpha: Float) {
        p.color = color
        p.alpha = ((color ushr 24) * alpha).toInt().coerceIn(0, 255)
    }

    /**
     * Clamps t to 0..1, then returns 1 − (1 − t)³, so t = 0.5 gives 0.875.
     */
    private fun easeOutCubic(t: Float): Float = 1f - (1f - t.coerceIn(0f, 1f)).let { it * it * it }

    /**
     * Progress of an animation that starts at startMs and lasts durationMs, e.g. timeline 425,
     * start 200, duration 450 gives t = 0.5 and 0.875; any time before the start clamps to 0.
     */
    private fun easedProgress(timeline: Float, startMs: Long, durationMs: Long = 450): Float =
        easeOutCubic((timeline - startMs) / durationMs)

    /**
     * Radii of 0.4 px or less clear the filter, so animations that are nearly done draw sharp.
     */
    private fun applyBlur(p: Paint, radius: Float) {
        p.maskFilter = if (radius > 0.4f) BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL) else null
    }

    /**
     * Treats its argument as the wanted top edge of the glyph 月 and returns the baseline that puts
     * it there (bnd.top is negative, so the result lies lower).
     */
    private fun textTopY(p: Paint, baseline: Float): Float {
        p.getTextBounds("月", 0, 1, bnd)
        return baseline - bnd.top
    }

    /**
     * Baseline that centers the ink of 月 vertically on centerY.
     */
    private fun centerBaseline(p: Paint, centerY: Float): Float {
        p.getTextBounds("月", 0, 1, bnd)
        return centerY - (bnd.top + bnd.bottom) / 2f
    }

    /** 逐字排版：避头标点留在行尾，非末行按剩余宽度两端对齐，结果按文本、字号、宽度和字体缓存。 */
    private fun layoutText(text: String, p: Paint, maxW: Float): TextLayout {
        // The key does not include letterSpacing or color.
        val key = "$text|${p.textSize}|$maxW|${p.typeface.hashCode()}"
        layoutCache[key]?.let { return it }

        val n = text.length
        // Each character is measured alone, so the widths include letterSpacing but not kerning
        // between neighbours.
        val widths = FloatArray(n) { p.measureText(text, it, it + 1) }
        val xs = FloatArray(n)
        val line = IntArray(n)
        val sent = IntArray(n)

        // The sentence counter rises after 。！？, so each terminator stays in the sentence it
        // closes.
        var sentence = 0
        for (i in 0 until n) {
            sent[i] = sentence
            if (text[i] in "。！？") sentence++
        }

        // Characters that must not start a line; they are pulled onto the current line even past
        // maxW.
        val noStart = "，。、；：？！）」』”’》…—,.;:?!)"
        var lineIndex = 0
        var i = 0
        while (i < n) {
            var j = i
            var width = 0f
            // Greedy fill with a 0.5 px tolerance for float rounding.
            while (j < n && width + widths[j] <= maxW + 0.5f) {
                width += widths[j]; j++
            }
            var punctuation = 0
            while (j < n && text[j] in noStart) {
                j++; punctuation++
            }
            // Forces at least one character per line, so a glyph wider than maxW cannot stall the
            // loop.
            if (j == i) j = i + 1

            val last = j >= n
            val visibleEnd = j - punctuation
            val visibleWidth = (i until visibleEnd).sumOf { widths[it].toDouble() }.toFloat()

            // At least 1 so a one-character line does not divide by zero.
            val gaps = (visibleEnd - i - 1).coerceAtLeast(1)
            // The last line, and lines whose visible part already exceeds maxW, stay unspaced;
            // other lines spread the leftover width over the gaps, capped at 0.35 of the text
            // size, e.g. maxW 300 and visible 280 over 10 characters gives 20/9 ≈ 2.2 px per gap.
            val spaceAdvance = if (last || (punctuation > 0 && visibleWidth > maxW)) 0f
            else ((maxW - visibleWidth) / gaps).coerceIn(0f, p.textSize * 0.35f)

            var x = 0f
            for (k in i until j) {
                xs[k] = x
                line[k] = lineIndex
                // Extra space goes only between visible characters, so pulled-in punctuation sits
                // tight after the last one.
                x += widths[k] + if (k < visibleEnd - 1) spaceAdvance else 0f
            }
            lineIndex++; i = j
        }

        return TextLayout(text, xs, line, sent, lineIndex).also { layoutCache[key] = it }
    }

    /** 逐字绘制排版结果，透明度与纵向偏移按所在句子计算。 */
    private fun drawTextLayout(
        canvas: Canvas,
        layout: TextLayout,
        p: Paint,
        left: Float,
        baseline: Float,
        lineH: Float,
        color: Int,
        alphaFor: (sentence: Int) -> Float,
        yFor: (sentence: Int) -> Float,
    ) {
        // baseline is used as the top of the first line, computed as in textTopY; later lines go
        // down by lineH.
        p.getTextBounds("月", 0, 1, bnd)
        val top = baseline - bnd.top
        for (c in layout.chars.indices) {
            val alpha = alphaFor(layout.sent[c])
            if (alpha <= 0.01f) continue
            applyColorAlpha(p, color, alpha)
            canvas.drawText(
                layout.chars, c, c + 1, left + layout.xs[c],
                top + layout.line[c] * lineH + yFor(layout.sent[c]), p,
            )
        }
    }

    /**
     * At least 24dp, and wider on large screens so the content column is at most 420dp, e.g. width
     * 1200 px at density 2 gives (1200 − 840) / 2 = 180 px.
     */
    private val rMargin get() = (24 * density).coerceAtLeast((width - 420 * density) / 2f)
    private val rRight get() = width - rMargin
    /**
     * Returns the point half of dist to the left of the content column's right edge.
     */
    fun xFromRight(dist: Float) = rRight - dist / 2f

    val introY: Float get() = height * 0.277f

    private fun drawIntroQuotes(canvas: Canvas) {
        val centerX = width / 2f
        val lines = listOf(introQ1, introQ2, introQ3)
        // The quote at index i uses MoonLookRegistry.startTimes()[i] and yFractions()[i]; index 3
        // is used by the reference line, so both lists need at least four entries.
        val contents = listOf("在占星与荣格心理学里", "月亮，是你内心真实的样子", "出生那一刻，月亮在黄道的真实位置")
        val colors = intArrayOf(0x8CF6F0E8.toInt(), introColor, 0x80F6F0E8.toInt())

        contents.forEachIndexed { index, content ->
            val paint = lines[index]
            val progress = easedProgress(introMs, MoonLookRegistry.startTimes()[index], 600)
            if (progress <= 0f) return@forEachIndexed
            applyColorAlpha(paint, colors[index], introA * progress)
            applyBlur(paint, 5f * (1f - progress) * density)
            val baseline = centerBaseline(paint, height * MoonLookRegistry.yFractions()[index])
            // Each quote fades in, unblurs and rises 6dp into place over 600 ms.
            val y = baseline + 6f * (1f - progress) * density
            canvas.drawText(content, centerX, y, paint)
            // The paints are reused on every frame, so the blur is cleared right after drawing.
            paint.maskFilter = null
        }

        val refProgress = easedProgress(introMs, MoonLookRegistry.startTimes()[3], 600)
        if (refProgress > 0f) {
            val refLabel = "参考　"
            val refBook = "The Luminaries, 1992"
            // Centers the label and the book title as one run by their combined width.
            val x = centerX - (introR.measureText(refLabel) + introRi.measureText(refBook)) / 2f
            val y = centerBaseline(introR, height * MoonLookRegistry.yFractions()[3])
            applyColorAlpha(introR, 0x61F6F0E8, introA * refProgress)
            applyColorAlpha(introRi, 0x70F6F0E8, introA * refProgress)
            canvas.drawText(refLabel, x, y, introR)
            canvas.drawText(refBook, x + introR.measureText(refLabel), y, introRi)
        }
    }

    /**
     * Length in ms of read page index (1 = portrait, else lesson): its terminator count (at least
     * 1) times the 120 ms sentence stagger plus 550 and 450, e.g. 3 terminators give 1360; it
     * returns 0 without a soul.
     */
    fun segmentDuration(index: Int): Float {
        val profile = soul ?: return 0f
        val text = if (index == 1) profile.portraitRest else profile.lessonRest
        return text.count { it in "。！？" }.coerceAtLeast(1) * 120L + 550L + 450f
    }

    /** 绘制返回/关闭按钮、跳过按钮与分段进度条。 */
    private fun drawControls(canvas: Canvas) {
        val w = width.toFloat()
        val top = height * 0.086f
        val accent = look.color

        arr.color = accent
        // The arrow tops out at about 85% opacity (216 of 255) when barA is 1.
        arr.alpha = (barA * 216.75f).toInt()
        val left = 26f * density
        val lenArrow = 7f * density

        arrowPath.reset()
        if (close) {
            val r = lenArrow * 0.85f
            arrowPath.moveTo(left - r, top - r)
            arrowPath.lineTo(left + r, top + r)
            arrowPath.moveTo(left + r, top - r)
            arrowPath.lineTo(left - r, top + r)
        } else {
            arrowPath.moveTo(left + lenArrow * 0.5f, top - lenArrow)
            arrowPath.lineTo(left - lenArrow * 0.5f, top)
            arrowPath.lineTo(left + lenArrow * 0.5f, top + lenArrow)
        }
        canvas.drawPath(arrowPath, arr)
        // The tap area is 48dp tall and much wider than the drawn arrow.
        backR.set(left - 22f * density, top - 24f * density, left + 30f * density, top + 24f * density)

        val skipLabel = "跳过"
        val edge = w - 20f * density

        // The label width is measured even when skip is hidden, so the progress bar's right end
        // does not move with showSkip.
        applyColorAlpha(skp, accent, 0.55f * barA)
        val tw = skp.measureText(skipLabel)
        if (showSkip) {
            canvas.drawText(skipLabel, edge, centerBaseline(skp, top), skp)
            // The skip tap area reaches the view's right edge.
            skipR.set(edge - tw - 16f * density, top - 24f * density, w, top + 24f * density)
        } else {
            skipR.setEmpty()
        }

        val segLeft = left + 26f * density
        val rightLimit = edge - tw - 18f * density
        val gap = 4f * density
        val segTot = 4
        // Four equal bars with 4dp gaps between 26dp right of the arrow and 18dp left of the skip
        // label.
        val segLen = (rightLimit - segLeft - gap * (segTot - 1)) / segTot
        val segHeight = 2f * density

        for (segmentIndex in 0 until segTot) {
            val l = segLeft + segmentIndex * (segLen + gap)
            segp.color = accent
            segp.alpha = (barA * 51f).toInt()
            canvas.drawRoundRect(RectF(l, top - segHeight / 2f, l + segLen, top + segHeight / 2f), segHeight / 2f, segHeight / 2f, segp)

            val fill = when (segmentIndex) {
                in 0 until seg -> 1f
                seg -> segFill
                else -> 0f
            }
            if (fill > 0f) {
                // The active segment uses the highlight color at full opacity, and completed ones
                // use the accent at 55%.
                segp.color = if (segmentIndex == seg) look.highlight else accent
                segp.alpha = (255 * (if (segmentIndex == seg) 1f else 0.55f) * barA).toInt()
                canvas.drawRoundRect(RectF(l, top - segHeight / 2f, l + segLen * fill, top + segHeight / 2f), segHeight / 2f, segHeight / 2f, segp)
            }
        }
    }

    /**
     * Stacks the block top to bottom, each part placed from the bounds of the one above: intro
     * line, hero name, tags, body lines, then the fact line.
     */
    private fun drawSoulName(canvas: Canvas) {
        val profile = soul ?: return
        val left = rMargin
        val contentWidth = width - 2 * rMargin
        val heroTop = height * 0.493f

        val titleProgress = easedProgress(revealMs, 200)
        // Sizes are reset on each draw because the shrink loops below change these paints in
        // place.
        skin.textSize = 17f * sp
        goal.textSize = skin.textSize
        val skinY = textTopY(goal, heroTop) + 8f * (1f - titleProgress) * density
        who?.let { whoText ->
            applyColorAlpha(skin, look.color, 0.95f * titleProgress * revealA)
            canvas.drawText(whoText, left, skinY, skin)
            applyColorAlpha(goal, look.color, 0.78f * titleProgress * revealA)
            // Drops the leading placeholder and draws the remainder right after the who text.
            canvas.drawText("%s，你的月亮灵魂人格是".removePrefix("%s"), left + skin.measureText(whoText), skinY, goal)
        } ?: applyColorAlpha(goal, look.color, 0.78f * titleProgress * revealA).also {
            canvas.drawText("你的月亮灵魂人格是", left, skinY, goal)
        }
        goal.getTextBounds("月", 0, 1, bnd)
        val heroBaseline = skinY + bnd.bottom + 10f * density

        hero.textSize = 74f * sp
        // Shrinks 1sp at a time until the name fits or reaches 30sp, where it may still overflow.
        while (hero.measureText(profile.name) > contentWidth && hero.textSize > 30f * sp) hero.textSize -= 1f * sp
        val heroY = textTopY(hero, heroBaseline)
        var x = left - 0.03f * hero.textSize

        profile.name.forEachIndexed { index, ch ->
            val chProgress = easeOutCubic(((revealMs - (900 + 110 * index)) / 420f))
            val glyph = ch.toString()
            if (chProgress > 0f) {
                applyColorAlpha(hero, look.color, chProgress * revealA)
                applyBlur(hero, 6f * (1f - chProgress) * density)
                canvas.drawText(glyph, x, heroY + 12f * (1f - chProgress) * density, hero)
                hero.maskFilter = null
            }
            // x advances even for glyphs not yet visible, so later glyphs keep their final
            // positions.
            x += hero.measureText(glyph)
        }

        hero.getTextBounds("月", 0, 1, bnd)
        val chipTop = heroY + bnd.bottom + 14f * density
        fun motWidth(sep: String) = profile.tags.joinToString(sep).let(mot::measureText)
        mot.textSize = 16f * sp
        // Tags shrink 0.5sp at a time down to 11sp, measured with the same " · " separator.
        while (motWidth(" · ") > contentWidth && mot.textSize > 11f * sp) mot.textSize -= 0.5f * sp
        val chipY = textTopY(mot, chipTop)
        val sep = " · "
        var cx = left
        profile.tags.forEachIndexed { index, tag ->
            val tagProgress = easedProgress(revealMs, 1750L + 150L * index, 400)
            val dy = 6f * (1f - tagProgress) * density
            if (index > 0) {
                applyColorAlpha(mot, look.color, 0.4f * tagProgress * revealA)
                canvas.drawText(sep, cx, chipY + dy, mot)
                cx += mot.measureText(sep)
            }
            applyColorAlpha(mot, look.highlight, tagProgress * revealA)
            canvas.drawText(tag, cx, chipY + dy, mot)
            cx += mot.measureText(tag)
        }

        // bnd holds the bounds from textTopY(mot, …), so the body starts just below the tag
        // glyphs.
        val bodyTop = chipY + bnd.bottom
        takeb.textSize = 21f * sp
        // Shrinks until the widest line fits or reaches 14sp; all lines then fade together from
        // 2500 ms.
        while (profile.lines.maxOf(takeb::measureText) > contentWidth && takeb.textSize > 14f * sp) takeb.textSize -= 0.5f * sp
        val bodyProgress = easedProgress(revealMs, 2500, 600)
        val lineHeight = takeb.textSize * 1.6f
        var textY = textTopY(takeb, bodyTop + 18f * density)
        applyColorAlpha(takeb, look.color, 0.92f * bodyProgress * revealA)
        for (line in profile.lines) {
            canvas.drawText(line, left, textY + 6f * (1f - bodyProgress) * density, takeb)
            textY += lineHeight
        }

        // textY is one lineHeight past the last line after the loop, hence the subtraction; bnd
        // holds the takeb bounds.
        val footerTop = textY - lineHeight + bnd.bottom
        val footerProgress = easedProgress(revealMs, 3100, 400)
        val factY = footerTop + 22f * density
        applyColorAlpha(take, look.color, 0.45f * footerProgress * revealA)
        canvas.drawText(fact, left, textTopY(take, factY), take)
    }

    /** 绘制灵魂画像或灵魂课题页，后半段文字按句子依次淡入。 */
    private fun drawReadItem(canvas: Canvas, item: ReadItem) {
        val profile = soul ?: return
        val left = rMargin
        val right = width - rMargin
        val width = right - left
        val top = height * 0.122f
        val bodyTop = height * 0.24f

        val (label, content, footnote) = when (item.kind) {
            1 -> Triple("灵魂画像", profile.portraitLead, profile.portraitRest)
            else -> Triple("灵魂课题", profile.lessonLead, profile.lessonRest)
        }
        val labelProgress = easedProgress(item.time, 0, 400)

        val eyebrow = "%s的月亮灵魂人格 · ".format(title)
        val eyebrowBaseline = textTopY(rl, top)
        applyColorAlpha(rl, look.color, 0.55f * labelProgress * item.alpha)
        canvas.drawText(eyebrow, left, eyebrowBaseline, rl)
        applyColorAlpha(pfcm, look.color, 0.85f * labelProgress * item.alpha)
        canvas.drawText(profile.name, left + rl.measureText(eyebrow), eyebrowBaseline, pfcm)

        val kindProgress = easedProgress(item.time, 120, 400)
        val labelBaseline = textTopY(dint, bodyTop)
        applyColorAlpha(dint, look.highlight, kindProgress * item.alpha)
        canvas.drawText(label, left, labelBaseline + 6f * (1f - kindProgress) * density, dint)

        // bnd holds the dint bounds measured by the textTopY call just above.
        val leadTopY = labelBaseline + bnd.bottom
        // The lead fades as one unit from 220 ms over 500 ms, with 36dp line spacing.
        val leadLay = layoutText(content, dintWen, width)
        val leadProgress = easedProgress(item.time, 220, 500)
        drawTextLayout(canvas, leadLay, dintWen, left, leadTopY + 14f * density, 36f * density, look.color,
            alphaFor = { _ -> leadProgress * item.alpha },
            yFor = { _ -> 8f * (1f - leadProgress) * density },
        )

        dintWen.getTextBounds("月", 0, 1, bnd)
        // Bottom of the last lead line: the lead top plus the lines below the first, plus one
        // glyph height.
        val restTopY = leadTopY + 14f * density + (leadLay.lineCount - 1) * 36f * density + (bnd.bottom - bnd.top)

        // The rest fades in sentence by sentence, 120 ms apart from 550 ms, e.g. sentence 2 starts
        // at 790 ms, and stays at 85% opacity.
        drawTextLayout(canvas, layoutText(footnote, dintTe, width), dintTe, left, restTopY + 22f * density, 29f * density, look.color,
            alphaFor = { sentence ->
                easedProgress(item.time, sentence * 120L + 550L, 450) * item.alpha * 0.85f
            },
            yFor = { sentence ->
                (1f - easedProgress(item.time, sentence * 120L + 550L, 450)) * 6f * density
            },
        )
    }

    /**
     * Later layers draw over earlier ones, so the controls stay on top of the read pages.
     */
    override fun onDraw(canvas: Canvas) {
        if (introMs >= 0f) drawIntroQuotes(canvas)
        if (revealMs >= 0f && revealA > 0.01f) {
            canvas.save()
            canvas.translate(revealDx, 0f)
            drawSoulName(canvas)
            canvas.restore()
        }
        for (read in reads) {
            if (read.alpha > 0.01f) {
                canvas.save()
                canvas.translate(read.offset, 0f)
                drawReadItem(canvas, read)
                canvas.restore()
            }
        }
        if (barA > 0.01f) drawControls(canvas)
    }

    /** 返回 true 时消费整个触摸序列，以便在 ACTION_UP 时分发点击。 */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        // With intro and reveal hidden and the bar invisible, touches fall through to views
        // underneath.
        if (introMs < 0f && revealMs < 0f && barA < 0.01f) return false
        // Returning true from ACTION_DOWN is what delivers the later ACTION_UP; only ACTION_UP
        // fires a callback.
        if (e.actionMasked == MotionEvent.ACTION_UP) {
            when {
                // Back is tested before skip, and both need barA above 0.5; any other position
                // becomes a plain tap.
                barA > 0.5f && backR.contains(e.x, e.y) -> onBack?.invoke()
                barA > 0.5f && showSkip && skipR.contains(e.x, e.y) -> onSkip?.invoke()
                else -> onTap?.invoke(e.x)
            }
        }
        return true
    }

    companion object

}
