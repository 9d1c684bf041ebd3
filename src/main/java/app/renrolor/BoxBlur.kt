package app.renrolor

import android.graphics.Bitmap
import kotlin.math.max
import kotlin.math.sqrt

// 三次 box blur ≈ 高斯。一次 box blur 用滑窗（滑动求和，O(W·H) 不随半径增长），
// 再分别做横向 + 纵向得到可分离的二维模糊；反复三次后各向同性、近似高斯。
object BoxBlur {

    /** 横向单通道 box blur：滑动求和，输出到 out[y*W+x]。 */
    fun blurRows(src: IntArray, out: IntArray, W: Int, H: Int, r: Int) {
        // A window of 2r+1 samples; integer division truncates, so each pass can round values down
        // slightly.
        val div = 2 * r + 1
        for (y in 0 until H) {
            val row = y * W
            var sum = 0
            // Fill the first window with indices clamped to the row, so pixels beyond the edge
            // repeat the border pixel.
            for (i in -r..r) sum += src[row + i.coerceIn(0, W - 1)]
            for (x in 0 until W) {
                out[row + x] = sum / div
                // Slide the window: add the pixel entering on the right and drop the one leaving
                // on the left, both clamped, so cost does not depend on r.
                sum += src[row + (x + r + 1).coerceAtMost(W - 1)] - src[row + (x - r).coerceAtLeast(0)]
            }
        }
    }

    /** 纵向单通道 box blur。 */
    fun blurColumns(src: IntArray, out: IntArray, W: Int, H: Int, r: Int) {
        val div = 2 * r + 1
        for (x in 0 until W) {
            var sum = 0
            for (j in -r..r) sum += src[j.coerceIn(0, H - 1) * W + x]
            for (y in 0 until H) {
                out[y * W + x] = sum / div
                sum += src[(y + r + 1).coerceAtMost(H - 1) * W + x] - src[(y - r).coerceAtLeast(0) * W + x]
            }
        }
    }

    /** 三次 box ≈ 高斯，sigma 决定糊度；结果不透明。 */
    fun blur(src: Bitmap, sigma: Float): Bitmap {
        val W = src.width
        val H = src.height
        val n = W * H
        val px = IntArray(n)
        src.getPixels(px, 0, W, 0, 0, W, H)
        val r = IntArray(n)
        val g = IntArray(n)
        val b = IntArray(n)
        for (i in 0 until n) {
            val c = px[i]
            r[i] = (c shr 16) and 0xFF
            g[i] = (c shr 8) and 0xFF
            b[i] = c and 0xFF
        }
        // 一次 box 半径取使得三次 box 的方差匹配目标 sigma
        val radius = max(1, (sqrt(12f * sigma * sigma / 3f + 1f) - 1).toInt() / 2)
        val tmp = IntArray(n)
        // With sigma 3 the radius above is sqrt(37) - 1 ≈ 5.08, truncated to 5 and halved to 2, so
        // each pass averages 5 samples.
        for (ch in arrayOf(r, g, b)) {
            repeat(3) {
                // tmp holds the row pass and the column pass writes back into ch, so each channel
                // is blurred in place.
                blurRows(ch, tmp, W, H, radius); blurColumns(tmp, ch, W, H, radius)
            }
        }
        // Alpha is always forced to 255; the source alpha is discarded.
        for (i in 0 until n) px[i] = (0xFF shl 24) or (r[i] shl 16) or (g[i] shl 8) or b[i]
        return Bitmap.createBitmap(px, W, H, Bitmap.Config.ARGB_8888)
    }
}
