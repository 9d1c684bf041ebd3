package com.solrato.renrolor.moon.pair

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.View
import almanac.CircleAvatarDrawer
import app.renrolor.YearMonthDay
import com.solrato.renrolor.moon.R

import app.profile.Profile

// 星空顶栏:"本次双人"摘要 + 点击换人的入口
@SuppressLint("ViewConstructor")
class PairBar(
    context: Context,
    private val backdrop: () -> Bitmap?,
) : View(context) {
    /**
     * Setting a new pick only redraws. Text size is refit to the width on every draw, so no
     * relayout is needed.
     */
    var pick: PairState = PairState.Empty
        set(value) {
            field = value;invalidate()
        }

    private val density = resources.displayMetrics.density
    private val scaledDensity = resources.displayMetrics.scaledDensity

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = -15_065_291 }
    private val sPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = -1;textAlign = Paint.Align.CENTER;isFakeBoldText = true
    }
    private val cPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE;strokeCap = Paint.Cap.ROUND;strokeJoin = Paint.Join.ROUND
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x0fffffff }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE;color = 0x0fffffff
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 16f * scaledDensity;color = 0xffdcdcdc.toInt()
    }
    private val tBounds = Rect()
    private val rect = RectF()
    private val path = Path()
    private val bPaint = Paint(Paint.FILTER_BITMAP_FLAG)

    // 右侧的换人图标,加载失败时为空
    private val moonPic: Drawable? = runCatching {
        context.getDrawable(R.drawable.moon_soul_toggle)
    }.getOrNull()

    private val windowPos = IntArray(2)

    override fun setPressed(pressed: Boolean) {
        // Pressed feedback dims the whole bar to 70% alpha.
        super.setPressed(pressed);alpha = if (pressed) 0.7f else 1.0f
    }

    private val overlayHelper = CircleAvatarDrawer(this)

    init {
        isClickable = true
    }

    // 先交给 overlayHelper;它不画时用渐变圆加名字缩写代替
    private fun moonAvatar(
        canvas: Canvas, cx: Float, cy: Float, d: Float, profile: Profile,
        previewVariant: Int,
    ) {
        // When the helper reports it drew the avatar, the gradient fallback below is skipped.
        if (overlayHelper.drawAvatar(canvas, profile, cx, cy, d)) return
        // Self always gets the first gradient. previewVariant 1 picks the second, and any other
        // value picks the third.
        val (a, b) = if (profile.self) 0xff8b7be8.toInt() to 0xffc99be0.toInt()
        else if (previewVariant == 1) 0xff7bc4c9.toInt() to 0xff9aa8e8.toInt()
        else 0xffe79b7a.toInt() to 0xffe8c27a.toInt()
        circlePaint.color = -1
        circlePaint.shader = LinearGradient(
            cx - d / 2, cy - d / 2, cx + d / 2, cy + d / 2, a, b, Shader.TileMode.CLAMP,
        )
        // The shader is cleared so later fills with circlePaint in emptyBox and addPlus use a
        // plain colour.
        canvas.drawCircle(cx, cy, d / 2, circlePaint);circlePaint.shader = null
        sPaint.textSize = d * 0.38f
        // A fixed CJK glyph's bounds set the vertical centre, so it does not shift with the
        // initials drawn.
        sPaint.getTextBounds("月", 0, 1, tBounds)
        val name = profile.name
        // Names with the "示例" prefix lose those two characters before the part after '·' is kept.
        val display = if (name.startsWith("示例")) name.drop(2).substringAfter('·') else name
        // All-ASCII names keep their first 2 characters, others 1.
        val ch = if (display.all { it.code < 128 }) 2 else 1
        val nm = display.take(ch)
        // The baseline puts the glyph box's middle on cy. With top -30 and bottom 2, the baseline
        // is cy + 14.
        canvas.drawText(nm, cx, cy - (tBounds.top + tBounds.bottom) / 2f, sPaint)
    }

    // 手填日期时的日历图标
    private fun emptyBox(canvas: Canvas, cx: Float, cy: Float, d: Float) {
        circlePaint.color = 0xff262b40.toInt()
        canvas.drawCircle(cx, cy, d / 2, circlePaint)
        cPaint.color = 0xffdcdcdc.toInt();cPaint.strokeWidth = 1.6f * density
        val bw = d * 0.22f;val bh = d * 0.22f
        val rect = RectF(cx - bw, cy - bh * 0.8f, cx + bw, cy + bh * 1.0f)
        canvas.drawRoundRect(rect, 3f * density, 3f * density, cPaint)
        canvas.drawLine(cx - bw, cy - bh * 0.25f, cx + bw, cy - bh * 0.25f, cPaint)
        val ex = bw * 0.5f
        canvas.drawLine(cx - ex, cy - bh * 1.15f, cx - ex, cy - bh * 0.55f, cPaint)
        canvas.drawLine(cx + ex, cy - bh * 1.15f, cx + ex, cy - bh * 0.55f, cPaint)
    }

    private fun addPlus(canvas: Canvas, cx: Float, cy: Float, d: Float) {
        circlePaint.color = 0xff1e2338.toInt()
        canvas.drawCircle(cx, cy, d / 2, circlePaint)
        cPaint.color = 0x47ffffff;cPaint.strokeWidth = 1.5f * density
        canvas.drawCircle(cx, cy, d / 2 - 1f * density, cPaint)
        cPaint.color = 0x8cffffff.toInt();cPaint.strokeWidth = 1.8f * density
        val p = d * 0.17f
        canvas.drawLine(cx - p, cy, cx + p, cy, cPaint)
        canvas.drawLine(cx, cy - p, cx, cy + p, cPaint)
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()

        val r = h / 2f
        rect.set(0f, 0f, w, h)

        // The shared backdrop is stretched to root-view size and shifted by this view's window
        // position, then clipped to the pill shape.
        backdrop()?.let { bm ->
            path.reset();path.addRoundRect(rect, r, r, Path.Direction.CW)
            canvas.save();canvas.clipPath(path)
            getLocationInWindow(windowPos)
            val rProp = rootView
            canvas.drawBitmap(bm, null, RectF(-windowPos[0].toFloat(), -windowPos[1].toFloat(),
                rProp.width - windowPos[0].toFloat(),
                rProp.height - windowPos[1].toFloat()),bPaint)
            canvas.restore()
        }

        canvas.drawRoundRect(rect, r, r, fillPaint)
        // The stroke is at least 1px. It is inset by half its width so the edges are not clipped.
        strokePaint.strokeWidth = maxOf(1f, density)
        val sh = strokePaint.strokeWidth / 2f
        val rs = RectF(sh, sh, w - sh, h - sh)
        canvas.drawRoundRect(rs, r - sh, r - sh, strokePaint)

        val av = 40f * density;
        val pad = 12f * density;
        val cx1 = pad + av / 2f
        // The second avatar overlaps the first by 10dp. At density 2: cx1 = 24 + 40 = 64px, cx2 =
        // 64 + 60 = 124px.
        val cx2 = cx1 + av - 10f * density
        val msg = when (val p = pick) {
            PairState.Empty -> {
                // The shadow circle is 2dp wider than the avatar and is drawn before the second
                // avatar, leaving a ring where they overlap.
                addPlus(canvas, cx1, r, av);canvas.drawCircle(
                    cx2,
                    r,
                    density * 2f + av / 2f,
                    shadowPaint);addPlus(canvas, cx2, r, av)
                textPaint.color = 0x99dcdcdc.toInt();"请选择2个档案"
            }
            is PairState.OneSide -> {
                moonAvatar(canvas, cx1, r, av, p.me, 0)
                canvas.drawCircle(
                    cx2,
                    r,
                    density * 2f + av / 2f,
                    shadowPaint);addPlus(canvas, cx2, r, av)
                textPaint.color = 0xffdcdcdc.toInt();"已选中${if (p.me.self) "自己" else p.me.name}，再选1个档案"
            }
            is PairState.ProfilePair -> {
                moonAvatar(canvas, cx1, r, av, p.me, 0)
                // Variant 1 applies only when neither side is self, so the second avatar gets a
                // different gradient from the first.
                val variant = if (p.me.self || p.ta.self) 0 else 1
                canvas.drawCircle(
                    cx2,
                    r,
                    density * 2f + av / 2f,
                    shadowPaint);moonAvatar(canvas, cx2, r, av, p.ta, variant)
                textPaint.color = 0xffdcdcdc.toInt();
                "已选中${p.me.name}和${p.ta.name}的档案"
            }
            is PairState.HandPair -> {
                fun fmt(d: YearMonthDay) = "${d.year}.${d.month}.${d.day}"
                emptyBox(canvas, cx1, r, av)
                canvas.drawCircle(
                    cx2,
                    r,
                    density * 2f + av / 2f,
                    shadowPaint);emptyBox(canvas, cx2, r, av)
                textPaint.color = 0xffdcdcdc.toInt()
                "已填写 ${fmt(p.me)} 和 ${fmt(p.ta)}"
            }
        }
        // Text starts 10dp right of the second avatar's edge.
        val t1x = cx2 + av / 2f + 8f * density + 2f * density
        // Reserves the right padding, the 28dp toggle icon and an 8dp gap.
        val maxTw = w - t1x - pad - 28f * density - 8f * density
        var ts = 16f * scaledDensity
        textPaint.textSize = ts
        // Shrinks in 0.5sp steps from 16sp, stopping once it fits or reaches 13sp.
        while (textPaint.measureText(msg) > maxTw && ts > 13f * scaledDensity) {
            ts -= .5f * scaledDensity;
            textPaint.textSize = ts
        }
        textPaint.getTextBounds("月", 0, 1, tBounds)
        val msW = textPaint.measureText(msg)
        // If the text is still too wide at the smallest size, characters are dropped until text
        // plus "…" fits. That can leave just "…".
        val msgText = if (msW <= maxTw) msg else {
            var s = msg
            while (s.isNotEmpty() && textPaint.measureText("$s…") > maxTw) s = s.dropLast(1)
            "$s…"
        }
        val x = t1x;
        val centerY = h / 2f;
        canvas.drawText(msgText, x, centerY - (tBounds.top + tBounds.bottom) / 2f, textPaint)

        moonPic?.let { p ->
            val isz = 28f * density
            // The 28dp icon is right-aligned inside the padding and vertically centred. This r is
            // its side length, not the bar radius.
            val l = (w - pad - isz).toInt();
            val t = ((h - isz) / 2f).toInt();
            val r = isz.toInt()
            p.setBounds(l, t, l + r, t + r);
            p.draw(canvas)
        }
    }

    companion object
}
