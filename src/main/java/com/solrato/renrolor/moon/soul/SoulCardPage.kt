/*
 * Shows a full-page result card: a card preview, a share button, short basis lines, an optional
 * report row, an optional pair link, a replay link and a legal link, each at a fixed rest
 * position. bind() stores the bitmap, look, basis lines and report, and each child's onDraw reads
 * them. onMeasure turns the page size into one rest rectangle per child in viewBounds. onLayout
 * and applyLayout place the children there and then derive alpha, y offset and scale from the
 * single `enter` progress value. onPair must be set before bind and before measuring, because both
 * the pair link's visibility and its height depend on it being non-null.
 */
package com.solrato.renrolor.moon.soul

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.renrolor.Fonts
import kotlin.math.max

// SoulCard 页：月亮卡 + 分享/报告/配对/再看一遍/免责声明。静止时各子 View 的位置由 computeBounds 给出；
// 入场动画只改透明度、y 平移与缩放，不影响基准 layout。
@SuppressLint("ViewConstructor")
class SoulCardPage(context: Context) : FrameLayout(context) {
    var onShare: (() -> Unit)? = null
    var onReport: (() -> Unit)? = null
    var onAgain: (() -> Unit)? = null
    var onPair: (() -> Unit)? = null
    var onLegal: (() -> Unit)? = null

    /**
     * Hiding reportView when report is null works together with computeBounds, which skips the
     * report block's height in the same case. requestLayout leads to a new computeBounds, so a
     * change in the number of basis lines or in report presence moves every block below it.
     */
    fun bind(card: Bitmap, look: MoonLook.Look, basisShort: List<String>, report: Pair<String, String>?) {
        this.cardBitmap = card
        this.look = look
        this.basisShort = basisShort
        this.report = report
        reportView.visibility = if (report == null) View.GONE else View.VISIBLE
        pairLink.visibility = if (onPair == null) View.GONE else View.VISIBLE
        requestLayout()
        invalidate()
        childViews.forEach { it.invalidate() }  // 重绘颜色变化的子视图
    }

    // 只消费页面顶部留白以下的触摸。
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches above homeY + 24dp return false and pass to whatever lies behind the page. For
        // example, with a height of 2000px and a density of 3, the cutoff is 172 + 72 = 244px.
        return event.y > height * 0.086f + 24f * density
    }

    /**
     * Drives every entrance effect. The preview is fully in by 0.5, the sweep runs from 0.35 to 1,
     * and the last action view finishes at 1.0. The preview is invalidated separately because the
     * sweep is drawn in its own onDraw, and redrawing the parent does not redraw it.
     */
    var enter: Float = 0f
        set(value) {
            field = value; applyLayout()
            invalidate()
            preview.invalidate()                 // 卡自己要重绘（光带变化）
        }

    private val density = resources.displayMetrics.density
    private val scaledDensity = resources.displayMetrics.scaledDensity
    private var cardBitmap: Bitmap? = null
    /**
     * Until bind runs, colors come from the first entry of MoonLook.all().
     */
    private var look: MoonLook.Look = MoonLook.all()[0]
    private var basisShort: List<String> = emptyList()
    private var report: Pair<String, String>? = null
    /**
     * Read only when pairLink draws; assigning it does not trigger a redraw by itself.
     */
    var pairLabel: String = "和 TA 的月亮放在一起看"

    /**
     * Draws inside an 18dp inset, the same amount as previewPad in computeBounds, so the shadow
     * has room inside the view's bounds.
     */
    private val preview: View = object : View(context) {
        private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.TRANSPARENT }
        private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
        private val path = Path()
        private val gradientPaint = Paint()

        init { setLayerType(LAYER_TYPE_SOFTWARE, null) }  // needed for shadow

        override fun onDraw(canvas: Canvas) {
            val bmp = cardBitmap ?: return
            val inset = 18f * density
            val rect = RectF(inset, inset, width - inset, height - inset)
            val cr = 12f * density
            // The shadow comes from a rounded rect filled with the card color under the bitmap,
            // and it is reset on every draw because the look can change.
            shadowPaint.setShadowLayer(18f * density, 0f, 10f * density, 0x66000000)
            shadowPaint.color = look.cardColor()
            canvas.drawRoundRect(rect, cr, cr, shadowPaint)
            path.reset(); path.addRoundRect(rect, cr, cr, Path.Direction.CW)
            canvas.save()
            // Clipping keeps the bitmap corners and the sweep band inside the rounded card.
            canvas.clipPath(path)
            canvas.drawBitmap(bmp, null, rect, bitmapPaint)
            // 一次性扫光（reveal 末段）：enter ∈ [0.35, 1]。渐变色 FFF8E6，两端透明、中间 alpha 0x38
            val sweep = ((enter - 0.35f) / 0.65f).coerceIn(0f, 1f)
            // Endpoints are skipped, so nothing is drawn at rest. At sweep 0.5 (enter 0.675),
            // centerX = left − 0.4w + 0.9w = left + 0.5w, the card's middle. At 0 and 1 the band
            // sits 0.4w outside the card on either side, so it enters and leaves fully.
            if (sweep in 0.001f..0.999f) {
                val centerX = rect.left - rect.width() * 0.4f + rect.width() * 1.8f * sweep
                gradientPaint.shader = LinearGradient(
                    centerX - 60f * density, 0f,
                    centerX + 60f * density, rect.height() * 0.25f,
                    intArrayOf(0x00FFF8E6, 0x38FFF8E6, 0x00FFF8E6),
                    floatArrayOf(0f, 0.5f, 1f),
                    Shader.TileMode.CLAMP
                )
                canvas.drawRect(rect, gradientPaint)
            }
            canvas.restore()
            // Alpha is set after color because assigning color resets alpha.
            strokePaint.strokeWidth = max(1f, density * 0.8f)
            strokePaint.color = look.inkColor(); strokePaint.alpha = 30
            canvas.drawRoundRect(rect, cr, cr, strokePaint)
        }
    }

    private val shareButton = PrimaryButton(context, "分享这张卡")
    /**
     * Baselines start at 14dp and step 17dp per line. The height reserved for this view is 36dp
     * when there is more than one line and 20dp otherwise.
     */
    private val basisView: View = object : View(context) {
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 11f * scaledDensity; textAlign = Paint.Align.CENTER
        }

        override fun onDraw(canvas: Canvas) {
            textPaint.color = look.inkColor(); textPaint.alpha = 114  // .45
            for ((i, line) in basisShort.withIndex()) {
                val y = (14f + i * 17f) * density
                canvas.drawText(line, width / 2f, y, textPaint)
            }
        }
    }

    private val reportView: View = object : View(context) {
        private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 11f * scaledDensity }
        private val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 16f * scaledDensity
            typeface = Fonts.serifBold
        }
        private val chevronPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE; strokeWidth = 1.8f * density
            strokeCap = Paint.Cap.ROUND; strokeJoin = Paint.Join.ROUND
            color = 0xFFCDBCFF.toInt()
        }
        private val chevronPath = Path()

        init { isClickable = true }

        override fun onDraw(canvas: Canvas) {
            val r = report ?: return
            val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
            val cr = 14f * density

            fillPaint.style = Paint.Style.FILL
            fillPaint.color = 0x12FFFFFF  // 约 7% white
            canvas.drawRoundRect(rect, cr, cr, fillPaint)

            fillPaint.style = Paint.Style.STROKE
            fillPaint.strokeWidth = max(1f, density * 0.8f)
            fillPaint.color = look.inkColor(); fillPaint.alpha = 26
            canvas.drawRoundRect(rect, cr, cr, fillPaint)

            val pad = 18f * density
            labelPaint.color = look.inkColor(); labelPaint.alpha = 127  // 50%
            // Label and title baselines sit at 42% and 78% of the height, which is about 26dp and
            // 48dp for the 62dp row.
            canvas.drawText(r.first, pad, height * 0.42f, labelPaint)

            titlePaint.color = look.inkColor()
            canvas.drawText(r.second, pad, height * 0.78f, titlePaint)

            // Chevron ›
            val rcx = width - 22f * density
            // The chevron points right, centered 22dp from the right edge, spanning 2×arm
            // vertically.
            val rcy = height / 2f
            val arm = 5f * density
            chevronPath.reset()
            chevronPath.moveTo(rcx - arm * 0.6f, rcy - arm)
            chevronPath.lineTo(rcx + arm * 0.4f, rcy)
            chevronPath.lineTo(rcx - arm * 0.6f, rcy + arm)
            canvas.drawPath(chevronPath, chevronPaint)
        }

        override fun setPressed(pressed: Boolean) {
            super.setPressed(pressed)
            // Press feedback dims the whole row. Releasing sets alpha back to 1, even if
            // applyLayout had last set a lower entrance alpha.
            alpha = if (pressed) 0.7f else 1f
        }
    }

    private val pairLink: View = object : View(context) {
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 14f * scaledDensity; textAlign = Paint.Align.CENTER
        }

        init { isClickable = true }

        override fun onDraw(canvas: Canvas) {
            textPaint.color = 0xFFCDBCFF.toInt()
            textPaint.alpha = if (isPressed) 120 else 255
            val rect = Rect()
            textPaint.getTextBounds("月", 0, 1, rect)
            // The baseline centers the reference glyph's ink box vertically instead of using font
            // metrics. For example, with bounds top −30 and bottom 2, the baseline lies 14px below
            // the view's center.
            val baseline = height / 2f - (rect.top + rect.bottom) / 2f
            canvas.drawText("$pairLabel ›", width / 2f, baseline, textPaint)
        }

        override fun setPressed(pressed: Boolean) {
            // A redraw is needed because onDraw reads isPressed for the text alpha.
            super.setPressed(pressed); invalidate()
        }
    }

    private val againLink: View = object : View(context) {
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 14f * scaledDensity; textAlign = Paint.Align.CENTER
        }

        init { isClickable = true }

        override fun onDraw(canvas: Canvas) {
            textPaint.color = look.inkColor()
            // The alphas are 0.6 × 255 = 153 normally and 89 while pressed.
            textPaint.alpha = ((if (isPressed) 0.35f else 0.6f) * 255).toInt()
            val rect = Rect()
            textPaint.getTextBounds("遍", 0, 1, rect)
            val baseline = height / 2f - (rect.top + rect.bottom) / 2f
            canvas.drawText("再看一遍", width / 2f, baseline, textPaint)
        }

        override fun setPressed(pressed: Boolean) {
            super.setPressed(pressed); invalidate()
        }
    }

    private val legalLink: View = object : View(context) {
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 11f * scaledDensity; textAlign = Paint.Align.CENTER
        }
        private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = max(1f, density * 0.6f) }

        init { isClickable = true }

        override fun onDraw(canvas: Canvas) {
            textPaint.color = look.inkColor()
            textPaint.alpha = ((if (isPressed) 0.25f else 0.45f) * 255).toInt()
            val rect = Rect()
            textPaint.getTextBounds("月", 0, 1, rect)
            val baseline = height / 2f - (rect.top + rect.bottom) / 2f
            val text = "免责声明"
            canvas.drawText(text, width / 2f, baseline, textPaint)
            // 下划线
            val tw = textPaint.measureText(text)
            // The underline copies the text's color and alpha, sits 2.5dp below the baseline and
            // spans the measured text width.
            linePaint.color = textPaint.color; linePaint.alpha = textPaint.alpha
            canvas.drawLine(width / 2f - tw / 2, baseline + 2.5f * density,
                width / 2f + tw / 2, baseline + 2.5f * density, linePaint)
        }

        override fun setPressed(pressed: Boolean) {
            super.setPressed(pressed); invalidate()
        }
    }

    /**
     * Children in the order they were added.
     */
    private val childViews get() = (0 until childCount).map { getChildAt(it) }

    /**
     * Filled by computeBounds, which writes a rect for all seven children, including hidden ones.
     * Both onMeasure and applyLayout iterate over it.
     */
    private val viewBounds = HashMap<View, RectF>()  // view → 静止页内位置

    /**
     * Adapts the View listener signature to the no-argument callbacks; a click does nothing while
     * its callback is null.
     */
    private fun onLegalClick(@Suppress("UNUSED_PARAMETER") v: View) { onLegal?.invoke() }
    private fun onPairClick(@Suppress("UNUSED_PARAMETER") v: View) { onPair?.invoke() }
    private fun onShareClick(@Suppress("UNUSED_PARAMETER") v: View) { onShare?.invoke() }
    private fun onReportClick(@Suppress("UNUSED_PARAMETER") v: View) { onReport?.invoke() }
    private fun onAgainClick(@Suppress("UNUSED_PARAMETER") v: View) { onAgain?.invoke() }

    init {
        visibility = GONE
        isClickable = true  // 接收触摸
        // The add order is also the draw order, so the preview is drawn first and sits beneath the
        // rest.
        addView(preview); addView(shareButton); addView(basisView); addView(reportView)
        addView(pairLink)
        addView(againLink); addView(legalLink)
        // 为每个操作视图设置监听器，
        // 点击可通过给定的回调的处理。
        legalLink.setOnClickListener(::onLegalClick)
        pairLink.setOnClickListener(::onPairClick)
        shareButton.setOnClickListener(::onShareClick)
        reportView.setOnClickListener(::onReportClick)
        againLink.setOnClickListener(::onAgainClick)
    }

    private fun easeOutCubic(x: Float): Float {
        // Clamps first, so any input outside 0..1 yields 0 or 1. For example, x = 0.5 gives 1 −
        // 0.125 = 0.875.
        val c = x.coerceIn(0f, 1f); return 1f - (1f - c).let { it * it * it }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val w = (right - left).toFloat(); val h = (bottom - top).toFloat()
        // onMeasure normally fills viewBounds first, so layout reuses bounds built from the
        // MeasureSpec sizes.
        if (viewBounds.isEmpty()) computeBounds(w, h)
        applyLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        val h = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        // Recomputed on every measure pass, so changes from bind reach the positions.
        computeBounds(w, h)
        viewBounds.forEach { (child, rect) ->
            child.measure(
                MeasureSpec.makeMeasureSpec(rect.width().toInt(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(rect.height().toInt(), MeasureSpec.EXACTLY)
            )
        }
    }

    private fun computeBounds(w: Float, h: Float) {
        // The margin is at least 24dp and otherwise centers a column at most 420dp wide. At 1080px
        // and density 3, (1080 − 1260)/2 is negative, so the margin is 72px and the content is
        // 936px.
        val margin = max(24f * density, (w - 420f * density) / 2f)
        val contentW = w - 2 * margin
        val pagePad = 30f * density
        val homeY = h * 0.086f
        val previewY = homeY + pagePad
        val previewPad = 18f * density
        // 分享按钮四周按按钮自身要求外扩
        val scaleSlack = shareButton.outset()
        val basisH = if (basisShort.size > 1) 36f * density else 20f * density
        val rH = if (report != null) 62f * density else 0f
        val aH = 44f * density
        val pH = if (onPair != null) 40f * density else 0f
        val lH = 28f * density
        // 卡片下方各区块（含间距）占用的总高度
        val belowH = 18f * density + 50f * density + 12f * density + basisH +
            (if (rH > 0f) 14f * density + rH else 0f) +
            (if (pH > 0f) 8f * density + pH else 0f) +
            10f * density + aH + lH + 14f * density
        val cw = contentW - 32f * density
        // The card is 3:4 portrait, with height cw × 4/3 capped by the space left above belowH.
        // Frame widths use ch × 3/4, so a capped height narrows the card and keeps the ratio.
        val ch = (cw * 4f / 3f).coerceAtMost(h - previewY - belowH)
        val pframeLeft = w / 2f - ch * 3f / 4f / 2f - previewPad
        val pframeRight = w / 2f + ch * 3f / 4f / 2f + previewPad
        // The frame extends previewPad past the card on every side, which the preview's 18dp inset
        // removes again when drawing.
        viewBounds[preview] = RectF(pframeLeft, previewY - previewPad,
            pframeRight, previewY + ch + previewPad)

        var y = previewY + ch + 18f * density
        val buttonRect = RectF(margin - scaleSlack, y - scaleSlack,
            w - margin + scaleSlack, y + 50f * density + scaleSlack)
        viewBounds[shareButton] = buttonRect
        y += 50f * density + 12f * density
        viewBounds[basisView] = RectF(margin, y, w - margin, y + basisH)
        y += basisH
        if (report != null) {
            y += 14f * density
            viewBounds[reportView] = RectF(margin, y, w - margin, y + rH)
            y += rH
        } else viewBounds[reportView] = RectF(0f, 0f, 1f, 1f)
        // 和 TA pair link
        if (onPair != null) {
            y += 8f * density
            viewBounds[pairLink] = RectF(margin, y, w - margin, y + pH)
            y += pH
        } else viewBounds[pairLink] = RectF(0f, 0f, 1f, 1f)
        // Again link 占用 containerWidth ≈ 160dp
        y += 10f * density
        // The replay link is 160dp wide and the legal link below it is 120dp wide, both centered.
        // The final 14dp counted in belowH lies below the legal link.
        viewBounds[againLink] = RectF(w / 2f - 80f * density, y, w / 2f + 80f * density, y + aH)
        y += aH
        viewBounds[legalLink] = RectF(w / 2f - 60f * density, y, w / 2f + 60f * density, y + lH)
    }

    private fun applyLayout() {
        // Children are laid out at their rest rects on every enter change. The animation only
        // alters alpha, translation and scale on top of that.
        viewBounds.forEach { (child, rect) ->
            child.layout(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
        }
        // 卡片淡入 + 微上移 + 放大。
        val ease = easeOutCubic(enter / 0.50f)
        preview.alpha           = ease
        preview.translationY    = 18f * density * (1f - ease)
        preview.scaleX          = 0.94f + 0.06f * ease
        preview.scaleY          = preview.scaleX
        // 操作区按 share → basis → report → pairLink → again → legal 顺序淡入。
        buildList {
            add(shareButton); add(basisView); add(reportView); add(pairLink); add(againLink); add(legalLink)
        }.forEachIndexed { i, v ->
            val op = easeOutCubic((enter - 0.40f - i * 0.04f) / 0.40f)
            v.alpha = op
            v.translationY = 10f * density * (1f - op)
        }
    }
}
