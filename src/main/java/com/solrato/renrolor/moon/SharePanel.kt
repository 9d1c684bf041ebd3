/*
 * Draws a full-screen share overlay on a plain View: a faded backdrop and scrim, a title with a
 * back arrow, a bottom panel of buttons and a preview of the screenshot, all scaled by
 * showProgress. show() stores the bitmap, title and optional image list and animates showProgress
 * up, while hide() animates it down and clears state at the end. When an image list is given, a
 * two-segment toggle calls setMode, whose enterProgress animation cross-fades the single preview
 * into a two-card carousel positioned by swipeOffset. onDraw records the hit rectangles that
 * onTouchEvent reads, so touches are matched against the last drawn frame. Tapped buttons call
 * HostHolder.host save methods with the hosting Activity.
 */
package com.solrato.renrolor.moon

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import res.ResourceUtils
import app.renrolor.FeedbackEvent
import app.renrolor.Fonts
import app.renrolor.SoundEngine
import app.profile.HostHolder
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 分享截图面板：全屏遮罩，底部面板滑入。
 * - 一张图：[朋友圈 微信 保存图片]
 * - 小红书图组：[保存 2 张图]，图组可左右滑动切换，预览区同步切换。
 */
@SuppressLint("ViewConstructor")
internal class SharePanel(
    context: Context,
    private val backdrop: () -> Bitmap?,
) : View(context) {

    /**
     * Converts dp values to pixels for geometry and stroke widths.
     */
    private val density: Float = resources.displayMetrics.density
    /**
     * Converts sp values to pixels for every text size, and also for the label baseline offsets in
     * onDraw.
     */
    private val scaledDensity: Float = resources.displayMetrics.scaledDensity
    /**
     * The first and last colors are equal, so the REPEAT-tiled shimmer gradient wraps around
     * without a hard edge.
     */
    object GradientStops {
        val COLORS = intArrayOf(0xFFF0D2FB.toInt(), 0xFF789DFF.toInt(), 0xFF94C8FC.toInt(), 0xFFF0D2FB.toInt())
        val STOPS = floatArrayOf(0f, 0.34f, 0.68f, 1f)
    }

    /**
     * Shared by the backdrop, the single preview and the carousel cards, so its alpha is set again
     * before each bitmap is drawn.
     */
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
    /**
     * The alpha is replaced in onDraw by 0xB8 scaled by showProgress, so the scrim fades in with
     * the panel.
     */
    private val scrimPaint = Paint().apply { color = 0xB8070B18.toInt() }
    private val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = Fonts.serifBold; textSize = 20f * scaledDensity
        color = 0xFFF5F5F5.toInt(); textAlign = Paint.Align.CENTER
    }
    private val subtitlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = Typeface.DEFAULT; textSize = 16f * scaledDensity
        color = 0xFFF5F5F5.toInt(); textAlign = Paint.Align.CENTER
    }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = Typeface.DEFAULT; textSize = 12f * scaledDensity
        color = 0xFFDCDCDC.toInt(); textAlign = Paint.Align.CENTER
    }
    private val panelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF15161C.toInt()
    }
    private val arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = 1.4f * density
        strokeCap = Paint.Cap.ROUND; strokeJoin = Paint.Join.ROUND; color = 0xA6FFFFFF.toInt()
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = 1.2f * density
    }
    /**
     * The alpha here is replaced for each card in drawBitmapCard, where 70 is scaled by the card's
     * alpha.
     */
    private val shimmerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = 5f * density; alpha = 70
    }

    /**
     * Scratch bounds for one glyph, used to centre text vertically: baseline = centreY - (top +
     * bottom) / 2.
     */
    private val textBounds = Rect()
    /**
     * Holds the single preview in mode 0, but is overwritten with the whole carousel band when the
     * carousel is drawn. onTouchEvent only starts a swipe when the finger went down inside it.
     */
    private val previewRect = RectF()
    private val leftButtonRect = RectF()
    private val clipPath = Path()
    private val panelRect = RectF()
    /**
     * Indices 0 to 2 are the three share buttons of mode 0, and index 3 is the save-list button of
     * mode 1. The rects of the inactive mode are emptied, so the tap lookup cannot match them.
     */
    private val itemRects = Array(4) { RectF() }
    private val groupRect = RectF()
    private val groupPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val groupTitlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 13f * scaledDensity; textAlign = Paint.Align.CENTER
    }
    private val saveHintPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = Typeface.DEFAULT; textSize = 11f * scaledDensity
        color = 0xFF8C8E96.toInt(); textAlign = Paint.Align.CENTER
    }

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Bounds of the two carousel cards from the last frame, used for the swipe pitch and for taps
     * on the neighbouring card.
     */
    private val carouselRects = arrayOf(RectF(), RectF())

    // 0: 单张, 1: 图组。
    private var mode = 0
    /**
     * Entries are nullable, and drawing skips a null icon while still drawing its label. Index 2
     * is reused for the mode 1 save button.
     */
    private val icons: List<Drawable?>
    init {
        val ids = intArrayOf(
            R.drawable.moon_icon_wx_moments,
            R.drawable.moon_icon_wechat,
            R.drawable.moon_icon_share_save,
        )
        icons = List(ids.size) { i -> ResourceUtils.getDrawable(context, ids[i]) }
    }
    /**
     * Index-aligned with icons and with itemRects 0 to 2.
     */
    private val labels = arrayOf("朋友圈", "微信", "保存图片")

    // 模式切换进度与图组滑动位置各用一个属性。
    private var enterProgress = 0f
    /**
     * enterProgress runs from 0 (single image) to 1 (image group) through modeAnimator, so it can
     * lie between the two while mode already holds the target.
     */
    private var modeAnimator: ValueAnimator? = null
    /**
     * 0 means the first card is in front and 1 the second. A drag may overshoot to -0.15 or 1.15
     * before settleSwipe brings it back.
     */
    private var swipeOffset = 0f
    private var swipeAnimator: ValueAnimator? = null
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Captured on ACTION_DOWN, so drag movement is applied relative to where the carousel was when
     * the touch began.
     */
    private var swipeStartOffset = 0f
    /**
     * Set once a move passes the horizontal threshold, and cleared on UP or CANCEL.
     */
    private var swiping = false

    private var bitmap: Bitmap? = null
    private var images: List<Bitmap>? = null
    private var title: String = "月相"
    /**
     * From 0 (hidden) to 1 (shown); every alpha and the slide offset in onDraw scale with it.
     */
    private var showProgress = 0f
    /**
     * Loops from 0 to 1 and shifts the shimmer gradient in drawBitmapCard.
     */
    private var shimmerProgress = 0f

    /**
     * Repeats without end and invalidates on each frame while visible. show() starts it, and the
     * end of hide() and onDetachedFromWindow cancel it.
     */
    private val fadeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 2900; repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener { shimmerProgress = it.animatedValue as Float; invalidate() }
    }
    /**
     * Index into itemRects under the finger, which dims that button to 0.6 alpha; -1 means none.
     */
    private var pressedIndex = -1
    private var hideAnimator: ValueAnimator? = null

    /**
     * Starts hidden. Being clickable, the view consumes touches so they do not reach the content
     * beneath it.
     */
    init {
        visibility = GONE
        isClickable = true
    }

    /**
     * Resets to single mode with the first card in front. The fade starts from the current
     * showProgress, so calling show() during a hide reverses the fade without a jump.
     */
    fun show(image: Bitmap, name: String = "月相", imageList: List<Bitmap>? = null) {
        title = name
        bitmap = image
        images = imageList
        mode = 0
        enterProgress = 0f
        swipeOffset = 0f
        // Cancelling raises the canceled flag in hide()'s listener, so its end callback does not
        // hide the view or clear the bitmap just set.
        hideAnimator?.cancel()
        visibility = VISIBLE
        fadeAnimator.start()
        // A 240 ms ease-out curve; this animator is not kept, so nothing cancels it later.
        ValueAnimator.ofFloat(showProgress, 1f).apply {
            duration = 240; interpolator = PathInterpolator(0.2f, 0f, 0f, 1f)
            addUpdateListener { showProgress = it.animatedValue as Float; invalidate() }
        }.start()
    }

    /**
     * Fades from the current showProgress to 0 over 180 ms. The view stays VISIBLE until the
     * animation completes.
     */
    fun hide() {
        hideAnimator = ValueAnimator.ofFloat(showProgress, 0f).apply {
            duration = 180
            addUpdateListener { showProgress = it.animatedValue as Float; invalidate() }
            addListener(object : AnimatorListenerAdapter() {
                // Android calls onAnimationEnd after onAnimationCancel as well, so this flag stops
                // a cancelled hide from clearing state.
                private var canceled = false
                override fun onAnimationCancel(animation: Animator) { canceled = true }
                override fun onAnimationEnd(animation: Animator) {
                    if (canceled) return
                    visibility = GONE; fadeAnimator.cancel()
                    // Drops the bitmaps and resets mode and carousel state, so the next show()
                    // starts clean.
                    bitmap = null; images = null; mode = 0; enterProgress = 0f; swipeOffset = 0f
                }
            })
            start()
        }
    }

    /**
     * Stays true during the hide fade-out and turns false only when hide() finishes.
     */
    val isPanelVisible get() = visibility == VISIBLE

    override fun onDetachedFromWindow() { super.onDetachedFromWindow(); fadeAnimator.cancel() }

    override fun onDraw(c: Canvas) {
        val vw = width.toFloat(); val vh = height.toFloat()
        val e = showProgress

        // The backdrop supplier is called on every frame; when it returns null, only the scrim is
        // drawn.
        backdrop()?.let { bg ->
            bitmapPaint.alpha = (255 * e).toInt()
            c.drawBitmap(bg, null, RectF(0f, 0f, vw, vh), bitmapPaint)
        }
        scrimPaint.alpha = (0xB8 * e).toInt(); c.drawRect(0f, 0f, vw, vh, scrimPaint)
        // Below this, only the backdrop and scrim are drawn, and the hit rects keep their values
        // from the previous frame.
        if (e <= 0.01f) return

        // The panel and previews start 24dp lower and rise as e grows; for example, e = 0.5 gives
        // 12dp.
        val slide = (1f - e) * 24f * density
        val titleY = vh * 0.086f
        titlePaint.alpha = (255 * e).toInt()
        // The height of one glyph centres the title on titleY regardless of the title's own
        // characters.
        titlePaint.getTextBounds("月", 0, 1, textBounds)
        c.drawText("分享截图", vw / 2f, titleY - (textBounds.top + textBounds.bottom) / 2f, titlePaint)

        val arrowCx = 26 * density; val s = 7 * density
        arrowPaint.alpha = (166 * e).toInt()
        c.drawPath(Path().apply {
            moveTo(arrowCx + s * 0.5f, titleY - s); lineTo(arrowCx - s * 0.5f, titleY)
            lineTo(arrowCx + s * 0.5f, titleY + s)
        }, arrowPaint)
        // The back hit area is 70dp wide and 52dp tall, larger than the drawn arrow.
        leftButtonRect.set(0f, titleY - 26f * density, 70f * density, titleY + 26f * density)

        // btnCy is the top of the bottom panel, 184dp above the bottom edge plus the entry slide.
        val btnCy = vh - 184f * density + slide; val radius = 16f * density
        panelPaint.alpha = (255 * e).toInt()
        // The panel extends one radius below the view, so only its top corners appear rounded.
        panelRect.set(0f, btnCy, vw, vh + radius)
        c.drawRoundRect(panelRect, radius, radius, panelPaint)

        val modeProgress = enterProgress
        val iconCy = btnCy + 66f * density; val iconSize = 45f * density
        subtitlePaint.getTextBounds("月", 0, 1, textBounds)
        val subtitleY = btnCy + 32f * density
        val modeSubtitleY = subtitleY - (textBounds.top + textBounds.bottom) / 2f
        // The two subtitles cross-fade in the same spot as modeProgress moves between 0 and 1.
        if (modeProgress < 0.999f) {
            subtitlePaint.alpha = ((1f - modeProgress) * (255 * e)).toInt()
            c.drawText("分享到", vw / 2f, modeSubtitleY, subtitlePaint)
        }
        if (modeProgress > 0.001f) {
            subtitlePaint.alpha = (255 * e * modeProgress).toInt()
            c.drawText("保存到相册", vw / 2f, modeSubtitleY, subtitlePaint)
        }

        // Three columns share at most 520dp of width. On a 360dp view each column is 120dp and
        // startCx is 0; on an 800dp view each is about 173dp, starting 140dp in.
        val gap = minOf(vw, 520f * density) / 3f
        val startCx = (vw - gap * 3f) / 2f
        for (i in 0 until 3) {
            val cx = startCx + (i + 0.5f) * gap
            val shareAlpha = if (pressedIndex == i) 0.6f else 1f
            // Combines the press dim with the mode fade; a button fully faded by group mode is not
            // drawn.
            val alpha = shareAlpha * (1f - modeProgress)
            if (alpha > 0.01f) {
                icons.getOrNull(i)?.let { icon ->
                    val half = iconSize / 2
                    icon.setBounds((cx - half).toInt(), iconCy.toInt(), (cx + half).toInt(), (iconCy + iconSize).toInt())
                    icon.alpha = (255 * e * alpha).toInt(); icon.draw(c)
                }
                labelPaint.alpha = (255 * e * alpha).toInt()
                // The label baseline sits 12dp below the icon plus 0.9 of the 12sp label size.
                c.drawText(labels[i], cx, iconCy + iconSize + 12f * density + scaledDensity * 12f * 0.9f, labelPaint)
            }
            // Hit rects follow mode, not modeProgress, so tap targets switch at once while the
            // cross-fade is still running.
            if (mode == 0) itemRects[i].set(
                cx - gap / 2, iconCy - 10 * density, cx + gap / 2, iconCy + iconSize + 40 * density,
            ) else itemRects[i].setEmpty()
        }

        // Group mode shows one centred save button with icon 2, pressed through itemRects index 3.
        run {
            if (modeProgress > 0.001f) {
                val cx = vw / 2f
                val alpha = modeProgress * if (pressedIndex == 3) 0.6f else 1f
                icons.getOrNull(2)?.let { icon ->
                    val half = iconSize / 2
                    icon.setBounds((cx - half).toInt(), iconCy.toInt(), (cx + half).toInt(), (iconCy + iconSize).toInt())
                    icon.alpha = (255 * e * alpha).toInt(); icon.draw(c)
                }
                labelPaint.alpha = (255 * e * alpha).toInt()
                val labelY = iconCy + iconSize + 12f * density + scaledDensity * 12f * 0.9f
                c.drawText("保存 2 张图", cx, labelY, labelPaint)
                saveHintPaint.alpha = (255 * e * modeProgress).toInt()
                c.drawText("保存后可在小红书发布", cx, labelY + 6 * density + scaledDensity * 11f, saveHintPaint)
            }
            if (mode == 1) itemRects[3].set(
                vw / 2f - gap / 2, iconCy - 10 * density, vw / 2f + gap / 2, iconCy + iconSize + 40 * density,
            ) else itemRects[3].setEmpty()
        }

        // Top of the preview area; when an image list exists, it is pushed below the toggle.
        var nextY = titleY + 30f * density
        val imageList = images
        if (imageList != null) {
            val tabCy = titleY + 44f * density
            val tabWidth = 208f * density; val tabHeight = 32f * density
            val segmentWidth = tabWidth / 2f
            // The toggle is a 208 by 32dp pill centred 44dp below the title line.
            groupRect.set(vw / 2f - tabWidth / 2, tabCy - tabHeight / 2, vw / 2f + tabWidth / 2, tabCy + tabHeight / 2)
            // Setting alpha after color replaces the color's own alpha, so the track alpha is 15
            // scaled by e.
            groupPaint.color = 0x0FFFFFFF; groupPaint.alpha = (15 * e).toInt()
            c.drawRoundRect(groupRect, tabHeight / 2, tabHeight / 2, groupPaint)
            val inset = 3f * density
            // The light thumb slides one segment to the right as modeProgress goes from 0 to 1.
            val besideTranslation = segmentWidth * modeProgress
            groupPaint.color = 0xFFF6F0E8.toInt(); groupPaint.alpha = (255 * e).toInt()
            c.drawRoundRect(
                groupRect.left + besideTranslation + inset, groupRect.top + inset,
                groupRect.left + besideTranslation + segmentWidth - inset, groupRect.bottom - inset,
                tabHeight / 2 - inset, tabHeight / 2 - inset, groupPaint,
            )

            groupTitlePaint.getTextBounds("图", 0, 1, textBounds)
            val textY = tabCy - (textBounds.top + textBounds.bottom) / 2f
            // Each label blends from light to dark as its progress nears 1, because the selected
            // label sits on the light thumb. It also turns bold past halfway.
            listOf("一张图" to (1f - modeProgress), "小红书图组" to modeProgress).forEachIndexed { i, (label, labelProgress) ->
                groupTitlePaint.color = blendColor(0x99FFFFFF.toInt(), 0xFF15161C.toInt(), labelProgress)
                // The alpha comes from the blended color's top byte scaled by e, since setting
                // alpha would otherwise override it.
                groupTitlePaint.alpha = ((groupTitlePaint.color ushr 24) * e).toInt()
                groupTitlePaint.isFakeBoldText = labelProgress > 0.5f
                c.drawText(label, groupRect.left + (i + 0.5f) * segmentWidth, textY, groupTitlePaint)
            }

            nextY = groupRect.bottom + 18f * density
        } else {
            groupRect.setEmpty()
        }

        // Without a bitmap, onDraw returns here, so the carousel is also skipped.
        val source = bitmap ?: return
        val margin = 16f * density
        val availableWidth = vw - margin * 2f
        // The preview height spans from nextY to 24dp above the panel.
        val availableHeight = (btnCy - 24f * density) - nextY
        val gapText = 16f * density

        if (modeProgress < 0.999f) {
            // Fits inside the area while keeping the aspect ratio. For example, a 1080 by 1920
            // bitmap in a 328 by 400 area scales by min(0.304, 0.208), giving 225 by 400.
            val scale = min(availableWidth / source.width, availableHeight / source.height)
            val drawWidth = source.width * scale; val drawHeight = source.height * scale
            val top = nextY + (availableHeight - drawHeight) / 2f
            previewRect.set(
                (vw - drawWidth) / 2f, top + slide * 0.5f,
                (vw + drawWidth) / 2f, top + drawHeight + slide * 0.5f,
            )
            drawBitmapCard(c, source, previewRect, gapText, e * (1f - modeProgress), true)
        }

        imageList?.takeIf { modeProgress > 0.001f }?.let { slides ->
            val spacing = 10f * density
            // The card is narrower than the area by 24dp plus the spacing, so part of the
            // neighbouring card stays in view.
            var cardWidth = availableWidth - 24f * density - spacing
            // Cards are 3:4. When too tall for the area minus 26dp reserved for the dots, the
            // width is derived from the height instead.
            var cardHeight = cardWidth * 4f / 3f
            val maxCardHeight = availableHeight - (20f * density + 6f * density)
            if (cardHeight > maxCardHeight) {
                cardWidth = maxCardHeight * 3f / 4f; cardHeight = maxCardHeight
            }

            val cardCenterY = nextY + maxCardHeight / 2f + slide * 0.5f
            val rightEdge = availableWidth + margin
            val slotWidth = spacing + cardWidth

            // 第一张卡片的左边缘随滑动位置从左边距移到最右侧。
            val stripLeft = (rightEdge - cardWidth - slotWidth - margin) * swipeOffset + margin
            for (side in 0 until 2) {
                val left = side * slotWidth + stripLeft
                // Distance is 0 for the card in front and capped at 1; it shrinks a card by up to
                // 14dp at the top and at the bottom.
                val distance = min(kotlin.math.abs(side - swipeOffset), 1f)
                val inset = 14f * density * distance
                carouselRects[side].set(left, cardCenterY - cardHeight / 2 + inset, left + cardWidth, cardCenterY + cardHeight / 2 - inset)
            }
            // The farther card is drawn first, so the nearer one overlaps it.
            val topIndex = if (swipeOffset < 0.5f) 0 else 1
            for (idx in listOf(1 - topIndex, topIndex)) {
                val distance = min(kotlin.math.abs(idx - swipeOffset), 1f)
                val stripImage = slides[idx]
                val imageRect = carouselRects[idx]
                // Corners grow from 12dp on a distant card to 16dp on the card in front.
                val radius = 12f * density + (gapText - 12f * density) * (1f - distance)
                val alpha = e * modeProgress * (1f - distance * 0.5f)
                // The shimmer border shows only once the front card has nearly settled.
                val isTop = idx == topIndex && distance < 0.05f
                drawBitmapCard(c, stripImage, imageRect, radius, alpha, isTop)
            }
            val dotsY = cardCenterY + cardHeight / 2 + 20f * density
            for (i in 0 until 2) {
                // A dot is fully highlighted when its card is in front and fades linearly as the
                // offset moves away.
                val strength = (1f - kotlin.math.abs(i - swipeOffset)).coerceIn(0f, 1f)
                dotPaint.color = blendColor(0xFF5A5C68.toInt(), 0xFFF6F0E8.toInt(), strength)
                dotPaint.alpha = (255 * e * modeProgress).toInt()
                c.drawCircle(vw / 2f + (i - 0.5f) * 16 * density, dotsY, 6f * density / 2f, dotPaint)
            }

            // Covers the whole card band, so a swipe can start on either card.
            previewRect.set(margin, cardCenterY - cardHeight / 2, rightEdge, cardCenterY + cardHeight / 2)
        }
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val x = e.x; val y = e.y
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Remembers the button under the finger so onDraw dims it while pressed.
                pressedIndex = itemRects.indexOfFirst { it.contains(x, y) }
                touchDownX = x; touchDownY = y; swipeStartOffset = swipeOffset; swiping = false
                // Stops any settling animation, so the finger takes over from the current offset.
                swipeAnimator?.cancel(); invalidate(); return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (mode == 1 && images != null && previewRect.contains(touchDownX, touchDownY)) {
                    val deltaX = x - touchDownX
                    // A move counts as a swipe only past 8dp and when more horizontal than
                    // vertical. The parent is then told not to intercept the gesture.
                    if (!swiping && kotlin.math.abs(deltaX) > 8 * density &&
                        kotlin.math.abs(deltaX) > kotlin.math.abs(y - touchDownY)) {
                        swiping = true; parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    if (swiping) {
                        // 每张卡片的步长为卡宽加 10dp 间距。
                        val slidePitch = carouselRects[0].width().coerceAtLeast(1f) + 10 * density
                        // Dragging left raises the offset; with a 304dp pitch, a 152dp drag left
                        // from 0 gives 0.5. The clamp allows a 0.15 overshoot.
                        swipeOffset = (swipeStartOffset - deltaX / slidePitch).coerceIn(-0.15f, 1.15f)
                        invalidate()
                    }
                }
                return true
            }
            // A cancelled gesture settles on whichever card is nearest.
            MotionEvent.ACTION_CANCEL -> {
                pressedIndex = -1
                if (swiping) {
                    swiping = false
                    settleSwipe(swipeOffset.coerceIn(0f, 1f).roundToInt().toFloat())
                }
                invalidate(); return true
            }
        }
        // Pointer and other actions are consumed without further handling.
        if (e.actionMasked != MotionEvent.ACTION_UP) return true

        if (swiping) {
            swiping = false
            val start = swipeStartOffset
            // For example, from a start of 0, an offset of 0.2 moves to card 1, while 0.1 returns
            // to card 0.
            val target = when {
                // A drag of more than 0.18 of a card pitch moves to the other card. A shorter drag
                // returns to the card nearest the offset held at touch-down.
                swipeOffset - start > 0.18f -> 1f
                start - swipeOffset > 0.18f -> 0f
                else -> start.coerceIn(0f, 1f).roundToInt().toFloat()
            }
            settleSwipe(target)
            pressedIndex = -1; return true
        }

        // Read before pressedIndex is cleared; empty rects from the inactive mode never match.
        val tappedIndex = itemRects.indexOfFirst { !it.isEmpty && it.contains(x, y) }
        pressedIndex = -1; invalidate()
        // A tap that stopped a settle halfway restarts it toward the nearest card.
        if (swipeOffset != swipeOffset.roundToInt().toFloat()) {
            settleSwipe(swipeOffset.coerceIn(0f, 1f).roundToInt().toFloat())
        }
        val source = bitmap
        // Checks run in order: back arrow, mode toggle, neighbouring card, then the buttons.
        if (leftButtonRect.contains(x, y)) {
            SoundEngine.play(FeedbackEvent.FeedbackKind.TAP, 0.5f)
            hide(); return true
        }
        if (!groupRect.isEmpty && groupRect.contains(x, y)) {
            SoundEngine.play(FeedbackEvent.FeedbackKind.TAP, 0.5f)
            // The left half selects single mode and the right half selects group mode.
            setMode(if (x < groupRect.centerX()) 0 else 1); return true
        }
        if (mode == 1 && images != null) {
            // The card not currently in front; because the offset is clamped to -0.15 to 1.15,
            // this is always 0 or 1.
            val neighbour = 1 - swipeOffset.roundToInt()
            if (carouselRects[neighbour].contains(x, y)) {
                settleSwipe(neighbour.toFloat()); return true
            }
        }
        // Every button needs the single bitmap, including the save-list button at index 3.
        if (tappedIndex < 0 || source == null) return true
        SoundEngine.play(FeedbackEvent.FeedbackKind.TAP, 0.5f)
        // Without an Activity context, the tap is consumed and nothing is saved.
        val activity = context as? Activity ?: return true
        when (tappedIndex) {
            0 -> HostHolder.host.saveBitmap(activity, source, "朋友圈")
            1 -> HostHolder.host.saveBitmap(activity, source, "微信")
            2 -> HostHolder.host.saveImageFile(activity, source, title)
            3 -> images?.let { HostHolder.host.saveList(activity, it, title) }
        }
        return true
    }

    /**
     * Ignored when the mode is unchanged or there is no image list. It resets the carousel to the
     * first card and animates from the current enterProgress, so a reversal mid-animation
     * continues smoothly.
     */
    private fun setMode(value: Int) {
        if (value == mode || images == null) return
        mode = value
        modeAnimator?.cancel()
        swipeAnimator?.cancel()
        swipeOffset = 0f
        modeAnimator = ValueAnimator.ofFloat(enterProgress, value.toFloat()).apply {
            duration = 240; interpolator = PathInterpolator(0.2f, 0f, 0f, 1f)
            addUpdateListener { enterProgress = it.animatedValue as Float; invalidate() }
            start()
        }
    }

    /**
     * Replaces any running settle and eases swipeOffset to the target over 260 ms.
     */
    private fun settleSwipe(target: Float) {
        swipeAnimator?.cancel()
        swipeAnimator = ValueAnimator.ofFloat(swipeOffset, target).apply {
            duration = 260; interpolator = PathInterpolator(0.2f, 0f, 0f, 1f)
            addUpdateListener { swipeOffset = it.animatedValue as Float; invalidate() }
            start()
        }
    }

    /**
     * Draws a bitmap stretched into rect with rounded corners and, when shine is set, adds the
     * gradient glow and border. Below alpha 0.003 it draws nothing.
     */
    private fun drawBitmapCard(
        c: Canvas, src: Bitmap, rect: RectF, corner: Float, alpha: Float, shine: Boolean,
    ) {
        if (alpha <= 0.003f) return
        clipPath.reset()
        clipPath.addRoundRect(rect, corner, corner, Path.Direction.CW)
        // The rounded clip is removed before the border is drawn, so the stroke is not cut in
        // half.
        c.save(); c.clipPath(clipPath)
        bitmapPaint.alpha = (255 * alpha).toInt().coerceIn(0, 255)
        c.drawBitmap(src, null, rect, bitmapPaint)
        c.restore()
        if (shine) {
            val width = 220f * density
            // Moves the gradient left by up to one 220dp width per cycle; with REPEAT tiling, the
            // loop restarts without a visible jump.
            val shaderOffset = -width * shimmerProgress
            val shader = LinearGradient(
                rect.left + shaderOffset - width, rect.top, rect.left + shaderOffset, rect.bottom,
                GradientStops.COLORS, GradientStops.STOPS, Shader.TileMode.REPEAT,
            )
            // The same shader paints a wide faint glow and a thin full-strength border.
            shimmerPaint.shader = shader; shimmerPaint.alpha = (70 * alpha).toInt()
            c.drawRoundRect(rect, corner, corner, shimmerPaint)
            borderPaint.shader = shader; borderPaint.alpha = (255 * alpha).toInt()
            c.drawRoundRect(rect, corner, corner, borderPaint)
        }
    }

    /**
     * Interpolates all four bytes, alpha included, linearly. For example, 0x99 toward 0xFF at 0.5
     * gives 153 + 102 × 0.5 = 204, which is 0xCC.
     */
    private fun blendColor(from: Int, to: Int, fraction: Float): Int = (0..3).fold(0) { acc, i ->
        val shift = i * 8
        val comp = (((from shr shift) and 0xff) + (((to shr shift) and 0xff) -
            ((from shr shift) and 0xff)) * fraction).toInt().coerceIn(0, 255)
        acc or (comp shl shift)
    }
}
