/*
 * blur() reads the bitmap into an int array, runs boxPass three times horizontally then vertically
 * through a second array, and writes the result back. boxPass keeps a sliding sum per ARGB
 * channel, adding the pixel that enters the window and removing the one that leaves, so a pass
 * costs the same for any radius. add() splits a packed pixel into those four channel sums.
 */
package image.blur

import android.graphics.Bitmap

/** Blurs a bitmap in software: three box-blur passes in each direction approximate a Gaussian. */
object BitmapBlur {
    /** Blurs [source] by [radius] px; with [canReuseInBitmap] the result is written into it. */
    @JvmStatic
    fun blur(source: Bitmap, radius: Int, canReuseInBitmap: Boolean): Bitmap {
        // A mutable ARGB_8888 copy is made whenever reuse is off or the source is immutable, so
        // the result may or may not be source itself.
        val bitmap = if (canReuseInBitmap && source.isMutable) source else source.copy(Bitmap.Config.ARGB_8888, true)
        // A radius below 1 returns without blurring, though a copy may already have been made.
        if (radius < 1) return bitmap
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val tmp = IntArray(w * h)
        repeat(3) {
            boxPass(pixels, tmp, w, h, radius, horizontal = true)
            boxPass(tmp, pixels, w, h, radius, horizontal = false)
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    private fun boxPass(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val len = if (horizontal) w else h
        val sums = IntArray(4)
        for (line in 0 until lines) {
            // Indices past either end clamp to the edge pixel, so borders are averaged as if the
            // edge colour repeated.
            fun at(i: Int) = if (horizontal) line * w + i.coerceIn(0, len - 1) else i.coerceIn(0, len - 1) * w + line
            sums.fill(0)
            for (i in -r..r) add(sums, src[at(i)], 1)
            val n = 2 * r + 1
            for (i in 0 until len) {
                // Integer division truncates each channel average: with r = 1 and values 10, 11
                // and 11 the sum is 32, and 32 / 3 gives 10.
                dst[at(i)] = (sums[0] / n shl 24) or (sums[1] / n shl 16) or (sums[2] / n shl 8) or (sums[3] / n)
                add(sums, src[at(i + r + 1)], 1)
                add(sums, src[at(i - r)], -1)
            }
        }
    }

    private fun add(sums: IntArray, c: Int, sign: Int) {
        sums[0] += sign * (c ushr 24)
        sums[1] += sign * (c shr 16 and 0xFF)
        sums[2] += sign * (c shr 8 and 0xFF)
        sums[3] += sign * (c and 0xFF)
    }
}
