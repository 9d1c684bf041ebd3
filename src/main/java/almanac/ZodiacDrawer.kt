/*
 * Loads zodiac images from assets by index, keeping each successful decode in memory, and draws a
 * bitmap centered, rotated, faded and optionally desaturated. Both calls share one object-level
 * Paint and cache with no locking, so they assume a single calling thread. drawZodiac sets the
 * paint's alpha on each call and clears its color filter afterward, so one draw's settings do not
 * leak into the next.
 */
package almanac

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.RectF
import kotlin.math.max

/**
 * 绘制 zodiac 图片。
 */
object ZodiacDrawer {
  private val zodiacCache = HashMap<Int, Bitmap>()
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

  /**
   * 以 ([x], [y]) 为中心、旋转 [rotation] 度绘制。[size] 为长边尺寸(保持比例)。
   * [alpha]: 0~1 透明度。[saturation]: 0~1 去饱和程度(0=原色,1=灰)。
   */
  fun drawZodiac(
    canvas: Canvas,
    bmp: Bitmap,
    x: Float,
    y: Float,
    size: Float,
    rotation: Float,
    alpha: Float = 1f,
    saturation: Float = 0f,
  ) {
    // Nothing is drawn for zero or negative alpha or size.
    if (alpha <= 0f || size <= 0f) return
    // The longer side becomes size: a 200×100 bitmap at size 50 gives s = 0.25, which draws it at
    // 50×25.
    val s = size / max(bmp.width, bmp.height).toFloat()
    val w = bmp.width * s
    val h = bmp.height * s

    // save and restore limit the rotation to this draw.
    canvas.save()
    canvas.rotate(rotation, x, y)
    // 透明度
    paint.alpha = (255 * alpha.coerceIn(0f, 1f)).toInt()
    // 饱和度
    paint.colorFilter = if (saturation > 0f) {
      // setSaturation takes 1 for original color and 0 for gray, so the input is inverted:
      // saturation 1 gives gray.
      ColorMatrix().apply { setSaturation(1f - saturation.coerceIn(0f, 1f)) }.let { ColorMatrixColorFilter(it) }
    } else null
    canvas.drawBitmap(bmp, null, RectF(x - w / 2, y - h / 2, x + w / 2, y + h / 2), paint)
    paint.colorFilter = null
    canvas.restore()
  }

  /** 从 assets 加载指定索引的 zodiac 图片，加载成功后缓存。 */
  fun loadZodiac(context: Context, index: Int): Bitmap? {
    zodiacCache[index]?.let { return it }
    // A missing asset or a decode error becomes null. Failures are not cached, so a later call
    // tries again.
    val bitmap = runCatching {
      context.assets.open("renrolor/moon/zodiac/$index.png").use { BitmapFactory.decodeStream(it) }
    }.getOrNull()
    if (bitmap != null) zodiacCache[index] = bitmap
    return bitmap
  }
}
