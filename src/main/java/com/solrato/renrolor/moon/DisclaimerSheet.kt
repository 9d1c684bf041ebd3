/*
 * Shows a list of disclaimer items in a bottom sheet over a dimming scrim. show stores the items,
 * requests layout, and slides the sheet in; hide reverses the animation and sets GONE when it
 * finishes. One progress value from 0 to 1 drives both the scrim alpha (0 to 0.5) and the sheet's
 * downward offset. The inner SheetBody turns the items into StaticLayouts while measuring, then
 * paints the card, title, close cross, bulleted items and a pill button. The button, the close
 * corner and the scrim all lead to hide. The dark flag picks one of two colour sets.
 */
package com.solrato.renrolor.moon

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import almanac.LunarTexts

import kotlin.math.max

@SuppressLint("ViewConstructor")
class DisclaimerSheet(context: Context, private val dark: Boolean) : FrameLayout(context) {

    // ───── 配色（两套主题）─────
    private val surfaceColor = if (dark) 0xFFF3EDE2L.toInt() else 0xFF15161CL.toInt()
    private val titleColor = if (dark) 0xFF1C1C1EL.toInt() else 0xFFF6F0E8L.toInt()
    private val mutedTextColor = if (dark) 0xFF4A453EL.toInt() else 0xB8FFFFFFL.toInt()
    private val circleColor = if (dark) 0x59000000 else 0x59FFFFFF
    private val accentColor = if (dark) 0x8C1C1C1EL.toInt() else 0x99FFFFFFL.toInt()
    private val topLineColor = if (dark) 0x14000000 else 0x0FFFFFFF
    private val buttonIdleColor = if (dark) 0xFF1C1C1EL.toInt() else 0xFFECE4D2L.toInt()
    private val buttonFillColor = if (dark) 0xFF3A3A3EL.toInt() else 0xFFDCD3BFL.toInt()
    private val buttonTextColor = if (dark) 0xFFF6F0E8L.toInt() else 0xFF161A2BL.toInt()

    // ───── 尺寸 ─────
    private val density = resources.displayMetrics.density
    private val scaledDensity = resources.displayMetrics.scaledDensity
    private val textLeft = 24 * density
    private val textSize = 14f // 正文字号(sp)
    private val lineSpacingMultiplier = 1.45f
    private val gap = 10 * density

    private val scrim = View(context).apply {
        setBackgroundColor(0xFF000000.toInt())
        alpha = 0f
        setOnClickListener { // 点击遮罩空白区域关闭
            hide()
        }
    }
    private val sheet = SheetBody()
    /**
     * With an empty list the gap term clamps to zero, so the sheet measures to just the header,
     * button and padding.
     */
    private var items: List<String> = emptyList()
    /**
     * Holds the running animation so a later show or hide can cancel it, and so the end listener
     * can tell whether it is still the current one.
     */
    private var animator: ValueAnimator? = null

    init {
        // The sheet starts hidden. The scrim is added before the sheet, so the sheet is drawn on
        // top and receives touches first where the two overlap.
        visibility = GONE
        addView(scrim, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(sheet, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    /** items: 免责条目 */
    fun show(items: List<String>) {
        this.items = items
        sheet.requestLayout()
        visibility = VISIBLE
        animateSheet(1f, 320L)
    }

    fun hide() {
        // GONE is applied only from the end callback, and only if no later show has replaced this
        // animation.
        animateSheet(0f, 220L) { visibility = GONE }
    }

    /** 关键术语设为斜体（术语表见 LunarTexts.tags，每个术语只标首次出现） */
    fun highlightKeywords(text: String): CharSequence {
        val spannable = SpannableString(text)
        @Suppress("UNCHECKED_CAST")
        (LunarTexts.INSTANCE.tags as List<String>).forEach { keyword ->
            var start = text.indexOf(keyword)
            // A keyword missing from the text is skipped because indexOf returns -1. Keywords are
            // applied in list order, and their spans may overlap.
            if (start >= 0) {
                spannable.setSpan(StyleSpan(android.graphics.Typeface.ITALIC), start, start + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    fun isVisible(): Boolean = visibility == VISIBLE

    // ───── private ─────
    private fun animateSheet(targetProgress: Float, duration: Long, onEnd: (() -> Unit)? = null) {
        // The reference is cleared before cancel() because cancel fires onAnimationEnd. With
        // animator already null, the old animation fails its identity check, so a superseded hide
        // never sets GONE.
        animator?.let { animator = null; it.cancel() }
        // Starting from the scrim's current alpha lets a reversed animation continue from where
        // the interrupted one stopped. For example, a scrim alpha of 0.3 gives a start progress of
        // 0.6.
        val startProgress = scrim.alpha / 0.5f  // 0.5f 是遮罩 α 上限
        animator = ValueAnimator.ofFloat(startProgress, targetProgress).apply {
            this.duration = duration
            interpolator = DecelerateInterpolator(1.6f)
            addUpdateListener {
                val p = it.animatedValue as Float
                scrim.alpha = 0.5f * p
                // Before the sheet is laid out its height is 0, so the offset falls back to 400dp.
                // At p = 0 the sheet sits fully below its resting place; at p = 1 it is at rest.
                sheet.translationY = (if (sheet.height > 0) sheet.height else (400 * density).toInt()) * (1f - p)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (animation == animator) onEnd?.invoke()
                }
            })
            start()
        }
    }

    private inner class SheetBody : View(context) {

        // 画笔
        private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 19f * scaledDensity
            isFakeBoldText = true
            letterSpacing = 0.04f
        }
        private val bodyPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = this@DisclaimerSheet.textSize * scaledDensity
        }
        private val bulletPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 1.8f * density
            strokeCap = Paint.Cap.ROUND
        }
        private val buttonTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 16f * scaledDensity
            textAlign = Paint.Align.CENTER
            letterSpacing = 0.08f
            isFakeBoldText = true
        }
        private val buttonRect = RectF()

        private var pressed = false
        private var layouts: List<StaticLayout> = emptyList()
        private val textBounds = Rect()
        private val itemTop = 78 * density
        private val indent = 14 * density

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // The text width leaves 24dp margins on both sides plus the bullet indent. At a width
            // of 1080px and density 2 that gives 1080 − 96 − 28 = 956px, and the value is clamped
            // to at least 1 for zero-width measures.
            val text_w = (width - 2 * textLeft - indent).toInt().coerceAtLeast(1)
            bodyPaint.color = mutedTextColor

            layouts = items.map { body ->
                StaticLayout(highlightKeywords(body), bodyPaint, text_w, Layout.Alignment.ALIGN_NORMAL,
                    lineSpacingMultiplier, 0f, false)
            }

            // Example at density 2: two 60px items give 60 + 60 + 20 = 140px, so the total is 156
            // + 140 + 52 + 104 + 68 = 520px. onDraw repeats these offsets, so both places must
            // change together.
            val listHeight = layouts.sumOf { it.height } + (layouts.size - 1).coerceAtLeast(0) * gap
            val buttonTop = itemTop + listHeight + 26 * density
            val buttonHeight = 52 * density
            val totalHeight = buttonTop + buttonHeight + 34 * density
            setMeasuredDimension(width, totalHeight.toInt())
        }

        override fun onDraw(canvas: Canvas) {
            val width = width.toFloat()
            val r = 22 * density

            // 1 顶部圆角卡片（底边延伸到视图外，只露出上方圆角）
            backgroundPaint.color = surfaceColor
            canvas.drawRoundRect(0f, 0f, width, height + r, r, r, backgroundPaint)
            // 顶缘细线（至少 1px 高）
            backgroundPaint.color = topLineColor
            canvas.drawRect(r, 0f, width - r, max(1f, 0.6f * density), backgroundPaint)

            // 2 标题
            titlePaint.color = titleColor
            canvas.drawText("免责声明", textLeft, r + (19 * scaledDensity) * 0.92f, titlePaint)

            // 3 关闭叉号 ×（右上角）
            dividerPaint.color = accentColor
            // The cross is centred 31dp from the right and 33dp from the top, which falls inside
            // the 64dp corner that onTouchEvent treats as the close target.
            val cx = width - 31 * density
            val cy = 33 * density
            val d = 6 * density
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, dividerPaint)
            canvas.drawLine(cx + d, cy - d, cx - d, cy + d, dividerPaint)

            // 4 条目：小圆点 + 文本
            var y = itemTop
            bulletPaint.color = circleColor
            layouts.forEach { layout ->
                val baseline = layout.getLineBaseline(0).toFloat()
                bodyPaint.getTextBounds("月", 0, 1, textBounds)
                // Half the sum of the glyph's top and bottom gives its vertical middle relative to
                // the baseline, which is negative because it lies above. For example, top −24 and
                // bottom 2 give −11, so the bullet sits 11px above the first line's baseline.
                val cap = (textBounds.top + textBounds.bottom) / 2f
                canvas.drawCircle(textLeft + 3 * density, baseline + y + cap, 2 * density, bulletPaint)

                canvas.save()
                canvas.translate(textLeft + indent, y)
                layout.draw(canvas)
                canvas.restore()
                y += layout.height + gap
            }

            // 5 「我知道了」胶囊按钮
            val buttonTop = y + (26 * density - gap)
            buttonRect.set(16 * density, buttonTop, width - 16 * density, buttonTop + 52 * density)
            backgroundPaint.color = if (pressed) buttonFillColor else buttonIdleColor
            canvas.drawRoundRect(buttonRect, buttonRect.height() / 2, buttonRect.height() / 2, backgroundPaint)
            buttonTextPaint.color = buttonTextColor
            buttonTextPaint.getTextBounds("我", 0, 1, textBounds)
            // Shifting by the middle of the glyph bounds centres the label vertically on the
            // button.
            canvas.drawText("我知道了", buttonRect.centerX(), buttonRect.centerY() - (textBounds.top + textBounds.bottom) / 2f, buttonTextPaint)
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // pressed records whether the gesture began on the button. Returning true for
                    // DOWN keeps the rest of the gesture coming to this view.
                    pressed = buttonRect.contains(event.x, event.y)
                    invalidate()
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    // 按下与抬起都落在按钮内才算点击
                    val tapped = pressed && buttonRect.contains(event.x, event.y)
                    // 关闭叉号区域（右上角 64×64dp）
                    val tappedClose = event.x > width - 64 * density && event.y < 64 * density
                    pressed = false; invalidate()
                    // Touches elsewhere on the card are consumed here, so they never reach the
                    // scrim underneath.
                    if (tapped || tappedClose) hide()
                    return true
                }
                MotionEvent.ACTION_CANCEL -> {
                    pressed = false; invalidate()
                }
            }
            // Every event is consumed, including moves, which leave pressed unchanged.
            return true
        }
    }
}
