/*
 * Draws a profile avatar as a circle whose center is (x, y), using a bitmap fetched once per URL
 * and kept in memory. On the first draw for a URL it starts one load through
 * HostHolder.host.showInterstitial and returns false. Its callback stores the bitmap and
 * invalidates the view, so a later draw finds it in the cache and paints it through a
 * BitmapShader. The two maps and the Paint are plain fields with no locking, so they assume calls
 * arrive on the thread that draws.
 */
package almanac

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.view.View
import kotlin.math.min
import app.profile.HostHolder
import app.profile.Profile

class CircleAvatarDrawer(private val view: View) {
  private val bitmapCache = HashMap<String, Bitmap>()
  /**
   * URLs with a load in flight, so repeated draws before the callback don't start duplicate loads.
   */
  private val pendingLoads = HashSet<String>()
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
  private val matrix = Matrix()

  fun drawAvatar(canvas: Canvas, profile: Profile, x: Float, y: Float, diameter: Float): Boolean {
    val url = profile.avatarUrl
    // An empty URL draws nothing and returns false, so callers can draw their own placeholder.
    if (url.isEmpty()) return false

    // 未缓存时只发起一次加载，加载完成后重绘。
    val bitmap = bitmapCache[url] ?: run {
      // add returns false when the URL is already pending, so only the first miss starts a load.
      if (pendingLoads.add(url)) {
        // The requested size is the diameter truncated and kept at least 1, e.g. 0.6 becomes 1.
        HostHolder.host.showInterstitial(view.context, profile, diameter.toInt().coerceAtLeast(1)) { bmp: Any? ->
          pendingLoads.remove(url)
          bitmapCache[url] = bmp as Bitmap
          view.invalidate()
        }
      }
      // Returns false until the callback has filled the cache.
      return false
    }

    // Center-crop scale: the shorter side matches the diameter, e.g. a 200×100 bitmap at diameter
    // 50 gives scale 0.5 and a 100×50 image, whose middle fills the circle.
    val scale = diameter / min(bitmap.width, bitmap.height)
    matrix.setScale(scale, scale)
    // Shifts the scaled bitmap so its center sits at (x, y), under the circle.
    matrix.postTranslate(x - bitmap.width * scale / 2f, y - bitmap.height * scale / 2f)
    val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    shader.setLocalMatrix(matrix)
    paint.shader = shader
    canvas.drawCircle(x, y, diameter / 2f, paint)
    // Clears the shader so the shared paint does not keep the bitmap for later use.
    paint.shader = null
    return true
  }
}
