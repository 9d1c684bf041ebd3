package app.renrolor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF

object BrandMark {

    // 首次使用时才解码，之后复用；解码失败时为 null，下次再试。
    private var brandBitmap: Bitmap? = null

    /**
     * Both paints are shared and changed on every call, and there is no locking.
     */
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.LEFT
    }

    /**
     * 绘制月见印记 logo + 文字标签（"月见"）。
     *  - [x] 为整体水平中点，[y] 为文字基线。
     *  - [textSizePx] 为文字字号；logo 高为字号的 1.3 倍，与文字间距为字号的 0.45 倍。
     *  - [alpha] 为整体不透明度。
     *  - [color] 为印记/文字颜色。
     */
    fun drawLabel(
        context: Context,
        canvas: Canvas,
        x: Float,
        y: Float,
        textSizePx: Float,
        alpha: Float,
        color: Int
    ) {
        // Nothing is drawn when alpha is zero or negative.
        if (alpha <= 0f) return

        textPaint.typeface = Fonts.serif
        textPaint.textSize = textSizePx
        textPaint.letterSpacing = 0.4f
        textPaint.color = color
        val alpha255 = 255 * alpha
        textPaint.alpha = alpha255.toInt()

        val metricsLabel = "月见"
        val textWidth = textPaint.measureText(metricsLabel)

        // logo 按纵横比缩放至 sizePx 高，宽度随之。
        val sizePx = 1.3f * textSizePx
        val bitmap = loadBrandMark(context)
        // Without a decoded mark the logo width is 0 but the gap is kept, so the text still starts
        // iconGapPx past the start.
        val logoWidth = bitmap?.let { it.width * sizePx / it.height } ?: 0f
        val iconGapPx = textSizePx * 0.45f
        val totalWidth = logoWidth + iconGapPx + textWidth

        // 水平居中于 x：整体起点 = x - totalWidth/2。
        val startX = x - totalWidth / 2f

        // logo：86% 在基线之上，底边略低于基线。
        if (bitmap != null) {
            // With textSizePx 20, sizePx is 26: the top sits at y - 22.36 and the bottom at y +
            // 3.64.
            val dst = RectF(startX, y - 0.86f * sizePx, startX + logoWidth, sizePx * 0.14f + y)

            // The logo is 15% more opaque than the text, capped at 255; alpha 0.9 gives 263, which
            // clamps to 255.
            bitmapPaint.alpha = (alpha255 * 1.15f).toInt().coerceAtMost(255)
            // SRC_IN keeps the mark's own alpha as its shape and fills it with color.
            bitmapPaint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(bitmap, null, dst, bitmapPaint)
        }

        canvas.drawText(
            metricsLabel,
            startX + logoWidth + iconGapPx,
            y,
            textPaint
        )
    }

    /**
     * 绘制月见印记 logo + 文字标签（"月见"），logo 与文字颜色分开，
     * 各自的不透明度再乘以 [alpha]；logo 高为 [sizePx]，两者都垂直居中于 [y]。
     */
    fun drawLabelWithAlpha(
        context: Context,
        canvas: Canvas,
        x: Float,
        y: Float,
        sizePx: Float,
        textSizePx: Float,
        iconGapPx: Float,
        logoColor: Int,
        textColor: Int,
        letterSpacing: Float,
        alpha: Float
    ) {
        if (alpha <= 0f) return

        textPaint.typeface = Fonts.serifBold
        textPaint.textSize = textSizePx
        textPaint.letterSpacing = letterSpacing
        textPaint.color = textColor
        // ushr reads the colour's alpha byte as 0..255 even when the top bit is set; it is then
        // scaled by alpha.
        textPaint.alpha = ((textColor ushr 24) * alpha).toInt()

        val labelText = "月见"
        val textWidth = textPaint.measureText(labelText)

        val bitmap = loadBrandMark(context)
        val logoWidth = bitmap?.let { it.width * sizePx / it.height } ?: 0f
        val totalWidth = logoWidth + iconGapPx + textWidth

        val startX = x - totalWidth / 2f

        if (bitmap != null) {
            val logoHalf = sizePx / 2f
            val dst = RectF(startX, y - logoHalf, startX + logoWidth, y + logoHalf)
            bitmapPaint.alpha = ((logoColor ushr 24) * alpha).toInt()
            // The filter colour is made opaque because the opacity is already set on the paint, so
            // it is not applied twice.
            bitmapPaint.colorFilter = PorterDuffColorFilter(logoColor or 0xFF000000.toInt(), PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(bitmap, null, dst, bitmapPaint)
            // Clears the filter so the shared paint does not keep this tint.
            bitmapPaint.colorFilter = null
        }

        // 文字：基线 + 垂直居中偏移（用字形 bounds 精确定位）。
        val metricsBounds = Rect()
        textPaint.getTextBounds(labelText, 0, labelText.length, metricsBounds)
        // top is negative above the baseline, so centerOffset is usually negative; subtracting it
        // moves the baseline down until the glyph box is centred on y.
        val centerOffset = (metricsBounds.top + metricsBounds.bottom) / 2f

        canvas.drawText(
            labelText,
            startX + logoWidth + iconGapPx,
            y - centerOffset,
            textPaint
        )
    }

    fun loadBrandMark(context: Context): Bitmap? {
        // A failed decode leaves the cache null, so the asset is opened again on every later call.
        if (brandBitmap == null) {
            brandBitmap = runCatching {
                context.assets.open("renrolor/brand_mark.png").use { BitmapFactory.decodeStream(it) }
            }.getOrNull()
        }
        return brandBitmap
    }
}
