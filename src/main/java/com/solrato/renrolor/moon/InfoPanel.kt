/*
 * Builds the scrolling column of frosted-glass cards that shows one day's moon information: a
 * special-event card, the phase card with stats and a share button, the moon-sign card with its
 * timeline bar, the cycle card, and a footer. A top spacer and an entry row come first. The cards
 * are BaselineColumn subclasses that space rows baseline to baseline, and their glass look is
 * painted from a shared backdrop bitmap at the card's window position. bindPhase is the single
 * entry for new data: it moves the cycle slider, then swaps every card's content directly or
 * behind a short fade. setRestAlpha sets the opacity that fades return to.
 */
package com.solrato.renrolor.moon

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import app.renrolor.BrandMark
import app.renrolor.FeedbackEvent
import app.renrolor.KeyNames
import app.renrolor.SoundEngine
import app.profile.HostHolder
import almanac.ZodiacDrawer
import com.solrato.renrolor.moon.Typography.TextStyle
import com.solrato.renrolor.moon.Typography.accentStyle
import com.solrato.renrolor.moon.Typography.bindText
import com.solrato.renrolor.moon.Typography.bodyStyle
import com.solrato.renrolor.moon.Typography.kickerStyle
import com.solrato.renrolor.moon.Typography.labelView
import com.solrato.renrolor.moon.Typography.noteStyle
import com.solrato.renrolor.moon.Typography.paint
import com.solrato.renrolor.moon.Typography.phaseStyle
import com.solrato.renrolor.moon.Typography.smallStyle
import com.solrato.renrolor.moon.Typography.statStyle
import com.solrato.renrolor.moon.Typography.titleStyle
import java.util.Random
import kotlin.math.abs
import kotlin.math.max

/**
 * The panel is created in code with a backdrop provider, so it has no XML constructor. The
 * provider is called on every GlassCard draw and may return null, in which case cards draw without
 * the backdrop image.
 */
@SuppressLint("ViewConstructor")
internal class InfoPanel(
    context: Context,
    private val backdrop: () -> Bitmap?,
) : LinearLayout(context) {

    private val density = resources.displayMetrics.density
    /**
     * Filled by each GlassCard's init, so it holds every card ever built for this panel; refresh
     * walks it to redraw the glass.
     */
    private val glassCards = ArrayList<GlassCard>()
    /**
     * Public so the owner can size the empty top area through setSpacerHeight; setRestAlpha never
     * fades it.
     */
    val spacer = View(context)
    val entry = EntryRow(context, backdrop)
    private val specialCard = GlassCard(context)
    private val specialKicker = KickerRow(context, "特殊天象")
    private val specialTitle = labelView(context, "", titleStyle, 0xFFF5F5F5.toInt())
    private val specialSubtitle =
        labelView(context, "", bodyStyle, 0x80FFFFFF.toInt())
    private val specialNote = labelView(context, "", noteStyle, 0xCCFFFFFF.toInt())
    private val phaseCard = GlassCard(context)
    private val phaseHead = PhaseHead(context)
    private val phaseRule = Hairline(context)
    private val statsRow = StatsRow(context)
    private val statsRule = Hairline(context)
    private val phaseNote = labelView(context, "", noteStyle, 0xCCFFFFFF.toInt())
    private val shareButton = CommonButton(context)
    private val signCard = GlassCard(context)
    private val signKicker = KickerRow(context, "月亮星座")
    private val signTitle = TitleRow(context)
    private val signNote = labelView(context, "", noteStyle, 0xCCFFFFFF.toInt())
    private val signBar = SignBar(context)
    private val cycleCard = GlassCard(context)
    private val cycleKicker = KickerRow(context, "月相周期")
    private val cycleLine = CycleLine(context)
    private val eventRows = EventRows(context)
    private val bottomColumn = BaselineColumn(context)
    private val footerTitle =
        labelView(context, "", accentStyle, 0xE6F5F5F5.toInt(), true)
    private val footerSubtitle = labelView(
        context,
        "",
        TextStyle(smallStyle.textSize, smallStyle.lineHeight, 0.08f),
        0x4DFFFFFF.toInt(),
        true,
    )
    private val footer = Footer(context)
    private val sourceNote = labelView(
        context,
        "月面影像来自 NASA 公开资料 · 星表 HYG",
        smallStyle,
        0x4DFFFFFF.toInt(),
        true,
    )

    /**
     * Start millis of the cycle bound last; -1 means nothing has been bound yet, so the first
     * bindPhase never animates the slider.
     */
    private var lastDayKey = -1L
    /**
     * The opacity that cards and the footer rest at; a fade in bindPhase returns to this value,
     * not to 1.
     */
    private var restAlpha = 0f
    /**
     * The info passed to the most recent bindPhase; a delayed swap binds this so it never
     * overwrites newer content.
     */
    private lateinit var latestInfo: MoonDayInfo

    init {
        orientation = VERTICAL
        clipChildren = false

        // Starts at zero height; setSpacerHeight changes it later.
        addView(spacer, LayoutParams(LayoutParams.MATCH_PARENT, 0))

        val entryGap = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = dpToPx(2f)
        }
        addView(entry, entryGap)

        // Kicker rows and other custom views are added with isText false, so their gap is measured
        // from the previous row to their top edge rather than to a text baseline.
        specialCard.addRow(specialKicker, 18f, false)
            .addRow(specialTitle, 32f)
            .addRow(specialSubtitle, 24f)
            .addRow(specialNote, 36f)
            .setBottomGap(26f)

        signCard.addRow(signKicker, 18f, false)
            .addRow(signTitle, 10f, false)
            .addRow(signNote, 30f)
            .addRow(signBar, 14f, false)
            .setBottomGap(14f)

        phaseCard.addRow(phaseHead, 22f, false)
            .addRow(phaseRule, 14f, false)
            .addRow(statsRow, 0f, false)
            .addRow(statsRule, 0f, false)
            .addRow(phaseNote, 36f)
            .addRow(shareButton, 22f, false)
            .setBottomGap(26f)

        cycleCard.addRow(cycleKicker, 18f, false)
            .addRow(cycleLine, 14f, false)
            .addRow(eventRows, 10f, false)
            .setBottomGap(4f)

        // The Footer draws its label at 78% of its smallStyle-high row, so leadingGap is the
        // distance from its top to that label. Subtracting it from the 62dp gap puts the label
        // 62dp below the subtitle's baseline. The second adjustment removes the space under the
        // label, so the source note's baseline sits 22dp below the label.
        val leadingGap = smallStyle.lineHeight * 0.78f
        bottomColumn.addRow(footerTitle, 62f)
            .addRow(footerSubtitle, 27f)
            .addRow(footer, 62f - leadingGap, false)
            .addRow(sourceNote, 22f - (smallStyle.lineHeight - leadingGap))
            .setBottomGap(56f)

        // The order here sets the on-screen order of the cards, each 14dp below the one before.
        for (card in listOf(specialCard, phaseCard, signCard, cycleCard)) {
            addView(card, cardLayoutParams())
        }
        addView(bottomColumn, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        // Cards start fully transparent and stay hidden until the owner raises the rest alpha.
        setRestAlpha(0f)

        // Shares whatever text the button currently shows, which bindContent sets from shareText.
        shareButton.setOnClickListener {
            SoundEngine.play(FeedbackEvent.FeedbackKind.TAP, 0.5f)
            HostHolder.host.share(context, shareButton.text)
        }
    }

    /**
     * Binds a new day. With animate false, the slider jumps and the content swaps at once. With
     * animate true, the slider glides only if the new day belongs to the same cycle as the
     * previous bind, judged by matching startMillis. The content always swaps behind a fade.
     */
    fun bindPhase(info: MoonDayInfo, animate: Boolean) {
        val sameDate = info.cycle.startMillis == lastDayKey
        lastDayKey = info.cycle.startMillis
        latestInfo = info
        cycleLine.setState(info.cycle, animate && sameDate)

        // The slider is updated before this branch, so it moves even when the content is bound
        // without a fade.
        if (!animate) {
            bindContent(info)
            return
        }

        // Fade out, swap the content, then fade back in
        val fading =
            listOf<View>(specialCard, phaseCard, signCard, bottomColumn, eventRows)
        // The fade-out takes 120ms and the swap runs at 130ms, so the new content is bound while
        // the views are already invisible.
        fading.forEach { it.animate().alpha(0f).setDuration(120).start() }
        postDelayed({
            bindContent(latestInfo)
            fading.forEach {
                // eventRows sits inside cycleCard and is not a direct child, so setRestAlpha never
                // sets its alpha; it must return to fully opaque, while the direct children return
                // to the current restAlpha.
                val target = if (it == eventRows) 1f else restAlpha
                it.animate().alpha(target).setDuration(220).start()
            }
        }, 130)
    }

    /**
     * Copies every field of info into the rows and picks each card's bottom gap to match its last
     * visible row. The columns are asked to lay out again afterwards because their heights depend
     * on text and visibility.
     */
    private fun bindContent(info: MoonDayInfo) {
        // A null headline hides the whole special card, and its text views keep their previous
        // strings.
        specialCard.visibility = if (info.headline == null) GONE else VISIBLE
        specialKicker.label = if (info.isFestival) "传统节日" else "特殊天象"
        // The headline is destructured into title, subtitle and note. The subtitle is pre-wrapped
        // at its " · " separators before it is bound.
        info.headline?.let { (title, subtitle, note) ->
            specialTitle.text = title
            bindText(specialSubtitle, wrapDotSeparated(subtitle, specialSubtitle))
            specialNote.text = note
        }

        cycleKicker.setRight(info.cycle.label)
        eventRows.setRows(info.cycle.events, info.cycle.phase == MoonDayInfo.MoonPhaseKind.TODAY)

        signKicker.setRight(info.signInfo.kicker ?: "")
        signTitle.setContent(info.signInfo.title, info.signInfo.trailing, info.signInfo.iconIds)
        signNote.text = info.signInfo.note ?: ""
        signNote.visibility = if (info.signInfo.note == null) GONE else VISIBLE
        info.signInfo.timeline?.let {
            signBar.set(it)
        }
        signBar.visibility = if (info.signInfo.timeline == null) GONE else VISIBLE
        // The gap follows the lowest visible row: 14dp under the timeline bar, 26dp under the
        // note, and 20dp when only the title row remains.
        signCard.setBottomGap(
            when {
                info.signInfo.timeline != null -> 14f
                info.signInfo.note != null -> 26f
                else -> 20f
            }
        )

        phaseHead.setPhase(info.phaseTitle, info.phaseSubtitle, info.phaseHighlighted)
        statsRow.set(info.stats)
        // For a PAST phase, the note and the rule above it are hidden together, and the card ends
        // 4dp below the stats row.
        val completed = info.phaseKind == MoonDayInfo.MoonPhaseKind.PAST
        phaseNote.text = info.phaseNote
        phaseNote.visibility = if (completed) GONE else VISIBLE
        // Ties the rule to the note so that no divider is left hanging without text below it.
        statsRule.visibility = phaseNote.visibility
        shareButton.text = info.shareText ?: ""
        shareButton.visibility = if (info.shareText != null) VISIBLE else GONE
        // Without share text the button is gone, and the card ends 26dp under the note; with the
        // button it ends 20dp under it.
        phaseCard.setBottomGap(
            when {
                completed -> 4f
                info.shareText == null -> 26f
                else -> 20f
            }
        )

        // The caption is wrapped against the current panel width, so a bind that happens before
        // the first layout measures against the screen width instead.
        footerTitle.text = wrapCaption(info.footerLines.first)
        footerSubtitle.text = info.footerLines.second

        // requestLayout is needed because the BaselineColumns compute their heights from the
        // children's text baselines and visibility.
        for (column in listOf(specialCard, phaseCard, signCard, cycleCard, bottomColumn)) {
            column.requestLayout()
        }
    }

    // Breaks an overlong caption at the punctuation mark closest to its middle
    private fun wrapCaption(text: String): String {
        // Before the first layout the width is 0, so the screen width is used. The 16dp is a fixed
        // margin on top of the panel's side padding.
        val maxWidth = (if (width > 0) width else resources.displayMetrics.widthPixels) -
            paddingLeft - paddingRight - dpToPx(16f)
        if (maxWidth <= 0 || footerTitle.paint.measureText(text) <= maxWidth) return text
        // Only the four listed punctuation marks can be break points, and never the last
        // character, so the second line is never empty.
        val breakpoints =
            text.withIndex()
                .filter { it.value in "，；？！" && it.index < text.length - 1 }
                .map { it.index }
        // Picks the mark nearest the middle; ties go to the earlier one. For example, a
        // 20-character caption with marks at 5 and 12 has a center of 10; 12 is 2 away and 5 is 5
        // away, so the line breaks after index 12.
        val center = breakpoints.minByOrNull { abs(it - text.length / 2) }
        return if (center == null) {
            text
        } else {
            text.substring(0, center + 1) + "\n" + text.substring(center + 1)
        }
    }

    // Packs " · "-separated pieces into lines that fit the card width
    private fun wrapDotSeparated(text: String, view: TextView): String {
        // 20dp is subtracted per side to match GlassCard.padH, so the width is the card's text
        // width.
        val maxWidth =
            (if (width > 0) width else resources.displayMetrics.widthPixels) -
                paddingLeft - paddingRight - dpToPx(20f) * 2
        // Text that fits is returned untouched, so the separators stay on one line.
        if (view.paint.measureText(text) <= maxWidth) return text
        val pieces = text.split(" · ")
        val builder = StringBuilder()
        var current = ""
        for (piece in pieces) {
            val candidate = if (current.isEmpty()) piece else "$current · $piece"
            // Greedy packing: a piece moves to a new line only when the current line is non-empty
            // and adding it would overflow. So "A · B · C", where only "A · B" fits, becomes "A ·
            // B\nC". A single piece wider than the line is kept whole.
            if (current.isNotEmpty() && view.paint.measureText(candidate) > maxWidth) {
                builder.append(current).append("\n")
                current = piece
            } else {
                current = candidate
            }
        }
        builder.append(current)
        return builder.toString()
    }

    /**
     * Redraws the glass cards, for example when the backdrop image changes. Detached cards are
     * skipped.
     */
    fun refresh() {
        for (card in glassCards) if (card.isAttachedToWindow) card.invalidate()
        entry.invalidateCards()
    }

    /**
     * Sets every direct child except the spacer and the entry row to the given alpha and remembers
     * it for later fades.
     */
    fun setRestAlpha(alpha: Float) {
        restAlpha = alpha
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child == spacer || child == entry) continue
            // A running fade would otherwise keep animating and overwrite the alpha set on the
            // next line.
            child.animate().cancel()
            child.alpha = alpha
        }
    }

    /**
     * Only a real change assigns new layout params, which avoids a layout pass on every call with
     * the same height.
     */
    fun setSpacerHeight(heightPx: Int) {
        if (spacer.layoutParams.height != heightPx) {
            spacer.layoutParams = spacer.layoutParams.apply { height = heightPx }
            spacer.requestLayout()
        }
    }

    // Keeps the content column at most 520dp wide, centered
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Centres the content by turning the spare width into equal left and right padding, with a
        // 16dp minimum.
        val panelWidth = MeasureSpec.getSize(widthMeasureSpec)
        val maxContent = density * 520f
        // Example at density 2: a 1440px panel gives (1440 - 1040) / 2 = 200px of padding per
        // side. A 720px panel gives a negative value, so the 32px minimum applies.
        val gutter = max(density * 16f, (panelWidth - maxContent) / 2f).toInt()
        // setPadding requests layout, so it is called only when the gutter actually changes, which
        // avoids a loop during measure.
        if (paddingLeft != gutter) setPadding(gutter, 0, gutter, 0)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Every card sits 14dp below the view before it.
     */
    private fun cardLayoutParams(): LayoutParams =
        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = dpToPx(14f) }

    private fun dpToPx(dp: Float): Int = (dp * density).toInt()

    // Stacks rows vertically; text rows are placed so that their first baseline
    // sits the given gap below the previous row's last baseline
    open inner class BaselineColumn(context: Context) : ViewGroup(context) {
        // Gap in dp for each row, indexed like the children. Children must be added only through
        // addRow, or these lists fall out of step with getChildAt.
        private val rows = ArrayList<Float>()
        private val rowFlags = ArrayList<Boolean>()
        private var bottomGap = 0f
        open val padH: Int = 0

        init {
            clipChildren = false
            clipToPadding = false
        }

        // Returns the column so rows can be chained. isText true asks for baseline spacing, but
        // only if the view really is a TextView.
        fun addRow(view: View, gapDp: Float, isText: Boolean = true): BaselineColumn {
            addView(
                view,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
            )
            rows.add(gapDp)
            rowFlags.add(isText)
            return this
        }

        fun setBottomGap(dp: Float): BaselineColumn {
            if (bottomGap != dp) {
                bottomGap = dp
                requestLayout()
            }
            return this
        }

        // Gives the baseline of the last line, measured from the view's top, so the next gap
        // counts from the bottom line of multi-line text. Before a layout exists, it falls back to
        // the first baseline.
        fun baselineOf(view: TextView): Float =
            view.layout?.let {
                (view.paddingTop + it.getLineBaseline(it.lineCount - 1)).toFloat()
            } ?: view.baseline.toFloat()

        // Children get the column width minus the horizontal padding and an unconstrained height.
        // The column's height is the running cursor plus the bottom gap.
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val rowWidth = MeasureSpec.getSize(widthMeasureSpec)
            val widthSpec = MeasureSpec.makeMeasureSpec(
                rowWidth - padH * 2,
                MeasureSpec.EXACTLY,
            )
            val unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

            var cursor = 0f
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.visibility == GONE) continue
                child.measure(widthSpec, unspecified)
                // For a text row, the cursor is first moved to the row's top, which is the gap
                // minus its first baseline, and then to its last baseline. The next gap therefore
                // counts from this row's last baseline. Example at density 2: cursor 100, gap 32dp
                // (64px), first baseline 30 gives top 134; a last baseline of 80 moves the cursor
                // to 214.
                if (rowFlags[i] && child is TextView) {
                    cursor += rows[i] * density - child.baseline
                    cursor += baselineOf(child)
                } else {
                    cursor += rows[i] * density
                    cursor += child.measuredHeight
                }
            }
            // A text row counts only down to its last baseline, so descenders can extend into the
            // bottom gap; clipChildren is off so they still draw.
            setMeasuredDimension(rowWidth, (cursor + bottomGap * density).toInt())
        }

        // Repeats the cursor walk from onMeasure, so each child is placed exactly where the
        // measured height assumed.
        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            var cursor = 0f
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.visibility == GONE) continue
                val isText = rowFlags[i] && child is TextView
                val x = padH
                if (isText) {
                    // The top is truncated to whole pixels for layout, while the cursor keeps
                    // fractions, so rounding errors do not add up row after row.
                    cursor += rows[i] * density - (child as TextView).baseline
                    child.layout(x, cursor.toInt(), x + child.getMeasuredWidth(), cursor.toInt() + child.measuredHeight)
                    cursor += baselineOf(child)
                } else {
                    cursor += rows[i] * density
                    child.layout(x, cursor.toInt(), x + child.getMeasuredWidth(), cursor.toInt() + child.measuredHeight)
                    cursor += child.measuredHeight
                }
            }
        }
    }

    /**
     * A 0.6dp divider line, never thinner than 1px.
     */
    private inner class Hairline(context: Context) : View(context) {
        private val paint = Paint().apply { color = 0x1AF5F5F5 }
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec),
                max(1, (density * 0.6f).toInt()),
            )
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        }
    }

    /**
     * A one-line header: the label on the left and optional text aligned to the right edge. Its
     * height is kickerStyle's line height.
     */
    private inner class KickerRow(context: Context, initialLabel: String) : View(context) {
        var label: String = initialLabel
            set(value) {
                field = value
                invalidate()
            }
        var rightText = ""
            private set
        private val labelPaint =
            paint(context, kickerStyle, 0x80FFFFFF.toInt())
        private val rightPaint =
            paint(context, smallStyle, 0x80FFFFFF.toInt(), Paint.Align.RIGHT)

        fun setRight(v: String) {
            rightText = v
            invalidate()
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec),
                dpToPx(kickerStyle.lineHeight),
            )
        }

        override fun onDraw(canvas: Canvas) {
            // Puts the baseline 75% down the line so the text sits inside the measured height.
            val baseline = kickerStyle.lineHeight * density * 0.75f
            canvas.drawText(label, 0f, baseline, labelPaint)
            if (rightText.isNotEmpty()) {
                canvas.drawText(rightText, width.toFloat(), baseline, rightPaint)
            }
        }
    }

    /**
     * A fixed-height row drawn by BrandMark, horizontally centred, at 78% of the row height. The
     * bottom column's gaps assume that 78% figure.
     */
    private inner class Footer(context: Context) : View(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec),
                dpToPx(smallStyle.lineHeight),
            )
        }

        override fun onDraw(canvas: Canvas) {
            // The text size is converted from sp with scaledDensity, so it follows the user's font
            // scale.
            BrandMark.drawLabel(
                context,
                canvas,
                width / 2f,
                height * 0.78f,
                smallStyle.textSize * resources.displayMetrics.scaledDensity,
                0.5f,
                0xFFF5F5F5.toInt(),
            )
        }
    }

    /**
     * A BaselineColumn painted as frosted glass: the backdrop image clipped to a 16dp rounded
     * rectangle, a vertical white tint, a tiled noise grain, a gradient border, and a highlight
     * line along the top. Rows are inset 20dp on each side.
     */
    private inner class GlassCard(context: Context) : BaselineColumn(context) {
        override val padH: Int = dpToPx(20f)
        private val clipPath = Path()
        private val bounds = RectF()
        private val windowLocation = IntArray(2)
        private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
        private val drawPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = max(1f, density * 0.6f)
        }
        private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = max(1f, density * 0.6f)
        }
        private val noisePaint = Paint().apply {
            shader = BitmapShader(
                GlassNoise.bitmap,
                Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT,
            )
            alpha = 10
        }

        /**
         * A ViewGroup skips onDraw by default, so drawing has to be switched on. Registering the
         * card lets InfoPanel.refresh invalidate it.
         */
        init {
            setWillNotDraw(false)
            glassCards.add(this)
        }

        /**
         * The gradients are built in pixel coordinates, so they are rebuilt whenever the card's
         * size changes.
         */
        override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
            drawPaint.shader = LinearGradient(
                0f, 0f, 0f, height.toFloat(),
                0x1AFFFFFF, 0x0AFFFFFF, Shader.TileMode.CLAMP,
            )
            borderPaint.shader = LinearGradient(
                0f, 0f, 0f, height.toFloat(),
                0x33FFFFFF, 0x0FFFFFFF, Shader.TileMode.CLAMP,
            )
            val margin = density * 18f
            highlightPaint.shader = LinearGradient(
                margin, 0f, width - margin, 0f,
                intArrayOf(0x00000000, 0x59FFFFFF, 0x00000000),
                floatArrayOf(0f, 0.5f, 1f),
                Shader.TileMode.CLAMP,
            )
        }

        override fun onDraw(canvas: Canvas) {
            val radius = 16f * density
            bounds.set(0f, 0f, width.toFloat(), height.toFloat())
            clipPath.reset()
            clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW)

            // The backdrop is drawn in window coordinates so the card shows what lies behind it
            backdrop()?.let { image ->
                getLocationInWindow(windowLocation)
                val root = rootView
                canvas.save()
                canvas.clipPath(clipPath)
                // The bitmap is stretched to the root view's size and shifted by the card's window
                // position, so only the part behind the card shows through the clip.
                canvas.drawBitmap(
                    image,
                    null,
                    RectF(
                        -windowLocation[0].toFloat(),
                        -windowLocation[1].toFloat(),
                        -windowLocation[0] + root.width.toFloat(),
                        -windowLocation[1] + root.height.toFloat(),
                    ),
                    bitmapPaint,
                )
                canvas.restore()
            }

            // The tint fills the whole rounded rectangle. The noise shader tiles from the canvas
            // origin, so it is clipped to the same shape.
            canvas.drawRoundRect(bounds, radius, radius, drawPaint)
            canvas.save()
            canvas.clipPath(clipPath)
            canvas.drawPaint(noisePaint)
            canvas.restore()

            // Insetting by half the stroke width keeps the whole border inside the view, and the
            // radius is shrunk by the same amount so the curve stays concentric.
            val inset = borderPaint.strokeWidth / 2
            bounds.inset(inset, inset)
            canvas.drawRoundRect(bounds, radius - inset, radius - inset, borderPaint)
            // The highlight spans 18dp in from each side, matching the gradient set in
            // onSizeChanged, so it fades out at both ends.
            val margin = density * 18f
            canvas.drawLine(margin, inset, width - margin, inset, highlightPaint)
        }
    }

    /**
     * Draws the sign title on one 36dp line: plain text, or zodiac icons each followed by its name
     * and joined by arrows. Optional smaller trailing text follows, 10dp after the title.
     */
    private inner class TitleRow(context: Context) : View(context) {
        private var title = ""
        private var trailing: String? = null
        private var iconIds: List<Int> = emptyList()
        private val titlePaint =
            paint(context, titleStyle, 0xFFF5F5F5.toInt())
        private val trailPaint =
            paint(context, smallStyle, 0x80FFFFFF.toInt())
        private val glyphBounds = Rect()

        fun setContent(text: String, tail: String?, icons: List<Int>) {
            title = text
            trailing = tail
            iconIds = icons
            contentDescription = text + (tail ?: "")
            invalidate()
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec),
                dpToPx(36f),
            )
        }

        override fun onDraw(canvas: Canvas) {
            // The baseline sits at two thirds of the row height.
            val baseline = height * 0.66f
            var x = 0f
            if (iconIds.isEmpty()) {
                canvas.drawText(title, x, baseline, titlePaint)
                x += titlePaint.measureText(title)
            } else {
                // A reference glyph's bounds are used to centre icons on the text. Its top is
                // negative, so for a baseline of 47 with top -20 and bottom 2, the icon centre is
                // at 38.
                titlePaint.getTextBounds("月", 0, 1, glyphBounds)
                val centerY = baseline + (glyphBounds.top + glyphBounds.bottom) / 2f
                val iconPx = 26f * density
                iconIds.forEachIndexed { index, iconId ->
                    if (index > 0) {
                        canvas.drawText(" → ", x, baseline, titlePaint)
                        x += titlePaint.measureText(" → ")
                    }
                    ZodiacDrawer.loadZodiac(context, iconId)?.let {
                        ZodiacDrawer.drawZodiac(canvas, it, x + iconPx / 2, centerY, iconPx, 0f, 0.95f)
                    }
                    // Each icon takes 26dp plus a 6dp gap before its name. The x position keeps
                    // advancing, so the trailing text lands after the last name.
                    x += iconPx + 6f * density
                    val name = KeyNames.zodiacNames()[iconId]
                    canvas.drawText(name, x, baseline, titlePaint)
                    x += titlePaint.measureText(name)
                }
            }
            trailing?.let { canvas.drawText(it, x + 10f * density, baseline, trailPaint) }
        }
    }

    /**
     * A list of label/value rows, each 48dp high with a divider at its top. The label is
     * left-aligned and the value right-aligned. No rows gives a zero-height view.
     */
    private inner class EventRows(context: Context) : View(context) {
        private var rows: List<MoonDayInfo.EventEntry> = emptyList()
        private var isToday = false
        private val labelPaint = paint(context, bodyStyle, 0xFFF5F5F5.toInt())
        private val valuePaint =
            paint(context, bodyStyle, 0xCCFFFFFF.toInt(), Paint.Align.RIGHT)
        private val dividerPaint = Paint().apply { color = 0x1AF5F5F5 }
        private val boldTypeface =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                Typeface.create(Typeface.DEFAULT, 500, false)
            else Typeface.DEFAULT_BOLD
        private val textBounds = Rect()

        fun setRows(items: List<MoonDayInfo.EventEntry>, today: Boolean) {
            rows = items
            isToday = today
            contentDescription = items.joinToString("，") { "${it.label} ${it.value}" }
            requestLayout()
            invalidate()
        }

        /**
         * The height depends on the row count, which is why setRows also requests layout.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec),
                dpToPx(rows.size * 48f),
            )
        }

        override fun onDraw(canvas: Canvas) {
            val rowPx = 48f * density
            labelPaint.getTextBounds("月", 0, 1, textBounds)
            val ruleHeight = max(1f, density * 0.6f)
            rows.forEachIndexed { index, event ->
                val top = index * rowPx
                canvas.drawRect(0f, top, width.toFloat(), top + ruleHeight, dividerPaint)
                // Subtracting the centre of the reference glyph's bounds centres the text
                // vertically in the row.
                val baseline = top + rowPx / 2 -
                    (textBounds.top + textBounds.bottom) / 2f
                // A highlighted row is bold only when the cycle is not today. On today's cycle it
                // keeps the default weight and is coloured with the accent instead.
                labelPaint.typeface =
                    if (event.highlighted && !isToday) boldTypeface else Typeface.DEFAULT
                valuePaint.typeface = labelPaint.typeface
                labelPaint.color = when {
                    event.highlighted && isToday -> 0xF2E8D5A6.toInt()
                    else -> 0xFFF5F5F5.toInt()
                }
                // The value colour has three levels: accent for today's highlighted row, full
                // white for other highlighted rows, and dimmer white for the rest.
                valuePaint.color = when {
                    event.highlighted && isToday -> 0xF2E8D5A6.toInt()
                    event.highlighted -> 0xFFF5F5F5.toInt()
                    else -> 0xCCFFFFFF.toInt()
                }
                canvas.drawText(event.label, 0f, baseline, labelPaint)
                canvas.drawText(event.value, width.toFloat(), baseline, valuePaint)
            }
        }
    }

    /**
     * Splits a 68dp row into equal cells, each with a small value line above a larger label line,
     * and thin vertical dividers between the cells.
     */
    private inner class StatsRow(context: Context) : View(context) {
        private val valuePaint = paint(context, smallStyle, 0x80FFFFFF.toInt())
        private val labelPaint = paint(context, statStyle, 0xFFF5F5F5.toInt())
        private val dividerPaint = Paint().apply { color = 0x1AF5F5F5 }
        private var stats: List<Pair<String, String>> = emptyList()

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), dpToPx(68f))
        }

        override fun onDraw(canvas: Canvas) {
            if (stats.isEmpty()) return
            // Example: 3 stats on a 300px row give 100px cells. The text in the second cell starts
            // at 100px plus 16dp, and its divider sits at 100px.
            val cellWidth = width / stats.size.toFloat()
            val padding = 16f * density
            stats.forEachIndexed { index, stat ->
                val x = index * cellWidth + if (index == 0) 0f else padding
                canvas.drawText(stat.first, x, 26f * density, valuePaint)
                canvas.drawText(stat.second, x, 50f * density, labelPaint)
                if (index > 0) {
                    val left = index * cellWidth
                    canvas.drawRect(
                        left,
                        14f * density,
                        left + max(1f, density * 0.6f),
                        height - 14f * density,
                        dividerPaint,
                    )
                }
            }
        }

        fun set(values: List<Pair<String, String>>) {
            stats = values
            contentDescription = values.joinToString("，") { "${it.first} ${it.second}" }
            invalidate()
        }
    }

    /**
     * A single line with the phase title on the left and a subtitle on the right. The subtitle
     * uses the accent colour when highlighted.
     */
    private inner class PhaseHead(context: Context) : View(context) {
        private var title = ""
        private var subtitle = ""
        private var highlighted = false
        private val titlePaint =
            paint(context, phaseStyle, 0xFFF5F5F5.toInt())
        private val subtitlePaint =
            paint(context, bodyStyle, 0x80FFFFFF.toInt(), Paint.Align.RIGHT)

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec),
                dpToPx(phaseStyle.lineHeight),
            )
        }

        override fun onDraw(canvas: Canvas) {
            // The baseline sits at 78% of the line height, inside the measured height.
            val baseline = phaseStyle.lineHeight * density * 0.78f
            canvas.drawText(title, 0f, baseline, titlePaint)
            subtitlePaint.color = if (highlighted) 0xF2E8D5A6.toInt() else 0x80FFFFFF.toInt()
            canvas.drawText(subtitle, width.toFloat(), baseline, subtitlePaint)
        }

        fun setPhase(t: String, s: String, hot: Boolean) {
            title = t
            subtitle = s
            highlighted = hot
            contentDescription = "$t $s"
            invalidate()
        }
    }

    /**
     * An 80dp timeline: a row of rounded segment bars with active ones brighter, time labels above
     * the bars, and fraction captions below. Nothing is drawn until set is called.
     */
    private inner class SignBar(context: Context) : View(context) {
        private var data: MoonDayInfo.SignTimeline? = null
        private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val labelPaint =
            paint(context, bodyStyle, 0xFFF5F5F5.toInt(), Paint.Align.CENTER)
        private val axisPaint =
            paint(context, smallStyle, 0xCCFFFFFF.toInt(), Paint.Align.CENTER)
        private val tagPaint = paint(context, smallStyle, 0x80FFFFFF.toInt())
        private val dividerPaint = Paint().apply { color = 0x1AF5F5F5 }
        private val barBounds = RectF()
        private val textBounds = Rect()

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), dpToPx(80f))
        }

        /**
         * Maps a time linearly onto the width and clamps it. For example, start 0, end 100, time
         * 25 and width 400 give x = 100; times outside the range stick to an edge.
         */
        private fun timeToX(w: Float, timeline: MoonDayInfo.SignTimeline, millis: Long): Float =
            (w.toDouble() * (millis - timeline.startMillis) /
                (timeline.endMillis - timeline.startMillis)).toFloat().coerceIn(0f, w)

        override fun onDraw(canvas: Canvas) {
            val timeline = data ?: return
            val w = width.toFloat()
            val barTop = 22f * density
            val barBottom = barTop + 34f * density
            val corner = density * 8f
            val gutter = density * 2f
            labelPaint.getTextBounds("月", 0, 1, textBounds)
            val labelBaseline = (barTop + barBottom) / 2f - (textBounds.top + textBounds.bottom) / 2f

            // Inner edges are pulled in by half of the 2dp gutter, so neighbouring bars are
            // separated by 2dp, while the outer ends reach the view edges.
            timeline.segments.forEachIndexed { index, segment ->
                val left = timeToX(w, timeline, segment.startMillis) +
                    (if (index > 0) gutter / 2 else 0f)
                val right = timeToX(w, timeline, segment.endMillis) -
                    (if (index < timeline.segments.size - 1) gutter / 2 else 0f)
                barPaint.color = if (segment.active) 0x33FFFFFF else 0x14FFFFFF
                barBounds.set(left, barTop, right, barBottom)
                canvas.drawRoundRect(barBounds, corner, corner, barPaint)
                labelPaint.color = if (segment.active) 0xFFF5F5F5.toInt() else 0xCCFFFFFF.toInt()
                // The label is drawn only if the bar is at least 12dp wider than the text;
                // otherwise the bar stays unlabelled.
                if (right - left > labelPaint.measureText(segment.label) + 12f * density) {
                    canvas.drawText(segment.label, (left + right) / 2, labelBaseline, labelPaint)
                }
            }

            axisPaint.color = 0xCCFFFFFF.toInt()
            // The label is centred on its time, but clamped 20dp from each edge so it is not cut
            // off at the ends.
            for ((label, millis) in timeline.timeLabels) {
                val x = timeToX(w, timeline, millis.toLong())
                canvas.drawText(
                    label,
                    x.coerceIn(20f * density, w - 20f * density),
                    barTop - 7f * density,
                    axisPaint,
                )
            }
            val caption = barBottom + 18f * density
            // The fraction gives a position across the width. The ends are aligned left or right
            // so their text stays inside the view, and other positions are centred.
            for ((label, position) in timeline.fractionLabels) {
                val fraction = position.toFloat()
                tagPaint.textAlign = when {
                    fraction <= 0f -> Paint.Align.LEFT
                    fraction >= 1f -> Paint.Align.RIGHT
                    else -> Paint.Align.CENTER
                }
                canvas.drawText(label, fraction * w, caption, tagPaint)
            }
        }

        fun set(timeline: MoonDayInfo.SignTimeline) {
            data = timeline
            contentDescription =
                timeline.segments.joinToString("，") { it.label }
            invalidate()
        }
    }

    /**
     * A full-width 48dp pill button with an icon and a label. Its text also becomes the
     * accessibility description.
     */
    private inner class CommonButton(context: Context) : View(context) {
        var text: String = ""
            set(value) {
                field = value
                contentDescription = value
                invalidate()
            }
        private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xF2EFE7D6.toInt() }
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                Typeface.create(Typeface.DEFAULT, 500, false)
            else Typeface.DEFAULT_BOLD
            textSize = 16f * resources.displayMetrics.scaledDensity
            letterSpacing = 0.02f
            color = 0xFF141A33.toInt()
        }
        private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 1.4f * density
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            color = 0xFF141A33.toInt()
        }
        private val bounds = RectF()
        private val textBounds = Rect()
        private val chevronPath = Path()

        init {
            isClickable = true
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), dpToPx(48f))
        }

        /**
         * The press state drives a quick shrink-and-dim animation, which runs slower on release.
         */
        override fun setPressed(pressed: Boolean) {
            super.setPressed(pressed)
            animate().scaleX(if (pressed) 0.98f else 1f)
                .scaleY(if (pressed) 0.98f else 1f)
                .alpha(if (pressed) 0.85f else 1f)
                .setDuration(if (pressed) 90 else 160)
                .start()
        }

        override fun onDraw(canvas: Canvas) {
            // A radius of half the height gives fully rounded ends.
            val radius = height / 2f
            bounds.set(0f, 0f, width.toFloat(), height.toFloat())
            canvas.drawRoundRect(bounds, radius, radius, fillPaint)

            // Icon and label are centered together as one group
            val iconSize = 14f * density
            val iconGap = 8f * density
            val labelWidth = textPaint.measureText(text)
            val totalWidth = iconSize + iconGap + labelWidth
            val originX = (width - totalWidth) / 2
            val centerY = height / 2f

            // The icon is drawn from fractions of a 14dp box starting at originX, so it stays next
            // to the label whatever the text width.
            chevronPath.reset()
            chevronPath.moveTo(originX + iconSize * 0.15f, centerY + iconSize * 0.35f)
            chevronPath.lineTo(originX + iconSize * 0.22f, centerY + iconSize * 0.08f)
            chevronPath.lineTo(originX + iconSize * 0.72f, centerY - iconSize * 0.42f)
            chevronPath.lineTo(originX + iconSize * 0.92f, centerY - iconSize * 0.22f)
            chevronPath.lineTo(originX + iconSize * 0.42f, centerY + iconSize * 0.28f)
            chevronPath.close()
            canvas.drawPath(chevronPath, strokePaint)
            val lineY = centerY + iconSize * 0.42f
            canvas.drawLine(
                originX + iconSize * 0.5f,
                lineY,
                originX + iconSize,
                lineY,
                strokePaint,
            )

            textPaint.getTextBounds("月", 0, 1, textBounds)
            canvas.drawText(text, originX + iconSize + iconGap, centerY - (textBounds.top + textBounds.bottom) / 2f, textPaint)
        }
    }

    /**
     * The cycle slider: a track between two end rings with tick marks, a small dot for today, and
     * a hand at progress. The part of the track before the hand is brighter. setState moves the
     * hand to the time given by nowMillis.
     */
    private inner class CycleLine(context: Context) : View(context) {
        private var state: MoonDayInfo.LunarCycle? = null
        private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = max(1f, density * 1.2f)
            strokeCap = Paint.Cap.ROUND
        }
        private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = max(1f, density * 1f)
            color = 0x66FFFFFF
        }
        private val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private var progress = 0f
        private var animator: ValueAnimator? = null

        /**
         * The fraction of the way through the cycle, clamped to 0..1, so times outside the cycle
         * pin to an end ring.
         */
        private fun fractionAt(cycle: MoonDayInfo.LunarCycle, epochMillis: Long): Float =
            ((epochMillis - cycle.startMillis).toDouble() /
                (cycle.endMillis - cycle.startMillis)).toFloat().coerceIn(0f, 1f)

        private fun lerp(start: Float, end: Float, t: Float) = start + (end - start) * t

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), dpToPx(32f))
        }

        override fun onDraw(canvas: Canvas) {
            val cycle = state ?: return
            // The end rings are centred 5dp in: 4dp of ring radius plus 1dp so their stroke is not
            // clipped.
            val left = 4f * density + density
            val right = width - 4f * density - density
            val centerY = height / 2f
            val isToday = cycle.phase == MoonDayInfo.MoonPhaseKind.TODAY
            val isPast = cycle.phase == MoonDayInfo.MoonPhaseKind.PAST
            val dotRadius = 9f * density
            // progress is the hand's fraction, which can be mid-animation, so every element near
            // the hand is positioned relative to handX.
            val handX = lerp(left, right, progress)
            val trackStart = left + 4f * density

            tickPaint.color = 0x26FFFFFF
            // The dim part of the track starts one dot radius past the hand, and the lit part ends
            // one radius before it, so neither line runs under the hand.
            canvas.drawLine(max(trackStart, handX + dotRadius), centerY, right - 4f * density, centerY, tickPaint)
            tickPaint.color = if (isToday) 0xF2E8D5A6.toInt() else 0x73FFFFFF
            if (handX - dotRadius > trackStart) {
                canvas.drawLine(trackStart, centerY, handX - dotRadius, centerY, tickPaint)
            }

            tickPaint.color = 0x26FFFFFF
            for (tickDay in cycle.tickMarks) {
                val tickX = lerp(left, right, fractionAt(cycle, tickDay.toLong()))
                // Ticks within the hand's radius plus 2dp are skipped, so the hand never sits on
                // top of a tick.
                if (abs(tickX - handX) > dotRadius + density * 2f) {
                    canvas.drawLine(tickX, centerY - 6f * density / 2, tickX, centerY + 6f * density / 2, tickPaint)
                }
            }

            canvas.drawCircle(left, centerY, 4f * density, ringPaint)
            canvas.drawCircle(right, centerY, 4f * density, ringPaint)

            // The today dot is placed at todayMillis, while the hand uses nowMillis, so the two
            // can differ. The dot is hidden when the hand covers it.
            val todayX = lerp(left, right, fractionAt(cycle, cycle.todayMillis))
            if (abs(todayX - handX) > dotRadius) {
                glowPaint.color = 0xD9F5F5F5.toInt()
                canvas.drawCircle(todayX, centerY, 3.5f * density, glowPaint)
            }

            // A PAST cycle gets a hollow ring inset by half its stroke. The shared ringPaint is
            // put back afterwards because the end rings use it at the start of the next draw.
            if (isPast) {
                ringPaint.color = 0xD9FFFFFF.toInt()
                ringPaint.strokeWidth = 1.6f * density
                canvas.drawCircle(handX, centerY, dotRadius - ringPaint.strokeWidth / 2, ringPaint)
                ringPaint.color = 0x66FFFFFF
                ringPaint.strokeWidth = max(1f, density * 1f)
            } else {
                // Otherwise a radial glow 2.2 times the dot radius sits under a solid dot, and the
                // glow is stronger when the cycle is today.
                gradientPaint.shader = RadialGradient(
                    handX, centerY, dotRadius * 2.2f,
                    intArrayOf(if (isToday) 0x55F2EAD8 else 0x33F2EAD8, 0x00F2EAD8),
                    null,
                    Shader.TileMode.CLAMP,
                )
                canvas.drawCircle(handX, centerY, dotRadius * 2.2f, gradientPaint)
                glowPaint.color = 0xFFF2EAD8.toInt()
                canvas.drawCircle(handX, centerY, dotRadius, glowPaint)
            }
        }

        /**
         * Any running animation is cancelled first. Without animateZoom the hand jumps to the
         * target fraction.
         */
        fun setState(cycle: MoonDayInfo.LunarCycle, animateZoom: Boolean) {
            val target = fractionAt(cycle, cycle.nowMillis)
            state = cycle
            contentDescription = "月相周期 ${cycle.label}"
            animator?.cancel()
            if (!animateZoom) {
                progress = target
                invalidate()
                return
            }
            // The animation starts from the current progress, which may be partway through a
            // cancelled animation, and eases in and out over 420ms to the new target.
            val from = progress
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 420
                interpolator = PathInterpolator(0.65f, 0f, 0.35f, 1f)
                addUpdateListener {
                    progress = lerp(from, target, it.animatedValue as Float)
                    invalidate()
                }
                start()
            }
        }
    }

    /**
     * Holds the grain tile shared by all GlassCards. It is built lazily when the first card's
     * noise paint is created.
     */
    private companion object GlassNoise {
        // Seeded grey noise tile used as the glass grain
        private val bitmap by lazy {
            // A fixed seed makes the 96×96 tile of random opaque greys the same on every run.
            // Cards draw it tiled at alpha 10.
            val rng = Random(7L)
            val pixels = IntArray(96 * 96)
            for (i in pixels.indices) {
                val gray = rng.nextInt(256)
                pixels[i] = (0xFF shl 24) or (gray shl 16) or (gray shl 8) or gray
            }
            Bitmap.createBitmap(pixels, 96, 96, Bitmap.Config.ARGB_8888)
        }
    }
}
