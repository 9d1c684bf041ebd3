// Stand-in for BlurView's RenderScriptBlur (not served here): the same result done on the CPU, a three-pass
// box blur (close to a Gaussian) over the bitmap's pixels.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Bitmap

class RenderScriptBlur(@Suppress("UNUSED_PARAMETER") context: Context) : BlurAlgorithm {
    override fun blur(bitmap: Bitmap, blurRadius: Float): Bitmap {
        val r = blurRadius.toInt().coerceAtLeast(1)
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val tmp = IntArray(w * h)
        repeat(3) {
            boxPass(pixels, tmp, w, h, r, 1, w)
            boxPass(tmp, pixels, h, w, r, w, 1)
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    /** Averages each run of [len] pixels (step [step]) over a window of 2r+1; lines start [lineStep] apart. */
    private fun boxPass(src: IntArray, dst: IntArray, len: Int, lines: Int, r: Int, step: Int, lineStep: Int) {
        for (line in 0 until lines) {
            val base = line * lineStep
            for (i in 0 until len) {
                var a = 0; var rd = 0; var g = 0; var b = 0; var n = 0
                for (k in maxOf(0, i - r)..minOf(len - 1, i + r)) {
                    val c = src[base + k * step]
                    a += c ushr 24; rd += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF; n++
                }
                dst[base + i * step] = ((a / n) shl 24) or ((rd / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }
}
