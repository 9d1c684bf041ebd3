/*
 * Paints a soft glow around a rounded rectangle by blurring the shape into an offscreen bitmap,
 * cutting the shape itself out, and copying the result onto the target canvas. The bitmap and its
 * canvas are kept between draw calls and rebuilt only when the needed size changes. releaseBitmap
 * frees them, and a later draw recreates them.
 */
package app.deck.visual

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import kotlin.math.ceil
import kotlin.math.roundToInt

internal class ShadowRenderer
{
  private var bitmap: Bitmap? = null
  private var bitmapCanvas: Canvas? = null

  private val fillPaint =
    Paint(Paint.ANTI_ALIAS_FLAG).apply {
      style = Paint.Style.FILL
      color = Color.WHITE
    }

  private val clearPaint =
    Paint(Paint.ANTI_ALIAS_FLAG).apply {
      xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

  private val bitmapPaint =
    Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

  fun draw(canvas: Canvas, rect: RectF, cornerRadius: Float, sigma: Float, maxAlpha: Float, spread: Float)
  {
    if (rect.isEmpty || sigma <= 0f || maxAlpha <= 0f) return

    val drawOffset = ceil(spread).toInt()
    // For a 100x40 rect with spread 7.5, the offset is 8 and the bitmap is 116x56.
    val bitmapWidth = ceil(rect.width()).toInt() + drawOffset * 2
    val bitmapHeight = ceil(rect.height()).toInt() + drawOffset * 2

    if (bitmap == null || bitmap!!.getWidth() != bitmapWidth || bitmap!!.getHeight() != bitmapHeight)
    {
      releaseBitmap()
      bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
      bitmapCanvas = Canvas(requireNotNull(bitmap))
    }

    val renderBitmap = requireNotNull(bitmap)
    // Cleared on each call because the reused bitmap still holds the previous shadow.
    renderBitmap.eraseColor(Color.TRANSPARENT)

    // The shape is drawn inset by the offset so the blurred edge fits inside the bitmap.
    val offset = drawOffset.toFloat()
    val maskRect = RectF(offset, offset, rect.width() + offset, rect.height() + offset)
    drawShadow(requireNotNull(bitmapCanvas), maskRect, cornerRadius, sigma, maxAlpha)

    canvas.drawBitmap(renderBitmap, rect.left - offset, rect.top - offset, bitmapPaint)
  }

  fun drawShadow(canvas: Canvas, rect: RectF, cornerRadius: Float, sigma: Float, maxAlpha: Float)
  {
    // Alpha outside 0 to 1 is clamped, so 1.5 gives 255 and -0.2 gives 0.
    val alpha = maxAlpha.coerceIn(0f, 1f)
    val color = Color.argb((alpha * 255f).roundToInt(), 205, 188, 255)

    fillPaint.setShadowLayer(sigma, 0f, 0f, color)
    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint)
    // CLEAR erases the shape's interior and leaves only the blurred shadow outside it.
    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, clearPaint)
  }

  fun releaseBitmap()
  {
    bitmapCanvas = null
    bitmap?.recycle()
    bitmap = null
  }
}
