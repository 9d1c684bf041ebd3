/*
 * Turns a square brightness grid into a tinted glow bitmap. The grid is averaged down by 4 into a
 * padded buffer, two copies are blurred with different radii, and the results are combined per
 * pixel into an alpha and a blend of two tints. The returned size is four times the bitmap width,
 * in source-grid pixels.
 */
package com.solrato.renrolor.moon

import android.graphics.Bitmap
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

object GlowRenderer {

    class GlowBitmap(val bitmap: Bitmap, val size: Int)

    /**
     * Build a glow sheet from a core-brightness grid.
     * The sheet is blur-padded around the source so it composites behind the moon
     * with antialiased edges.
     */
    fun createGlow(lit: FloatArray, coreSize: Int, strength: Float = 1f): GlowBitmap {
        /**
         * lit must hold at least coreSize * coreSize row-major values. At coreSize 96, g is 24,
         * pad is ceil(10.8) + 2 = 13, and the bitmap is 50 px square.
         */
        val g = max(1, coreSize / 4)
        val outer = 0.45000002f; val inner = 0.15f
        val pad = ceil(coreSize * outer / 4).toInt() + 2
        val size = g + pad * 2
        val coreGlow = FloatArray(size * size)

        val step = 4
        val scale = 1f / (step * step)
        for (gy in 0 until g) for (gx in 0 until g) {
            var sum = 0f
            for (dy in 0 until step) {
                // Clamping to the last row and column keeps a coreSize not divisible by 4 inside
                // the grid.
                val row = minOf(coreSize - 1, gy * step + dy) * coreSize
                for (dx in 0 until step) {
                    sum += lit[row + minOf(coreSize - 1, gx * step + dx)]
                }
            }
            coreGlow[(gy + pad) * size + gx + pad] = min(1f, sum * scale)
        }

        val ringSrc = coreGlow.copyOf()
        /**
         * At coreSize 96 the ring sigma is 0.48, so blurPasses skips it, while the core sigma is
         * 3.6.
         */
        blurPasses(ringSrc, size, 0.02f * coreSize / step)
        blurPasses(coreGlow, size, coreSize * inner / step)

        val pixels = IntArray(size * size)
        for (i in 0 until size * size) {
            val ring = ringSrc[i]; val core = coreGlow[i]
            val halo = ring * 0.2f + core * 0.075f
            // The 1/2.2 exponent lifts faint values. tint is the ring's share of the halo, between
            // 0 and 1.
            val alpha = min(1f, halo * strength).pow(1f / 2.2f)
            val tint = ring * 0.2f / (halo + 1e-6f)
            val r = channelOf(TintCore, 16) * tint + channelOf(TintEdge, 16) * (1 - tint)
            val g = channelOf(TintCore, 8) * tint + channelOf(TintEdge, 8) * (1 - tint)
            val b = channelOf(TintCore, 0) * tint + channelOf(TintEdge, 0) * (1 - tint)
            pixels[i] = ((alpha * 255).toInt() shl 24) or
                    (r.toInt() shl 16) or (g.toInt() shl 8) or b.toInt()
        }
        val bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        bmp.setPixels(pixels, 0, size, 0, 0, size, size)
        return GlowBitmap(bmp, size * 4)
    }

    private val TintCore = 0xf7edd6
    private val TintEdge = 0xb3bddb

    private fun channelOf(hex: Int, shift: Int): Float = ((hex shr shift) and 0xff).toFloat()

    /** Separable box blur, 3 rounds, radius derived from σ. */
    private fun blurPasses(grid: FloatArray, size: Int, sigma: Float) {
        if (sigma < 0.5f) return
        // Sigma 3.6 gives sqrt(52.84) ≈ 7.27, and (7.27 - 1) / 2 truncates to radius 3. Columns
        // write back into grid, so the result ends in place.
        val radius = max(1, ((sqrt(12f * sigma * sigma / 3 + 1) - 1) / 2).toInt())
        val scratch = FloatArray(size * size)
        repeat(3) {
            blurRows(grid, scratch, size, radius)
            blurColumns(scratch, grid, size, radius)
        }
    }

    private fun blurRows(src: FloatArray, dst: FloatArray, size: Int, radius: Int) {
        // Running sum: the window is primed with edge-clamped samples, then each step adds the
        // entering sample and drops the leaving one, so the cost per pixel does not depend on
        // radius.
        val kernel = 1f / (radius * 2 + 1)
        for (y in 0 until size) {
            val row = y * size
            var acc = 0f
            for (k in -radius..radius) {
                acc += src[row + k.coerceIn(0, size - 1)]
            }
            for (x in 0 until size) {
                dst[row + x] = acc * kernel
                acc += src[row + (x + radius + 1).coerceAtMost(size - 1)] -
                        src[row + (x - radius).coerceAtLeast(0)]
            }
        }
    }

    private fun blurColumns(src: FloatArray, dst: FloatArray, size: Int, radius: Int) {
        val kernel = 1f / (radius * 2 + 1)
        for (x in 0 until size) {
            var acc = 0f
            for (k in -radius..radius) {
                acc += src[k.coerceIn(0, size - 1) * size + x]
            }
            for (y in 0 until size) {
                dst[y * size + x] = acc * kernel
                acc += src[(y + radius + 1).coerceAtMost(size - 1) * size + x] -
                        src[(y - radius).coerceAtLeast(0) * size + x]
            }
        }
    }
}
