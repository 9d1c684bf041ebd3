/*
 * Draws a clickable pill-shaped bar that shows which subject is picked, with a toggle icon at its
 * right end. Each onDraw first paints the part of the backdrop bitmap that lies behind the bar,
 * clipped to the pill shape. It then adds a faint fill and border, a left-hand graphic and a
 * single label, both chosen by the current pick. Setting pick triggers a redraw. The helper draw
 * methods share the same Paint objects, so each one sets every color, shader or path effect it
 * depends on before drawing.
 */
package com.solrato.renrolor.moon.soul

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.View
import almanac.CircleAvatarDrawer
import com.solrato.renrolor.moon.R

/**
 * The backdrop lambda is called on every draw; a null result skips the backdrop and leaves only
 * the translucent fill and border.
 */
@SuppressLint("ViewConstructor")
class ProfileBar(
    context: Context,
    val backdrop: () -> Bitmap?,
) : View(context) {

    private val density = resources.displayMetrics.density
    /**
     * Used only for the label text size, so the label follows the user's font scale while shapes
     * scale with density.
     */
    private val scaledDensity = resources.displayMetrics.scaledDensity

    var pick: SoulSubject = SoulSubject.None
        set(value) {
            field = value
            invalidate()
        }

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x0FFFFFFF }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = 0x0FFFFFFF
    }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 16f * scaledDensity
        color = 0xFFDCDCDC.toInt()
    }
    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }
    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    /**
     * Null when the drawable lookup throws; onDraw then leaves the toggle slot empty.
     */
    private val toggleIcon: Drawable? = runCatching {
        context.getDrawable(R.drawable.moon_soul_toggle)
    }.getOrNull()

    private val bounds = RectF()
    private val clipPath = Path()
    /**
     * Reused on each draw to hold the view's x and y within its window, so no array is allocated
     * per frame.
     */
    private val windowLocation = IntArray(2)

    private fun drawAddIcon(canvas: Canvas, centerX: Float, centerY: Float, size: Float) {
        iconPaint.color = 0x4DFFFFFF
        iconPaint.strokeWidth = 1.5f * density
        iconPaint.pathEffect = DashPathEffect(floatArrayOf(4f * density, 3f * density), 0f)
        canvas.drawCircle(centerX, centerY, size / 2 - density, iconPaint)
        // Cleared so the plus arms, and later strokes that share this paint, draw as solid lines.
        iconPaint.pathEffect = null

        iconPaint.color = 0x8CFFFFFF.toInt()
        iconPaint.strokeWidth = 1.8f * density
        // With a 40dp icon each arm reaches 6.8dp from the center, so the plus spans 13.6dp.
        val arm = size * 0.17f
        canvas.drawLine(centerX - arm, centerY, centerX + arm, centerY, iconPaint)
        canvas.drawLine(centerX, centerY - arm, centerX, centerY + arm, iconPaint)
    }

    private fun drawFileIcon(canvas: Canvas, centerX: Float, centerY: Float, size: Float) {
        gradientPaint.color = 0x14FFFFFF
        canvas.drawCircle(centerX, centerY, size / 2, gradientPaint)

        iconPaint.color = 0xFFDCDCDC.toInt()
        iconPaint.strokeWidth = 1.6f * density
        val half = size * 0.22f
        val rect = RectF(centerX - half, centerY - half * 0.8f, centerX + half, centerY + half)
        canvas.drawRoundRect(rect, 3f * density, 3f * density, iconPaint)
        canvas.drawLine(centerX - half, centerY - half * 0.25f, centerX + half, centerY - half * 0.25f, iconPaint)
        canvas.drawLine(
            centerX - half * 0.5f,
            centerY - half * 1.15f,
            centerX - half * 0.5f,
            centerY - half * 0.55f,
            iconPaint,
        )
        canvas.drawLine(
            centerX + half * 0.5f,
            centerY - half * 1.15f,
            centerX + half * 0.5f,
            centerY - half * 0.55f,
            iconPaint,
        )
    }

    private fun drawBadge(
        canvas: Canvas,
        centerX: Float,
        centerY: Float,
        size: Float,
        text: String,
        isSelf: Boolean,
    ) {
        val (start, end) = if (isSelf) {
            0xFF8B7BE8.toInt() to 0xFFC99BE0.toInt()
        } else {
            0xFFE79B7A.toInt() to 0xFFE8C27A.toInt()
        }
        // Opaque white makes the gradient draw at full strength: paint alpha also applies to
        // shaders, and drawFileIcon may have left a low alpha in this shared paint.
        gradientPaint.color = Color.WHITE
        gradientPaint.shader = LinearGradient(
            centerX - size / 2,
            centerY - size / 2,
            centerX + size / 2,
            centerY + size / 2,
            start,
            end,
            Shader.TileMode.CLAMP,
        )
        canvas.drawCircle(centerX, centerY, size / 2, gradientPaint)
        // Removed so that a later drawFileIcon fill comes out as a flat color, not this gradient.
        gradientPaint.shader = null

        titlePaint.textSize = size * 0.38f
        // A fixed full-height glyph gives the same vertical center for every text, so initials
        // line up whatever letters they contain.
        titlePaint.getTextBounds("月", 0, 1, textBounds)
        // Names containing non-ASCII characters show one character, others two.
        val body = text.take(if (text.any { it >= '\u0080' }) 1 else 2)
        // Offsetting the baseline by the midpoint of top and bottom centers the glyph box on
        // centerY; with top -30 and bottom 4, the baseline sits 13px below center.
        canvas.drawText(body, centerX, centerY - (textBounds.top + textBounds.bottom) / 2f, titlePaint)
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        val radius = h / 2f

        bounds.set(0f, 0f, w, h)

        val source = backdrop()
        if (source != null) {
            clipPath.reset()
            clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW)
            canvas.save()
            canvas.clipPath(clipPath)
            getLocationInWindow(windowLocation)
            val root = rootView
            // Maps the whole root-sized area onto this view's coordinates, so the slice behind the
            // bar shows through; a view at (24, 300) in a 1080x2400 root gets dst (-24, -300,
            // 1056, 2100).
            val dst = RectF(
                -windowLocation[0].toFloat(),
                -windowLocation[1].toFloat(),
                root.width.toFloat() - windowLocation[0],
                root.height.toFloat() - windowLocation[1],
            )
            // A null source rect stretches the whole bitmap onto dst, whatever the bitmap's own
            // resolution.
            canvas.drawBitmap(source, null, dst, bitmapPaint)
            canvas.restore()
        }
        canvas.drawRoundRect(bounds, radius, radius, bgPaint)
        // The stroke is inset by half its width so it stays inside the view; at density 2.75 the
        // inset is 1.375px and the corner radius shrinks by the same amount.
        borderPaint.strokeWidth = maxOf(1f, density)
        val inset = borderPaint.strokeWidth / 2f
        val border = RectF(inset, inset, w - inset, h - inset)
        canvas.drawRoundRect(border, radius - inset, radius - inset, borderPaint)

        val pad = 12f * density
        val avatarSize = 40f * density
        val avatarCx = pad + avatarSize / 2f
        val avatarCy = h / 2f

        val text = when (val subject = pick) {
            is SoulSubject.PersonSubject -> {
                // The letter badge is drawn when the profile is null or when drawAvatar does not
                // return true.
                if (subject.subject.profile?.let { touchHelper.drawAvatar(canvas, it, avatarCx, avatarCy, avatarSize) } != true) {
                    drawBadge(canvas, avatarCx, avatarCy, avatarSize, subject.subject.name.orEmpty(), subject.subject.self)
                }
                labelPaint.color = 0xFFDCDCDC.toInt()
                if (subject.subject.self) "已选中自己的档案" else "已选中${subject.subject.name}的档案"
            }
            is SoulSubject.HandSubject -> {
                drawFileIcon(canvas, avatarCx, avatarCy, avatarSize)
                labelPaint.color = 0xFFDCDCDC.toInt()
                "已填写 %s".format(subject.subject.formatDate())
            }
            SoulSubject.None -> {
                drawAddIcon(canvas, avatarCx, avatarCy, avatarSize)
                // An empty pick dims the label through a lower alpha; each branch sets the color
                // because this paint keeps its last value.
                labelPaint.color = 0x99DCDCDC.toInt()
                "请选择1个档案"
            }
        }

        labelPaint.getTextBounds("月", 0, 1, textBounds)
        val textX = pad + avatarSize + 8f * density
        val iconSize = 28f * density
        // Width left between the label start and the toggle slot; at density 1 with w = 300, textX
        // is 60 and maxTextW is 192.
        val maxTextW = w - textX - pad - iconSize - 8f * density

        var label = text
        if (labelPaint.measureText(label) > maxTextW) {
            // Characters are dropped until the label plus an ellipsis fits; if nothing fits, only
            // the ellipsis remains.
            while (label.isNotEmpty() && labelPaint.measureText("$label…") > maxTextW) {
                label = label.dropLast(1)
            }
            label = "$label…"
        }
        canvas.drawText(label, textX, avatarCy - (textBounds.top + textBounds.bottom) / 2f, labelPaint)

        toggleIcon?.let { icon ->
            val iSize = iconSize.toInt()
            // Right-aligned inside the padding and vertically centered; toInt truncates, so the
            // icon may sit up to one pixel off.
            val l = (w - pad - iconSize).toInt()
            val t = ((h - iconSize) / 2f).toInt()
            icon.setBounds(l, t, l + iSize, t + iSize)
            icon.draw(canvas)
        }
    }

    override fun setPressed(activated: Boolean) {
        super.setPressed(activated)
        // Dims the whole bar while it is pressed, as touch feedback.
        alpha = if (activated) 0.7f else 1f
    }

    init {
        // A plain View is not clickable by default; this lets taps produce clicks and the press
        // state that setPressed turns into dimming.
        isClickable = true
    }

    /**
     * Declared after the init block but still initialized during construction, before any onDraw
     * can use it.
     */
    private val touchHelper = CircleAvatarDrawer(this)
    /**
     * Shared scratch rect filled by getTextBounds in both drawBadge and onDraw.
     */
    private val textBounds = Rect()
}
